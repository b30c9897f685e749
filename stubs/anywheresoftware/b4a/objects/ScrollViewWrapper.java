// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A vertical scroll view around a panel of the given height, raising eventName_ScrollChanged(position). */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize2(BA ba, int height, String eventName) {
		this.ba = ba;
		ScrollView sv = new ScrollView(ba.context);
		sv.addView(new BALayout(ba.context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		setObject(sv);
		final String e = eventName.toLowerCase(BA.cul);
		if (e.length() > 0)
			sv.setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(v, e + "_scrollchanged", y));
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}
}
