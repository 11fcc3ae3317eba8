/*
 * Shows a product screen's bottom purchase bar as a horizontal row built from five pre-inflated
 * button layouts. It switches which of the buttons are visible, what they say and which callback
 * each one fires. The five roots are created once at construction and added as children on every
 * attach. After that, each show method only changes visibility, text, layout params and click
 * listeners on those same roots. Taps never act directly: each listener calls one of the public
 * callback properties, which the host assigns, and some show methods also record the chosen mode
 * in selectedButton.
 */
package com.renlavel.on.product.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.AlcoholPickupButtonBinding
import app.ui.binding.DimButtonBinding
import app.ui.binding.LeftTitleBinding
import app.ui.binding.ReserveFitBinding
import app.ui.binding.RightTitleBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.LotteScreenFA.EventType
import com.renlavel.on.product.retrofit.model.BuyBtnInfoData
import kotlin.math.roundToInt
import app.product.purchase.PurchaseButtonResolver.ButtonType
import product.ui.SelectedPurchaseButton
import app.util.boldAllChanges
import app.util.formatNumber
import widget.autoSizeText

class PurchaseButtonsView : LinearLayout {

    /**
     * Each callback defaults to an empty lambda, so a tap that arrives before the host assigns it
     * does nothing. Listeners read the property at click time, so reassigning a callback later
     * still reaches buttons that are already shown.
     */
    var onClickBtnToCart: () -> Unit = {}
    var onClickBtnToOnlyCart: () -> Unit = {}
    var onClickBtnToOnlyCartWithoutPromoText: () -> Unit = {}
    var onClickBtnToOnlyCartInPresentCase: () -> Unit = {}
    var onClickBtnToPurchase: () -> Unit = {}
    var onClickBtnToOnlyPurchase: () -> Unit = {}
    var onClickBtnToRequestOrder: () -> Unit = {}
    var onClickBtnToShowReservationPurchaseButton: () -> Unit = {}
    var onClickBtnToReservePurchase: () -> Unit = {}
    var onClickBtnToShowRsvFitButton: () -> Unit = {}
    var onClickBtnToReserveFit: () -> Unit = {}
    var onClickBtnToConsult: () -> Unit = {}
    var onClickBtnToShowPresentButton: () -> Unit = {}
    var onClickBtnToPresent: () -> Unit = {}
    var onClickBtnToRequestNotiForReStock: () -> Unit = {}
    var onClickBtnToGoProductDetail: () -> Unit = {}
    var onClickBtnToDefaultPurchase: () -> Unit = {}

    var onClickBtnToDefaultPurchaseInPresentCase: () -> Unit = {}
    var onClickBtnToDefaultPurchaseForSmartPick: () -> Unit = {}

    var onClickBtnToShowRegularDeliveryButtonWithOutPromoText: () -> Unit = {}
    var onClickBtnToShowRegularDeliveryButton: () -> Unit = {}
    var onClickBtnToRegularDelivery: () -> Unit = {}

    var onClickBtnToAlcoholPickup: () -> Unit = {}

    /**
     * Both shorter constructors delegate to the three-argument one, so every path runs the same
     * property initializers and init block.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var pdNo: String? = null
    var spdNo: String? = null
    var sitmNo: String? = null
    var slTypCd: String? = null
    var dpInfwCd: String? = null
    var flag : String? = null
    /**
     * Property initializers and the init block run in declaration order after the superclass
     * constructor. So inflater must stay above the bindings that use it, and the bindings must
     * stay above the init block that works on their titles.
     */
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Each layout is inflated without a parent, so its root has none until onAttachedToWindow adds
     * it. These same five roots are reused for the life of this view.
     */
    var btnReserveFitBinding = ReserveFitBinding.bind(inflater.inflate(R.layout.btn_purchase_reserve_fit, null))
    var btnLeftSideBinding = LeftTitleBinding.bind(inflater.inflate(R.layout.btn_purchase_left_side, null))
    var btnRightSideBinding = RightTitleBinding.bind(inflater.inflate(R.layout.btn_purchase_right_side, null))
    var btnDimBinding = DimButtonBinding.bind(inflater.inflate(R.layout.btn_purchase_dim, null))
    var alcoholPickupBinding = AlcoholPickupButtonBinding.bind(inflater.inflate(R.layout.btn_purchase_alcohol_pickup, null))
    /**
     * The single-button methods set this to CART, PRESENT, REGULAR_DELIVERY or FIT_RESERVATION,
     * and several others set NORMAL. showSingleRightButton, showTempSoldOutButtons,
     * showDetailButtons, showPurchaseButtons, showGiftAndPurchaseButtons, showGiftAndRightButtons,
     * showSprintButtons, showReserveFitButtons and showAlcoholPickupButton leave it unchanged.
     */
    var selectedButton = SelectedPurchaseButton.NORMAL
    var mallNo: String? = "1"

    init {
        orientation = HORIZONTAL
        // Runs once, on the title views of the left, right and alcohol-pickup layouts. The show
        // methods later change only the text of these views, never the views themselves.
        applyTitleAutoSize()
    }

    fun applyTitleAutoSize() {
        with(btnLeftSideBinding) { titleOfLeft.autoSizeText() }
        with(btnRightSideBinding) { titleOfRight.autoSizeText() }
        with(alcoholPickupBinding) { alcoholPickupButtonTextView.autoSizeText() }
    }

    @SuppressLint("InflateParams")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The roots stay children of this layout after a detach, and adding a view that already
        // has a parent throws. So all children are removed before the five roots are added again.
        removeAllViews()
        // One params instance goes to all five addView calls, giving each button an equal weighted
        // share with 3dp side margins. The show methods assign new params objects instead of
        // mutating this one. A re-attach therefore resets any fixed 130dp width set earlier back
        // to an equal share.
        val basicLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        ).apply {
            weight = 1f
            marginStart = 3f.dp
            marginEnd = 3f.dp
        }
        // Child order fixes the left-to-right order of the bar: reserve-fit, left, dim, right,
        // alcohol pickup. Buttons set to GONE take no space.
        addView(btnReserveFitBinding.root, basicLayoutParams)
        addView(btnLeftSideBinding.root, basicLayoutParams)
        addView(btnDimBinding.root, basicLayoutParams)
        addView(btnRightSideBinding.root, basicLayoutParams)
        addView(alcoholPickupBinding.root, basicLayoutParams)
    }

    /**
     * The mallNo parameter decides the style, not the field of the same name. "2" and "9" each
     * select their own border and filled drawables, icon and text colour; any other value,
     * including "1", falls to the last branch. Only backgrounds, icons and colours change here,
     * while visibility, text and listeners stay as they were.
     */
    fun applyMallStyle(mallNo: String, purchaseButtonType: ButtonType?) {
        if (mallNo.equals("2")  ) {
            btnReserveFitBinding.imageTitle.background =
                ContextCompat.getDrawable(context, R.drawable.shape_purchase_border_button_department)
            btnReserveFitBinding.imageIconTitle.setImageResource(R.drawable.pddetail_icon_fitting_black)
            btnReserveFitBinding.title.setTextColor(
                ContextCompat.getColor(context, R.color.bg_button_el_lotte)
            )
            btnLeftSideBinding.imageTitleOfLeft.background =
                ContextCompat.getDrawable(context, R.drawable.shape_purchase_border_button_department)
            btnRightSideBinding.imageTitleOfRight.background =
                ContextCompat.getDrawable(context, R.drawable.shape_purchase_colored_button_department)
            btnLeftSideBinding.imageIconTitleOfLeft.setImageResource(R.drawable.my_img_nogift_black)
            btnLeftSideBinding.titleOfLeft.setTextColor(
                ContextCompat.getColor(context, R.color.bg_button_el_lotte)
            )
        } else if (mallNo.equals("9")) {
            btnReserveFitBinding.imageTitle.background =
                ContextCompat.getDrawable(context, R.drawable.shape_purchase_border_button_toysrus)
            btnReserveFitBinding.imageIconTitle.setImageResource(R.drawable.pddetail_icon_fitting_red)
            btnReserveFitBinding.title.setTextColor(
                ContextCompat.getColor(context, R.color.mall_toysrus_txt)
            )
            btnLeftSideBinding.imageTitleOfLeft.background =
                ContextCompat.getDrawable(context, R.drawable.shape_purchase_border_button_toysrus)
            btnRightSideBinding.imageTitleOfRight.background =
                ContextCompat.getDrawable(context, R.drawable.shape_purchase_colored_button_toysrus)
            btnLeftSideBinding.imageIconTitleOfLeft.setImageResource(R.drawable.my_img_nogift_toysrus)
            btnLeftSideBinding.titleOfLeft.setTextColor(
                ContextCompat.getColor(context, R.color.mall_toysrus_txt)
            )
        } else {
            btnReserveFitBinding.imageTitle.background =
                ContextCompat.getDrawable(context, R.drawable.shape_purchase_border_button_lotteon_mart)
            btnReserveFitBinding.imageIconTitle.setImageResource(R.drawable.pddetail_icon_fitting_red)
            btnReserveFitBinding.title.setTextColor(
                ContextCompat.getColor(context, R.color.bg_button_lotte_on_mart)
            )
            btnLeftSideBinding.imageTitleOfLeft.background =
                ContextCompat.getDrawable(context, R.drawable.shape_purchase_border_button_lotteon_mart)
            btnRightSideBinding.imageTitleOfRight.background =
                ContextCompat.getDrawable(context, R.drawable.shape_purchase_colored_button_lotteon_mart)
            btnLeftSideBinding.imageIconTitleOfLeft.setImageResource(R.drawable.my_img_nogift_red)
            btnLeftSideBinding.titleOfLeft.setTextColor(
                ContextCompat.getColor(context, R.color.bg_button_lotte_on_mart)
            )
        }
        // The branches above just overwrote the left button's background and text colour. The
        // temporary sold-out layout is applied again afterwards so that button type keeps its dim
        // look.
        if (purchaseButtonType == ButtonType.SHOW_TEMP_SOLD_OUT_RESTOCK_NOTI_BUTTON){
            showTempSoldOutButtons()
        }
    }

    fun showReserveButton() {
        showStoreCartButtons(context.getString(R.string.pd_button_reserve))
    }

    @SuppressLint("InflateParams")
    fun showStoreCartButtons(titleOfRightStr: String) {
        visibility = View.VISIBLE

        val basicLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        ).apply {
            weight = 1f
            marginStart = 3f.dp
            marginEnd = 3f.dp
        }

        with(btnReserveFitBinding) {
            root.visibility = View.GONE
            // The empty listener replaces any earlier one, so the hidden button no longer forwards
            // a stale callback. hideExtraButtons and hideButtons clear their buttons the same way.
            root.setOnClickListener { }
        }
        with(btnLeftSideBinding) {
            // New params give the left button an equal share again, undoing a fixed 130dp width
            // left by showTempSoldOutButtons, showGiftAndRightButtons or showSprintButtons.
            root.layoutParams = basicLayoutParams
            root.visibility = View.VISIBLE
            titleOfLeft.text = context.getString(R.string.pd_button_store_cart)
            imageIconTitleOfLeft.visibility = View.GONE
            root.setOnClickListener { onClickBtnToCart() }
        }
        hideExtraButtons()
        with(btnRightSideBinding) {
            root.visibility = View.VISIBLE
            imageIconTitleOfRight.visibility = View.GONE
            titleOfRight.text = titleOfRightStr
            titleOfRight.visibility = View.VISIBLE
            root.setOnClickListener { onClickBtnToPurchase() }
        }

        selectedButton = SelectedPurchaseButton.NORMAL
    }

    fun showCartButton() {
        showSingleRightButton(context.getString(R.string.pd_button_store_cart))
        // The listener is set after showSingleRightButton because that method changes only
        // visibility, icon and title, and would otherwise leave the right button's previous
        // listener in place.
        btnRightSideBinding.root.setOnClickListener { onClickBtnToCart() }
        selectedButton = SelectedPurchaseButton.CART

    }

    fun showConsultButton() {
        showSingleRightButton(context.getString(R.string.pd_button_consult))
        btnRightSideBinding.root.setOnClickListener { onClickBtnToConsult() }
        selectedButton = SelectedPurchaseButton.NORMAL
    }

    /**
     * Leaves only the right button visible, since hideButtons hides the other four. Callers must
     * set the click listener and, where needed, selectedButton themselves. The icon is hidden
     * here, so callers that want it, such as the present and visit-reservation methods, turn it
     * back on afterwards.
     */
    fun showSingleRightButton(title: String?) {
        visibility = View.VISIBLE
        hideButtons()
        btnRightSideBinding.root.visibility = View.VISIBLE
        btnRightSideBinding.imageIconTitleOfRight.visibility = View.GONE
        btnRightSideBinding.titleOfRight.text = title
    }

    fun showPresentButton() {
        showSingleRightButton(context.getString(R.string.pd_button_gift))
        btnRightSideBinding.imageIconTitleOfRight.visibility = View.VISIBLE
        btnRightSideBinding.imageIconTitleOfRight.setImageResource(R.drawable.my_img_nogift_white)
        btnRightSideBinding.root.setOnClickListener { onClickBtnToPresent() }
        selectedButton = SelectedPurchaseButton.PRESENT
    }

    fun showDirectPurchaseButton() {
        showSingleRightButton(context.getString(R.string.pd_button_direct_purchase))
        btnRightSideBinding.root.setOnClickListener { onClickBtnToOnlyPurchase() }
        selectedButton = SelectedPurchaseButton.NORMAL
    }

    fun showRegularDeliveryButton(price: Long?) {
        // A positive price, e.g. 12000, goes through formatNumber into the title. Null,
        // zero or a negative price gives the title without an amount.
        val title =
            price?.takeIf { it > 0 }?.let { "정기배송 ${it.formatNumber()}원 담기" } ?: "정기배송 담기"
        showSingleRightButton(title)
        btnRightSideBinding.imageIconTitleOfRight.visibility = View.GONE
        btnRightSideBinding.root.setOnClickListener { onClickBtnToRegularDelivery() }
        selectedButton = SelectedPurchaseButton.REGULAR_DELIVERY
    }

    fun showRestockAlarmButton() {
        showSingleRightButton(context.getString(R.string.pd_request_restock_alarm))
        btnRightSideBinding.root.setOnClickListener { onClickBtnToRequestNotiForReStock() }
        selectedButton = SelectedPurchaseButton.NORMAL
    }

    fun showOrderRequestButton() {
        showSingleRightButton("주문 신청하기")
        btnRightSideBinding.root.setOnClickListener { onClickBtnToRequestOrder() }
        selectedButton = SelectedPurchaseButton.NORMAL
    }

    fun showVisitReservationButton() {
        showSingleRightButton(context.getString(R.string.pd_visit_reservation))
        btnRightSideBinding.imageIconTitleOfRight.visibility = View.VISIBLE
        btnRightSideBinding.imageIconTitleOfRight.setImageResource(R.drawable.pddetail_icon_fitting_white)
        btnRightSideBinding.root.setOnClickListener { onClickBtnToReserveFit() }
        selectedButton = SelectedPurchaseButton.FIT_RESERVATION
    }

    fun showReservePurchaseButton() {
        showSingleRightButton(context.getString(R.string.pd_button_reserve))
        btnRightSideBinding.root.setOnClickListener { onClickBtnToReservePurchase() }
        selectedButton = SelectedPurchaseButton.NORMAL
    }

    /**
     * Shows a fixed 130dp left button with the sold-out title that does nothing when tapped.
     * Beside it, the right button fills the remaining width through its weight and fires the
     * restock callback. The dim background and white_alpha50 text colour set here stay on the left
     * button until applyMallStyle runs again, because no other show method resets them.
     */
    fun showTempSoldOutButtons() {
        visibility = View.VISIBLE

        val basicLayoutParams = LayoutParams(
            130f.dp, LayoutParams.MATCH_PARENT
        ).apply {
            marginStart = 3f.dp
            marginEnd = 3f.dp
        }

        with(btnLeftSideBinding) {
            root.layoutParams = basicLayoutParams
            root.visibility = View.VISIBLE
            root.setOnClickListener { }
            imageTitleOfLeft.background = ContextCompat.getDrawable(context, R.drawable.shape_purchase_dim_button)
            imageIconTitleOfLeft.visibility = View.GONE
            titleOfLeft.setTextColor(ContextCompat.getColor(context, R.color.white_alpha50))
            titleOfLeft.text = context.getString(R.string.pd_temp_sold_out)
        }

        with(btnRightSideBinding) {
            root.visibility = View.VISIBLE
            imageIconTitleOfRight.visibility = View.GONE
            titleOfRight.text = context.getString(R.string.pd_request_restock_alarm)
            root.setOnClickListener { onClickBtnToRequestNotiForReStock() }
        }

        btnReserveFitBinding.root.visibility = View.GONE
        hideExtraButtons()
    }

    /**
     * Hides the dim and alcohol-pickup buttons and clears their listeners; the two- and
     * three-button modes call it because they never use these two.
     */
    fun hideExtraButtons() {
        btnDimBinding.root.visibility = View.GONE
        btnDimBinding.root.setOnClickListener { }
        alcoholPickupBinding.root.visibility = View.GONE
        alcoholPickupBinding.root.setOnClickListener { }
    }

    /**
     * Hides every button except the right one. The visibility of the right button and of this view
     * is left to the caller.
     */
    fun hideButtons() {
        btnReserveFitBinding.root.visibility = View.GONE
        btnReserveFitBinding.root.setOnClickListener { }
        btnLeftSideBinding.root.visibility = View.GONE
        btnLeftSideBinding.root.setOnClickListener { }
        hideExtraButtons()
    }

    /**
     * Unlike most show methods, this one does not make the view itself visible or reset the left
     * button's layout params. The left width is therefore whatever the previous mode left, for
     * example 130dp after showGiftAndRightButtons.
     */
    fun showDetailButtons() {
        btnReserveFitBinding.root.visibility = View.GONE
        btnReserveFitBinding.root.setOnClickListener { }
        btnLeftSideBinding.root.visibility = View.VISIBLE
        btnLeftSideBinding.titleOfLeft.text = context.getString(R.string.pd_button_detail)
        btnLeftSideBinding.imageIconTitleOfLeft.visibility = View.GONE
        btnLeftSideBinding.root.setOnClickListener { onClickBtnToGoProductDetail() }
        hideExtraButtons()
        with(btnRightSideBinding) {
            root.visibility = View.VISIBLE
            imageIconTitleOfRight.visibility = View.GONE
            titleOfRight.text = context.getString(R.string.pd_button_store_cart)
            root.setOnClickListener { onClickBtnToCart() }
        }
    }

    /**
     * Gives the same layout as showSingleRightButton, written out inline with the purchase title.
     * The tap goes to onClickBtnToDefaultPurchase.
     */
    fun showPurchaseButtons() {
        visibility = View.VISIBLE
        hideButtons()
        btnRightSideBinding.root.visibility = View.VISIBLE
        btnRightSideBinding.imageIconTitleOfRight.visibility = View.GONE
        btnRightSideBinding.titleOfRight.text = context.getString(R.string.pd_button_purchase)
        btnRightSideBinding.root.setOnClickListener { onClickBtnToDefaultPurchase() }
    }

    /**
     * The dim button is the only one shown and its own listener is empty, so the whole bar takes
     * taps without firing any callback. The alcohol-pickup button is hidden by hand here, because
     * hideExtraButtons would also hide the dim button being shown.
     */
    fun showDimButton(dimTitle: String) {
        visibility = View.VISIBLE
        btnReserveFitBinding.root.visibility = View.GONE
        btnReserveFitBinding.root.setOnClickListener { }
        btnLeftSideBinding.root.visibility = View.GONE
        btnLeftSideBinding.root.setOnClickListener {  }
        alcoholPickupBinding.root.visibility = View.GONE
        alcoholPickupBinding.root.setOnClickListener {  }

        with(btnDimBinding) {
            root.visibility = View.VISIBLE
            title.text = dimTitle
            root.setOnClickListener { }
        }
        with(btnRightSideBinding) {
            root.visibility = View.GONE
            root.setOnClickListener { }

        }
        selectedButton = SelectedPurchaseButton.NORMAL
    }

    @SuppressLint("InflateParams")
    fun showGiftAndPurchaseButtons() {
        visibility = View.VISIBLE
        with(btnLeftSideBinding) {
            root.layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                    weight = 1f
                    marginStart = 3f.dp
                    marginEnd = 3f.dp
                }
            root.visibility = View.VISIBLE
            imageIconTitleOfLeft.visibility = View.VISIBLE
            titleOfLeft.text = context.getString(R.string.pd_button_gift)
            root.setOnClickListener { onClickBtnToShowPresentButton() }
        }

        with(btnReserveFitBinding) {
            root.visibility = View.VISIBLE
            imageIconTitle.visibility = View.VISIBLE
            root.setOnClickListener { onClickBtnToShowRsvFitButton() }
        }

        hideExtraButtons()

        with(btnRightSideBinding) {
            root.visibility = View.VISIBLE
            imageIconTitleOfRight.visibility = View.GONE
            titleOfRight.text = context.getString(R.string.pd_button_purchase)
            root.setOnClickListener { onClickBtnToDefaultPurchaseInPresentCase() }
        }
    }

    @SuppressLint("InflateParams")
    fun showGiftAndRightButtons(
        caseCart: Boolean = false,
        titleOfRightStr: String? = context.getString(R.string.pd_button_purchase)
    ) {
        visibility = View.VISIBLE
        with(btnLeftSideBinding) {
            root.layoutParams =
                LayoutParams(130f.dp, LayoutParams.MATCH_PARENT).apply {
                    marginStart = 3f.dp
                    marginEnd = 3f.dp
                }
            root.visibility = View.VISIBLE
            imageIconTitleOfLeft.visibility = View.VISIBLE
            titleOfLeft.text = context.getString(R.string.pd_button_gift)
            root.setOnClickListener { onClickBtnToShowPresentButton() }
        }

        with(btnRightSideBinding) {
            root.visibility = View.VISIBLE
            imageIconTitleOfRight.visibility = View.GONE
            titleOfRight.text = titleOfRightStr
            root.setOnClickListener {
                if(caseCart){ //선물하기에서 넘어온 장바구니
                    onClickBtnToOnlyCartInPresentCase()
                } else {
                    onClickBtnToDefaultPurchaseInPresentCase()
                }
            }
        }
        with(btnReserveFitBinding) {
            root.visibility = View.GONE
            root.setOnClickListener { }
        }
        hideExtraButtons()
    }

    /**
     * Uses the same layout as showGiftAndRightButtons, with the sprint title on the left and no
     * icon. When caseCart is true, left taps go to
     * onClickBtnToShowRegularDeliveryButtonWithOutPromoText and right taps to
     * onClickBtnToOnlyCartWithoutPromoText. When false, they go to
     * onClickBtnToShowRegularDeliveryButton and onClickBtnToDefaultPurchase.
     */
    fun showSprintButtons(
        caseCart: Boolean = false,
        titleOfRightStr: String? = context.getString(R.string.pd_button_purchase),
    ) {
        visibility = View.VISIBLE
        with(btnLeftSideBinding) {
            root.layoutParams =
                LayoutParams(130f.dp, LayoutParams.MATCH_PARENT).apply {
                    marginStart = 3f.dp
                    marginEnd = 3f.dp
                }
            root.visibility = View.VISIBLE
            imageIconTitleOfLeft.visibility = View.GONE
            titleOfLeft.text = context.getString(R.string.pd_button_sprint)
            root.setOnClickListener { if (caseCart) onClickBtnToShowRegularDeliveryButtonWithOutPromoText() else onClickBtnToShowRegularDeliveryButton() } // 정기배송 선택하기 / 정기배송 선택하기 (카트에서 넘어옴)
        }

        with(btnRightSideBinding) {
            root.visibility = View.VISIBLE
            imageIconTitleOfRight.visibility = View.GONE
            titleOfRight.text = titleOfRightStr
            root.setOnClickListener {
                if(caseCart){ // 카트에서 넘어온
                    onClickBtnToOnlyCartWithoutPromoText() // 일반 장바구니 담기 (카트에서넘어옴)
                } else{ // 일반
                    onClickBtnToDefaultPurchase() // 구매하기
                }
            }
        }
        with(btnReserveFitBinding) {
            root.visibility = View.GONE
            root.setOnClickListener { }
        }
        hideExtraButtons()
    }

    @SuppressLint("InflateParams")
    fun showReserveFitButtons() {
        visibility = View.VISIBLE
        with(btnReserveFitBinding) {
            root.layoutParams =
                LayoutParams(130f.dp, LayoutParams.MATCH_PARENT).apply {
                    marginStart = 3f.dp
                    marginEnd = 3f.dp
                }
        }

        with(btnLeftSideBinding) {
            root.visibility = View.GONE
            root.setOnClickListener { }
        }

        with(btnReserveFitBinding) {
            root.visibility = View.VISIBLE
            imageIconTitle.visibility = View.VISIBLE
            root.setOnClickListener { onClickBtnToShowRsvFitButton() }
        }

        hideExtraButtons()

        with(btnRightSideBinding) {
            root.visibility = View.VISIBLE
            imageIconTitleOfRight.visibility = View.GONE
            titleOfRight.text = context.getString(R.string.pd_button_purchase)
            root.setOnClickListener { onClickBtnToDefaultPurchaseForSmartPick() }
        }
    }

    /**
     * Hides all four other buttons, including the right one that hideButtons leaves alone, so the
     * alcohol-pickup button stands alone in the row. A null buyBtnInfo, null text or null
     * highlight list falls back to an empty string or empty list before boldAllChanges builds the
     * shown text.
     */
    fun showAlcoholPickupButton(buyBtnInfo: BuyBtnInfoData?) {
        visibility = View.VISIBLE
        hideButtons()
        btnRightSideBinding.root.visibility = View.GONE
        with(alcoholPickupBinding) {
            root.visibility = View.VISIBLE
            with(alcoholPickupButtonTextView) {
                visibility = View.VISIBLE
                text = boldAllChanges(buyBtnInfo?.text.orEmpty(), buyBtnInfo?.highlightText ?: emptyList())
            }
            root.setOnClickListener { onClickBtnToAlcoholPickup() }
        }
    }

    /**
     * Builds one select-content analytics event with a fixed content type and content group, plus
     * the caller's name, status and page code, which pass through even when null. It then sends
     * the event, and the expression body returns whatever sendFirebaseEvent returns.
     */
    fun sendSelectContentLog(contentName: String?, contentStatus: String?, pageCode: String?) =
        LotteScreenFA.build {
            setContextForBuilder(context)
            setEventType(EventType.EVENT_SELECT_CONTENT)
            setContentType("pdd_bottom_button")
            setContentName(contentName)
            setContentStatus(contentStatus)
            setContentGroup("상품상세")
            setPageCode(pageCode)
        }.sendFirebaseEvent()
}

// Converts a dp value to pixels using the system display density.
private inline val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
