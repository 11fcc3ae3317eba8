/*
 * Renders one product card (image, name, prices, badges, cart and like buttons) inside a
 * horizontal list, and uses a module id string to decide which parts are shown. A caller assigns
 * itemView, calls requestBind to create the view binding from its llItem child, then calls
 * setData, which stores the item, the bundle and consulting flags and the analytics ids before
 * running bindView. bindView fills texts and visibilities in a fixed order, so the later rental
 * and consulting branch overrides earlier module-based choices. Taps send a Firebase
 * select-promotion event and open product detail through Mover, long taps open a preview, and the
 * cart and heart buttons hand off to Cart and Pick.
 */
package com.renlavel.on.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductPriceTypeListItemBinding
import com.renlavel.on.ext.loadImageWithVisibility
import com.renlavel.on.ext.isZeroValue
import app.di2.AppLaunchState as MainProperty
import app.di2.LoginManager as UserSession
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.pick.Pick
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.util.isStandardWidth

open class ProductTwoHorizontalListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Must be assigned before requestBind, bindView or goDetail run, or accessing it throws;
     * isViewInflated reports whether that has happened.
     */
    lateinit var itemView: View
    /**
     * Colour resource used as both the Glide placeholder and the error image for the product
     * picture.
     */
    private val defaultImage = R.color.defaultImageColor

    /**
     * areaID and viewModuleID are filled by setData and read only in goDetail, as the analytics
     * promotion name and promotion id.
     */
    private var areaID: String?=null
    private var viewModuleID: String?=null
    private val layoutViewWidth = 158

    /**
     * Stays null until requestBind runs, and bindView does nothing while it is null.
     */
    private var binding: VhProductPriceTypeListItemBinding? = null

    /**
     * Click handlers read this field at tap time rather than capturing it at bind time, so they
     * always act on the most recently bound item.
     */
    var entity: RawProductItem? = null
    private var puserSession: UserSession? = null
    /**
     * Set by setData when slTypCd is "BNDL"; it drops the bold brand prefix from the name and
     * switches the price unit string.
     */
    private var isBundleProduct = false
    /**
     * Set by setData when slTypCd is "CNSL"; bindView then replaces the price with the consulting
     * text and hides the unit, discount and member price.
     */
    private var isConsultingProduct = false

    fun bindView(
        data: RawProductItem?,
        moduleId: String,
        iscart: Boolean,
        mainProperty: MainProperty,
        totalOrdQty: Int?,
    ) {
        if (binding == null) {
            return
        }
        // 넓이 값 동적 변경
        if (!itemView.context.isStandardWidth()) {
            binding!!.llItem.setResponsiveWidth(itemView.context, layoutViewWidth)
        }
        // Captures entity before data is assigned below, so a null entity ends the bind right
        // after the width adjustment; through setData both are already the same object.
        val currentEntity = entity ?: return

        entity = data

        // Example: brand "A" and title "B" give "A B", with "A" passed as the span to bold;
        // bundles and blank brands show the title alone.
        if (!entity?.brand.isNullOrEmpty() && !isBundleProduct) {
            binding!!.tvItemName.setSpannedBoldText(
                "${entity?.brand} ${entity?.title}",
                listOf(entity?.brand.toString())
            )
        } else {
            binding!!.tvItemName.text = entity?.title
        }
        binding!!.tvItemPrice.text = entity?.price

        // Example: price "0" or empty with slPrc "12000" makes the card show slPrice instead; if
        // slPrc is null or empty the price text is kept.
        var slPrc = entity?.slPrc?:""
        if (
            (entity?.price.isNullOrEmpty() ||
                    "0" == entity?.price) &&
            slPrc!="") {
            binding!!.tvItemPrice.text = entity?.slPrice
        }
        binding!!.tvItemPriceUnit.text = context.getString(
            if (isBundleProduct)
                R.string.bundle_price_unit
            else
                R.string.txt_003
        )
        binding!!.tvItemPercent.text = entity?.percent
        binding!!.tvItemOriginPrice.text = entity?.originPrice
        if ("1" == entity?.like) {
            binding!!.imgHeart.setBackgroundResource(R.drawable.common_btn_like_on)
        } else {
            binding!!.imgHeart.setBackgroundResource(R.drawable.common_btn_like_off)
        }

        // These module checks run after the brand/title logic, so product_07 shows only the brand
        // and product_09 only the store name.
        if (moduleId == "product_07") {
            binding!!.tvItemName.text = entity?.brand
        }

        if (moduleId == "product_09") {
            binding!!.tvItemName.text = entity?.store
        }

        // When an item is both video and 360, the video badge wins and the 360 badge stays hidden.
        if (entity != null && entity!!.isVideo) {
            binding!!.virtureItem.visibility = GONE
            binding!!.videoItem.visibility = VISIBLE
        } else if (entity != null && entity!!.is360) {
            binding!!.virtureItem.visibility = VISIBLE
            binding!!.videoItem.visibility = GONE
        } else {
            binding!!.virtureItem.visibility = GONE
            binding!!.videoItem.visibility = GONE

        }

        // 19세 제한 상품은 상품 이미지 대신 성인 이미지 노출
        val noImgShowYn = !currentEntity.isAdult && !currentEntity.ageLmtCd.isNullOrEmpty() && currentEntity.ageLmtCd == "19"

        // noImgShowYn is true only for a non-adult item whose ageLmtCd is "19", so this branch
        // runs exactly when noImgShowYn is false; isAdult false with ageLmtCd "19" shows imgItem19
        // instead of the picture.
        if (currentEntity.isAdult || !noImgShowYn) {
            binding!!.imgItem.visibility = VISIBLE
            binding!!.imgItem.setBackgroundResource(R.color.defaultImageColor)
            binding!!.imgItem19.visibility = GONE
            var imgUrl = entity?.imgUrl ?: ""
            // An imgUrl "X" becomes "X/dims/resize/400x400"; a missing URL is passed to Glide as
            // an empty string.
            var url = if (imgUrl.isNotEmpty()) "${imgUrl}/dims/resize/400x400" else ""
            GlideApp.with(itemView.context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(defaultImage).error(defaultImage))
                .load(url).fitCenter().into(binding!!.imgItem)
        } else {
            binding!!.imgItem.visibility = GONE
            binding!!.imgItem19.visibility = VISIBLE
        }
        //NEW 상품 표시
        if (moduleId == "product_04" || moduleId == "product_05" || moduleId == "product_comb_03") {
            // Emblem and flag badges are refreshed only in these three modules; other modules keep
            // whatever those views already hold.
            binding!!.emblemImage.loadImageWithVisibility(currentEntity.emblImg)
            binding!!.flagContainer.setFlagData(currentEntity.flagInfoList, true, moduleId)
        }

        binding!!.tvItemName.visibility =
            if (moduleId == "product_06" || moduleId == "product_08") GONE else VISIBLE

        if (moduleId == "product_04" || moduleId == "product_05" || moduleId == "product_comb_03") {
            // The cart icon needs both iscart and one of these modules, and it stays hidden for
            // age-restricted items even when iscart is true.
            if (iscart && !noImgShowYn ) {
                binding!!.cartIcon.visibility = VISIBLE
                binding!!.cartIcon.setMallNo(mainProperty.curMallType.mallNo)
                binding!!.cartIcon.setCartCount(totalOrdQty)
            } else {
                binding!!.cartIcon.visibility = GONE
            }
        } else {
            binding!!.cartIcon.visibility = GONE
        }

        binding!!.imgHeart.visibility = if (moduleId == "product_04" || moduleId == "product_05" || moduleId == "product_comb_03") GONE else VISIBLE
        // The discount group shows only in product_05, and only when isZeroValue is false for the
        // percent text.
        binding!!.groupDiscount.visibility =
            if (moduleId != "product_05" || entity?.percent.isZeroValue()) GONE else VISIBLE

        binding!!.llPrice.visibility =
            if (moduleId == "product_06" || moduleId == "product_07" || moduleId == "product_09") GONE else VISIBLE

        // Resets unit visibility because the consulting branch below may have hidden it during an
        // earlier bind of this reused view.
        binding?.tvItemPriceUnit?.visibility = VISIBLE
        // The member price row needs chrgMbShopYn "Y", a member price other than "0", and a member
        // price string that differs from price (case-sensitive); the extra rate badge is hidden
        // when onerDcRt is "0".
        if (entity?.chrgMbShopYn == "Y") {
            if ("0" == entity?.mOnerFfvrPrc) {
                binding!!.llSppOnersPriceLayout.visibility = GONE
            } else {
                binding!!.llSppOnersPriceLayout.visibility = VISIBLE
                val fString = entity?.mOnerFfvrPrc
                if (entity?.mOnerFfvrPrc.equals(entity?.price, ignoreCase = false)) {
                    binding!!.llSppOnersPriceLayout.visibility = GONE
                } else {
                    binding!!.tvSppOnersPrice.text = fString
                    if ("0" == entity?.onerDcRt) {
                        binding!!.imgSppOnersDc.visibility = GONE
                        binding!!.tvSppOnersDc.visibility = GONE
                    } else {
                        binding!!.imgSppOnersDc.visibility = VISIBLE
                        binding!!.tvSppOnersDc.visibility = VISIBLE
                        binding!!.tvSppOnersDc.text = "추가${entity?.onerDcRt}%"
                    }
                }
            }
        } else {
            binding!!.llSppOnersPriceLayout.visibility = GONE
        }
        // The binding exposes this view as nullable, so it is updated only when present; it shows
        // only when arvInfo is non-empty.
        binding!!.tvDeliveryArrivalInfo?.let { tv ->
            val show = (entity?.arvInfo != null) && (!entity?.arvInfo.isNullOrEmpty())
            tv.visibility = if (show) VISIBLE else GONE
            tv.text = entity?.arvInfo
        }
        // Runs last so it overrides the module rules above: llPrice reappears even in
        // product_06/07/09, and discount and member price are forced off.
        if (entity?.shouldShowRentalPrice() == true) {
            binding!!.labelRentalPrice.visibility = VISIBLE
            binding!!.llPrice.visibility = VISIBLE
            binding!!.tvItemPrice.text = entity?.monthlyRentalPrice
            binding!!.tvItemPriceUnit.visibility = VISIBLE
            binding!!.groupDiscount.visibility = GONE
            binding!!.llSppOnersPriceLayout.visibility = GONE
        } else if (isConsultingProduct) {
            binding!!.labelRentalPrice.visibility = GONE
            binding!!.llPrice.visibility = VISIBLE
            binding!!.tvItemPrice.text = this.itemView.context.getString(R.string.product_for_consulting)
            binding!!.tvItemPriceUnit.visibility = GONE
            binding!!.groupDiscount.visibility = GONE
            binding!!.llSppOnersPriceLayout.visibility = GONE
        } else {
            binding!!.labelRentalPrice.visibility = GONE
        }
        // lltrance is hidden only for product_05 and product_07.
        binding!!.lltrance.visibility = if (moduleId == "product_05" || moduleId == "product_07") GONE else VISIBLE

        // Every bind installs new anonymous listeners that replace the previous ones on these
        // views.
        binding!!.cartIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Null product fields become empty strings so Cart.Params always receives non-null
                // values; a null quantity promotion flag becomes false.
                entity?.let { item ->
                    val params = Cart.Params(
                        item.pdNo ?: "",
                        item.brdNm ?: "",
                        item.spdNm ?: "",
                        item.price ?: "",
                        item.imgUrl ?: ""
                    ).apply {
                        spdNo = item.spdNo ?: ""
                        sitmNo = item.sitmNo ?: ""
                        slTypCd = item.slTypCd ?: ""
                        quantityDcPromotion = item.isQuantityDcPromotion ?: false
                    }
                    setCart(params)
                }
            }
        })

        binding!!.imgItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                goDetail(entity?.sitmNo?:"", entity?.spdNo?:"", entity?.pdNo?:"", entity?.slTypCd)
            }
        })

        binding!!.imgItem19.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                goDetail(entity?.sitmNo?:"", entity?.spdNo?:"", entity?.pdNo?:"", entity?.slTypCd)
            }
        })

        // 상품 전체 클릭 처리
        binding!!.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                goDetail(entity?.sitmNo?:"", entity?.spdNo?:"", entity?.pdNo?:"", entity?.slTypCd)
            }
        })

        binding!!.imgHeart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A tap is ignored when the item has no id.
                entity?.id?.let { it ->
                    setPick(it)
                }
            }
        })


        // Returning true consumes the long press, so the normal click does not also fire the
        // detail screen.
        binding!!.imgItem.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                val params = Mover.Params(view.context, LandingType.PRODUCT_PRIVIEW).apply {
                    imageUrl = entity?.imgUrl ?: ""
                    brandNm = entity?.brand ?: ""
                    productNm = entity?.title ?: ""
                    like = true
                    pdNo = entity?.id
                    spdNo = entity?.spdNo
                    sitmNo = entity?.sitmNo
                    pdSetYn = entity?.pdSetYn
                    slTypCd = entity?.slTypCd
                    price = entity?.price
                }
                Mover.move(params)
                return true
            }
        })

        // Same preview as the image long press, but it always marks the adult image.
        binding!!.imgItem19.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                val params = Mover.Params(view.context, LandingType.PRODUCT_PRIVIEW).apply {
                    imageUrl = entity?.imgUrl ?: ""
                    brandNm = entity?.brand ?: ""
                    productNm = entity?.title ?: ""
                    like = true
                    pdNo = entity?.id
                    spdNo = entity?.spdNo
                    sitmNo = entity?.sitmNo
                    pdSetYn = entity?.pdSetYn
                    slTypCd = entity?.slTypCd
                    price = entity?.price
                    adultImgYN = true
                }
                Mover.move(params)
                return true
            }
        })

        // 롱클릭 전체 영역
        binding!!.root.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                val params = Mover.Params(view.context, LandingType.PRODUCT_PRIVIEW).apply {
                    imageUrl = entity?.imgUrl ?: ""
                    brandNm = entity?.brand ?: ""
                    productNm = entity?.title ?: ""
                    like = true
                    pdNo = entity?.id
                    spdNo = entity?.spdNo
                    sitmNo = entity?.sitmNo
                    pdSetYn = entity?.pdSetYn
                    slTypCd = entity?.slTypCd
                    price = entity?.price
                    // Checked at long-press time, so the adult flag follows whether the restricted
                    // image is shown at that moment.
                    if (binding!!.imgItem19.visibility == VISIBLE) {
                        adultImgYN = true
                    }
                }
                Mover.move(params)
                return true
            }
        })
    }

    fun setPick(id: String) {
        Pick.pick(Pick.Params(id))
    }

    fun requestBind() {
        // Looks up llItem inside itemView and binds to it, so itemView must already be assigned
        // and contain that id.
        binding = VhProductPriceTypeListItemBinding.bind(itemView.findViewById(R.id.llItem))
    }

    open fun isViewInflated(): Boolean = this::itemView.isInitialized

    fun setData(
        data: RawProductItem?,
        moduleId: String?,
        iscart: Boolean,
        mainProperty: MainProperty,
        userSession: UserSession,
        viewModuleId: String?,
        areaId: String?,
        totalOrdQty: Int?,
    ) {
        // Null data or a null module id leaves the view and all stored state unchanged.
        if (data !is RawProductItem) {
            return
        }
        if (moduleId !is String) {
            return
        }

        entity = data
        puserSession = userSession
        // Flags are recomputed on every call, so a reused view drops the bundle or consulting
        // state of the previous item.
        isBundleProduct = data.slTypCd == "BNDL"
        isConsultingProduct = entity?.slTypCd == "CNSL"

        viewModuleID = viewModuleId
        areaID = areaId

        bindView(entity, moduleId, iscart, mainProperty, totalOrdQty)
    }

    fun setCart(paramsOfCart: Cart.Params) {
        Cart.cart(paramsOfCart)
    }

    /**
     * Analytics values come from the entity field, not from the arguments, and the creative slot
     * is always "1/1"; the event is sent before navigation.
     */
    fun goDetail(sitmNo: String, spdNo: String, pdNo: String, slTypCd: String?) {
        // 클릭한 영억의 상품 정보 보내주는 화면 관련 FA Start
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(viewModuleID)
            setCreativeName(entity?.pdNo)
            setCreativeSlot("1/1")
            setPdNo(entity?.pdNo)
            setPdNm(entity?.title)
            setSpdNo(entity?.spdNo)
            setSitmNo(entity?.sitmNo)
            setPromotionName(areaID)
        }.build().sendFirebaseEvent()
        // 클릭한 영억의 상품 정보 보내주는 화면 관련 FA End

        Mover.move(Mover.Params(context, LandingType.PRODUCT_DETAIL).apply {
            this.sitmNo = sitmNo
            this.spdNo = spdNo
            this.pdNo = pdNo
            this.slTypCd = slTypCd
            // Inside apply, imageUrl refers to the detail params, so the product image becomes
            // sourceView only when that value is already non-null.
            if (imageUrl != null) {
                this.sourceView = binding!!.imgItem
                this.imageUrl = imageUrl
            }
            transitionAnimation = true
        })
    }

    /**
     * An empty hook with no default behaviour, for subclasses to override.
     */
    open fun setView(view: View) {}
}
