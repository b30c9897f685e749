// Stand-in for the PreferenceActivity library of Basic-for-Android (anywheresoftware.b4a.objects.preferenceactivity), written from its callers in this project.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** Texts kept in the app's default shared preferences, so that they outlive the process. */
public class PreferenceManager {
	private static SharedPreferences prefs() {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
	}

	public void SetString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	public String GetString(String key) {
		return prefs().getString(key, "");
	}

	public Map GetAll() {
		Map m = new Map();
		m.setObject(prefs().getAll());
		return m;
	}
}
