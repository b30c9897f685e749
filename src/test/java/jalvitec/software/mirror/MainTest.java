/*
 * Robolectric tests that start main with a simulated front or back camera, act on its views and
 * keys, and then check what followed. They check view visibility and sizes, the camera's
 * parameters and preview state, saved settings, pictures on disk, toasts, dialogs and the intents
 * started. MirrorApp helpers add the camera, start main, let posted work run, create the surface
 * and set dialog answers. JpegCamera replaces the camera's takePicture so that there are real JPEG
 * bytes to save and inspect.
 */
package jalvitec.software.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

/** The main screen's jobs, through main as it starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
	/** Robolectric's camera hands a picture over as no bytes: this one answers with a JPEG, red on the left, blue on the right. */
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
			Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			c.drawColor(Color.RED);
			c.clipRect(20, 0, 40, 20);
			c.drawColor(Color.BLUE);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			b.compress(Bitmap.CompressFormat.JPEG, 100, out);
			jpeg.onPictureTaken(out.toByteArray(), null);
		}
	}

	private static void key(main m, int code) {
		// Sends only the key-down event, then lets posted work run so its effects can be checked.
		m.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		MirrorApp.idle();
	}

	/**
	 * Pixel (2, 10) lies in the left half of the 40x20 source picture: red if the picture is saved
	 * as taken, blue if its halves were swapped.
	 */
	private static int leftPixel(String name) throws Exception {
		byte[] jpeg = Files.readAllBytes(new File(main._picturefolder, name).toPath());
		return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(2, 10);
	}

	@Test
	public void startShowsTheFrontCameraInAPanelOfThePicturesShape() {
		MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		// Four menu entries: Preferences, Help, About and Exit, at indices 0 to 3 as the tests
		// below use them.
		assertEquals(4, m._lvwmenu.getSize());
		assertFalse(m._pnlmenu.getVisible() || m._pnlcontrol.getVisible() || m._pnlreview.getVisible());
		assertTrue(m._camera._ispreviewing);
		assertTrue(shadowOf(m._camera._nativecam).isPreviewing());
		// portrait, 640x480 by default: the full width, 4/3 of it high
		assertEquals(m._pnlpreview.getWidth(), m._pnlcam.getWidth());
		// 640x480 shown in portrait is 480 wide and 640 tall, so the height is 4/3 of the width:
		// 360 wide gives 480 high.
		assertEquals(m._pnlcam.getWidth() * 4 / 3, m._pnlcam.getHeight());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals("[1280x720, 640x480]", main._camerasizes.getObject().toString());
	}

	@Test
	public void settingsAreSavedOnPauseAndRestoredOnTheNextStart() {
		Camera.Parameters p = MirrorApp.addCamera(true);
		ActivityController<main> c = MirrorApp.start();
		main m = c.get();
		// Sets brightness, zoom, light frame, shown controls and white balance before pausing, so
		// that the restart below can show each one being restored.
		m._sbbrightness.setValue(30);
		m._sbzoom.setValue(50);
		m._btnlight.getObject().performClick();
		m._pnlcam.getObject().performClick();
		p.setWhiteBalance("fluorescent");
		// back from another screen: the camera opens again unzoomed, the bar still at 50
		c.pause();
		p.setZoom(0);
		c.resume();
		MirrorApp.idle();
		MirrorApp.surface(m);
		// The tests' numbers fit zoom = bar × 3 / 10: 50 gives 15, 60 gives 18, 40 gives 12.
		assertEquals(15, p.getZoom());
		c.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// The parameters are reset so that only restoring the saved settings can bring back 15 and
		// fluorescent.
		p.setZoom(0);
		p.setWhiteBalance("auto");
		c = MirrorApp.start();
		m = c.get();
		assertEquals(30, m._sbbrightness.getValue());
		assertEquals(50, m._sbzoom.getValue());
		assertEquals(15, p.getZoom());
		assertEquals("fluorescent", p.getWhiteBalance());
		// A left edge above 0 means the light frame was restored on.
		assertTrue(m._pnlpreview.getLeft() > 0);
		assertTrue(m._pnlcontrol.getVisible());
		// the dimmest brightness, which is also the new bar's own value, is applied on the next start
		m._sbbrightness.setValue(0);
		c.pause().stop().destroy();
		// From the bar test, screen brightness fits 0.1 + bar/100: 40 gives 0.5 and 0 gives 0.1.
		assertEquals(0.1f, MirrorApp.start().get().getWindow().getAttributes().screenBrightness, 0.001f);
	}

	@Test
	public void tapOnThePreviewShowsTheControlsAndTapOnThemHidesThem() {
		MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		m._pnlcam.getObject().performClick();
		assertTrue(m._pnlcontrol.getVisible());
		m._pnlcontrol.getObject().performClick();
		assertFalse(m._pnlcontrol.getVisible());
	}

	@Test
	public void brightnessBarSetsTheScreensBrightness() {
		MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		m._sbbrightness.getObject().setProgress(40);
		// 0.1 + 40/100 = 0.5.
		assertEquals(0.5f, m.getWindow().getAttributes().screenBrightness, 0.001f);
	}

	@Test
	public void zoomBarAndVolumeKeysSetTheCamerasZoom() {
		Camera.Parameters p = MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		m._sbzoom.getObject().setProgress(50);
		assertEquals(15, p.getZoom());
		key(m, KeyEvent.KEYCODE_VOLUME_UP);
		// A volume key moves the bar by 10, from 50 to 60; two presses down go to 40, which gives
		// zoom 12.
		assertEquals(60, m._sbzoom.getValue());
		assertEquals(18, p.getZoom());
		key(m, KeyEvent.KEYCODE_VOLUME_DOWN);
		key(m, KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(12, p.getZoom());
	}

	@Test
	public void lightButtonFramesThePreviewAndTakesTheFrameOff() {
		MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		int width = m._pnlpreview.getWidth();
		m._btnlight.getObject().performClick();
		// The frame is a fifth of the width on each side: a 360-wide preview moves to left 72 and
		// becomes 216 wide.
		int frame = width / 5;
		assertEquals(frame, m._pnlpreview.getLeft());
		assertEquals(width - 2 * frame, m._pnlpreview.getWidth());
		m._btnlight.getObject().performClick();
		assertEquals(0, m._pnlpreview.getLeft());
	}

	@Test
	public void freezeButtonStopsAndRestartsThePreview() {
		MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		m._btnfreeze.getObject().performClick();
		assertFalse(shadowOf(m._camera._nativecam).isPreviewing());
		m._btnfreeze.getObject().performClick();
		assertTrue(shadowOf(m._camera._nativecam).isPreviewing());
	}

	@Test
	public void whiteBalanceButtonOffersTheCamerasListAndSetsThePick() {
		Camera.Parameters p = MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		// Picks list item 1 of the white-balance dialog, which this camera reports as daylight.
		MirrorApp.answer(null, 1);
		m._btnbalance.getObject().performClick();
		assertEquals("daylight", p.getWhiteBalance());
		ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// The list shows the camera's values capitalised, so "fluorescent" appears as
		// "Fluorescent".
		assertEquals("Fluorescent", list.getAdapter().getItem(2));
	}

	@Test
	@Config(shadows = JpegCamera.class)
	public void cameraButtonSavesNumberedMirroredPicturesAndShowsThem() throws Exception {
		Camera.Parameters p = MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		m._btncamera.getObject().performClick();
		// the camera turns the portrait picture upright, as the preview shows it
		assertEquals(270, p.getInt("rotation"));
		// Numbering starts at 1 in the picture folder.
		assertEquals("Picture saved (Mirror_1.jpg).", ShadowToast.getTextOfLatestToast());
		// Blue at the left means the flip setting, on by default, swapped the halves.
		assertTrue(Color.blue(leftPixel("Mirror_1.jpg")) > 200);
		assertTrue(m._pnlreview.getVisible());
		assertTrue(m._imgpicture.getObject().getBackground() != null);
		assertTrue(shadowOf(m._camera._nativecam).isPreviewing());
		// Turning flipping off through the setting directly makes the second picture keep red on
		// the left.
		setting._setsetting(null, "PictureFlipped", "false");
		m._btnreturn.getObject().performClick();
		m._btncamera.getObject().performClick();
		assertTrue(Color.red(leftPixel("Mirror_2.jpg")) > 200);
	}

	@Test
	@Config(shadows = JpegCamera.class)
	public void reviewPanelSharesDeletesAndReturns() {
		MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		m._btncamera.getObject().performClick();
		File picture = new File(main._picturefolder, "Mirror_1.jpg");
		m._btnshare.getObject().performClick();
		Intent send = shadowOf(m).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals("file://" + picture.getPath(), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
		m._btndelete.getObject().performClick();
		assertFalse(picture.exists());
		assertTrue(m._pnlcontrol.getVisible() && !m._pnlreview.getVisible());
		m._btncamera.getObject().performClick();
		m._btnreturn.getObject().performClick();
		assertTrue(m._pnlcontrol.getVisible() && !m._pnlreview.getVisible());
		m._btncamera.getObject().performClick();
		// On the review panel, the back key returns to the controls instead of ending the app.
		key(m, KeyEvent.KEYCODE_BACK);
		assertTrue(m._pnlcontrol.getVisible() && !m._pnlreview.getVisible());
		assertFalse(m.isFinishing());
	}

	@Test
	public void menuButtonAndMenuKeyOpenTheMenuAndATapBesideItOrTheBackKeyClosesIt() {
		MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		m._btnmenu.getObject().performClick();
		assertTrue(m._pnlmenu.getVisible());
		m._pnlmenu.getObject().performClick();
		assertFalse(m._pnlmenu.getVisible());
		key(m, KeyEvent.KEYCODE_MENU);
		assertTrue(m._pnlmenu.getVisible());
		// The menu key toggles the menu: a second press hides it.
		key(m, KeyEvent.KEYCODE_MENU);
		assertFalse(m._pnlmenu.getVisible());
		key(m, KeyEvent.KEYCODE_MENU);
		key(m, KeyEvent.KEYCODE_BACK);
		assertFalse(m._pnlmenu.getVisible());
		assertFalse(m.isFinishing());
	}

	@Test
	public void menuEntriesStartPreferencesHelpAndAbout() {
		MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		Class<?>[] screens = {preferences.class, help.class, about.class};
		for (int i = 0; i < 3; i++) {
			m._lvwmenu.getObject().performItemClick(null, i, i);
			assertEquals(screens[i].getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void exitAsksForARatingOnTheTenthTimeThenSavesAndEnds() throws Exception {
		MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		// With 10 saved, this exit is the tenth run: the rating dialog appears, and the count is
		// saved as 11.
		setting._setsetting(null, "RunCount", "10");
		m._sbzoom.setValue(20);
		// The positive answer to the rating dialog starts the market details intent checked below.
		MirrorApp.answer(DialogResponse.POSITIVE, 0);
		m._lvwmenu.getObject().performItemClick(null, 3, 3);
		assertEquals("market://details?id=", shadowOf(m).getNextStartedActivity().getDataString());
		assertEquals("11", setting._getsetting(null, "RunCount", ""));
		// The zoom bar's value is saved on exit, along with the run count.
		assertEquals("20", setting._getsetting(null, "Zoom", ""));
		assertTrue(m.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void backKeyEndsTheAppAskingNothingBeforeTheTenthTime() throws Exception {
		MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		key(m, KeyEvent.KEYCODE_BACK);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Starting from no saved count, this first exit saves "1" and shows no rating dialog.
		assertEquals("1", setting._getsetting(null, "RunCount", ""));
		assertTrue(m.isFinishing());
	}

	@Test
	public void receivedAdShowsAtTheTopOfTheMenu() {
		MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		assertTrue(m._scvad.getVisible());
		// The ad's scroll view sits directly above the menu list.
		assertEquals(m._scvad.getTop() + m._scvad.getHeight(), m._lvwmenu.getTop());
		assertTrue(m._madview.getObject().getParent() == m._scvad.getPanel().getObject());
	}

	@Test
	public void withoutAFrontCameraTheAppSaysItCannotOpenTheCameraAndEnds() {
		MirrorApp.addCamera(false);
		main m = Robolectric.buildActivity(main.class).setup().get();
		MirrorApp.idle();
		// The error dialog is answered with Cancel; main then finishes.
		MirrorApp.answer(DialogResponse.CANCEL, 0);
		MirrorApp.surface(m);
		assertEquals("Can't open camera", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(m.isFinishing());
	}
}
