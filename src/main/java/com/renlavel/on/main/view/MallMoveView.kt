/*
 * Overlay that shows a brand image for a given mall type. `showHeader` picks the image and then
 * reveals the view, and `hide` removes it from layout.
 */
package com.renlavel.on.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.R
import app.ui.binding.MallMoveScreenBinding
import app.header.MallType
import app.main.MallMoveImageProvider

@StabilityInferred(parameters = 0)
class MallMoveView(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(
    context,
    attrs,
) {
    lateinit var binding: MallMoveScreenBinding
    /**
     * Built on first access by `MallMoveImageProvider`, which is given this view.
     */
    private val mRefreshImage: ImageView by lazy(MallMoveImageProvider(this))

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = MallMoveScreenBinding.inflate(layoutInflater, this, true)
    }

    private fun setScreenByType(headerType: MallType) {
        val resId = when (headerType) {
            MallType.LOTTE_ON -> R.drawable.common_bi_lotte_on
            MallType.EL_LOTTE -> R.drawable.common_bi_dpt
            MallType.LOTTE_MART -> R.drawable.common_bi_lotte_mart
            MallType.LOTTE_TOY -> R.drawable.common_bi_toy
            else -> 0
        }
        binding.mallMoveImage.setImageResource(resId)
    }

    fun showHeader(headerType: MallType) {
        // Sets the image before the view becomes visible, so an earlier type's image never shows.
        setScreenByType(headerType)
        visibility = VISIBLE
        invalidate()
    }

    fun hide() {
        visibility = GONE
        invalidate()
    }
}
