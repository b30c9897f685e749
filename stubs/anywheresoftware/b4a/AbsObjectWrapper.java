// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a;

/** Holds an object; two wrappers are equal when they hold the same object, and a wrapper equals the object it holds. */
public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized.");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	@Override
	public boolean equals(Object o) {
		return object == (o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).object : o);
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(object);
	}
}
