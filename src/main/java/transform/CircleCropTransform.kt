/*
 * Glide's own circle crop does the pixel work. This class adds only an identity: the disk cache
 * key, equals and hashCode all rest on the one fixed ID, so any two instances count as the same
 * transformation.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation that crops the loaded image to the largest centred circle (brand logos,
 * category icons).
 */
class CircleCropTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
    }

    /**
     * The class carries no settings, so its type alone decides equality, in line with hashCode.
     */
    override fun equals(other: Any?): Boolean = other is CircleCropTransform

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "transform.CircleCropTransform"
    }
}
