/*
 * Two modes share one chosen colour. In camera mode the CameraX controller sends frames through
 * AiMakeupAnalyzer to analyze, which finds faces with ML Kit and hands lip contours to lipOverlay.
 * In photo mode originalBitmap holds the picture on screen; its faces are found once, and the lips
 * are painted on a copy. A non-null originalBitmap is the mode switch that analyze, drawLipOverlay
 * and refreshMakeup all test. The companion's functions reach private members for callers that
 * only hold the activity, and each asynchronous result passes isAlive before it touches views.
 */
package com.renlavel.on.product.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera2.AiMakeupAnalyzer
import app.link.LipRenderer
import app.list.parseColorOr
import app.logging.Log2
import app.mover.web.AiMakeupAction
import app.permission.PermissionHelper
import app.product.option.ColorOptionAdapter
import app.ui.binding.MakeupActivityBinding
import app.util2.ImageLoader
import com.bumptech.glide.Glide
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.renlavel.on.main.activity.BaseActivity
import com.renlavel.on.product.data.AiMakeupColorOption
import com.renlavel.on.product.data.AiMakeupInfo
import com.renlavel.on.product.util.LipContour
import com.renlavel.util.ImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * AI 메이크업: tries the product's lip colours on the user's face, live over the camera preview or
 * on a photo (taken, or picked from the gallery when the camera is not allowed).
 */
class AiMakeupActivity : BaseActivity() {

    /**
     * Set in onCreate; drawLipstickSuspend in the companion writes to it from outside the
     * instance.
     */
    lateinit var binding: MakeupActivityBinding

    private var aiMakeupInfo: AiMakeupInfo? = null
    private var colorOptionAdapter: ColorOptionAdapter? = null
    private var selectedColorOption: AiMakeupColorOption? = null

    /** 0 opaque .. 1 clear, as LipRenderer.toAlpha reads it. */
    private var transparency: Float = DEFAULT_TRANSPARENCY

    /** Fill the whole mouth instead of the two lips. */
    var isFullFace: Boolean = false

    /**
     * Picks the camera selector, and is passed to the overlay with every style and contour update.
     */
    private var isFrontCamera: Boolean = true
    /**
     * The faces found on the current photo; empty means none were found yet, so refreshMakeup runs
     * detection again.
     */
    private var faces: List<Face> = emptyList()

    /** The photo on screen; null in camera mode. */
    private var originalBitmap: Bitmap? = null

    /**
     * Created on the first startCamera and reused after that, so a camera switch only changes its
     * selector.
     */
    private var cameraController: LifecycleCameraController? = null
    /**
     * One thread, so frames are read one after another; it is shut down in onDestroy.
     */
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Frames that arrive while one is still in the detector are dropped. */
    private val isAnalyzing = AtomicBoolean(false)

    /**
     * CONTOUR_MODE_ALL is what yields the lip contours; the same detector serves frames and photos
     * and is closed in onDestroy.
     */
    private val faceDetector: FaceDetector by lazy {
        FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                .build()
        )
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    private val imagePickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> onImagePicked(uri) }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = MakeupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no extra, the names stay empty and there are no chips.
        aiMakeupInfo = intent.getParcelableExtra(AiMakeupAction.EXTRA_AI_MAKEUP_INFO)

        setupProductInfo()
        setupColorChips()
        setupButtons()

        // No callback at start; the permission result alone decides between the camera and the
        // gallery.
        requestCameraPermission(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
        faceDetector.close()
    }

    private fun setupProductInfo() {
        val info = aiMakeupInfo
        binding.brandName.text = info?.brandName.orEmpty()
        binding.productName.text = info?.productName.orEmpty()
        info?.productImageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            ImageLoader.`load`(binding.productImage, url)
        }
    }

    private fun setupColorChips() {
        // Without info the list is empty, so nothing is preselected and the make-up stays cleared.
        val options: List<AiMakeupColorOption> = aiMakeupInfo?.colorOptions.orEmpty()
        val adapter = ColorOptionAdapter(options) { option -> onColorSelected(option) }
        colorOptionAdapter = adapter
        binding.colorChipList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.colorChipList.adapter = adapter

        // Options that come with only a chip image get their colour code from that image first.
        lifecycleScope.launch {
            // The launch waits here until the chips' colour codes are filled, then redraws only if
            // the activity is still alive.
            ColorCodeFetchCoroutine(options, this@AiMakeupActivity)
            if (!isAlive(this@AiMakeupActivity)) return@launch
            adapter.notifyDataSetChanged()
            // The first option with a code is preselected; when none has one, null clears the
            // make-up.
            onColorSelected(options.firstOrNull { !it.colorCode.isNullOrEmpty() })
        }
    }

    private fun setupButtons() {
        binding.closeButton.setOnClickListener { finish() }
        binding.imageButton.setOnClickListener { launchImagePickerFor(this) }
        binding.cameraButton.setOnClickListener {
            // The same button returns to the camera in photo mode and takes a picture in camera
            // mode.
            if (originalBitmap != null) {
                // From a photo back to the live camera.
                requestCameraPermission { showPreviewMode() }
            } else {
                takePicture()
            }
        }
        binding.cameraSwitchButton.setOnClickListener {
            // The old outlines belong to the other camera's frames, so they are cleared before the
            // controller is rebound.
            isFrontCamera = !isFrontCamera
            binding.lipOverlay.clearContours()
            startCamera()
        }
        binding.lipSwitchButton.setOnClickListener {
            isFullFace = !isFullFace
            refreshMakeup()
        }
    }

    /** Camera permission first; on grant the callback runs and the camera starts, on denial the gallery opens. */
    private fun requestCameraPermission(callback: (() -> Unit)?) {
        PermissionHelper.requestCameraPermission(PermissionResultListener(CallbackRefreshAction(callback, this), this))
    }

    private fun onColorSelected(option: AiMakeupColorOption?) {
        selectedColorOption = option
        // The adapter matches the chip by its colour code, so null selects none.
        colorOptionAdapter?.selectColor(option?.colorCode)
        refreshMakeup()
    }

    /** The selected colour, or null when no chip (with a usable code) is selected. */
    private fun selectedColorInt(): Int? =
        selectedColorOption?.colorCode?.parseColorOr(Color.TRANSPARENT)?.takeIf { it != Color.TRANSPARENT }

    /** Redraws the make-up after a change of colour or lip mode, on the photo or over the preview. */
    private fun refreshMakeup() {
        // Photo mode with a colour and no faces: detect. Photo mode without a colour, or without
        // faces: the bare photo. Photo mode with both: paint. Camera mode: clear the overlay, or
        // restyle it when a colour is chosen.
        val colorInt = selectedColorInt()
        val bitmap = originalBitmap
        if (bitmap != null) {
            // Reached when the photo arrived before any colour was chosen, so detection was
            // skipped for it.
            if (colorInt != null && faces.isEmpty()) {
                // The photo came while no colour was selected, so its faces were not looked for yet.
                processStillImage(bitmap)
            } else if (colorInt == null || faces.isEmpty()) {
                binding.selectedImage.setImageBitmap(bitmap)
            } else {
                // The list is captured so that a later photo cannot swap the faces under the
                // drawing.
                val currentFaces = faces
                lifecycleScope.launch { drawLipstickSuspend(this@AiMakeupActivity, bitmap, currentFaces, colorInt, transparency) }
            }
        } else if (colorInt == null) {
            binding.lipOverlay.clearContours()
        } else {
            // Only the style changes; new outlines come with the next analysed frame.
            binding.lipOverlay.updateStyle(colorInt, transparency, isFrontCamera, isFullFace)
        }
    }

    private fun startCamera() {
        val controller = cameraController ?: LifecycleCameraController(this).also { cameraController = it }
        controller.cameraSelector = if (isFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        // A fresh analyzer is set on each start, against the same single-thread executor.
        controller.setImageAnalysisAnalyzer(analysisExecutor, AiMakeupAnalyzer(this))
        // The camera now opens and closes with the activity's lifecycle.
        controller.bindToLifecycle(this)
        binding.cameraPreview.controller = controller
    }

    private fun takePicture() {
        // Before startCamera has run there is no controller, and the tap does nothing.
        val controller = cameraController ?: return
        controller.takePicture(ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val bitmap = try {
                    // The frame is turned upright by its rotationDegrees; the finally closes the
                    // proxy even when conversion throws.
                    ImageUtil.GetRotatedBitmap(image.toBitmap(), image.imageInfo.rotationDegrees)
                } finally {
                    image.close()
                }
                processStillImage(bitmap)
            }

            override fun onError(exception: ImageCaptureException) {
                Log2.`logError`(tag, "Failed to take a picture: ${exception.message}")
                // The retry runs in a coroutine so it can check whether the activity is still
                // active.
                lifecycleScope.launch { RetryIfActiveCoroutine(this@AiMakeupActivity) }
            }
        })
    }

    private fun onImagePicked(uri: Uri?) {
        // Null when the picker is cancelled.
        uri ?: return
        lifecycleScope.launch {
            // Decoding runs on IO, and any exception becomes null, which takes the failure branch.
            val bitmap = withContext(Dispatchers.IO) { runCatching { decodeSampledBitmap(uri) }.getOrNull() }
            if (bitmap == null) {
                Log2.`logError`(tag, "Failed to decode the picked image: $uri")
                ProcessIfActiveCoroutine(this@AiMakeupActivity)
            } else {
                processStillImage(bitmap)
            }
        }
    }

    /** Decodes the image at uri, halved until its longer side is at most MAX_IMAGE_SIDE, and turned upright as its EXIF orientation asks. */
    private fun decodeSampledBitmap(uri: Uri): Bitmap? {
        // The first pass reads only the dimensions, with no pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        // The loop doubles while one more halving would still leave at least MAX_IMAGE_SIDE. A
        // 4000x3000 image: 4000/2=2000≥1280 gives 2, then 4000/4=1000<1280 stops, for a 2000x1500
        // decode. Unreadable bounds of -1 keep 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_IMAGE_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // The first stream has been read to its end, so the URI is opened again.
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        return ImageUtil.GetRotatedBitmap(bitmap, ImageUtil.getImageRotation(uri, this))
    }

    /** Shows the photo and, with a colour selected, looks for faces on it to paint the lips. */
    private fun processStillImage(bitmap: Bitmap) {
        // Callers include camera and coroutine callbacks that may finish after the activity does.
        if (!isAlive(this)) return
        originalBitmap = bitmap
        // The old photo's faces must not be painted on the new one.
        faces = emptyList()
        binding.lipOverlay.clearContours()
        binding.lipOverlay.visibility = View.GONE
        binding.cameraPreview.visibility = View.GONE
        binding.selectedImage.visibility = View.VISIBLE
        binding.selectedImage.setImageBitmap(bitmap)

        // Without a colour there is no detection; refreshMakeup starts it when a colour is picked
        // later.
        val colorInt = selectedColorInt() ?: return
        // Rotation is 0 because the bitmap is already upright.
        faceDetector.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { detected ->
                lifecycleScope.launch { FaceDetectionCoroutine(this@AiMakeupActivity, detected, bitmap, colorInt, transparency) }
            }
            .addOnFailureListener { e ->
                Log2.`logError`(tag, "Face detection failed: ${e.message}")
                // The same retry as a failed capture.
                lifecycleScope.launch { RetryIfActiveCoroutine(this@AiMakeupActivity) }
            }
    }

    /** Back to the live camera, the photo and its faces dropped. */
    private fun showPreviewMode() {
        // Clearing the photo is what lets analyze and drawLipOverlay work again.
        originalBitmap = null
        faces = emptyList()
        binding.selectedImage.setImageDrawable(null)
        binding.selectedImage.visibility = View.GONE
        binding.cameraPreview.visibility = View.VISIBLE
        binding.lipOverlay.clearContours()
        binding.lipOverlay.visibility = View.VISIBLE
    }

    /** One camera frame: find the faces and hand their lip outlines to the overlay. Always closes the frame. */
    private fun analyze(image: ImageProxy) {
        // A frame is dropped when there is no live activity, in photo mode, with no colour, or
        // when compareAndSet finds a frame already in the detector.
        if (!isAlive(this) || originalBitmap != null || selectedColorInt() == null || !isAnalyzing.compareAndSet(false, true)) {
            image.close()
            return
        }
        // Read before the proxy is closed below.
        val rotation = image.imageInfo.rotationDegrees
        val bitmap = try {
            image.toBitmap()
        } catch (e: Exception) {
            // No detector listener will run on this path, so the flag has to be released here.
            isAnalyzing.set(false)
            Log2.`logError`(tag, "Failed to read a camera frame: ${e.message}")
            return
        } finally {
            // The proxy is released once its bitmap is copied, before detection starts.
            image.close()
        }
        // The complete listener releases the flag after success and failure alike.
        faceDetector.process(InputImage.fromBitmap(bitmap, rotation))
            .addOnSuccessListener { detected ->
                val contours: List<LipContour> = detected.mapNotNull { LipRenderer.`buildLipContour`(it, bitmap.width, bitmap.height, rotation) }
                // mapNotNull drops faces with no buildable outline; an empty list clears the
                // overlay.
                lifecycleScope.launch { ResultNotifyCoroutine(this@AiMakeupActivity, ContourUpdateCallback(this@AiMakeupActivity), contours) }
            }
            .addOnCompleteListener { isAnalyzing.set(false) }
    }

    private fun drawLipOverlay(contours: List<LipContour>) {
        val colorInt = selectedColorInt()
        // The state is checked again because the colour or mode may have changed during detection.
        if (contours.isEmpty() || colorInt == null || originalBitmap != null) {
            binding.lipOverlay.clearContours()
        } else {
            binding.lipOverlay.setContours(contours, colorInt, transparency, isFrontCamera, isFullFace)
        }
    }

    companion object {
        const val tag = "AiMakeupActivity"

        /**
         * Matches the comment on transparency: 0.5 is half opaque.
         */
        private const val DEFAULT_TRANSPARENCY = 0.5f
        private const val MAX_IMAGE_SIDE = 1280

        /** Chip images are scaled to this size before their colour is averaged. */
        private const val COLOR_SAMPLE_SIZE = 48

        /**
         * Shown by restorePreviewFor.
         */
        private const val NO_FACE_MESSAGE = "얼굴을 인식하지 못했어요. 얼굴이 잘 보이는 사진으로 다시 시도해 주세요."

        /**
         * Every asynchronous path checks this before touching views.
         */
        fun isAlive(activity: AiMakeupActivity): Boolean = !activity.isFinishing && !activity.isDestroyed

        fun launchImagePickerFor(activity: AiMakeupActivity) {
            activity.imagePickerLauncher.launch("image/*")
        }

        fun startCameraFor(activity: AiMakeupActivity) {
            activity.startCamera()
        }

        /** No face (or no drawing) on the photo: say so and go back to the live camera. */
        fun restorePreviewFor(activity: AiMakeupActivity) {
            activity.showPreviewMode()
            Toast.makeText(activity, NO_FACE_MESSAGE, Toast.LENGTH_SHORT).show()
        }

        fun setFaces(activity: AiMakeupActivity, faces: List<Face>) {
            activity.faces = faces
        }

        fun drawLipOverlayFor(activity: AiMakeupActivity, contours: List<LipContour>) {
            activity.drawLipOverlay(contours)
        }

        @JvmStatic
        fun analyzeFrame(activity: AiMakeupActivity, image: ImageProxy) {
            activity.analyze(image)
        }

        /** Paints the lips of faces on a copy of the photo and shows it. */
        suspend fun drawLipstickSuspend(activity: AiMakeupActivity, originalBitmap: Bitmap, faces: List<Face>, colorInt: Int, transparency: Float) {
            // Painting runs on the Default dispatcher, off the main thread.
            val result = withContext(Dispatchers.Default) {
                LipContourDrawCoroutine(transparency, originalBitmap, faces, colorInt, activity)
            }
            // The identity check drops the result when another photo, or camera mode, has replaced
            // this one.
            if (isAlive(activity) && activity.originalBitmap === originalBitmap) {
                activity.binding.selectedImage.setImageBitmap(result)
            }
        }

        /**
         * The average colour of the opaque pixels of the chip image at url, as the colour and its
         * "#RRGGBB" code; null when the image has no opaque pixel.
         */
        suspend fun extractColorFromUrl(activity: AiMakeupActivity, url: String): Pair<Int, String>? =
            withContext(Dispatchers.IO) {
                // A blocking Glide load, fine on IO, scaled to 48x48 so that few pixels are
                // averaged.
                val bitmap: Bitmap = Glide.with(activity.applicationContext).asBitmap().load(url)
                    .submit(COLOR_SAMPLE_SIZE, COLOR_SAMPLE_SIZE).get()
                var red = 0L
                var green = 0L
                var blue = 0L
                var count = 0L
                for (y in 0 until bitmap.height) {
                    for (x in 0 until bitmap.width) {
                        val pixel = bitmap.getPixel(x, y)
                        // Mostly transparent pixels, with alpha below 128, are skipped so they do
                        // not pull the average.
                        if (Color.alpha(pixel) < 128) continue
                        red += Color.red(pixel)
                        green += Color.green(pixel)
                        blue += Color.blue(pixel)
                        count++
                    }
                }
                if (count == 0L) {
                    null
                } else {
                    // The averages are integer division; pixels (255,0,0) and (0,0,255) give
                    // (127,0,127).
                    val colorInt = Color.rgb((red / count).toInt(), (green / count).toInt(), (blue / count).toInt())
                    // The mask drops alpha, so (127,0,127) becomes "#7F007F".
                    colorInt to String.format("#%06X", 0xFFFFFF and colorInt)
                }
            }
    }
}
