/*
 * Calls RichMediaAdDialog.shouldShowBanner with hand-built events and a ConfigPrefStore to pin its
 * daily rule. It then shows the dialog on a host activity to check that dismissal releases the
 * video player. The rule reads and rewrites two preferences, the stored date and the daily
 * counter, so the order of the writes below matters.
 */
package app.dialog

import androidx.appcompat.app.AppCompatActivity
import app.di2.ConfigPrefStore
import com.google.gson.Gson
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.retrofit.model.Preload
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** When the rich-media ad may show (a video and an image, at most three times a day), and its video. */
@RunWith(RobolectricTestRunner::class)
class RichMediaAdRuleTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = ConfigPrefStore(app)
    /**
     * The date expected in the store after a day reset: today as yyyy-MM-dd.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale("ko", "KR")).format(Date())

    /**
     * A null medium becomes a JSON null rather than a quoted string, so that target's URL is
     * missing from the event.
     */
    private fun event(video: String?, image: String?) = Gson().fromJson(
        """{"dpLnkDpTgtSetList": [{"dtgtJsn": [{"vdoFullUrl": ${video?.let { "\"$it\"" }}}, {"imgFullUrl": ${image?.let { "\"$it\"" }}}]}]}""",
        Preload.EventHdOn::class.java)

    private val complete = event("https://video.mall.example/ad.mp4", "https://img.mall.example/ad.png")

    @Test
    fun showsThreeTimesADayAndOnlyWithBothMedia() {
        assertFalse(RichMediaAdDialog.shouldShowBanner(event("https://video.mall.example/ad.mp4", null), prefs, app))
        assertFalse(RichMediaAdDialog.shouldShowBanner(event(null, "https://img.mall.example/ad.png"), prefs, app))
        assertFalse(RichMediaAdDialog.shouldShowBanner(null, prefs, app))

        // Shown three times yesterday: a new day starts the count again.
        prefs.richMediaAdDate = "2000-01-01"
        prefs.richMediaAdCounter = 3
        assertTrue(RichMediaAdDialog.shouldShowBanner(complete, prefs, app))
        assertEquals(today, prefs.richMediaAdDate)
        assertEquals(0, prefs.richMediaAdCounter)

        // The stored date is now today, so the counter is used as set: 2 still passes and 3 is
        // refused.
        prefs.richMediaAdCounter = 2
        assertTrue(RichMediaAdDialog.shouldShowBanner(complete, prefs, app))
        prefs.richMediaAdCounter = 3
        assertFalse(RichMediaAdDialog.shouldShowBanner(complete, prefs, app))
    }

    @Test
    fun closingTheAdLetsGoOfItsVideo() {
        (app as LotteOnApplication).mainProperty.eventHdOn = complete
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val ad = RichMediaAdDialog.newInstance().apply { show(host.supportFragmentManager) }
        val video = ad.requireView().findViewById<ExoPlayerView>(com.renlavel.R.id.playerView)
        // Once the event is on mainProperty, showing the dialog attaches a player to the view;
        // without this check the null check after dismissal would prove nothing.
        assertNotNull(video.player)

        ad.dismissIfAdded()
        // Runs the pending dismissal transaction so the fragment's teardown has happened before
        // the player is read.
        host.supportFragmentManager.executePendingTransactions()
        assertNull(video.player)
    }
}
