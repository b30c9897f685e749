/*
 * Exposes one shared preference store as static string helpers. _process_globals creates the
 * PreferenceManager that _setsetting writes through and _getsetting reads from, so it must run
 * before either helper is called.
 */
package jalvitec.software.mirror;

public class setting {
    private static jalvitec.software.mirror.setting mostCurrent = new jalvitec.software.mirror.setting();
    public anywheresoftware.b4a.keywords.Common __c = null;
    public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _preferencemanager = null;
    public jalvitec.software.mirror.main _main = null;
    public jalvitec.software.mirror.about _about = null;
    public jalvitec.software.mirror.help _help = null;
    public jalvitec.software.mirror.preferences _preferences = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _setsetting(anywheresoftware.b4a.BA _ba,String _key,String _value) throws Exception{
// Stores the value under the key in the shared manager, replacing any earlier value for that key.
_preferencemanager.SetString(_key,_value);
return "";
}
// Returns the stored value for the key, or the given default when the key is absent.
public static String  _getsetting(anywheresoftware.b4a.BA _ba,String _key,String _default) throws Exception{
String _ret = "";
_ret = "";
// Checks the full map first, so a missing key returns the caller's default. For example, a key
// never set, with default "on", returns "on".
if (_preferencemanager.GetAll().ContainsKey(_key)) { 
_ret = _preferencemanager.GetString(_key);
 }else {
_ret = _default;
 };
return _ret;
}
public static String  _process_globals() throws Exception{
_preferencemanager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
return "";
}
}
