package transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rounds the corners of the loaded image; radii are in pixels, given
 * per corner (x and y radius of each, clockwise from the top left).
 */
class RoundedCornersTransform private constructor(private val radii: FloatArray) : BitmapTransformation() {

    /** The same radius on every corner. */
    constructor(cornerRadius: Int) : this(FloatArray(8) { cornerRadius.toFloat() })

    /** Each corner its own radius. */
    constructor(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) : this(
        floatArrayOf(
            topLeft.toFloat(), topLeft.toFloat(), topRight.toFloat(), topRight.toFloat(),
            bottomRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat(), bottomLeft.toFloat()
        )
    )

    /** Every corner an ellipse with these horizontal and vertical radii. */
    constructor(radiusX: Number, radiusY: Number) : this(
        FloatArray(8) { if (it % 2 == 0) radiusX.toFloat() else radiusY.toFloat() }
    )

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val path = Path().apply {
            addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        }
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + radii.joinToString(",")).toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is RoundedCornersTransform && other.radii.contentEquals(radii)

    override fun hashCode(): Int = ID.hashCode() * 31 + radii.contentHashCode()

    private companion object {
        const val ID = "transform.RoundedCornersTransform"
    }
}
