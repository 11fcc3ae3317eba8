/*
 * Shows a product module as a short vertical list nested inside one outer list row. bindView
 * accepts only a ProductEntity, gives it and its leading products to a SubAdapter that the holder
 * owns, and then asks the adapter to rebind every row. The adapter's entity and items are mutable
 * state shared with its rows: each row reads the entity at bind time for mall, module, area and
 * cart data. Each row builds one presenter when it is created, and that presenter fixes the image
 * size, turns the cart button off and shows or hides the extra flags.
 */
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
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.databinding.VhProductPriceVerticalTypeListBinding as ProductPriceVerticalTypeBinding
import com.renlavel.on.databinding.VhProductPriceVerticalTypeListItemBinding as ProductVerticalListItemBinding
import app.decoration.VerticalEdgeDecoration
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import product.display.ProductItem
import product.item.CartActionListener
import product.item.DefaultProductItemPresenter
import product.item.ProductViewHolder
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.util.isStandardWidth
import util.orZero
import kotlin.math.roundToInt

class ProductPriceVerticalTypeViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    /**
     * The Factory inflates the matching list layout, so this bind finds the nested list view.
     */
    private val binding: ProductPriceVerticalTypeBinding = ProductPriceVerticalTypeBinding.bind(itemView)

    /**
     * bindView keeps only the first three products; shorter lists show fewer rows and a null list
     * shows none.
     */
    private val maxItemCount: Int = 3

    /**
     * One adapter serves this holder for its whole life; bindView replaces the adapter's data
     * rather than creating a new adapter.
     */
    private val adapter = SubAdapter()

    /**
     * Read only in init, and only when the screen is not the standard width.
     */
    private val fixedWidth: Int = 360

    init {
        // On a screen of the design width the list keeps its inflated width; otherwise it is
        // scaled from the 360dp design width.
        if (!itemView.context.isStandardWidth()) {
            binding.reyclerView.setResponsiveWidth(itemView.context, fixedWidth)
        }

        binding.reyclerView.apply {
            // The default LinearLayoutManager orientation is vertical, so the rows stack top to
            // bottom.
            layoutManager = LinearLayoutManager(itemView.context)
            // The spacing is 8 times the system density, rounded: a density of 2.625 gives 21 px.
            // It uses device-wide metrics, not the item's own context.
            addItemDecoration(
                VerticalEdgeDecoration(
                    (8 * Resources.getSystem().displayMetrics.density).roundToInt()
                )
            )
            // The label is required because inside apply a bare adapter means the RecyclerView's
            // own property, which would assign that property to itself.
            adapter = this@ProductPriceVerticalTypeViewHolder.adapter
        }
    }

    override fun bindView(item: Any?, itemPosition: Int): Boolean {
        // For any other type the method returns false before it changes the adapter, so the rows
        // from the previous bind stay.
        if (item !is ProductEntity) return false
        updateModuleId(item.moduleId)
        // The entity is set before the notify call, because rows read it only when they bind.
        adapter.entity = item
        // A list of five products becomes three rows, a list of two stays two, and a null list
        // stays null.
        adapter.items = item.productItemList?.take(maxItemCount)
        // Every row is rebound, because the entity can change even when the row count stays the
        // same.
        adapter.notifyDataSetChanged()
        return true
    }

    override fun onClick(v: View) {}

    /**
     * Returning false reports the long click as not handled.
     */
    override fun onLongClick(v: View): Boolean = false

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // attachToRoot is false so that RecyclerView can attach the view itself.
            return ProductPriceVerticalTypeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_product_price_vertical_type_list, parent, false)
            )
        }
    }

    /**
     * The outer bindView writes both fields. getItemCount and onBindViewHolder read items, and the
     * rows read entity.
     */
    class SubAdapter(
        var entity: ProductEntity? = null,
        var items: List<RawProductItem>? = null
    ) :
        RecyclerView.Adapter<SubAdapter.ProductVerticalListItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductVerticalListItemViewHolder {
            // The row class is inner, so each row created here is tied to this adapter instance
            // and sees its current entity.
            return ProductVerticalListItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_product_price_vertical_type_list_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return items?.size.orZero()
        }

        override fun onBindViewHolder(holder: ProductVerticalListItemViewHolder, position: Int) {
            holder.apply {
                // getOrNull yields null past the end, which the row's bindView rejects by
                // returning false.
                bindView(items?.getOrNull(position), position)
            }
        }

        /**
         * Inner so each row can read the adapter's current entity when binding. The row's views
         * fill the shared product slots, and the product presenter binds them.
         */
        inner class ProductVerticalListItemViewHolder(itemView: View) : ProductViewHolder(itemView) {
            private val binding: ProductVerticalListItemBinding = ProductVerticalListItemBinding.bind(itemView)
            /**
             * The presenter's bindFlags fills and shows or hides this view.
             */
            private val extraFlagContainer: ProductUnitFlagView = binding.extraFlagContainer

            override var charWrapTextView: CharWrapTextView? = binding.textName
            override var originalPriceTextView: TextView? = binding.textOriginPrice
            override var originalPriceUnitTextView: TextView? = binding.textOriginPriceWon
            override var originalPriceStrikeLineView: View? = binding.originPriceDimLineView
            override var discountRateTextView: TextView? = binding.textDiscount
            override var salePriceTextView: TextView? = binding.textPrice
            override var salePriceUnitTextView: TextView? = binding.textPriceWon
            override var priceRowView: View? = binding.layoutPrice
            override var rentalPriceTagView: View? = binding.rentalPriceLabelView
            override var reviewRowView: View? = binding.groupReview
            override var reviewRatingTextView: TextView? = binding.textReviewScore
            override var reviewTotalCountTextView: TextView? = binding.textReviewCount
            /**
             * These two are getters and read the binding on each access, while the slots above are
             * set once when the row is built.
             */
            override val thumbnailImageView: ImageView
                get() = binding.image
            override val ageLimitCoverView: View
                get() = binding.rRatedContainer

            private val itemContext: Context
                get() = itemView.context

            /**
             * Declared after the binding and the views, so those are already set when the
             * presenter is built around this row.
             */
            private val priceHelper: CartActionListener = createPriceHelper()

            /**
             * Returns the same presenter on every call.
             */
            override fun getPresenter(): CartActionListener = priceHelper

            override fun bindView(item: Any?, itemPosition: Int): Boolean {
                // A null item from a position past the end also fails this cast, so the method
                // returns false.
                val boundItem = item as? RawProductItem ?: return false
                currentItem = boundItem
                // When no entity has been set, every entity value here is passed as null. The cart
                // result is looked up by row position, so the third row reads key 2.
                bindProduct(
                    boundItem,
                    entity?.mallNumber,
                    entity?.moduleId,
                    entity?.areaId,
                    entity?.cartBtnEpsrYn,
                    entity?.cartResultMap?.get(itemPosition),
                    entity?.moduleAttr,
                    this
                )
                return true
            }

            private fun createPriceHelper(): CartActionListener {
                // Gets the row's context and the row itself, so the presenter works on the slots
                // declared above.
                return object : DefaultProductItemPresenter(itemContext, this@ProductVerticalListItemViewHolder) {

                    /**
                     * 108 times the system density, rounded, e.g. 3.0 gives 324 px; width and
                     * height match, so the image is square.
                     */
                    private val maxWidthPx = (Resources.getSystem().displayMetrics.density * 108).roundToInt()

                    private val maxHeightPx = (108 * Resources.getSystem().displayMetrics.density).roundToInt()

                    override fun getImageHeight(): Int {
                        return maxHeightPx
                    }

                    override fun getImageWidth(): Int {
                        return maxWidthPx
                    }

                    /**
                     * Returns false for every item, whatever its data.
                     */
                    override fun isCartVisible(data: ProductItem): Boolean {
                        // 장바구니 버튼 활성화하는 값
                        return false
                    }

                    override fun bindFlags(data: ProductItem) {
                        // Null entries are dropped, while a null list stays null.
                        val flags = data.extraFlagInfoList?.filterNotNull()
                        extraFlagContainer.bindData(flags, moduleId = moduleId)
                        // The view is hidden when the list is null or when nothing is left after
                        // filtering; for example, [null, null] becomes an empty list and the view
                        // is GONE.
                        extraFlagContainer.visibility = if (flags.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }
}
