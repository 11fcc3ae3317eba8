/*
 * Shows a horizontally scrolling row of product cards inside one list row. The outer holder binds
 * a PdListEntity, resets and sometimes shrinks its root size, then either creates a SubAdapter or
 * hands the existing one the new entity. SubAdapter passes the whole entity plus a position to
 * each SubViewHolder, which picks its product from pdList and fills in the image, name, price,
 * discount, rental or consulting labels and, on the last card, a see-more button. Tapping a card
 * logs a Firebase event, may fire an ad click call, and opens product detail. The age-restricted
 * marker's visibility, written during binding, is read back when the card is tapped.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductMoreListBinding
import com.renlavel.on.databinding.VhProductMoreListItemBinding
import com.renlavel.on.ext.loadThumbnail
import com.renlavel.on.ext.scale
import com.renlavel.on.ext.setColorFilterById
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.PdListEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getSpannedBoldText
import javax.inject.Inject

class ProductSwipeTenListViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private var binding : VhProductMoreListBinding = VhProductMoreListBinding.bind(itemView)
    /**
     * Captured once from the inflated layout, before any bind can shrink the root, so later binds
     * can restore the original size.
     */
    private val defaultRootWidth: Int? = binding.rootView.layoutParams?.width
    private val defaultRootHeight: Int? = binding.rootView.layoutParams?.height
    override fun onClick(v: View) {}
    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Holds the whole PdListEntity rather than just its product list, because each card also needs
     * module id, view type, link and image settings from the entity.
     */
    class SubAdapter(dataEntity: PdListEntity, isShownCart: Boolean) :
        RecyclerView.Adapter<SubAdapter.SubViewHolder>() {

        private var dataSet = dataEntity
        private var shownCart = isShownCart
        /**
         * Replaces the entity and rebinds every card; the cart flag passed at construction is not
         * changed here.
         */
        fun setDataSet(dataEntity: PdListEntity) {
            this.dataSet = dataEntity
            notifyDataSetChanged()
        }

        class SubViewHolder(
            itemView: View,
            itemBinding: VhProductMoreListItemBinding,
            isShownCart: Boolean
        ) : BaseViewHolder(itemView) {
            private val itemViewBinding = itemBinding
            private var dataSet: PdListEntity? = null
            private var item: RawProductItem? = null
            private var viewPosition = 0
            private val defaultImage = R.color.defaultImageColor
            private var isBundleProduct = false
            private var isConsultingProduct = false
            private val isShownCart = isShownCart
            /**
             * Created on first access in init; later used as the rounded background behind the
             * age-restricted placeholder image.
             */
            private val drawable by lazy { GradientDrawable() }
            private val priceUnit: String = itemView.context.getString(R.string.price_unit)
            private val bundlePriceUnit: String =
                itemView.context.getString(R.string.bundle_price_unit)

            init {

                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadius =
                    itemView.context.convertDpToPx(10f)

                // The whole card root opens the detail screen; the overridden onClick below does
                // nothing, so this listener carries all taps.
                itemBinding.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        moveToDetail()
                    }
                })
            }

            override fun onClick(v: View) {}
            override fun onLongClick(v: View): Boolean {
                return false
            }

            private fun moveToDetail() {
                // Reads the marker that setImage shows only for age-restricted products, so
                // setImage must have run for the current item before a tap.
                val isAdult = itemViewBinding.productItem.imgItem19.visibility == View.VISIBLE
                setAreaCode()
                if (!isAdult) {
                    // The ad click call is skipped for age-restricted products;
                    // "&redirectYn=false" is appended to the item's click URL.
                    dataSet?.requestAdClickCall?.invoke("${item?.clickUrl}&redirectYn=false")
                }
                // Send firebase log
                LotteScreenFA.Builder()
                    .setContextForBuilder(itemView.context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setPromotionId(dataSet?.moduleId)
                    .setCreativeName(item?.pdNo)
                    .setCreativeSlot("${viewPosition + 1}/${dataSet?.pdList?.size ?: 1}")
                    .setPdNo(item?.pdNo)
                    .setPdNm(item?.title)
                    .setSpdNo(item?.spdNo)
                    .setSitmNo(item?.sitmNo)
                    .setPromotionName(dataSet?.areaId)
                    .build()
                    .sendFirebaseEvent()

                Mover.move(Mover.Params(itemView.context, LandingType.PRODUCT_DETAIL).apply {
                    sitmNo = item?.sitmNo
                    spdNo = item?.spdNo
                    pdNo = item?.pdNo
                    slTypCd = item?.slTypCd
                    item?.imgUrl.orEmpty().run { imageUrl = this }
                    sourceView = itemView
                    transitionAnimation = true

                    // The "ad" entry point is set only for non-age-restricted items in rows whose
                    // view type is the ad type; viewType is the value copied from the entity in
                    // bindView.
                    if (isAdult.not() && viewType == NORMAL_PRICE_PRODUCT_AD) {
                        entryPoint = "ad"
                    }

                })
            }

            override fun bindView(data: Any?, position: Int): Boolean {
                // The cast throws if data is not a PdListEntity; onBindViewHolder always passes
                // the adapter's entity.
                val dataSet = data as PdListEntity
                this.dataSet = dataSet
                // getOrNull yields null for an out-of-range position, and every later read of item
                // is null-safe.
                this.item = dataSet.pdList?.getOrNull(position)
                this.viewPosition = position
                this.isBundleProduct = this.item?.slTypCd == "BNDL"
                this.isConsultingProduct = this.item?.slTypCd == "CNSL"

                viewType = dataSet.viewType
                setImage(position)

                // The raw price is written first so setTextOriginalPrice can overwrite it for
                // rental or consulting products.
                itemViewBinding.tvItemPrice.text = this.item?.price
                // Bundles and items with no brand show the title only; otherwise the text is
                // "brand title" with the brand bold.
                if (isBundleProduct || this.item?.brand.isNullOrEmpty()) {
                    itemViewBinding.tvItemName.text = this.item?.title
                } else {
                    itemViewBinding.tvItemName.setSpannedBoldText(
                        "${this.item?.brand} ${this.item?.title}",
                        listOf("${this.item?.brand}")
                    )
                }
                itemViewBinding.tvItemPriceUnit.text =
                    if (isBundleProduct) bundlePriceUnit else priceUnit
                setTextOriginalPrice(viewType, this.item)
                setBtnSeeMore(viewType)

                itemViewBinding.productItem.imgItem.setColorFilterById(R.color.product_dim)
                // A null module id becomes an empty string, which matches neither CX module, so
                // areaCode is left unchanged.
                setAreaCodeForCXModule(dataSet.moduleId ?: "", position)

                return true
            }

            private fun setAreaCodeForCXModule(moduleId: String, position: Int) {
                when (moduleId) {
                    MODULE_ID_CX_RECO_13 -> {
                        // Position is made 1-based and zero-padded to two digits, e.g. position 0
                        // gives "RCM1201_P01" and position 11 gives "RCM1201_P12".
                        val pos = String.format("%02d", position + 1)
                        areaCode = "RCM1201_P$pos"
                    }

                    MODULE_ID_CX_RECO_14 -> {
                        val pos = String.format("%02d", position + 1)
                        areaCode = "RCM1110_P$pos"
                    }
                }
            }

            fun setCart(paramsOfCart: Cart.Params) {
                Cart.cart(paramsOfCart)
            }

            private fun setBtnSeeMore(viewType: String?) {
                // True only for the last card, e.g. adapter position 9 in a 10-item list, and only
                // for the two see-more view types; Elvis binds tighter than ==, so a null list
                // compares against 0.
                if (adapterPosition + 1 == dataSet?.pdList?.size ?: 0 &&
                    (viewType == NORMAL_PRICE_PRODUCT_SEE_MORE || viewType == SALE_PRICE_PRODUCT_SEE_MORE)
                ) {
                    itemViewBinding.moreItem.visibility = View.VISIBLE
                    // Keeps the layout's default label when the entity has no text.
                    this.dataSet?.text?.let { text ->
                        itemViewBinding.tvNextIcon.text = text
                    }

                    // The listener is set on every bind that shows the button, replacing the
                    // previous one.
                    itemViewBinding.llNextIcon.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {

                            // For the d_cx_reco_14 module the button is visible but tapping it
                            // opens nothing.
                            if (this@SubViewHolder.dataSet?.moduleId != MODULE_ID_CX_RECO_14) {
                                Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).apply {
                                    webUrl = this@SubViewHolder.dataSet?.linkUrl
                                })
                            }
                        }
                    })
                } else
                    itemViewBinding.moreItem.visibility = View.GONE
            }


            private fun setImage(position: Int) {
                // Video takes precedence over the 360 badge when both flags are set; every branch
                // sets both views because holders are recycled.
                if (this.item?.isVideo == true) {
                    itemViewBinding.productItem.virtureItem.visibility = View.GONE
                    itemViewBinding.productItem.videoItem.visibility = View.VISIBLE
                } else if (this.item?.is360 == true) {
                    itemViewBinding.productItem.virtureItem.visibility = View.VISIBLE
                    itemViewBinding.productItem.videoItem.visibility = View.GONE
                } else {
                    itemViewBinding.productItem.virtureItem.visibility = View.GONE
                    itemViewBinding.productItem.videoItem.visibility = View.GONE
                }

                // 등급상품 처리
                if (this.item?.isAdult != true
                    && this.item?.ageLmtCd.isNullOrEmpty().not()
                    && "19" == this.item?.ageLmtCd
                ) {

                    itemViewBinding.productItem.imgItem.background = drawable
                    itemViewBinding.productItem.imgItem.clipToOutline = true
                    // Clearing first cancels any pending Glide load for this view, so an earlier
                    // product's image cannot replace the placeholder after it is set.
                    GlideApp.with(itemView.context).clear(itemViewBinding.productItem.imgItem)
                    itemViewBinding.productItem.imgItem.setImageResource(R.drawable.product_img_adult)
                    itemViewBinding.productItem.imgItem19.visibility = View.VISIBLE
                    itemViewBinding.productItem.dibsBtn.visibility = View.GONE
                    // The early return skips the normal image load and the visibility resets
                    // below.
                    return
                }
                // This is the only place imgItem19 is hidden, which is what moveToDetail reads as
                // "not adult". The age-restricted branch above shows it.
                itemViewBinding.productItem.imgItem.visibility = View.VISIBLE
                itemViewBinding.productItem.imgItem19.visibility = View.GONE

                // Requests a 400X400 thumbnail using the entity's thumbnail type and scale, with
                // the default colour as both placeholder and error image.
                GlideApp.with(itemView.context)
                    .loadThumbnail(
                        url = this.item?.imgUrl,
                        thumbnailType = this.dataSet?.thumbnailType,
                        sizeText = "400X400"
                    )
                    .scale(this.dataSet?.imageScale)
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .into(itemViewBinding.productItem.imgItem)


                itemViewBinding.productItem.dibsBtn.visibility = View.GONE
            }

            /**
             * Module "product_26" shows the discount block whatever its view type.
             */
            private fun isProductTwoSix() = this.dataSet?.moduleId.orEmpty() == "product_26"

            private fun setTextOriginalPrice(viewType: String?, entity: RawProductItem?) {

                // The discount is shown only for the sale see-more type or product_26, and only
                // when percent is non-empty and neither "0" nor "0.0", e.g. "15" shows "15%" with
                // "15" bold.
                if (viewType == SALE_PRICE_PRODUCT_SEE_MORE || isProductTwoSix()) {
                    if (entity?.percent.isNullOrEmpty().not() && entity?.percent != "0" && entity?.percent != "0.0") {
                        itemViewBinding.llHighlightContent.visibility = View.VISIBLE
                        itemViewBinding.tvItemPercent.visibility = View.VISIBLE
                        itemViewBinding.tvItemPercent.text =
                            getSpannedBoldText("${this.item?.percent}%", listOf("${this.item?.percent}"))
                        itemViewBinding.tvItemOriginPrice.text = this.item?.originPrice
                    } else {
                        itemViewBinding.llHighlightContent.visibility = View.GONE
                        itemViewBinding.tvItemPercent.visibility = View.GONE
                    }
                } else {
                    itemViewBinding.llHighlightContent.visibility = View.GONE
                }

                // Reset on each bind because the consulting branch below hides it and holders are
                // recycled.
                itemViewBinding.tvItemPriceUnit.visibility = View.VISIBLE


                // Rental is checked before consulting, and either one hides the discount block
                // even if it was just shown above.
                when {
                    entity != null && entity.shouldShowRentalPrice() -> {
                        itemViewBinding.labelRentalPrice.visibility = View.VISIBLE
                        // For rental products the monthly rental price replaces the price set in
                        // bindView.
                        itemViewBinding.tvItemPrice.text = entity.monthlyRentalPrice
                        itemViewBinding.tvItemPriceUnit.visibility =View.VISIBLE
                        itemViewBinding.llHighlightContent.visibility = View.GONE
                    }

                    isConsultingProduct -> {
                        itemViewBinding.labelRentalPrice.visibility = View.GONE
                        // Consulting products show a fixed string instead of a price, with no
                        // unit.
                        itemViewBinding.tvItemPrice.text =
                            itemView.context.getString(R.string.product_for_consulting)
                        itemViewBinding.tvItemPriceUnit.visibility = View.GONE
                        itemViewBinding.llHighlightContent.visibility = View.GONE
                    }

                    else -> {
                        itemViewBinding.labelRentalPrice.visibility = View.GONE
                    }
                }
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {

            val binding = VhProductMoreListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )


            // Inflated with the parent so the item gets proper layout params, but not attached,
            // since RecyclerView attaches it.
            return SubViewHolder(binding.root, binding, shownCart)
        }

        override fun getItemCount(): Int {
            // A null product list yields no cards.
            return dataSet.pdList?.size ?: 0
        }

        override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
            holder.bindView(dataSet, position)
        }
    }


    override fun bindView(data: Any?, position: Int): Boolean {
        // Returns false and leaves the row unchanged for any other data type.
        if (data !is PdListEntity) return false
        viewType = data.viewType
        // Restores the captured default size first, so a row shrunk by an earlier ad bind does not
        // keep that size after recycling.
        binding.rootView.layoutParams?.let { params ->
            defaultRootWidth?.let { params.width = it }
            defaultRootHeight?.let { params.height = it }
            binding.rootView.layoutParams = params
        }
        when (viewType) {
            NORMAL_PRICE_PRODUCT_AD -> {
                // Ad rows with fewer than three products, or a null list, counted as zero, are
                // resized.
                if ((data.pdList?.size ?: 0) < 3) {
                    binding.rootView.layoutParams = reSizeLayout(binding.rootView.layoutParams)
                }
            }
        }
        // Reusing the adapter keeps the row's RecyclerView set up; the cart flag is computed only
        // when the adapter is first created.
        if (binding.recyclerView.adapter != null) {
            (binding.recyclerView.adapter as? SubAdapter)?.setDataSet(data)
        } else {
            binding.recyclerView.adapter =
                SubAdapter(data, isShownCart(data.cartBtnEpsrYn))
        }


        return true
    }


    init {
        // Converts 12dp and 4dp to pixels with the system display density, e.g. a density of 3.0
        // gives 36 and 12.
        val width12 = (Resources.getSystem().displayMetrics.density * 12f).toInt()
        val width4 = (Resources.getSystem().displayMetrics.density * 4f).toInt()

        val horizontalLayoutManager = LinearLayoutManager(itemView.context)
        horizontalLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = horizontalLayoutManager

        // Added once in init, since adding it on each bind would stack the decorations.
        binding.recyclerView.addItemDecoration(HorizontalMarginDecoration(width12, width4, width4))
    }

    companion object {
        // Vh type
        const val NORMAL_PRICE_PRODUCT_AD = "normal_price_product_ad"
        /**
         * View type strings are compared against the entity's viewType; the module ids choose CX
         * area codes and turn off see-more navigation.
         */
        const val NORMAL_PRICE_PRODUCT = "normal_price_product"
        const val NORMAL_PRICE_PRODUCT_SEE_MORE = "normal_price_product_see_more"
        const val SALE_PRICE_PRODUCT_SEE_MORE = "sale_price_product_see_more"
        const val MODULE_ID_CX_RECO_13 = "d_cx_reco_13"
        const val MODULE_ID_CX_RECO_14 = "d_cx_reco_14"
    }

    class Creator @Inject constructor(): HolderCreator {
        /**
         * Inflates the row layout with attachToRoot false and wraps it in a new holder; the view
         * model factory is not used.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView = layoutInflater.inflate(R.layout.vh_product_more_list, parent, false)
            return ProductSwipeTenListViewHolder(itemView)
        }
    }
}
