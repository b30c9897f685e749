// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a;

/** An activity module: the runtime hands it the menu items its code adds. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
