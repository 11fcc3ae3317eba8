/*
 * Starts the home screen against a stub shop server, finds a banner holder in its module lists and
 * follows that holder's lifecycle status as the activity is paused, stopped and destroyed. The
 * holders are found by walking the window's view tree for RecyclerViews whose adapter is
 * ItemAdapter, then collecting the holders of their attached children.
 */
package com.renlavel.on.ui.recyclerview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.injection.ItemAdapter
import app.injection.LifecycleViewHolder
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.homeIntent
import com.renlavel.on.ui.recyclerview.viewholder.PromotionBannerViewHolder
import com.renlavel.on.main.activity.OnMainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import app.di2.ShopServerRule

/** The lifecycle of the screen reaches the list holders that watch it, through the list's adapter. */
@RunWith(RobolectricTestRunner::class)
class HolderLifecycleTest {

    /**
     * The rule starts the stub server around each test; server is read through the rule at each
     * use.
     */
    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server

    @Before
    fun setUp() {
        // Written in @Before, so both values are stored before any test builds the home screen.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply { deviceMktFlag = "N"; wasShownCoachMarkRenewal = true }
    }

    @Test
    fun theHomeListsHoldersFollowTheScreensLifecycle() {
        val screen = Robolectric.buildActivity(OnMainActivity::class.java, homeIntent()).setup()
        // The banner row of the home tab watches the screen's lifecycle (it pauses its videos).
        val banner = await("the home tab's banner row") { holders(screen.get()).firstOrNull { it is PromotionBannerViewHolder } as? LifecycleViewHolder }
        // setup leaves the activity resumed, so the holder must already report RESUMED.
        assertEquals(LifecycleViewHolder.LifecycleStatus.RESUMED, banner.lifecycleStatus)
        screen.pause()
        assertEquals(LifecycleViewHolder.LifecycleStatus.PAUSED, banner.lifecycleStatus)
        // The activity is stopped and then destroyed in one step, so only the final DESTROYED
        // status is checked.
        screen.stop().destroy()
        assertEquals(LifecycleViewHolder.LifecycleStatus.DESTROYED, banner.lifecycleStatus)
    }

    /** The holders of the screen's module lists (their adapter is the app's ItemAdapter). */
    private fun holders(screen: Activity): List<RecyclerView.ViewHolder> {
        // Recursive walk: a RecyclerView with an ItemAdapter is taken, and its children are walked
        // as well, so lists nested inside module rows are found too.
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView && v.adapter is ItemAdapter) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        // Only attached children are asked for holders, so rows not laid out on screen are not
        // returned.
        return lists(screen.window.decorView).flatMap { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }
    }
}
