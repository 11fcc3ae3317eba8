/*
 * Runs as a background download worker. It reads coach-mark JSON from the "appCoachMark" input and
 * parses it with Gson into a DpLnkDpTgtSet. Each entry then goes to an image or Lottie downloader
 * chosen by its type code. ConfigPrefStore keeps the last saved URL of each kind, and a download
 * is skipped when an entry's URL matches it. Each kind writes to one fixed file under filesDir, so
 * a later entry of the same kind replaces an earlier one.
 */
package com.renlavel.on.util

import android.content.Context
import androidx.work.WorkerParameters
import app.logging.Log2
import com.google.gson.Gson
import com.renlavel.on.retrofit.model.Preload
import app.di2.ConfigPrefStore
import java.io.File

class CoachMarkDownloadWorker(
    private val appContext: Context,
    params: WorkerParameters,
) : PreloadDataDownloadWorker (appContext, params) {
    /**
     * Holds the URL last saved for each kind, and both savers compare against it.
     */
    private val coachMarkStore = ConfigPrefStore(appContext)

    override suspend fun doWork(): Result {
        // Missing input ends the work as failed before any parsing.
        val coachMarkJsonString = inputData.getString("appCoachMark")
            ?: return Result.failure()
        Log2.logger.log("CoachMarkDownloadWorker doWork $coachMarkJsonString")

        // Malformed JSON makes Gson throw, and nothing here catches it.
        val preloadModuleDpLnkDpTgtSetList =
            Gson().fromJson(coachMarkJsonString, Preload.PreloadModule.DpLnkDpTgtSet::class.java)

        // A parsed set with no entry list succeeds without downloading anything.
        val coachMarkList = preloadModuleDpLnkDpTgtSetList.dtgtJsn ?: return Result.success()
        for (imageItem in coachMarkList) {
            // Entries run one at a time, and codes other than "IMG" and "TXT" are skipped.
            when (imageItem.dtgtDvsCd) {
                "IMG" -> saveCoachImage(imageItem)
                "TXT" -> saveCoachLottie(imageItem)
            }
        }
        // No per-entry outcome is checked here.
        return Result.success()
    }

    suspend fun saveCoachImage(
        imageItem: Preload.PreloadModule.DpLnkDpTgtSet.DtgtJsn
    ) {
        Log2.logger.log("CoachMarkDownloadWorker saveCoachImage > $imageItem")
        // Entries without an image URL are skipped.
        imageItem.coachImageUrl?.let { coachImageUrl ->
            if (coachMarkStore.coachMarkImageUrl != coachImageUrl) {
                // The URL is stored only inside the completion callback, so the comparison above
                // keeps differing until that callback runs.
                downloadToFile(
                    target = File(appContext.filesDir, "preload/coach/coach_image"),
                    url = coachImageUrl
                ) { coachMark ->
                    coachMarkStore.coachMarkImageUrl = coachImageUrl
                    Log2.logger.log("CoachMarkDownloadWorker saveCoachImage complete : $coachMark")
                }
            } else {
                // 저장된 coach mark가 동일한 경우에는 다운로드 하지 않습낟.

            }
        }
    }

    suspend fun saveCoachLottie(
        imageItem: Preload.PreloadModule.DpLnkDpTgtSet.DtgtJsn
    ) {
        Log2.logger.log("CoachMarkDownloadWorker saveCoachLottie > $imageItem")
        // Entries without a Lottie URL are skipped. Otherwise this mirrors the image path, using
        // coachMarkJsonUrl and the coach_json file.
        imageItem.coachLottieUrl?.let { coachJsonUrl ->
            if (coachMarkStore.coachMarkJsonUrl != coachJsonUrl) {
                downloadToFile(
                    target = File(appContext.filesDir, "preload/coach/coach_json"),
                    url = coachJsonUrl
                ) { coachMark ->
                    coachMarkStore.coachMarkJsonUrl = coachJsonUrl
                    Log2.logger.log("CoachMarkDownloadWorker saveCoachLottie complete : $coachMark")
                }
            } else {
                // 저장된 coach mark json 데이터가 동일한 경우에는 다운로드 하지 않습낟.

            }
        }
    }
}
