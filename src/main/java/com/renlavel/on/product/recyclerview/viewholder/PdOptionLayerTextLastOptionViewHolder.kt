/*
 * Variant of the text option row used for the final entry of an option list: it reuses all of the
 * parent's binding logic and changes only the framing. The init block runs once per holder, adding
 * a bottom margin and hiding the separator. Each background override lets the parent set the name
 * color first, then swaps in a bottom-rounded drawable.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.renlavel.on.R
import com.renlavel.on.databinding.VhOptionLayerTextOptionBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/**
 * 상품 옵션 레이어: 텍스트-텍스트 레이아웃 타입 중 옵션 리스트를 보여주는 ViewHolder의 리스트 중 마지막 항목인 경우 모서리를 둥글게 보여주는 ViewHolder
 */
class PdOptionLayerTextLastOptionViewHolder(itemView: View, private val mBinding: VhOptionLayerTextOptionBinding) :
  PdOptionLayerTextOptionViewHolder(itemView, mBinding) {

  init {
    // The cast assumes the inflated root already carries margin layout params. The 21 dp margin is
    // converted with the system density, so at 2.625 it is 55.125, truncated to 55 px.
    val layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
      bottomMargin = (21 * Resources.getSystem().displayMetrics.density).toInt()
    }
    itemView.layoutParams = layoutParams
    mBinding.viewSeparator.visibility = View.GONE
  }

  /**
   * Calling super first keeps the parent's text color and replaces only the background, so the
   * three overrides differ from the parent by shape alone.
   */
  override fun setLayoutBackground() {
    super.setLayoutBackground()
    mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
      itemView.context,
      R.drawable.shape_stroke_black1_1dp_rectangle_bottom_round10,
    )
  }

  override fun setLayoutBackgroundSoldOut() {
    super.setLayoutBackgroundSoldOut()
    mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
      itemView.context,
      R.drawable.shape_gray_stroke_black1_1dp_rectangle_bottom_round10,
    )
  }

  override fun setLayoutNoMapping() {
    super.setLayoutNoMapping()
    mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
      itemView.context,
      R.drawable.shape_stroke_black1_1dp_rectangle_bottom_round10,
    )
  }

  class Creator : HolderCreator {
    override fun newInstance(
      parent: ViewGroup,
      viewModelFactory: ViewModelFactory?,
    ): BaseViewHolder =
      VhOptionLayerTextOptionBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
      ).let {
        PdOptionLayerTextLastOptionViewHolder(it.root, it)
      }
  }
}
