package com.renlavel.on.util

import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.preload.PreloadRepository
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.splash.LotteSplashActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer

/**
 * The splash's download workers: the preload's mall part names a mid image, a coach mark and the
 * exit-ad and pull-to-refresh images; the splash hands them to WorkManager, and each worker saves
 * its file under filesDir/preload and records where it came from.
 */
@RunWith(RobolectricTestRunner::class)
class PreloadDownloadWorkerTest {

    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val config get() = ConfigPrefStore(app)

    @Before
    fun startSplash() {
        val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
        data.getAsJsonObject("preload").add("mall", JsonParser.parseString(MALL_PRELOAD))
        val dataFile = temp.newFile("shop-data.json").apply { writeText(data.toString()) }
        server = ShopLogin.startServer(dataFile = dataFile)
        config.deviceMktFlag = "N"
        // Left from an earlier start: a mid image no longer served, and the exit ad of the same URL.
        File(app.filesDir, "preload/mid-old").apply { parentFile!!.mkdirs(); writeText("old") }
        File(app.filesDir, "preload/downloadfile/exit_ad_image").apply { parentFile!!.mkdirs(); writeText("kept") }
        config.exitAdImageUrl = "${server.baseUrl}/img/exit-ad.png"
        // On a device the manifest's start-up provider sets WorkManager up before any activity.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.buildActivity(LotteSplashActivity::class.java).create().start().postCreate(null).resume()
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    /** One run: WorkManager and the preload store are process-wide, set up once per process as on a device. */
    @Test
    fun splashWorkersSaveEachPreloadFileAndRememberItsUrl() {
        val row = await("the mid image row to get its cached file") {
            runBlocking(Dispatchers.IO) { PreloadRepository.getInstance(app).getAllImages() }
                ?.firstOrNull { it.id == "mid-1" && it.imgPath.isNotEmpty() }
        }
        assertEquals(File(app.filesDir, "preload/mid-1").absolutePath, row.imgPath)
        assertTrue(File(row.imgPath).length() > 0)

        await("the coach image url to be stored") { config.coachMarkImageUrl.takeIf { it == "${server.baseUrl}/img/coach-1.png" } }
        assertPng(File(app.filesDir, "preload/coach/coach_image"))

        await("the refresh image url to be stored") { config.pullRefreshImageUrl.takeIf { it == "${server.baseUrl}/img/refresh.png" } }
        assertPng(File(app.filesDir, "preload/downloadfile/pull_refresh_image"))

        // What is already there for the same URL is not fetched again; a mid image no longer served is dropped.
        await("the exit ad work to end") {
            WorkManager.getInstance(app).getWorkInfosByTag("exit_ad_image").get().takeIf { w -> w.isNotEmpty() && w.all { it.state.isFinished } }
        }
        assertEquals("kept", File(app.filesDir, "preload/downloadfile/exit_ad_image").readText())
        assertFalse(File(app.filesDir, "preload/mid-old").exists())
    }

    private fun assertPng(file: File) {
        val head = file.readBytes().take(4).map { it.toInt() and 0xff }
        assertEquals(listOf(0x89, 'P'.code, 'N'.code, 'G'.code), head)
    }

    private companion object {
        /** The mall part of the preload; {server} is the stand-in's own address. */
        const val MALL_PRELOAD = """{
          "appMidImage": {"dpLnkDpTgtSetList": [{"dpStrtDttm": "2020-01-01T00:00:00.000+0900",
            "dpEndDttm": "2099-12-31T23:59:59.000+0900", "prirRnkg": 1,
            "dtgtJsn": [{"imgFileId": "mid-1", "imgFullUrl": "{server}/img/mid-1.png"}]}]},
          "appCoachMark": {"dpLnkDpTgtSetList": [{"prirRnkg": 1,
            "dtgtJsn": [{"dtgtDvsCd": "IMG", "coachImageUrl": "{server}/img/coach-1.png"}]}]},
          "appExitAd": {"dpLnkDpTgtSetList": [{"dsetNm": "exit",
            "dtgtJsn": [{"dtgtDvsCd": "IMG", "prirRnkg": 1, "imgFullUrl": "{server}/img/exit-ad.png"}]}]},
          "refreshImg": {"dpLnkDpTgtSetList": [{"prirRnkg": 1,
            "dtgtJsn": [{"dtgtDvsCd": "IMG", "imgFullUrl": "{server}/img/refresh.png"}]}]}
        }"""
    }
}
