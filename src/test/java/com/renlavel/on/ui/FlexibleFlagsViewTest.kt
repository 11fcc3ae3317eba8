package com.renlavel.on.ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renlavel.on.retrofit.model.FoFlagInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A product's flags as the product item presenter lays them out: rows by characters, lines and flag count. */
@RunWith(RobolectricTestRunner::class)
class FlexibleFlagsViewTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** What the presenter does for a layout type: set the type, then the flags. */
    private fun show(type: FlexibleFlagsView.ColumnType, vararg flags: FoFlagInfo) = FlexibleFlagsView(screen).apply {
        columnType = type
        setFlags(flags.toList())
    }

    private fun flag(name: String?, icon: String? = null, textColor: String? = null) =
        FoFlagInfo(flagName = name, flagTextColor = textColor, flagImageUrl = icon)

    /** The flag texts of each row ("[icon]" for an icon). */
    private fun FlexibleFlagsView.rows(): List<List<String>> = (0 until childCount).map { r ->
        val row = getChildAt(r) as ViewGroup
        (0 until row.childCount step 2).map { f ->
            val item = row.getChildAt(f) as ViewGroup
            (0 until item.childCount).map { item.getChildAt(it) }
                .mapNotNull { (it as? TextView)?.text?.toString() ?: if (it is android.widget.ImageView) "[icon]" else null }
                .joinToString(" ")
        }
    }

    @Test
    fun flagsBreakIntoRowsUntilLinesOrFlagsRunOut() {
        // Two lines of 16 characters: a flag that does not fit starts the second line; the first
        // flag that fits nowhere ends the list, even when a later one would fit.
        assertEquals(listOf(listOf("Free shipping"), listOf("Today", "Coupon")),
            show(FlexibleFlagsView.ColumnType.DOUBLE, flag("Free shipping"), flag("Today"), flag("Coupon"), flag("Best deal"), flag("A")).rows())
        // At most two flags in this layout.
        assertEquals(listOf(listOf("A", "B")), show(FlexibleFlagsView.ColumnType.ONE_HALF, flag("A"), flag("B"), flag("C")).rows())
        // The first flag of a row always goes in; nothing fits beside it.
        assertEquals(listOf(listOf("Members only weekend special")),
            show(FlexibleFlagsView.ColumnType.ONE_HALF, flag("Members only weekend special"), flag("Hi")).rows())
        // An icon takes two characters: 6 + 2 fills the 8-character row exactly.
        assertEquals(listOf(listOf("[icon] Sale12"), listOf("Gift")),
            show(FlexibleFlagsView.ColumnType.TRIPLE_DOUBLELINE_SMALL, flag("Sale12", icon = "https://img.mall.example/f.png"), flag("Gift")).rows())
    }

    @Test
    fun aFlagsOwnTextColourIsUsedWhenItParses() {
        val view = show(FlexibleFlagsView.ColumnType.SINGLE, flag("Red", textColor = "#FF0000"), flag("Odd", textColor = "red-ish"), flag("Plain"))
        fun colourOf(index: Int): Int {
            val row = view.getChildAt(0) as ViewGroup
            return ((row.getChildAt(index * 2) as ViewGroup).getChildAt(0) as TextView).currentTextColor
        }
        assertEquals(Color.RED, colourOf(0))
        assertEquals(Color.BLACK, colourOf(1))
        assertEquals(Color.BLACK, colourOf(2))
        assertEquals(View.VISIBLE, view.visibility)
    }
}
