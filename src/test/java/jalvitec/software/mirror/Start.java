/*
 * Starts main on a registered front camera with Robolectric's native graphics, so the window
 * really draws. It then writes a PNG of the whole window to target/screenshot.png and prints that
 * file's absolute path.
 */
package jalvitec.software.mirror;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start (not a test: surefire's default run leaves it out): mvn test -Dtest=Start. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		MirrorApp.addCamera(true);
		main m = MirrorApp.start().get();
		View screen = m.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps full colour with
		// alpha.
		Bitmap b = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(b));
		File f = new File("target/screenshot.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(f)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Mirror RP started; screenshot: " + f);
	}
}
