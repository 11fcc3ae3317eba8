// Stand-in for CameraX's ImageAnalysis; only its Analyzer interface is used.
package androidx.camera.core;

import android.graphics.Matrix;
import android.util.Size;

/**
 * Cannot be created here; CameraX creates it through ImageAnalysis.Builder.
 */
public final class ImageAnalysis {
    public static final int COORDINATE_SYSTEM_ORIGINAL = 0;

    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);

        default Size getDefaultTargetResolution() {
            return null;
        }

        default int getTargetCoordinateSystem() {
            return COORDINATE_SYSTEM_ORIGINAL;
        }

        default void updateTransform(Matrix matrix) {
        }
    }
}
