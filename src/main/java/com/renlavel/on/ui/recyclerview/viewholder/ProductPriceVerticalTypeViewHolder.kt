package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.decorator.BaseProductItemViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.databinding.VhProductPriceVerticalTypeListBinding as ProductPriceVerticalTypeBinding
import com.renlavel.on.databinding.VhProductPriceVerticalTypeListItemBinding as ProductVerticalListItemBinding
import decoration.SpaceItemDecoration
import app.injection.ViewHolderFactory
import list.ListContext
import product.display.ProductItem
import product.BaseProductDecorator
import product.CartHelper
import recycler.RecyclerViewUtil
import util.DeviceUtil
import util.orZero
import kotlin.math.roundToInt

/**
 * Shows up to maxItemCount products from a ProductEntity as a vertical list nested inside this
 * row.
 */
class ProductPriceVerticalTypeViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    private val binding: ProductPriceVerticalTypeBinding = ProductPriceVerticalTypeBinding.bind(itemView)

    /**
     * bind4 keeps only the first three products; shorter lists show fewer rows and a null list
     * shows none.
     */
    private val maxItemCount: Int = 3

    private val adapter = SubAdapter()

    private val fixedWidth: Int = 360

    init {
        // Tablets skip the width cap, so the nested list can use the full row width there.
        if (!DeviceUtil.isTablet()) {
            RecyclerViewUtil.applyMaxWidth(binding.reyclerView, itemView.context, fixedWidth)
        }

        binding.reyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            // Spacing is 8 times the system display density, rounded, e.g. 2.75 gives 22 px; it
            // comes from Resources.getSystem(), not from this view's context.
            addItemDecoration(
                SpaceItemDecoration(
                    (8 * Resources.getSystem().displayMetrics.density).roundToInt()
                )
            )
            // The label is required: inside apply, a bare adapter means RecyclerView.adapter,
            // which would assign the property to itself.
            adapter = this@ProductPriceVerticalTypeViewHolder.adapter
        }
    }

    /**
     * Returns false for anything but a ProductEntity and leaves the previous rows untouched.
     */
    override fun bind4(item: Any?, itemPosition: Int): Boolean {
        if (item !is ProductEntity) return false
        updateModuleId(item.moduleId)
        // The entity is set before notifying, because rebinding rows read mallNo, moduleId, areaId
        // and cartResultMap from it.
        adapter.entity = item
        adapter.items = item.productItemList?.take(maxItemCount)
        // Rebinds every row; with at most three items a full refresh stays cheap.
        adapter.notifyDataSetChanged()
        return true
    }

    class Factory : ViewHolderFactory {
        override fun create(parent: ViewGroup, listContext: ListContext?): BaseViewHolder {
            return ProductPriceVerticalTypeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_product_price_vertical_type_list, parent, false)
            )
        }
    }

    /**
     * Both fields are replaced by the outer holder on each bind; a null items list gives a count
     * of zero.
     */
    class SubAdapter(
        var entity: ProductEntity? = null,
        var items: List<RawProductItem>? = null
    ) :
        RecyclerView.Adapter<SubAdapter.ProductVerticalListItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductVerticalListItemViewHolder {
            return ProductVerticalListItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_product_price_vertical_type_list_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return items?.size.orZero()
        }

        override fun onBindViewHolder(holder: ProductVerticalListItemViewHolder, position: Int) {
            holder.apply {
                // getOrNull yields null past the end, which the row's bind4 rejects by returning
                // false.
                bind4(items?.getOrNull(position), position)
            }
        }

        /**
         * Inner so each row can read the adapter's current entity when binding.
         */
        inner class ProductVerticalListItemViewHolder(itemView: View) : BaseProductItemViewHolder(itemView) {
            private val binding: ProductVerticalListItemBinding = ProductVerticalListItemBinding.bind(itemView)
            private val itemView: View = itemView
            private val imgProduct: ImageView = binding.image
            private val rRatedContainer: View = binding.rRatedContainer
            private val textName: CharWrapTextView = binding.textName

            private val textOriginPrice: TextView = binding.textOriginPrice
            private val textOriginPriceWon: TextView = binding.textOriginPriceWon
            private val originPriceDimLineView: View = binding.originPriceDimLineView
            private val textDiscount: TextView = binding.textDiscount
            private val textPrice: TextView = binding.textPrice
            private val textWon: TextView = binding.textPriceWon
            private val layoutPrice: View = binding.layoutPrice
            private val rentalPriceLabelView: View = binding.rentalPriceLabelView
            private val extraFlagContainer: ProductUnitFlagView = binding.extraFlagContainer
            private val groupReview: View = binding.groupReview
            private val textReviewScore: TextView = binding.textReviewScore
            private val textReviewCount: TextView = binding.textReviewCount

            private lateinit var boundItem: RawProductItem

            private val itemContext: Context
                get() = itemView.context

            /**
             * itemContext is read while the helper is built, so this declaration must stay after
             * the view properties it depends on.
             */
            private val priceHelper = createPriceHelper()

            override fun getTitleText(): CharWrapTextView? {
                return textName
            }

            override fun getBrandNameText(): TextView? {
                return textOriginPrice
            }

            override fun getBrandText(): TextView? {
                return textReviewScore
            }

            override fun getRatingScoreText(): TextView? {
                return textOriginPriceWon
            }

            override fun getFlagView(): ProductUnitFlagView? {
                return extraFlagContainer
            }

            override fun getCountText(): TextView? {
                return textDiscount
            }

            override fun getSubText(): TextView? {
                return textPrice
            }

            override fun getPriceText(): TextView? {
                return textReviewCount
            }

            override fun getActionView(): View? {
                return rentalPriceLabelView
            }

            override fun getBadgeView(): View? {
                return layoutPrice
            }

            override fun getReviewBarView(): View? {
                return originPriceDimLineView
            }

            override fun getBottomView(): View? {
                return groupReview
            }

            override fun getMainImage(): ImageView? {
                return imgProduct
            }

            override fun getPriceTextView(): TextView? {
                return textWon
            }

            override fun getCartContainer(): View? {
                return rRatedContainer
            }

            override fun getCartPresenter(): CartHelper? {
                return priceHelper
            }

            override fun getRootView(): View? {
                return itemView
            }

            /**
             * Non-RawProductItem values are rejected; with no entity set, every entity-derived
             * argument is passed as null.
             */
            override fun bind4(item: Any?, itemPosition: Int): Boolean {
                val boundItem = item as? RawProductItem ?: return false
                this.boundItem = boundItem
                bindProduct(
                    boundItem,
                    entity?.mallNo,
                    entity?.moduleId,
                    entity?.areaId,
                    entity?.cartBtnEpsrYn,
                    entity?.cartResultMap?.get(itemPosition)
                )
                return true
            }

            private fun createPriceHelper(): CartHelper {
                return object : BaseProductDecorator(itemContext, this@ProductVerticalListItemViewHolder) {

                    /**
                     * 108 times the system density, rounded, e.g. 3.0 gives 324 px; width and
                     * height match, so the limit is square.
                     */
                    private val maxWidthPx = (Resources.getSystem().displayMetrics.density * 108).roundToInt()

                    private val maxHeightPx = (108 * Resources.getSystem().displayMetrics.density).roundToInt()

                    override fun getMaxHeight(): Int {
                        return maxHeightPx
                    }

                    override fun getMaxWidth(): Int {
                        return maxWidthPx
                    }

                    override fun isCartEnabled(): Boolean {
                        // 장바구니 버튼 활성화하는 값
                        return false
                    }

                    override fun updateFlags(data: ProductItem) {
                        extraFlagContainer?.run {
                            setFlags(
                                flagList = data.extraFlagInfoList,
                                consumeVolumeFlag = true,
                                titleTextView = titleText
                            )
                            // The container is hidden when the flag list is null or empty, so an
                            // empty flag row takes no space.
                            visibility = if (data.extraFlagInfoList?.isNotEmpty() == true) View.VISIBLE else View.GONE
                        }
                    }

                    override fun onBind(data: ProductItem) {
                        bindData(data)
                    }
                }
            }
        }
    }
}
