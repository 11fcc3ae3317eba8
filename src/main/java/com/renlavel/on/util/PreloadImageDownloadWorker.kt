/*
 * Downloads a preload image or file into app storage under a relative path and records its source
 * URL in ConfigPrefStore. doWork decodes a Gson-encoded target set from inputData and picks target
 * URLs by dtgtDvsCd. Each URL that differs from the last known one goes to the inherited
 * downloadToFile, whose callback stores the URL.
 */
package com.renlavel.on.util

import android.content.Context
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.renlavel.on.retrofit.model.Preload
import app.di2.ConfigPrefStore
import java.io.File

class PreloadImageDownloadWorker(context: Context, params: WorkerParameters) :
    PreloadDataDownloadWorker(context, params) {
    private val context = context
    private val downloader = ConfigPrefStore(context)

    override suspend fun doWork(): Result {

        // Missing JSON or path fails the work, but a missing current URL does not. A null
        // currentUrl differs from any found URL, so every found URL is downloaded.
        val gsonString = inputData.getString("PreloadDownloadFile")
            ?: return Result.failure()

        val filePath = inputData.getString("PreloadDownloadFilePath")
            ?: return Result.failure()

        val jsonData = Gson().fromJson(gsonString, Preload.PreloadModule.DpLnkDpTgtSet::class.java)
        val currentUrl = inputData.getString("PreloadDownloadConfigUrl")

        // The exit ad only uses the first image target
        if (filePath == "preload/downloadfile/exit_ad_image") {
            // Non-IMG targets are skipped, and with no IMG target nothing is downloaded.
            val newUrl = jsonData.dtgtJsn?.find { it.dtgtDvsCd == "IMG" }?.imgFullUrl

            newUrl?.let { validUrl ->
                if (currentUrl != validUrl) {
                    val file = File(context.filesDir, filePath)
                    downloadToFile(file, validUrl) { downloadedFile ->
                        if (downloadedFile.exists()) {
                            downloader.exitAdImageUrl = validUrl
                        }
                    }
                }
            }

            return Result.success()
        }

        // A target set with no entries still counts as success.
        val dtgtJsn = jsonData.dtgtJsn ?: return Result.success()

        // Every matching target is downloaded into the same file. For a path other than the two
        // below, the file is downloaded but its URL is not stored.
        dtgtJsn.forEach {
            val targetUrl = when (it.dtgtDvsCd) {
                "IMG" -> it.imgFullUrl
                "TXT" -> it.lnkUrl
                else -> null
            }

            targetUrl?.let { newUrl ->
                if (currentUrl != newUrl) {
                    val file = File(context.filesDir, filePath)
                    downloadToFile(file, newUrl) { downloadedFile ->
                        // Remember the downloaded url only once the file is in place
                        if (downloadedFile.exists()) {
                            when (filePath) {
                                "preload/downloadfile/pull_refresh_image" -> {
                                    downloader.pullRefreshImageUrl = newUrl
                                }
                                "preload/downloadfile/loading_json" -> {
                                    downloader.loadingImageUrl = newUrl
                                }
                            }
                        }
                    }
                }
            }
        }
        return Result.success()
    }

}
