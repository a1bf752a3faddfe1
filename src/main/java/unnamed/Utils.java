package unnamed;

import android.net.NetworkCapabilities;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class Utils {
  /**
   * The capabilities that a new NetworkRequest.Builder holds by default.
   */
  public static final int[] DEFAULT_CAPABILITIES = {
      NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
      NetworkCapabilities.NET_CAPABILITY_TRUSTED,
      NetworkCapabilities.NET_CAPABILITY_NOT_VPN};

  private Utils() {
  }

  /**
   * Array classes become ArrayTypeImpl, so they compare equal to generic array types; other types
   * are returned as they are.
   */
  public static Type canonicalize(Type type) {
    if (type instanceof Class && ((Class) type).isArray()) {
      return new ArrayTypeImpl(((Class) type).getComponentType());
    }
    return type;
  }

  /**
   * Compares array types by their components, whatever class implements them; other types use
   * their own equals, which for parameterized types compares their arguments.
   */
  public static boolean typesEqual(Type a, Type b) {
    if (a instanceof GenericArrayType && b instanceof GenericArrayType) {
      return typesEqual(((GenericArrayType) a).getGenericComponentType(), ((GenericArrayType) b).getGenericComponentType());
    }
    return Objects.equals(a, b);
  }

  public static String typeToString(Type type) {
    return type instanceof Class ? ((Class) type).getName() : type.toString();
  }
}
