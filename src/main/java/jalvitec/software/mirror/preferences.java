/*
 * A settings screen whose rows, built with listviewrp, set the picture size, whether pictures are
 * flipped, and the screen orientation. activity_create fills each control from the saved settings,
 * with defaults when nothing is saved, and adds title, item and divider rows in display order.
 * Each change is written back straight away: spinner picks go through _spn_save, which works out
 * which of the two spinners changed, and the toggle writes its own setting. Setup follows the same
 * pattern as the other screens: a 5 ms poll until the layout has a width, then globals,
 * activity_create and activity_resume.
 */
package jalvitec.software.mirror;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class preferences extends Activity {
	/**
	 * Static, so it is true only for the first instance in the process.
	 */
	static boolean isFirst = true;
	/**
	 * The instance the static subs use; cleared on pause so a stale setup runnable drops out.
	 */
	public static preferences mostCurrent;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
		/**
		 * Holds the rows; its scroll view is what fills the screen.
		 */
		public jalvitec.software.mirror.listviewrp _lrp = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spnsize = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglflip = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spnorientation = null;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jalvitec.software.mirror", "jalvitec.software.mirror.preferences");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// Create is raised once the layout has its size
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (mostCurrent != preferences.this)
					return;
				if (layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
					return;
				}
				activityBA = new BA(preferences.this, layout, processBA, "jalvitec.software.mirror", "jalvitec.software.mirror.preferences");
				_activity = new ActivityWrapper(activityBA, "activity");
				// Initialises main's process globals before activity_create, which reads
				// main._camerasizes.
				main.initializeProcessGlobals();
				// globals creates the list and control wrappers that activity_create initialises;
				// the order matters.
				processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
				processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
				isFirst = false;
				processBA.setActivityPaused(false);
				processBA.raiseEvent(null, "activity_resume");
			}
		}, 5L);
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// Resume is raised by the deferred setup the first time, so it is skipped until then.
		if (activityBA == null)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void onPause() {
		super.onPause();
		if (activityBA == null)
			return;
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
	public static Class<?> getObject() {
		return preferences.class;
	}
	public static String  _activity_create(boolean _firsttime) throws Exception{
		anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
		// The list gets this class as its event target with the prefix "lrp".
		mostCurrent._lrp._initialize(mostCurrent.activityBA,(Object)(preferences.getObject()),"lrp");
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._lrp._getscrollview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
		// Both spinners use the event name "spn", so one _spn_itemclick serves both and the sender
		// decides which setting changes.
		mostCurrent._spnsize.Initialize(mostCurrent.activityBA,"spn");
		// Entries are "WxH" strings such as "1280x720", in the order main holds them.
		for (int _i = 0; _i <= main._camerasizes.getSize()-1; _i++) {
			mostCurrent._spnsize.Add(BA.ObjectToString(main._camerasizes.Get(_i)));
		}
		// The saved width and height are joined back into "WxH" to find the entry. With nothing
		// saved, the key is just "x", which is not in the list, so IndexOf gives -1.
		mostCurrent._spnsize.setSelectedIndex(main._camerasizes.IndexOf((Object)(setting._getsetting(mostCurrent.activityBA,"PictureSizeWidth","")+"x"+setting._getsetting(mostCurrent.activityBA,"PictureSizeHeight",""))));
		mostCurrent._tglflip.Initialize(mostCurrent.activityBA,"tglFlip");
		// With no saved value the default string is "true", so flipping is on by default.
		mostCurrent._tglflip.setChecked(BA.ObjectToBoolean(setting._getsetting(mostCurrent.activityBA,"PictureFlipped",BA.ObjectToString(true))));
		mostCurrent._spnorientation.Initialize(mostCurrent.activityBA,"spn");
		mostCurrent._spnorientation.Add("Auto");
		mostCurrent._spnorientation.Add("Portrait");
		mostCurrent._spnorientation.Add("Landscape");
		// the items stand for the ScreenOrientation values -1, 1 and 0
		mostCurrent._spnorientation.setSelectedIndex(BA.switchObjectToInt(setting._getsetting(mostCurrent.activityBA,"ScreenOrientation",BA.NumberToString(-1)),(Object)("-1"),(Object)("1"),(Object)("0")));
		// Title and divider rows carry no control, so Null is passed. The final order is: Picture
		// title, two items, divider, Screen title, one item.
		mostCurrent._lrp._addlistrow(mostCurrent._lrp._type_title,"Picture",(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.keywords.Common.Null));
		_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
		// Each control is wrapped as a plain view so that _addlistrow accepts spinners and toggles
		// alike.
		_c.setObject((android.view.View)(mostCurrent._spnsize.getObject()));
		mostCurrent._lrp._addlistrow(mostCurrent._lrp._type_item,"Picture size",_c);
		_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
		_c.setObject((android.view.View)(mostCurrent._tglflip.getObject()));
		mostCurrent._lrp._addlistrow(mostCurrent._lrp._type_item,"Flip picture",_c);
		mostCurrent._lrp._addlistrow(mostCurrent._lrp._type_divider,"",(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.keywords.Common.Null));
		mostCurrent._lrp._addlistrow(mostCurrent._lrp._type_title,"Screen",(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.keywords.Common.Null));
		_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
		_c.setObject((android.view.View)(mostCurrent._spnorientation.getObject()));
		mostCurrent._lrp._addlistrow(mostCurrent._lrp._type_item,"Orientation",_c);
		return "";
	}
	public static String  _globals() throws Exception{
		mostCurrent._lrp = new jalvitec.software.mirror.listviewrp();
		mostCurrent._spnsize = new anywheresoftware.b4a.objects.SpinnerWrapper();
		mostCurrent._tglflip = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
		mostCurrent._spnorientation = new anywheresoftware.b4a.objects.SpinnerWrapper();
		return "";
	}
	public static String  _process_globals() throws Exception{
		return "";
	}
	// a pick on the spinner itself
	public static String  _spn_itemclick(int _position,Object _value) throws Exception{
		anywheresoftware.b4a.objects.SpinnerWrapper _spn = null;
		_spn = new anywheresoftware.b4a.objects.SpinnerWrapper();
		// Sender gives the spinner that raised the event; it is wrapped so that _spn_save can
		// compare it with the fields.
		_spn.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		_spn_save(_spn);
		return "";
	}
	// called by listviewrp when a tap on the row advances the spinner, and by _spn_itemclick
	public static String  _spn_save(anywheresoftware.b4a.objects.SpinnerWrapper _spn) throws Exception{
		String[] _size = null;
		// Case 0 is the size spinner and case 1 the orientation spinner; any other spinner saves
		// nothing.
		switch (BA.switchObjectToInt(_spn,mostCurrent._spnsize,mostCurrent._spnorientation)) {
		case 0: {
			// "1280x720" splits into "1280" and "720", stored as two settings that activity_create
			// joins again.
			_size = _spn.getSelectedItem().split("x");
			setting._setsetting(mostCurrent.activityBA,"PictureSizeWidth",_size[0]);
			setting._setsetting(mostCurrent.activityBA,"PictureSizeHeight",_size[1]);
			break; }
		case 1: {
			// The inverse of the mapping in activity_create: Portrait at index 1 saves "1".
			setting._setsetting(mostCurrent.activityBA,"ScreenOrientation",new String[] {"-1","1","0"}[_spn.getSelectedIndex()]);
			break; }
		}
		return "";
	}
	public static String  _tglflip_checkedchange(boolean _checked) throws Exception{
		// Stored as "true" or "false", which ObjectToBoolean reads back in activity_create.
		setting._setsetting(mostCurrent.activityBA,"PictureFlipped",BA.ObjectToString(_checked));
		return "";
	}
}
