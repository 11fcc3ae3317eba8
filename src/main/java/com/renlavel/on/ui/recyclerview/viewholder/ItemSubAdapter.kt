/*
 * A RecyclerView adapter shows a list of product entries, each drawn into a holder with its image,
 * name, emblem, flags, discount, price and cart button. The adapter passes its constructor
 * settings and the list size to every holder it creates, and onBindViewHolder hands each item and
 * its position to bindView. bindView stores the item and position in mutable holder fields. The
 * click and long-click listeners are attached once in init and read those fields when fired, so
 * they act on whatever item was bound last. A tap logs an analytics event and opens the detail
 * screen, a long press opens a preview, and the cart icon sends cart parameters.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.SubVhProductCombPageViewBinding
import com.renlavel.on.ext.isZeroValue
import com.renlavel.on.ext.loadImageWithVisibility
import com.renlavel.on.ext.setColorFilterById
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedSizeText

/**
 * cartResultMap is keyed by adapter position, not by product; when it is null, or has no entry for
 * a position, the cart icon receives a null count.
 */
internal class ItemSubAdapter(
    private val dataSet: List<RawProductItem>,
    private val isAdult: Boolean,
    private val isShownCart: Boolean,
    private val moduleId: String,
    private val cartResultMap: HashMap<Int, Cart.CartResult>?
) : RecyclerView.Adapter<ItemSubAdapter.ItemSubViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemSubViewHolder {
        // attachToParent is false because RecyclerView adds the returned view to the parent
        // itself.
        val binding = SubVhProductCombPageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The list size is captured here as totalCount and later appears as the denominator of the
        // analytics slot string.
        return ItemSubViewHolder(
            binding.root,
            binding,
            isAdult,
            isShownCart,
            dataSet.size,
            moduleId,
            cartResultMap
        )
    }

    override fun onBindViewHolder(holder: ItemSubViewHolder, position: Int) {
        holder.bindView(dataSet[position], position)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Holds no item until bindView runs; until then itemData is null and every listener returns
     * without acting.
     */
    internal class ItemSubViewHolder(
        itemView: View,
        subBinding: SubVhProductCombPageViewBinding,
        private val isAdult: Boolean,
        private val isShownCart: Boolean,
        private val totalCount: Int,
        private val moduleId: String,
        private val cartResultMap: HashMap<Int, Cart.CartResult>?,
    ) :
        RecyclerView.ViewHolder(itemView) {

        private val itemRoot = subBinding.rootItem
        private val itemImage = subBinding.imgItem
        private val itemEmblem = subBinding.emblemImage
        private val itemProduct = subBinding.tvItemName
        private val itemPrice = subBinding.tvItemPrice
        private val itemPercent = subBinding.tvItemPercent
        private val layoutOriginPrice = subBinding.layoutOriginPrice
        private val itemOriginPrice = subBinding.tvItemOriginPrice
        private val itemFlagContainer = subBinding.flagContainer
        private val itemCart = subBinding.cartIcon
        private val itemConsultationProduct = subBinding.tvItemConsultProduct
        private val contentTypeIcon = subBinding.contentTypeIcon
        private val itemLabelRentalPrice = subBinding.tvLabelRentalPrice
        private val defaultImage = R.color.defaultImageColor

        /**
         * Both unit strings are resolved once per holder, so binding does not repeat the resource
         * lookups.
         */
        private val priceUnit = itemView.context.getString(R.string.price_unit)
        private val bundlePriceUnit = itemView.context.getString(R.string.bundle_price_unit)

        /**
         * These three fields are written only by bindView and read by the listeners and the
         * private helpers, which keeps each event tied to the current binding.
         */
        private var itemData: RawProductItem? = null
        private var index = 0
        private var isBundleProduct = false

        /**
         * The listener returns true on both paths, which consumes the long press so a click does
         * not also fire after it.
         */
        private val onLongClickListener = View.OnLongClickListener {
            itemData?.also {
                moveToPreview(itemView.context, it)
                return@OnLongClickListener true
            }
            return@OnLongClickListener true
        }

        private val onClickListener = View.OnClickListener {
            itemData?.also {
                moveToDetail(itemView.context, it)
            }
        }

        /**
         * The root and the image get identical listeners, so tapping the image or the rest of the
         * row gives the same result.
         */
        init {
            itemRoot.setOnClickListener(onClickListener)
            itemRoot.setOnLongClickListener(onLongClickListener)
            itemImage.setOnClickListener(onClickListener)
            itemImage.setOnLongClickListener(onLongClickListener)

            // The mall number comes from the application's main property and is set once when the
            // holder is built, not on each bind.
            itemCart.setMallNo((itemView.context.applicationContext as LotteOnApplication).mainProperty.curMallType.mallNo)
            itemCart.setOnClickListener {
                // After this guard, any null field is sent to Cart as an empty string, and the
                // quantity promotion flag as false.
                if (itemData == null) {
                    return@setOnClickListener
                }
                setCart(
                    Cart.Params(
                        itemData?.pdNo ?: "",
                        itemData?.brdNm ?: "",
                        itemData?.spdNm ?: "",
                        itemData?.price ?: "",
                        itemData?.imgUrl ?: ""
                    ).apply {
                        setSpdNo(itemData?.spdNo ?: "")
                        setSitmNo(itemData?.sitmNo ?: "")
                        setSlTypCd(itemData?.slTypCd ?: "")
                        setQuantityDcPromotion(itemData?.isQuantityDcPromotion ?: false)
                    }
                )
            }
        }

        fun bindView(data: RawProductItem?, position: Int) {
            itemData = data
            index = position

            data?.also {
                // This flag must be set before setConsultProductTypeView runs, because that method
                // reads it to choose the price unit.
                isBundleProduct = data.slTypCd == "BNDL"
                // A true result shows the real image and, if enabled, the cart; a false result
                // swaps in the adult placeholder and always hides the cart.
                if (isAdultChecked(it)) {
                    val imgUrl = data.imgUrl ?: ""
                    GlideApp.with(itemView.context)
                        .applyDefaultRequestOptions(RequestOptions().placeholder(defaultImage).error(defaultImage))
                        .load(if (imgUrl.isEmpty()) "" else ("$imgUrl/dims/resize/350X350"))
                        .fitCenter()
                        .into(itemImage)
                    itemImage.setColorFilterById(R.color.product_dim)
                    if (isShownCart) {
                        itemCart.visibility = View.VISIBLE
                        // The count is looked up by adapter position, so it stays correct only
                        // while positions in the map match the dataSet order.
                        itemCart.setCartCount(cartResultMap?.get(position)?.totalOrdQty)
                    } else {
                        itemCart.visibility = View.GONE
                    }
                } else {
                    GlideApp.with(itemView.context)
                        .load(R.drawable.product_img_adult)
                        .centerCrop()
                        .into(itemImage)
                    itemCart.visibility = View.GONE
                }

                itemProduct.run {
                    when {
                        // Only non-bundle items with a brand get the brand prefix in bold. For
                        // example, brand "B" and spdNm "N" give "B N" with "B" emphasized. This
                        // path casts the view to CharWrapTextView.
                        !isBundleProduct && !it.brand.isNullOrEmpty() -> {
                            (this as CharWrapTextView).setSpannedBoldText(
                                "${it.brand} ${it.spdNm}",
                                listOf(it.brand.toString())
                            )
                        }
                        else -> text = it.spdNm
                    }
                }

                itemEmblem.loadImageWithVisibility(it.emblImg)

                itemFlagContainer.setFlagData(it.flagInfoList,
                    moduleId = moduleId,
                )

                // When the discount is non-zero, the original price row is shown, with the percent
                // string resource appended to the percent value.
                if (!it.percent.isZeroValue()) {
                    layoutOriginPrice.visibility = View.VISIBLE
                    itemPercent.text = "${it.percent}${ itemView.context.getString(R.string.percent)}"
                    itemOriginPrice.text = it.originPrice
                } else {
                    layoutOriginPrice.visibility = View.GONE
                }
                setConsultProductTypeView(it)
                contentTypeIcon.setContentTypeIcon(it)
            }
        }

        /**
         * The analytics event is built and sent before navigation starts.
         */
        private fun moveToDetail(context: Context, data: RawProductItem) {
            LotteScreenFA.Builder().run {
                eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                promotionId = moduleId
                creativeName = data.pdNo
                // The slot is one-based, so index 2 in a list of 10 gives "3/10".
                creativeSlot = "${index + 1}/$totalCount"
                pdNo = data.pdNo
                pdNm = data.title
                spdNo = data.spdNo
                sitmNo = data.sitmNo
                setContextForBuilder(this@ItemSubViewHolder.itemView.context)
                build()
            }.also {
                it.sendFirebaseEvent()
            }

            Mover.Params(context, LandingType.PRODUCT_DETAIL).run {
                pdNo = data.pdNo
                spdNo = data.spdNo
                sitmNo = data.sitmNo
                slTypCd = data.slTypCd
                // The image is used as a shared transition source only when the item has an image
                // URL.
                data.imgUrl?.let {
                    sourceView = this@ItemSubViewHolder.itemImage
                    imageUrl = it
                }
                transitionAnimation = true
                this
            }.also {
                Mover.move(it)
            }
        }

        /**
         * A video flag takes precedence over the 360 flag. The value 0 means no icon:
         * setImageResource(0) clears the image, and the view is hidden.
         */
        private fun ImageView?.setContentTypeIcon(data: RawProductItem?) {
            val contentTypeIconRenewal = when {
                data?.isVideo == true -> { R.drawable.store_icon_video_white }
                data?.is360 == true -> { R.drawable.store_icon_360_white }
                else -> 0
            }
            this?.setImageResource(contentTypeIconRenewal)
            this?.visibility = if (contentTypeIconRenewal == 0) View.GONE else View.VISIBLE
        }

        /**
         * 성인인증 Check
         *
         */
        private fun isAdultChecked(data: RawProductItem): Boolean {
            // A true result means the item is shown normally. It returns false only when isAdult
            // is false and ageLmtCd is exactly "19"; a null, empty or other code passes.
            return when {
                isAdult -> { true }
                data.ageLmtCd.isNullOrEmpty() -> { true }
                data.ageLmtCd == "19" -> { false }
                else -> true
            }
        }

        private fun setCart(paramsOfCart: Cart.Params) {
            Cart.cart(paramsOfCart)
        }

        /**
         * The preview flags an adult image exactly when the bound list would show the adult
         * placeholder. The price is reformatted with thousands separators.
         */
        private fun moveToPreview(context: Context, data: RawProductItem) {
            Mover.Params(context, LandingType.PRODUCT_PRIVIEW).run {
                imageUrl = data.imgUrl ?: ""
                brandNm = data.brand
                productNm = data.spdNm
                isLike = true
                pdNo = data.pdNo
                spdNo = data.spdNo
                sitmNo = data.sitmNo
                pdSetYn = ""
                slTypCd = data.slTypCd
                price = data.price.getNumberWithThousandsFormat()
                this.isAdultImgYN = !isAdultChecked(data)
                this
            }.also {
                Mover.move(it)
            }
        }

        /**
         * The branches are checked in order: a rental price takes precedence over the CNSL type.
         * Only the rental branch shows the rental label, and only the CNSL branch hides the price
         * and shows the consultation text.
         */
        private fun setConsultProductTypeView(entity: RawProductItem?) {
            when {
                entity?.shouldShowRentalPrice() == true -> {
                    // A null monthly rental price is shown as "0" followed by the chosen unit.
                    val price = entity.monthlyRentalPrice ?: "0"
                    val unit = if (isBundleProduct) bundlePriceUnit else priceUnit
                    // The unit part of the joined text is switched to size 13, converted to dp, so
                    // for price "12000" only the unit after "12000" changes size.
                    itemPrice.text = "$price$unit".getSpannedSizeText(
                        unit = unit,
                        switchSizeTo = 13,
                        isConvertToDP = true,
                    )
                    itemConsultationProduct.visibility = View.GONE
                    itemPrice.visibility = View.VISIBLE
                    itemLabelRentalPrice.visibility = View.VISIBLE
                }

                entity?.slTypCd == "CNSL" -> {
                    itemConsultationProduct.visibility = View.VISIBLE
                    itemPrice.visibility = View.GONE
                    itemLabelRentalPrice.visibility = View.GONE
                }

                else -> {
                    // A null entity or null price falls back to "0", so this branch always fills
                    // the price view before showing it.
                    val price = entity?.price ?: "0"
                    val unit = if (isBundleProduct) bundlePriceUnit else priceUnit
                    itemPrice.text = "$price$unit".getSpannedSizeText(
                        unit = unit,
                        switchSizeTo = 13,
                        isConvertToDP = true,
                    )
                    itemConsultationProduct.visibility = View.GONE
                    itemPrice.visibility = View.VISIBLE
                    itemLabelRentalPrice.visibility = View.GONE
                }
            }
        }
    }
}
