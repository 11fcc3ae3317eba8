/*
 * Shows a CameraX preview in Compose with a round shutter. A capture runs on a single-thread
 * executor, and the rotated bitmap goes back to the main thread. It is written to a cache JPEG on
 * the IO dispatcher and uploaded as a multipart part through ShopApi with Rx. The returned image
 * URL is appended to the search render URL, the result landing opens, and the activity finishes.
 * isBusy runs from the shutter tap to the end: every failure path goes through onSearchFailed to
 * clear it, and success finishes the screen instead.
 */
package com.renlavel.on.camera.api2

import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import app.logging.Log2
import app.network.api.ShopApi
import app.theme.PretendardTheme
import app.util.AppHelpers
import app.util.ComposableUtil.clickableNoRipple
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.R
import com.renlavel.on.main.activity.BaseInjectActivity
import com.renlavel.on.mover.Mover
import com.renlavel.util.ImageUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import link.LinkType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Image search from the camera (opened from the QR/barcode scanner): the user takes a picture,
 * it is uploaded as a temporary app picture, and the search result page for that image opens.
 */
class ImageSearchCameraActivity : BaseInjectActivity() {

    @Inject
    lateinit var mainRequestService: ShopApi

    /**
     * The executor that capture callbacks run on; it is shut down in onDestroy.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Compose state, so the shutter turns grey and back when this changes.
     */
    private var isBusy by mutableStateOf(false)

    /**
     * lazy, so the controller is built on its first use in onCreate. Binding it to this lifecycle
     * opens and closes the camera with the activity.
     */
    private val cameraController by lazy {
        LifecycleCameraController(this).apply {
            setPinchToZoomEnabled(false)
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        }
    }

    private val captureCallback = object : ImageCapture.OnImageCapturedCallback() {
        override fun onCaptureSuccess(image: ImageProxy) {
            // Rotating by the capture's rotationDegrees makes the bitmap upright. The proxy is
            // closed once the bitmap is taken, which returns its buffer to CameraX.
            val bitmap = ImageUtil.GetRotatedBitmap(image.toBitmap(), image.imageInfo.rotationDegrees)
            image.close()
            // This callback runs on the executor thread. lifecycleScope moves the work to the main
            // thread and cancels it if the activity is destroyed.
            lifecycleScope.launch { uploadAndSearch(bitmap) }
        }

        override fun onError(exception: ImageCaptureException) {
            Log2.logger.e("ImageSearchCameraActivity takePicture error $exception")
            // onError also runs on the executor thread, so the state change and the error display
            // are moved to the UI thread.
            runOnUiThread { onSearchFailed() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding comes before setContent, so the PreviewView gets a controller that is already
        // bound.
        cameraController.bindToLifecycle(this)
        setContent {
            PretendardTheme {
                Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { context -> PreviewView(context).apply { controller = cameraController } }
                    )
                    TextButton(
                        modifier = Modifier.align(Alignment.TopStart).padding(8.dp),
                        onClick = { finish() }
                    ) {
                        Text(text = getString(R.string.common_002), color = Color.White)
                    }
                    // The shutter. A tap while busy does nothing only because takePicture checks
                    // isBusy; the modifier itself stays clickable.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 40.dp)
                            .size(72.dp)
                            .border(4.dp, Color.White, CircleShape)
                            .background(if (isBusy) Color.Gray else Color.White.copy(alpha = 0.3f), CircleShape)
                            .clickableNoRipple { takePicture() }
                    )
                }
            }
        }
    }

    private fun takePicture() {
        // Stops a second capture while one is being taken or uploaded.
        if (isBusy) return
        isBusy = true
        cameraController.takePicture(executor, captureCallback)
    }

    private suspend fun uploadAndSearch(bitmap: Bitmap) {
        // The same cache file is overwritten on each capture. Any write exception gives null,
        // which is handled as a failure.
        val file = withContext(Dispatchers.IO) {
            runCatching {
                File(cacheDir, "image_search.jpg").also { out ->
                    out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }
            }.getOrNull()
        }
        if (file == null) {
            onSearchFailed()
            return
        }
        // The server reads the image from the form field "uploadFile".
        val part = MultipartBody.Part.createFormData("uploadFile", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        // The subscription is kept in disposables, and its results arrive on the main thread.
        disposables.add(
            mainRequestService.uploadAppPicture(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val imageUrl = response.result?.fileFullUrl
                        // A reply with no image URL fails the same way as a network error.
                        if (imageUrl.isNullOrEmpty()) onSearchFailed() else openSearchResult(imageUrl)
                    },
                    { error ->
                        Log2.logger.e("ImageSearchCameraActivity upload error ${error.message}")
                        onSearchFailed()
                    }
                )
        )
    }

    private fun openSearchResult(imageUrl: String) {
        // The encoded image URL is appended after the formatted render URL; for example
        // "a.jpg?x=1" becomes "a.jpg%3Fx%3D1".
        val searchUrl = String.format(WebUrls.searchRenderUrl, IMAGE_SEARCH_COLLECTION_ID) +
            URLEncoder.encode(imageUrl, "UTF-8")
        Mover.openLanding(Mover.Params(this, LinkType.SEARCH_RESULT_WEBVIEW).apply {
            getUrl = searchUrl
            isImageSearch = true
        })
        // isBusy is not reset here because the activity is closing.
        finish()
    }

    private fun onSearchFailed() {
        // Lets the shutter take another picture.
        isBusy = false
        AppHelpers.showError(this)
    }

    override fun onDestroy() {
        // shutdown() lets a capture already queued finish but accepts no new ones.
        executor.shutdown()
        super.onDestroy()
    }

    private companion object {
        /** The search engine collection that the search main and result renders read. */
        const val IMAGE_SEARCH_COLLECTION_ID = "10016"
    }
}
