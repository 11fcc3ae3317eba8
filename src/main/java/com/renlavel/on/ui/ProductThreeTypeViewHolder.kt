/*
 * Binds a ProductEntity into the vh_product_main_three_type_list_item row. bind stores the raw
 * product item and pads the root by its item location. On screens that are not 360dp wide it also
 * pads llItem, then it hands off to ProductViewHolder.bind. The overridden view properties expose
 * this layout's views to the base class. getPresenter returns one AbstractProductItemView, built
 * at construction, that loads the thumbnail, sizes the image box at 102dp square and picks the
 * TWO_HALF_COMPACT flag layout.
 */
package com.renlavel.on.ui

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util2.ImageLoader
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.VhProductMainThreeTypeListItemBinding
import app.util.DeviceUtils
import com.renlavel.R
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.widget.CharWrapTextView
import params.ViewHolderParams
import kotlin.math.roundToInt
import viewutil.ViewPaddingUtils
import product.display.ProductItem
import product.item.AbstractProductItemView
import product.item.CartActionListener
import product.item.ProductViewHolder

class ProductThreeTypeViewHolder(itemView: View) : ProductViewHolder(itemView) {
    private val binding = VhProductMainThreeTypeListItemBinding.bind(itemView)
    private val root = binding.root
    private val productImage = binding.productImageView
    private val ratedContainer = binding.rRatedContainer
    private val itemNameView = binding.tvItemName
    private val rentalPriceLabel = binding.labelRentalPrice

    private val percentView = binding.tvItemPercent

    private val originPriceLayout = binding.layoutOriginPrice
    private val originPriceView = binding.tvItemOriginPrice
    private val originPriceUnitView = binding.tvItemOriginPriceUnit
    private val originPriceDimLine = binding.originPriceDimLineView

    private val priceLayout = binding.llPrice
    private val priceView = binding.tvItemPrice
    private val priceUnitView = binding.tvItemPriceUnit

    private val extraFlags = binding.extraFlagsView

    /**
     * Declared after binding because the presenter created here reads viewContext and later uses
     * binding.productImageView, and properties initialize in declaration order. Every getPresenter
     * call returns this same instance.
     */
    private val imageCallback = createImageCallback()
    private var rawItem: RawProductItem? = null

    private val viewContext: Context
        get() = itemView.context


    override fun getPresenter(): CartActionListener = imageCallback
    // The views are handed to the presenter through the ProductItemViews slots.
    override var originalPriceGroupView: View? = originPriceLayout

    override var charWrapTextView: CharWrapTextView? = itemNameView

    override var flexibleFlagsView: FlexibleFlagsView? = extraFlags

    override var discountRateTextView: TextView? = percentView

    override var rentalPriceTagView: View? = rentalPriceLabel

    override val thumbnailImageView: ImageView?
        get() = productImage

    override var originalPriceTextView: TextView? = originPriceView

    override var priceRowView: View? = priceLayout

    override var salePriceTextView: TextView? = priceView

    override var originalPriceStrikeLineView: View? = originPriceDimLine

    override var reviewRowView: View? = ratedContainer

    override var originalPriceUnitTextView: TextView? = originPriceUnitView

    override var salePriceUnitTextView: TextView? = priceUnitView

    /**
     * Passed to ViewPaddingUtils.applyHorizontalPadding, and only when DeviceUtils.isDp360Width()
     * is false.
     */
    private val fixedWidthDp = 102

    /**
     * Only ProductEntity is bound. Anything else returns false and leaves the views untouched. The
     * location padding and rawItem are set before super.bind runs.
     */
    override fun bind(item: Any?, position: Int): Boolean {

        return when (item) {
            is ProductEntity -> {
                setSubtitle(item.moduleId)
                // Replaced on every ProductEntity bind, so a null productItem clears the previous
                // one.
                this.rawItem = item.productItem

                // The root keeps whatever padding an earlier bind gave it in three cases:
                // productItem is null, its location is null, or the location is not one of the
                // three handled strings.
                applyItemLocation(item.productItem)

                if (!DeviceUtils.isDp360Width()) {
                    ViewPaddingUtils.applyHorizontalPadding(binding.llItem, viewContext, fixedWidthDp)
                }
                // The Boolean result is whatever the base class bind returns.
                super.bind(item, position)
            }
            else -> false
        }
    }

    private fun applyItemLocation(item: RawProductItem?) {
        val location = item?.isItemLocation ?: return
        // Only left and right padding change, and top and bottom stay as they are. Sizes are dp
        // converted with the system display density. At density 2.0, "left" gives 32px left and
        // 4px right, "right" mirrors it, and "middle" gives 18px on both sides. toInt truncates,
        // so at density 2.625 the 9dp becomes 23px (from 23.625).
        when (location) {
            "middle" -> {
                root.setPadding(
                    (9 * Resources.getSystem().displayMetrics.density).toInt(),
                    root.paddingTop,
                    (9 * Resources.getSystem().displayMetrics.density).toInt(),
                    root.paddingBottom
                )
            }

            "left" -> {
                root.setPadding(
                    (16 * Resources.getSystem().displayMetrics.density).toInt(),
                    root.paddingTop,
                    (2 * Resources.getSystem().displayMetrics.density).toInt(),
                    root.paddingBottom
                )
            }

            "right" -> {
                root.setPadding(
                    (2 * Resources.getSystem().displayMetrics.density).toInt(),
                    root.paddingTop,
                    (16 * Resources.getSystem().displayMetrics.density).toInt(),
                    root.paddingBottom
                )
            }
        }
    }

    private fun createImageCallback(): CartActionListener {
        return object : AbstractProductItemView(viewContext, this@ProductThreeTypeViewHolder) {
            /**
             * 102dp rounded to the nearest pixel, so 267.75 becomes 268 at density 2.625. heightPx
             * is computed the same way.
             */
            private val widthPx =
                (102f * Resources.getSystem().displayMetrics.density).roundToInt()
            private val heightPx =
                (102f * Resources.getSystem().displayMetrics.density).roundToInt()
            override fun isOptionEnabled(): Boolean = false

            override fun loadImage(url: String) {
                // Loads straight into binding.productImageView, the same view exposed as
                // thumbnailImageView.
                ImageLoader.loadImage(binding.productImageView, url)
            }

            override fun bindData(item: ProductItem) {
                bindDataBase(item)
            }

            override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType = FlexibleFlagsView.ColumnType.TWO_HALF_COMPACT

            /**
             * Both unit sizes report pixels, not dp.
             */
            override val heightUnits: Int
                get() = heightPx

            override val widthUnits: Int
                get() = widthPx
        }
    }

    class ProductThreeTypeViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // Inflated with attachToRoot false so the parent's layout params apply while the
            // RecyclerView attaches the view itself.
            return ProductThreeTypeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_product_main_three_type_list_item, parent, false)
            )
        }
    }
}
