/*
 * Builds a product-page floating popup model from JSON, shows FloatingPopupDialog on a bare
 * activity and clicks its image and close controls. A click on the image must close the dialog and
 * start an activity whose web URL extra is the popup's link. The close control must close the
 * dialog and write two values into the application's config: the current time as the
 * product-detail show time, and the popup number as the latest popup number.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FloatingPopupBinding
import com.google.gson.Gson
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.retrofit.model.PopupOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The floating event popup of a product page: its image opens the event, its close keeps it away. */
@RunWith(RobolectricTestRunner::class)
class FloatingPopupDialogTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = (RuntimeEnvironment.getApplication() as LotteOnApplication).configValue

    /**
     * The single floating entry carries popup number 9100, which the close check later expects
     * back as a Long; the caller picks the content kind.
     */
    private fun popup(kind: String) = Gson().fromJson("""{"ppupTyp": "FLOATING", "flotingTypList": [{"ppupNo": "9100", "ctntDvsCd": "$kind",
        "imgFullPath": "https://img.mall.example/float.png", "imgUrl": "https://www.mall.example/m/event/float"}]}""", PopupInfoRespModel::class.java)
        .apply { popupOwner = PopupOwner.PRODUCT_DETAIL }

    private fun open(kind: String): Pair<FloatingPopupDialog, FloatingPopupBinding?> {
        // A popup model goes to the constructor and another parsed from the same JSON is set as
        // currentPopup, both before show().
        val dialog = FloatingPopupDialog(screen, popup(kind), false).also { it.currentPopup = popup(kind) }.apply { show() }
        val content = dialog.window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // The binding is null when no content view was set; callers use !! so a missing view fails
        // the test there.
        return dialog to content?.let { FloatingPopupBinding.bind(it) }
    }

    @Test
    fun imageOpensTheEventAndCloseRemembersThePopup() {
        val (shown, view) = open("IMG")
        assertEquals(View.VISIBLE, view!!.groupImagePopup.visibility)
        view.imageFloatingPopup.performClick()
        assertFalse(shown.isShowing)
        assertEquals("https://www.mall.example/m/event/float", shadowOf(screen).nextStartedActivity.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))

        val (closed, closeView) = open("IMG")
        closeView!!.closeImageFloatingPopup.performClick()
        assertFalse(closed.isShowing)
        // The show time must fall within the last minute, which shows the close click wrote it
        // just now.
        assertTrue(System.currentTimeMillis() - prefs.productDetailFloatingPopupShowTime < 60_000)
        assertEquals(9100L, prefs.productDetailFloatingPopupLatestNo)
    }
}
