/*
 * Portrait barcode scanner that shows the camera preview and decodes frames with the ZBar
 * ImageScanner. Each preview frame is wrapped as a grayscale "Y800" image and scanned. On a hit
 * the preview stops and the decoded text goes back to the caller as "scan_result" with RESULT_OK.
 * Autofocus runs as a loop: each focus callback posts a new focus request one second later while
 * scanning is true. The camera is released in onPause and reopened with a fresh preview view in
 * onResume.
 */
package com.renlavel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class QRreaderActivity extends Activity {

	 private Camera camera;
	 private CameraPreview cameraPreview;
	 private Handler handler;
	 private boolean scanned = false;
	 /**
	  * Gates the autofocus loop. It is cleared on release and on a successful scan, and set again
	  * when onResume reopens the camera.
	  */
	 private boolean scanning = true;
	 private Runnable autoFocusRunnable = new Runnable() {
		public void run() {
			if (scanning) {
				camera.autoFocus(autoFocusCallback);
			}
		}
	};

	@SuppressWarnings("unused")
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		handler = new Handler();

		camera = openCamera();
		scanner = new ImageScanner();
		// Density 3 on both axes makes the scanner look at every third line in each direction;
		// symbol type 0 applies the setting to all symbol types.
		scanner.setConfig(0, Config.X_DENSITY, 3);
		scanner.setConfig(0, Config.Y_DENSITY, 3);
		cameraPreview = new CameraPreview(this, camera, previewCallback, autoFocusCallback);
		FrameLayout preview = (FrameLayout) findViewById(R.id.cameraPreview);
		preview.addView(cameraPreview);

		RelativeLayout overlayLayout  = (RelativeLayout) findViewById(R.id.overlay_layout);
        overlayLayout.bringToFront();
        
	}

	 @Override
	 public void onPause() {
		super.onPause();
		releaseCamera();
	}

	 @Override
	 public void onResume() {
		super.onResume();
		// Rebuilds only when onPause has released the camera and onCreate has already made a
		// preview. The old preview view is swapped for one bound to the new camera, and the
		// overlay is raised above it again.
		if (camera == null && cameraPreview != null) {
			camera = openCamera();
			if (camera == null) return;
			scanning = true;
			FrameLayout preview = (FrameLayout) findViewById(R.id.cameraPreview);
			preview.removeView(cameraPreview);
			cameraPreview = new CameraPreview(this, camera, previewCallback, autoFocusCallback);
			preview.addView(cameraPreview);
			findViewById(R.id.overlay_layout).bringToFront();
		}
	}

	 @Override
	 public void onBackPressed() {
		 super.onBackPressed();
		 setResult(RESULT_CANCELED);
		 finish();
	 }

	/**
	 * Returns null instead of throwing when the camera cannot be opened, e.g. when another app
	 * holds it.
	 */
	public static Camera openCamera() {
		Camera c = null;
		try {
			c = Camera.open();
		} catch (Exception e) {
		}
		return c;
	}

	private void releaseCamera() {
		if (camera != null) {
			scanning = false;
			// Clearing the preview callback before release stops further frames from reaching the
			// scanner.
			camera.setPreviewCallback(null);
			camera.release();
			camera = null;
		}
	}

	ImageScanner scanner;

	Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

		@SuppressWarnings("unused")
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			Camera.Parameters parameters = camera.getParameters();
			Camera.Size size = parameters.getPreviewSize();
			Image barcode = null;
			try {
			barcode = new Image(size.width, size.height, "Y800");
			barcode.setData(data);
			} catch (Exception err) {
				err.printStackTrace();
			}
			// scanImage returns the number of symbols found, so zero means waiting for the next
			// frame.
			int result = scanner.scanImage(barcode);
			if (result != 0) {
				scanning = false;
				QRreaderActivity.this.camera.setPreviewCallback(null);
				QRreaderActivity.this.camera.stopPreview();
				SymbolSet syms = scanner.getResults();
				// finish is called for each symbol, but each setResult replaces the one before, so
				// with several symbols the caller gets the last one's data.
				for (Symbol sym : syms) {
					Intent back = new Intent();
					back.putExtra("scan_result", sym.getData());
					setResult(RESULT_OK, back);
					scanned = true;
					finish();
				}
			}
		}
	};

	Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
			// Waits 1000 ms between focus attempts; the runnable checks scanning, so the loop ends
			// once a scan succeeds or the camera is released.
			handler.postDelayed(autoFocusRunnable, 1000);
		}
	};

	static {
		 // Loads the native iconv library when the class is first used, before any scanner is
		 // created.
		 System.loadLibrary("iconv");
	 }
}
