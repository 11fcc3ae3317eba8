/*
 * Compresses raw YUV frames into PDQ form and writes the result to a Codec output. Each encoder
 * keeps one MediaFormat that describes the frame to the compression call, and encode updates it
 * only when the frame size changes. A class-wide quality level is read once from the SDK config
 * when the class is first used, in the same step that starts the compression service. In encode, a
 * pooled buffer receives the compressed bytes, which are written to the output stream before the
 * output is marked with buffer type 1.
 */
package com.beltevik.sdk.viewer.internal.codec.pdq

import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build
import com.beltevik.sdk.common.DLog
import com.beltevik.sdk.common.FyuseSDK
import com.beltevik.sdk.core.internal.codec.Codec
import com.beltevik.sdk.core.internal.codec.ImageEncoder
import com.beltevik.sdk.core.internal.codec.RawFrame
import com.beltevik.sdk.core.internal.util.pool.BufferPool
import org.mtnwrw.pdqimg.CompressionService
import org.mtnwrw.pdqimg.PDQBuffer
import proguard.KeepName
import java.io.FileNotFoundException
import java.io.IOException

/**
 * PDQ image encoder service.
 */
@KeepName
class PDQEncoder() : ImageEncoder {
    /**
     * Reused across encode calls, so width, stride, height and slice height stay set from earlier
     * frames and are rewritten only when a dimension differs.
     */
    private val format: MediaFormat = MediaFormat()

    init {
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
    }

    override fun supportsBufferType(bufferType: Int): Boolean {
        // Only buffer type 1 is accepted, the same type encode stamps on an output it has written.
        return bufferType == 1
    }

    override fun encode(data: RawFrame, outputFile: Codec) {
        try {
            val width = data.getWidth()
            val height = data.getHeight()
            val stride = data.getStride()

            // Stride is written only when the width changes, so a frame with the same width and a
            // new stride keeps the stride already in the format.
            if (!format.containsKey(MediaFormat.KEY_WIDTH) || width != format.getInteger(MediaFormat.KEY_WIDTH)) {
                format.setInteger(MediaFormat.KEY_WIDTH, width)
                if (Build.VERSION.SDK_INT >= 23) {
                    format.setInteger(MediaFormat.KEY_STRIDE, stride)
                }
            }
            if (!format.containsKey(MediaFormat.KEY_HEIGHT) || height != format.getInteger(MediaFormat.KEY_HEIGHT)) {
                format.setInteger(MediaFormat.KEY_HEIGHT, height)
                if (Build.VERSION.SDK_INT >= 23) {
                    // Slice height is set equal to the frame height.
                    format.setInteger(MediaFormat.KEY_SLICE_HEIGHT, height)
                }
            }

            // Sized to the raw frame's capacity; the inner finally hands it back to the pool on
            // every path, including both early returns.
            val buffer = BufferPool.obtain(data.getBuffer().capacity())
            try {
                // A false result ends encode quietly: nothing is written and the buffer type is
                // not set.
                if (CompressionService.compressMediaCodecBuffer(data.getBuffer(), format, quality, buffer)) {
                    val buf = buffer.buffer
                    // Write the buffer; on a write error it is logged and the output is left unmarked.
                    outputFile.setDataSize(buf.limit())
                    val os = outputFile.openOutputStream()
                    try {
                        os.channel.write(buf)
                    } catch (e: Exception) {
                        DLog.warn(TAG, "Unable to encode stream", e)
                        return
                    } finally {
                        // Runs both after a successful write and on the write-error return.
                        outputFile.closeOutputStream(os)
                    }
                } else {
                    return
                }
            } finally {
                BufferPool.release(buffer)
            }
            // The output is marked with buffer type 1, the only type supportsBufferType accepts.
            // This line is not reached when compression returned false and nothing was written.
            outputFile.setBufferType(1)
        } catch (e: PDQBuffer.PDQBufferError) {
            // All three failures are only logged, so the caller gets no failure signal from
            // encode.
            DLog.error(TAG, "Buffer error during encoding of file " + outputFile.getPath(), e)
        } catch (e: FileNotFoundException) {
            // Caught before IOException, its superclass, so a missing output gets its own message.
            DLog.error(TAG, "Unable to open output for file " + outputFile.getPath(), e)
        } catch (e: IOException) {
            DLog.error(TAG, "Encoding failed for file " + outputFile.getPath(), e)
        }
    }

    companion object {

        /**
         * Shared by every encoder instance; stays low unless the companion init raises it.
         */
        private var quality = CompressionService.quality.QUALITY_LOW
        private const val TAG = "PDQEncdr"

        /**
         * Runs once, on first use of the class, so the service is initialized and quality fixed
         * before any encode call.
         */
        init {
            // Initialize the compression service with the number of available cores, at least two
            CompressionService.initialize(maxOf(2, Runtime.getRuntime().availableProcessors()))

            // Determine the appropriate quality of the images.
            val qualityName = FyuseSDK.getConfig()?.getString("414b93c9ef0f9caff64c28832e731cd1")
            // A missing config, a missing key or any value other than exactly "medium" or "high"
            // leaves quality at low.
            if (qualityName != null) {
                if (qualityName == "medium") {
                    quality = CompressionService.quality.QUALITY_MEDIUM
                } else if (qualityName == "high") {
                    quality = CompressionService.quality.QUALITY_HIGH
                }
            }

        }
    }
}
