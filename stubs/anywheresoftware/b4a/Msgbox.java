// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

/** Modal dialogs: shown, then the main thread's messages are handled until the dialog is answered or dismissed. */
public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visible;
	public static int result;

	public static void dismiss(boolean onlyModal) {
		if (visible != null)
			visible.dismiss();
	}

	public static int showModal(AlertDialog.Builder builder) {
		result = DialogResponse.CANCEL;
		final AlertDialog dialog = builder.create();
		dialog.setOnDismissListener(d -> visible = null);
		visible = dialog;
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (visible == dialog) {
				Message m = (Message) next.invoke(queue);
				m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}
}
