/*
 * Keeps preload JSON records and mid-image entries in one Room database. Writes are suspend
 * functions that run on the IO dispatcher, while reads run on the calling thread and return null
 * on failure. Each process lazily builds one instance from the application context. updateImages
 * reads the stored images, keeps or clears each matching entry's cached file path depending on
 * whether its URL changed, then replaces the whole table. Every write is wrapped in runCatching,
 * so none of them throws.
 */
package app.preload

import android.content.Context
import androidx.room.Room
import app.util.AppHelpers
import com.renlavel.on.room.AppMidImageEntity
import com.renlavel.on.room.OnDatabase
import com.renlavel.on.room.PreloadEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadRepository private constructor(context: Context) {

    companion object {
        @Volatile
        private var INSTANCE: PreloadRepository? = null

        @Synchronized
        fun getInstance(context: Context): PreloadRepository {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads from both building an
                // instance, and the application context keeps the singleton from holding an
                // activity.
                INSTANCE ?: PreloadRepository(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    private val database = Room.databaseBuilder(
        context,
        OnDatabase::class.java,
        "ON_DB"
    ).build()

    private val appMidImageDao = database.appMidImageDao()
    private val preloadDao = database.preloadDao()

    suspend fun insertImage(entity: AppMidImageEntity): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { appMidImageDao.insert(entity) }
    }

    /**
     * A missing row and a thrown exception both come back as null, so callers cannot tell them
     * apart.
     */
    fun getPreloadJson(id: String): String? = runCatching {
        preloadDao.get(id)?.json
    }.getOrNull()

    suspend fun insertPreloads(list: List<PreloadEntity>?) {
        // A null or empty list returns at once, with no dispatcher switch and no logging.
        list?.takeIf { it.isNotEmpty() }?.let {
            withContext(Dispatchers.IO) {
                AppHelpers.logStart("preload preloadDao.insert(*list.toTypedArray())")
                runCatching { preloadDao.insert(*list.toTypedArray()) }
                AppHelpers.logEnd("preload preloadDao.insert(*list.toTypedArray())")
            }
        }
    }

    fun getAllImages(): List<AppMidImageEntity>? = runCatching {
        appMidImageDao.getAll()
    }.getOrNull()

    suspend fun updateImages(newList: List<AppMidImageEntity>?): Unit = withContext(Dispatchers.IO) {
        // This read runs inside the IO context entered above, because getAllImages does not switch
        // dispatchers itself.
        val roomList = getAllImages()
        // Keep the cached image path if the URL is unchanged, otherwise drop the stale file
        val updatedList = newList?.map { item ->
            roomList?.firstOrNull { it.id == item.id }?.also { oldItem ->
                item.imgPath =
                    if (item.imgFullUrl == oldItem.imgFullUrl) {
                        oldItem.imgPath
                    } else {
                        runCatching {
                            val existingFile = File(oldItem.imgPath)
                            if (existingFile.exists()) {
                                existingFile.delete()
                            }
                            ""
                        }.getOrDefault("")
                    }
            }
            item
        }.orEmpty()

        // The table is cleared before the insert, so a null or empty newList leaves it empty.
        AppHelpers.logStart("preload appMidImageDao.deleteAll()")
        runCatching {
            appMidImageDao.deleteAll()
        }
        AppHelpers.logEnd("preload appMidImageDao.deleteAll()")

        AppHelpers.logStart("preload appMidImageDao.insert(*newList.toTypedArray())")
        if (updatedList.isNotEmpty())
            runCatching { appMidImageDao.insert(*updatedList.toTypedArray()) }
        AppHelpers.logEnd("preload appMidImageDao.insert(*newList.toTypedArray())")
    }


    suspend fun deleteImage(entity: AppMidImageEntity): Result<Unit> = withContext(Dispatchers.IO){
        runCatching{ appMidImageDao.delete(entity) }
    }
}
