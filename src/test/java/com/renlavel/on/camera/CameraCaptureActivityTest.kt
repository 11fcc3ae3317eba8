/*
 * Covers two camera screens. The card OCR screen must finish at once with the licence error toast
 * and an OK result whose TYPE is "2" and OCR is empty. The image search camera is drawn with
 * Compose, so the test gathers the Compose roots from the view tree and flattens their semantics
 * trees. It then runs the click action of the node whose subtree shows the cancel text.
 */
package com.renlavel.on.camera

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renlavel.on.camera.api2.ImageSearchCameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The camera screens: the card OCR screen (behind its licence check) and the image search camera. */
@RunWith(RobolectricTestRunner::class)
class CameraCaptureActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Depth-first walk of the view tree that collects every view that is a Compose root;
     * non-ViewGroup views end the recursion.
     */
    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Pre-order list of a node and all its descendants, so texts on child nodes are checked one by
     * one.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    @Test
    fun cardOcrWithoutLicenceReturnsNoCard() {
        val ocr = Robolectric.buildActivity(CameraCaptureActivity::class.java).setup().get()
        assertTrue(ocr.isFinishing)
        assertEquals(app.getString(com.renlavel.R.string.error_license_check), ShadowToast.getTextOfLatestToast())
        val result = shadowOf(ocr).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(ocr).resultCode)
        assertEquals("2", result.getStringExtra("TYPE"))
        assertEquals("", result.getStringExtra("OCR"))
    }

    @Test
    fun imageSearchCameraShowsItsCancelButton() {
        val camera = Robolectric.buildActivity(ImageSearchCameraActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val all = roots(camera.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        // A clickable node matches when it or any descendant carries a Text entry equal to
        // common_002; first throws if none does.
        val cancel = all.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            nodes(n).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == app.getString(com.renlavel.R.string.common_002) } == true } }
        // Calling the OnClick action runs the button's handler without any touch event.
        cancel.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(camera.isFinishing)
    }
}
