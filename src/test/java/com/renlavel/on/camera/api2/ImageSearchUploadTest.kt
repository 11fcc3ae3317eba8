/*
 * Tests the image search camera's upload without camera hardware. The private captureCallback is
 * read by reflection and given a minimal ImageProxy. The screen then writes image_search.jpg to
 * its cache and uploads it. Next it starts the search result web screen, whose URL carries the
 * uploaded picture's server address in u1. Each test polls the main looper for up to 30 seconds,
 * since the result comes back later. The server starts before each test, and its address sits in a
 * system property until the test ends.
 */
package com.renlavel.on.camera.api2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.renlavel.on.webview.screen.SearchResultWebActivity
import java.io.File
import java.net.URLDecoder
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.stub.ShopServer

/**
 * The image search camera: the photo it is handed is uploaded as a temporary app picture, and the
 * search result page for the picture's address on the server opens.
 */
@RunWith(RobolectricTestRunner::class)
class ImageSearchUploadTest {

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer.start()
        // The property holds the running server's address and is cleared in @After, so no later
        // test finds a stopped server's address.
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
    }

    @After
    fun stopServer() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun takenPhotoIsUploadedAndItsSearchResultOpens() {
        val camera = Robolectric.buildActivity(ImageSearchCameraActivity::class.java).setup().get()
        // This build has no camera: the test hands the photo to the callback the screen gives takePicture.
        val field = ImageSearchCameraActivity::class.java.getDeclaredField("captureCallback").apply { isAccessible = true }
        // A blank bitmap is enough: the check compares file bytes, not pixels.
        val photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        (field.get(camera) as ImageCapture.OnImageCapturedCallback).onCaptureSuccess(object : ImageProxy {
            override fun close() = Unit
            override fun toBitmap(): Bitmap = photo
        })

        // Polls every 50 ms, idling the main looper so posted results run, until a screen starts
        // or 30 seconds pass.
        val end = System.currentTimeMillis() + 30_000
        var next = shadowOf(camera).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(camera).nextStartedActivity
        }
        if (next == null) throw AssertionError("no search result opened")
        assertEquals(SearchResultWebActivity::class.java.name, next.component?.className)
        val url = next.getStringExtra("com.renlavel.on.EXTRA_WEB_URL")!!
        assertTrue(url, url.contains("/render/render.ecn?render=nqapi&platform=m&collection_id=10016&u9=imgResult&u1="))
        // The page searches by the address the server gave the upload, which serves the photo sent.
        val picture = URLDecoder.decode(url.substringAfter("u1="), "UTF-8")
        assertTrue(picture, picture.startsWith("${server.baseUrl}/upload/app/temp/"))
        val served = OkHttpClient().newCall(Request.Builder().url(picture).build()).execute().use { it.body!!.bytes() }
        // The bytes compared are those of the JPEG the screen wrote, not the source bitmap, since
        // encoding changes them.
        assertArrayEquals(File(camera.cacheDir, "image_search.jpg").readBytes(), served)
        assertTrue(camera.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoTakenUprightIsUploadedUpright() {
        val camera = Robolectric.buildActivity(ImageSearchCameraActivity::class.java).setup().get()
        val field = ImageSearchCameraActivity::class.java.getDeclaredField("captureCallback").apply { isAccessible = true }
        // The sensor lies sideways, as on most phones held upright: the 64x48 frame needs a quarter turn.
        (field.get(camera) as ImageCapture.OnImageCapturedCallback).onCaptureSuccess(object : ImageProxy {
            override fun close() = Unit
            override fun toBitmap(): Bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
            // Reports a rotation of 90 degrees for the frame.
            override fun getImageInfo(): ImageInfo = ImageInfo { 90 }
        })

        val end = System.currentTimeMillis() + 30_000
        while (shadowOf(camera).nextStartedActivity == null) {
            if (System.currentTimeMillis() > end) throw AssertionError("no search result opened")
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val sent = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        File(camera.cacheDir, "image_search.jpg").inputStream().use { BitmapFactory.decodeStream(it, null, sent) }
        // After the quarter turn the 64 wide, 48 high frame becomes 48 wide and 64 high;
        // inJustDecodeBounds reads only the size.
        assertEquals(48 to 64, sent.outWidth to sent.outHeight)
    }
}
