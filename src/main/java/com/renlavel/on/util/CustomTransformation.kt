/*
 * Rounds a bitmap's corners for Glide by painting the source through a BitmapShader, clipped to a
 * rounded-rectangle path, onto a bitmap taken from Glide's pool. The four radii are the
 * transformation's whole identity: equals, hashCode and updateDiskCacheKey all read them, so
 * images cached with one set of radii are not reused for another.
 */
package com.renlavel.on.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide transformation that rounds each corner of the bitmap with its own radius in pixels
 * (0 keeps the corner square). Used after CenterCrop, so the radii apply to the cropped image.
 */
class CustomTransformation(
    context: Context,
    private val topLeft: Int,
    private val topRight: Int,
    private val bottomLeft: Int,
    private val bottomRight: Int,
) : BitmapTransformation() {

    /**
     * outWidth and outHeight are not used; the result has the size of the input bitmap, and the
     * radii are applied at that size.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Alpha must be on so that the corners cut off by the path stay transparent instead of
        // showing the bitmap's previous pixels.
        result.setHasAlpha(true)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val tl = topLeft.toFloat()
        val tr = topRight.toFloat()
        val br = bottomRight.toFloat()
        val bl = bottomLeft.toFloat()
        val path = Path().apply {
            // The radii array takes an x and a y radius per corner, in the order top-left,
            // top-right, bottom-right, bottom-left. So for topLeft 8 and all other radii 0, the
            // array is [8,8,0,0,0,0,0,0].
            addRoundRect(
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                floatArrayOf(tl, tl, tr, tr, br, br, bl, bl),
                Path.Direction.CW
            )
        }
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is CustomTransformation &&
            other.topLeft == topLeft && other.topRight == topRight &&
            other.bottomLeft == bottomLeft && other.bottomRight == bottomRight

    /**
     * Adding a field means changing equals, this and the disk key together. With the radii 1, 0,
     * 0, 0, this gives ID.hashCode() + 31.
     */
    override fun hashCode(): Int =
        ID.hashCode() + 31 * (topLeft + 31 * (topRight + 31 * (bottomLeft + 31 * bottomRight)))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
        // The four radii go in as 16 bytes, one 4-byte int each, in a fixed order, so any change
        // to a radius changes the disk cache key.
        messageDigest.update(
            ByteBuffer.allocate(16).putInt(topLeft).putInt(topRight).putInt(bottomLeft).putInt(bottomRight).array()
        )
    }

    private companion object {
        const val ID = "com.renlavel.on.util.CustomTransformation"
    }
}
