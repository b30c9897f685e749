/*
 * runs the mirror app's camera screen as an Android activity on the B4A runtime. The lifecycle
 * callbacks forward to a process-wide BA object, which raises named events such as
 * activity_create, activity_resume and activity_pause that arrive at the static underscore methods
 * below. Create builds a menu bar, a menu overlay with an ad strip, a preview panel holding the
 * camera panel, and two overlays: one for controls and one for reviewing a taken picture. Resume
 * lays out the preview from stored settings and opens the camera, camera1_ready restores
 * brightness, zoom, white balance and picture size, and pause releases the camera and writes those
 * values back through setting. Per-process state lives in static fields, and mostCurrent is the
 * live instance through which every handler reaches its views.
 */
package jalvitec.software.mirror;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.madelephantstudios.MESShareLibrary.MESShareLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * set by WaitForLayout once the root layout has a nonzero width, and reset in each onCreate,
	 * so every new instance waits for its own first layout before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
	/**
	 * an instance that paused without finishing. A later, non-first onCreate finishes it if it is
	 * still alive and is not the new instance, so only one copy stays. onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;

	/**
	 * true until the first activity_create of the process has been raised. onCreate builds
	 * processBA only while it is true, and activity_create receives it as firsttime, which gates
	 * the shortcut.
	 */
	static boolean isFirst = true;
    /**
     * set in onCreate and onResume and cleared in onPause. Every static handler reads its views
     * through this field with no null check.
     */
    public static main mostCurrent;
	/**
	 * guards initializeProcessGlobals so that each module's process globals are assigned once per
	 * process, not once per activity instance.
	 */
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * the process-wide runtime object, created on the first onCreate. It raises the named events
	 * and holds a weak reference to the current activityBA.
	 */
	public static BA processBA;
	/**
	 * the per-instance runtime object. It stays null until afterFirstLayout builds it, and
	 * onResume checks for that before posting a resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * null means not yet looked up. The first key press asks processBA whether activity_keypress
	 * exists and caches the answer for this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnmenu = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlmenubox = null;
	public anywheresoftware.b4a.objects.ListViewWrapper _lvwmenu = null;
	public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _scvad = null;
	public anywheresoftware.b4a.admobwrapper.AdViewWrapper _madview = null;
	/**
	 * the camera wrapper. _globals recreates it for each instance, every resume initializes it on
	 * pnlcam, and pause releases it.
	 */
	public jalvitec.software.mirror.cameraex _camera = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlcam = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlpreview = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
	/**
	 * transparent overlay with the brightness, zoom, light, freeze, camera and balance controls.
	 * It alternates with pnlreview.
	 */
	public anywheresoftware.b4a.objects.PanelWrapper _pnlcontrol = null;
	/**
	 * black overlay showing the last saved picture with share, delete and return buttons. It has
	 * the same bounds as pnlcontrol.
	 */
	public anywheresoftware.b4a.objects.PanelWrapper _pnlreview = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnbrightness = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnzoom = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnlight = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btncamera = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnfreeze = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnbalance = null;
	public anywheresoftware.b4a.objects.SeekBarWrapper _sbzoom = null;
	public anywheresoftware.b4a.objects.SeekBarWrapper _sbbrightness = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btndelete = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnshare = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnreturn = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgpicture = null;
	public jalvitec.software.mirror.about _aboutscreen = null;
	public jalvitec.software.mirror.help _helpscreen = null;
	public jalvitec.software.mirror.preferences _prefscreen = null;
	/**
	 * used for the app icon and label, the shortcut component and the store page request.
	 */
	public static String _packagename = "";
	public static anywheresoftware.b4a.phone.Phone _phone = null;
	/**
	 * kept alive on every resume. Pause releases it only when the orientation matches the one
	 * recorded at resume.
	 */
	public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
	public static String _picturefolder = "";
	/**
	 * name of the last saved picture inside _picturefolder. The delete and share buttons act on
	 * this pair.
	 */
	public static String _picturename = "";
	/**
	 * filled once per process with the supported picture sizes as "WxH" strings, sorted as text.
	 */
	public static anywheresoftware.b4a.objects.collections.List _camerasizes = null;
	/**
	 * orientation recorded at the end of each resume. Pause compares it with the current
	 * orientation.
	 */
	public static String _orientation = "";
	public jalvitec.software.mirror.setting _settings = null;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// the first create of the process builds processBA, loads the event subs of this class and
		// sets the device scale. Later creates instead finish a paused earlier instance that is
		// still alive.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "jalvitec.software.mirror", "jalvitec.software.mirror.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
		// the title and full-screen requests come before setContentView, because Android accepts
		// requestFeature only before content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// drops the link to the old instance's activity runtime until afterFirstLayout attaches a
		// new one for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// the rest of the setup needs real view sizes. WaitForLayout polls every 5 ms until the
		// layout has a width, then calls afterFirstLayout.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5L);
	}
	/**
	 * runs once the root layout has its size. It returns at once if another instance became
	 * current while the poll was waiting.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jalvitec.software.mirror", "jalvitec.software.mirror.main");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// only in the runtime's shell mode are SHELL and CREATE raised and the activity wrapper
		// reinitialized. Normal runs skip this block.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jalvitec.software.mirror.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// process globals run before the per-instance globals, so _phone, _wakestate and the lists
		// exist before the view wrappers are created and activity_create uses them.
		initializeProcessGlobals();
		initializeGlobals();

		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst flips only after activity_create, so that event sees true on the first instance
		// of the process and false on every later one.
		isFirst = false;
		// checked again after activity_create. If another instance has become current by now, this
		// one raises no resume.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// on API 11 and later, invalidateOptionsMenu is called by reflection so the options menu
		// is rebuilt from menuItems. Any failure is only printed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// the list is created on the first add. Items are kept in insertion order, which is the
		// order onCreateOptionsMenu adds them.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// with no items collected, false is returned and no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
					// only items flagged addToBar get setShowAsAction, invoked by reflection on
					// API 11 and later. Failures are printed and the item still stays in the menu.
					if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// the listener raises eventName_click, where the name is lowercased with the runtime's
			// locale to match the lowercase sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// raised only when a matching sub exists. This class defines none, so nothing is raised
		// here.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * passed to StartActivity and to the camera as the class that receives its Camera1 events.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int kc, KeyEvent event) {
		// the lookup runs once per instance. When no activity_keypress sub exists, every key goes
		// straight to the platform.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// the back key is handled on the next message on newer devices
			if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed delayed = new HandleKeyDelayed();
				delayed.kc = kc;
				BA.handler.post(delayed);
				return true;
			}
			else {
				// other keys, and back on older versions, are raised synchronously. An unhandled
				// key falls through to the platform's onKeyDown.
				boolean handled = new HandleKeyDelayed().runDirectly(kc);
				if (handled)
					return true;
			}
		}
		return super.onKeyDown(kc, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// a null result, meaning the event was not delivered, counts as handled, just like
			// true. For example, _activity_keyup returns true for both volume keys, so the system
			// volume does not change on release.
			Boolean handled = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (handled == null || handled == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		// stores the new intent so that later getIntent calls return it. Nothing else happens and
		// no event is raised.
		this.setIntent(intent);
	}
	@Override
	public void onPause() {
		super.onPause();
		// a pause that arrives before afterFirstLayout has built _activity raises no
		// activity_pause, because the handlers need the views.
		if (_activity == null)
			return;
		// any open message box is dismissed before the pause event runs.
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		// from here on, handlers must not run against this instance. If it is only pausing, not
		// finishing, it is remembered so the next onCreate can finish it.
		mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// a destroyed instance can no longer be finished by a later create, so the reference is
		// dropped.
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// before the first layout, afterFirstLayout raises the resume itself. Otherwise the resume
		// is posted through ResumeMessage and runs after the current message.
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// results from activities started through the runtime go back to processBA, which routes
		// them to the waiting callback.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * raises "globals", which reaches _globals and creates fresh view wrappers on mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
	/**
	 * true when any of the four activities main, about, help or preferences has a current
	 * instance. The result is an OR of their mostCurrent fields.
	 */
	public static boolean isAnyActivityVisible() {
		boolean vis = false;
		vis = vis | (main.mostCurrent != null);
		vis = vis | (about.mostCurrent != null);
		vis = vis | (help.mostCurrent != null);
		vis = vis | (preferences.mostCurrent != null);
		return vis;
	}
	/**
	 * runs the process globals of the five modules in a fixed order. The flag is set before the
	 * calls, so if one of them throws, the checked exception is wrapped in a RuntimeException and
	 * the rest never run.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				main._process_globals();
				about._process_globals();
				help._process_globals();
				preferences._process_globals();
				setting._process_globals();
			} catch (Exception e) {
				// wraps the checked exception so that callers without a throws clause can call
				// this method.
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * the menu is built first, because pnlmain and pnlpreview subtract the menu bar's height in
	 * portrait or its width in landscape. For example, on a 1080x1920 px portrait screen at
	 * density 3, the 40-dip bar is 120 px high, so pnlmain is 1080x1800.
	 */
	public static String  _activity_create(boolean _firsttime) throws Exception{
		mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
		_buildmenu();
		mostCurrent._pnlmain.Initialize(mostCurrent.activityBA,"");
		if (_getorientation().equals("Portrait")) {
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlmain.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnmenu.getHeight()));
		}else {
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlmain.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnmenu.getWidth()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
		};
		mostCurrent._pnlmain.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		mostCurrent._pnlpreview.Initialize(mostCurrent.activityBA,"");
		if (_getorientation().equals("Portrait")) {
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlpreview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnmenu.getHeight()));
		}else {
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlpreview.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnmenu.getWidth()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
		};
		mostCurrent._pnlpreview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
		// the event name "pnlCam" sends taps on the camera panel to _pnlcam_click. Here the panel
		// fills pnlpreview, and _resizepreview later gives it the picture's aspect ratio.
		mostCurrent._pnlcam.Initialize(mostCurrent.activityBA,"pnlCam");
		mostCurrent._pnlpreview.AddView((android.view.View)(mostCurrent._pnlcam.getObject()),(int) (0),(int) (0),mostCurrent._pnlpreview.getWidth(),mostCurrent._pnlpreview.getHeight());
		// the control and review overlays are added after the preview, so they are drawn above it.
		_buildcontrols();
		// the launcher shortcut is attempted only on the process's first create, and
		// _createshortcut itself also checks a stored flag.
		if (_firsttime) { 
		_createshortcut();};
		return "";
	}
	public static boolean  _activity_keypress(int _keycode) throws Exception{
		switch (_keycode) {
		// with a zoom bar maximum of 100, volume up moves 95 to 100, not 105. Volume down moves 5
		// to 0, not to -5.
		case KeyEvent.KEYCODE_VOLUME_UP: {
			// volume keys change the zoom
			mostCurrent._sbzoom.setValue((int) (anywheresoftware.b4a.keywords.Common.Min(mostCurrent._sbzoom.getValue()+10,mostCurrent._sbzoom.getMax())));
			return true; }
		case KeyEvent.KEYCODE_VOLUME_DOWN: {
			mostCurrent._sbzoom.setValue((int) (anywheresoftware.b4a.keywords.Common.Max(mostCurrent._sbzoom.getValue()-10,0)));
			return true; }
		// the menu key toggles the overlay: it closes the overlay if it is open and opens it
		// otherwise.
		case KeyEvent.KEYCODE_MENU: {
			if (mostCurrent._pnlmenu.getVisible()) { 
				_pnlmenu_click();
			}else {
				_btnmenu_click();
			};
			return true; }
		// back closes the menu overlay first, then the review overlay. Otherwise it shows the rate
		// prompt and returns false, so HandleKeyDelayed finishes the activity.
		case KeyEvent.KEYCODE_BACK: {
			if (mostCurrent._pnlmenu.getVisible()) { 
				_pnlmenu_click();
				return true;
			};
			if (mostCurrent._pnlreview.getVisible()) { 
				mostCurrent._pnlreview.setVisible(false);
				mostCurrent._pnlcontrol.setVisible(true);
				mostCurrent._pnlcontrol.BringToFront();
				return true;
			};
			_showrateprompt();
			return false; }
		default: {
			return false; }
		}
	}
	public static boolean  _activity_keyup(int _keycode) throws Exception{
		switch (_keycode) {
		// both volume keys are consumed on release too, to match _activity_keypress consuming them
		// on press.
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN: {
			// consumed so the system volume does not change
			return true; }
		default: {
			return false; }
		}
	}
	public static String  _activity_pause(boolean _userclosed) throws Exception{
		// the wake lock is only released when the orientation did not change
		if (_orientation.equals(_getorientation())) { 
		_wakestate.ReleaseKeepAlive();};
		// the camera is released before the settings are saved. A failure inside the block is
		// stored as the last exception, and the settings after it are not written.
		try {
		mostCurrent._camera._release();
		// the overlay counts as visible when either the control or the review panel shows, so
		// camera1_ready reopens the controls in both cases.
		setting._setsetting(mostCurrent.activityBA,"ControlVisible",BA.ObjectToString(((mostCurrent._pnlcontrol.getVisible() || mostCurrent._pnlreview.getVisible()))));
		setting._setsetting(mostCurrent.activityBA,"Brightness",BA.NumberToString(mostCurrent._sbbrightness.getValue()));
		setting._setsetting(mostCurrent.activityBA,"Zoom",BA.NumberToString(mostCurrent._sbzoom.getValue()));
		// the preview panel's left edge is the frame width, because _resizepreview places it at
		// (frame, frame).
		setting._setsetting(mostCurrent.activityBA,"LightFrame",BA.NumberToString(mostCurrent._pnlpreview.getLeft()));
		setting._setsetting(mostCurrent.activityBA,"WhiteBalance",mostCurrent._camera._getwhitebalance());
		setting._setsetting(mostCurrent.activityBA,"PictureSizeWidth",BA.NumberToString(mostCurrent._camera._getpicturesize().Width));
		setting._setsetting(mostCurrent.activityBA,"PictureSizeHeight",BA.NumberToString(mostCurrent._camera._getpicturesize().Height));
		 } 
       catch (Exception e16) {
			processBA.setLastException(e16);};
		mostCurrent._madview.Pause();
		// when the user closed the screen, ControlVisible is overwritten with false so the next
		// start opens with the controls hidden. Then the process exits.
		if (_userclosed) { 
			setting._setsetting(mostCurrent.activityBA,"ControlVisible",BA.ObjectToString(false));
			anywheresoftware.b4a.keywords.Common.ExitApplication();
		};
		return "";
	}
	public static String  _activity_resume() throws Exception{
		// the preview and camera panels are laid out before the camera is initialized on pnlcam.
		// The camera's events come back to this class under the Camera1 prefix, as _camera1_ready
		// and _camera1_picturetaken.
		_resizepreview();
		mostCurrent._camera._initialize(mostCurrent.activityBA,mostCurrent._pnlcam,true,main.getObject(),"Camera1");
		_wakestate.KeepAlive(processBA,true);
		// the stored orientation value is parsed as a double and then truncated. It defaults to -1
		// when it was never saved.
		_phone.SetScreenOrientation(processBA,(int)(Double.parseDouble(setting._getsetting(mostCurrent.activityBA,"ScreenOrientation",BA.NumberToString(-1)))));
		mostCurrent._madview.Resume();
		// recorded last, for _activity_pause to compare against.
		_orientation = _getorientation();
		return "";
	}
	public static String  _adviklan_receivead() throws Exception{
		// the menu box is resized only for the first ad, because the ad strip stays visible
		// afterwards and later ads skip this block.
		if (mostCurrent._scvad.getVisible()==false) { 
			if (_getorientation().equals("Portrait")) { 
				// in portrait, the box grows upward by 50 dip to make room for the ad strip. At
				// density 2, a box at top 200 px and 300 px high becomes top 100 and 400 high. If
				// the top would go below 0, the box is pinned to the top and runs down to the menu
				// bar.
				mostCurrent._pnlmenubox.setTop((int) (mostCurrent._pnlmenubox.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent(50)));
				mostCurrent._pnlmenubox.setHeight((int) (mostCurrent._pnlmenubox.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(50)));
				if (mostCurrent._pnlmenubox.getTop()<0) { 
					mostCurrent._pnlmenubox.setTop((int) (0));
					mostCurrent._pnlmenubox.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnmenu.getHeight()));
				};
				mostCurrent._scvad.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),(int) (mostCurrent._pnlmenubox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10)),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
				// the list moves below the strip and gives up the strip's height, minus a 5-dip
				// bottom margin.
				mostCurrent._lvwmenu.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(5),(int) (mostCurrent._scvad.getTop()+mostCurrent._scvad.getHeight()),(int) (mostCurrent._pnlmenubox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10)),(int) (mostCurrent._pnlmenubox.getHeight()-mostCurrent._scvad.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)));
			}else {
				// in landscape the box already has the full height, so the strip sits at its top
				// and the list shrinks by the strip's height.
				mostCurrent._scvad.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(5),(int) (0),(int) (mostCurrent._pnlmenubox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
				mostCurrent._lvwmenu.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(5),(int) (mostCurrent._scvad.getTop()+mostCurrent._scvad.getHeight()),(int) (mostCurrent._pnlmenubox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),(int) (mostCurrent._pnlmenubox.getHeight()-mostCurrent._scvad.getHeight()));
			};
		};
		mostCurrent._scvad.setVisible(true);
		return "";
	}
	public static String  _btncontrol_click() throws Exception{
		anywheresoftware.b4a.objects.ButtonWrapper _b = null;
		anywheresoftware.b4a.objects.collections.List _col = null;
		int _res = 0;
		String _ss = "";
		int _frame = 0;
		try {
		_b = new anywheresoftware.b4a.objects.ButtonWrapper();
		// all control buttons share the btnControl event name. Sender tells them apart, and
		// switchObjectToInt returns the button's index in the listed order: camera 0, freeze 1,
		// light 2, balance 3, return 4, delete 5, share 6.
		_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		switch (BA.switchObjectToInt(_b,mostCurrent._btncamera,mostCurrent._btnfreeze,mostCurrent._btnlight,mostCurrent._btnbalance,mostCurrent._btnreturn,mostCurrent._btndelete,mostCurrent._btnshare)) {
		case 0: {
			// the preview is restarted before the shot. The picture arrives later in
			// _camera1_picturetaken.
			mostCurrent._camera._startpreview();
			mostCurrent._camera._takepicture();
			break; }
		case 1: {
			// freeze stops the live preview, and a second press starts it again.
			if (mostCurrent._camera._ispreviewing) { 
				mostCurrent._camera._stoppreview();
			}else {
				mostCurrent._camera._startpreview();
			};
			break; }
		case 2: {
			// toggles a border around the preview
			_frame = (int) (mostCurrent._pnlpreview.getLeft()==0 ? anywheresoftware.b4a.keywords.Common.Min(mostCurrent._pnlpreview.getWidth(),mostCurrent._pnlpreview.getHeight())/(double)5 : 0);
			setting._setsetting(mostCurrent.activityBA,"LightFrame",BA.NumberToString(_frame));
			_resizepreview();
			break; }
		case 3: {
			_col = new anywheresoftware.b4a.objects.collections.List();
			_col = mostCurrent._camera._getsupportedwhitebalance();
			// only the case of each entry changes for display, so "auto" becomes "Auto". The
			// chosen index therefore still matches the camera's own list. An empty entry would
			// make substring(0, 1) throw, which the catch stores.
			for (int _s = 0; _s <= _col.getSize()-1; _s++) {
				_ss = BA.ObjectToString(_col.Get(_s));
				_col.Set(_s,(Object)(_ss.substring((int) (0),(int) (1)).toUpperCase()+_ss.substring((int) (1),_ss.length()).toLowerCase()));
			}
			// the dialog preselects the current white balance by its position in the supported
			// list.
			_res = anywheresoftware.b4a.keywords.Common.InputList(_col,"White balance",mostCurrent._camera._getsupportedwhitebalance().IndexOf((Object)(mostCurrent._camera._getwhitebalance())),mostCurrent.activityBA);
			if (_res!=DialogResponse.CANCEL) { 
				mostCurrent._camera._setwhitebalance(BA.ObjectToString(mostCurrent._camera._getsupportedwhitebalance().Get(_res)));
			};
			break; }
		case 4: {
			mostCurrent._pnlreview.setVisible(false);
			mostCurrent._pnlcontrol.setVisible(true);
			mostCurrent._pnlcontrol.BringToFront();
			break; }
		case 5: {
			// delete removes the file only if it still exists, then returns to the control
			// overlay.
			if (anywheresoftware.b4a.keywords.Common.File.Exists(_picturefolder,_picturename)) { 
				anywheresoftware.b4a.keywords.Common.File.Delete(_picturefolder,_picturename);
			};
			mostCurrent._pnlreview.setVisible(false);
			mostCurrent._pnlcontrol.setVisible(true);
			mostCurrent._pnlcontrol.BringToFront();
			break; }
		case 6: {
			if (anywheresoftware.b4a.keywords.Common.File.Exists(_picturefolder,_picturename)) { 
					MESShareLibrary _sh = new MESShareLibrary();
					// the picture is shared as JPEG through a file URI built from the folder and
					// the name, and only when the file still exists.
					_sh.sharebinary(mostCurrent.activityBA,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_picturefolder,_picturename),"image/jpeg","Share via :","");
			};
			break; }
		}
;
		// parameters are committed after every branch, including the branches that do not touch
		// the camera.
		mostCurrent._camera._commitparameters();
		 } 
       catch (Exception e46) {
			processBA.setLastException(e46);};
		return "";
	}
	public static String  _btnmenu_click() throws Exception{
		mostCurrent._pnlmenu.setVisible(true);
		mostCurrent._pnlmenu.BringToFront();
		// opening the overlay selects the first menu row.
		mostCurrent._lvwmenu.SetSelection((int) (0));
		return "";
	}
	public static String  _buildcontrols() throws Exception{
		anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
		int _space = 0;
		_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
		mostCurrent._pnlcontrol.Initialize(mostCurrent.activityBA,"pnlControl");
		// pnlcontrol covers exactly pnlmain's bounds. The button positions below depend on its
		// width and height, so pnlmain must already be laid out.
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlcontrol.getObject()),mostCurrent._pnlmain.getLeft(),mostCurrent._pnlmain.getTop(),mostCurrent._pnlmain.getWidth(),mostCurrent._pnlmain.getHeight());
		mostCurrent._pnlcontrol.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		mostCurrent._pnlcontrol.setVisible(false);
		// every button is a 40-dip square with a 5-dip margin. Brightness sits top-left, zoom
		// top-right, light bottom-left and balance bottom-right.
		mostCurrent._btnbrightness.Initialize(mostCurrent.activityBA,"btnControl");
		mostCurrent._pnlcontrol.AddView((android.view.View)(mostCurrent._btnbrightness.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
		mostCurrent._btnbrightness.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"brightness.png").getObject()));
		mostCurrent._btnzoom.Initialize(mostCurrent.activityBA,"btnControl");
		mostCurrent._pnlcontrol.AddView((android.view.View)(mostCurrent._btnzoom.getObject()),(int) (mostCurrent._pnlcontrol.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
		mostCurrent._btnzoom.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"zoom.png").getObject()));
		mostCurrent._btnlight.Initialize(mostCurrent.activityBA,"btnControl");
		mostCurrent._pnlcontrol.AddView((android.view.View)(mostCurrent._btnlight.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),(int) (mostCurrent._pnlcontrol.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
		mostCurrent._btnlight.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"light.png").getObject()));
		mostCurrent._btnbalance.Initialize(mostCurrent.activityBA,"btnControl");
		mostCurrent._pnlcontrol.AddView((android.view.View)(mostCurrent._btnbalance.getObject()),(int) (mostCurrent._pnlcontrol.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),(int) (mostCurrent._pnlcontrol.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
		mostCurrent._btnbalance.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"balance.png").getObject()));
		// gap between the four buttons of the bottom row
		_space = (int) ((mostCurrent._pnlcontrol.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)*4-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)*2)/(double)3);
		mostCurrent._btnfreeze.Initialize(mostCurrent.activityBA,"btnControl");
		mostCurrent._pnlcontrol.AddView((android.view.View)(mostCurrent._btnfreeze.getObject()),(int) (mostCurrent._btnlight.getLeft()+mostCurrent._btnlight.getWidth()+_space),(int) (mostCurrent._pnlcontrol.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
		mostCurrent._btnfreeze.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"freeze.png").getObject()));
		mostCurrent._btncamera.Initialize(mostCurrent.activityBA,"btnControl");
		mostCurrent._pnlcontrol.AddView((android.view.View)(mostCurrent._btncamera.getObject()),(int) (mostCurrent._btnfreeze.getLeft()+mostCurrent._btnfreeze.getWidth()+_space),(int) (mostCurrent._pnlcontrol.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
		mostCurrent._btncamera.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"camera.png").getObject()));
		mostCurrent._sbbrightness.Initialize(mostCurrent.activityBA,"sebControl");
		// the brightness bar starts right of its button and is the smaller of 120 dip and half the
		// panel width minus 45 dip. At density 3 on 1080 px that is min(360, 405) = 360.
		mostCurrent._pnlcontrol.AddView((android.view.View)(mostCurrent._sbbrightness.getObject()),(int) (mostCurrent._btnbrightness.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),mostCurrent._btnbrightness.getTop(),(int) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.DipToCurrent(120),mostCurrent._pnlcontrol.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)-anywheresoftware.b4a.keywords.Common.DipToCurrent(5))),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
		// a maximum of 90 pairs with the +10 offset in _sebcontrol_valuechanged, which gives
		// brightness from 0.1 to 1.0.
		mostCurrent._sbbrightness.setMax((int) (90));
		_ref.Target = (Object)(mostCurrent._sbbrightness.getObject());
		// the bar's mMaxHeight field is set by reflection to 40 dip, matching the bar's own
		// height.
		_ref.SetField("mMaxHeight",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent(40)),"java.lang.int");
		mostCurrent._sbzoom.Initialize(mostCurrent.activityBA,"sebControl");
		// the zoom bar has the brightness bar's width and ends at the zoom button's left edge.
		mostCurrent._pnlcontrol.AddView((android.view.View)(mostCurrent._sbzoom.getObject()),(int) (mostCurrent._btnzoom.getLeft()-mostCurrent._sbbrightness.getWidth()),mostCurrent._btnzoom.getTop(),mostCurrent._sbbrightness.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
		_ref.Target = (Object)(mostCurrent._sbzoom.getObject());
		_ref.SetField("mMaxHeight",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent(40)),"java.lang.int");
		// the review panel shares the pnlControl event name, so a tap on it also raises
		// _pnlcontrol_click.
		mostCurrent._pnlreview.Initialize(mostCurrent.activityBA,"pnlControl");
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlreview.getObject()),mostCurrent._pnlcontrol.getLeft(),mostCurrent._pnlcontrol.getTop(),mostCurrent._pnlcontrol.getWidth(),mostCurrent._pnlcontrol.getHeight());
		mostCurrent._pnlreview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
		mostCurrent._pnlreview.setVisible(false);
		mostCurrent._imgpicture.Initialize(mostCurrent.activityBA,"");
		mostCurrent._pnlreview.AddView((android.view.View)(mostCurrent._imgpicture.getObject()),(int) (0),(int) (0),mostCurrent._pnlreview.getWidth(),mostCurrent._pnlreview.getHeight());
		mostCurrent._imgpicture.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
		mostCurrent._btndelete.Initialize(mostCurrent.activityBA,"btnControl");
		// delete is centered at the bottom (half the width minus 20 dip), share sits at the
		// bottom-left and return at the bottom-right.
		mostCurrent._pnlreview.AddView((android.view.View)(mostCurrent._btndelete.getObject()),(int) (mostCurrent._pnlreview.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent(20)),(int) (mostCurrent._pnlreview.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
		mostCurrent._btndelete.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete.png").getObject()));
		mostCurrent._btnshare.Initialize(mostCurrent.activityBA,"btnControl");
		mostCurrent._pnlreview.AddView((android.view.View)(mostCurrent._btnshare.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),(int) (mostCurrent._pnlreview.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
		mostCurrent._btnshare.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"share.png").getObject()));
		mostCurrent._btnreturn.Initialize(mostCurrent.activityBA,"btnControl");
		mostCurrent._pnlreview.AddView((android.view.View)(mostCurrent._btnreturn.getObject()),(int) (mostCurrent._pnlreview.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),(int) (mostCurrent._pnlreview.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
		mostCurrent._btnreturn.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"return.png").getObject()));
		return "";
	}
	public static String  _createshortcut() throws Exception{
		anywheresoftware.b4a.phone.PackageManagerWrapper _pkg = null;
		anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmddrawable = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imageclip = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectclip = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper _shortcutcanvas = null;
		anywheresoftware.b4a.objects.IntentWrapper _shortcutintent = null;
		anywheresoftware.b4a.objects.IntentWrapper _addintent = null;
		try {
			// the launcher shortcut is attempted only while the ShortcutCreated flag reads false.
			if ((setting._getsetting(mostCurrent.activityBA,"ShortcutCreated",BA.ObjectToString(false)).equals(BA.ObjectToString(false)))) { 
			_pkg = new anywheresoftware.b4a.phone.PackageManagerWrapper();
			_bmddrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
			_bmddrawable.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
			_bmddrawable.setObject((android.graphics.drawable.BitmapDrawable)(_pkg.GetApplicationIcon(_packagename)));
			// the launcher icon is drawn at 64x64
			_imageclip = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
			// the app icon is drawn scaled into the full 64x64 rectangle. A null source rectangle
			// means the whole icon is used.
			_imageclip.InitializeMutable((int) (64),(int) (64));
			_rectclip = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
			_rectclip.Initialize((int) (0),(int) (0),(int) (64),(int) (64));
			_shortcutcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
			_shortcutcanvas.Initialize2((android.graphics.Bitmap)(_imageclip.getObject()));
			_shortcutcanvas.DrawBitmap((android.graphics.Bitmap)(_bmddrawable.getBitmap()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rectclip.getObject()));
			_shortcutintent = new anywheresoftware.b4a.objects.IntentWrapper();
			_shortcutintent.Initialize("","");
			// the shortcut starts this package's main activity, and the outer intent carries that
			// target intent, the app label and the 64x64 icon.
			_shortcutintent.SetComponent(_packagename+"/.main");
			_addintent = new anywheresoftware.b4a.objects.IntentWrapper();
			_addintent.Initialize("","");
			_addintent.PutExtra("android.intent.extra.shortcut.INTENT",_shortcutintent.getObject());
			_addintent.PutExtra("android.intent.extra.shortcut.NAME",(Object)(_pkg.GetApplicationLabel(_packagename)));
			_addintent.PutExtra("android.intent.extra.shortcut.ICON",(Object)(_imageclip.getObject()));
			_addintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			_phone.SendBroadcastIntent((android.content.Intent)(_addintent.getObject()));
			// the flag is stored only after the broadcast, so a failure earlier jumps to the catch
			// and the attempt repeats on the next first create.
			setting._setsetting(mostCurrent.activityBA,"ShortcutCreated",BA.ObjectToString(true));
		};
		 } 
       catch (Exception e38) {
			processBA.setLastException(e38);};
		return "";
	}
	public static String  _buildmenu() throws Exception{
		anywheresoftware.b4a.objects.drawable.ColorDrawable _d1 = null;
		anywheresoftware.b4a.objects.drawable.ColorDrawable _d2 = null;
		anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
		int _width = 0;
		int _height = 0;
		mostCurrent._btnmenu.Initialize(mostCurrent.activityBA,"btnMenu");
		if (_getorientation().equals("Portrait")) {
			// the menu bar is 40 dip thick, along the bottom in portrait or along the right edge
			// in landscape, and spans the full length of that side.
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnmenu.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
			mostCurrent._btnmenu.setText("");
			// the text size is 45% of the bar's thickness in dip. A 120 px bar at density 3 gives
			// 120*450/3000 = 18.
			mostCurrent._btnmenu.setTextSize((float) ((double)(mostCurrent._btnmenu.getHeight()*450)/anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)));
		}else {
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnmenu.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
			mostCurrent._btnmenu.setText("");
			mostCurrent._btnmenu.setTextSize((float) ((double)(mostCurrent._btnmenu.getWidth()*450)/anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)));
		};
		mostCurrent._btnmenu.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		_d1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
		_d2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
		_d1.Initialize((int) (0xff0000c0),(int) (0));
		_d2.Initialize((int) (0xff0000ff),(int) (0));
		_sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
		_sd.Initialize();
		// the pressed state uses the brighter drawable d2, and every other state falls back to d1.
		_sd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_d2.getObject()));
		_sd.AddCatchAllState((android.graphics.drawable.Drawable)(_d1.getObject()));
		mostCurrent._btnmenu.setBackground((android.graphics.drawable.Drawable)(_sd.getObject()));
		mostCurrent._pnlmenu.Initialize(mostCurrent.activityBA,"pnlMenu");
		// the full-screen transparent overlay catches taps outside the menu box, and
		// _pnlmenu_click hides it again.
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlmenu.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
		mostCurrent._pnlmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		mostCurrent._pnlmenu.setVisible(false);
		// the list is 250 dip wide with 50-dip rows. The 20-dip icon at top 15 dip sits vertically
		// centered in each row.
		_width = anywheresoftware.b4a.keywords.Common.DipToCurrent(250);
		_height = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
		mostCurrent._lvwmenu.Initialize(mostCurrent.activityBA,"lvwMenu");
		mostCurrent._lvwmenu.setColor(((int)0xff000040));
		mostCurrent._lvwmenu.getTwoLinesAndBitmap().setItemHeight(_height);
		mostCurrent._lvwmenu.getTwoLinesLayout().SecondLabel.setVisible(false);
		mostCurrent._lvwmenu.getTwoLinesAndBitmap().ImageView.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(15),anywheresoftware.b4a.keywords.Common.DipToCurrent(20),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
		mostCurrent._lvwmenu.getTwoLinesAndBitmap().Label.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(40),(int) (0),_width-anywheresoftware.b4a.keywords.Common.DipToCurrent(40),_height);
		mostCurrent._lvwmenu.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		// the label text is 40% of the row height in dip: 50 dip gives 20.
		mostCurrent._lvwmenu.getTwoLinesAndBitmap().Label.setTextSize((float) ((double)(_height*400)/anywheresoftware.b4a.keywords.Common.DipToCurrent(1000)));
		mostCurrent._lvwmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
		// the first-line texts are the values that _lvwmenu_itemclick switches on, so renaming a
		// row means changing that switch too.
		mostCurrent._lvwmenu.AddTwoLinesAndBitmap("Preferences","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pref.png").getObject()));
		mostCurrent._lvwmenu.AddTwoLinesAndBitmap("Help","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help.png").getObject()));
		mostCurrent._lvwmenu.AddTwoLinesAndBitmap("About","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"about.png").getObject()));
		mostCurrent._lvwmenu.AddTwoLinesAndBitmap("Exit","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png").getObject()));
		mostCurrent._pnlmenubox.Initialize(mostCurrent.activityBA,"");
		mostCurrent._pnlmenubox.setColor(((int)0xff0000c0));
		if (_getorientation().equals("Portrait")) {
			// in portrait, the box is centered horizontally and ends at the menu bar. Its height
			// is rows*50 dip, plus 1 px per row, plus 5 dip. At density 2 that is 4*100 + 4 + 10 =
			// 414 px, so on a 1280 px screen with an 80 px bar the top is 786.
			mostCurrent._pnlmenu.AddView((android.view.View)(mostCurrent._pnlmenubox.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-_width/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnmenu.getHeight()-(mostCurrent._lvwmenu.getSize()*_height+mostCurrent._lvwmenu.getSize()+anywheresoftware.b4a.keywords.Common.DipToCurrent(5))),_width,(int) (mostCurrent._lvwmenu.getSize()*_height+mostCurrent._lvwmenu.getSize()+anywheresoftware.b4a.keywords.Common.DipToCurrent(5)));
			// on a screen too short for every row, the box is pinned to the top and the list
			// scrolls inside it.
			if (mostCurrent._pnlmenubox.getTop()<0) { 
				mostCurrent._pnlmenubox.setTop((int) (0));
				mostCurrent._pnlmenubox.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnmenu.getHeight()));
			};
			mostCurrent._pnlmenubox.AddView((android.view.View)(mostCurrent._lvwmenu.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),(int) (mostCurrent._pnlmenubox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10)),(int) (mostCurrent._pnlmenubox.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)));
		}else {
			// in landscape, the box spans the full height just left of the menu bar.
			mostCurrent._pnlmenu.AddView((android.view.View)(mostCurrent._pnlmenubox.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnmenu.getWidth()-_width),(int) (0),_width,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
			mostCurrent._pnlmenubox.AddView((android.view.View)(mostCurrent._lvwmenu.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),(int) (0),(int) (mostCurrent._pnlmenubox.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),mostCurrent._pnlmenubox.getHeight());
		};
		// the ad view stays hidden until an ad is received
		mostCurrent._scvad.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent(320),"");
		// the ad strip starts at zero size. _adviklan_receivead sizes it and moves the list below
		// it.
		mostCurrent._pnlmenubox.AddView((android.view.View)(mostCurrent._scvad.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
		mostCurrent._scvad.setColor(((int)0xff000040));
		mostCurrent._scvad.setVisible(false);
		// the "advIklan" prefix sends ad events to _adviklan_receivead. The banner is 320x50 dip
		// inside the scrolling strip.
		mostCurrent._madview.Initialize2(mostCurrent.activityBA,"advIklan","",anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_BANNER);
		mostCurrent._scvad.getPanel().AddView((android.view.View)(mostCurrent._madview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
		mostCurrent._madview.LoadAd();
		return "";
	}
	public static String  _camera1_picturetaken(byte[] _jpgdata) throws Exception{
		int _num = 0;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bk = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper _ca = null;
		anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _streamfl = null;
		anywheresoftware.b4a.objects.IntentWrapper _scanintent = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
		// the folder comes from the PictureFolder setting and defaults to a folder under the
		// external storage root. It is created when missing.
		_picturefolder = setting._getsetting(mostCurrent.activityBA,"PictureFolder",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Mirror RP");
		if (anywheresoftware.b4a.keywords.Common.File.Exists(_picturefolder,"")==false) { 
			anywheresoftware.b4a.keywords.Common.File.MakeDir(_picturefolder,"");};
		// first free file name
		_num = (int) (1);
		// the first number without a file wins: with Mirror_1 and Mirror_2 present, the new file
		// is Mirror_3. With only Mirror_2 present, it is Mirror_1.
		while (anywheresoftware.b4a.keywords.Common.File.Exists(_picturefolder,"Mirror_"+BA.NumberToString(_num)+".jpg")) {
			_num = (int) (_num+1);
		}
		;
		_picturename = "Mirror_"+BA.NumberToString(_num)+".jpg";
		mostCurrent._camera._savepicturetofile(_jpgdata,_picturefolder,_picturename);
		// PictureFlipped defaults to true when it was never set.
		if (setting._getsetting(mostCurrent.activityBA,"PictureFlipped",BA.ObjectToString(true)).equals(BA.ObjectToString(true))) { 
			// mirror the saved picture horizontally
			_img = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
			_img = anywheresoftware.b4a.keywords.Common.LoadBitmap(_picturefolder,_picturename);
			_bk = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
			_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
			_r.Initialize((int) (0),(int) (0),(int) (_img.getWidth()),(int) (_img.getHeight()));
			_ca = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
			_bk.InitializeMutable((int) (_img.getWidth()),(int) (_img.getHeight()));
			_ca.Initialize2((android.graphics.Bitmap)(_bk.getObject()));
			// the flags are vertically false and horizontally true. The flipped copy is written
			// over the same file at quality 100, since append is false.
			_ca.DrawBitmapFlipped((android.graphics.Bitmap)(_img.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()),false,true);
			_streamfl = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
			_streamfl = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_picturefolder,_picturename,false);
			_bk.WriteToStream((java.io.OutputStream)(_streamfl.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
			_streamfl.Close();
		};
		anywheresoftware.b4a.keywords.Common.ToastMessageShow("Picture saved ("+_picturename+").",false);
		// the preview is restarted right after saving.
		mostCurrent._camera._startpreview();
		_scanintent = new anywheresoftware.b4a.objects.IntentWrapper();
		// the media scanner broadcast makes the new file visible to gallery apps.
		_scanintent.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_picturefolder,_picturename));
		_phone.SendBroadcastIntent((android.content.Intent)(_scanintent.getObject()));
		_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
		_bm = anywheresoftware.b4a.keywords.Common.LoadBitmap(_picturefolder,_picturename);
		// the review image takes pnlcam's size and is centered in pnlreview, so the picture
		// appears with the preview's proportions.
		mostCurrent._imgpicture.SetLayout((int) ((mostCurrent._pnlreview.getWidth()/(double)2)-(mostCurrent._pnlcam.getWidth()/(double)2)),(int) ((mostCurrent._pnlreview.getHeight()/(double)2)-(mostCurrent._pnlcam.getHeight()/(double)2)),mostCurrent._pnlcam.getWidth(),mostCurrent._pnlcam.getHeight());
		mostCurrent._imgpicture.SetBackgroundImage((android.graphics.Bitmap)(_bm.getObject()));
		// the review overlay replaces the control overlay until return, delete or back.
		mostCurrent._pnlcontrol.setVisible(false);
		mostCurrent._pnlreview.setVisible(true);
		mostCurrent._pnlreview.BringToFront();
		return "";
	}
	public static String  _camera1_ready(boolean _success) throws Exception{
		jalvitec.software.mirror.cameraex._camerasize[] _sizes = null;
		int _width = 0;
		if (_success) { 
			// on success, the stored settings are applied to the camera and the controls. On
			// failure, a modal message is shown and the process exits.
			mostCurrent._camera._setparameters(mostCurrent._camera._getparameters());
			// ControlVisible defaults to false, so a fresh install starts with the overlay hidden.
			mostCurrent._pnlcontrol.setVisible(BA.ObjectToBoolean(setting._getsetting(mostCurrent.activityBA,"ControlVisible",BA.ObjectToString(false))));
			mostCurrent._sbbrightness.setValue((int)(Double.parseDouble(setting._getsetting(mostCurrent.activityBA,"Brightness",BA.NumberToString(50)))));
			// a bar already at the saved value raises no ValueChanged: it is raised here, for the window and the newly opened camera
			processBA.raiseEvent(mostCurrent._sbbrightness.getObject(),"sebcontrol_valuechanged",mostCurrent._sbbrightness.getValue(),false);
			mostCurrent._sbzoom.setValue((int)(Double.parseDouble(setting._getsetting(mostCurrent.activityBA,"Zoom",BA.NumberToString(0)))));
			processBA.raiseEvent(mostCurrent._sbzoom.getObject(),"sebcontrol_valuechanged",mostCurrent._sbzoom.getValue(),false);
			mostCurrent._camera._setwhitebalance(setting._getsetting(mostCurrent.activityBA,"WhiteBalance",mostCurrent._camera._getwhitebalance()));
			// the stored picture size falls back to the camera's current size, so the first run
			// keeps the camera's own size.
			_width = (int)(Double.parseDouble(setting._getsetting(mostCurrent.activityBA,"PictureSizeWidth",BA.NumberToString(mostCurrent._camera._getpicturesize().Width))));
			mostCurrent._camera._setpicturesize(_width,(int)(Double.parseDouble(setting._getsetting(mostCurrent.activityBA,"PictureSizeHeight",BA.NumberToString(mostCurrent._camera._getpicturesize().Height)))));
			// the list is built once per process. Sorting compares text, so "1280x720" comes
			// before "640x480".
			if (_camerasizes.IsInitialized()==false) { 
				_camerasizes.Initialize();
				_sizes = mostCurrent._camera._getsupportedpicturesizes();
				for (int _i = 0; _i <= _sizes.length-1; _i++) {
					_camerasizes.Add((Object)(BA.NumberToString(_sizes[_i].Width)+"x"+BA.NumberToString(_sizes[_i].Height)));
				}
				_camerasizes.Sort(true);
			};
			// everything set above is committed before the preview starts.
			mostCurrent._camera._commitparameters();
			mostCurrent._camera._startpreview();
		}else {
			anywheresoftware.b4a.keywords.Common.Msgbox2("Can't open camera","Mirror RP","Close","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
			anywheresoftware.b4a.keywords.Common.ExitApplication();
		};
		return "";
	}
	public static String  _getorientation() throws Exception{
		// compares the activity width with its height. A square screen counts as Landscape.
		return anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width<anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height ? "Portrait" : "Landscape";
	}
	public static String  _globals() throws Exception{
// each new instance gets fresh wrappers. The views themselves are created later by the Initialize
// calls in the build methods.
mostCurrent._btnmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlmenubox = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lvwmenu = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._scvad = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._madview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._camera = new jalvitec.software.mirror.cameraex();
mostCurrent._pnlcam = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpreview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcontrol = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlreview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnbrightness = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnzoom = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnlight = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncamera = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnfreeze = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnbalance = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sbzoom = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._sbbrightness = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._btndelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshare = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnreturn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgpicture = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _lvwmenu_itemclick(int _position,Object _value) throws Exception{
// the overlay closes first, then the action runs according to the tapped row's text.
mostCurrent._pnlmenu.setVisible(false);
switch (BA.switchObjectToInt(_value,(Object)("Preferences"),(Object)("Help"),(Object)("About"),(Object)("Exit"))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(preferences.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(help.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(about.getObject()));
 break; }
case 3: {
// Exit shows the rate prompt and then calls _activity_pause(true), which releases the camera,
// saves the settings and ends the process.
_showrateprompt();
_activity_pause(true);
 break; }
}
;
return "";
}
public static String  _pnlcam_click() throws Exception{
// a tap on the camera panel shows the control overlay above the other views.
mostCurrent._pnlcontrol.setVisible(true);
mostCurrent._pnlcontrol.BringToFront();
return "";
}
public static String  _pnlcontrol_click() throws Exception{
// raised for taps on both pnlcontrol and pnlreview, because they share the event name. Either way,
// only pnlcontrol is hidden.
mostCurrent._pnlcontrol.setVisible(false);
return "";
}
public static String  _pnlmenu_click() throws Exception{
// a tap anywhere on the overlay closes the menu.
mostCurrent._pnlmenu.setVisible(false);
return "";
}
public static String  _process_globals() throws Exception{
// assigned once per process, through initializeProcessGlobals.
_packagename = BA.__b(new byte[] {},387772);
_phone = new anywheresoftware.b4a.phone.Phone();
_wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_picturefolder = "";
_picturename = "";
// the list is created empty here, and _camera1_ready fills it on the first successful camera open.
_camerasizes = new anywheresoftware.b4a.objects.collections.List();
_orientation = "";
return "";
}
public static String  _resizepreview() throws Exception{
int _frame = 0;
jalvitec.software.mirror.cameraex._camerasize _size = null;
int _preview = 0;
try {
// width of the border around the preview
_frame = (int)(Double.parseDouble(setting._getsetting(mostCurrent.activityBA,"LightFrame",BA.NumberToString(0))));
if (_getorientation().equals("Portrait")) {
// the preview is inset by the frame on every side, and each size is clamped at 0. At 1080x1920
// with a 120 px bar and a 216 frame, it sits at (216, 216) and measures 648x1368.
mostCurrent._pnlpreview.SetLayout(_frame,_frame,(int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_frame*2,0)),(int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnmenu.getHeight()-_frame*2,0)));
}else {
mostCurrent._pnlpreview.SetLayout(_frame,_frame,(int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnmenu.getWidth()-_frame*2,0)),(int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_frame*2,0)));
};
_size = new jalvitec.software.mirror.cameraex._camerasize();
_size.Initialize();
// picture size defaults to 640x480 when no size has been saved.
_size.Width = (int)(Double.parseDouble(setting._getsetting(mostCurrent.activityBA,"PictureSizeWidth",BA.NumberToString(640))));
_size.Height = (int)(Double.parseDouble(setting._getsetting(mostCurrent.activityBA,"PictureSizeHeight",BA.NumberToString(480))));
// the camera panel keeps the picture aspect ratio and is centered in the preview panel
if (_getorientation().equals("Portrait")) {
// in portrait, the camera panel takes the full activity width, and its height is that width times
// width/height of the picture. 640x480 at 1080 px gives 1440, centered at left -216 and top -36,
// so it can reach past pnlpreview's edges.
_preview = (int) ((_size.Width/(double)(_size.Height/(double)anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA))));
mostCurrent._pnlcam.SetLayout((int) ((mostCurrent._pnlpreview.getWidth()/(double)2)-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2)),(int) ((mostCurrent._pnlpreview.getHeight()/(double)2)-(_preview/(double)2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_preview);
}else {
// in landscape, the camera panel takes the full activity height, and its width is that height
// times width/height of the picture.
_preview = (int) ((_size.Width/(double)(_size.Height/(double)anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA))));
mostCurrent._pnlcam.SetLayout((int) ((mostCurrent._pnlpreview.getWidth()/(double)2)-(_preview/(double)2)),(int) ((mostCurrent._pnlpreview.getHeight()/(double)2)-(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2)),_preview,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
};
 } 
       catch (Exception e100) {
			processBA.setLastException(e100);};
return "";
}
public static String  _sebcontrol_valuechanged(int _value,boolean _userchanged) throws Exception{
anywheresoftware.b4a.objects.SeekBarWrapper _sb = null;
try {
_sb = new anywheresoftware.b4a.objects.SeekBarWrapper();
// both bars share the sebControl event name. Sender selects brightness (index 0) or zoom (index
// 1).
_sb.setObject((android.widget.SeekBar)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_sb,mostCurrent._sbbrightness,mostCurrent._sbzoom)) {
case 0: {
// bar values 0 to 90 become brightness 0.1 to 1.0. A value of 40 gives 0.5.
_phone.SetScreenBrightness(processBA,(float) ((_value+10)/(double)100));
 break; }
case 1: {
// zoom is a percentage of the camera's maximum: 50 with a maximum of 30 gives 15. It is committed
// at once, and nothing happens when zoom is unsupported.
if (mostCurrent._camera._iszoomsupported()) { 
mostCurrent._camera._setzoom((int) ((_value/(double)100)*(mostCurrent._camera._getmaxzoom())));
mostCurrent._camera._commitparameters();
 };
 break; }
}
;
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);};
return "";
}
public static String  _showrateprompt() throws Exception{
int _count = 0;
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// asks for a review once, on the tenth run
_count = (int)(Double.parseDouble(setting._getsetting(mostCurrent.activityBA,"RunCount",BA.NumberToString(0))));
// calls with a stored count of 0 to 9 only increment it. The call that reads 10 shows the dialog,
// and a positive answer opens the store page for _packagename.
if (_count==10) { 
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Thank you for using this application. Would you give Rate & Review ?","Rate & Review",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9733)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9733)))+"  Yes  "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9733)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9733))),"","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id="+_packagename);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 };
 };
// the count stops at 11, so the prompt never appears again after the call that read 10.
if (_count<=10) { 
setting._setsetting(mostCurrent.activityBA,"RunCount",BA.NumberToString(_count+1));};
return "";
}

	/**
	 * raises activity_resume on a later handler message. It holds the activity weakly and does
	 * nothing if that instance is no longer current.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (main) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
	}
	/**
	 * raises activity_keypress for one key. A null or true result means handled. An unhandled back
	 * key finishes the activity.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean handled = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (handled == null || handled == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * raises the item's lowercased eventName with "_click" appended, passing the item title as
	 * sender. It always reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * polls every 5 ms until the current layout has a width. It stops if the first layout is
	 * already done or no instance is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// the layout params are pinned to the measured size before afterFirstLayout builds the
			// views with these dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
