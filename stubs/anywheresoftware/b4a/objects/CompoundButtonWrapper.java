// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ToggleButton;

public class CompoundButtonWrapper {
	/** A toggle button raising eventName_CheckedChange(checked). */
	public static class ToggleButtonWrapper extends TextViewWrapper<ToggleButton> {
		@Override
		protected ToggleButton newView(Context context) {
			return new ToggleButton(context);
		}

		@Override
		protected void events(String eventName) {
			if (eventName.length() > 0)
				getObject().setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(b, eventName + "_checkedchange", checked));
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}

		public void setTextOn(String text) {
			getObject().setTextOn(text);
			getObject().setChecked(getChecked()); // shows the new text
		}

		public void setTextOff(String text) {
			getObject().setTextOff(text);
			getObject().setChecked(getChecked());
		}
	}
}
