// Stand-in for CameraX's ImageCapture; only its in-memory capture callback is used.
package androidx.camera.core;

public final class ImageCapture {
    private ImageCapture() {
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
        }

        public void onError(ImageCaptureException exception) {
        }
    }
}
