// Stand-in for the MESShareLibrary sharing library (com.madelephantstudios.MESShareLibrary), written from its callers in this project.
package com.madelephantstudios.MESShareLibrary;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

/** Shares a file through the system's chooser. */
public class MESShareLibrary {
	public void sharebinary(BA ba, String uri, String mimeType, String chooserTitle, String text) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType(mimeType);
		send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
		send.putExtra(Intent.EXTRA_TEXT, text);
		ba.context.startActivity(Intent.createChooser(send, chooserTitle));
	}
}
