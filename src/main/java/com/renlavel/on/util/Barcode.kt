package com.renlavel.on.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * A CODE 128 barcode of [content] drawn black on white, [width] x [height] pixels (the bars are
 * stretched to the full width, with no quiet zone). Null when the content can't be encoded (for
 * example when it is empty) or a size is not positive.
 */
fun createBarcode(width: Int, height: Int, content: String): Bitmap? {
    if (width <= 0 || height <= 0 || content.isEmpty()) return null
    val matrix = try {
        MultiFormatWriter().encode(
            content, BarcodeFormat.CODE_128, width, height,
            mapOf(EncodeHintType.MARGIN to 0)
        )
    } catch (e: WriterException) {
        return null
    } catch (e: IllegalArgumentException) {
        return null
    }
    val pixels = IntArray(matrix.width * matrix.height)
    for (y in 0 until matrix.height) {
        val row = y * matrix.width
        for (x in 0 until matrix.width) {
            pixels[row + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
        }
    }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}
