package com.beltevik.sdk.core.internal.codec.jpeg;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.beltevik.sdk.common.DLog;
import com.beltevik.sdk.common.internal.opengl.GlTexture;
import com.beltevik.sdk.core.internal.codec.Codec;
import com.beltevik.sdk.core.internal.codec.FyuseImage;
import com.beltevik.sdk.core.internal.codec.ImageCache;
import com.beltevik.sdk.core.internal.codec.ImageDecoder;
import com.beltevik.sdk.core.internal.codec.ImageSubType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import proguard.KeepName;

/**
 * {@link FyuseImage} wrapper around android's {@link android.graphics.Bitmap}
 * class.
 *
 */
@KeepName
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class BitmapFyuseImage implements FyuseImage<Bitmap, Bitmap> {

    /**
     * Tag used for DLog warnings about unbalanced reference counts.
     */
    private static final String TAG = "BMFYImg";
    private String cacheKey;

    /**
     * Incremented by retain and decremented by release. close and canFit treat a value of zero or
     * less as unused. setBitmap resets it to 0.
     */
    private AtomicInteger refCount;

    private Bitmap bitmap;

    private long timestamp;

    /**
     * Once closed, the size getters return 0 and the bitmap getters return null. Only setBitmap
     * clears this flag.
     */
    private boolean closed = false, needsUpload = false;
    /**
     * hashCode uses this value only while hasHash is set. setBitmap clears hasHash.
     */
    private int hash;
    private boolean hasHash = false;

    /**
     * Gets the number of bytes used per pixel for a given bitmap config
     *
     * @param config a {@link Bitmap.Config}, must not be null
     * @return the number of bytes used per pixel.
     */
    private static int bytesPerPixel(final Bitmap.Config config) {
        // Configs not listed here fall through to 1 byte per pixel.
        if (config == Bitmap.Config.ARGB_8888)
            return 4;

        else if (config == Bitmap.Config.RGB_565)
            return 2;

        else if (config == Bitmap.Config.ARGB_4444)
            return 2;

        else if (config == Bitmap.Config.ALPHA_8)
            return 1;

        return 1;
    }

    /**
     * Creates a new BitmapFyuseImage from a pool or allocates one if none of a
     * given size is available.
     *
     * @param decoder      the decoder to use for instantiation
     * @param codec        the codec to use if a new object needs to be created
     * @param reqImgWidth  the desired width of the image.
     * @param reqImgHeight the desired height of the image.
     * @param reqFormat    the required pixel format of the image.
     * @return a BitmapFyuseImage instance obtained from a pool or created using
     * the given decoder.
     */
    @Nullable
    public static BitmapFyuseImage obtain(
            final ImageDecoder<Bitmap, BitmapFyuseImage> decoder, final Codec codec, final int reqImgWidth,
            final int reqImgHeight, final ImageSubType reqFormat) {
        // The cache may return null. The decoder then gets no image and no bitmap to reuse.
        BitmapFyuseImage image = ImageCache.INSTANCE.acquire(reqImgWidth, reqImgHeight, reqFormat,
                Bitmap.class);

        return decoder.decode(codec, image, image != null ? image.peekBitmap() : null, reqImgWidth, reqImgHeight);

    }

    /**
     * Create a new BitmapFyuseImage using the given {@link Bitmap} object as
     * its backing array.
     *
     * @param bitmap a valid Bitmap object to use as the backing array.
     */
    public BitmapFyuseImage(final Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("Image is null");
        }
        // A new image starts unreferenced, so close recycles the bitmap at once unless retain was
        // called.
        refCount = new AtomicInteger(0);
        this.bitmap = bitmap;
        timestamp = System.currentTimeMillis();
    }

    @Override
    public FyuseImage<Bitmap, Bitmap> setCacheKey(String key) {
        this.cacheKey = key;
        return this;
    }

    @Override
    public synchronized ByteBuffer readPixels(ByteBuffer dst) {
        if (closed) {
            return dst;
        }

        // Always sized at 4 bytes per pixel. For example, 100 x 50 gives 20000 bytes.
        int cap = bitmap.getWidth() * bitmap.getHeight() * 4;

        // A caller buffer is reused only if it can hold cap bytes. Rewinding makes the copy start
        // at index 0.
        if (dst != null && cap <= dst.capacity()) {
            ((Buffer) dst).rewind();
        } else {
            dst = null;
        }
        if (dst == null) {
            // A new direct buffer replaces one that is too small. Callers must use the returned
            // buffer, not the one they passed in.
            dst = ByteBuffer.allocateDirect(cap);
        }
        bitmap.copyPixelsToBuffer(dst);

        return dst;
    }

    @Override
    public void setHash(int hash) {
        this.hash = hash;
        hasHash = true;
    }

    @Override
    public synchronized void setBitmap(Bitmap bitmap) {
        // Fully reopens the image so a pooled instance can be reused for a new bitmap. The old
        // hash, reference count and upload flag are all discarded.
        this.closed = false;
        this.needsUpload = false;
        this.hasHash = false;
        this.refCount.set(0);
        this.bitmap = bitmap;
        timestamp = System.currentTimeMillis();
    }


    public synchronized void uploadTo(GlTexture destTex) {
        if (closed) {
            return;
        }

        // The texture is bound to unit 0 before the upload.
        destTex.bind(0);

        destTex.upload(bitmap);
    }

    @Override
    public void setNeedsUpload(boolean toUpload) {
        this.needsUpload = toUpload;
    }

    @Override
    public synchronized boolean canFit(int width, int height, ImageSubType format) {

        // A closed image never fits, so it is never handed out again.
        if (closed) {
            return false;
        }

        int bpp;
        switch (format) {
            // Only these two formats can fit. Any other format returns false.
            case RGB565:
                bpp = 2;
                break;
            case RGBA8888:
                bpp = 4;
                break;
            default:
                return false;
        }

        // For example, 1920 x 1080 in RGBA8888 needs 8294400 bytes.
        int totalBytesNeeded = width * height * bpp;
        // The image must be unreferenced and its allocation at least that large.
        return refCount.get() <= 0 && totalBytesNeeded <= getByteCount();
    }

    @Override
    public boolean isBitmapType(Class klass) {
        return klass == Bitmap.class;
    }

    @Override
    public synchronized int getByteCount() {
        return closed ? 0 : bitmap.getAllocationByteCount();
    }

    /**
     * Marks this object as closed so it cannot be used from now on, and
     * recycles the backing array if it is no longer referenced.
     */
    @Override
    public synchronized void close() {
        // A repeated close does nothing.
        if (closed) {
            return;
        }

        int refs = refCount.get();
        // A negative count means release was called more often than retain. The image is still
        // closed.
        if (refs < 0) {
            DLog.warn(TAG, "Closing BMFyuseImage with usage " + refs);
        }

        closed = true;

        // While references remain, the bitmap is not recycled. It stays allocated until setBitmap
        // or finalize, although getters already return null.
        if (refs <= 0) {
            bitmap.recycle();
            bitmap = null;

        }
    }

    @Override
    public PixelLayout getFormat() {
        return PixelLayout.RGBA;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(@Nullable Object object) {

        return super.equals(object);
    }

    /**
     * Gets the cache key of this image.
     *
     * @return the cache key, or null if none was set.
     */
    @Override
    public
    @Nullable
    String getCacheKey() {
        return cacheKey;
    }

    @Override
    public void finalize() throws Throwable {

        // Recycles any bitmap still held, including one that close kept because references were
        // outstanding.
        int currentUsage = refCount.get();

        if (currentUsage > 0) {
            DLog.warn(TAG, "Finalizing BMFyuseImage with " + currentUsage + " references still pending");
        }

        if (bitmap != null) {
            bitmap.recycle();
        }

        bitmap = null;
        super.finalize();
    }

    @Override
    public synchronized boolean isMutable() {
        // closed is checked first because close may have set bitmap to null.
        return !closed && bitmap.isMutable();
    }

    @Override
    public synchronized int getWidth() {
        return closed ? 0 : bitmap.getWidth();
    }

    @Override
    public int hashCode() {
        // Falls back to identity hash until setHash is called.
        if (!hasHash) {
            return super.hashCode();
        }
        return hash;
    }

    /**
     * Returns true if this image needs to be uploaded.
     */
    @Override
    public boolean isNeedsUpload() {
        return needsUpload;
    }

    /**
     * Returns the height of this image.
     */
    @Override
    public synchronized int getHeight() {
        return closed ? 0 : bitmap.getHeight();
    }

    /**
     * Returns true if this image has been closed.
     */
    @Override
    public synchronized boolean isClosed() {
        return closed;
    }

    /**
     * Decrements the usage of this {@link BitmapFyuseImage} so it can be
     * returned to the pool
     *
     * @return itself
     */
    @Override
    public BitmapFyuseImage release() {
        // decrementAndGet returns the new count. A value below zero is only logged, not clamped.
        int prev = refCount.decrementAndGet();
        if (prev < 0) {
            DLog.warn(TAG, "Got negative reference count");
        }
        return this;
    }

    /**
     * Returns the backing array of this image
     *
     * @return the bitmap or null if this image has been closed.
     */
    @Override
    public synchronized Bitmap getBitmap() {
        return closed ? null : bitmap;
    }

    @Override
    @Nullable
    public synchronized Bitmap peekBitmap() {
        return closed ? null : bitmap;
    }

    @Override
    public BitmapFyuseImage retain() {
        // A positive count makes canFit fail and keeps close from recycling the bitmap.
        refCount.incrementAndGet();
        return this;
    }
}
