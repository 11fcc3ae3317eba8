/*
 * Exercises the brand search popup under Robolectric against the shop server rule's brand data.
 * Each test opens the popup through the navigator's BRAND_SEARCH_POPUP route from a bare host
 * activity and types into the search bar. It then runs the main looper past the popup's input
 * delay and reads the rows the RecyclerView has laid out. The steps must run in that order: set
 * the text, idle the looper, then read the rows. setUp stores the marketing flag before any popup
 * is built.
 */
package com.renlavel.on.main.allviewpopup

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.mover.Mover
import java.time.Duration
import link.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import app.di2.ShopServerRule

/** The brand search popup as the BRAND_SEARCH_POPUP route opens it. */
@RunWith(RobolectricTestRunner::class)
class BrandSearchPopupActivityTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, so each popup starts from the same stored flag value.
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @Test
    fun typingAnEnglishNameListsTheBrandAndATapOpensItsShop() {
        val popup = openPopup()
        type(popup, "north")
        // await keeps polling until the block returns non-null. Here that is the first laid-out
        // row whose texts contain NORTHWIND.
        val row = await("the brand row") { rows(popup).firstOrNull { "NORTHWIND" in texts(it) } }
        // The texts of every row other than the brand row, flattened, must be exactly one "N". No
        // second brand row may match the query.
        assertEquals(listOf("N"), rows(popup).map { texts(it) }.filter { "NORTHWIND" !in it }.flatten())
        row.performClick()
        // Clicking the row starts another screen. nextStartedActivity takes that intent off the
        // host's queue.
        val shop = shadowOf(popup).nextStartedActivity
        // orEmpty turns a missing extra into an empty string, so a missing URL fails this
        // assertion instead of throwing.
        assertTrue(shop.getStringExtra("com.renlavel.on.EXTRA_WEB_URL").orEmpty().endsWith("/1/B100"))
    }

    @Test
    fun anEnglishNameAfterASpaceIsListedAsWithoutTheSpace() {
        // Each typed value gets a freshly opened popup, so the second search does not start from
        // the first one's list.
        val labels = listOf("north", " north").map { typed ->
            val popup = openPopup()
            type(popup, typed)
            texts(await("the brand row") { rows(popup).firstOrNull { "NORTHWIND" in texts(it) } })
        }
        // The whole text lists of the two rows are compared, so " north" must render exactly as
        // "north" does.
        assertEquals(labels[0], labels[1])
    }

    @Test
    fun anUnknownNameSaysSoAndClearingEmptiesTheList() {
        val popup = openPopup()
        type(popup, "zzz")
        // singleOrNull gives null while zero or several rows are laid out, and takeIf rejects a
        // row with no text yet. Together they keep await polling until one row with text shows.
        val empty = await("the no-result row") { rows(popup).singleOrNull()?.let { texts(it) }?.takeIf { it.isNotEmpty() } }
        // The message starts with the query in double quotes. For "zzz" it begins with "zzz" in
        // quotes. The list itself is the failure message.
        assertTrue(empty.toString(), empty.single().startsWith("\"zzz\""))

        popup.findViewById<View>(R.id.ivInputDeleteIcon).performClick()
        // Half a second later the list empties.
        awaitTicking("the list to empty") { popup.findViewById<RecyclerView>(R.id.recyclerViewBrandList).takeIf { it.adapter?.itemCount == 0 } }
    }

    /**
     * Returns only the children the RecyclerView has laid out, not every adapter item. The empty
     * check above therefore reads adapter itemCount instead.
     */
    private fun rows(popup: BrandSearchPopupActivity): List<View> =
        popup.findViewById<RecyclerView>(R.id.recyclerViewBrandList).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun type(popup: BrandSearchPopupActivity, text: String) {
        // setText fires the field's text watchers as typing would.
        popup.findViewById<EditText>(R.id.editTextSearchBar).setText(text)
        waitOutTheTyping()
    }

    /** The popup acts once the text has rested for half a second. */
    private fun waitOutTheTyping() {
        // Runs the tasks already queued, such as those posted by the text change.
        shadowOf(Looper.getMainLooper()).idle()
        // Advancing the clock 600 ms takes it past the half-second rest, with margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun openPopup(): BrandSearchPopupActivity {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Mover.openLanding(Mover.Params(from, LinkType.BRAND_SEARCH_POPUP).apply { mallNo = "1" })
        // The popup is built from the very intent the navigator started, so it receives the
        // route's extras, including mallNo 1.
        return Robolectric.buildActivity(BrandSearchPopupActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }
}
