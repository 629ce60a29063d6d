package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.andengine.entity.Entity;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for AndEngine's ScreenCapture. With no renderer to read back, a capture writes a plain
 * white PNG of the asked size to the path and then reports it, or reports the failure to write it.
 */
public class ScreenCapture extends Entity {

	public void capture(final int pCaptureWidth, final int pCaptureHeight, final String pFilePath, final IScreenCaptureCallback pScreenCaptureCallback) {
		final Bitmap bitmap = Bitmap.createBitmap(pCaptureWidth, pCaptureHeight, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		try (FileOutputStream out = new FileOutputStream(pFilePath)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (final IOException e) {
			pScreenCaptureCallback.onScreenCaptureFailed(pFilePath, e);
			return;
		} finally {
			bitmap.recycle();
		}
		pScreenCaptureCallback.onScreenCaptured(pFilePath);
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
