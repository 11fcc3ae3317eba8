/*
 * Renders the purchase-price row of a product detail list: a quantity stepper with an editable
 * count, the sale price and a struck-through price, an optional quantity-promotion box, stock
 * hints, delivery and seller text, and a coupon link. bindView reads a PdPurchasePriceEntity,
 * derives maxCount from the stock and purchase limits, and sets up every section. After that, the
 * plus/minus buttons and the text watcher clamp the quantity, write it into tvQuantity and pass it
 * to the entity's setQuantityPromotionText callback. setPlusMinusBtn stores the chosen count in
 * data.quantityInPurchaseView, which a later bindView reads to restore it.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.databinding.VhPdPurchasePriceBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.entity.PdPurchasePriceEntity
import com.renlavel.on.product.util.TextUtil
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getPriceText
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.getSpannedColorText
import com.renlavel.on.util.hideSoftKeyboard
import com.renlavel.on.webview.WebConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The binding is passed next to itemView so the init block can wire listeners on its views;
 * Creator passes binding.root as itemView, so both refer to the same inflated layout.
 */
class PdPurchasePriceViewHolder(itemView: View, binding: VhPdPurchasePriceBinding) :
    BaseViewHolder(itemView) {

    /**
     * Read once from resources and handed to getPriceText for every price this row draws.
     */
    private val priceUnit =
        itemView.context.getString(R.string.price_unit)
    /**
     * Stepper flags, recomputed by setPlusMinusBtn from the current count and set to false by
     * bindView when the sale status is END.
     */
    private var minusBtnEnabled = true
    private var plusBtnEnabled = true
    private val mBinding = binding

    /**
     * Entity from the last successful bindView; handlers read limits and callbacks through it and
     * fall back to defaults such as 1 and 999 while it is null.
     */
    var data: PdPurchasePriceEntity? = null

    /**
     * Becomes true on the first bind that takes the callBackQauntityChangeFavor branch; only that
     * first bind prefers the saved prices stored on the entity.
     */
    var isBind = false
    /**
     * Position from bindView, forwarded to setQuantityPromotionText, which receives 0 while this
     * is null.
     */
    var adapterPisiton: Int? = null
    /**
     * Set only in the non-callback branch of bindView, to data.salesPrice.
     */
    var salePriceStr: Long? = null
    /**
     * Latest toast coroutine; onDisappear cancels it, and each new toast request replaces it.
     */
    private var job: Job? = null
    /**
     * Toast currently shown, cancelled before a new one is made so rapid taps do not stack
     * messages.
     */
    private var toastAction: Toast? = null
    /**
     * Upper bound on the count. Starts at 0, becomes 999 at the end of init, and bindView replaces
     * it with the smaller of stock and maxPurQty, e.g. stock 7 and maxPurQty 20 give 7.
     */
    var maxCount: Long = 0
    /**
     * Stock from getStockCount when the item has options, otherwise stkQty; when null, maxCount
     * falls back to maxPurQty or 999.
     */
    var stockCount: Long? = null


    class Creator : HolderCreator {

        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            // attachToParent is false because the holder's view is added to the parent by its
            // container, not at inflation time.
            val binding = VhPdPurchasePriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PdPurchasePriceViewHolder(binding.root, binding)
        }

    }


    init {

        // Goes straight to minusQuantity, which does its own lower-bound check against minPurQty.
        binding.minusBtn.setOnClickListener {
            minusQuantity()
        }
        binding.plusBtn.setOnClickListener {
            // setPlusMinusBtn clears plusBtnEnabled only when the count is above maxCount, so a
            // press at exactly maxCount still reaches plusQuantity.
            if (plusBtnEnabled) {
                plusQuantity()
            }
        }

        binding.tvReceiveCoupon.setOnClickListener { view ->
            view.tag as? String ?: return@setOnClickListener
            goToCouponPage()
        }

        // Only afterTextChanged does work; it normalises what ends up in the quantity field.
        binding.tvQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Detaching first keeps the setText calls below, including the one in
                // callPromotionPriceData, from re-entering this watcher; it is re-added before
                // returning.
                mBinding.tvQuantity.removeTextChangedListener(this)
                val qty = s.toString()
                // An emptied field gets the minimum-quantity message and is refilled with
                // minPurQty, or 1; the stepper and promotion callback are not updated here.
                if (s.isNullOrEmpty()) {
                    showLimitedQuantityToast(
                        "MSG_PD__0045",
                        "${data?.minPurQty ?: 1}"
                    )
                    mBinding.tvQuantity.setText("${data?.minPurQty ?: 1}")
                } else {
                    // Clamping runs only while the field has focus and the text parses as Int, so
                    // programmatic setText from binds or buttons passes through. With maxCount 7
                    // and minPurQty 2, a field holding 12 becomes 7, 1 becomes 2 and 5 stays 5,
                    // each sent with isInputKeyboard true. Text beyond the Int range fails
                    // toIntOrNull and is left as typed.
                    if (mBinding.tvQuantity.isFocused && qty.toIntOrNull() != null) {
                        val changedValue = if (qty.toInt() > maxCount) {
                            showOverQuantityToast()
                            callPromotionPriceData(maxCount, true)
                            maxCount
                        } else if (qty.toInt().toLong() < (data?.minPurQty ?: 1)) {
                            showLimitedQuantityToast(
                                "MSG_PD__0045",
                                "${data?.minPurQty ?: 1}"
                            )
                            callPromotionPriceData(data?.minPurQty, true)
                            data?.minPurQty ?: 1
                        } else {
                            callPromotionPriceData(qty.toLong(), true)
                            qty.toLong()
                        }
                        // The stepper icons and data.quantityInPurchaseView follow the clamped
                        // value, not the raw text.
                        setPlusMinusBtn(changedValue)
                    }
                }
                mBinding.tvQuantity.addTextChangedListener(this)
                // Puts the caret after the last digit so further typing appends.
                mBinding.tvQuantity.setSelection(mBinding.tvQuantity.length())
            }

        })
        setQuantityEditTextActionListener()
        // Default cap until bindView computes the real limit.
        maxCount = 999
    }

    /**
     * Draws the promotion block and both price texts for a count. Returns early when quantity or
     * price is null, leaving the previous texts. The prices are written back to data.savePrice and
     * data.saveOriginPrice, which the first callback-branch bind reads.
     */
    private fun setPriceData(
        quantity: Long?,
        price: Long?,
        originPrice: Long? = null
    ) {
        if (quantity == null || price == null) {
            return
        }
        // The promotion box needs the getShowQuantityPromotionText callback to return true, a
        // non-regular-delivery item and a promotionDisplayName; any other case hides it and resets
        // the bottom view's top margin to 0.
        if (data?.getShowQuantityPromotionText?.invoke() == true
            && data != null && data?.isRegularDelivery == false) {
            if (data?.promotionDisplayName != null) {
                mBinding.layoutPromotion.visibility = View.VISIBLE
                mBinding.layoutQuantityControllerBottomView.apply {
                    val lp = layoutParams as ViewGroup.MarginLayoutParams
                    // Converts 61dp to pixels with the system display density, e.g. density 3.0
                    // gives 183px, leaving room below the promotion box.
                    lp.topMargin = (Resources.getSystem().displayMetrics.density * 61F).toInt()
                    layoutParams = lp
                }
                mBinding.promotionDiscountQuantityTag.text = data?.mamBuyTagName
                val lineSize = data?.orderLayerDispList?.size ?: 0
                if (lineSize > 1) {
                    mBinding.layoutPromotion.setPadding(
                        (Resources.getSystem().displayMetrics.density * 28F).toInt(),
                        (16 * Resources.getSystem().displayMetrics.density).toInt(),
                        (28F * Resources.getSystem().displayMetrics.density).toInt(),
                        (10 * Resources.getSystem().displayMetrics.density).toInt()
                    )
                    mBinding.promotionDiscountQuantityTextLine2.visibility = View.VISIBLE
                } else {
                    mBinding.layoutPromotion.setPadding(
                        (Resources.getSystem().displayMetrics.density * 16F).toInt(),
                        (Resources.getSystem().displayMetrics.density * 16F).toInt(),
                        (16F * Resources.getSystem().displayMetrics.density).toInt(),
                        (10 * Resources.getSystem().displayMetrics.density).toInt()
                    )
                    mBinding.promotionDiscountQuantityTextLine2.visibility = View.GONE
                }
                data?.orderLayerDispList?.forEachIndexed { idx, item ->
                    when(idx) {
                        0 -> {
                            // When mamBuyCmplYn is "Y" the first line is drawn in the
                            // completed-discount color; otherwise its highLight parts are bolded.
                            mBinding.promotionDiscountQuantityTextLine1.text =
                                if (data?.mamBuyCmplYn == "Y") {
                                    getSpannedColorText(
                                        item.dispName ?: "",
                                        item.dispName ?: "",
                                        itemView.context.resources.getColor(
                                            com.renlavel.on.R.color.pd_price_discount_quantity_text_ok
                                        ),
                                        true
                                    )
                                } else {
                                    getSpannedBoldText(item.dispName ?: "", item.highLight ?: listOf())
                                }
                        }
                        1 -> {
                            mBinding.promotionDiscountQuantityTextLine2.text =
                                getSpannedBoldText(item.dispName ?: "", item.highLight ?: listOf())
                        }
                    }
                }
                // The count is written back to the field only on this promotion path.
                mBinding.tvQuantity.setText(Editable.Factory.getInstance().newEditable(quantity.toString()))
            } else {
                mBinding.layoutPromotion.visibility = View.GONE
                mBinding.layoutQuantityControllerBottomView.apply {
                    val lp = layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = 0
                    layoutParams = lp
                }
            }
        } else {
            mBinding.layoutPromotion.visibility = View.GONE
            mBinding.layoutQuantityControllerBottomView.apply {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = 0
                layoutParams = lp
            }
        }

        // A positive originPrice is subtracted from price: price 30000 and originPrice 5000 show
        // 30000 struck through and 25000 in bold.
        if (originPrice != null && originPrice > 0) {
            mBinding.tvPriceOrigin.apply {
                visibility = View.VISIBLE
                mBinding.tvPriceOrigin.text = getPriceText(price.toString(), priceUnit, 12) // 원가격
                mBinding.tvPriceOrigin.paintFlags =
                    mBinding.tvPriceOrigin.paintFlags or
                            Paint.STRIKE_THRU_TEXT_FLAG
            }
            mBinding.tvPrice.text =
                getPriceText((price - originPrice).toString(), priceUnit, 14, isPriceBold = true) // 판매가격 = 할인 받은 후 가격
            // Both values are kept on the entity so a later first bind can redraw the same state.
            data?.apply {
                saveOriginPrice = originPrice
                savePrice = price
            }
        } else {
            // saveOriginPrice is left as it was; only savePrice is updated on this path.
            mBinding.tvPriceOrigin.visibility = View.GONE // 원가격 레이아웃 GONE
            mBinding.tvPrice.text = getPriceText(price.toString(), priceUnit, 14, isPriceBold = true)
            data?.apply {
                savePrice = price // 할인 후 가격 저장
            }
        }
    }

    /**
     * Parses the visible count and refuses when it has reached maxPurQty. With maxPurQty 3, a
     * field holding 3 shows the over-quantity message, and 2 becomes 3 and goes to the callback
     * and stepper.
     */
    private fun plusQuantity() {
        tryOrNull(this) {
            val quantity = mBinding.tvQuantity.text.toString().toLong()
            if (quantity >= (data?.maxPurQty ?: quantity)) {
                showOverQuantityToast()
                return@tryOrNull
            }
            val changedSum = quantity + 1
            callPromotionPriceData(changedSum)
            setPlusMinusBtn(changedSum)
        }
    }

    /**
     * The STOCK_COUNT limit type uses a message without a count; any other type fills in
     * maxPurQty, or 999.
     */
    private fun showOverQuantityToast() {
        if (data?.maxCountLimitType == "STOCK_COUNT") {
            showLimitedQuantityToast("MSG_PD__0047")
        } else {
            showLimitedQuantityToast(
                "MSG_PD__0046",
                "${data?.maxPurQty ?: 999}"
            )
        }
    }

    /**
     * Refuses at or below minPurQty, or 1: with minimum 2, a field holding 2 shows the message,
     * and 4 becomes 3.
     */
    private fun minusQuantity() {
        tryOrNull(this) {
            val quantity = mBinding.tvQuantity.text.toString().toLong()
            if (quantity <= (data?.minPurQty ?: 1)) {
                showLimitedQuantityToast(
                    "MSG_PD__0045",
                    "${data?.minPurQty ?: 1}"
                )
                return@tryOrNull
            }
            val changedSum = quantity - 1
            callPromotionPriceData(changedSum)
            setPlusMinusBtn(changedSum)
        }
    }


    /**
     * Records the count on the entity and sets the icons. Minus is active only when the count is
     * above minPurQty. With maxCount 7, a count of 6 shows a normal plus, 7 shows a greyed plus
     * that still accepts taps (so plusQuantity can show its message), and 8 blocks plus clicks.
     */
    private fun setPlusMinusBtn(quantityChanged: Long) {
        data?.quantityInPurchaseView = quantityChanged
        if ((data?.minPurQty ?: 1) < quantityChanged) {
            minusBtnEnabled = true
            mBinding.imageMinusBtn.setImageResource(R.drawable.common_spinner_minus_normal)
        } else {
            minusBtnEnabled = false
            mBinding.imageMinusBtn.setImageResource(R.drawable.common_spinner_minus_disabled)
        }
        if (maxCount > quantityChanged) {
            plusBtnEnabled = true
            mBinding.imagePlusBtn.setImageResource(R.drawable.common_spinner_plus_normal)
        } else if (maxCount == quantityChanged) {
            plusBtnEnabled = true
            mBinding.imagePlusBtn.setImageResource(R.drawable.common_spinner_plus_disabled)
        } else {
            plusBtnEnabled = false
            mBinding.imagePlusBtn.setImageResource(R.drawable.common_spinner_plus_disabled)
        }
    }

    /**
     * Writes the count into the field, then calls the entity's promotion callback with the count
     * (0 if null), the row position and whether the count came from typing. The buttons use the
     * default false; the watcher passes true.
     */
    private fun callPromotionPriceData(
        quantity: Long?,
        isInputKeyboard: Boolean? = false
    ) {
        mBinding.tvQuantity.setText(Editable.Factory.getInstance().newEditable(quantity.toString()))
        data?.setQuantityPromotionText?.invoke(
            quantity ?: 0L,
            adapterPisiton ?: 0,
            isInputKeyboard ?: false
        )
    }


    // 키보드 완료클릭시 키보드 닫기
    private fun setQuantityEditTextActionListener() {
        // Returning false leaves the event unconsumed, so the framework still runs its default
        // action after the keyboard is hidden.
        mBinding.tvQuantity.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_NEXT
            ) {
                hideSoftKeyboard(mBinding.tvQuantity, itemView.context, itemView.windowToken)
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Joins up to three parts: the date text, the carrier after " - ", and the fee. The fee
     * follows ", " when there is a carrier, " - " after a date alone, and nothing otherwise. A
     * newline is added when any part exists, then the seller line. Example: date "D", carrier "C",
     * fee 0, seller "S" give "D - C, 배송비 무료\n판매자 : S".
     */
    private fun setDeliveryFeeNSellerName(
        dvBgtDtTxt: String?,
        hdcCdNm: String?,
        dvDeliveryPrice: Int?,
        sellerName: String?
    ) {
        // A positive fee gets a formatted amount and zero gets the free-delivery text. A null or
        // negative fee adds no fee part; the !! runs only once the value is known to be positive.
        val deliveryPrice =
            if ((dvDeliveryPrice ?: -1) > 0) "배송비 ${getNumberWithThousandsFormat(dvDeliveryPrice!!)}원"
            else if (dvDeliveryPrice == 0) "배송비 무료"
            else null

        var shipInfoText = if (!dvBgtDtTxt.isNullOrEmpty()) "$dvBgtDtTxt" else ""

        if (hdcCdNm != null) {
            shipInfoText += if (!dvBgtDtTxt.isNullOrEmpty()) " - $hdcCdNm" else "$hdcCdNm"
        }
        if (!deliveryPrice.isNullOrEmpty()) {
            shipInfoText += "${if (hdcCdNm != null) ", " else if (!dvBgtDtTxt.isNullOrEmpty()) " - " else ""}$deliveryPrice"
        }
        if (shipInfoText.isNotEmpty()) {
            // The newline is added only when something precedes it, so seller-only text has no
            // empty first line.
            shipInfoText += "\n"
        }
        if (!sellerName.isNullOrEmpty()) {
            shipInfoText += "판매자 : $sellerName"
        }
        mBinding.tvShipInfo.text = shipInfoText

    }

    /**
     * Logged-out users are sent to the login web view and stop there. Otherwise navigation needs
     * non-null coupon init data from the entity's callback, and the URL suffix is CPN_BRWS
     * whatever tag the label carries.
     */
    private fun goToCouponPage() {
        if (!(itemView.context.applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin) {
            Mover.move(Mover.Params(itemView.context, type = LandingType.LOGIN_WEBVIEW))
            return
        }
        data?.getCouponInitData?.invoke()?.let {
            Mover.move(Mover.Params(itemView.context, type = LandingType.WEBVIEW).apply {
                webUrl = WebConfig.URL_COUPON_PAGE + "CPN_BRWS"
                couponInitData = it
            })
        }

    }

    /**
     * Stock at or below 0 shows the sold-out text, 1 to 5 shows the count with a low-stock note, 6
     * to 10 shows the count alone, and above 10 or null clears the text. For example, 3 gives "3개
     * 남음 (품절임박)".
     */
    private fun initStockCount(stkQty: Long?) {
        stkQty?.let {
            if (stkQty <= 0) {
                mBinding.tvQuantityLeft.text = "품절"
            } else if (1 <= stkQty && 5 >= stkQty) {
                mBinding.tvQuantityLeft.text = "${stkQty}개 남음 (품절임박)"
            } else if (6 <= stkQty && 10 >= stkQty) {
                mBinding.tvQuantityLeft.text = "${stkQty}개 남음"
            } else {
                mBinding.tvQuantityLeft.text = ""
            }
        } ?: run {
            mBinding.tvQuantityLeft.text = ""
        }
    }

    /**
     * Runs on the main dispatcher in a fresh scope. It cancels the previous toast, looks up the
     * message via getMessageCodeDataSet, and shows nothing when that returns null. limitedQuantity
     * goes to TextUtil's changeCountText on the looked-up message.
     */
    private fun showLimitedQuantityToast(messageCode: String, limitedQuantity: String? = null) {
        job = CoroutineScope(Dispatchers.Main).launch {
            toastAction?.cancel()
            data?.getMessageCodeDataSet?.invoke(messageCode)?.let {
                val text = with(TextUtil) { it.changeCountText(limitedQuantity) }
                toastAction = Toast.makeText(
                    mBinding.tvQuantity.context,
                    text,
                    Toast.LENGTH_SHORT
                )
                toastAction?.show()
            }
        }
    }

    override fun onAppear() {
        super.onAppear()
        job?.start()
    }

    override fun onDisappear() {
        super.onDisappear()
        // Cancels a pending toast coroutine when the row leaves the screen.
        job?.cancel()
    }

    /**
     * Row-level clicks are ignored; interaction goes through the listeners set in init.
     */
    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean = false

    /**
     * Returns false without touching any views when data is not a PdPurchasePriceEntity. Stock and
     * maxCount are computed before the quantity section so setPlusMinusBtn uses the new limit.
     */
    override fun bindView(data: Any?, position: Int): Boolean {

        if (data !is PdPurchasePriceEntity) {
            return false
        }
        this.data = data
        adapterPisiton = position
        stockCount = if (data.hasOption) {
            tryOrNull(this) { data.getStockCount?.invoke()?.toLong() }
        } else {
            data.stkQty
        }
        maxCount =
            minOf(stockCount ?: data.maxPurQty ?: 999, data.maxPurQty ?: 999)
        // A null status counts as SALE. The non-END branch re-enables and recolors everything
        // because a previous END bind leaves the field disabled and grey.
        if ((data.slStatCd ?: "SALE") == "END") {
            initStockCount(0)
            minusBtnEnabled = false
            plusBtnEnabled = false
            mBinding.tvQuantity.setText(Editable.Factory.getInstance().newEditable("0"))
            mBinding.tvQuantity.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.renlavel.on.R.color.gray4
                )
            )
            mBinding.tvQuantity.isEnabled = false
            mBinding.tvPrice.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.renlavel.on.R.color.gray4
                )
            )
            mBinding.imageMinusBtn.setImageResource(R.drawable.common_spinner_minus_disabled)
            mBinding.imagePlusBtn.setImageResource(R.drawable.common_spinner_plus_disabled)
            mBinding.layoutQuantityController.setBackgroundResource(R.drawable.shape_stroke_lightgray3_1dp_corner_8dp_solid_lightgray5)
        } else {
            initStockCount(stockCount)
            minusBtnEnabled = true
            plusBtnEnabled = true
            mBinding.tvQuantity.isEnabled = true
            mBinding.tvQuantity.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.renlavel.on.R.color.black1
                )
            )
            mBinding.tvPrice.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.renlavel.on.R.color.black1
                )
            )
            mBinding.layoutQuantityController.setBackgroundResource(R.drawable.shape_stroke_lightgray3_1dp_corner_8dp)
        }

        // This branch restores the stored count, raised to minPurQty when needed: with minimum 2,
        // a stored 1 becomes 2 and is written back, while a stored 5 stays 5.
        val quantity: Long = if (data.callBackQauntityChangeFavor) {
            val price: Long?
            val originPrice: Long?
            if (!isBind) {
                // The first bind prefers the saved prices setPriceData left on the entity; later
                // binds use salesPrice and qtyDcAplyTotAmt directly.
                price =
                    if (data.savePrice == null) data.salesPrice else data.savePrice
                originPrice =
                    if (data.saveOriginPrice == null) data.qtyDcAplyTotAmt?.toLong() else data.saveOriginPrice
                isBind = true
            } else {
                price = data.salesPrice
                originPrice = data.qtyDcAplyTotAmt?.toLong()
            }
            val minPurQty = data.minPurQty
            val quantity =
                if (minPurQty != null && minPurQty >= (data.quantityInPurchaseView ?: 1)) {
                    data.quantityInPurchaseView = minPurQty
                    minPurQty
                } else {
                    data.quantityInPurchaseView ?: 1
                }
            setPriceData(quantity, price, originPrice)
            if (data.quantityInPurchaseView != null) {
                setPlusMinusBtn(data.quantityInPurchaseView!!)
            } else {
                setPlusMinusBtn(1)
            }
            quantity
        } else {
            // Without the callback flag the count resets to minPurQty, or 1, and only the plain
            // salesPrice is shown, with no discount.
            val quantity: Long = data.minPurQty ?: 1L
            mBinding.tvQuantity.setText(Editable.Factory.getInstance().newEditable(quantity.toString()))
            setPriceData(data.minPurQty ?: 1, data.salesPrice, null)
            salePriceStr = data.salesPrice
            setPlusMinusBtn(quantity)
            quantity
        }

        setDeliveryFeeNSellerName(
            data.dvBgtDtTxt,
            data.hdcCdNm,
            data.dvDeliveryPrice,
            data.seller
        )

        val couponData = data.getCouponData?.invoke()
        if (couponData != null) {
            // A numeric couponPrice overwrites data.salesPrice after this bind's prices are drawn,
            // so it shows up on the next bind.
            couponData.couponPrice?.toLongOrNull()?.let {
                data.salesPrice = it
            }
            // The exposure code picks the label text and becomes its tag, which the click listener
            // requires; any other code hides the label.
            when (couponData.fboxBtnEpsrCd) {
                "CPN_BRWS" -> {
                    mBinding.tvReceiveCoupon.text = itemView.context.getString(R.string.product_detail_apply_coupon)
                    mBinding.tvReceiveCoupon.paintFlags = mBinding.tvReceiveCoupon.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    mBinding.tvReceiveCoupon.tag = "CPN_BRWS"
                    mBinding.tvReceiveCoupon.visibility = View.VISIBLE
                }
                "CPN_DNLD" -> {
                    mBinding.tvReceiveCoupon.text = itemView.context.getString(R.string.product_detail_receive_coupon)
                    mBinding.tvReceiveCoupon.paintFlags = mBinding.tvReceiveCoupon.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    mBinding.tvReceiveCoupon.tag = "CPN_DNLD"
                    mBinding.tvReceiveCoupon.visibility = View.VISIBLE
                }
                else -> {
                    mBinding.tvReceiveCoupon.text = ""
                    mBinding.tvReceiveCoupon.visibility = View.GONE
                }
            }
        } else {
            mBinding.tvReceiveCoupon.visibility = View.GONE
        }

        mBinding.priceLayout.isSelected = data.hasAdditionalOptionMap

        // Sets the computed count last; the field usually lacks focus here, so the watcher does
        // not clamp this value.
        mBinding.tvQuantity.setText(quantity.toString())
        return true
    }

}
