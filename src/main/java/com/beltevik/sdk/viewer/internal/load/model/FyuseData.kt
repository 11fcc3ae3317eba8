/*
 * Tracks one capture's frames as they arrive. The constructor derives a frame window, a load
 * target and a pivot from the descriptor's metadata. markNewFrameAvailable stores each decoded
 * frame and grows the loaded range outward from the pivot, and listeners are told when that range
 * first reaches the minimum span. Frames are looked up here first and then through a chain of
 * linked instances. A backing data source is opened lazily and flushed once it holds the target
 * frame count; clear drops frames, listeners and the source, resets the pivot and reports the
 * cache key to the cleared listener.
 */
package com.beltevik.sdk.viewer.internal.load.model

import androidx.annotation.RestrictTo
import com.beltevik.sdk.common.DLog
import com.beltevik.sdk.common.filter.ImageFilter
import com.beltevik.sdk.common.internal.DataSource2
import com.beltevik.sdk.common.internal.Descriptor
import com.beltevik.sdk.common.internal.IFrameBlender
import com.beltevik.sdk.common.internal.Magic
import com.beltevik.sdk.common.internal.util.IdSanitizer
import com.beltevik.sdk.core.internal.codec.Codec
import com.beltevik.sdk.viewer.internal.codec.FrameFlow
import com.beltevik.sdk.viewer.internal.load.Key
import com.beltevik.sdk.viewer.internal.tags.repository.Tag2DRepository
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import kotlin.math.min
import proguard.KeepLib

/**
 * Base implementation of Fyuse data; also serves as a [Key].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@KeepLib
open class FyuseData(
    descriptor: Descriptor,
    isHighRes: Boolean = false,
    private val dataClearedListener: OnDataClearedListener? = null
) : Key {
    val isHighRes: Boolean
    var resolution: Int
    var descriptor: Descriptor

    @JvmField
    val listeners: CopyOnWriteArrayList<Listener>
    /**
     * Inclusive frame window, taken from the metadata and, for low resolution, narrowed to the
     * thumbnail slice; it is 0..0 when there is no metadata.
     */
    var startFrame: Int
    var endFrame: Int
    @JvmField
    val frameFilesMap: MutableMap<Int, Codec?>
    /**
     * Span (last minus first frame number) that must be loaded before listeners are notified; it
     * starts at MIN_LOADED_FRAMES.
     */
    private var minLoadedFrames: Int
    /**
     * Frame count at which the data source is flushed; it is set only in the constructor.
     */
    private var targetFrames: Int
    var magic: Magic? = null
    var isLocal = false
    var isCached = false

    /**
     * Absolute path of the directory holding the data, if any.
     */
    @JvmField
    var dataDirectory: String? = null
    @JvmField
    var dataSource: DataSource2? = null
    var isStabilized: Boolean
    var isSequential: Boolean
    @JvmField
    var flowSource: DataSource2? = null
    var tweeningFile: File? = null
    var tagRepository: Tag2DRepository? = null

    /**
     * Another data instance to fall back to for frames not held here.
     */
    var other: FyuseData? = null

    /**
     * Optional blender for combining frames.
     */
    var frameBlender: IFrameBlender? = null
    override val id: String

    /**
     * Index of the thumbnail frame; set together with the pivot.
     */
    var thumbnailIndex: Int = 0
    /**
     * Guards markNewFrameAvailable; applyPivot in the constructor sets it, so every constructed
     * instance passes that check.
     */
    private var isPivotSet = false
    /**
     * Inclusive bounds of the range loaded so far; setPivot collapses both onto the pivot.
     */
    var firstFrameNumber: Int = 0
    var lastFrameNumber: Int = 0

    init {
        this.descriptor = descriptor
        this.isHighRes = isHighRes
        resolution = descriptor.getResolution(isHighRes)
        magic = this.descriptor.getMagic()
        listeners = CopyOnWriteArrayList()
        isSequential = true
        isStabilized = true
        val m: Magic? = magic
        startFrame = if (m == null) 0 else m.startFrame
        endFrame = if (m == null) 0 else m.endFrame
        id = this.descriptor.getId()
        frameFilesMap = ConcurrentHashMap()

        targetFrames = MIN_LOADED_FRAMES
        minLoadedFrames = MIN_LOADED_FRAMES

        val magic = this.magic
        if (magic != null) {
            // Example: a window of 0..99 and a thumbnail slice of 20..40 gives startFrame 20 and
            // endFrame 40 for low resolution; high resolution keeps 0..99.
            if (!isHighRes) {
                startFrame = max(
                    startFrame,
                    magic.getSliceStartFrame(magic.thumbSlice)
                )
                endFrame = min(
                    endFrame,
                    magic.getSliceEndFrame(magic.thumbSlice)
                )
            }
            // Window size clamped below by MIN_LOADED_FRAMES and above by the processed frame
            // count; for a 20..40 window with 50 processed frames this gives min(max(3, 21), 50) =
            // 21.
            targetFrames = min(
                max(MIN_LOADED_FRAMES, endFrame - startFrame + 1),
                magic.numProcessedFrames
            )
        }
        // Runs after the window is fixed, because the pivot can depend on the thumbnail slice.
        applyPivot()
    }

    open fun hasFlow(): Boolean {
        return false
    }

    open fun getFlow(frame: Int): FrameFlow? {
        return null
    }

    private fun applyPivot() {
        val magic: Magic? = magic
        val targetFrames = minLoadedFrames
        // While the minimum is still the default 3 and metadata exists, the pivot is the thumbnail
        // slice's start frame; otherwise it is half the minimum, so setMinLoadedFrames(10) gives
        // pivot 5.
        if (MIN_LOADED_FRAMES == targetFrames && magic != null) {
            setPivot(magic.getSliceStartFrame(magic.getThumbSlice()))
        } else {
            setPivot(targetFrames / 2)
        }
    }

    private fun setPivot(pivot: Int) {
        thumbnailIndex = pivot
        firstFrameNumber = pivot
        lastFrameNumber = pivot
        isPivotSet = true
    }

    fun addListener(listener: Listener?) {
        if (listener == null) {
            return
        }
        // A duplicate is not added twice, but it is still notified below.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        // A listener added after the range already spans the minimum is told at once, so it still
        // receives that event.
        if (lastFrameNumber - firstFrameNumber >= minLoadedFrames) {
            listener.onMinimumFramesAvailable()
        }
    }

    @Synchronized
    fun clear() {
        DLog.b("FyDt", "clear data: ${id}_$resolution")
        frameFilesMap.clear()
        listeners.clear()
        // Collapses the loaded range back onto the pivot so loading can restart.
        applyPivot()
        closeDataSources()

        // Reports the memoized cache key, so an owner can find the entry keyed by this data and
        // resolution.
        if (null != dataClearedListener) {
            dataClearedListener.onCleared(getCacheKey())
        }
    }

    @Synchronized
    open fun closeDataSources() {
        val ds = dataSource
        ds?.close()
        dataSource = null
    }

    private var cacheKey: CacheKey? = null

    @Synchronized
    open fun establishDataSource(dir: File?) {
        dataDirectory = dir?.absolutePath
        val io = DataSource2(dir)
        dataSource = io
        // Opens read-write and truncates existing content; if opening fails the field goes back to
        // null, so getDataSource will try again on its next call.
        if (!dataSource!!.open(
                DataSource2.AccessMode.READ_WRITE,
                DataSource2.TruncateMode.TRUNCATE
            )
        ) {
            DLog.b(
                "FyDt",
                "Error creating IO for %s", dir?.absolutePath, null
            )
            dataSource = null
        }
    }

    @Synchronized
    open fun establishReadOnlyDataSource(dir: File) {
        dataDirectory = dir.absolutePath
        dataSource = DataSource2(dir)
        if (!dataSource!!.open(
                DataSource2.AccessMode.READ_ONLY,
                DataSource2.TruncateMode.NONE
            )
        ) {
            dataSource = null
        }
    }

    open val dataFile: File?
        get() = null


    fun getCacheFile(): String? {
        val d = dataSource
        return if (d != null && d.file != null) {
            d.file!!.absolutePath
        } else null
    }

    @Synchronized
    open fun getCacheKey(): Key {
        // Built once per instance from this data and its resolution, and then reused.
        if (cacheKey == null) {
            cacheKey = CacheKey(this, resolution.toString())
        }
        return cacheKey as CacheKey
    }

    @Synchronized
    fun getDataSource(dataPath: File?): DataSource2? {
        // Opens lazily on first use; with no source and no path it returns null without side
        // effects.
        if (dataSource == null) {
            if (dataPath == null) {
                return null
            }
            establishDataSource(dataPath)
        }
        return dataSource
    }

    @Synchronized
    open fun getDataSourceForCaching(dataPath: File?, fyuseId: String?): DataSource2? {
        val ds = getDataSource(dataPath)
        if (ds != null) {
            ds.setCacheId(fyuseId)
        }
        return ds
    }

    open fun getFile(position: Int): Codec? {
        return when {
            // Frames held here win; otherwise the lookup follows the other link, which copyData
            // points at the data it copied.
            frameFilesMap.containsKey(position) -> frameFilesMap[position]
            other != null -> other!!.getFile(position)
            else -> null
        }
    }

    open fun getImageFilters(): List<ImageFilter<*>>? {
        return null
    }

    open fun getImageOffset(): Long {
        return 0
    }

    open val imageSize: Long
        get() = -1

    open fun updateDescriptor(newDescriptor: Descriptor) {}

    val uniqueId: String
        get() {
            val magic = descriptor.getMagic()
            val serialNumber = magic?.uniqueDeviceId

            // Falls back to the descriptor id when the metadata has no device id or sanitizing
            // leaves it blank.
            return if (serialNumber.isNullOrBlank() || IdSanitizer.sanitize(serialNumber).isBlank()) {
                id
            } else IdSanitizer.sanitize(serialNumber)
        }

    val isDataSourceOpen: Boolean
        get() = if (dataSource != null) {
            dataSource!!.isOpen()
        } else false

    fun hasMinimumFrames(): Boolean {
        return if (magic != null
            && magic!!.numProcessedFrames > 0
        ) {
            // Counts frames inclusively, so a range 20..22 is 3 frames; having every processed
            // frame also counts as enough.
            val loadedFrames = lastFrameNumber - firstFrameNumber + 1
            magic!!.numProcessedFrames == loadedFrames || loadedFrames >= minLoadedFrames
        } else false
    }

    @Synchronized
    fun markNewFrameAvailable(
        position: Int,
        file: Codec?
    ) {
        if (!isPivotSet) {
            throw IllegalArgumentException("Pivot has not been set")
        }
        // Span before this call, used below so listeners are notified only on the call that first
        // reaches the minimum.
        val previousSpan = lastFrameNumber - firstFrameNumber
        if (file != null) {
            frameFilesMap[position] = file
        } else {
            frameFilesMap.remove(position)
        }
        // Adopts the position as the whole range only while both bounds are 0, which after
        // setPivot happens only when the pivot is 0.
        if (firstFrameNumber == 0
            && lastFrameNumber == 0
        ) {
            firstFrameNumber = position
            lastFrameNumber = position
        } else {
            // extend the loaded range over the frames before and after it that have been loaded
            var frames = 0
            // Each walk tolerates one missing frame in total. Example: first is 10, frames 9, 7
            // and 6 are present and 8 is missing: 9 becomes first, 8 uses the one skip, 7 and 6
            // become first, and the miss at 5 stops the walk with first = 6.
            var next = firstFrameNumber - 1
            while (next >= startFrame) {
                if (frameFilesMap[next] == null) {
                    if (frames >= MAX_ALLOWED_SKIP_FRAME) {
                        break
                    }
                    frames++
                } else {
                    firstFrameNumber = next
                }
                next--
            }
            frames = 0
            next = lastFrameNumber + 1
            while (next <= endFrame) {
                if (frameFilesMap[next] == null) {
                    if (frames >= MAX_ALLOWED_SKIP_FRAME) {
                        break
                    }
                    frames++
                } else {
                    lastFrameNumber = next
                }
                next++
            }
        }
        // flush once enough frames are stored
        val ds = dataSource
        if (ds != null) {
            // getFrameCount is the source's own count, which can differ from the number of frames
            // held in the map.
            if (ds.getFrameCount() >= targetFrames) {
                ds.flush()
            }
        }
        // notify listeners when the loaded span first reaches the minimum
        if (previousSpan < minLoadedFrames && lastFrameNumber - firstFrameNumber >= minLoadedFrames) {
            for (listener in listeners) {
                listener.onMinimumFramesAvailable()
            }
        }
    }

    /**
     * Removes a listener from the current listeners listener list
     */
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        throw UnsupportedOperationException()
    }

    fun setMinLoadedFrames(minLoadedFrames: Int) {
        // Clamped to 0..(endFrame − startFrame), so a 20..40 window allows at most 20; changing it
        // moves the pivot and resets the loaded range.
        this.minLoadedFrames = minLoadedFrames.coerceIn(0, endFrame - startFrame)
        applyPivot()
    }

    @KeepLib
    interface OnDataClearedListener {
        fun onCleared(fyuseDataKey: Key)
    }

    /**
     * Listener for Fyuse data events
     */
    @KeepLib
    interface Listener {
        fun onMinimumFramesAvailable()
        fun onDataInvalidated(fyuseData: FyuseData)
    }

    companion object {
        private const val TAG = "FyDt"
        private const val MIN_LOADED_FRAMES = 3

        /**
         * Number of missing frames tolerated while extending the loaded range
         */
        private const val MAX_ALLOWED_SKIP_FRAME = 1

        /**
         * Use this when creating a copy of current fyuse data
         */
        fun copyData(
            data: FyuseData,
            isHigh: Boolean,
            clearedListener: OnDataClearedListener?
        ): FyuseData {
            // drop the source's own link before the copy links to it
            if (data.other != null) {
                // Cutting the source's link first keeps the chain one level deep: the copy points
                // to the source, and the source no longer points anywhere.
                data.other = null
            }
            val newData =
                FyuseData(data.descriptor, isHigh, clearedListener)
            newData.firstFrameNumber = data.firstFrameNumber
            newData.lastFrameNumber = data.lastFrameNumber
            // The copy starts with the source's loaded range but an empty frame map, so getFile
            // serves those frames through the source.
            newData.other = data
            return newData
        }
    }
}
