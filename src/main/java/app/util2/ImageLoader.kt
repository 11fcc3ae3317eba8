package app.util2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import offerwall.core.DrawableRes2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import server.ServerUrlProvider
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

object ImageLoader {
    private var cache = ImageCache()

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
                override fun onResponse(call: Call, response: Response) {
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
}
