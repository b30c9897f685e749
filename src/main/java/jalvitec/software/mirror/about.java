/*
 * Shows a black screen with a centred white label that gives the app's name and the installed
 * package's version name. onCreate sets a BALayout as the content and polls every 5 ms until the
 * layout has a width. It then builds the activity-level BA and raises globals, activity_create and
 * activity_resume in that order. The static subs below serve those events through mostCurrent.
 * onResume and onPause forward resume and pause only once that first setup has run.
 */
package jalvitec.software.mirror;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class about extends Activity {
	/**
	 * Static, so it is true only for the first instance in the process; it is handed to
	 * activity_create as its first-time flag and then cleared.
	 */
	static boolean isFirst = true;
	/**
	 * The instance the static event subs work on: set on create and resume, cleared on pause.
	 */
	public static about mostCurrent;
	/**
	 * Shared by every instance and created only on the first onCreate, so later instances reuse
	 * the same event target.
	 */
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
		public anywheresoftware.b4a.objects.LabelWrapper _lblabout = null;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jalvitec.software.mirror", "jalvitec.software.mirror.about");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// Create is raised once the layout has its size
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				// A runnable posted by an instance that has since paused, or been replaced, finds
				// mostCurrent changed and drops out without raising any events.
				if (mostCurrent != about.this)
					return;
				// A width of 0 means the layout is not measured yet, so PerXToCurrent and
				// PerYToCurrent in activity_create would size the views to 0. The runnable retries
				// every 5 ms until the width is known.
				if (layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
					return;
				}
				activityBA = new BA(about.this, layout, processBA, "jalvitec.software.mirror", "jalvitec.software.mirror.about");
				_activity = new ActivityWrapper(activityBA, "activity");
				main.initializeProcessGlobals();
				// globals must run before activity_create, because it creates the label wrapper
				// that activity_create initialises; otherwise _lblabout would still be null.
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
		// Before the deferred setup has run there is nothing to resume, and that setup raises
		// activity_resume itself, so resume is not raised twice.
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
		// Clearing mostCurrent also stops a still-pending setup runnable of this instance.
		mostCurrent = null;
	}
	public static Class<?> getObject() {
		return about.class;
	}
	public static String  _activity_create(boolean _firsttime) throws Exception{
		mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
		mostCurrent._lblabout.Initialize(mostCurrent.activityBA,"");
		// The label is inset 10dip on each side: width is 100% of the screen minus 20dip, so a
		// 360dip-wide screen gives 340dip, and height is worked out the same way.
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblabout.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(20)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(20)));
		// the version is the manifest's
		mostCurrent._lblabout.setText("Mirror RP\n\nVersion "+mostCurrent.getPackageManager().getPackageInfo(mostCurrent.getPackageName(),0).versionName);
		mostCurrent._lblabout.setTextSize((float) (22));
		mostCurrent._lblabout.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		mostCurrent._lblabout.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
		return "";
	}
	public static String  _globals() throws Exception{
		mostCurrent._lblabout = new anywheresoftware.b4a.objects.LabelWrapper();
		return "";
	}
	public static String  _process_globals() throws Exception{
		return "";
	}
}
