/*
 * Represents a generic array type by its component type, which is canonicalized on construction.
 * Equality with any other GenericArrayType is decided by Utils.typesEqual.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class ArrayTypeImpl implements GenericArrayType, Serializable {
  public final Type componentType;

  public ArrayTypeImpl(Type type) {
    Objects.requireNonNull(type);
    componentType = Utils.canonicalize(type);
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof GenericArrayType && Utils.typesEqual(this, (GenericArrayType) other);
  }

  @Override
  public final Type getGenericComponentType() {
    return componentType;
  }

  @Override
  public final int hashCode() {
    // The hash depends on the component type alone.
    return componentType.hashCode();
  }

  @Override
  public final String toString() {
    return Utils.typeToString(componentType) + "[]";
  }
}
