/*
 * Shows a product module as a horizontal row of at most three product cards. bindView takes a
 * ProductEntity, keeps its first three items, stamps each with the entity's view type and
 * cart-button flag, and swaps that list into a nested adapter. The adapter inflates one card per
 * item and passes binding to ProductThreeHorizontalListItemViewHolder, while it manages only the
 * end margin between cards. Creator inflates the outer layout so an injected factory can build
 * this holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.databinding.VhProductThreePriceTypeListBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.ProductThreeHorizontalListItemViewHolder
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.isStandardWidth
import com.renlavel.on.util.zeroIfNull
import javax.inject.Inject

class ProductPriceThreeTypeViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding: VhProductThreePriceTypeListBinding =
        VhProductThreePriceTypeListBinding.bind(itemView)
    /**
     * One adapter lives for the life of the holder; each bind only replaces its list.
     */
    private val productAdapter = SubAdapter()
    /**
     * For example, an entity with five items yields three cards, and one with two yields two.
     */
    private val maxItemSize = 3 // 3개만 보여지는 구조입니다.

    // 레이아웃 Width 값 설정
    private val layoutViewWidth = 360

    init {
        // Only non-standard-width devices get resized, with 360 passed as the layout's base width.
        if (!itemView.context.isStandardWidth()) {
            itemView.setResponsiveWidth(itemView.context, layoutViewWidth)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            productAdapter.also {
                adapter = it
            }
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Returning false tells the caller this holder did not accept the data.
        if (data !is ProductEntity) return false

        // A null item list stays null, so the adapter reports zero items.
        var productItems = data.productItems?.take(maxItemSize)?.map { item ->
            item.apply {
                this.moduleId = data.viewType
                this.cartBtnEpsrYn = data.cartBtnEpsrYn.orEmpty()
            }
        }
        productAdapter.productItemList = productItems
        // A full refresh is used because the whole list is replaced at once.
        productAdapter.notifyDataSetChanged()

        return true
    }

    class SubAdapter(
        var productItemList: List<RawProductItem>? = null
    ) : RecyclerView.Adapter<ProductThreeHorizontalListItemViewHolder>() {
        /**
         * Shared by all cards, this is rewritten on every inflation from the margin set on the
         * card layout resource, or 0 when the params carry no margins.
         */
        private var originMarginEnd: Int = 0

        override fun getItemCount(): Int =
            productItemList?.size.zeroIfNull()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ProductThreeHorizontalListItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.vh_product_three_price_type_list_item,
                parent,
                false
            )
            return ProductThreeHorizontalListItemViewHolder(view).apply {
                itemView.layoutParams.let { layoutParam ->
                    originMarginEnd = (layoutParam as? ViewGroup.MarginLayoutParams)
                        ?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0
                }
            }
        }

        override fun onBindViewHolder(
            holder: ProductThreeHorizontalListItemViewHolder,
            position: Int
        ) {
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                // The last card gets no end margin. With three items, positions 0 and 1 keep
                // originMarginEnd and position 2 gets 0. Setting the value again on other
                // positions matters because recycled holders may still carry the 0.
                it.marginEnd = if (itemCount - 1 == position) {
                    0
                } else {
                    originMarginEnd
                }
            }
            // getOrNull passes null rather than throwing if the position is past the list.
            holder.bindView(productItemList?.getOrNull(position), position)
        }
    }

    override fun onClick(v: View) {}
    /**
     * Long clicks are not consumed.
     */
    override fun onLongClick(v: View) = false

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            ProductPriceThreeTypeViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.vh_product_three_price_type_list,
                    parent,
                    false
                )
            )
    }


    /**
     * Module type codes and a like value. None of them is read in this file.
     */
    companion object {
        const val PRODUCT_LIKE = "1"

        const val PRODUCT_TYPE_PRODUCT_GENERAL_WITHOUT_DETAIL = "keyword_02" // 키워드 > 키워드 추천형
        const val PRODUCT_TYPE_PRODUCT_GENERAL_AD_THREE = "ad_03"            // 상품 > 전시 상품 광고(세로형)
        const val PRODUCT_TYPE_PRODUCT_GENERAL = "product_12"                // 상품 > 일반 상품형(최근 본상품, 관심 상품, MD 추천 상품)
        const val PRODUCT_TYPE_PRODUCT_PRICE_STRONG = "product_13"           // 4 상품 > 가격 강조 상품형(금액)
        const val PRODUCT_TYPE_PRODUCT_IMAGE = "product_14"                  // 6 상품 > 이미지 강조 상품형(금액)
        const val PRODUCT_TYPE_PRODUCT_BRAND = "product_15"                  // 5 상품 > 브랜드 클릭 가격형
        const val PRODUCT_TYPE_PRODUCT_PRICE = "product_16"                  // 1 상품 > 가격형(돋보기-최근검색어상품)
        const val PRODUCT_TYPE_PRODUCT_STORE = "product_17"                  // 2 상품 > 매장상품 명기 상품형(돋보기-메인)
    }
}
