package com.renlavel;

import android.net.Uri;

/** One picture of the device's gallery (CustomGalleryActivity): its file path, its file URI and whether it is picked. */
public class ImageItem {
	public String path;
	public Uri uri;
	public boolean selected;
}
