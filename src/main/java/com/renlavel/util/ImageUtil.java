package com.renlavel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** Image helpers of the gallery, image popup and image search screens. */
public final class ImageUtil {

	private ImageUtil() {
	}

	/** Rotation in degrees (0, 90, 180, 270) that the file's EXIF orientation asks for. */
	public static int GetExifOrientation(String filepath) {
		try {
			return toDegrees(new ExifInterface(filepath).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1));
		} catch (IOException e) {
			Log.e("ImageUtil", "cannot read exif", e);
			return 0;
		}
	}

	/** The bitmap turned by the given degrees; the same bitmap when there is nothing to turn. */
	public static Bitmap GetRotatedBitmap(Bitmap bitmap, int degrees) {
		if (degrees == 0 || bitmap == null) return bitmap;
		Matrix m = new Matrix();
		m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
		try {
			Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
			if (rotated != bitmap) bitmap.recycle();
			return rotated;
		} catch (OutOfMemoryError e) {
			return bitmap;
		}
	}

	/** Rotation in degrees that the EXIF orientation of the image at uri asks for. */
	public static int getImageRotation(Uri uri, Context context) {
		InputStream in = null;
		try {
			in = context.getContentResolver().openInputStream(uri);
			if (in == null) return 0;
			return toDegrees(new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1));
		} catch (IOException e) {
			return 0;
		} finally {
			close(in);
		}
	}

	/**
	 * The image at uri decoded to fit within maxWidth x maxHeight (power-of-two sampling) and
	 * turned by rotation degrees; null when it can't be read.
	 */
	public static Bitmap getScaleImageBitmap(Uri uri, Context context, int maxWidth, int maxHeight, int rotation) {
		InputStream in = null;
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, bounds);
			close(in);

			int sample = 1;
			while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
				sample *= 2;
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			in = context.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			return GetRotatedBitmap(bitmap, rotation);
		} catch (IOException e) {
			Log.e("ImageUtil", "cannot read " + uri, e);
			return null;
		} finally {
			close(in);
		}
	}

	public static int getScreenWidthInPixels(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/** Frees the bitmap an ImageView shows and clears the view. */
	public static void recycleBitmap(ImageView imageView) {
		if (imageView == null) return;
		Drawable drawable = imageView.getDrawable();
		imageView.setImageDrawable(null);
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
		}
	}

	private static int toDegrees(int orientation) {
		switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
		}
	}

	private static void close(InputStream in) {
		if (in == null) return;
		try {
			in.close();
		} catch (IOException ignored) {
			// nothing to do
		}
	}
}
