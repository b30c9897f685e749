// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/** An image view; its gravity places the background image. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
	private int gravity = android.view.Gravity.FILL;

	@Override
	protected ImageView newView(Context context) {
		return new ImageView(context);
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	@Override
	public void SetBackgroundImage(Bitmap bitmap) {
		super.SetBackgroundImage(bitmap);
		((BitmapDrawable) getObject().getBackground()).setGravity(gravity);
	}
}
