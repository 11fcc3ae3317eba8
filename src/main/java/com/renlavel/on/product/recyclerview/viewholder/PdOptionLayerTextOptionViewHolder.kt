/*
 * Binds one text-only option row in the product option layer and styles it by stock. bindView
 * rejects data that is not an option entity or is flagged as not matching. For rows marked as the
 * list's last item, it looks up mapping info through the entity's callback and picks one of three
 * styles: sold out, in stock or no mapping. The three open style methods set the background and
 * name color, and the last-row subclass overrides them to change the shape. Clicks go through the
 * entity's updateDropboxOption callback rather than onClick.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.renlavel.on.R
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.databinding.VhOptionLayerTextOptionBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import com.renlavel.on.ui.extension.setHeight
import com.renlavel.on.ui.recyclerview.BaseOptionLayerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getPriceText

/**
 * 상품 옵션 레이어: 텍스트-텍스트 레이아웃 타입 중 옵션 리스트를 보여주는 ViewHolder
 */
open class PdOptionLayerTextOptionViewHolder(
  itemView: View,
  private val mBinding: VhOptionLayerTextOptionBinding,
) : BaseOptionLayerViewHolder(itemView) {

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
        PdOptionLayerTextOptionViewHolder(it.root, it)
      }
  }

  /**
   * Holds the last bound entity. It keeps its previous value when the cast in bindView fails, but
   * is still updated when the row is then rejected as not matching.
   */
  var dataSet: PdOptionLayerOptionEntity? = null

  override fun bindView(data: Any?, position: Int): Boolean {
    dataSet = data as? PdOptionLayerOptionEntity ?: return false
    val optionItem = dataSet?.optionsItem ?: return false

    if (optionItem.isNotMatchingOptionItem == true) {
      return false
    }

    // Fixed row height of 60 dp, so density 2.0 gives 120 px.
    itemView.setHeight((60 * Resources.getSystem().displayMetrics.density).toInt())

    mBinding.textViewOfOptionName.text = optionItem.label ?: ""

    // 가격, 재고 수량 텍스트
    val isLastListItem = dataSet?.isLastOptionListItem == true
    // Visibility is set on every bind because a recycled holder may move between flagged and
    // unflagged rows.
    if (isLastListItem) {
      mBinding.textViewOfOptionPrice.visibility = View.VISIBLE
      mBinding.textViewOfStockQuantity.visibility = View.VISIBLE
    } else {
      mBinding.textViewOfOptionPrice.visibility = View.GONE
      mBinding.textViewOfStockQuantity.visibility = View.GONE
    }

    // 옵션 아이템 중 버튼 없이 텍스트 형태의 리스트 마다 isLastListItem인 리스트의 재고 수량 및 금액을 표시한다.
    // 그 외에는 별다른 처리없이 옵션명만 표시
    if (!isLastListItem) {
      setLayoutBackground()
      mBinding.textViewOfOptionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_alpha87))
    } else {
      // Mapping info comes from the entity's callback, keyed by positionInStockManager. If the
      // callback or its result is null, stkQty is null and the row falls to the no-mapping style
      // below.
      val omitem = dataSet?.getOptionMappingInfoItem?.invoke(
        positionInStockManager,
        optionItem,
      )
      val stockCountStr = omitem?.stkQty

      // result is always null when stkQty is null; otherwise it is whatever tryOrNull yields for
      // this block, and a null result is handled after it.
      val result = stockCountStr?.tryOrNull {
        val stockCount = stockCountStr.toInt()

        // 가격 표시
        val priceStr = omitem?.displayPrc?.tryOrNull { it.toString() }
        // An empty price clears whatever text the view held from an earlier bind.
        if (!priceStr.isNullOrEmpty()) {
          mBinding.textViewOfOptionPrice.text = getPriceText(priceStr, "원", 12, true)
        } else {
          mBinding.textViewOfOptionPrice.text = ""
        }

        // 재고 0 개 체크
        if (stockCount <= 0) {
          setLayoutBackgroundSoldOut()
          if (isLastListItem) {
            mBinding.textViewOfStockQuantity.text = itemView.context.getString(R.string.pd_option_sold_out)
            mBinding.textViewOfOptionPrice.setTextColor(
              ContextCompat.getColor(
                itemView.context,
                R.color.gray4,
              ),
            )
          }
        } else {
          setLayoutBackground()
          if (isLastListItem) {
            // For example, 3 shows the low-stock string with "3", 8 shows the stock-count string,
            // and 11 or more clears the text. A count of 0 or less has already taken the sold-out
            // branch.
            mBinding.textViewOfStockQuantity.text = if (stockCount <= 5) {
              itemView.context.getString(R.string.pd_option_out_of_stock, stockCountStr)
            } else if (stockCount <= 10) {
              itemView.context.getString(R.string.pd_option_stock_count, stockCountStr)
            } else {
              ""
            }
            mBinding.textViewOfOptionPrice.setTextColor(
              ContextCompat.getColor(
                itemView.context,
                R.color.black1,
              ),
            )
          }
        }
      }

      // 재고 수량 정보가 없거나 숫자로 읽을 수 없으면 매핑 없음으로 표시
      if (result == null) {
        setLayoutNoMapping()
        if (isLastListItem) {
          mBinding.textViewOfStockQuantity.text = ""
          mBinding.textViewOfOptionPrice.text = ""
        }
      }
    }

    // The listener is replaced on every bind. position is captured now, while
    // positionInStockManager is read when the click happens.
    mBinding.layoutOfOptionInOptionLayer.setOnClickListener {
      (data as PdOptionLayerOptionEntity).updateDropboxOption?.invoke(
        data.keyOfOptionListData,
        data.masterIndexOfDropBoxInPurchaseLayer,
        position,
        positionInStockManager,
        data.optionsItem,
        data.isQuickCart,
      )
    }
    return true
  }

  /**
   * Unlike setLayoutNoMapping, this uses the grey-filled drawable; both turn the name grey.
   */
  open fun setLayoutBackgroundSoldOut() {
    mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
      itemView.context,
      R.drawable.shape_gray_stroke_black1_1dp_rectangle_left_right,
    )
    mBinding.textViewOfOptionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray4))
  }

  open fun setLayoutBackground() {
    mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
      itemView.context,
      R.drawable.shape_stroke_black1_1dp_rectangle_left_right,
    )
    mBinding.textViewOfOptionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_alpha87))
  }

  open fun setLayoutNoMapping() {
    mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
      itemView.context,
      R.drawable.shape_stroke_black1_1dp_rectangle_left_right,
    )
    mBinding.textViewOfOptionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray4))
  }

  /**
   * Row clicks are handled by the listener set in bindView, so plain and long clicks on the holder
   * do nothing.
   */
  override fun onClick(v: View) {}
  override fun onLongClick(v: View): Boolean {
    return false
  }
}
