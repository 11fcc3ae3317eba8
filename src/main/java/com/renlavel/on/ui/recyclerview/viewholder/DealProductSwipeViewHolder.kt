/*
 * Renders one deal module as a title and subtitle above a horizontally scrolling row of product
 * cards. Creator inflates the outer binding and builds the holder. bindView stores the module's
 * id, area, mall number and adult flag on the outer instance, then installs a fresh
 * ProductItemAdapter over the entity's product list. Each card holder is an inner class and reads
 * those outer fields when it masks age-limited products, shows a rank badge or builds the
 * analytics event on tap, so the fields must be set before the adapter binds. Price, discount and
 * original-price views are shown or hidden depending on whether a product is a rental or
 * consultation item.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhDealProductSwipeItemBinding
import com.renlavel.on.databinding.VhDealProductSwipeViewBinding
import com.renlavel.on.ext.loadImage
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.model.DealProductSwipeEntity
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.ui.model.goToProductDetail
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.HorizontalBothMarginDecoration
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedSizeText
import javax.inject.Inject

class DealProductSwipeViewHolder(itemView: View, private val layoutBinding: VhDealProductSwipeViewBinding) : BaseViewHolder(itemView) {

    /**
     * These four fields are written on each bindView and read by the nested card holders; they
     * stay null or false until the first bind.
     */
    private var moduleId: String? = null
    private var areaID: String? = null
    private var mallNum: String? = null
    private var isAdult: Boolean = false

    /**
     * The layout manager and decoration are added once here rather than in bindView, so rebinding
     * a recycled holder does not stack extra decorations.
     */
    init {
        val marginPx = convertDpToPx(itemView.context, 16f).toInt()
        val itemMarginPx = convertDpToPx(itemView.context, 6f).toInt()

        layoutBinding.dealSearchProductRecyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(HorizontalBothMarginDecoration(itemMarginPx, marginPx))
        }
    }

    /**
     * Returns false and leaves every view untouched when data is not a DealProductSwipeEntity.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        return (data as? DealProductSwipeEntity)?.let { item ->
            moduleId = item.moduleId
            mallNum = item.mallNo
            areaID = item.areaId
            isAdult = item.isAdult

            layoutBinding.mainTitle.apply {
                setMainText(this, item.title, item.userName)
            }
            layoutBinding.subTitle.apply {
                text = item.subTitle
            }
            layoutBinding.dealSearchProductRecyclerView.apply {
                // A new adapter on each bind replaces the previous one, so the cards always
                // reflect the current pdList; a null list yields zero cards.
                adapter = ProductItemAdapter(item.pdList)
            }

            true
        } ?: false
    }

    /**
     * With no userName, the raw title is styled with "title" as the target text; otherwise the
     * {userName} placeholder is replaced and the name plus a suffix character becomes the target,
     * both at size 24 with the flag true. Example: title "Picks for {userName}" and userName "Kim"
     * give "Picks for Kim" with the name and suffix as the target.
     */
    private fun setMainText(itemView: TextView, title: String?, userName : String?) {
        val span = if (userName.isNullOrEmpty()) getSpannedSizeText(
            title.toString(),
            "title",
            24,
            true
        )
        else getSpannedSizeText(
            title?.replace("{userName}", userName, false).toString(),
            "$userName\uB2D8",
            24,
            true
        )
        itemView.text = span
    }

    /**
     * Header clicks are ignored; card taps go through the rootLayout listener set in each card
     * holder.
     */
    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Inner so that cards can read moduleId, areaID and isAdult from the enclosing holder.
     */
    inner class ProductItemAdapter(private val pdList: List<ProductItemEntity>?) :
        RecyclerView.Adapter<BaseViewHolder>() {
        inner class ProductItemViewHolder(itemView: View, private val itemViewBinding: VhDealProductSwipeItemBinding) : BaseViewHolder(itemView) {

            /**
             * Used for the rank badge text and the analytics creative slot.
             */
            private var currentPosition: Int = 0
            private var pdItem: ProductItemEntity? = null
            private var isConsulting: Boolean = false
            private var isRentalProduct: Boolean = false

            init {
                // Registered once per holder; it reads pdItem at tap time, so it always follows
                // the most recently bound product.
                itemViewBinding.rootLayout.setOnClickListener {
                    moveToDetail(it.context)
                }
            }

            /**
             * pdItem and currentPosition are stored before checkAdaultView, which reads them, and
             * the rental and consulting flags are set before the price setters read them. If data
             * is null, the flags keep their previous values and false is returned. Example:
             * ageLmtCd "19" with isAdult false passes false, so the card is masked.
             */
            override fun bindView(data: Any?, position: Int): Boolean {
                val item = data as? ProductItemEntity
                pdItem = item
                currentPosition = position
                item?.let { productItem ->
                    isConsulting = productItem.slTypCd == "CNSL"
                    isRentalProduct = productItem.shouldShowRentalPrice()
                    // Age-restricted ("19") products are masked unless the user is an adult
                    checkAdaultView(isAdult || !(!productItem.ageLmtCd.isNullOrEmpty() && productItem.ageLmtCd == "19"))
                    itemViewBinding.txtProductName.apply {
                        setProductText(this, productItem.brdNm, productItem.spdNm)
                    }
                    itemViewBinding.txtOriginPrice.apply {
                        setOriginPrice(this, productItem.slPrc, productItem.scndFvrPrc)
                    }
                    itemViewBinding.originPriceLayout.apply {
                        // Mirrors txtOriginPrice, so setOriginPrice must run before this line.
                        visibility = if (itemViewBinding.txtOriginPrice.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                    }
                    itemViewBinding.txtSalePercent.apply {
                        setPercent(this, productItem.percent)
                    }
                    itemViewBinding.txtSalePrice.apply {
                        setPrice(this, productItem.scndFvrPrc)
                    }
                    itemViewBinding.labelRentalPrice.apply {
                        visibility = if (!isRentalProduct) View.GONE else View.VISIBLE
                    }
                }
                return item != null
            }

            /**
             * When shown, the image URL gets a resize suffix for a 128dp square in pixels; at
             * density 3.0 that is "/dims/resizef/384x384". An empty URL stays empty. When masked,
             * the image is cleared, the adult placeholder becomes the background and both badges
             * are hidden.
             */
            private fun checkAdaultView(checkAdult: Boolean) {
                itemViewBinding.rankTextView.visibility = if(checkAdult) View.VISIBLE else View.GONE
                itemViewBinding.imageTypeView.visibility = if(checkAdult) View.VISIBLE else View.GONE

                if (checkAdult) {
                    // The density comes from system resources, not from the view's context.
                    val width = (128 * Resources.getSystem().displayMetrics.density).toInt()
                    val height = (128 * Resources.getSystem().displayMetrics.density).toInt()
                    val imgFullUrl = pdItem?.imgFullUrl ?: ""
                    val imgUrl = when (imgFullUrl.isEmpty()) {
                        true -> ""
                        false -> "$imgFullUrl/dims/resizef/${width}x${height}"
                    }
                    itemViewBinding.imgView.loadImage(imgUrl)
                    // Rank text is written only for module "seltDDealSearch01".
                    if (moduleId == "seltDDealSearch01") setTopThreeRankText(itemViewBinding.rankTextView, currentPosition)
                    setImageTypeCheck(itemViewBinding.imageTypeView,pdItem?.vdoUrl, pdItem?.img360Id)
                } else {
                    itemViewBinding.imgView.setImageDrawable(null)
                    itemViewBinding.imgView.setBackgroundResource(com.renlavel.on.R.drawable.product_img_adult)
                }
            }

            /**
             * Shows the zero-based position as one-based, so position 0 becomes "1".
             */
            private fun setTopThreeRankText(itemView: TextView, rank: Int) {
                itemView.apply {
                    text = (rank + 1).toString()
                    background = ContextCompat.getDrawable(context, com.renlavel.on.R.drawable.search_best_rank_flag)
                    backgroundTintList =
                        ContextCompat.getColorStateList(context, com.renlavel.on.R.color.navy1)
                }

            }


            /**
             * Hidden when both values are empty; a video URL takes precedence over a 360 id when
             * both are present.
             */
            private fun setImageTypeCheck(itemView: ImageView, vdoUrl: String?, img360Id: String?) {
                itemView.apply {
                    visibility = if (vdoUrl.isNullOrEmpty() && img360Id.isNullOrEmpty()) View.GONE else View.VISIBLE
                    if (!vdoUrl.isNullOrEmpty()) {
                        setBackgroundResource(com.renlavel.on.R.drawable.store_icon_video_white)
                    } else {
                        setBackgroundResource(com.renlavel.on.R.drawable.store_icon_360_white)
                    }
                }
            }

            /**
             * With a brand, the text is brand, space, name, with the brand in bold: "BrandX" and
             * "Sofa" give "BrandX Sofa". A null name leaves "BrandX ".
             */
            private fun setProductText(itemView: CharWrapTextView, brdNm: String?, spdNm: String?) {
                if (brdNm.isNullOrEmpty()) {
                    itemView.text = spdNm
                } else {
                    itemView.setSpannedBoldText(
                        "$brdNm ${spdNm ?: ""}",
                        listOf(brdNm)
                    )
                }
            }

            override fun onClick(v: View) {
            }

            override fun onLongClick(v: View): Boolean {
                return false
            }

            /**
             * Navigation happens only when pdItem is set, but the analytics event is sent in
             * either case.
             */
            fun moveToDetail(context: Context){
                pdItem?.let { productItem ->
                    productItem.goToProductDetail(context)
                }

                LotteScreenFA.Builder().apply {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    // Module "seltDDealCxReco01" is reported under a fixed id; every other module
                    // reports its own moduleId.
                    setPromotionId(if (moduleId == "seltDDealCxReco01") "RCM1301" else moduleId)
                    setPromotionName(areaID)
                    setCreativeName(pdItem?.pdNo)
                    // One-based position over the adapter's item count: the third of ten cards
                    // gives "3/10".
                    setCreativeSlot("${currentPosition + 1}/${itemCount}")
                    setPdNo(pdItem?.pdNo)
                    setPdNm(pdItem?.spdNm)
                    setSpdNo(pdItem?.spdNo)
                    setSitmNo(pdItem?.sitmNo)
                }.build().also { it.sendFirebaseEvent() }
            }

            /**
             * Hidden for rental or consulting items and when slPrc is 0; otherwise shown only when
             * it differs from scndFvrPrc. Example: 50000 against 45000 is shown, while 45000
             * against 45000 is hidden. A null slPrc is shown unless scndFvrPrc is also null. The
             * text is set even when the view is hidden.
             */
            private fun setOriginPrice(itemView: TextView, slPrc: Long?, scndFvrPrc: Long?) {
                itemView.apply {
                    visibility = if (isRentalProduct || isConsulting) View.GONE
                    else if (slPrc == null || slPrc != 0L) {
                        if (slPrc != scndFvrPrc) View.VISIBLE
                        else View.GONE
                    } else View.GONE
                    text = slPrc.getNumberWithThousandsFormat()
                }
            }


            /**
             * Hidden for rental or consulting items and for a null, empty or "0" value. Example:
             * "15" becomes "15%" with "15" styled at size 14.
             */
            private fun setPercent(itemView: TextView, dcVal: String?) {
                itemView.apply {
                    visibility =
                        if (isRentalProduct || isConsulting) View.GONE
                        else if (dcVal.isNullOrEmpty()) View.GONE
                        else if (dcVal == "0") View.GONE
                        else View.VISIBLE
                    text = getSpannedSizeText(
                        "$dcVal%",
                        dcVal.toString(),
                        14,
                        true
                    )
                }
            }

            /**
             * Rental items show monthlyRentalPrice, consulting items show a fixed label, and all
             * others show the formatted price followed by a unit suffix, with the number as the
             * styled part.
             */
            private fun setPrice(itemView: TextView, scndFvrPrc: Long?) {
                itemView.apply {
                    if (isRentalProduct) {
                        text = pdItem?.monthlyRentalPrice
                    } else if (isConsulting) {
                        text = getSpannedSizeText(
                            "상담접수상품",
                            "상담접수상품",
                            14,
                            true
                        )
                    } else {
                        val price = scndFvrPrc.getNumberWithThousandsFormat()
                        text = getSpannedSizeText(
                            "$price 원",
                            price.toString(),
                            14,
                            true
                        )
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            // Inflated without attaching to parent; the RecyclerView adds the view itself.
            val itemViewBinding = VhDealProductSwipeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return ProductItemViewHolder(itemViewBinding.root, itemViewBinding)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // pdList is non-null here whenever getItemCount is above zero.
            holder.bindView(pdList?.get(position), position)
        }

        override fun getItemCount(): Int {
            return pdList?.size ?: 0
        }

    }

    /**
     * Injected creator; viewModelFactory is not used when building the holder.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val itemViewBinding = VhDealProductSwipeViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return DealProductSwipeViewHolder(itemViewBinding.root, itemViewBinding)
        }
    }

}
