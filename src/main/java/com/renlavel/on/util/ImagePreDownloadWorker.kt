/*
 * Keeps the files in filesDir/preload in step with the stored image records. It reads every
 * record, deletes files whose name matches no record id, queues a screen-sized download for
 * records without a readable local file, and removes expired records along with their files.
 * Downloads finish later and write their file path back into the record.
 */
package com.renlavel.on.util

import android.content.Context
import android.graphics.Bitmap
import androidx.work.WorkerParameters
import com.renlavel.on.room.AppMidImageEntity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Log2
import app.util.DateUtils

class ImagePreDownloadWorker(
    private val context: Context, params: WorkerParameters
) : PreloadDataDownloadWorker(context, params) {

    override suspend fun doWork(): Result {
        val allImage = withContext(Dispatchers.IO) {
            database.getAllImages()
        }

        try {
            val fileDir = File(context.filesDir, "preload").listFiles()

            fileDir?.forEach {
                if (it.isFile) {
                    // Files are named by record id, so a file whose name matches no id is deleted;
                    // with a null or empty list, every file is deleted.
                    val found = allImage?.find { image -> image.id == it.name }

                    if (found == null) {
                        it.delete()
                    }
                }
            }
        } catch (t: Throwable) {
            Log2.logger.e(t.toString())
        }

        // A record is fetched again when imgPath is empty or its file is missing; if File.exists
        // throws, the file counts as missing. cacheImage only queues the load, so doWork can
        // return before any image is saved.
        val result = when {
            allImage.isNullOrEmpty() -> Result.success()

            else -> {
                // 다운로드 해야 할 리스트
                allImage.filter { item -> item.imgPath.isEmpty() || runCatching { File(item.imgPath).exists() }.getOrDefault(false).not() }
                    .forEach(::cacheImage)

                // 종료된 항목의 이미지 파일 삭제
                allImage.filter { DateUtils.isPastDateTime(it.endDate) }.forEach {
                    withContext(Dispatchers.IO) {
                        // Deletion errors are swallowed so a bad path cannot stop the loop, and
                        // the row is still removed.
                        runCatching {
                            val imageFile = File(it.imgPath)

                            if (imageFile.exists()) {
                                imageFile.delete()
                            }
                        }

                        database.deleteImage(it)
                    }
                }

                Result.success()
            }
        }

        return result
    }

    /**
     * Saves the bitmap as a JPEG at quality 100, in preload/ under the record id, on a new IO
     * scope that is not tied to the worker.
     */
    private fun cacheImage(
        value: AppMidImageEntity
    ) = loadResizedImage(url = value.imgFullUrl, onResourceReady = { resource ->
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // createNewFile does nothing if the file already exists; FileOutputStream
                // truncates it, so a fresh download overwrites the old image.
                val cacheFile = File(context.filesDir, "preload/${value.id}").apply {
                    this.createNewFile()
                }

                FileOutputStream(cacheFile).use {
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }

                cacheFile.absolutePath
            }.onSuccess {
                // imgPath is set only after the write succeeds, so a failed save leaves it
                // unchanged and the record is picked again on the next run.
                value.apply {
                    imgPath = it
                }.let {
                    database.insertImage(it)
                }
            }.onFailure {
                Log2.logger.e("ImagePreDownloadWorker saveImageResource error: $it")
            }
        }
    })
}
