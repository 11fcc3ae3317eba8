/*
 * Shows a titled, horizontally scrolling row of product cards. The outer holder sets up the
 * horizontal list once, then on each bind sets the subtitle and passes the whole PdListEntity to
 * SubAdapter. SubAdapter creates one SubViewHolder per pdList entry. Each card looks up its
 * product by position in that shared entity and fills the image, flags, name, price, discount and
 * review views, and the last card can also show a "more" button. Tapping a card fires an ad click
 * call and an analytics promotion event, then navigates through Mover to product detail.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhRecoProductMoreListItemBinding
import com.renlavel.on.databinding.VhRecoProductSubtitleItemBinding
import com.renlavel.on.ext.addBracket
import com.renlavel.on.ext.convertReviewCountForOverThousand
import com.renlavel.on.ext.isVisibleReviewCount
import com.renlavel.on.ext.loadThumbnail
import com.renlavel.on.ext.scale
import com.renlavel.on.ext.setColorFilterById
import app.injection.ViewModelFactory
import app.di2.AppLaunchState as MainProperty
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

class RecoTitleProductSwipeTenListViewHolder(itemView: View, binding:VhRecoProductSubtitleItemBinding) : BaseViewHolder(itemView) {

    /**
     * MODULE_ID constants select the analytics promotion id, the area code prefix and whether a
     * "more" button may appear. NORMAL_PRICE_PRODUCT_AD is compared against the entity's viewType
     * string.
     */
    companion object{
        const val MODULE_ID_CX_RECO_02 = "seltDCxReco02"
        const val MODULE_ID_CX_RECO_04 = "seltDCxReco04"
        const val MODULE_ID_CX_RECO_16 = "seltDCxReco16"
        const val NORMAL_PRICE_PRODUCT_AD = "normal_price_product_ad"
    }
    private val viewBinding = binding
    /**
     * The application context is cast to the app's Application subclass, so the holder must be
     * created inside that application. The property is handed on unchanged to SubAdapter and each
     * SubViewHolder.
     */
    private val mainProperty =
        (itemView.context.applicationContext as LotteOnApplication).mainProperty

    init {

        with(binding) {
            // Sizes are converted from dp using the system display density, not this view's
            // resources. For example, density 3.0 gives a 36 px left padding and 12 px margins on
            // each side.
            val paddingLeft = (Resources.getSystem().displayMetrics.density * 12f).toInt()
            val marginLeft = (Resources.getSystem().displayMetrics.density * 4f).toInt()
            val marginRight = marginLeft
            // The layout manager and decoration are set once per holder. Doing this in bindView
            // would stack a new decoration on every rebind.
            recyclerView.layoutManager = LinearLayoutManager(itemView.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            recyclerView.addItemDecoration(
                HorizontalMarginDecoration(paddingLeft, marginLeft, marginRight))
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {

        // Any other data type is rejected with false, and nothing is changed.
        if (data !is PdListEntity) return false

        val dataSet = data

        viewType = dataSet.viewType

        with(viewBinding) {
        // 일반가 상품 ad 는 상품이 3개 미만이면 레이아웃 크기를 조정함
            when(viewType){
                NORMAL_PRICE_PRODUCT_AD -> {
                    // A null pdList counts as 0 items, so an ad row with 0, 1 or 2 products has
                    // its root layout params replaced by the result of reSizeLayout.
                    if((dataSet.pdList?.size ?: 0) < 3){
                        rootView.layoutParams =
                            reSizeLayout(rootView.layoutParams)
                    }
                }
            }
            includeView.subTitleTextView.text = dataSet.text

            // The adapter is reused when present. Only its entity is swapped, so the cart flag and
            // mainProperty passed at first creation stay as they were for later binds.
            if(recyclerView.adapter != null){
                (recyclerView.adapter as? SubAdapter)?.setDataSet(dataSet)
            }else {
                recyclerView.adapter = SubAdapter(
                    dataSet,
                    isShownCart = isShownCart(dataSet.cartBtnEpsrYn),
                    mainProperty
                )
            }
        }

        return true
    }

    /**
     * Clicks on the row itself do nothing; each card registers its own click listener.
     */
    override fun onClick(v: View) = Unit
    override fun onLongClick(v: View): Boolean = false

    /**
     * Holds one PdListEntity shared by all cards. Each card reads its product as pdList[position]
     * at bind time.
     */
    class SubAdapter(
        dataEntity: PdListEntity,
        private val isShownCart: Boolean,
        private val mainProperty: MainProperty
    ) : RecyclerView.Adapter<SubAdapter.SubViewHolder>() {

        private var dataSet: PdListEntity = dataEntity

        fun setDataSet(dataEntity: PdListEntity){
            dataSet = dataEntity
            // Swapping the entity forces every visible card to rebind, because the adapter cannot
            // tell which products changed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {

            val binding = VhRecoProductMoreListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return SubViewHolder(binding.root, binding,isShownCart,mainProperty)
        }

        override fun getItemCount(): Int {
            // A null product list gives an empty row rather than an error.
            return dataSet.pdList?.size ?: 0
        }

        override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
            // The whole entity is passed, not a single product, because cards also need module id,
            // list size and "more" settings from it.
            holder.bindView(dataSet, position)
        }

        /**
         * Caches per-bind state (entity, item, position, bundle and consulting flags) so the click
         * handler and helpers can use it after binding.
         */
        class SubViewHolder(itemView: View,subBinding:VhRecoProductMoreListItemBinding,private val isShownCart: Boolean,mainProperty: MainProperty) : BaseViewHolder(itemView) {

            private val subViewBinding = subBinding

            private val defaultImage = R.color.defaultImageColor

            /**
             * A rounded rectangle with a 10 dp corner radius. It becomes the image background and
             * clip outline only when the age placeholder is shown.
             */
            private val drawable: GradientDrawable by lazy { GradientDrawable() }

            private val priceUnit = itemView.context.getString(R.string.price_unit)
            private val bundlePriceUnit = itemView.context.getString(R.string.bundle_price_unit)

            private var dataSet : PdListEntity? = null
            private var item : RawProductItem? = null
            private var viewPosition : Int = 0

            private var isBundleProduct : Boolean = false
            private var isConsultingProduct : Boolean = false

            init {
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadius = itemView.context.convertDpToPx(10f)
                with(subBinding){
                    // The listener is set once here and reads dataSet and item when tapped. It
                    // therefore always acts on the most recent bind.
                    root.setOnClickListener { moveToProductDetail(it) }
                }
            }


            override fun bindView(data: Any?, position: Int): Boolean {
                dataSet = data as PdListEntity
                // getOrNull makes an out-of-range position give a null item, so the views receive
                // null values instead of throwing.
                item = dataSet?.pdList?.getOrNull(position)
                viewPosition = position
                // Both flags are recomputed on every bind from slTypCd, so a recycled card never
                // keeps the previous product's type.
                isBundleProduct = item?.slTypCd == "BNDL"
                isConsultingProduct = item?.slTypCd == "CNSL"
                val viewType = dataSet?.viewType
                this.viewType = data.viewType
                with( subViewBinding) {
                    setImage(position)
                    flagContainer.setFlagData(item?.flagInfoList, isShown = true,item?.moduleId )
                    tvItemPrice.text = item?.price
                    // Bundle 타입인 경우에는 브랜드를 표시하지 않음
                    if(isBundleProduct || item?.brand.isNullOrEmpty()){
                        tvItemName.text = item?.title
                    }else {
                        tvItemName.setSpannedBoldText(
                            "${item?.brand} ${item?.title}",
                            listOf(item?.brand.toString())
                        )
                    }
                    // The unit is shown here unconditionally. setTextOriginalPrice, called
                    // afterwards, hides it again for consulting products, so the two calls must
                    // stay in this order.
                    tvItemPriceUnit.text = if (isBundleProduct) bundlePriceUnit else priceUnit
                    tvItemPriceUnit.isVisible = true
                    setTextOriginalPrice(viewType, item)
                    setBtnSeeMore(viewType)
                    productItem.imgItem.setColorFilterById(R.color.product_dim)
                    // A missing module id becomes an empty string and a missing sub tab index
                    // becomes 0. Both lead to an empty or "G01" area code.
                    setAreaCodeForCXModule(dataSet?.moduleId ?: "", dataSet?.subTabIndex?:0,position)

                    //star rating,
                    val score = item?.stscrAvgScr
                    val count = item?.rvCount
                    // The score and count texts are only written when the group is visible. A
                    // hidden group may still hold text from a recycled bind.
                    groupReview.isVisible = count.isVisibleReviewCount()

                    if (groupReview.isVisible){
                        tvReviewScore.text = score.toString()
                        tvReviewCount.text = count.convertReviewCountForOverThousand().addBracket()
                    }
                }

                return true
            }

            override fun onClick(v: View) = Unit
            override fun onLongClick(v: View): Boolean = false

            /* 상품 상세로 이동 */
            private fun moveToProductDetail(v: View) {
                // The visibility of the age overlay, set in setImage, decides whether an ad click
                // is reported and whether the ad entry point is set.
                val isAdultImageShown = subViewBinding.productItem.imgItem19.isVisible
                setAreaCode()
                // The ad click URL gets a fixed query suffix appended before it goes to the
                // entity's callback. If the entity has no callback, nothing is sent.
                if(!isAdultImageShown) dataSet?.requestAdClickCall?.invoke(item?.clickUrl + "&redirectYn=false")
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(
                        when (dataSet?.moduleId) {
                            MODULE_ID_CX_RECO_02 -> "RCM1103"
                            MODULE_ID_CX_RECO_04 -> "RCM1108"
                            // Modules outside the three constants send an empty promotion id.
                            MODULE_ID_CX_RECO_16 -> "RCM1117"
                            else -> ""
                        }
                    )
                    setCreativeName(item?.pdNo)
                    // The slot is 1-based position over list size. For example, the third card of
                    // ten gives "3/10". A null list falls back to a size of 1.
                    setCreativeSlot("${viewPosition + 1}/${dataSet?.pdList?.size ?: 1}")
                    setPdNo(item?.pdNo)
                    setPdNm(item?.title)
                    setSpdNo(item?.spdNo)
                    setSitmNo(item?.sitmNo)
                    setPromotionName(dataSet?.areaId)
                }.build().sendFirebaseEvent()

                Mover.move(Mover.Params(
                    v.context,
                    LandingType.PRODUCT_DETAIL).apply {
                        sitmNo = item?.sitmNo
                        spdNo = item?.spdNo
                        pdNo = item?.pdNo
                        slTypCd = item?.slTypCd
                        imageUrl = item?.imgUrl ?: ""
                        sourceView = v
                        transitionAnimation = true
                    // 일반가 상품 ad 인 경우에만 ad 진입점을 지정함
                    if(!isAdultImageShown && this@SubViewHolder.viewType == NORMAL_PRICE_PRODUCT_AD) entryPoint = "ad"
                })
            }

            private fun setAreaCodeForCXModule(moduleId: String,subTabIndex:Int, position: Int) {
                // Both numbers are 1-based and zero-padded to two digits. For example, module 04
                // with sub tab 0 and position 4 gives "RCM1108_G01_P05".
                val numberSub = String.format("%02d", subTabIndex + 1 )
                val numberFormat = String.format("%02d", position + 1)
                val areaCode = when (moduleId) {
                    MODULE_ID_CX_RECO_02 -> "RCM1103_G${numberSub}_P${numberFormat}"
                    MODULE_ID_CX_RECO_04 -> "RCM1108_G${numberSub}_P${numberFormat}"
                    MODULE_ID_CX_RECO_16 -> "RCM1117_G${numberSub}_P${numberFormat}"
                    else -> ""
                }
                // Any other module clears the area code to an empty string rather than keeping an
                // old one.
                this.areaCode = areaCode
            }

            private fun setBtnSeeMore(viewType : String?) {
                val pdListSize = dataSet?.pdList?.size ?: 0

                // Only the last card is considered. With 10 products, adapterPosition 9 gives 9 +
                // 1 == 10. Every other case hides moreItem explicitly, which matters because views
                // are recycled.
                if (adapterPosition + 1 == pdListSize) {
                    val moduleId = dataSet?.moduleId
                    if (moduleId == MODULE_ID_CX_RECO_02 ||
                        moduleId == MODULE_ID_CX_RECO_04 ||
                        moduleId == MODULE_ID_CX_RECO_16) {
                        if (dataSet?.isMorePd == true) {
                            with(subViewBinding){
                                moreItem.isVisible = true
                                // The listener is attached each time the last card binds,
                                // replacing any earlier one. It reads dataSet when tapped.
                                llNextIcon.setOnClickListener {
                                    if (dataSet?.moduleId == MODULE_ID_CX_RECO_02 ||
                                        dataSet?.moduleId == MODULE_ID_CX_RECO_04 ||
                                        dataSet?.moduleId == MODULE_ID_CX_RECO_16) {
                                        val brandName = when (dataSet?.moduleId) {
                                            // Only module 02 prefixes the brand name with "#". For
                                            // example, brdNm "ABC" becomes "#ABC", which is used
                                            // both in the popup title and as its bold text.
                                            MODULE_ID_CX_RECO_02 -> "#${dataSet?.brdNm}"
                                            else -> dataSet?.brdNm
                                        }
                                        Mover.move(
                                            Mover.Params(
                                                itemView.context,
                                                LandingType.PRODUCT_ALLVIEW_POPUP
                                            ).apply {
                                                this.moduleID = dataSet?.moduleId
                                                this.cart = dataSet?.cartBtnEpsrYn
                                                this.title = "$brandName\n추천상품"
                                                this.boldText = brandName
                                                this.brdNo = dataSet?.brdNo ?: null
                                            })
                                    } else {
                                        Mover.move(
                                            Mover.Params(
                                                itemView.context,
                                                LandingType.WEBVIEW
                                            ).apply {
                                                webUrl = dataSet?.linkUrl ?: null
                                            })
                                    }
                                }
                            }

                        } else {
                            subViewBinding.moreItem.isVisible = false
                        }
                    } else {
                        subViewBinding.moreItem.isVisible = false
                    }
                } else {
                    subViewBinding.moreItem.isVisible = false
                }
            }

            private fun setImage(position:Int){

                with(subViewBinding) {

                    // 가상시착 상품 관련 노출
                    if (item != null && item!!.isVideo) {
                        productItem.virtureItem.isVisible = false
                        productItem.videoItem.isVisible = true
                    } else {
                        if (item != null && item!!.is360) {
                            productItem.virtureItem.isVisible = true
                            productItem.videoItem.isVisible = false
                        } else {
                            productItem.virtureItem.isVisible = false
                            productItem.videoItem.isVisible = false
                        }
                    }

                    // The placeholder is used when the item is not flagged isAdult and its
                    // ageLmtCd equals "19".
                    if(item?.isAdult != true && !item?.ageLmtCd.isNullOrEmpty() && "19" == item?.ageLmtCd){
                        productItem.imgItem.background = drawable
                        productItem.imgItem.clipToOutline = true
                        // The Glide request on the recycled image view is cleared first, so a
                        // pending thumbnail load cannot overwrite the placeholder resource.
                        GlideApp.with(itemView.context).clear(productItem.imgItem)
                        productItem.imgItem.setImageResource(R.drawable.product_img_adult)
                        productItem.imgItem19.isVisible = true
                        productItem.dibsBtn.isVisible = false
                    } else {
                        productItem.imgItem.isVisible = true
                        productItem.imgItem19.isVisible = false
                        // The thumbnail is requested at size "400X400" with the entity's thumbnail
                        // type and scale. The default color is used while loading and on error.
                        GlideApp.with(itemView.context)
                            .loadThumbnail(item?.imgUrl, dataSet?.thumbnailType, "400X400")
                            .scale(dataSet?.imageScale)
                            .placeholder(defaultImage)
                            .error(defaultImage)
                            .into(productItem.imgItem)

                        productItem.dibsBtn.isVisible = false
                    }
                }
            }

            private fun setTextOriginalPrice(viewType: String?, entity: RawProductItem?) {

                with(subViewBinding) {
                    // A discount of null, empty, "0" or "0.0" hides the discount views. Any other
                    // string is shown with a "%" suffix, with the number in bold.
                    if (entity?.percent.isNullOrEmpty() || entity?.percent == "0" || entity?.percent == "0.0") {
                        llHighlightContent.isVisible = false
                        tvItemPercent.isVisible = false
                    } else {
                        llHighlightContent.isVisible = true
                        tvItemPercent.isVisible = true
                        tvItemPercent.text = "${entity?.percent}%".getSpannedBoldText(entity?.percent ?: "0")
                        tvItemOriginPrice.text = entity?.originPrice
                    }

                    // Consulting products replace the price with a fixed string and hide the unit
                    // and discount. This overrides anything set earlier in the same bind.
                    if (isConsultingProduct){
                        tvItemPrice.text = itemView.context.getString(R.string.product_for_consulting)
                        tvItemPriceUnit.isVisible = false
                        llHighlightContent.isVisible = false
                        tvItemPercent.isVisible = false
                    }
                }
            }

        }
    }

    class Creator @Inject constructor() : HolderCreator {

        /**
         * Inflates the row layout without attaching it to the parent, as RecyclerView requires,
         * and wraps its root in a new holder. viewModelFactory is not used.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {

            val binding = VhRecoProductSubtitleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return RecoTitleProductSwipeTenListViewHolder(binding.root, binding)
        }
    }
}
