/*
 * Keeps FyuseData objects in memory, keyed by id, next to a disk cache obtained from the provider,
 * and routes clear, trim and write requests to that cache. Most entry points call configDiskCache
 * first, so the store only becomes the cache's listener, and receives directoryDeleted, after one
 * of them has run. Data enters through createAndStore, store or getRandomAccessFromCache, and get
 * may replace an entry with a copy made for a different resolution. The store passes itself to the
 * factory, and onCleared removes a cleared object's disk entry, while store(key, saver) writes
 * through a CacheWriter.
 */
package com.beltevik.sdk.viewer.internal

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.beltevik.sdk.common.DLog
import com.beltevik.sdk.common.internal.DataSource2
import com.beltevik.sdk.common.internal.Descriptor
import com.beltevik.sdk.core.internal.codec.Codec
import com.beltevik.sdk.viewer.internal.load.Key
import com.beltevik.sdk.viewer.internal.load.cache.TrimmableDiskCache
import com.beltevik.sdk.viewer.internal.load.engine.Engine
import com.beltevik.sdk.viewer.internal.load.engine.cache.DiskCache
import com.beltevik.sdk.viewer.internal.load.model.FyuseData
import com.beltevik.sdk.viewer.internal.load.model.FyuseDataFactory
import java.io.File
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import proguard.KeepLib

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@KeepLib
class FyuseDataStore(private val diskCacheProvider: Engine.DiskCacheProvider) :
    FyuseData.OnDataClearedListener, DiskCache.DiskCacheListener
{
    // Guards one-time listener registration; the flag is read and set without locking, while only
    // the map is a concurrent collection.
    private var gotDiskCache = false
    // ConcurrentHashMap rejects null keys and values, so ids and data stored here must be
    // non-null.
    private val datas: MutableMap<String, FyuseData> = ConcurrentHashMap()

    private fun configDiskCache()
    {
        if (!gotDiskCache) {
            gotDiskCache = true
            diskCacheProvider.getDiskCache().setListener(this)
        }
    }

    // The disk cache is emptied before the map, and the stored objects are dropped without calling
    // clear on each.
    fun clear()
    {
        configDiskCache()
        diskCacheProvider.getDiskCache().clear()
        datas.clear()
    }

    // The disk entry removed is the stored object's own cacheKey, not the key passed in; with no
    // entry for the id, nothing on disk is deleted. Only IllegalStateException is caught and
    // logged.
    fun clear(cacheKey: Key)
    {
        val id = cacheKey.id

        try
        {
            val data : FyuseData? = datas[id]
            val diskKey : Key? = data?.cacheKey

            data?.clear()

            if (data != null) {
                datas.remove(id)
            }
            if (diskKey != null){
                diskCacheProvider.getDiskCache().delete(diskKey)
            }
        }
        catch (e: IllegalStateException)
        {
            DLog.c(TAG, "Failed to clear the cache")
        }
    }

    fun createAndStore(descriptor: Descriptor, isHighRes: Boolean, factory: FyuseDataFactory): FyuseData {
        configDiskCache()

        val data = factory.createFromDescriptor(
            descriptor,
            isHighRes,
            this
        )

        // Keyed by the created object's id, whereas the stream overload uses the id supplied by
        // the caller.
        datas[data.id] = data

        return data
    }

    @Throws(Exception::class)
    fun createAndStore(id: String, stream: InputStream, isHighRes: Boolean, factory: FyuseDataFactory): FyuseData? {
        configDiskCache()

        val data = factory.loadFromStream(
            stream, isHighRes, this
        )

        // When the factory returns null, nothing is stored and null is returned.
        if (data != null) {
            datas[id] = data
        }

        return data
    }

    override fun directoryDeleted(id: String)
    {
        try
        {
            // Only objects still in the map get their data source deleted, and the map entry
            // itself is kept.
            val dataSource : DataSource2? = datas[id]?.getDataSource(null)

            dataSource?.delete()
        }
        catch (e: IllegalStateException)
        {
            DLog.b(TAG, "Failed to delete directory for $id", e)
        }
    }

    @VisibleForTesting
    fun forceTrim()
    {
        configDiskCache()

        var diskCache = diskCacheProvider.getDiskCache()
        // Does nothing when the cache is not a TrimmableDiskCache.
        var trimmable = diskCache as? TrimmableDiskCache

        trimmable?.forceTrim()
    }

    fun get(id: String, isHighRes: Boolean, factory: FyuseDataFactory?): FyuseData? {
        configDiskCache()
        var data = datas[id]

        if (data != null) {
            // A copy replaces the entry when either resolution or the high-res flag differs, for
            // example a stored low-res entry requested as high-res. With a null factory, the
            // stored entry is returned unchanged.
            val resolution = data.descriptor.resolutionFor(isHighRes)
            if ((data.resolution != resolution || data.isHighRes != isHighRes) && factory != null) {
                data = factory.copyFromData(
                    data,
                    isHighRes,
                    this
                )
                datas[id] = data
            }
        }

        return data
    }

    fun getRandomAccessFromCache(data: FyuseData): File?
    {
        configDiskCache()

        val key: Key = data.cacheKey

        var ret = diskCacheProvider.getDiskCache().getFile(key)

        if (ret != null)
        {
            // The passed object is added only when the file exists and no entry for its id is
            // present; an existing entry is never replaced.
            if (datas[data.id] == null)
            {
                datas[data.id] = data
            }
            return ret
        }

        return null
    }

    override fun onCleared(key: Key)
    {
        configDiskCache()
        diskCacheProvider.getDiskCache().delete(key)
    }

    fun store(key: Key, saver: DataSaver)
    {
        configDiskCache()

        // The lookup uses key.id, but the write goes under the found object's cacheKey. A missing
        // entry is reported to the saver and nothing is written.
        val data : FyuseData? = datas[key.id]

        if (data != null)
        {
            diskCacheProvider.getDiskCache().write(
                data.cacheKey,
                CacheWriter(data, saver)
            )
        }
        else
        {
            DLog.e(TAG, "Unexpected condition. FyuseData is not found for: " + key);
            saver.onSaveError("Unexpected condition. FyuseData is not found for: " + key);
        }
    }

    // Unlike the other entry points, this does not call configDiskCache.
    fun store(key: Key, data: FyuseData)
    {
        datas[key.id] = data
    }

    @VisibleForTesting
    fun trim()
    {
        configDiskCache()

        var diskCache = diskCacheProvider.getDiskCache()
        var trimmable = diskCache as? TrimmableDiskCache

        trimmable?.trim()
    }

    interface DataSaver
    {
        // A null Codec means the save failed, which CacheWriter turns into a false result.
        fun saveData(dataHandler: DataSource2, data: FyuseData): Codec?
        fun onSaveError(msg: String)
    }

    // Writes one FyuseData into the cache file it is given. A data source missing from data yields
    // false, and a source not yet open is opened read-write with truncation. A source that is
    // still closed after that step is reported to the saver and returns true, while otherwise the
    // result is whether saveData returned a codec.
    class CacheWriter(val data: FyuseData, val saver: DataSaver): DiskCache.DiskCacheWriter
    {
        override fun write(file: File): Boolean
        {
            val dataSource = data.getDataSourceForCaching(file, data.cacheKey.id)

            if (dataSource != null)
            {
                if (!dataSource.isOpen())
                {
                    dataSource.open(DataSource2.AccessMode.READ_WRITE, DataSource2.TruncateMode.TRUNCATE);
                }

                if (!dataSource.isClosed())
                {
                    val codec : Codec? = saver.saveData(dataSource, data)
                    return codec != null
                }
                else
                {
                    saver.onSaveError("Trying to append to closed container file ")
                    return true
                }
            }

            saver.onSaveError("Can't write to missing io")

            return false
        }
    }

    private companion object {
        private const val TAG = "FyDtStr"
    }
}
