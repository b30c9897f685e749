// Stand-in for the Phone library of Basic-for-Android (anywheresoftware.b4a.phone), written from its callers in this project.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

/** The phone's screen and broadcasts, applied to the current activity. */
public class Phone {
	private static Activity activity(BA ba) {
		return ba.sharedProcessBA.activityBA.get().activity;
	}

	/** Sets the activity window's brightness, from 0 to 1. */
	public void SetScreenBrightness(BA ba, float value) {
		WindowManager.LayoutParams lp = activity(ba).getWindow().getAttributes();
		lp.screenBrightness = value;
		activity(ba).getWindow().setAttributes(lp);
	}

	/** -1 unspecified, 0 landscape, 1 portrait. */
	public void SetScreenOrientation(BA ba, int orientation) {
		activity(ba).setRequestedOrientation(orientation);
	}

	public void SendBroadcastIntent(Intent intent) {
		BA.applicationContext.sendBroadcast(intent);
	}

	/** Keeps the screen on with a wake lock. */
	public static class PhoneWakeState {
		private static PowerManager.WakeLock lock;

		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean bright) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
			lock = pm.newWakeLock((bright ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK), "B4A:KeepAlive");
			lock.acquire();
		}

		public void ReleaseKeepAlive() {
			if (lock != null && lock.isHeld())
				lock.release();
			lock = null;
		}
	}
}
