/*
 * Base for preload workers. It holds the preload repository and the screen size, read once at
 * construction, and offers two loaders. downloadToFile fetches a URL into a file before it
 * returns. loadResizedImage asks Coil for a screen-sized bitmap and passes it to a callback later.
 */
package com.renlavel.on.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.work.CoroutineWorker
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import coil.target.Target
import androidx.work.WorkerParameters
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import server.ServerUrlProvider
import app.preload.PreloadRepository
import app.util.DeviceUtils

abstract class PreloadDataDownloadWorker(
    private val context: Context, params: WorkerParameters
) : CoroutineWorker(context, params) {
    protected val database: PreloadRepository = PreloadRepository.getInstance(context)
    /**
     * Screen size is used both in the resize suffix of the URL and as the Coil request size.
     */
    private val width = DeviceUtils.getScreenWidth()
    private val height = DeviceUtils.getScreenHeight()

    /**
     * Runs on the IO dispatcher and returns after the callback. A non-success response is closed
     * and the callback skipped; exceptions from the call reach the caller.
     */
    protected suspend fun downloadToFile(target: File, url: String, onResourceReady: (File) -> Unit) {
        val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(ServerUrlProvider.interceptor).build()

        withContext(Dispatchers.IO) {
            if (target.exists().not()) {
                target.createNewFile()
            }

            val req = Request.Builder().url(url).build()
            val response = FirebasePerfOkHttpClient.execute(client.newCall(req))
            if (!response.isSuccessful) {
                response.close()
                return@withContext
            }

            // Closing the body stream also releases the response; the target is overwritten from
            // its start.
            response.body?.byteStream()?.use { input ->
                FileOutputStream(target).use { output ->
                    input.copyTo(output)
                }
            }

            onResourceReady(target)
        }
    }

    protected fun loadResizedImage(
        url: String, onResourceReady: (Bitmap) -> Unit
    ) {
        // For example, a url ending in a.jpg on a 1080x2340 screen becomes
        // a.jpg/dims/resize/1080x2340; an empty url stays empty, with no suffix.
        val imgUrl = if (url.isEmpty()) "" else url + "/dims/resize/${width}x$height"

        // Coil's memory and disk caches are bypassed, and hardware bitmaps are off, so the
        // callback gets a software bitmap.
        ImageRequest.Builder(context).data(imgUrl)
            .size(Size(width, height))
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .allowHardware(false)
            .target(object : Target {
                // Only a BitmapDrawable reaches the callback; other drawable types are dropped.
                override fun onSuccess(drawable: Drawable) {
                    (drawable as? BitmapDrawable)?.bitmap?.also(onResourceReady)
                }

                // A failed load calls nothing, so callers cannot tell a failure from a load still
                // in progress.
                override fun onError(drawable: Drawable?) {
                    // Nothing
                }

                override fun onStart(drawable: Drawable?) {
                    // Nothing
                }
            }).build().let {
                // enqueue returns at once; the target methods run when the load finishes.
                Coil.imageLoader(context).enqueue(it)
            }
    }
}
