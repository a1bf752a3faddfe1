/*
 * A Set view over a map, with behaviour chosen by kind. With kind 0 it iterates a FlatMap and
 * reports that map's size field. With kind 1 it acts as an entry set over a SimpleMap, mapping
 * add, contains, remove and clear onto the map. Any other kind falls back to AbstractSet for those
 * four methods, while iterator and size treat it like kind 1.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapViewSet extends AbstractSet {
    public final int kind;

    public final Map source;

    public MapViewSet(int kind, Map source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean add(Object o) {
        switch(kind) {
            case 1:
                Map.Entry entry = (Map.Entry) o;
                // Adding an entry that is already present with an equal value leaves the map
                // unchanged and returns false.
                if (!contains(entry)) {
                    Comparable key = (Comparable) entry.getKey();
                    Object value = entry.getValue();
                    ((SimpleMap) source).putEntry(key, value);
                    return true;
                }

                return false;
            default:
                return super.add(o);
        }
    }

    @Override
    public void clear() {
        switch(kind) {
            case 1:
                ((SimpleMap) source).clear();
                return;
            default:
                super.clear();
        }
    }

    @Override
    public boolean contains(Object o) {
        switch(kind) {
            case 1:
                Map.Entry entry = (Map.Entry) o;
                Object current = ((SimpleMap) source).get(entry.getKey());
                Object value = entry.getValue();
                // A null from get can mean either a missing key or a stored null, so containsKey
                // decides. For the map {a=null}, the entry (a, null) gets null and null, then
                // containsKey(a) is true, so it matches.
                return current != null ? current.equals(value) : value == null && source.containsKey(entry.getKey());
            default:
                return super.contains(o);
        }
    }

    @Override
    public Iterator iterator() {
        switch(kind) {
            case 0:
                return new FlatMapIterator((FlatMap) source);
            default:
                return new SimpleMapIterator((SimpleMap) source);
        }
    }

    @Override
    public boolean remove(Object o) {
        switch(kind) {
            case 1:
                Map.Entry entry = (Map.Entry) o;
                // The entry is removed by key only when the stored value also matches. Removing
                // (a, 2) leaves the mapping a=1 in place.
                if (contains(entry)) {
                    ((SimpleMap) source).remove(entry.getKey());
                    return true;
                }

                return false;
            default:
                return super.remove(o);
        }
    }

    @Override
    public final int size() {
        switch(kind) {
            case 0:
                return ((FlatMap) source).size;
            default:
                return ((SimpleMap) source).size();
        }
    }
}
