/*
 * Builds the product purchase bottom sheet: an option list in a RecyclerView, total quantity and
 * price, a delivery selector, and a purchase button bar whose layout follows a ButtonType chosen
 * outside this view. Call bindViewModel once with a ProductOptionManager and a parent that is both
 * a LifecycleOwner and an Observer. It then hands the adapter to the manager and observes its
 * LiveData, which drive buttons, prices, toasts and progress. Button clicks check login where
 * needed, then check that required options are selected, record a delivery type on the detail
 * model and call proceedWithEntryPoint. Button state is read back through the getSelectedButton
 * and getPurchaseButtonType callbacks, so the host must set these before updateButtons can pick
 * anything other than the default branch.
 */
package com.renlavel.on.product.ui.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.product.CartEntryPoint
import app.product.ProductTrackState
import app.product.ProgressEvent
import app.product.model.OptionGroup
import com.renlavel.R
import com.renlavel.on.main.dialog.NormalPopup
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import app.ui.binding.PurchaseLayerBinding
import app.list.announceIfAccessible
import app.list.makeStyledToast
import app.list.performAccessibilityActionIfEnabled
import app.list.setRoleDescription
import app.injection.ViewHolderFactory
import app.ui.decor.runSafely
import layer.MissionScreen
import layer.PurchaseLayerParent
import product.ui.SelectedPurchaseButton
import app.logging.Log2
import app.product.purchase.PurchaseButtonResolver
import app.injection.BaseItem
import app.injection.ItemAdapter
import app.injection.ScreenViewModel
import injection.ViewHolderType
import app.product.state.CartItemState
import app.product.state.ProductDetailState2
import app.util.SpanUtils
import app.util.AppHelpers.isNotLoggedIn
import util.unbox
import app.product.option.PurchaseViewHolder
import app.product.detail2.ProductDetailViewModel
import app.product.detail2.ProductOptionManager

/**
 * The JvmOverloads constructor lets the view be inflated from XML (context plus attrs) as well as
 * created in code.
 */
class PurchaseLayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before init, so the layout is inflated and attached to this view (attachToParent
     * true) before init touches any binding field.
     */
    private val binding =
        PurchaseLayerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The adapter is passed to the manager in bindViewModel. After that, option rows can be
     * submitted either by the manager or through submitItems here.
     */
    private val adapter = ItemAdapter(ViewHolderFactory())

    /**
     * Null until bindViewModel runs, so every use is null-safe, and handlers that fire before
     * binding do nothing.
     */
    private var viewModel: ProductOptionManager? = null
    /**
     * Resolves to the same object as viewModel, but only when it is a ProductDetailViewModel;
     * otherwise every detail-specific step is skipped.
     */
    private val detail: ProductDetailViewModel?
        get() = viewModel as? ProductDetailViewModel

    /**
     * Once set, it stays true, so only the first selected price update in applyTotalPrice prefers
     * the extraInfo and startTime fields.
     */
    private var totalPriceInitialized = false

    // 정기배송 할인 적용됨 여부
    private var regularDeliveryApplied = false

    /**
     * Invoked by the collapse button and by invokeCloseCallback; it is set only through
     * setOnClickCloseButton.
     */
    private var onClickCloseButton: (() -> Unit)? = null
    /**
     * Stored by setPurchaseData but not read anywhere else in this class.
     */
    private var mallNo: String? = null

    // 구매 관련 콜백
    var getSelectedButton: (() -> SelectedPurchaseButton?)? = null
    /**
     * Called by the deliveryTypeEventLive observer before updateButtons, which then reads the type
     * back through getPurchaseButtonType.
     */
    var setPurchaseButtonType: ((PurchaseButtonResolver.ButtonType) -> Unit)? = null
    /**
     * Read at the start of every updateButtons pass; a null result falls to the else branch, which
     * shows the cart-and-direct-purchase pair.
     */
    var getPurchaseButtonType: (() -> PurchaseButtonResolver.ButtonType?)? = null

    // 정기배송 할인 합계
    var fprdDvDcSum: Long? = null

    /**
     * Defaults to a no-op; the button bar's handler reads this field at click time, so setting it
     * after init still takes effect.
     */
    private var onClickBtnToRequestNotiForReStock: () -> Unit = {}

    /**
     * Same pattern as the restock callback: it runs only after the consult click has passed the
     * option check.
     */
    private var onClickBtnToConsult: () -> Unit = {}

    /**
     * Public state for the host; nothing in this class reads or writes it.
     */
    var currentPurchaseLayerType: MissionScreen? = null

    // 추가 상품 안내 노출 여부
    private var isShowAdditionalProductButton: Boolean = false

    /**
     * Sent with every select-content log; setPurchaseData overwrites it only when given a non-null
     * value.
     */
    var pageCode: String? = null

    /**
     * At construction viewModel is still null, so updateButtons takes its not-selectable branch
     * and the bottom spacer gets its fixed height until bindViewModel and a later updateButtons
     * call.
     */
    init {
        initRecyclerView()
        setupClickListeners()
        updateButtons()
        bindButtonCallbacks()
    }

    /**
     * Wires each button of the purchase bar. Cart, purchase, present and purchase-only first
     * require a logged-in session, and a logged-out click is logged and sends the user to login
     * through moveToLoginLive. Reserve-fit, regular delivery, reserve purchase, request order and
     * consult only check that options are selected. Every path that proceeds stores a delivery
     * type on the detail model first, except reserve purchase and consult.
     */
    fun bindButtonCallbacks() {
        binding.purchaseButtons.apply {
            onClickBtnToCart = setOnClickBtnToCart@{
                if (viewModel?.getLoginManager()?.sessionState?.isLogin == true) {
                    if (!hasSelectedOptions()) {
                        showSelectAllOptionMessage()
                        return@setOnClickBtnToCart
                    }
                    // The argument is only a fallback; a selected item in the delivery selector
                    // supplies its own Int tag instead.
                    detail?.deliveryType = getSelectedDeliveryType(0)
                    viewModel?.proceedWithEntryPoint(
                        CartEntryPoint.PRODUCT_DETAIL_CART
                    )
                } else {
                    // A logged-out user gets the log event and the login redirect, and the option
                    // check is skipped.
                    sendSelectContentLog("pdd_cart_final", optionProductGA, pageCode)
                    detail?.moveToLoginLive?.value = true
                }
            }
            // The click is logged before the login check, so logged-out taps are recorded twice:
            // once here and once in the else branch.
            onClickBtnToPurchase = setOnClickBtnToPurchase@{
                viewModel?.logClick("item_purchase_button_clicked")
                if (viewModel?.getLoginManager()?.sessionState?.isLogin == true) {
                    if (!hasSelectedOptions()) {
                        showSelectAllOptionMessage()
                        return@setOnClickBtnToPurchase
                    }
                    detail?.deliveryType = getSelectedDeliveryType(0)
                    viewModel?.proceedWithEntryPoint(
                        CartEntryPoint.PRODUCT_DETAIL_PURCHASE
                    )
                } else {
                    sendSelectContentLog("pdd_purchase_final", optionProductGA, pageCode)
                    detail?.moveToLoginLive?.value = true
                }
            }
            // Gift purchase; its option check lives in purchaseOrSelectOption, so both the popup
            // path and the direct path go through it.
            onClickBtnToPresent = setOnClickBtnToPresent@{
                viewModel?.logClick("item_purchase_button_clicked")
                if (viewModel?.getLoginManager()?.sessionState?.isLogin == true) {
                    // When onnuri data exists, a confirm popup with the message for the code
                    // MSG_OP_6021 is shown, and only its yes action continues the purchase; the no
                    // action only closes the popup.
                    val onnuriData = detail?.basicInfo?.onnuriInfo
                    if(onnuriData != null) {
                        NormalPopup.Builder(
                            context,
                            message = detail?.getMessageByCode("MSG_OP_6021"),
                            yesText = context.getString(R.string.common_001),
                            yesAction = { purchaseOrSelectOption() },
                            noText = context.getString(R.string.common_002),
                        ) .build().show()
                    } else {
                        purchaseOrSelectOption()
                    }
                } else {
                    sendSelectContentLog("pdd_gift_final", optionProductGA, pageCode)
                    detail?.moveToLoginLive?.value = true
                }
            }
            // No login check here. If the delivery info has dvRsvDvsCd equal to RSV_DV, only a
            // toast is shown; otherwise the fitting reservation proceeds and is logged.
            onClickBtnToReserveFit = setOnClickBtnToReserveFit@{
                if (hasSelectedOptions()) {
                    // The comparison is an exact string match, so a null dlvInfo or any other code
                    // lets the reservation proceed.
                    if (detail?.dlvInfo?.dvRsvDvsCd == "RSV_DV") {
                        Toast.makeText(
                            context,
                            context.getString(R.string.pd_purchase_fitting_impossible_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        viewModel?.proceedReserveFit()
                        sendSelectContentLog("pdd_purchase_final", optionProductGA, pageCode)
                    }
                } else {
                    showSelectAllOptionMessage()
                }
            }
            // Uses the CART entry point, but with fallback delivery type 1 instead of 0.
            onClickBtnToRegularDelivery = setOnClickBtnToRegularDelivery@{
                if (hasSelectedOptions()) {
                    // Fallback 1 is used only when no selector item is selected or its tag is not
                    // an Int.
                    detail?.deliveryType = getSelectedDeliveryType(1)
                    viewModel?.proceedWithEntryPoint(
                        CartEntryPoint.PRODUCT_DETAIL_CART
                    )
                } else {
                    showSelectAllOptionMessage()
                }
            }

            // Does not touch detail.deliveryType, so whatever value an earlier flow stored is
            // kept.
            onClickBtnToReservePurchase = setOnClickBtnToReservePurchase@{
                if (hasSelectedOptions()) {
                    viewModel?.proceedWithEntryPoint(CartEntryPoint.PRODUCT_DETAIL_PURCHASE)
                } else {
                    showSelectAllOptionMessage()
                }
            }

            onClickBtnToOnlyPurchase = setOnClickBtnToOnlyPurchase@{
                if (viewModel?.getLoginManager()?.sessionState?.isLogin == true) {
                    if (!hasSelectedOptions()) {
                        showSelectAllOptionMessage()
                        return@setOnClickBtnToOnlyPurchase
                    }
                    detail?.deliveryType = getSelectedDeliveryType(0)
                    viewModel?.proceedWithEntryPoint(
                        CartEntryPoint.PRODUCT_DETAIL_PURCHASE
                    )
                } else {
                    sendSelectContentLog("pdd_purchase_final", optionProductGA, pageCode)
                    detail?.moveToLoginLive?.value = true
                }
            }

            // Like the purchase-only flow, but without a login check.
            onClickBtnToRequestOrder = setOnClickBtnToRequestOrder@{
                if (hasSelectedOptions()) {
                    detail?.deliveryType = getSelectedDeliveryType(0)
                    viewModel?.proceedWithEntryPoint(
                        CartEntryPoint.PRODUCT_DETAIL_PURCHASE
                    )
                } else {
                    showSelectAllOptionMessage()
                }
            }

            // The bar's property is assigned a lambda that forwards to this view's private field,
            // so a callback set later through setOnClickBtnToConsult is honoured. The log is sent
            // only after that callback has run.
            onClickBtnToConsult = {
                if (hasSelectedOptions()) {
                    this@PurchaseLayerView.onClickBtnToConsult.invoke()
                    this.sendSelectContentLog("pdd_purchase_final", optionProductGA, pageCode)
                } else {
                    showSelectAllOptionMessage()
                }
            }

            // Forwards straight to the field read at click time, with no login or option check.
            onClickBtnToRequestNotiForReStock = {
                this@PurchaseLayerView.onClickBtnToRequestNotiForReStock.invoke()
            }
        }
    }

    /**
     * Default label sent with every select-content log from this view; the host may replace it.
     */
    var optionProductGA:String? = "opt_n"

    /**
     * Shared by both gift paths; it stores fallback delivery type 3 and continues with the
     * PURCHASE entry point.
     */
    private fun purchaseOrSelectOption() {
        if (hasSelectedOptions()) {
            detail?.deliveryType = getSelectedDeliveryType(3)
            viewModel?.proceedWithEntryPoint(
                CartEntryPoint.PRODUCT_DETAIL_PURCHASE
            )
        } else {
            showSelectAllOptionMessage()
        }
    }

    /**
     * The empty listener on bottomLayout consumes taps on that area so they do not reach the views
     * behind it.
     */
    fun setupClickListeners() {
        binding.apply {
            topInfo.apply {
                btnToCollapsed.setOnClickListener {
                    onClickCloseButton?.invoke()
                }
            }
            bottomLayout.setOnClickListener {}
            // Gives the collapse button an accessibility role description; refreshAll later moves
            // accessibility focus to this same button.
            binding.topInfo.btnToCollapsed.setRoleDescription()
        }
    }

    /**
     * Stores the manager and shares the adapter with it before any check. If the parent is not
     * both a LifecycleOwner and an Observer, it returns and no LiveData is observed. The observers
     * are tied to the parent's lifecycle, so calling this again adds a second set of observers.
     */
    fun bindViewModel(
        parentOfPurchaseLayer: PurchaseLayerParent,
        viewModel: ProductOptionManager,
    ) {
        this.viewModel = viewModel
        this.viewModel?.setItemAdapter(adapter)

        viewModel.let { vm ->
            val owner = parentOfPurchaseLayer as? LifecycleOwner ?: return
            // The Observer cast is unchecked, so the parent receives bundle data as Any and must
            // sort out the type itself.
            val observer =
                parentOfPurchaseLayer as? Observer<Any> ?: return
            val ctx = context ?: return

            // Bundle data goes to the parent's own onChanged rather than being handled here.
            vm.bundleDataLive?.observe(owner, observer)

            // Progress events are forwarded to the parent. All six cart-success variants share one
            // branch, and any other event is ignored.
            vm.progressLiveData.observe(owner) { event ->
                with(parentOfPurchaseLayer) {
                    when (event) {
                        ProgressEvent.START_PROGRESS -> {
                            startProgress()
                        }

                        ProgressEvent.STOP_PROGRESS -> {
                            stopProgress()
                        }

                        // On success, login is launched only when needsLoginCheck returns false
                        // and the product is not premium. Then the sheet closes, progress stops, a
                        // toast shows, and the parent's success and finish hooks run in that
                        // order.
                        ProgressEvent.STOP_PROGRESS_WITH_CART_SUCCESS,
                        ProgressEvent.STOP_PROGRESS_WITH_HOLIDAY_CART_SUCCESS,
                        ProgressEvent.STOP_PROGRESS_WITH_SPRINT_CART_SUCCESS,
                        ProgressEvent.STOP_PROGRESS_WITH_CART_DUPLICATE_SUCCESS,
                        ProgressEvent.STOP_PROGRESS_WITH_HOLIDAY_DUPLICATE_CART_SUCCESS,
                        ProgressEvent.STOP_PROGRESS_WITH_SPRINT_DUPLICATE_CART_SUCCESS,
                             -> {
                            // A null viewModel or a true result skips the login block entirely.
                            if (viewModel?.needsLoginCheck() == false) {
                                val basicInfo = detail?.basicInfo
                                val isPremium = basicInfo?.isPremium
                                if (detail != null && basicInfo != null && isPremium == true) {
                                    // 프리미엄 상품인 경우: 로그인 호출하지 않음
                                } else {
                                    viewModel?.launchLogin(ctx)
                                }
                            }

                            // Closing comes before stopProgress and the toast, so the toast
                            // appears after the sheet has been dismissed.
                            invokeCloseCallback()
                            stopProgress()

                            // A pending message on the detail model takes priority over the
                            // per-event progress message; with neither, the toast gets an empty
                            // string.
                            val message = detail?.pendingMessage
                                ?: viewModel?.getProgressMessage(event).orEmpty()

                            ctx.makeStyledToast(message).show()

                            onCartSuccess()
                            onFlowFinished()
                        }
                        else -> Unit
                    }
                }
            }

            // Maps an Int delivery event to a ButtonType and redraws. Values 0, 2, 4, 5 and 6 are
            // handled; others are ignored. Every handled branch ends with updateButtons, because
            // that method reads the type back through the getter.
            detail?.deliveryTypeEventLive?.observe(owner) {
                when (it) {
                    // Sets the case-button type and may then replace it: with trGrpCd LH or
                    // ctrtTypCd D, plus crdayDvPsbYn Y, the purchase-only type is set as well.
                    0 -> {
                        setPurchaseButtonType?.invoke(PurchaseButtonResolver.ButtonType.SHOW_PURCHASE_CASE_BUTTON)

                        if( (detail?.basicInfo?.trGrpCd == "LH" || detail?.basicInfo?.ctrtTypCd == "D") &&
                            detail?.dlvInfo?.crdayDvPsbYn == "Y" ){
                            setPurchaseButtonType?.invoke(PurchaseButtonResolver.ButtonType.SHOW_ONLY_PURCHASE_BUTTON)
                        }

                        // Runs after both setter calls, so it sees whichever type was set last.
                        this@PurchaseLayerView.updateButtons()
                    }

                    2 -> {
                        setPurchaseButtonType?.invoke(PurchaseButtonResolver.ButtonType.SHOW_ONLY_PURCHASE_BUTTON)
                        this@PurchaseLayerView.updateButtons()
                    }

                    5 -> {
                        setPurchaseButtonType?.invoke(PurchaseButtonResolver.ButtonType.SHOW_PURCHASE_CASE_BUTTON)
                        this@PurchaseLayerView.updateButtons()
                    }

                    // For value 4, a quick-delivery flag of true gives purchase-only. Otherwise a
                    // disabled message type is set and a toast reports the order time as
                    // unavailable.
                    4 -> {
                        if (detail?.dlvInfo?.isPossibleQuick?.first == true) {
                            setPurchaseButtonType?.invoke(PurchaseButtonResolver.ButtonType.SHOW_ONLY_PURCHASE_BUTTON)
                            this@PurchaseLayerView.updateButtons()
                        } else {
                            // trGrpCd is written onto the enum constant, and updateButtons reads
                            // it there to choose between the two disabled texts.
                            val buttonType = PurchaseButtonResolver.ButtonType.SHOW_ONLY_NOT_POSSIBLE_SPIC_MESSAGE
                            buttonType.trGrpCd = detail?.basicInfo?.trGrpCd
                            setPurchaseButtonType?.invoke(buttonType)
                            this@PurchaseLayerView.updateButtons()
                            Toast.makeText(
                                context,
                                context.getString(R.string.pd_msg_not_available_order_time),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Same quick check as 4, but the fallback uses the not-possible-now message
                    // with no toast and no trGrpCd.
                    6 -> {
                        if (detail?.dlvInfo?.isPossibleQuick?.first == true) {
                            setPurchaseButtonType?.invoke(PurchaseButtonResolver.ButtonType.SHOW_ONLY_PURCHASE_BUTTON)
                            this@PurchaseLayerView.updateButtons()
                        } else {
                            setPurchaseButtonType?.invoke(PurchaseButtonResolver.ButtonType.SHOW_ONLY_NOT_POSSIBLE_NOW_MESSAGE)
                            this@PurchaseLayerView.updateButtons()
                        }
                    }
                    else -> Unit
                }
            }

            // Re-applies delivery selector visibility on every alert; purchaseVisible is the flag
            // last stored by updateDeliverySelectVisibility.
            detail?.alertLive?.observe(owner) { entity ->
                // 가시성 설정
                val shouldShow = purchaseVisible && vm.isDeliverySelectable()
                // Visibility is set before the entity, so the selector can stay hidden even when a
                // new entity arrives.
                binding.deliverySelect.visibility = if (shouldShow) View.VISIBLE else View.GONE

                // A null entity only refreshes the current selector contents.
                if (entity == null) {
                    binding.deliverySelect.refreshView()
                } else {
                    // For free delivery the entity is assigned without an explicit refreshView;
                    // otherwise the view is refreshed after the assignment.
                    if (entity.freeDlvYn) {
                        binding.deliverySelect.entity = entity
                    } else {
                        binding.deliverySelect.apply {
                            this.entity = entity
                            refreshView()
                        }
                    }
                }
            }

            // Each message is shown as a styled toast.
            detail?.optionLayerLive?.observe(owner) { message ->
                ctx.makeStyledToast(message!!).show()
            }

            detail?.purchaseEvent?.observe(owner) { textRes ->
                ctx.makeStyledToast(textRes.getText(ctx)).show()
            }

            // Each popup event id is logged with the suffix _final, e.g. an event gift becomes
            // gift_final.
            detail?.popupLive?.observe(owner) {
                binding.purchaseButtons.sendSelectContentLog("${it}_final", optionProductGA, pageCode)
            }

            // 수량 및 가격 관련
            vm.totalQuantityLive?.observe(owner) {
                // The quantity is passed as text into the formatted string resource.
                binding.totalCount.text = context.getString(R.string.pd_total_quantity, "$it")
            }

            // Null states are ignored inside applyTotalPrice.
            vm.totalPriceStateLive?.observe(owner) {
                applyTotalPrice(it)
            }
        }
    }

    /**
     * The selection is posted to the list's message queue, so it runs after pending layout work.
     * Only an exception thrown while posting is caught and logged; the posted block itself runs
     * later, outside runCatching.
     */
    fun postPosition(position: Int) {
        runCatching {
            binding.bottomSheetRecycler.post {
                viewModel?.selectPosition(position)
            }
        }.onFailure(Log2.logger::logThrowable)
    }

    /**
     * Lets code outside the close button trigger the same close callback; it does nothing when
     * none is set.
     */
    fun invokeCloseCallback() {
        onClickCloseButton?.invoke()
    }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike GONE.
     */
    fun hideView() {
        runSafely {
            visibility = View.INVISIBLE
        }
    }

    /**
     * Returns an empty string when there is no context, so button labels never get a null.
     */
    fun getStringOrEmpty(id: Int): String = context?.getString(id).orEmpty()

    /**
     * Returns null for an index outside the current list, e.g. -1 or a size-sized index.
     */
    fun getItemAt(position: Int): BaseItem? = adapter.currentList.getOrNull(position)

    /**
     * Nested scrolling is turned off so the list does not compete with the enclosing sheet's
     * scrolling.
     */
    fun initRecyclerView() {
        binding.bottomSheetRecycler.apply {
            isNestedScrollingEnabled = false
            // A ScreenViewModel instance is installed as the item decoration.
            addItemDecoration(ScreenViewModel())
            this.adapter = this@PurchaseLayerView.adapter
        }
        // In init, detail is still null, so this always picks the non-paid text at first;
        // refreshAll picks again later.
        updateAdditionalProductInfo()
    }

    /**
     * Lays out the bottom area from two inputs: whether delivery is selectable, and the ButtonType
     * read back from the host. When delivery is not selectable, price and buttons are hidden, and
     * the spacer gets a fixed height. Otherwise the buttons are chosen by type, and several types
     * also consult the selected button to pick between two layouts.
     */
    fun updateButtons() {
        val detail = detail
        val isSelectable = viewModel?.isDeliverySelectable() == true

        // A null viewModel counts as not selectable, which is the case during init.
        if (!isSelectable) {
            binding.totalPriceAndButtons.visibility = View.GONE
            binding.deliverySelect.visibility = View.GONE
            binding.additionalProductInfo.visibility =
                if (isShowAdditionalProductButton) View.VISIBLE else View.GONE
            // 518 dp is converted with the system display density, e.g. 518 × 2.0 = 1036 px. The
            // layout params are changed without a requestLayout call here.
            binding.bottomLayout.layoutParams.height =
                (518 * Resources.getSystem().displayMetrics.density).toInt()
            return
        }

        // The selectable branch resets the spacer height to 0 and shows the selector only when a
        // delivery entity is selected.
        binding.totalPriceAndButtons.visibility = View.VISIBLE
        binding.deliverySelect.visibility =
            if (viewModel?.getSelectedDeliveryEntity() != null) View.VISIBLE else View.GONE
        binding.additionalProductInfo.visibility = View.GONE
        binding.bottomLayout.layoutParams.height = 0

        // Both values are read from host callbacks on each call, so updateButtons must run again
        // whenever either of them changes.
        val selectedButton = getSelectedButton?.invoke()
        val buttonType = getPurchaseButtonType?.invoke()

        // Disabled states all go through showDimButton with a string resource; the other types
        // call a show method on the bar or a helper on this view.
        with(binding.purchaseButtons) {
            when (buttonType) {
                PurchaseButtonResolver.ButtonType.SHOW_ONLY_REQUEST_RESTOCK_NOTI_BUTTON -> showRestockAlarmButton()
                PurchaseButtonResolver.ButtonType.SHOW_ONLY_REQUEST_RESTOCK_NOTI_DISABLE_BUTTON -> showDimButton(
                    getStringOrEmpty(R.string.pd_request_restock_alarm)
                )

                PurchaseButtonResolver.ButtonType.SHOW_ONLY_SOLD_OUT_MESSAGE -> showDimButton(
                    getStringOrEmpty(R.string.pd_button_sold_out)
                )

                PurchaseButtonResolver.ButtonType.SHOW_ONLY_TEMP_SOLD_OUT_MESSAGE -> showDimButton(
                    getStringOrEmpty(R.string.pd_button_temp_sold_out)
                )

                PurchaseButtonResolver.ButtonType.SHOW_ONLY_CART_BUTTON -> setCartButtonView(false)
                PurchaseButtonResolver.ButtonType.SHOW_ONLY_END_SALE_MESSAGE -> showDimButton(
                    getStringOrEmpty(R.string.pd_button_end_sale)
                )

                PurchaseButtonResolver.ButtonType.SHOW_RESERVE_PURCHASE_BUTTON -> showReserveButton()
                PurchaseButtonResolver.ButtonType.SHOW_ONLY_PURCHASE_BUTTON -> showDirectPurchaseButton()
                PurchaseButtonResolver.ButtonType.SHOW_ONLY_ORDER_BUTTON -> showOrderRequestButton()
                PurchaseButtonResolver.ButtonType.SHOW_ONLY_CONSULT_BUTTON -> showConsultButton()
                PurchaseButtonResolver.ButtonType.SHOW_ONLY_FIT_DP_MESSAGE -> showDimButton(
                    getStringOrEmpty(R.string.pd_button_only_display)
                )

                PurchaseButtonResolver.ButtonType.SHOW_ONLY_FIT_DP_FTTG_BUTTON -> showVisitReservationButton()
                // trGrpCd LH gets the not-possible-now text; any other value, including null, gets
                // the not-possible-quick text.
                PurchaseButtonResolver.ButtonType.SHOW_ONLY_NOT_POSSIBLE_SPIC_MESSAGE -> {
                    if (buttonType.trGrpCd == "LH") {
                        showDimButton(getStringOrEmpty(R.string.pd_button_not_possible_now))
                    } else {
                        showDimButton(getStringOrEmpty(R.string.pd_button_not_possible_quick))
                    }
                }

                PurchaseButtonResolver.ButtonType.SHOW_ONLY_NOT_POSSIBLE_NOW_MESSAGE ->
                    showDimButton(getStringOrEmpty(R.string.pd_button_not_possible_now))

                PurchaseButtonResolver.ButtonType.SHOW_ONLY_BEFORE_SALE_MESSAGE -> showDimButton(
                    getStringOrEmpty(R.string.pd_button_before_sale)
                )

                PurchaseButtonResolver.ButtonType.SHOW_ONLY_BEFORE_OPEN -> showDimButton(
                    getStringOrEmpty(R.string.pd_button_before_open)
                )

                PurchaseButtonResolver.ButtonType.SHOW_ONLY_FUNDING_END -> showDimButton(
                    getStringOrEmpty(R.string.pd_button_funding_end)
                )

                PurchaseButtonResolver.ButtonType.SHOW_ONLY_RESERVE_PURCHASE_BUTTON -> showCaseButton()
                PurchaseButtonResolver.ButtonType.SHOW_CART_N_PURCHASE_BUTTON -> showDirectPurchase()
                PurchaseButtonResolver.ButtonType.SHOW_PRESENT_BUTTON -> showPresentButtons()
                PurchaseButtonResolver.ButtonType.SHOW_PURCHASE_CASE_BUTTON -> showCartOrDirect()
                PurchaseButtonResolver.ButtonType.SHOW_CART_CASE_BUTTON -> showDeliveryOnlyButtons()
                PurchaseButtonResolver.ButtonType.SHOW_FIT_CASE_BUTTON -> showFitButtons()
                PurchaseButtonResolver.ButtonType.SHOW_ONLY_REGULAR_BUTTON -> setRegularDeliveryButtonView(
                    fprdDvDcSum
                )

                PurchaseButtonResolver.ButtonType.SHOW_GENERAL_PURCHASE_BUTTON -> showDirectPurchase()
                // Several combined types branch on the selected button; with no selection, the
                // second layout is shown, e.g. SHOW_FIT_SL_FTTG_BUTTON falls to
                // showReserveFitButtons.
                PurchaseButtonResolver.ButtonType.SHOW_FIT_SL_FTTG_BUTTON -> {
                    if (selectedButton == SelectedPurchaseButton.FIT_RESERVATION) {
                        showFitButtons()
                    } else {
                        showReserveFitButtons()
                    }
                }

                PurchaseButtonResolver.ButtonType.SHOW_FIT_SL_FTTG_N_PRESENT_BUTTON -> {
                    when (selectedButton) {
                        SelectedPurchaseButton.FIT_RESERVATION -> showFitButtons()
                        SelectedPurchaseButton.PRESENT -> showPresentButtons()
                        else -> showCartOrDirect()
                    }
                }

                PurchaseButtonResolver.ButtonType.SHOW_PRESENT_N_PURCHASE_BUTTON -> {
                    if (selectedButton == SelectedPurchaseButton.PRESENT) {
                        showPresentButtons()
                    } else {
                        showDirectPurchase()
                    }
                }

                PurchaseButtonResolver.ButtonType.SHOW_PRESENT_N_PURCHASE_NOW_BUTTON -> {
                    if (selectedButton == SelectedPurchaseButton.PRESENT) {
                        showPresentButtons()
                    } else {
                        showOnlyPurchaseButton()
                    }
                }

                PurchaseButtonResolver.ButtonType.SHOW_REGULAR_DELIVERY_N_PURCHASE_BUTTON -> {
                    if (selectedButton == SelectedPurchaseButton.REGULAR_DELIVERY) {
                        setRegularDeliveryButtonView(fprdDvDcSum)
                    } else {
                        showDirectPurchase()
                    }
                }

                // With regular delivery selected, the option rows are marked first and the regular
                // button is shown. Otherwise the cart-only view runs with its reset flag, which
                // clears stkYn on the rows.
                PurchaseButtonResolver.ButtonType.SHOW_REGULAR_DELIVERY_N_CART_BUTTON -> {
                    if (selectedButton == SelectedPurchaseButton.REGULAR_DELIVERY) {
                        setRegularDeliveryWithoutPromoTextButtonView(fprdDvDcSum)
                        showRegularDeliveryButton(fprdDvDcSum)
                    } else {
                        setCartButtonView(true)
                    }
                }

                PurchaseButtonResolver.ButtonType.SHOW_PRESENT_N_CART_BUTTON -> {
                    if (selectedButton == SelectedPurchaseButton.PRESENT) {
                        showPresentButtons()
                    } else {
                        showDeliveryOnlyButtons()
                    }
                }

                PurchaseButtonResolver.ButtonType.SHOW_TEMP_SOLD_OUT_RESTOCK_NOTI_BUTTON -> showTempSoldOutButtons()

                // The server-supplied wait text is used when present; otherwise the before-sale
                // string is shown.
                PurchaseButtonResolver.ButtonType.SHOW_WAIT_PURCHASE_BUTTON -> showDimButton(
                    detail?.basicInfo?.slWtBtnText ?: context.getString(R.string.pd_button_before_sale)
                )

                // Both alcohol disabled types show the buy button text from basic info, or an
                // empty label when it is missing.
                PurchaseButtonResolver.ButtonType.SHOW_ALCOHOL_PICKUP_DISABLE_BUTTON,
                PurchaseButtonResolver.ButtonType.SHOW_ALCOHOL_RSV_DISABLE_BUTTON -> {
                    val hpKey = detail?.basicInfo?.buyBtnInfo?.text.orEmpty()
                    showDimButton(hpKey)
                }

                else -> showDirectPurchase()
            }
        }
    }

    /**
     * Both branches highlight part of a message in the primary1 color. The paid-gift texts are
     * used only when paidGiftMsgUseYn equals Y.
     */
    fun updateAdditionalProductInfo() {
        binding.additionalProductInfo.text = if (detail?.basicInfo?.paidGiftMsgUseYn == "Y") {
            SpanUtils.colorDiff(
                context.getString(R.string.purchase_layer_additional_product_info_paid),
                context.getString(R.string.pd_purchase_additional_option_paid_highlight),
                ContextCompat.getColor(binding.root.context, R.color.primary1)
            )
        } else {
            SpanUtils.colorDiff(
                context.getString(R.string.purchase_layer_additional_product_info),
                context.getString(R.string.additional_product2),
                ContextCompat.getColor(binding.root.context, R.color.primary1)
            )
        }
    }

    /**
     * Decides from the manager's two codes whether prices are hidden. Exactly one of these is
     * visible: the hidden-price view, or the pair of total price and currency label.
     */
    fun updatePriceVisibility() {
        if (isNotLoggedIn(
                context.applicationContext, viewModel?.primaryCode, viewModel?.secondaryCode
            )
        ) {
            binding.hiddenPriceView.visibility = View.VISIBLE
            binding.totalPrice.visibility = View.GONE
            binding.totalPriceWon.visibility = View.GONE
        } else {
            binding.hiddenPriceView.visibility = View.GONE
            binding.totalPrice.visibility = View.VISIBLE
            binding.totalPriceWon.visibility = View.VISIBLE
        }
    }

    /**
     * Applies mall styling to the button bar together with the given button type.
     */
    fun setPurchaseData(
        mallNo: String,
        purchaseButtonType: PurchaseButtonResolver.ButtonType?,
        pageCode: String?,
    ) {
        this.mallNo = mallNo
        // A null pageCode keeps the previous value instead of clearing it.
        pageCode?.let { this.pageCode = it }
        binding.purchaseButtons.applyMallStyle(mallNo ?: "1", purchaseButtonType)
    }

    /**
     * Records that the delivery selector may show, without redrawing it (needUpdate false), then
     * shows the cart button.
     */
    fun showDeliveryOnlyButtons() {
        if (viewModel?.getSelectedDeliveryEntity() != null) {
            updateDeliverySelectVisibility(isVisible = true, needUpdate = false)
        }
        binding.purchaseButtons.showCartButton()
    }

    /**
     * Returns early unless onnuri info exists. Otherwise each ProductDetailState2 row gets the
     * selected-button callback, and that row is redrawn.
     */
    fun refreshOnnuriInfo() {
        val onnuriInfo = detail?.basicInfo?.onnuriInfo ?: return
        adapter.currentList.forEachIndexed { index, item ->
            val state = item.data as? ProductDetailState2 ?: return@forEachIndexed
            state.dlvType = getSelectedButton
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Hides the delivery selector right away, since needUpdate is true, before showing the gift
     * buttons.
     */
    fun showPresentButtons() {
        if (viewModel?.getSelectedDeliveryEntity() != null) {
            updateDeliverySelectVisibility(isVisible = false, needUpdate = true)
        }
        binding.purchaseButtons.showPresentButton()
    }

    /**
     * Unlike showCartOrDirect, this leaves the delivery selector flag as it is.
     */
    fun showDirectPurchase() {
        val purchaseText = context.getString(R.string.pd_button_direct_purchase)
        binding.purchaseButtons.showStoreCartButtons(purchaseText)
    }

    /**
     * Same buttons as showDirectPurchase, but it first records the selector as visible when a
     * delivery entity is selected.
     */
    fun showCartOrDirect() {
        if (viewModel?.getSelectedDeliveryEntity() != null) {
            updateDeliverySelectVisibility(isVisible = true, needUpdate = false)
        }
        val purchaseText = context.getString(R.string.pd_button_direct_purchase)
        binding.purchaseButtons.showStoreCartButtons(purchaseText)
    }

    fun showOnlyPurchaseButton() {
        binding.purchaseButtons.showDirectPurchaseButton()
    }

    /**
     * Hides the delivery selector before showing the visit reservation button.
     */
    fun showFitButtons() {
        if (viewModel?.getSelectedDeliveryEntity() != null) {
            updateDeliverySelectVisibility(isVisible = false, needUpdate = true)
        }
        binding.purchaseButtons.showVisitReservationButton()
    }

    fun showCaseButton() {
        binding.purchaseButtons.showReservePurchaseButton()
    }

    /**
     * Writes the quantity and order amounts back onto the manager's total price state, then shows
     * order plus additional option price as the total. It then computes a per-row amount and
     * pushes it, with the visibility flag, into every CartItemState row.
     */
    fun updatePriceData(
        orderDcAplyTotAmt: Long?,
        adtnDcAplyTotAmt: Long?,
        qtyDcAplyTotAmt: Long?,
        additionalOptionPrice: Long?,
        visiblePrice: Boolean,
    ) {
        // startTime and extraInfo hold the values that applyTotalPrice prefers on its first
        // selected pass.
        viewModel?.getTotalPriceState()?.startTime = qtyDcAplyTotAmt
        viewModel?.getTotalPriceState()?.extraInfo = orderDcAplyTotAmt
        // e.g. order 30000 plus additional option 2000 shows as the formatted number for 32000.
        binding.totalPrice.text =
            SpanUtils.formatNumber(orderDcAplyTotAmt.unbox() + additionalOptionPrice.unbox())

        // Per-row amount: the extra discount total, minus the quantity discount when it is
        // positive, plus the additional option price. E.g. 10000 − 2000 + 500 = 8500; with
        // quantity 0 it is 10000 + 500 = 10500.
        var itemCardNo = adtnDcAplyTotAmt.unbox()
        itemCardNo = if (qtyDcAplyTotAmt.unbox() > 0) {
            itemCardNo - qtyDcAplyTotAmt.unbox()
        } else {
            itemCardNo
        }
        itemCardNo = itemCardNo + additionalOptionPrice.unbox()

        // Every CartItemState row gets the same amount and flag and is redrawn one by one.
        adapter.currentList.forEachIndexed { index, item ->
            val cartItem = item.data as? CartItemState ?: return@forEachIndexed
            cartItem.apply {
                cartNo = itemCardNo
                selectedYn = visiblePrice
            }
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Redraws buttons, the info text and onnuri rows, then moves accessibility focus to the
     * collapse button and announces it with the button format string.
     */
    fun refreshAll() {
        updateButtons()
        updateAdditionalProductInfo()
        refreshOnnuriInfo()
        binding.topInfo.btnToCollapsed.apply {
            performAccessibilityActionIfEnabled(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            val text = context.getString(R.string.tts_format_button, contentDescription)
            text?.let {
                announceIfAccessible(this, it)
            }
        }
    }

    /**
     * Feedback shared by every click handler that fails hasSelectedOptions.
     */
    fun showSelectAllOptionMessage() {
        context?.makeStyledToast(context.getString(R.string.msg_select_all_option))?.show()
    }

    /**
     * Goes through the shared adapter, so the manager and this view see the same current list.
     */
    fun submitItems(list: List<BaseItem>) = adapter.submitList(list)

    val recyclerViewList: List<BaseItem>
        get() = adapter.currentList

    /**
     * Starts true, which lets the alert observer show the selector until a show method hides it.
     */
    private var purchaseVisible: Boolean = true

    /**
     * Always stores the flag. Only with needUpdate does it apply visibility, which also requires a
     * selectable delivery, and refresh the selector when it is shown.
     */
    fun updateDeliverySelectVisibility(
        isVisible: Boolean,
        needUpdate: Boolean,
    ) {
        purchaseVisible = isVisible
        if (needUpdate) {
            binding.deliverySelect.visibility =
                if (purchaseVisible && (viewModel?.isDeliverySelectable() == true)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            if (isVisible) {
                binding.deliverySelect.refreshView()
            }
        }
    }

    /**
     * Redraws one position; no bounds check is done here.
     */
    fun refreshItemAt(position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * Compares each item's viewType with the given enum ordinal and redraws every match, so zero,
     * one or many rows may change.
     */
    fun refreshItemByOrdinal(viewHolderOrdinal: Int) {
        adapter.currentList.forEachIndexed { index, item ->
            if (item.viewType == viewHolderOrdinal) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Only works on view holders that are currently attached, because
     * findViewHolderForAdapterPosition returns null for positions off screen. Those rows are not
     * updated by this call.
     */
    fun setDeliveryInfo(deliveryType: Int) {
        adapter.currentList.forEachIndexed { index, item ->
            if (item.viewType == ViewHolderType.PD_PURCHASE_PRICE_VIEW_HOLDER.ordinal) {
                (adapter.recyclerView?.findViewHolderForAdapterPosition(index) as? PurchaseViewHolder)?.bindDeliveryLayout(
                    deliveryType
                )
            }
        }
    }

    /**
     * Read only by updateButtons when delivery is not selectable.
     */
    fun setIsShowAdditionalProductButton(isShowAdditionalProductButton: Boolean) {
        this.isShowAdditionalProductButton = isShowAdditionalProductButton
    }

    fun setOnClickBtnToConsult(onClickButton: () -> Unit) {
        onClickBtnToConsult = onClickButton
    }

    fun setOnClickBtnToRequestNotiForReStock(onClickButton: () -> Unit) {
        onClickBtnToRequestNotiForReStock = onClickButton
    }

    fun setOnClickCloseButton(onClickCloseButton: () -> Unit) {
        this.onClickCloseButton = onClickCloseButton
    }

    // 장바구니만 가능한 경우
    private fun setCartButtonView(fromRegularDelivery: Boolean) {
        // With the flag set, every ProductDetailState2 row drops its stkYn mark and is redrawn,
        // undoing setRegularDeliveryWithoutPromoTextButtonView.
        if (fromRegularDelivery) {
            adapter.currentList.forEachIndexed { index, item ->
                val state = item.data as? ProductDetailState2 ?: return@forEachIndexed
                state.stkYn = false
                regularDeliveryApplied = false
                adapter.notifyItemChanged(index)
            }
        }
        binding.purchaseButtons.showCartButton()
    }

    // 정기구독만 가능한 경우
    private fun setRegularDeliveryButtonView(price: Long?) {
        // Marks the rows first, then shows the regular delivery button with the same discount
        // total.
        setRegularDeliveryWithoutPromoTextButtonView(price)
        binding.purchaseButtons.showRegularDeliveryButton(price)
    }

    // 장바구니 > 정기구독인 경우 프로모션 텍스트 제외
    fun setRegularDeliveryWithoutPromoTextButtonView(price: Long?) {
        // Each ProductDetailState2 row has stkYn switched on once (redrawn only when it changes)
        // and gets the selected-button callback. It also gets an OptionGroup whose callback shows
        // the regular button again when the first price is a Long. The discount total is stored
        // last.
        adapter.currentList.forEachIndexed { index, item ->
            val state = item.data as? ProductDetailState2 ?: return@forEachIndexed
            state.apply {
                if (!stkYn) {
                    stkYn = true
                    regularDeliveryApplied = true
                    adapter.notifyItemChanged(index)
                }
                dlvType = this@PurchaseLayerView.getSelectedButton
                optionGroup = OptionGroup { prices ->
                    (prices.firstOrNull() as? Long)?.let(this@PurchaseLayerView::changeRegularDeliveryPrice)
                }
            }
        }
        this.fprdDvDcSum = price
    }

    /**
     * The pair holds the position first and the item second; the selection is posted like
     * postPosition, with the same catch for posting only.
     */
    fun postSelectOption(info: Pair<Int, BaseItem>) {
        runCatching {
            binding.bottomSheetRecycler.post {
                viewModel?.applyItemSelection(info.second, info.first)
            }
        }.onFailure(Log2.logger::logThrowable)
    }

    /**
     * Ignores null. Hidden-price visibility is refreshed first, because the card info check below
     * reads it. A selected state sends the order and quantity amounts to updatePriceData; an
     * unselected one sends the category amount and no quantity discount.
     */
    private fun applyTotalPrice(totalPriceData: ProductTrackState?) {
        if (totalPriceData == null) return
        updatePriceVisibility()

        var hasText = false
        val orderDcAplyTotAmt: Long?
        val qtyDcAplyTotAmt: Long?

        if (totalPriceData.selected) {
            // The first selected pass uses extraInfo if set, else categoryId, and startTime if
            // set, else endTime. Later passes always use categoryId and endTime.
            if (!totalPriceInitialized) {
                // 첫 초기화
                orderDcAplyTotAmt =
                    if (totalPriceData.extraInfo == null) totalPriceData.categoryId else totalPriceData.extraInfo
                qtyDcAplyTotAmt =
                    if (totalPriceData.startTime == null) totalPriceData.endTime.takeIf { it != null } else totalPriceData.startTime
                totalPriceInitialized = true
            } else {
                orderDcAplyTotAmt = totalPriceData.categoryId
                qtyDcAplyTotAmt = totalPriceData.endTime
            }

            updatePriceData(
                orderDcAplyTotAmt,
                totalPriceData.promoCode,
                qtyDcAplyTotAmt,
                totalPriceData.itemId,
                totalPriceData.enabled
            )
        } else {
            // 미선택
            updatePriceData(
                orderDcAplyTotAmt = totalPriceData.categoryId,
                adtnDcAplyTotAmt = totalPriceData.promoCode,
                qtyDcAplyTotAmt = null,
                additionalOptionPrice = totalPriceData.itemId,
                visiblePrice = totalPriceData.enabled
            )
        }

        // 상단 카드 정보 바인딩
        totalPriceData.label?.let {
            // Card info is shown only when a label exists and prices are not hidden; without a
            // label it is hidden below.
            hasText = true
            binding.cardInfo.text = it
            binding.cardInfo.visibility = if (binding.hiddenPriceView.isVisible) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        if (hasText.not()) binding.cardInfo.visibility = View.GONE
    }

    /**
     * Target of the OptionGroup callback; it only redraws the regular delivery button with the new
     * price.
     */
    private fun changeRegularDeliveryPrice(price: Long) {
        binding.purchaseButtons.showRegularDeliveryButton(price)
    }

    /**
     * True when every row whose data is PdOptionLayerOptionEntity with optionIndexType 5 has an
     * inner selected item. Other rows always pass, so an empty list, or a list with no such rows,
     * returns true.
     */
    fun hasSelectedOptions(): Boolean {
        return adapter.currentList.all { (it.data as? PdOptionLayerOptionEntity)?.optionListData?.optionIndexType != 5 || (it.data as? PdOptionLayerOptionEntity)?.optionListData?.innerSelectedOptionsItem != null }
    }

    /**
     * Returns the Int tag of the first selected selector item. It falls back to the argument when
     * nothing is selected or that tag is not an Int, e.g. no selection with argument 1 returns 1.
     */
    fun getSelectedDeliveryType(dlvType: Int): Int {
        binding.deliverySelect.selectorLayoutList.forEach {
            if (it.isSelected) {
                return (it.tag as? Int) ?: dlvType
            }
        }
        return dlvType
    }
}
