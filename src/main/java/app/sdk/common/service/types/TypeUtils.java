/*
 * Static reflection helpers working on Type and Class values, with no shared state.
 */
package app.sdk.common.service.types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {
    // Unwraps parameterized types down to their raw class
    public static Class<?> getRawClass(Type type) {
        // Example: List<String> is a ParameterizedType whose raw type is List.class, so one step
        // ends the loop; a wildcard, type variable or generic array type throws.
        for (; !(type instanceof Class); type = ((ParameterizedType) type).getRawType()) {
            if (!(type instanceof ParameterizedType))
                throw new IllegalArgumentException("TODO");
        }
        return (Class<?>) type;
    }

    // Primitives, their wrappers, String and Void
    public static boolean isBasicType(Class<?> cls) {
        // Checked first so int, boolean, void and the other primitive classes return true; a null
        // cls throws NullPointerException.
        if (cls.isPrimitive())
            return true;
        if (cls.equals(String.class))
            return true;
        if (cls.equals(Integer.class))
            return true;
        if (cls.equals(Long.class))
            return true;
        if (cls.equals(Double.class))
            return true;
        if (cls.equals(Float.class))
            return true;
        if (cls.equals(Boolean.class))
            return true;
        if (cls.equals(Short.class))
            return true;
        if (cls.equals(Character.class))
            return true;
        if (cls.equals(Byte.class))
            return true;
        if (cls.equals(Void.class))
            return true;
        return false;
    }
}
