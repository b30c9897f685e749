// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A horizontal scroll view around a panel of the given width, raising eventName_ScrollChanged(position). */
public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	public void Initialize(BA ba, int width, String eventName) {
		this.ba = ba;
		HorizontalScrollView sv = new HorizontalScrollView(ba.context);
		sv.addView(new BALayout(ba.context), new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
		setObject(sv);
		final String e = eventName.toLowerCase(BA.cul);
		if (e.length() > 0)
			sv.setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(v, e + "_scrollchanged", x));
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}
}
