/*
 * Wraps a PDQImage as a FyuseImage with reference counting, close handling and reuse by the image
 * cache. acquire and release move an atomic reference count, and close frees the underlying image
 * only when that count is zero or below. setContent recycles a wrapper for a new PDQImage: it
 * closes the old one and clears the lifecycle state. Most accessors share the instance monitor and
 * return null, 0 or the caller's buffer once closed. Class-wide counters track live instances and
 * throttle debug logging. The companion's decode asks ImageCache for a reusable wrapper and passes
 * it, with its raw image, to the decoder.
 */
package com.beltevik.sdk.viewer.internal.codec.pdq

import android.graphics.ImageFormat
import android.opengl.GLES20
import androidx.annotation.RestrictTo
import com.beltevik.sdk.common.DLog
import com.beltevik.sdk.common.internal.opengl.GlTexture
import com.beltevik.sdk.core.internal.codec.Codec
import com.beltevik.sdk.core.internal.codec.FyuseImage
import com.beltevik.sdk.core.internal.codec.ImageCache
import com.beltevik.sdk.core.internal.codec.ImageDecoder
import com.beltevik.sdk.core.internal.codec.ImageSubType
import org.mtnwrw.pdqimg.ConversionService
import org.mtnwrw.pdqimg.PDQImage
import proguard.KeepName
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Wraps PDQ Image objects.
 */
@KeepName
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class PDQFyuseImage(image: PDQImage) : FyuseImage<PDQImage, PDQImage> {

    /**
     * Replaced by setContent, which first closes the previous image.
     */
    private var image: PDQImage = image
    /**
     * Changed by acquire and release without the monitor; close and canReuse read it to decide
     * whether the image may be freed or recycled.
     */
    private val refCount : AtomicInteger = AtomicInteger(0)
    private var creationTime : Long = 0
    private var closed = false
    private var cached : Boolean = false
    /**
     * When true, hashCode returns fixedHashCode; setContent clears it.
     */
    private var hashCodeSet = false
    private var fixedHashCode = 0
    /**
     * Not cleared by setContent; it appears in release and finalize log messages.
     */
    private var storedId : String? = null

    init {
        // An empty image throws IllegalArgumentException before the instance is counted.
        require(image.size != 0) { "Image size is 0" }
        // Decremented only where the image is actually closed, in close or finalize.
        val count = instanceCount.incrementAndGet()
        creationTime = System.currentTimeMillis()
        val lc = logCounter
        // The shared counter throttles logging: a line is printed on the 51st event after each
        // reset, where events are constructions, setContent calls and closes.
        if (lc.incrementAndGet() > 50) {
            DLog.debug(TAG, "PDQ images in circulation: $count")
            lc.set(0)
        }
    }

    override fun getImageType(): FyuseImage.PixelLayout {
        return FyuseImage.PixelLayout.YUV
    }

    @Synchronized override fun getImage(): PDQImage? {
        return if(closed) {
            null
        } else {
            image
        }
    }

    @Synchronized override fun getRawImage(): PDQImage? {
        return if(closed) {
            null
        } else {
            image
        }
    }

    @Synchronized override fun toRgbaBuffer(buffer: ByteBuffer?): ByteBuffer? {
        if (closed) {
            // When closed, the caller's buffer comes back unchanged and nothing is converted.
            return buffer
        }
        var localBuffer = buffer
        // A caller buffer is reused only if it holds four bytes per pixel; for 640x480 that is
        // 1,228,800 bytes, and a smaller or null buffer leads to a new direct buffer of that size.
        if (localBuffer != null && image.width * image.height * 4 <= localBuffer.capacity()) {
            localBuffer.rewind()
        } else {
            localBuffer = null
        }
        val b = localBuffer ?: ByteBuffer.allocateDirect(image.width * image.height * 4)
        try {
            return ConversionService.convertPDQImageToRGBA(image, b)
        } catch (e: ConversionService.ConversionError) {
            DLog.warn(TAG, "Cannot convert PDQ to RGBA")
            // On conversion failure the result is null, not the buffer.
            return null
        }
    }

    /**
     * Uploads the luminance plane at full size and one chroma plane at half width and half height
     * as two-byte texels; the even-size check makes the halving exact, since for example 641 / 2
     * would drop a column.
     */
    @Synchronized fun uploadYuvPlanes(lum: GlTexture, chrom: GlTexture) {
        if (closed) {
            return
        }

        // Rejects images whose width or height is odd.
        if ((image.width and 1) != 0 || (image.height and 1) != 0) {
            // The YUV shader does not handle this properly.
            throw IllegalArgumentException("Odd image sizes are not supported in the YUV shader")
        }

        lum.upload(image.planes[0].buffer, image.width, image.height,
                GLES20.GL_LUMINANCE, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE)
        val u = if(image.format == ImageFormat.NV21) image.planes[2] else image.planes[1]
        chrom.upload(u.buffer, image.width / 2, image.height / 2,
                GLES20.GL_LUMINANCE_ALPHA, GLES20.GL_LUMINANCE_ALPHA, GLES20.GL_UNSIGNED_BYTE)
    }

    override fun getId(): String? {
        return storedId
    }

    override fun setId(id: String): FyuseImage<PDQImage, PDQImage> {
        storedId = id
        return this
    }

    override fun setHashCode(hashCode: Int) {
        fixedHashCode = hashCode
        hashCodeSet = true
    }

    override fun setContent(newContent: PDQImage) {
        // State is reset without the monitor, so the wrapper acts as open, uncached and
        // unreferenced, with its identity hash.
        closed = false
        cached = false
        hashCodeSet = false
        refCount.set(0)
        // If the same image is passed again, it stays open and is kept.
        if (image !== newContent) {
            image.close()
            image = newContent
        }
        creationTime = System.currentTimeMillis()
        val lc = logCounter
        if (lc.incrementAndGet() > 50) {
            DLog.debug(TAG, "PDQ images in circulation: " + instanceCount.get())
            lc.set(0)
        }
    }

    override fun setCached(cached: Boolean) {
        this.cached = cached
    }

    @Synchronized override fun canReuse(width: Int, height: Int, subType: ImageSubType): Boolean {
        if (closed) {
            return false
        }
        // Reuse needs the PDQ subtype, no outstanding references and exactly the requested width
        // and height.
        return if (subType != ImageSubType.PDQ) {
            false
        } else refCount.get() <= 0 && image.width == width && image.height == height

    }

    override fun supportsType(type: Class<*>): Boolean {
        return type == PDQImage::class.java
    }

    @Synchronized override fun getSize(): Int {
        return if (closed) {
            0
        } else image.size
    }

    override fun isCached(): Boolean {
        return cached
    }

    @Synchronized override fun close() {
        if (closed) {
            // Already closed.
            return
        }
        val count = refCount.get()
        if (count < 0) {
            DLog.warn(TAG, "Closing PDQFyuseImage with usage $count")
        }
        // A positive count leaves the wrapper open, so close must be called again after the
        // holders release it.
        if (count <= 0) {
            closed = true
            // Close the PDQImage.
            image.close()
            var ic = instanceCount.decrementAndGet()
            val lc = logCounter
            // Besides the throttled case, it always logs once fewer than two instances remain.
            if (lc.incrementAndGet() > 50 || ic < 2) {
                DLog.debug(TAG, "PDQ images in circulation: $ic")
                lc.set(0)
            }
        } else {
            DLog.debug(TAG, "Not closing PDQ image with usage count $count")
            DLog.debug(TAG, "This is perfectly OK in case the image is still used in a view")
        }
    }

    @Synchronized override fun getWidth(): Int {
        return if (closed) {
            0
        } else image.width
    }

    @Synchronized override fun getHeight(): Int {
        return if (closed) {
            0
        } else image.height
    }

    override fun getCreationTime(): Long {
        return creationTime
    }

    /**
     * Atomic but outside the monitor; acquiring has no effect on an image that is already closed.
     */
    override fun acquire(): PDQFyuseImage {
        refCount.incrementAndGet()
        return this
    }

    @Synchronized override fun isClosed(): Boolean {
        return closed
    }

    @Synchronized override fun isOpen(): Boolean {
        return !closed
    }

    override fun release(): PDQFyuseImage {
        val rc = refCount.decrementAndGet()
        // A negative count is only logged and left as is; release never closes the image, even at
        // zero.
        if (rc < 0) {
            DLog.warn(TAG, "Error, reference count in PDQFyuseImage reached $rc id: ${getId()}")
        }
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other == null || javaClass != other.javaClass)
            return false

        if (!super.equals(other))
            return false

        val otherImage = other as PDQFyuseImage

        return true
    }

    override fun hashCode() : Int {
        // A fixed hash set through setHashCode takes precedence over the identity hash until
        // setContent clears it.
        return if (hashCodeSet) {
            fixedHashCode
        } else super.hashCode()
    }

    fun finalize() {
        val count = refCount.get()
        // Outstanding references are only logged here; they do not stop the image from being
        // closed below.
        if (count > 0) {
            DLog.error(TAG, "Finalizing PDQFyuseImage with $count references still pending: $this")
            DLog.error(TAG, "This will not break things, but should not happen either.")
            if (storedId != null) {
                DLog.error(TAG, "Stored ID: " + storedId)
            }
        }
        // Closes the image and lowers the live count if close never ran, whatever the reference
        // count.
        if (!closed) {
            closed = true
            image.close()
            instanceCount.decrementAndGet()
        }
    }

    companion object {
        private const val TAG = "PDQFyuseImage"
        private val enabled = true
        private val instanceCount = AtomicInteger(0)
        private val logCounter = AtomicInteger(0)

        /**
         * Returns the shared counter itself, so callers can both read it and change it.
         */
        fun instanceCounter() : AtomicInteger { return instanceCount;}

        /**
         * @return number of live instances.
         */
        fun getLiveCount() : Int { return instanceCounter().get() }

        fun decodeDimensions(decoder : ImageDecoder<PDQImage, PDQFyuseImage>, imageFile : Codec) : IntArray {
            return decoder.decodeDimensions(imageFile)
        }

        fun decode(decoder : ImageDecoder<PDQImage, PDQFyuseImage>, imageFile : Codec, w : Int, h : Int, subType : ImageSubType) : PDQFyuseImage? {
            // Cache lookup by size, subtype and PDQImage class; when no wrapper is found, both the
            // wrapper and the raw image passed to the decoder are null.
            val reuse = ImageCache.findReusable(w, h, subType, PDQImage::class.java) as PDQFyuseImage?
            return decoder.decode(imageFile, reuse, reuse?.getRawImage(), w, h)
        }
    }
}
