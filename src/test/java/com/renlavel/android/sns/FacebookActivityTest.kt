/*
 * Starts the compose screen with a message and a link, replaces the field's text, presses Done,
 * and reads the share intent the activity starts.
 */
package com.renlavel.android.sns

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.renlavel.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The old web-shell's Facebook compose screen: Done shares what the field holds. */
@RunWith(RobolectricTestRunner::class)
class FacebookActivityTest {

    @Test
    fun doneSharesTheTextAsTheUserEditedIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FacebookActivity::class.java)
            .putExtra("facebook_msg", "Spring sale")
            .putExtra("facebook_link", "https://www.shop.example/m/event/spring")
        val activity = Robolectric.buildActivity(FacebookActivity::class.java, intent).setup().get()
        // Overwrites the text the extra put in the field, so the shared text must be read from the
        // field at click time.
        activity.findViewById<EditText>(R.id.edit_facebookactivity).setText("Look at this")

        activity.findViewById<View>(R.id.btn_facebookactivity_done).performClick()

        val share = shadowOf(activity).nextStartedActivity
        // The field's text and the link are joined by one newline, so "Look at this" and the link
        // give two lines.
        assertEquals("Look at this\nhttps://www.shop.example/m/event/spring", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
