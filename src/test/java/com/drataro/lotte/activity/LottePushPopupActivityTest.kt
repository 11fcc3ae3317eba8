package com.drataro.lotte.activity

import android.content.Intent
import android.webkit.WebView
import com.drataro.lotte.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The push popup showing a link push ("L"): its page in the popup's web view. */
@RunWith(RobolectricTestRunner::class)
class LottePushPopupActivityTest {

    private fun popup(link: String): WebView {
        val push = Intent().putExtra("msgId", "m1").putExtra("msgType", "L").putExtra("message", link)
        return Robolectric.buildActivity(LottePushPopupActivity::class.java, push).setup().get().findViewById(R.id.pms_wv)
    }

    @Test
    fun aLinkPageOverCleartextGetsNoPushBridge() {
        val web = popup("http://push.example/event.html")
        assertNull(shadowOf(web).getJavascriptInterface("pms"))
        assertNotNull(shadowOf(popup("https://push.example/event.html")).getJavascriptInterface("pms"))
    }
}
