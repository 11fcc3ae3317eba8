/*
 * Adapts CameraX capture results: each captured image is forwarded to callbacks.onCaptureSuccess,
 * and each capture error is written to the log.
 */
package app.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import app.logging.Log2

//캡쳐
class PictureCaptureCallback(private val callbacks: CameraCaptureMainCallbacks) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(imageProxy: ImageProxy) {
        super.onCaptureSuccess(imageProxy)
        callbacks.onCaptureSuccess(imageProxy)
    }

    override fun onError(exception: ImageCaptureException) {
        super.onError(exception)
        // Errors are only logged and callbacks is not told, so the capture loop keeps requesting
        // pictures.
        Log2.logger.e("CameraCaptureActivity LifecycleCameraController onError $exception")
    }
}
