/*
 * Tests the photo upload screen against the shop server. The first test follows the user's steps:
 * tap upload, confirm the dialog and answer the gallery pick with a content URI. Its cursor points
 * at a file in the cache. The test then waits for the view model's upload result and downloads the
 * returned URL to compare bytes. The second test calls startUpload directly with an empty file and
 * expects an error response.
 */
package com.renlavel.on.camera

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.camera.FileUploadRespModel
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboCursor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import app.di2.ShopServerRule

/** The photo-upload screen: the picture picked from the gallery is uploaded to the server. */
@RunWith(RobolectricTestRunner::class)
class CameraUploadFileActivityTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server

    @Test
    fun thePickedPictureReachesTheServer() {
        val screen = Robolectric.buildActivity(CameraUploadFileActivity::class.java).setup().get()
        assertEquals("Upload file", screen.uploadTextView.text.toString())
        screen.uploadTextView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val pick = shadowOf(screen).nextStartedActivityForResult.intent

        // The gallery answers with a picture whose file lies in the screen's cache.
        val picture = File(screen.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        val uri = Uri.parse("content://com.renlavel.test.gallery/images/7")
        // The picked URI is looked up through the content resolver; this cursor answers with the
        // file's path in the DATA column, so the upload reads these five bytes.
        shadowOf(screen.contentResolver).setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(MediaStore.Images.Media.DATA))
            setResults(arrayOf(arrayOf<Any>(picture.path)))
        })
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))

        // The lambda gives null until uploadResult holds a Response.Success, since the safe cast
        // yields null for anything else.
        val answer = await("the upload's answer") { screen.cameraViewModel.uploadResult.value as? Response.Success<*> }
        val url = (answer.data as FileUploadRespModel).result.fileFullUrl!!
        // Fetching the returned URL shows the server kept exactly the bytes that were sent.
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(picture.readBytes(), served)
    }

    @Test
    fun anUploadTheServerRefusesIsNoSuccess() {
        val screen = Robolectric.buildActivity(CameraUploadFileActivity::class.java).setup().get()
        // An empty picture: the server answers that no picture was uploaded.
        val picture = File(screen.cacheDir, "empty.png").apply { writeBytes(ByteArray(0)) }
        screen.cameraViewModel.startUpload(picture.path)

        // Here any non-null result ends the wait, and it must then be an error.
        val answer = await("the upload's answer") { screen.cameraViewModel.uploadResult.value }
        assertTrue(answer is Response.Error<*>)
    }
}
