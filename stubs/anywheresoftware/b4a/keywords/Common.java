// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.InputStream;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** The language's keywords. */
public class Common {
	public static float Density = 1;
	public static final Object Null = null;
	public static final boolean False = false;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

	public static class Colors {
		public static final int Black = 0xff000000, White = 0xffffffff, Transparent = 0;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return android.graphics.Color.argb(alpha, red, green, blue);
		}
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, LEFT = android.view.Gravity.LEFT, FILL = android.view.Gravity.FILL;
	}

	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
	}

	public static class LayoutValues {
		/**
		 * Only Width and Height are given; B4A's LayoutValues also carries Scale and
		 * ApproximateScreenSize, which this stub leaves out.
		 */
		public int Width, Height;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	/** Percent of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	/** Percent of the activity's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	/** The screen's size in pixels. */
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		return lv;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName))) {
			b.setObject(BitmapFactory.decodeStream(in));
		}
		return b;
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an activity module (its class) or an intent. */
	public static void StartActivity(BA ba, Object activity) {
		// Only a module class or an Intent is taken here, and a module name given as a String
		// fails the cast; B4A's StartActivity also accepts that name.
		ba.context.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity));
	}

	/** Shows a modal dialog and returns the DialogResponse of the button pressed (CANCEL when dismissed). */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		DialogInterface.OnClickListener answer = (d, which) -> Msgbox.result = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, answer);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, answer);
		if (negative.length() > 0)
			b.setNegativeButton(negative, answer);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return Msgbox.showModal(b);
	}

	/** Shows a modal list and returns the index picked (DialogResponse.CANCEL when dismissed). */
	public static int InputList(List items, String title, int checkedItem, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		return Msgbox.showModal(new AlertDialog.Builder(ba.context).setTitle(title).setSingleChoiceItems(texts, checkedItem, (d, which) -> {
			Msgbox.result = which;
			d.dismiss();
		}));
	}

	/** Finishes the current activity and ends the process. */
	public static void ExitApplication() {
		BA.shared.activityBA.get().activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	/** The BA of a class instance, or the process BA of a module given as its class. */
	private static BA targetBA(Object target) throws Exception {
		return target instanceof B4AClass ? ((B4AClass) target).getBA() : (BA) ((Class<?>) target).getField("processBA").get(null);
	}

	public static boolean SubExists(BA ba, Object target, String sub) throws Exception {
		return targetBA(target).subExists(sub.toLowerCase(BA.cul));
	}

	public static Object CallSubNew2(BA ba, Object target, String sub, Object argument) throws Exception {
		return targetBA(target).raiseEvent(null, sub.toLowerCase(BA.cul), argument);
	}
}
