package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.widget.TextView
import app.di2.ConfigPrefStore
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import app.di2.ShopServerRule

/** The product cards of the shop tab's product carousel (product_twohalf) and what each shows. */
@RunWith(RobolectricTestRunner::class)
class ProductCarouselCardTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server

    @Before
    fun startServer() {
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @Test
    fun cardsShowTheDiscountRateOnlyForDiscountedProducts() {
        val cards = cards(ShopTabScreen("Fashion"))

        // LO1001, 189,000 sold for 149,000, shows the rate and the price; LO1007 sells at its
        // price: no rate. The carousel shows no struck-through price and a wish heart on each.
        assertEquals(Card("21%", "149,000", false, "Product wish"), cards[0])
        assertEquals(Card(null, "159,000", false, "Product wish"), cards[3])
        assertEquals(listOf("21%", "25%", "10%", null, "14%"), cards.map { it.discount })
    }

    /** What one product card shows: its discount rate, price, struck-through price and wish heart. */
    data class Card(val discount: String?, val price: String, val originalPrice: Boolean, val wish: String)

    /** Every product card of the tab's first carousel, bound. */
    private fun cards(tab: ShopTabScreen): List<Card> {
        val carousel = tab.holder(ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER)
        val list = lists(carousel.itemView).first()
        return (0 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            layout(carousel.itemView)
            val card = list.findViewHolderForAdapterPosition(position)!!.itemView
            val discount = card.findViewById<TextView>(R.id.discountPercentTextView)
            Card(
                discount.text.toString().takeIf { discount.visibility == View.VISIBLE },
                card.findViewById<TextView>(R.id.discountPriceTextView).text.toString(),
                card.findViewById<View>(R.id.originPriceContainer).visibility == View.VISIBLE,
                card.findViewById<View>(R.id.addWishAnimationView).contentDescription.toString(),
            )
        }
    }
}
