/*
 * The surface callbacks drive the camera. Creation binds the holder. Each size or format change
 * stops the preview and starts it again turned 90 degrees, with the frame and focus callbacks.
 * Errors are logged, and surface teardown leaves the camera as it is.
 */
package com.renlavel;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Surface that shows the camera's preview, hands each frame to the preview callback and starts
 * auto focus once the preview runs (QRreaderActivity).
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

	private final Camera camera;
	private final Camera.PreviewCallback previewCallback;
	private final Camera.AutoFocusCallback autoFocusCallback;

	public CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCallback,
			Camera.AutoFocusCallback autoFocusCallback) {
		super(context);
		this.camera = camera;
		this.previewCallback = previewCallback;
		this.autoFocusCallback = autoFocusCallback;
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// With no camera the view stays a blank surface.
		if (camera == null) return;
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			Log.d("CameraPreview", "Error setting camera preview: " + e.getMessage());
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (camera == null || holder.getSurface() == null) return;
		try {
			// The preview is stopped before the orientation and display are set again. The
			// exception from a preview not yet running is ignored.
			camera.stopPreview();
		} catch (Exception ignored) {
			// the preview was not running
		}
		try {
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.setPreviewCallback(previewCallback);
			camera.startPreview();
			// Auto focus is asked for once per surface change, after startPreview, since
			// Camera.autoFocus needs a running preview.
			camera.autoFocus(autoFocusCallback);
		} catch (Exception e) {
			Log.d("CameraPreview", "Error starting camera preview: " + e.getMessage());
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
