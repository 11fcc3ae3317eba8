/*
 * Groups the camera capture screen's three callbacks with two mutable flows, which start as not
 * capturing and ready.
 */
package app.camera

import androidx.camera.core.ImageProxy
import kotlinx.coroutines.flow.MutableStateFlow

data class CameraCaptureMainCallbacks(
    val onCaptureSuccess: (ImageProxy) -> Unit,
    val onBack: () -> Unit,
    val onCardInfoInput: () -> Unit
) {
    val isCapturing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isReady: MutableStateFlow<Boolean> = MutableStateFlow(true)
}
