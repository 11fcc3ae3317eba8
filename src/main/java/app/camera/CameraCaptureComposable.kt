/*
 * Shows a full-screen back-camera preview with a dimmed overlay around a central rectangle
 * outlined by a dashed line, plus a header with a back button, guide texts and a direct-input
 * button. When the preview first reports streaming, a lazily started coroutine requests a picture
 * about once a second for as long as callbacks.isReady stays true. Each result goes through
 * PictureCaptureCallback to callbacks.onCaptureSuccess. The loop stops when isReady is cleared,
 * when the back button cancels it, or when JobDisposer cancels it as the composable leaves
 * composition. While callbacks.isCapturing is true, the central rectangle is tinted.
 */
package app.camera

import android.content.res.Resources
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.logging.Log2
import app.util.AppColors
import app.util.ComposableUtil
import app.util.ComposableUtil.clickableNoRipple
import com.renlavel.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

@Composable
fun CameraCaptureMain(callbacks: CameraCaptureMainCallbacks) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // CameraX delivers capture results to PictureCaptureCallback on this single background thread.
    // It is remembered so that recompositions reuse it, and it is shut down in the second
    // DisposableEffect below.
    val executor = remember { Executors.newSingleThreadExecutor() }
    val coroutineScope = rememberCoroutineScope()
    // Collected with the lifecycle in mind, so the overlay redraws whenever isCapturing changes
    // while the screen is started.
    val isCapturing = callbacks.isCapturing.collectAsStateWithLifecycle()
    // Screen size in pixels is dp times the system density, for example 360 dp at density 3.0
    // gives 1080 px, which matches the Canvas pixel coordinates used for the overlay.
    val screenWidth = (LocalConfiguration.current.screenWidthDp * Resources.getSystem().displayMetrics.density).toInt()
    val screenHeight = (LocalConfiguration.current.screenHeightDp * Resources.getSystem().displayMetrics.density).toInt()

    // Remembered so that one controller survives recompositions; pinch zoom is turned off and the
    // back camera is selected before it is bound.
    val cameraController = remember { LifecycleCameraController(context).apply {
        setPinchToZoomEnabled(false)
        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    } }

    // 준비 상태인 동안 1초마다 촬영
    val job = remember {
        // With LAZY, nothing runs until job.start() in the preview observer, so no picture is
        // requested before frames are streaming. isReady is checked before the one-second delay,
        // so if it turns false during the delay, one more picture is still requested. takePicture
        // is switched to Main because the controller's methods are meant to be called on the main
        // thread.
        coroutineScope.launch(start = CoroutineStart.LAZY) {
            val callback = PictureCaptureCallback(callbacks)
            while (true) {
                if (!callbacks.isReady.value) break
                delay(1000)
                withContext(Dispatchers.Main) {
                    try {
                        cameraController.takePicture(executor, callback)
                    } catch (e: Throwable) {
                        // A failed takePicture call is only logged, and the loop carries on to its
                        // next iteration.
                        Log2.logger.e("CameraCaptureActivity takePicture error $e")
                    }
                }
            }
        }
    }

    val previewView = remember {
        PreviewView(context).apply {
            this.keepScreenOn = true
            // The observer removes itself on the first STREAMING state, so the capture loop is
            // started once and later stream-state changes do not affect it.
            this.previewStreamState.observe(lifecycleOwner, object : Observer<PreviewView.StreamState> {
                override fun onChanged(value: PreviewView.StreamState) {
                    if (value == PreviewView.StreamState.STREAMING) {
                        job.start()
                        previewStreamState.removeObserver(this)
                    }
                }
            })
        }
    }

    // Binding makes the camera open and close with the lifecycle owner; giving the controller to
    // previewView connects the preview stream that eventually reports STREAMING.
    cameraController.bindToLifecycle(lifecycleOwner)
    previewView.controller = cameraController

    // Keyed on Unit, so the effect is set up once; on disposal, JobDisposer cancels the capture
    // loop.
    DisposableEffect(Unit) {
        JobDisposer(job)
    }
    DisposableEffect(Unit) {
        onDispose { executor.shutdown() }
    }

    // Worked example: with screenWidth 1080 and screenHeight 2340, left is 90, width is 900,
    // height is 900 × 0.6353 = 571.77 and top is (2340 − 571.77) / 2 = 884.1; at density 3,
    // innerLineOffset is 15 px.
    val left = screenWidth / 12
    val width = screenWidth - (left * 2)
    val height = width * 0.6353f
    val top = (screenHeight - height) / 2
    val innerLineOffset = (5 * Resources.getSystem().displayMetrics.density).toInt()

    // Dashes are 20 px drawn and 10 px skipped, starting 1 px into the pattern.
    val dashEffect = PathEffect.dashPathEffect(floatArrayOf(20f, 10f), 1f)

    val strokeStyle = Stroke(
        width = 7f,
        cap = StrokeCap.Butt,
        join = StrokeJoin.Miter,
        pathEffect = dashEffect
    )

    Box(Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart) {

        //프리뷰
        AndroidView(
            factory = { previewView },
            modifier = Modifier.fillMaxSize(),
        )

        //오버레이
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            val outside = Path().apply {
                val outRect = Rect(left.toFloat(), top, (left + width).toFloat(), top + height)
                addRect(outRect)
            }

            // Difference clips out the rectangle, so the translucent dim covers everything except
            // the cut-out.
            clipPath(path = outside, clipOp = ClipOp.Difference) {
                drawRect(color = AppColors.paletteColor10.copy(alpha = 0.8f))
            }

            // The rectangle is shrunk by innerLineOffset on every side, so the 7 px dashed border
            // sits inside the cut-out edge.
            val insetRect = Rect((left+innerLineOffset).toFloat(), top + innerLineOffset, (left + width - innerLineOffset).toFloat(), top + height - innerLineOffset)
            val inner = Path().apply {
                addRect(insetRect)
            }
            drawPath(path = inner, color = AppColors.paletteColor78, style = strokeStyle)

            // Intersect confines the tint to the cut-out; reading isCapturing.value here makes the
            // Canvas redraw when it changes.
            if (isCapturing.value) {
                clipPath(path = outside, clipOp = ClipOp.Intersect) {
                    drawRect(color = AppColors.paletteColor89.copy(alpha = 0.7f))
                }
            }
        }

        //앱바
        Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Box(modifier = Modifier
                .background(AppColors.paletteColor69)
                .fillMaxWidth()
                .padding(top = 28.dp, bottom = 18.dp)
                .height(26.dp),
                contentAlignment = Alignment.TopStart) {
                Image(
                    painter = painterResource(id = R.drawable.header_icon_back_black),
                    contentDescription = stringResource(id = R.string.tts_history_back),
                    modifier = Modifier.align(Alignment.CenterStart).clickableNoRipple {
                        // isReady is cleared first so the loop would exit at its next check,
                        // cancel stops it at its current delay, and only then is onBack called.
                        callbacks.isReady.value = false
                        job.cancel()
                        callbacks.onBack()
                    })

                // Centred in the same box as the back icon, which is aligned to the start.
                ComposableUtil.ExcludeFontPaddingText(
                    text = stringResource(id = R.string.ocr_register_card_payment),
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.paletteColor10,
                    fontSize = ComposableUtil.dpToSp(20))
            }

            Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(AppColors.paletteColor58))

            Text(
                text = stringResource(id = R.string.ocr_register_card_payment_guide),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 40.dp),
                color = AppColors.paletteColor69,
                fontSize = ComposableUtil.dpToSp(14))
        }

        //직접입력
        Box(modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 150.dp)
            .size(140.dp, 40.dp)
            .border(1.dp, AppColors.paletteColor56, RoundedCornerShape(20.dp))
            .clickableNoRipple {
                // Calls onCardInfoInput only; it does not touch isReady or the capture job.
                callbacks.onCardInfoInput()
            },
            contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(id = R.string.ocr_register_card_payment_direct),
                color = AppColors.paletteColor69,
                fontSize = ComposableUtil.dpToSp(13))
        }


        //하단 가이드
        Text(
            text = stringResource(id = R.string.ocr_register_card_payment_desc),
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 210.dp),
            color = AppColors.paletteColor40,
            fontSize = ComposableUtil.dpToSp(13))
    }
}
