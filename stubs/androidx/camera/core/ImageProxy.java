// Stand-in for CameraX's ImageProxy: a camera frame that must be closed after use.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    Bitmap toBitmap();
}
