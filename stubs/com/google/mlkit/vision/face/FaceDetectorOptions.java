// Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection is not served):
// keeps the contour mode the app asks for.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int CONTOUR_MODE_NONE = 1;
    public static final int CONTOUR_MODE_ALL = 2;

    private final int contourMode;

    private FaceDetectorOptions(int contourMode) {
        this.contourMode = contourMode;
    }

    public static class Builder {
        private int contourMode = CONTOUR_MODE_NONE;

        public Builder setContourMode(int contourMode) {
            this.contourMode = contourMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(contourMode);
        }
    }
}
