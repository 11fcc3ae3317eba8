/*
 * Gives PdDeliverySelectView a DeliveryState offering types 0 and 7. It captures the type the view
 * reports through the data's setDeliveyType callback and checks which selector is marked.
 */
package com.renlavel.on.product.ui.view

import android.app.Activity
import app.product.state.DeliveryState
import com.renlavel.on.product.retrofit.model.DlvInfoData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The purchase layer's delivery choice: quick delivery (type 7), when offered, is the one chosen. */
@RunWith(RobolectricTestRunner::class)
class DeliverySelectTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun quickDeliveryOfferedSecondIsShownChosen() {
        var reported: Int? = null
        val dlvInfo = DlvInfoData().apply {
            radioButtonList = listOf(0, 7)
            // Records the type the view picks. reported stays null if refreshView never calls the
            // callback.
            setDeliveyType = { reported = it }
        }
        val select = PdDeliverySelectView(screen)
        select.entity = DeliveryState(dlvInfo, null)
        select.refreshView()
        assertEquals(7, reported)
        // Only the first two selectors are compared: index 0, for type 0, is unselected, and index
        // 1, for type 7, is selected.
        assertEquals(listOf(false, true), select.selectorLayoutList.take(2).map { it.isSelected })
    }
}
