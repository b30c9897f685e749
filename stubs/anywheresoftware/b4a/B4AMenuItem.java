// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a;

import android.graphics.drawable.BitmapDrawable;

/** A menu item an activity module adds; its click raises eventName_Click. */
public class B4AMenuItem {
	public String title;
	public BitmapDrawable drawable;
	public String eventName;
	public boolean addToBar;
}
