// Stand-in for the Reflection library of Basic-for-Android (anywheresoftware.b4a.agraham.reflection), written from its callers in this project.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reads and calls the members of Target by name. Type names are class names, java.lang.int being int. */
public class Reflection {
	public Object Target;

	private static Class<?> type(String name) throws ClassNotFoundException {
		switch (name) {
		case "java.lang.int": return int.class;
		case "java.lang.long": return long.class;
		case "java.lang.float": return float.class;
		case "java.lang.double": return double.class;
		case "java.lang.boolean": return boolean.class;
		default: return Class.forName(name);
		}
	}

	/** Sets a field of the target's class or of a superclass, from its value as text. */
	public void SetField(String name, String value, String typeName) throws Exception {
		for (Class<?> c = Target.getClass(); ; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				Class<?> t = type(typeName);
				f.set(Target, t == String.class ? value : t == boolean.class ? (Object) Boolean.parseBoolean(value)
						: t == int.class ? (Object) (int) Double.parseDouble(value) : t == long.class ? (Object) (long) Double.parseDouble(value)
						: t == float.class ? (Object) Float.parseFloat(value) : (Object) Double.parseDouble(value));
				return;
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null)
					throw e;
			}
		}
	}

	public Object RunMethod(String name) throws Exception {
		return RunMethod4(name, new Object[0], new String[0]);
	}

	public Object RunMethod4(String name, Object[] args, String[] typeNames) throws Exception {
		Class<?>[] types = new Class<?>[typeNames.length];
		for (int i = 0; i < types.length; i++)
			types[i] = type(typeNames[i]);
		Method m = Target.getClass().getMethod(name, types);
		return m.invoke(Target, args);
	}
}
