/*
 * Builds the push popup activity from intents that carry a message id, a type and the content,
 * then checks what the popup exposes. For a link push, the page's scheme decides whether the web
 * view gets the "pms" bridge. For a text push, a second intent delivered to the running popup must
 * replace the first, so the detail button's broadcast carries the newer id.
 */
package com.drataro.lotte.activity

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.drataro.lotte.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push popup: a link push ("L") shows its page in the popup's web view; a text push its detail button. */
@RunWith(RobolectricTestRunner::class)
class LottePushPopupActivityTest {

    private fun popup(link: String): WebView {
        val push = Intent().putExtra("msgId", "m1").putExtra("msgType", "L").putExtra("message", link)
        return Robolectric.buildActivity(LottePushPopupActivity::class.java, push).setup().get().findViewById(R.id.pms_wv)
    }

    @Test
    fun aLinkPageOverCleartextGetsNoPushBridge() {
        val web = popup("http://push.example/event.html")
        // An http page gets no bridge, while the same path over https does.
        assertNull(shadowOf(web).getJavascriptInterface("pms"))
        assertNotNull(shadowOf(popup("https://push.example/event.html")).getJavascriptInterface("pms"))
    }

    @Test
    fun theDetailOfASecondPushOpensThatPush() {
        fun push(id: String) = Intent().putExtra("msgId", id).putExtra("msgType", "T").putExtra("data", """{"l":"https://shop.example/$id"}""")
        val screen = Robolectric.buildActivity(LottePushPopupActivity::class.java, push("m1")).setup()
        // newIntent reaches the same running activity, so the detail click must use m2 and not the
        // m1 it started with.
        screen.newIntent(push("m2"))
        screen.get().findViewById<View>(R.id.pms_btn_detail).performClick()
        assertEquals("m2", shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last().getStringExtra("msgId"))
    }
}
