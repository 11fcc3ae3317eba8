/*
 * Connects CameraX image analysis to the makeup screen: each frame CameraX hands to analyze goes,
 * with the stored activity, to that activity's static frame handler. analyze does not close the
 * image itself; the handler receives it as is. The resolution, coordinate-system and transform
 * hooks just call the interface defaults, so they behave as if not overridden.
 */
package app.camera2;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.renlavel.on.product.activity.AiMakeupActivity;

public final class AiMakeupAnalyzer implements ImageAnalysis.Analyzer {

    /**
     * Activity whose frame handler gets every analyzed frame; set once in the constructor.
     */
    public final AiMakeupActivity activity;

    public AiMakeupAnalyzer(AiMakeupActivity aiMakeupActivity) {
        this.activity = aiMakeupActivity;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy image) {
        AiMakeupActivity.analyzeFrame(this.activity, image);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public Size getDefaultTargetResolution() {
        return ImageAnalysis.Analyzer.super.getDefaultTargetResolution();
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public int getTargetCoordinateSystem() {
        return ImageAnalysis.Analyzer.super.getTargetCoordinateSystem();
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public void updateTransform(Matrix matrix) {
        ImageAnalysis.Analyzer.super.updateTransform(matrix);
    }
}
