/*
 * Calls public static methods by class name through reflection. invokeStaticInferred takes
 * parameter types from the arguments, so a boxed Integer looks up a method declared with int
 * rather than Integer.
 */
package app.auth.crypto;

import java.lang.reflect.InvocationTargetException;

import app.tracker.support.util.StringDecoder;

public class ReflectUtil {

	/**
	 * the given instance should not be null.
	 */
	public static Class resolveType(Object o) {
		Class type;
		// Each of the eight wrapper types maps to its primitive class; anything else gives its
		// runtime class, and a null o throws NullPointerException at getClass.
		if (o instanceof Integer) {
			type = int.class;
		} else if (o instanceof Float) {
			type = float.class;
		} else if (o instanceof Double) {
			type = double.class;
		} else if (o instanceof Long) {
			type = long.class;
		} else if (o instanceof Short) {
			type = short.class;
		} else if (o instanceof Boolean) {
			type = boolean.class;
		} else if (o instanceof Byte) {
			type = byte.class;
		} else if (o instanceof Character) {
			type = char.class;
		} else {
			type = o.getClass();
		}
		return type;

	}

	public static Object invokeStaticWithTypes(String className,
			String methodName, Class[] paramTypes, Object... params)
			throws ClassNotFoundException, IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
		Class<?> clz = Class.forName(className);
		// A null params array looks up the no-argument overload; otherwise paramTypes must list
		// the exact declared types.
		if (params == null) {
			return clz.getMethod(methodName).invoke(null);
		}
		return clz.getMethod(methodName, paramTypes).invoke(null, params);
	}

	public static Object invokeStaticInferred(String className,
			String methodName, Object... params)
			throws ClassNotFoundException, IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
		Class<?> clz = Class.forName(className);
		if (params != null) {
			final Class[] paramTypes = new Class[params.length];
			Object o;
			int i = 0;
			// resolve types
			for (int size = params.length; i < size; i++) {
				o = params[i];
				// getMethod matches declared types exactly, so a String argument finds no method
				// declared with Object; a null element throws at getClass.
				if (isPrimitiveWrapper(o)) {
					paramTypes[i] = resolveType(o);
				} else {
					paramTypes[i] = o.getClass();
				}
			}
			return clz.getMethod(methodName, paramTypes).invoke(null, params);
		}
		return clz.getMethod(methodName).invoke(null);
	}

	public static boolean isPrimitiveWrapper(Object o) {
		try {
			// Any failure here, such as a missing field or a non-Class value, lands in the catch
			// and gives false.
			Class type = (Class) o.getClass().getField(StringDecoder.decode("")).get(null);
			if (type.isPrimitive()) {
				return Boolean.TRUE;
			}
		} catch (Exception e) {
		}
		return Boolean.FALSE;
	}
}
