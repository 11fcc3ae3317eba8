package app.util2

import android.graphics.Bitmap
import android.util.LruCache

/**
 * ImageLoader's memory cache of decoded images by url. It holds up to an eighth of the heap; once
 * full, the least recently used images go first.
 */
class ImageCache(maxBytes: Int = (Runtime.getRuntime().maxMemory() / 8).toInt()) {
    private val cache = object : LruCache<String, Bitmap>(maxBytes) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    fun get(key: String): Bitmap? = cache.get(key)

    fun put(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }
}
