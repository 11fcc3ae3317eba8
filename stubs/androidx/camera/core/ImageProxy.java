// Stand-in for CameraX's ImageProxy: a camera frame that must be closed after use.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    Bitmap toBitmap();

    /** The frame's info; a frame that says nothing else is upright (rotation 0). */
    default ImageInfo getImageInfo() {
        return () -> 0;
    }
}
