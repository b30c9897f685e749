/*
 * Checks the preferences, help and about screens under Robolectric. The two preference tests
 * register a front camera, start main through MirrorApp and pause it before opening preferences.
 * They then read back what preferences stored through setting._getsetting, with no BA and an empty
 * default. The first test also resumes main and announces its surface again, then checks what main
 * applied. The help and about tests open their screens alone, with no camera registered.
 */
package jalvitec.software.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Preferences, Help and About screens, and the settings list of Preferences. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * setup() creates, starts and resumes the screen. Running the main looper for 50 ms then lets
	 * its posted layout work finish before any view size is read.
	 */
	private static <T extends android.app.Activity> T open(Class<T> screen) {
		T a = Robolectric.buildActivity(screen).setup().get();
		MirrorApp.idle();
		return a;
	}

	/** The full-row button that listviewrp puts behind a row's control. */
	private static View row(View control) {
		return ((ViewGroup) control.getParent()).getChildAt(0);
	}

	@Test
	public void preferencesStoreWhatIsPickedOnTheControlsAndMainAppliesItOnResume() throws Exception {
		Camera.Parameters p = MirrorApp.addCamera(true);
		ActivityController<main> c = MirrorApp.start();
		c.pause();
		preferences s = open(preferences.class);
		// The size list starts on 640x480, the picture size addCamera set on the camera's
		// parameters.
		assertEquals("640x480", s._spnsize.getSelectedItem());
		// Entry 0 of the size list has to be the 1280x720 size, since the picture width checked
		// after resume is 1280.
		s._spnsize.getObject().setSelection(0);
		s._spnorientation.getObject().setSelection(1);
		// The flip toggle starts on, so one click turns it off and stores the text "false".
		s._tglflip.getObject().performClick();
		MirrorApp.idle();
		assertEquals("false", setting._getsetting(null, "PictureFlipped", ""));
		// After resume, main runs its resume code and the surface is announced again as in start,
		// so the camera's parameters reflect the stored settings.
		c.resume();
		MirrorApp.idle();
		main m = c.get();
		MirrorApp.surface(m);
		assertEquals(1280, p.getPictureSize().width);
		// A 1280x720 picture makes the panel 16/9 as tall as it is wide; for example, 450 pixels
		// wide gives 450 * 16 / 9 = 800 high.
		assertEquals(m._pnlcam.getWidth() * 16 / 9, m._pnlcam.getHeight());
		// 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, from orientation entry 1 picked above.
		assertEquals(1, m.getRequestedOrientation());
	}

	@Test
	public void aTapOnARowAdvancesItsControlAndStoresIt() throws Exception {
		MirrorApp.addCamera(true);
		MirrorApp.start().pause();
		preferences s = open(preferences.class);
		// One tap steps the size list from 640x480 to the next size and stores its width and
		// height as separate texts.
		row(s._spnsize.getObject()).performClick();
		assertEquals("1280", setting._getsetting(null, "PictureSizeWidth", ""));
		assertEquals("720", setting._getsetting(null, "PictureSizeHeight", ""));
		row(s._spnorientation.getObject()).performClick();
		row(s._spnorientation.getObject()).performClick();
		assertEquals("Landscape", s._spnorientation.getSelectedItem());
		// ScreenOrientation 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reached after two
		// steps of the orientation list.
		assertEquals("0", setting._getsetting(null, "ScreenOrientation", ""));
		row(s._tglflip.getObject()).performClick();
		assertEquals("false", setting._getsetting(null, "PictureFlipped", ""));
		assertEquals("No", s._tglflip.getObject().getText().toString());
	}

	@Test
	public void helpTellsHowToUseEachControlAndKey() {
		help h = open(help.class);
		String text = h._lblhelp.getObject().getText().toString();
		// Each word is also the assertion message, so a failure names the missing term.
		for (String word : new String[] {"Bright", "Zoom", "Light", "Freeze", "Photo", "WB", "Delete", "Share", "Back", "volume keys", "back key", "menu key"})
			assertTrue(word, text.contains(word));
		// The label must be taller than its scroll view, so the help text has to be scrolled to be
		// read in full.
		assertTrue(h._lblhelp.getObject().getHeight() > h._scvhelp.getObject().getHeight());
	}

	@Test
	public void aboutShowsTheAppsNameAndVersion() {
		about a = open(about.class);
		assertEquals("Mirror RP\n\nVersion 1.0", a._lblabout.getObject().getText().toString());
	}
}
