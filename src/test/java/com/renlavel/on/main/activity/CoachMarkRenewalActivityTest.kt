/*
 * openGuide starts a bare activity, asks Mover.openLanding to route COACH_MARK_RENEWAL from it,
 * and builds CoachMarkRenewalActivity from the intent that activity recorded. Tests then click
 * Compose texts, found by their string resources, through HomeShellTestKit and check isFinishing
 * to see whether the guide closed.
 */
package com.renlavel.on.main.activity

import android.os.Looper
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.clickCompose
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.mover.Mover
import java.time.Duration
import link.LinkType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The renewal guide the home opens once (COACH_MARK_RENEWAL): three pages, then start; skip at any page. */
@RunWith(RobolectricTestRunner::class)
class CoachMarkRenewalActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun nextStepsThroughThePagesAndStartCloses() {
        val guide = openGuide()
        // Two next clicks bring the guide to its third page, where the start text is expected.
        repeat(2) {
            clickCompose(guide, app.getString(R.string.coachmark_next))
            // The pager slides to the next page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Next alone never closes the guide.
            assertFalse(guide.isFinishing)
        }
        clickCompose(guide, app.getString(R.string.coachmark_start))
        assertTrue(guide.isFinishing)
    }

    @Test
    fun skipClosesOnTheFirstPage() {
        val guide = openGuide()
        // The first page shows next, so skip works before any paging.
        assertTrue(app.getString(R.string.coachmark_next) in composeTexts(guide))
        clickCompose(guide, app.getString(R.string.coachmark_skip))
        assertTrue(guide.isFinishing)
    }

    private fun openGuide(): CoachMarkRenewalActivity {
        val from = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        Mover.openLanding(Mover.Params(from, LinkType.COACH_MARK_RENEWAL))
        return Robolectric.buildActivity(CoachMarkRenewalActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }
}
