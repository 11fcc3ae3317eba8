/*
 * Draws a cart icon that shows either a plain icon image or a count badge. The style attribute
 * (small, medium or large) picks the text size and which ColorResolver icon setMallNo uses.
 * setCartCount swaps badgeState between CountCartBadge and EmptyCartBadge, and each state's update
 * sets the visibility of the text, badge background and icon.
 */
package com.renlavel.on.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.QuickCartIconBinding
import app.util.ColorResolver
import com.renlavel.R
import flag.ui.CartBadge
import resources.StyleableIds

class QuickCartIconView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private var binding: QuickCartIconBinding =
        QuickCartIconBinding.inflate(LayoutInflater.from(context), this, true)

    private var style: Int = STYLE_MEDIUM
    private var badgeState: CartBadge = EmptyCartBadge()

    init {
        context.theme.obtainStyledAttributes(attrs, StyleableIds.QuickCartIconView, 0, 0).apply {
            // try/finally recycles the TypedArray even if getInt throws. refreshBadge needs only
            // the stored style.
            try {
                style = getInt(0, STYLE_MEDIUM)
            } finally {
                recycle()
            }

            refreshBadge()
        }
    }

    private fun refreshBadge() {
        badgeState.update()
        // TextView.setTextSize(float) takes sp: 18 for the large style, 14 for small and medium.
        binding.txtCart.textSize = if (style == STYLE_LARGE) 18f else 14f
    }

    fun setCartCount(cartCount: Int?) {
        val cartCountValue = cartCount ?: 0
        // A null count, or any count of zero or below, shows the empty state with the icon.
        badgeState =
            if (cartCountValue > 0) CountCartBadge(cartCountValue) else EmptyCartBadge()
        badgeState.update()
    }

    fun setMallNo(mallNo: String?) {
        // Any ColorResolver lookup may yield null, in which case the style's bundled drawable is
        // used. This only sets images; visibility stays with badgeState.
        val cartBinding =
            if (style == STYLE_SMALL) ColorResolver.getSmallCartIcon(mallNo) ?: R.drawable.list_icon_cart_3_small
            else if (style == STYLE_LARGE) ColorResolver.getLargeCartIcon(mallNo) ?: R.drawable.list_icon_cart_1_large
            else ColorResolver.getMediumCartIcon(mallNo) ?: R.drawable.list_icon_cart_2_medium
        val cartBadgeBinding = ColorResolver.getCartBackground(mallNo)

        binding.imgCart.setImageResource(cartBinding)
        binding.backgroundView.setImageResource(cartBadgeBinding)


    }

    inner class CountCartBadge(private val count: Int) :
        CartBadge {
        override fun update() {
            with(binding) {
                // Counts above 99 read "99+", so 150 shows 99+ and 42 shows 42.
                txtCart.text = if (count > 99) "99+" else count.toString()
                txtCart.visibility = VISIBLE
                backgroundView.visibility = VISIBLE
                imgCart.visibility = GONE
            }
        }
    }

    inner class EmptyCartBadge : CartBadge {
        override fun update() {
            with(binding) {
                txtCart.visibility = GONE
                backgroundView.visibility = GONE
                imgCart.visibility = VISIBLE
            }
        }
    }

    companion object {
        private const val STYLE_SMALL = 0
        private const val STYLE_MEDIUM = 1
        private const val STYLE_LARGE = 2
    }
}
