/*
 * Checks that ArrayTypeImpl compares and hashes by component type alone, so it equals another
 * ArrayTypeImpl describing the same array, whether built from an array class or nested, and equals
 * the GenericArrayType that reflection returns, while printing like a Java array type name.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.List;

import org.junit.Test;

public class ArrayTypeImplTest {
  /**
   * Read only through reflection, for their generic array types.
   */
  List<String>[] strings;
  List<Integer>[] integers;

  private static Type fieldType(String name) throws Exception {
    return ArrayTypeImplTest.class.getDeclaredField(name).getGenericType();
  }

  @Test
  public void equalsAnyGenericArrayTypeWithAnEqualComponent() throws Exception {
    // Both describe String[][]: one from the String[] class, one from a nested ArrayTypeImpl of
    // String.
    ArrayTypeImpl fromClass = new ArrayTypeImpl(String[].class);
    ArrayTypeImpl nested = new ArrayTypeImpl(new ArrayTypeImpl(String.class));
    assertEquals(fromClass, nested);
    assertEquals(fromClass.hashCode(), nested.hashCode());

    GenericArrayType reflected = (GenericArrayType) fieldType("strings");
    ArrayTypeImpl own = new ArrayTypeImpl(reflected.getGenericComponentType());
    assertEquals(own, reflected);
    assertEquals(reflected.hashCode(), own.hashCode());

    assertEquals("java.lang.String[]", new ArrayTypeImpl(String.class).toString());
    assertEquals("java.lang.String[][]", fromClass.toString());
  }

  @Test
  public void differentComponentsAreNotEqual() throws Exception {
    assertNotEquals(new ArrayTypeImpl(String.class), new ArrayTypeImpl(Integer.class));
    // A Class object for String[] is not equal to it, though it names the same type.
    assertNotEquals(new ArrayTypeImpl(String.class), String[].class);
    Type integers = ((GenericArrayType) fieldType("integers")).getGenericComponentType();
    // Same raw List component but a different type argument, so not equal.
    assertNotEquals(new ArrayTypeImpl(integers), fieldType("strings"));
  }
}
