// Stand-in for the Phone library of Basic-for-Android (anywheresoftware.b4a.phone), written from its callers in this project.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

/** The installed packages. */
public class PackageManagerWrapper {
	public Drawable GetApplicationIcon(String packageName) throws PackageManager.NameNotFoundException {
		return BA.applicationContext.getPackageManager().getApplicationIcon(packageName);
	}

	public String GetApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
		PackageManager pm = BA.applicationContext.getPackageManager();
		return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
	}
}
