package app.util

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.math.max
import kotlin.math.roundToInt

/** The bitmap is shrunk by this factor before blurring; the view scales it back up. */
private const val BLUR_DOWNSCALE = 4

/**
 * Shows [source] blurred in this view. [radius] is the blur radius in pixels of the source; the
 * work is done on a copy shrunk by [BLUR_DOWNSCALE] with three box-blur passes, which comes close
 * to a gaussian blur of that radius. The source is left unchanged.
 */
fun ImageView.blur(source: Bitmap, radius: Float) {
    setImageBitmap(blurBitmap(source, radius))
}

/** A blurred, shrunk copy of [source] (see [blur]). */
fun blurBitmap(source: Bitmap, radius: Float): Bitmap {
    val width = max(1, source.width / BLUR_DOWNSCALE)
    val height = max(1, source.height / BLUR_DOWNSCALE)
    val small = Bitmap.createScaledBitmap(source, width, height, true)
        .copy(Bitmap.Config.ARGB_8888, true)
    val boxRadius = max(1, (radius / BLUR_DOWNSCALE).roundToInt())
    val pixels = IntArray(width * height)
    small.getPixels(pixels, 0, width, 0, 0, width, height)
    val buffer = IntArray(pixels.size)
    repeat(3) {
        boxBlurHorizontal(pixels, buffer, width, height, boxRadius)
        boxBlurVertical(buffer, pixels, width, height, boxRadius)
    }
    small.setPixels(pixels, 0, width, 0, 0, width, height)
    return small
}

/** Averages each pixel with its [r] neighbours on either side in its row; edges repeat. */
private fun boxBlurHorizontal(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int) {
    val window = 2 * r + 1
    for (y in 0 until h) {
        val row = y * w
        var a = 0; var red = 0; var g = 0; var b = 0
        for (i in -r..r) {
            val p = src[row + i.coerceIn(0, w - 1)]
            a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
        }
        for (x in 0 until w) {
            dst[row + x] = ((a / window) shl 24) or ((red / window) shl 16) or ((g / window) shl 8) or (b / window)
            val out = src[row + (x - r).coerceIn(0, w - 1)]
            val inn = src[row + (x + r + 1).coerceIn(0, w - 1)]
            a += (inn ushr 24) - (out ushr 24)
            red += ((inn shr 16) and 0xFF) - ((out shr 16) and 0xFF)
            g += ((inn shr 8) and 0xFF) - ((out shr 8) and 0xFF)
            b += (inn and 0xFF) - (out and 0xFF)
        }
    }
}

/** Averages each pixel with its [r] neighbours above and below in its column; edges repeat. */
private fun boxBlurVertical(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int) {
    val window = 2 * r + 1
    for (x in 0 until w) {
        var a = 0; var red = 0; var g = 0; var b = 0
        for (i in -r..r) {
            val p = src[i.coerceIn(0, h - 1) * w + x]
            a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
        }
        for (y in 0 until h) {
            dst[y * w + x] = ((a / window) shl 24) or ((red / window) shl 16) or ((g / window) shl 8) or (b / window)
            val out = src[(y - r).coerceIn(0, h - 1) * w + x]
            val inn = src[(y + r + 1).coerceIn(0, h - 1) * w + x]
            a += (inn ushr 24) - (out ushr 24)
            red += ((inn shr 16) and 0xFF) - ((out shr 16) and 0xFF)
            g += ((inn shr 8) and 0xFF) - ((out shr 8) and 0xFF)
            b += (inn and 0xFF) - (out and 0xFF)
        }
    }
}
