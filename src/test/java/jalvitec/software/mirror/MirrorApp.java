package jalvitec.software.mirror;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

/** Runs the app under Robolectric: a front camera on Robolectric's camera, main started up to the camera's Ready event. */
class MirrorApp {
	/** Registers a front camera (or a back one only), its sensor turned as on most phones, whose parameters have a white balance list and a zoom. */
	static Camera.Parameters addCamera(boolean front) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
		info.orientation = 270;
		ShadowCamera.addCameraInfo(0, info);
		Camera camera = Camera.open(0);
		Camera.Parameters p = camera.getParameters();
		p.set("whitebalance-values", "auto,daylight,fluorescent");
		p.setWhiteBalance("auto");
		p.set("zoom-supported", "true");
		p.set("max-zoom", "30");
		p.set("picture-size-values", "640x480,1280x720");
		p.setPictureSize(640, 480);
		camera.release();
		return p;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Starts main, lets its first layout happen and gives the camera its surface. */
	static ActivityController<main> start() {
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		idle();
		surface(c.get());
		return c;
	}

	/** The camera's surface is there: Robolectric's surface view does not say so itself. */
	static void surface(main m) {
		SurfaceHolder holder = m._camera._surface.getHolder();
		for (SurfaceHolder.Callback cb : shadowOf(m._camera._surface).getFakeSurfaceHolder().getCallbacks())
			cb.surfaceCreated(holder);
		idle();
	}

	/** Answers the next modal dialog with its button (a DialogResponse), or with the item at index when button is null. */
	static void answer(Integer button, int index) {
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (button != null)
				d.getButton(button).performClick();
			else
				d.getListView().performItemClick(null, index, index);
		});
	}
}
