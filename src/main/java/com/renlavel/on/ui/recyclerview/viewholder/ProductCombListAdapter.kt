/*
 * Binds a list of product items into RecyclerView cells that show an image, a name and a price,
 * sending taps to the product detail screen and long presses to a preview. The adapter holds the
 * list and a module id, both set through setDataSet, and onBindViewHolder hands each holder its
 * item, position, that module id and the total count. The holder keeps these in mutable fields
 * because its click listeners are created once in init and must act on whichever item was bound
 * last. A tap first sends an analytics promotion event and then navigates. Until setDataSet is
 * called the item count is zero and nothing is bound.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhProductCombinationItemBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedSizeText

class ProductCombListAdapter :
    RecyclerView.Adapter<ProductCombListAdapter.ProductCombListViewHolder>() {

    /**
     * Declared lateinit and read only behind an isInitialized check, so an adapter with no data
     * reports zero items instead of throwing.
     */
    private lateinit var dataSet: List<ProductCombListItem>
    /**
     * Given to every holder on bind and used there as the analytics promotion id.
     */
    private var moduleID: String? = null

    class ProductCombListViewHolder(
        itemView: View,
        subBinding: VhProductCombinationItemBinding
    ) :
        RecyclerView.ViewHolder(itemView) {

        private val rootProductCombItem: View
        private val itemImage: ImageView
        private val itemProduct: TextView
        private val itemPrice: TextView
        private val itemLabelRentalPrice: ExcludeFontPaddingTextView
        private val context: Context
        private val defaultImage: Int

        /**
         * Stays null until the first bind, so a click that comes before it does nothing.
         */
        private var itemData: ProductCombListItem? = null
        /**
         * The adapter position from the last bind, used to build the one-based analytics slot.
         */
        private var index: Int = 0
        private var moduleID: String? = null
        private var totalSize: Int = 0
        /**
         * True when the sales type code is "BNDL". It selects the plain product name and the
         * bundle price unit.
         */
        private var isBundleProduct = false
        /**
         * The root and the image share one listener, so tapping either one behaves the same way.
         */
        private val onClickListener: View.OnClickListener
        private val onLongClickListener: View.OnLongClickListener

        private val priceUnit : String
        private val bundlePriceUnit : String

        init {
            with(subBinding) {
                // The qualifier is needed because inside with(subBinding) the bare name would
                // refer to the binding's own property, not to this holder's field.
                this@ProductCombListViewHolder.rootProductCombItem = rootProductCombItem
                itemImage = ivProductCombList
                itemProduct = tvProductCombList
                itemPrice = tvPriceProductCombList
                itemLabelRentalPrice = tvLabelRentalPrice
            }
            context = itemView.context
            // A color resource, used below as both the placeholder and the error image.
            defaultImage = R.color.defaultImageColor

            onClickListener = View.OnClickListener {
                itemData?.let {
                    moveToDetail(context, it)
                }
            }
            onLongClickListener = View.OnLongClickListener {
                itemData?.let {
                    moveToPreview(context, it)
                }
                // Returning true consumes the long press, so a normal click is not also fired when
                // the finger is released.
                true
            }
            with(rootProductCombItem) {
                setOnClickListener(onClickListener)
                setOnLongClickListener(onLongClickListener)
            }
            itemImage.setOnClickListener(onClickListener)
            itemImage.setOnLongClickListener(onLongClickListener)

            // Unit strings are read once per holder here instead of on every bind.
            priceUnit = context.getString(R.string.price_unit)
            bundlePriceUnit = context.getString(R.string.bundle_price_unit)

        }

        private fun setItemImage(
            imageView: ImageView,
            imageUrl: String?,
            isAdult: Boolean?,
            ageLmtCd: String?
        ) {
            // Age-restricted products are masked unless the user is flagged as adult
            if (isAdult != true && ageLmtCd?.isNotEmpty() == true && ageLmtCd == "19") {
                // A null isAdult counts as not adult, so ageLmtCd "19" with isAdult null or false
                // shows the masked drawable.
                GlideApp.with(context)
                    .load(R.drawable.product_img_adult)
                    .centerCrop()
                    .into(imageView)
            } else {
                GlideApp.with(context)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(defaultImage)
                            .error(defaultImage)
                    )
                    .load(
                        when (imageUrl.isNullOrEmpty()) {
                            // With no URL an empty model is loaded, so the resize suffix is never
                            // added to a missing address.
                            true -> ""
                            // Adds a resize path to the address, for example "img/a.jpg" becomes
                            // "img/a.jpg/dims/resize/350X350".
                            false -> "$imageUrl/dims/resize/350X350"
                        }
                    )
                    .fitCenter()
                    .into(imageView)

            }
        }

        /**
         * Depends on moduleID, index and totalSize having been set by bindView before any click.
         */
        private fun moveToDetail(context: Context, data: ProductCombListItem) {

            LotteScreenFA.Builder()
                .setContextForBuilder(context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setPromotionId(moduleID)
                .setCreativeName(data.pdNo)
                .setCreativeSlot("${index + 1}/$totalSize")
                .setPdNo(data.pdNo)
                .setPdNm(data.productName)
                .setSpdNo(data.spdNo)
                .setSitmNo(data.sitmNo)
                .build()
                .sendFirebaseEvent()

            Mover.move(
                Mover.Params(context, LandingType.PRODUCT_DETAIL)
                    .setPdNo(data.pdNo)
                    .setSpdNo(data.spdNo)
                    .setSitmNo(data.sitmNo)
                    .setSlTypCd(data.slTypCd)
                    .apply {
                        // The image view is registered as the transition source only when the item
                        // has an image URL.
                        data.imgUrl?.let { imgUrl ->
                            setSourceView(itemImage)
                            setImageUrl(imgUrl)
                        }
                    }
                    .setTransitionAnimation(true)
            )

        }

        /**
         * Stores the bound state for the listeners first, then fills in the image, the name and
         * the price.
         */
        fun bindView(data: ProductCombListItem, position: Int, moduleId: String?, itemCount: Int) {
            itemData = data
            index = position
            moduleID = moduleId
            totalSize = itemCount
            isBundleProduct = data.slTypCd == "BNDL"

            //이미지
            setItemImage(
                imageView = itemImage,
                imageUrl = data.imgUrl,
                isAdult = data.isAdult,
                ageLmtCd = data.ageLmtCd
            )

            //상품명
            if (isBundleProduct) {
                // Bundle items show the name alone, with no brand prefix.
                itemProduct.text = data.productName
            } else {
                // The brand goes in front of the name and is also passed as the part to bold, so
                // brand "A" and name "B" give "A B" with "A" in bold.
                if (data.brand.isNullOrEmpty().not()) {
                    (itemProduct as CharWrapTextView).setSpannedBoldText("${data.brand} ${data.productName}",
                        listOf(data.brand))

                } else {
                    itemProduct.text = data.productName
                }
            }

            //가격 정보
            var price = ""
            val currentPriceUnit = if (isBundleProduct) bundlePriceUnit else priceUnit
            if (data.showRentalPrice) {
                // Rental items show the label and limit the name to one line. When no monthly
                // price is present, "0" is shown.
                itemLabelRentalPrice.visibility = View.VISIBLE
                itemProduct.maxLines = 1
                price = data.monthlyRentalPrice ?: "0"
                itemPrice.text = price.plus(currentPriceUnit).getSpannedSizeText( price, 13, true)
            } else {
                itemLabelRentalPrice.visibility = View.GONE
                // Without the rental label the name may use two lines.
                itemProduct.maxLines = 2
                price = getNumberWithThousandsFormat(data.price)
                itemPrice.text = price.plus(currentPriceUnit).getSpannedSizeText( price, 13, true)
            }
        }

        /**
         * Opens the preview screen with the item's fields. The adult-image flag follows the same
         * rule that masks the image in setItemImage.
         */
        private fun moveToPreview(context: Context, data: ProductCombListItem) {
            Mover.move(
                Mover.Params(context, LandingType.PRODUCT_PRIVIEW)
                    .setImageUrl(data.imgUrl ?: "")
                    .setBrandNm(data.brand)
                    .setProductNm(data.productName)
                    .setLike(true)
                    .setPdNo(data.pdNo)
                    .setSpdNo(data.spdNo)
                    .setSitmNo(data.sitmNo)
                    .setPdSetYn("")
                    .setSlTypCd(data.slTypCd)
                    .setPrice(getNumberWithThousandsFormat(data.price))
                    .setAdultImgYN(
                        data.isAdult != true && data.ageLmtCd?.isNotEmpty() == true && data.ageLmtCd == "19"
                    )
            )
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductCombListViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the view itself.
        val root = VhProductCombinationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductCombListViewHolder(root.root, root)
    }

    override fun onBindViewHolder(holder: ProductCombListViewHolder, position: Int) {
        if (::dataSet.isInitialized) {
            holder.bindView(dataSet[position], position, moduleID, itemCount)
        }
    }

    override fun getItemCount(): Int {
        return if (::dataSet.isInitialized) dataSet.size else 0
    }

    /**
     * Replaces the list and the module id. No change notification is sent from here.
     */
    fun setDataSet(list: List<ProductCombListItem>, moduleId: String?) {
        moduleID = moduleId
        dataSet = list
    }
}
