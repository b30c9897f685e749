// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;

/** A canvas drawing on a mutable bitmap. */
public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
	public void Initialize2(Bitmap bitmap) {
		setObject(new Canvas(bitmap));
	}

	public void DrawBitmap(Bitmap bitmap, Rect source, Rect destination) {
		getObject().drawBitmap(bitmap, source, destination, null);
	}

	/** Draws the bitmap mirrored about the destination's centre. */
	public void DrawBitmapFlipped(Bitmap bitmap, Rect source, Rect destination, boolean vertically, boolean horizontally) {
		Canvas c = getObject();
		c.save();
		c.scale(horizontally ? -1 : 1, vertically ? -1 : 1, destination.exactCenterX(), destination.exactCenterY());
		c.drawBitmap(bitmap, source, destination, null);
		c.restore();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public float getWidth() {
			return getObject().getWidth();
		}

		public float getHeight() {
			return getObject().getHeight();
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}
