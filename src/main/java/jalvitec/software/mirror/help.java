/*
 * Shows the app's help text as white 18-point text in a full-screen scroll view. Setup follows the
 * same pattern as the other screens. onCreate polls every 5 ms until the layout has a width, then
 * builds the activity BA and raises globals, activity_create and activity_resume. Pause and resume
 * are forwarded only after that first setup. The text describes the main screen's controls, menu
 * and keys, so it has to match what main actually does when those change.
 */
package jalvitec.software.mirror;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class help extends Activity {
	/**
	 * Static, so only the first instance in the process sees true as activity_create's first-time
	 * flag.
	 */
	static boolean isFirst = true;
	/**
	 * The instance the static subs act on; cleared on pause so a stale setup runnable drops out.
	 */
	public static help mostCurrent;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
		public anywheresoftware.b4a.objects.ScrollViewWrapper _scvhelp = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblhelp = null;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jalvitec.software.mirror", "jalvitec.software.mirror.help");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// Create is raised once the layout has its size
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				// A setup runnable from an instance that is no longer current raises nothing.
				if (mostCurrent != help.this)
					return;
				// The scroll view and label sizes come from the layout's size, so setup waits
				// until the width is non-zero.
				if (layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
					return;
				}
				activityBA = new BA(help.this, layout, processBA, "jalvitec.software.mirror", "jalvitec.software.mirror.help");
				_activity = new ActivityWrapper(activityBA, "activity");
				main.initializeProcessGlobals();
				// globals creates both wrappers, which activity_create then initialises; if the
				// order were reversed they would be null.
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
		// Until the deferred setup has run, that setup raises resume itself.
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
		// The pause event receives isFinishing, which tells whether the screen is closing for
		// good.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
	public static Class<?> getObject() {
		return help.class;
	}
	public static String  _activity_create(boolean _firsttime) throws Exception{
		mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
		// The inner panel starts with a height of 0; it gets its height from the label added
		// below.
		mostCurrent._scvhelp.Initialize2(mostCurrent.activityBA,(int) (0),"");
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvhelp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
		mostCurrent._lblhelp.Initialize(mostCurrent.activityBA,"");
		// the text takes the lines it needs; the scroll panel grows with it
		mostCurrent._scvhelp.getPanel().AddView((android.view.View)(mostCurrent._lblhelp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),(int) (mostCurrent._scvhelp.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(20)),android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mostCurrent._lblhelp.setText("Mirror RP shows the front camera as a mirror.\n\n"
			+"Tap the preview to show the controls, and tap beside them to hide them.\n\n"
			+"Bright (top left): the bar beside it sets the screen's brightness.\n\n"
			+"Zoom (top right): the bar beside it zooms the camera. The volume keys zoom in and out too.\n\n"
			+"Light (bottom left): puts a white frame around the preview to light your face; tap it again to take the frame off.\n\n"
			+"Freeze: stops the preview; tap it again to go on.\n\n"
			+"Photo: takes a picture, saves it as Mirror_N.jpg in the Mirror RP folder and shows it.\n\n"
			+"WB (bottom right): picks the camera's white balance.\n\n"
			+"On the picture shown: Delete removes it, Share sends it, Back returns to the mirror, as does the back key.\n\n"
			+"The blue bar opens the menu, as does the menu key: Preferences, Help, About and Exit. A tap beside the menu or the back key closes it; otherwise the back key leaves the app.");
		mostCurrent._lblhelp.setTextSize((float) (18));
		mostCurrent._lblhelp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		return "";
	}
	public static String  _globals() throws Exception{
		mostCurrent._scvhelp = new anywheresoftware.b4a.objects.ScrollViewWrapper();
		mostCurrent._lblhelp = new anywheresoftware.b4a.objects.LabelWrapper();
		return "";
	}
	public static String  _process_globals() throws Exception{
		return "";
	}
}
