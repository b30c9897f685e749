// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/** A map of keys to values. */
public class Map extends AbsObjectWrapper<java.util.Map<String, ?>> {
	public boolean ContainsKey(Object key) {
		return getObject().containsKey(key);
	}
}
