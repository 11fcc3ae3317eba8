package app.util2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.renlavel.on.GlideApp
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import offerwall.core.DrawableRes2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import image.ImageScaleType
import server.ServerUrlProvider
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

object ImageLoader {
    private var cache = ImageCache()

    /** The same object, for callers that write ImageLoader.instance. */
    val instance: ImageLoader
        get() = this

    private fun showPlaceholder(target: ImageView) {
        target.setImageResource(DrawableRes2.temp_thumb)
    }

    private fun showBitmap(target: ImageView, bitmap: Bitmap) {
        target.setImageBitmap(bitmap)
    }

    private fun showResource(target: ImageView, resId: Int) {
        target.setImageResource(resId)
    }

    fun loadImage(src: String?, target: ImageView) {
        loadImageWithPlaceholder(src, target, null)
    }

    fun loadImageWithPlaceholder(src: String?, target: ImageView, resId: Int?) {
        // The tag lets a reused ImageView ignore a late download that was started for an older
        // src.
        target.tag = src // 현재 ImageView가 로드할 src를 태그에 저장

        // src가 유효하지 않은 경우 처리
        if (src.isNullOrEmpty()) {
            // Results are posted to the main looper, so callers on any thread get the view updated
            // on the UI thread.
            Handler(Looper.getMainLooper()).post {
                showPlaceholder(target)
            }
            return
        }

        cache.get(src)?.let { bitmap ->
            Handler(Looper.getMainLooper()).post {
                showBitmap(target, bitmap)
            }
            // Returns inside the let, so a cache hit never reaches the network.
            return
        }

        target.setImageDrawable(null) // 기존 이미지 초기화
        if (resId != null) {
            Handler(Looper.getMainLooper()).post {
                showResource(target, resId) // 임시 로딩 이미지
            }
        }

        FirebasePerfOkHttpClient.enqueue(
            OkHttpClient.Builder().addInterceptor(ServerUrlProvider.interceptor).build().newCall(
                Request.Builder().url(src).build()
            ),
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Logger.log("image download onFail : " + e.message)

                    // Without resId the view stays blank after a failure.
                    if (resId != null) {
                        Handler(Looper.getMainLooper()).post {
                            showResource(target, resId) // 오류 로딩 이미지
                        }
                    }
                }

                // Runs on an OkHttp background thread, so all view updates below are posted.
                override fun onResponse(call: Call, response: Response): Unit = response.use {
                    if (!response.isSuccessful) {
                        throw IOException("Failed to download file: $response")
                    }

                    // The whole body is read into memory before decoding.
                    val inputStream = BufferedInputStream(response.body?.byteStream())

                    val outputStream = ByteArrayOutputStream()

                    val buffer = ByteArray(4096)
                    var bytesRead: Int

                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }

                    val imageBytes = outputStream.toByteArray()

                    // decodeByteArray returns null for undecodable data. Nothing is then cached or
                    // shown.
                    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                    if (bitmap != null) {
                        // The bitmap is cached even when the view has moved on, so later loads of
                        // src hit the cache.
                        cache.put(src, bitmap)

                        // 현재 태그가 src로 설정된 경우에만 설정
                        if (target.tag == src) {
                            Handler(Looper.getMainLooper()).post {
                                showBitmap(target, bitmap)
                            }
                        }
                    }
                }
            }
        )
    }

    // The app's own images (the view first) are loaded with Glide. placeholder shows while loading
    // and error on failure, a missing url counting as a failure; FILL crops the image to cover the
    // view, FIT shows it whole, and the transformations run after that.
    fun loadImage(
        view: ImageView,
        imageUrl: String?,
        scaleType: ImageScaleType = ImageScaleType.FILL,
        placeholder: Int? = null,
        error: Int? = null,
        transformations: List<Transformation<Bitmap>> = emptyList()
    ) {
        val scale: Transformation<Bitmap> = if (scaleType == ImageScaleType.FIT) FitCenter() else CenterCrop()
        var request = GlideApp.with(view)
            .load(imageUrl?.takeIf { it.isNotEmpty() })
            .transform(*(listOf(scale) + transformations).toTypedArray())
        placeholder?.let { request = request.placeholder(it) }
        error?.let { request = request.error(it) }
        request.into(view)
    }

    fun load(
        view: ImageView,
        imageUrl: String?,
        scaleType: ImageScaleType = ImageScaleType.FILL,
        placeholder: Int? = null,
        error: Int? = null,
        transformations: List<Transformation<Bitmap>> = emptyList()
    ) = loadImage(view, imageUrl, scaleType, placeholder, error, transformations)

    /**
     * A product image behind the age check. When the user may not see the product (hasAge false)
     * the cover is shown instead of the image, with the alcohol mark for alcohol and the age mark
     * otherwise. errorDrawableId stands in while loading, on failure and under the cover.
     */
    fun loadProductImage(
        view: ImageView,
        imgUrl: String?,
        errorDrawableId: Int,
        rainbowLayout: View?,
        hasAge: Boolean,
        hasAlcohol: Boolean,
        ageMark: ImageView? = null,
        alcoholMark: ImageView? = null
    ) {
        rainbowLayout?.isVisible = !hasAge
        ageMark?.isVisible = !hasAge && !hasAlcohol
        alcoholMark?.isVisible = !hasAge && hasAlcohol
        if (hasAge) {
            loadImage(view, imgUrl, placeholder = errorDrawableId, error = errorDrawableId)
        } else {
            GlideApp.with(view).clear(view)
            view.setImageResource(errorDrawableId)
        }
    }

    fun load(view: ImageView, imgUrl: String?, errorDrawableId: Int, rainbowLayout: View?, hasAge: Boolean, hasAlcohol: Boolean) =
        loadProductImage(view, imgUrl, errorDrawableId, rainbowLayout, hasAge, hasAlcohol)

    fun loadImage(view: ImageView, imageUrl: String?, errorDrawableId: Int, rRatedContainer: View?, hasAge: Boolean, isAlcohol: Boolean) =
        loadProductImage(view, imageUrl, errorDrawableId, rRatedContainer, hasAge, isAlcohol)

    /** A banner: loadImage, then overlayColor (if any) laid over it. */
    fun bannerImage(
        view: ImageView,
        imageUrl: String?,
        scaleType: ImageScaleType?,
        placeholder: Int?,
        error: Int?,
        @ColorRes overlayColor: Int?,
        transformations: List<Transformation<Bitmap>>
    ) {
        loadImage(view, imageUrl, scaleType ?: ImageScaleType.FILL, placeholder, error, transformations)
        overlayColor?.let { setOverlayColor(view, it) }
    }

    fun setImageUrl(view: ImageView, imageUrl: String?) = loadImage(view, imageUrl)

    /** An emblem is shown whole. */
    fun loadEmblem(view: ImageView, imageUrl: String?) = loadImage(view, imageUrl, ImageScaleType.FIT)

    /** Lays the colour over the image (a dim or a chip tint); the image stays visible beneath it. */
    fun setOverlayColor(view: ImageView, @ColorRes colorRes: Int) {
        view.setColorFilter(ContextCompat.getColor(view.context, colorRes), PorterDuff.Mode.SRC_ATOP)
    }

    fun setDimColor(view: ImageView, @ColorRes colorRes: Int) = setOverlayColor(view, colorRes)

    fun setColorFilter(view: ImageView, @ColorRes colorRes: Int) = setOverlayColor(view, colorRes)

    fun makeImageChip(view: ImageView, @ColorRes colorRes: Int) = setOverlayColor(view, colorRes)

    fun setBackgroundColorRes(view: View, @ColorRes colorRes: Int) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }
}
