/*
 * Renders a horizontally scrollable row of text tabs from a list of ANTabBarItem, rebuilding every
 * tab view inside one ConstraintLayout child on each change. addTabBarItem, assigning selectedItem
 * and onMeasure all lead to rearrangeViews. rearrangeViews recreates a bottom divider and one
 * inflated view per item, styles the selected one and chains the tabs horizontally, with gaps
 * chosen by showType and the item count. Tapping a tab calls selectTab, which sets selectedItem
 * and so rebuilds the views before it notifies the single OnANTabSelectedListener. rearrangeViews
 * reads measuredWidth, so a rebuild made before the first measure works with a width of zero until
 * onMeasure rebuilds it.
 */
package com.braroto.oss.barista.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import java.util.concurrent.atomic.AtomicInteger
import res.ColorRes
import app.res.IdRes
import app.res.LayoutRes
import androidx.core.math.MathUtils

class ANTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * List order is the left-to-right tab order and the index space used by getTabAt and
     * getIndexAt.
     */
    var items = arrayListOf<ANTabBarItem>()
    var indicatorShown: Boolean = true
    /**
     * When true, unselected tabs are bold as well, so only the text color and the indicator mark
     * the selection.
     */
    var selectedBold: Boolean = false

    @Dimension(unit = Dimension.DP)
    var MIN_VERTICAL_MARGIN = 0
    /**
     * Top and bottom padding in dp; each one that is null falls back to MIN_VERTICAL_MARGIN on its
     * own.
     */
    var TOP_MARGIN: Int? = null
    var BOTTOM_MARGIN: Int? = null

    @Dimension(unit = Dimension.DP)
    var MIN_HORITONTAL_MARGIN = 15

    @Dimension(unit = Dimension.DP)
    var GAP_BETWEEN_TAB_FOUR_OR_LESS = 37

    @Dimension(unit = Dimension.DP)
    var GAP_BETWEEN_TAB_FIVE_OR_LESS = 27

    @Dimension(unit = Dimension.DP)
    var GAP_BETWEEN_TAB_SIX_OR_MORE = 20
    /**
     * Layout inflated for each tab, which must contain IdRes.txt_name, and also
     * IdRes.view_bottom_line when indicatorShown is true.
     */
    var customTabViewRedId: Int
    var selectedItem: ANTabBarItem? = null
        set(value) {
            field = value
            rearrangeViews()
        }
    var dividerShown: Boolean = false
    var viewPager: ViewPager? = null
    var divider: View? = null
    var onTabSelectedListener: OnANTabSelectedListener? = null
    val constraintLayout = ConstraintLayout(context)
    /**
     * 0 sizes the gaps by tab count, 2 spreads tabs edge to edge with equal minimum widths, and
     * any other value packs them to the start with the smallest gap.
     */
    var showType = 0

    init {
        // This is the scroll view's only child; its width may exceed the viewport, which is what
        // makes the row scroll.
        addView(constraintLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        customTabViewRedId = LayoutRes.vellezo_ofw_view_tab_item
    }

    private fun createTabView(tabName: String): View {
        val view = View.inflate(context, customTabViewRedId, null)
        view.findViewById<TextView>(IdRes.txt_name).text = tabName
        view.setBackgroundColor(Color.TRANSPARENT)
        return view
    }

    /**
     * Unlike the other overload, this one keeps the inflated layout's own background.
     */
    private fun createTabView(tabName: String, resId: Int): View {
        val view = View.inflate(context, resId, null)
        view.findViewById<TextView>(IdRes.txt_name).text = tabName
        return view
    }

    /**
     * Replaces any earlier listener rather than adding a second one.
     */
    fun addOnTabSelectedListener(listener: OnANTabSelectedListener) {
        onTabSelectedListener = listener
    }

    /**
     * Each call rebuilds all tab views immediately, so adding n items costs n rebuilds.
     */
    fun addTabBarItem(tabBarItem: ANTabBarItem) {
        items.add(tabBarItem)
        rearrangeViews()
    }

    /**
     * Truncates toward zero: at density 2.625, 15 dp gives 39.375 and returns 39 px.
     */
    fun dpToPx(dp: Int): Int {
        val d: Float = resources.displayMetrics.density
        return (dp * d).toInt()
    }

    fun getIndexAt(tab: ANTabBarItem): Int {
        return items.indexOf(tab)
    }

    fun getTabAt(position: Int): ANTabBarItem? {
        if (position >= 0 && position < items.size) {
            return items[position]
        }
        return null
    }

    /**
     * Needs two or more items; otherwise rearrangeViews sets the bar to GONE.
     */
    fun isVisible(): Boolean {
        return items.size > 1
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first measure sets measuredWidth for this spec, rearrangeViews then builds the tabs
        // against that width, and the second measure sizes the new children.
        constraintLayout.removeAllViews()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        rearrangeViews()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun rearrangeViews() {
        visibility = if (!isVisible()) GONE else VISIBLE
        // This is 0 before the first measure, so every minimum width derived from it is 0 too.
        val myWidth = measuredWidth
        constraintLayout.minWidth = myWidth
        constraintLayout.removeAllViews()
        setBackgroundColor(resources.getColor(ColorRes.colorVellezoTabBarBackground))
        // The divider is recreated on every rebuild as a 1 px line pinned to the bottom and both
        // sides; when hidden it is INVISIBLE, not GONE, so it still takes part in layout.
        val view = View(context)
        view.id = Companion.generateViewId()
        view.setBackgroundColor(view.resources.getColor(ColorRes.colorVellezoTabViewDividerLine))
        var set = ConstraintSet()
        set.clone(constraintLayout)
        set.constrainHeight(view.id, 1)
        set.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        set.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        constraintLayout.addView(view)
        set.applyTo(constraintLayout)
        view.visibility = if (dividerShown) View.VISIBLE else View.INVISIBLE
        divider = view
        val ids = arrayListOf<Int>()
        items.forEach { item ->
            val tab = createTabView(item.name)
            // The slug tag lets a tab view be found by slug with findViewWithTag.
            tab.tag = item.slug
            tab.id = Companion.generateViewId()
            ids.add(tab.id)
            constraintLayout.addView(tab)
            // Clicks go through selectTab, so tapping the current tab fires onTabReselected
            // instead of causing a rebuild.
            tab.setOnClickListener { selectTab(item) }
            if (showType == 2) {
                val tabWrapper = tab.findViewById<ViewGroup?>(IdRes.tab_wrapper)
                if (tabWrapper != null) {
                    // Example: a measured width of 1080 px at density 3 gives (1080 - 45 * 2) / 3
                    // items = 330 px per tab.
                    tabWrapper.minimumWidth = (myWidth - dpToPx(MIN_HORITONTAL_MARGIN) * 2) / items.size
                }
            }
            if (selectedItem == item) {
                val txtName = tab.findViewById<TextView>(IdRes.txt_name)
                txtName.setTypeface(txtName.typeface, Typeface.BOLD)
                txtName.setTextColor(txtName.resources.getColor(ColorRes.colorVellezoTabItemTextSelected))
                if (indicatorShown) {
                    tab.findViewById<View>(IdRes.view_bottom_line).visibility = View.VISIBLE
                }
            } else {
                val txtName = tab.findViewById<TextView>(IdRes.txt_name)
                if (!selectedBold) {
                    txtName.setTypeface(txtName.typeface, Typeface.NORMAL)
                } else {
                    txtName.setTypeface(txtName.typeface, Typeface.BOLD)
                }
                txtName.setTextColor(txtName.resources.getColor(ColorRes.colorVellezoTabItemTextNormal))
                if (indicatorShown) {
                    tab.findViewById<View>(IdRes.view_bottom_line).visibility = View.INVISIBLE
                }
            }
        }
        set = ConstraintSet()
        set.clone(constraintLayout)
        val baseVerticalMargin = dpToPx(MIN_VERTICAL_MARGIN)
        val topMargin = TOP_MARGIN?.let { dpToPx(it) } ?: baseVerticalMargin
        val bottomMargin = BOTTOM_MARGIN?.let { dpToPx(it) } ?: baseVerticalMargin
        setPadding(0, topMargin, dpToPx(MIN_HORITONTAL_MARGIN), bottomMargin)
        // Lets the tabs draw into the right padding while the row is scrolled.
        clipToPadding = false
        var margin = 0
        // dist is the inset of the first tab from the start and of the last tab from the end; only
        // the case of two or fewer tabs in showType 0 resets it to 0.
        var dist = dpToPx(MIN_HORITONTAL_MARGIN)
        for (i in ids.indices) {
            when (showType) {
                0 -> {
                    if (ids.size <= 2) {
                        // Each of one or two tabs gets all or half of the width, e.g. 1080 / 2 =
                        // 540 px.
                        constraintLayout.getViewById(ids[i]).minimumWidth = myWidth / ids.size
                        dist = 0
                    } else if (ids.size <= 4) {
                        margin = dpToPx(GAP_BETWEEN_TAB_FOUR_OR_LESS)
                        set.setHorizontalChainStyle(ids[i], ConstraintSet.CHAIN_SPREAD_INSIDE)
                    } else if (ids.size <= 5) {
                        margin = dpToPx(GAP_BETWEEN_TAB_FIVE_OR_LESS)
                        set.setHorizontalChainStyle(ids[i], ConstraintSet.CHAIN_PACKED)
                    } else {
                        margin = dpToPx(GAP_BETWEEN_TAB_SIX_OR_MORE)
                        set.setHorizontalChainStyle(ids[i], ConstraintSet.CHAIN_PACKED)
                        set.setHorizontalBias(ids[i], 0.0f)
                    }
                }
                2 -> {
                    set.setHorizontalChainStyle(ids[i], ConstraintSet.CHAIN_SPREAD_INSIDE)
                    margin = 0
                }
                else -> {
                    margin = dpToPx(GAP_BETWEEN_TAB_SIX_OR_MORE)
                    set.setHorizontalChainStyle(ids[i], ConstraintSet.CHAIN_PACKED)
                    set.setHorizontalBias(ids[i], 0.0f)
                }
            }
            set.connect(ids[i], ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            set.connect(ids[i], ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            // The first tab only gets its start link here; its end is linked to the next tab on
            // the following iteration, which completes the two-way links the chain style needs.
            if (i == 0) {
                set.connect(ids[i], ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dist)
            } else if (i == ids.size - 1) {
                set.connect(ids[i - 1], ConstraintSet.END, ids[i], ConstraintSet.START, 0)
                set.connect(ids[i], ConstraintSet.START, ids[i - 1], ConstraintSet.END, margin)
                set.connect(ids[i], ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dist)
            } else {
                set.connect(ids[i - 1], ConstraintSet.END, ids[i], ConstraintSet.START, 0)
                set.connect(ids[i], ConstraintSet.START, ids[i - 1], ConstraintSet.END, margin)
            }
        }
        set.applyTo(constraintLayout)
    }

    fun removeAllTabBarItems() {
        // Only empties the list; the existing tab views stay until the next rearrangeViews or
        // measure.
        items.clear()
    }

    /**
     * Posted so it runs after layout has given the container and its child their widths; pos is a
     * child index in constraintLayout, where rearrangeViews adds the divider before the tabs.
     * Example: container 1000 px, bar 400 px, child at left 500 with width 100 gives 500 + 50 -
     * 200 = 350, clamped to 0..600; nothing scrolls when the tabs fit.
     */
    fun scrollToCenter(pos: Int) {
        post {
            val iv = constraintLayout.getChildAt(pos) ?: return@post
            val overflow = constraintLayout.width > width
            if (overflow) {
                if (pos == 0) {
                    smoothScrollTo(0, 0)
                } else smoothScrollTo(
                    MathUtils.clamp(
                        iv.left + iv.width / 2 - width / 2,
                        0,
                        constraintLayout.width - width
                    ),
                    0
                )
            }
        }
    }

    /**
     * Assigning selectedItem rebuilds the views before any listener runs, so callbacks see the new
     * styling; the previous tab is reported as unselected before the new one is reported as
     * selected.
     */
    fun selectTab(tab: ANTabBarItem) {
        if (selectedItem == tab) {
            if (selectedItem != null) {
                onTabSelectedListener?.onTabReselected(tab)
            }
            return
        }
        val last = selectedItem
        selectedItem = tab
        if (last != null) {
            onTabSelectedListener?.onTabUnselected(last)
        }
        onTabSelectedListener?.onTabSelected(tab)
    }

    fun setupWithViewPager(viewPager: ViewPager, autoRefresh: Boolean = true, implicitSetup: Boolean = false) {
        this.viewPager = viewPager
    }

    companion object {
        /**
         * Shared counter for generateViewIdSdk17Under; it starts at 1, so the first id handed out
         * is 1.
         */
        val sNextGeneratedId = AtomicInteger(1)

        /**
         * Delegates to the platform generator; rearrangeViews uses this function, not the counter
         * version.
         */
        fun generateViewId(): Int {
            return View.generateViewId()
        }

        // Counter-based id generation, wrapping back to 1 past 0x00FFFFFF
        fun generateViewIdSdk17Under(): Int {
            // Allows up to eleven compare-and-set attempts; a failed attempt means another thread
            // moved the counter, so the loop rereads it and retries, and if all attempts fail the
            // fixed fallback below is returned.
            for (i in 0..10) {
                val result = sNextGeneratedId.get()
                var newValue = result + 1
                if (newValue > 0x00FFFFFF) {
                    newValue = 1
                }
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result
                }
            }
            return 432432532
        }
    }

    /**
     * Each selectTab call produces either onTabReselected, or onTabUnselected followed by
     * onTabSelected; onTabUnselected is skipped when nothing was selected before.
     */
    interface OnANTabSelectedListener {
        fun onTabUnselected(tab: ANTabBarItem)
        fun onTabReselected(tab: ANTabBarItem)
        fun onTabSelected(tab: ANTabBarItem)
    }
}
