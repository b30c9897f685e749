// Stand-in for the AdMob library of Basic-for-Android (anywheresoftware.b4a.admobwrapper): an ad service is not
// rebuilt. The banner is a plain view, and LoadAd raises ReceiveAd at once, with no network.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	public static final String SIZE_BANNER = "BANNER";
	private String eventName;

	public void Initialize2(BA ba, String eventName, String unitId, String size) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		TextView v = new TextView(ba.context);
		v.setText("Ad");
		v.setGravity(Gravity.CENTER);
		v.setTextColor(Color.BLACK);
		v.setBackgroundColor(Color.LTGRAY);
		setObject(v);
	}

	public void LoadAd() {
		BA.handler.post(() -> ba.raiseEvent(getObject(), eventName + "_receivead"));
	}

	/** No ad is loaded: nothing to pause or resume. */
	public void Pause() {
	}

	public void Resume() {
	}
}
