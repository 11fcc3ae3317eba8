package com.renlavel.on.ui.recyclerview.viewholder

import android.os.Looper
import android.widget.TextView
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shop tab's time sale (test data time-sale.json, a "Time sale" tab): timesale_01 through
 * Timesale01ModuleConverter, the ViewHolderType registry, TimeSaleViewHolder (the time left) and
 * TimeSaleProductViewHolder (a product of the sale).
 */
@RunWith(RobolectricTestRunner::class)
class TimeSaleModuleTest {

    @get:Rule
    val shop = ShopTabServer("time-sale.json")

    @Test
    fun saleCountsDownAndItsProductsShowTheirPricesAndOpenTheirPages() {
        val tab = ShopTabScreen("Time sale")
        // The sale that is over shows nothing: one timer and the two products of the other.
        assertEquals(1, tab.adapter.currentList.count { it.viewType == ViewHolderType.TIME_SALE_VIEW_HOLDER.ordinal })
        assertEquals(2, tab.adapter.currentList.count { it.viewType == ViewHolderType.TIME_SALE_PRODUCT_VIEW_HOLDER.ordinal })
        val timer = tab.holder(ViewHolderType.TIME_SALE_VIEW_HOLDER).itemView.findViewById<TextView>(R.id.tvRemainingTime)
        ShopLogin.await("the time left") { true.takeIf { timer.text.toString() != "00 : 00 : 00" } }
        assertTrue(timer.text.toString(), Regex("\\d{2,} : \\d{2} : \\d{2}").matches(timer.text))

        // A product on sale: its discount, its old and new price; one at its full price shows that alone.
        val coat = tab.holder(ViewHolderType.TIME_SALE_PRODUCT_VIEW_HOLDER, 0).itemView
        assertEquals(setOf("Northwind Wool blend long coat", "21%", "189,000 won", "149,000", "won", "Only 50 left"), texts(coat).toSet())
        val scarf = tab.holder(ViewHolderType.TIME_SALE_PRODUCT_VIEW_HOLDER, 1).itemView
        assertEquals(setOf("Northwind Cashmere scarf", "159,000", "won", "Today only"), texts(scarf).toSet())
        scarf.performClick()
        assertProduct("LO1007", tab.nextStarted())
    }

    @Test
    fun theTimeLeftGoesOnWhenTheTimerComesBackOnScreen() {
        val tab = ShopTabScreen("Time sale")
        val holder = tab.holder(ViewHolderType.TIME_SALE_VIEW_HOLDER)
        val timer = holder.itemView.findViewById<TextView>(R.id.tvRemainingTime)
        ShopLogin.await("the time left") { true.takeIf { timer.text.toString() != "00 : 00 : 00" } }
        // Scrolled off and back on without a new bind, as a row that the list kept aside is.
        tab.adapter.onViewDetachedFromWindow(holder)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = timer.text.toString()
        tab.adapter.onViewAttachedToWindow(holder)
        ShopLogin.await("the time left to go on") { true.takeIf { timer.text.toString() != shown } }
    }
}
