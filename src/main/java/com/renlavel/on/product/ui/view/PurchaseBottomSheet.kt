/*
 * Shows a product purchase layer as a Material bottom sheet: a list of option, delivery-select and
 * price items above a purchase button bar whose buttons depend on the product's sale state. The
 * host fills fields such as purchaseButtonType, selectedButton, masterIndexOfDeliverySelect, the
 * mall number and the height limits, and onViewCreated reads them. It attaches the adapter, picks
 * the button layout in initButtonCase, wires the clicks and clamps the height. Button clicks check
 * that required options are chosen, then ask ProductDetailViewModel for cart parameters. The
 * ProductCommonViewModel observers set up in initViewModelForPurchaseLayer report progress, cart
 * success and errors back to the host. The height read on dismiss is kept and reused as the peek
 * height the next time the dialog is shown.
 */
package com.renlavel.on.product.ui.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.on.R
import com.renlavel.on.databinding.ViewPurchaseLayerBinding
import com.renlavel.on.ext.createGravityToast
import com.renlavel.on.ext.observe
import app.injection.ViewHolderFactory
import app.product.CartEntryPoint as CartType
import app.product.ProgressEvent as ProgressOperator
import com.renlavel.on.product.entity.PdDeliverySelectEntity
import com.renlavel.on.product.entity.PdPurchasePriceEntity
import app.product.purchase.PurchaseButtonResolver.ButtonType as PurchaseButtonOperator
import product.ui.SelectedPurchaseButton as SelectedPurchaseButtonType
import com.renlavel.on.product.recyclerview.viewholder.PdDeliverySelectView
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.product.viewmodel.ProductCommonViewModel
import com.renlavel.on.product.viewmodel.ProductDetailViewModel
import com.renlavel.on.ui.extension.setHeight
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.BaseItemDecoration
import com.renlavel.on.ui.recyclerview.MasterAdapter
import com.renlavel.on.ui.recyclerview.MasterItem
import com.renlavel.on.ui.recyclerview.ViewTypes
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseBottomSheet : BottomSheetDialogFragment() {
    companion object {
        const val CHECK_ADDITIONAL_PRODUCT_ADD = 1
        const val CHECK_ADDITIONAL_PRODUCT_REMOVE = 2
    }
    /**
     * Host-supplied close action; close() returns whatever it returns, and until
     * setOnClickCloseButton is called it does nothing and returns false.
     */
    private var onClickCloseButton: (() -> Boolean) = { false }
    private var onClickBtnToRequestNotiForReStock: (() -> Unit) = {}
    private var onClickBtnToConsult: (() -> Unit) = {}

    /**
     * Price passed to the regular-delivery button; it is stored here so initButtonCase can use it
     * again when the layout is rebuilt.
     */
    var fprdDvDcAmt: Int? = null
    /**
     * Which button of a two-button pair the user chose; initButtonCase reads it for the composite
     * SHOW_..._N_... cases, and null falls through to the default branch of each.
     */
    var selectedButton: SelectedPurchaseButtonType? = null

    fun setOnClickCloseButton(onClickCloseButton1: () -> Boolean) {
        this.onClickCloseButton = onClickCloseButton1
    }

    fun setOnClickBtnToRequestNotiForReStock(onClickButton: (() -> Unit)) {
        this.onClickBtnToRequestNotiForReStock = onClickButton
    }

    fun setOnClickBtnToConsult(onClickButton: (() -> Unit)) {
        this.onClickBtnToConsult = onClickButton
    }

    /**
     * Must be called before onViewCreated to take effect, because initProductLayer reads mMallNo
     * only once, at view creation.
     */
    fun setMallNo(mallNo: String) {
        this.mMallNo = mallNo
    }

    private fun initProductLayer() {
        mBinding?.btnToCollapsed?.setOnClickListener {
            onClickCloseButton()
        }
        // With no mall number set, "1" is passed.
        mBinding?.purchaseButtonInPurchaseLayer?.initPurchaseButtonView(mMallNo ?: "1")
    }

    private fun initBottomView() {
        mBinding?.recyclerViewInBottomSheet?.setHasFixedSize(false)
        mBinding?.recyclerViewInBottomSheet?.addItemDecoration(BaseItemDecoration())
    }

    /**
     * Dispatchers.Main queues the block on the main thread instead of running it inline, so the
     * adapter is attached on a later turn of the message loop, after onViewCreated has returned.
     */
    private fun initData() = CoroutineScope(Dispatchers.Main).launch {
        mBinding?.recyclerViewInBottomSheet?.adapter = baseAdapter
    }

    /**
     * 구매레이어 닫기
     */
    fun close() = onClickCloseButton()

    /**
     * Null before onCreateView and again after dismiss; every view access goes through ?. so calls
     * made outside that window silently do nothing to the view.
     */
    var mBinding: ViewPurchaseLayerBinding? = null
    /**
     * Tri-state flag pushed into each delivery-select entity by setData; null there is treated as
     * true.
     */
    var mUpdateDeliverySelect: Boolean? = null
    /**
     * Regular-delivery state pushed into each price entity by setData, so it survives the data set
     * being replaced.
     */
    var mIsRegularDelivery = false
    var mMallNo: String? = null

    // adapter
    val baseAdapter = MasterAdapter(ViewHolderFactory())
    val TAG: String = PurchaseBottomSheet::class.java.simpleName

    /**
     * Height the whole layer is clamped to once the list grows past purchaseViewMaxHeightItemCount
     * items.
     */
    var purchaseViewMaxHeight = 0
    /**
     * Adapter item count at which the layer switches to purchaseViewMaxHeight; 0 means not yet
     * computed, and the checks that use it are skipped.
     */
    var purchaseViewMaxHeightItemCount = 0
    /**
     * Root height saved on dismiss; -1 means none saved, so the first show derives the peek height
     * from the sheet itself.
     */
    var purchaseViewLastHeight = -1
    /**
     * Height of one list row, recorded on the first call to calculatePurchaseViewMaxHeight; -1
     * marks it as not yet recorded, and later calls are ignored once it is set.
     */
    var purchaseRecyclerViewHolderHeight = -1
    /**
     * Assigned only when the dialog is shown, so the peek-height write in initPurchaseLayerHeight
     * does nothing if it runs first.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Index into the data set's master items where the delivery-select item is expected; present
     * and fitting layouts touch only that item.
     */
    var masterIndexOfDeliverySelect: Int? = null
    var purchaseButtonType: PurchaseButtonOperator? = null
    var productDetailViewModel: ProductDetailViewModel? = null
    /**
     * Height the list itself is clamped to, paired with purchaseViewMaxHeight for the root.
     */
    var purchaseRecyclerViewHeight = 0
    var fromRegularDelivery = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 데이터 바인딩은 mBinding 변수로 접근이 가능
        mBinding = ViewPurchaseLayerBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomView()
        initData()
        initProductLayer()
        initButtonCase()
        initButtonClickListener()
        initPurchaseLayerHeight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.purchaseBottomSheetTheme)
    }

    /**
     * The listener runs each time the dialog is shown, so the peek height is recomputed on every
     * show from the current fields.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 다이얼로그가 보일 때 구매 레이어의 peek 높이를 설정한다.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface1 ->
            val dialogInterface = dialogInterface1 as BottomSheetDialog
            val bottomFrameLayout = dialogInterface.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // design_bottom_sheet is the Material container that hosts this fragment's view; the
            // non-null assertion assumes the dialog is a BottomSheetDialog with that container.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomFrameLayout!!)
            // First show: the peek height is the larger of the sheet's top offset and its measured
            // height, e.g. top 400 and height 900 gives 900.
            if(purchaseViewLastHeight < 0) {
                val calculatedHeight = bottomFrameLayout.top
                val measuredHeight = bottomFrameLayout.height
                bottomSheetBehavior?.peekHeight = if (calculatedHeight > measuredHeight) calculatedHeight else measuredHeight
            } else {
                // Later shows: if the list has reached the item threshold, peek at the maximum
                // height; otherwise peek at the height saved on dismiss, e.g. threshold 8 with 6
                // items gives the saved height.
                if(purchaseViewMaxHeightItemCount > 0 && baseAdapter.itemCount >= purchaseViewMaxHeightItemCount) {
                    bottomSheetBehavior?.peekHeight = purchaseViewMaxHeight
                } else {
                    bottomSheetBehavior?.peekHeight = purchaseViewLastHeight
                }

            }
        }

        return dialog
    }

    /**
     * The order matters: height is read while mBinding still exists, since after mBinding is
     * cleared height would return -1.
     */
    override fun dismiss() {
        super.dismiss()
        purchaseViewLastHeight = height
        mBinding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replaces the adapter data and copies the current flags into it; only the first base item of
     * each master item is examined.
     */
    fun setData(data: LotteOnDataSet) {
        baseAdapter.dataSet = data
        baseAdapter.dataSet.getMasterItems().forEach { masterItem: MasterItem ->
            if(masterItem.baseItems.getOrNull(0)?.data is PdDeliverySelectEntity) {
                (masterItem.baseItems.getOrNull(0)?.data as PdDeliverySelectEntity).setUpdateDeliverySelect(mUpdateDeliverySelect ?: true)
            } else if(masterItem.baseItems.getOrNull(0)?.data is PdPurchasePriceEntity) {
                (masterItem.baseItems.getOrNull(0)?.data as PdPurchasePriceEntity).setRegularDelivery(mIsRegularDelivery)
            }
        }
        // Whole-list refresh, since any item may have had its flags rewritten.
        baseAdapter.notifyDataSetChanged()
    }

    fun setPurchaseButtonView() {
        mBinding?.purchaseButtonInPurchaseLayer?.initNormalPurchaseBtnsLayout("바로 구매하기")
    }

    /**
     * Turns on delivery selection for every delivery-select item and remembers that, so a later
     * setData keeps it on.
     */
    fun setPurchaseButtonViewInPresentCase() {
        baseAdapter.dataSet.getMasterItems().forEach { masterItem: MasterItem ->
            if(masterItem.baseItems.getOrNull(0)?.data is PdDeliverySelectEntity) {
                (masterItem.baseItems.getOrNull(0)?.data as PdDeliverySelectEntity).setUpdateDeliverySelect(true)
                mUpdateDeliverySelect = true
            }
        }
        mBinding?.purchaseButtonInPurchaseLayer?.initNormalPurchaseBtnsLayout("바로 구매하기")
    }

    fun setPurchaseOnlyButtonViewCase() {
        mBinding?.purchaseButtonInPurchaseLayer?.initOnlyPurchaseBtn()
    }

    /**
     * Same delivery-select handling as setPurchaseButtonViewInPresentCase, but with only the cart
     * button shown.
     */
    fun setOnlyCartButtonViewInPresentCase() {
        baseAdapter.dataSet.getMasterItems().forEach { masterItem: MasterItem ->
            if(masterItem.baseItems.getOrNull(0)?.data is PdDeliverySelectEntity) {
                (masterItem.baseItems.getOrNull(0)?.data as PdDeliverySelectEntity).setUpdateDeliverySelect(true)
                mUpdateDeliverySelect = true
            }
        }
        mBinding?.purchaseButtonInPurchaseLayer?.initOnlyCartBtn()
    }

    /**
     * With true, every price item still marked regular delivery is switched back to normal
     * delivery before the cart-only layout is applied; with false the data is left unchanged.
     */
    fun setCartButtonView(fromRegularDelivery: Boolean) {
        if(fromRegularDelivery) {
            baseAdapter.dataSet.getMasterItems().forEach { masterItem: MasterItem ->
                if(masterItem.baseItems.getOrNull(0)?.data is PdPurchasePriceEntity) {
                    if((masterItem.baseItems.getOrNull(0)?.data as PdPurchasePriceEntity).isRegularDelivery) {
                        (masterItem.baseItems.getOrNull(0)?.data as PdPurchasePriceEntity).setRegularDelivery(false)
                        mIsRegularDelivery = false
                        // Runs once per price item that was switched, so the list can be refreshed
                        // more than once.
                        baseAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        mBinding?.purchaseButtonInPurchaseLayer?.initOnlyCartBtn()
    }

    /**
     * Turns off delivery selection only at the given index, and only when that item is a
     * delivery-select entity; a null or out-of-range index skips this step but the present button
     * is still shown.
     */
    private fun setPresentButtonView(masterIndexOfDeliverySelect: Int?) {
        masterIndexOfDeliverySelect?.let {
            if (baseAdapter.dataSet.getMasterItems().getOrNull(it)?.baseItems?.getOrNull(0)?.data is PdDeliverySelectEntity) {
                (baseAdapter.dataSet.getMasterItems().getOrNull(it)?.baseItems?.getOrNull(0)?.data as PdDeliverySelectEntity).setUpdateDeliverySelect(false)
                mUpdateDeliverySelect = false
                baseAdapter.notifyDataSetChanged()
            }
        }
        mBinding?.purchaseButtonInPurchaseLayer?.initOnlyPresentBtn()
    }

    /**
     * Same index-based delivery-select handling as setPresentButtonView, followed by the
     * fitting-reservation layout.
     */
    fun setReservationFitButtonView(masterIndexOfDeliverySelect: Int?) {
        masterIndexOfDeliverySelect?.let {
            if (baseAdapter.dataSet.getMasterItems().getOrNull(it)?.baseItems?.getOrNull(0)?.data is PdDeliverySelectEntity) {
                (baseAdapter.dataSet.getMasterItems().getOrNull(it)?.baseItems?.getOrNull(0)?.data as PdDeliverySelectEntity).setUpdateDeliverySelect(false)
                mUpdateDeliverySelect = false
                baseAdapter.notifyDataSetChanged()
            }
        }
        mBinding?.purchaseButtonInPurchaseLayer?.initOnlyReservationFitBtn()
    }

    fun setRegularDeliveryButtonView(price: Int?) {
        mBinding?.purchaseButtonInPurchaseLayer?.initOnlyRegularDeliveryBtn(price)
    }

    /**
     * Marks every price item as regular delivery and stores the price and choice; it does not
     * change the button bar, so callers apply the button layout themselves.
     */
    fun setRegularDeliveryWithoutPromoTextButtonView(price: Int?, selectedButton: SelectedPurchaseButtonType? = null) {
        baseAdapter.dataSet.getMasterItems().forEach { masterItem: MasterItem ->
            if(masterItem.baseItems.getOrNull(0)?.data is PdPurchasePriceEntity) {
                if(!(masterItem.baseItems.getOrNull(0)?.data as PdPurchasePriceEntity).isRegularDelivery) {
                    (masterItem.baseItems.getOrNull(0)?.data as PdPurchasePriceEntity).setRegularDelivery(true)
                    mIsRegularDelivery = true
                    baseAdapter.notifyDataSetChanged()
                }
            }
        }
        this.fprdDvDcAmt = price
        // Omitting the second argument overwrites selectedButton with null.
        this.selectedButton = selectedButton
    }

    private fun setReservationPurchaseButtonView() {
        mBinding?.purchaseButtonInPurchaseLayer?.initOnlyReservationPurchaseBtn()
    }

    fun addOptionData(data: LotteOnDataSet) {
        // Hands the extra set to the adapter with position argument 1, then refreshes the whole
        // list.
        baseAdapter.addDataSet(1, data)
        baseAdapter.notifyDataSetChanged()
    }

    /**
     * False both when the adapter has no items list and when it is empty.
     */
    fun isDataInitialized(): Boolean = baseAdapter.items?.let {
        it.size > 0
    } ?: false

    /**
     * Does nothing unless the parent is both a LifecycleOwner and an Observer, so every
     * subscription below is tied to the parent's lifecycle.
     */
    fun initViewModelForPurchaseLayer(parentOfPurchaseLayer: ParentOfPurchaseLayer,
              productCommonViewModel: ProductCommonViewModel) {
        (parentOfPurchaseLayer as? LifecycleOwner)?.let { owner ->
            (parentOfPurchaseLayer as? Observer<Any>)?.let { observer ->
                productCommonViewModel.getPurchaseViewBaseAdapter = baseAdapter
                productCommonViewModel.dataChangedLiveData.observe(owner, observer)

                // Purchase Operator
                productCommonViewModel.progressParamLiveData.observe(owner) { operator ->
                    operator?.let {
                        when (it) {
                            ProgressOperator.START_PROGRESS -> {
                                parentOfPurchaseLayer.startLoadingProgress()
                            }
                            ProgressOperator.STOP_PROGRESS -> {
                                parentOfPurchaseLayer.stopLoadingProgress()
                            }
                            // Every cart-success variant gets the same handling: close the layer,
                            // stop the spinner, toast the view-model message for that variant,
                            // then refresh the cart count and send the add-to-cart analytics
                            // event.
                            ProgressOperator.STOP_PROGRESS_WITH_CART_SUCCESS,
                            ProgressOperator.STOP_PROGRESS_WITH_CART_DUPLICATE_SUCCESS,
                            ProgressOperator.STOP_PROGRESS_WITH_HOLIDAY_CART_SUCCESS,
                            ProgressOperator.STOP_PROGRESS_WITH_HOLIDAY_DUPLICATE_CART_SUCCESS,
                            ProgressOperator.STOP_PROGRESS_WITH_SPRINT_CART_SUCCESS,
                            ProgressOperator.STOP_PROGRESS_WITH_SPRINT_DUPLICATE_CART_SUCCESS -> {
                                // Closing first means the toast is shown over the product screen,
                                // not over the sheet.
                                this.close()
                                parentOfPurchaseLayer.stopLoadingProgress()
                                // context is null once the fragment is detached, in which case the
                                // toast is skipped but the cart count and event still go out.
                                context?.let {
                                    createGravityToast(
                                        it,
                                        productCommonViewModel.getCartSuccessMsg(operator)
                                    ).show()
                                }
                                parentOfPurchaseLayer.requestCartCount()
                                parentOfPurchaseLayer.firebaseSendAddToCartEvent()
                            }
                            else -> {}
                        }
                    }
                }

                // Purchase Fail
                productCommonViewModel.errorMessageParamLiveData.observe(owner) {
                    // Error messages from a failed purchase are shown as toasts, and only while
                    // the fragment has a context.
                    context?.let { c ->
                        createGravityToast(c, it).show()
                    }
                }

                // The toast parameter is resolved to text with the current context and cast to
                // String before display.
                observe(productCommonViewModel.toastParam, owner) {
                    context?.let { c ->
                        createGravityToast(c, it.toText(c) as String).show()
                    }
                }
            }
        }
    }

    /**
     * Maps purchaseButtonType to one button layout; with no type set it falls back to the general
     * cart-and-purchase layout. It needs mBinding, and the variants that edit item data also need
     * the adapter's data set.
     */
    fun initButtonCase() {
        this.purchaseButtonType?.let {
            when (it) {
                // Dimmed, non-clickable states pass the label text straight to initDimBtn.
                PurchaseButtonOperator.SHOW_ONLY_REQUEST_RESTOCK_NOTI_DISABLE_BUTTON -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initDimBtn("재입고 알림 신청하기")
                }
                PurchaseButtonOperator.SHOW_ONLY_FIT_DP_MESSAGE -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initDimBtn(getString(R.string.pd_button_only_display))
                }
                PurchaseButtonOperator.SHOW_ONLY_FIT_DP_FTTG_BUTTON -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initOnlyReservationFitBtn()
                }
                PurchaseButtonOperator.SHOW_ONLY_END_SALE_MESSAGE -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initDimBtn(getString(R.string.pd_button_end_sale))
                }
                PurchaseButtonOperator.SHOW_ONLY_SOLD_OUT_MESSAGE -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initDimBtn(getString(R.string.pd_button_sold_out))
                }
                PurchaseButtonOperator.SHOW_ONLY_REQUEST_RESTOCK_NOTI_BUTTON -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initOnlyRequestNotiForReStockBtn()
                }
                PurchaseButtonOperator.SHOW_ONLY_BEFORE_SALE_MESSAGE -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initDimBtn(getString(R.string.pd_button_before_sale))
                }
                PurchaseButtonOperator.SHOW_ONLY_BEFORE_OPEN -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initDimBtn(getString(R.string.pd_button_before_open))
                }
                PurchaseButtonOperator.SHOW_ONLY_FUNDING_END -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initDimBtn(getString(R.string.pd_button_funding_end))
                }
                PurchaseButtonOperator.SHOW_ONLY_NOT_POSSIBLE_NOW_MESSAGE -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initDimBtn(getString(R.string.pd_button_not_possible_now))
                }
                PurchaseButtonOperator.SHOW_ONLY_NOT_POSSIBLE_SPIC_MESSAGE -> {
                    // Same message state, but the label depends on the type's trGrpCd: "LH" shows
                    // the not-possible-now text, any other value the quick-delivery text.
                    if (this.purchaseButtonType?.trGrpCd == "LH") {
                        mBinding?.purchaseButtonInPurchaseLayer?.initDimBtn(getString(R.string.pd_button_not_possible_now))
                    } else {
                        mBinding?.purchaseButtonInPurchaseLayer?.initDimBtn(getString(R.string.pd_button_not_possible_quick))
                    }
                }
                PurchaseButtonOperator.SHOW_ONLY_ORDER_BUTTON -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initOnlyRequestOrderBtn()
                }

                PurchaseButtonOperator.SHOW_ONLY_PURCHASE_BUTTON -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initOnlyPurchaseBtn()
                }

                PurchaseButtonOperator.SHOW_ONLY_CONSULT_BUTTON -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initOnlyConsultBtn()
                }

                PurchaseButtonOperator.SHOW_RESERVE_PURCHASE_BUTTON -> {
                    mBinding?.purchaseButtonInPurchaseLayer?.initReservePurchaseBtns()
                }

                PurchaseButtonOperator.SHOW_ONLY_RESERVE_PURCHASE_BUTTON -> {
                    setReservationPurchaseButtonView()
                }
                PurchaseButtonOperator.SHOW_ONLY_CART_BUTTON -> {
                    setCartButtonView(false)
                }
                PurchaseButtonOperator.SHOW_CART_N_PURCHASE_BUTTON -> {
                    setPurchaseButtonView()
                }
                PurchaseButtonOperator.SHOW_PURCHASE_CASE_BUTTON -> {
                    setPurchaseButtonViewInPresentCase()
                }
                PurchaseButtonOperator.SHOW_CART_CASE_BUTTON -> {
                    setOnlyCartButtonViewInPresentCase()
                }
                PurchaseButtonOperator.SHOW_PRESENT_BUTTON -> {
                    setPresentButtonView(masterIndexOfDeliverySelect)
                }
                PurchaseButtonOperator.SHOW_FIT_CASE_BUTTON -> {
                    setReservationFitButtonView(masterIndexOfDeliverySelect)
                }
                PurchaseButtonOperator.SHOW_GENERAL_PURCHASE_BUTTON -> {
                    setPurchaseButtonView()
                }
                // Composite case: the user's earlier choice picks fitting reservation or present,
                // and with no choice it shows purchase with delivery selection turned on.
                PurchaseButtonOperator.SHOW_FIT_SL_FTTG_N_PRESENT_BUTTON -> {
                    when(selectedButton) {
                        SelectedPurchaseButtonType.FIT_RESERVATION -> {
                            setReservationFitButtonView(masterIndexOfDeliverySelect)
                        }
                        SelectedPurchaseButtonType.PRESENT -> {
                            setPresentButtonView(masterIndexOfDeliverySelect)
                        }
                        else -> {
                            setPurchaseButtonViewInPresentCase()
                        }
                    }
                }
                PurchaseButtonOperator.SHOW_FIT_SL_FTTG_BUTTON -> {
                    if(selectedButton == SelectedPurchaseButtonType.FIT_RESERVATION) {
                        setReservationFitButtonView(masterIndexOfDeliverySelect)
                    } else {
                        mBinding?.purchaseButtonInPurchaseLayer?.initReserveFitDefaultBtn()
                    }
                }
                PurchaseButtonOperator.SHOW_ONLY_REGULAR_BUTTON -> {
                    setRegularDeliveryButtonView(fprdDvDcAmt)
                }

                // With regular delivery chosen, the price items are flipped to regular delivery
                // before the regular button is drawn; any other choice reverts them and shows only
                // the cart button.
                PurchaseButtonOperator.SHOW_REGULAR_DELIVERY_N_CART_BUTTON -> {
                    if(selectedButton == SelectedPurchaseButtonType.REGULAR_DELIVERY) {
                        setRegularDeliveryWithoutPromoTextButtonView(fprdDvDcAmt, SelectedPurchaseButtonType.REGULAR_DELIVERY)
                        mBinding?.purchaseButtonInPurchaseLayer?.initOnlyRegularDeliveryBtn(fprdDvDcAmt)
                    } else {
                        setCartButtonView(true)
                    }
                }

                // Unlike the cart pair above, this pair does not touch the price items'
                // regular-delivery flag.
                PurchaseButtonOperator.SHOW_REGULAR_DELIVERY_N_PURCHASE_BUTTON -> {
                    if(selectedButton == SelectedPurchaseButtonType.REGULAR_DELIVERY) {
                        setRegularDeliveryButtonView(fprdDvDcAmt)
                    } else {
                        setPurchaseButtonView()
                    }
                }

                PurchaseButtonOperator.SHOW_PRESENT_N_CART_BUTTON -> {
                    if(selectedButton == SelectedPurchaseButtonType.PRESENT) {
                        setPresentButtonView(masterIndexOfDeliverySelect)
                    } else {
                        setOnlyCartButtonViewInPresentCase()
                    }
                }
                PurchaseButtonOperator.SHOW_PRESENT_N_PURCHASE_BUTTON -> {
                    if(selectedButton == SelectedPurchaseButtonType.PRESENT) {
                        setPresentButtonView(masterIndexOfDeliverySelect)
                    } else {
                        setPurchaseButtonView()
                    }
                }
                else -> {
                    setPurchaseButtonView()
                }
            }
        } ?: run {
            setPurchaseButtonView()
        }
    }

    /**
     * Every action first requires all required options to be chosen and otherwise shows the
     * select-all-options toast; most then record a delivery type and request cart parameters, with
     * cart or purchase as the entry point.
     */
    private fun initButtonClickListener() {
        mBinding?.purchaseButtonInPurchaseLayer?.apply {
            setOnClickBtnToCart {
                if (checkAllOptionSelected()) {
                    // The number passed to checkDeliveryType is only the fallback used when no
                    // delivery selector is selected on screen; cart and purchase use 0, present
                    // uses 3 and regular delivery uses 1.
                    productDetailViewModel?.setDeliveryTypeToPurchase(checkDeliveryType(0))
                    productDetailViewModel?.getCartParams(CartType.PRODUCT_DETAIL_CART)
                } else {
                    showMsgSelectAllOption()
                }
            }
            setOnClickBtnToPurchase {
                if (checkAllOptionSelected()) {
                    productDetailViewModel?.setDeliveryTypeToPurchase(checkDeliveryType(0))
                    productDetailViewModel?.getCartParams(CartType.PRODUCT_DETAIL_PURCHASE)
                } else {
                    showMsgSelectAllOption()
                }
            }
            setOnClickBtnToPresent {
                if (checkAllOptionSelected()) {
                    productDetailViewModel?.setDeliveryTypeToPurchase(checkDeliveryType(3))
                    productDetailViewModel?.getCartParams(CartType.PRODUCT_DETAIL_PURCHASE)
                } else {
                    showMsgSelectAllOption()
                }
            }
            setOnClickBtnToReserveFit {
                if (checkAllOptionSelected()) {
                    // A delivery-group code of "RSV_DV" blocks fitting reservation and shows a
                    // short toast instead of opening the popup.
                    if (productDetailViewModel?.deliveryInfoData?.dvRgsprGrpCd == "RSV_DV") {
                        Toast.makeText(this@PurchaseBottomSheet.context, getString(R.string.pd_purchase_fitting_impossible_message), Toast.LENGTH_SHORT).show()
                    } else {
                        productDetailViewModel?.requestFittingReservePopup()
                    }
                } else {
                    showMsgSelectAllOption()
                }
            }
            setOnClickBtnToRegularDelivery {
                if (checkAllOptionSelected()) {
                    productDetailViewModel?.setDeliveryTypeToPurchase(checkDeliveryType(1))
                    // Regular delivery goes through the cart entry point, not the purchase one.
                    productDetailViewModel?.getCartParams(CartType.PRODUCT_DETAIL_CART)
                }
                else {
                    showMsgSelectAllOption()
                }
            }
            setOnClickBtnToReservePurchase {
                if (checkAllOptionSelected()) {
                    // Reserve purchase requests parameters without setting a delivery type first,
                    // so whatever type the view model already holds is used.
                    productDetailViewModel?.getCartParams(CartType.PRODUCT_DETAIL_PURCHASE)
                } else {
                    showMsgSelectAllOption()
                }
            }
            setOnClickBtnToOnlyPurchase {
                if (checkAllOptionSelected()) {
                    productDetailViewModel?.setDeliveryTypeToPurchase(checkDeliveryType(0))
                    productDetailViewModel?.getCartParams(CartType.PRODUCT_DETAIL_PURCHASE)
                } else {
                    showMsgSelectAllOption()
                }
            }
            setOnClickBtnToRequestOrder {
                if (checkAllOptionSelected()) {
                    productDetailViewModel?.setDeliveryTypeToPurchase(checkDeliveryType(0))
                    productDetailViewModel?.getCartParams(CartType.PRODUCT_DETAIL_PURCHASE)
                } else {
                    showMsgSelectAllOption()
                }
            }
            setOnClickBtnToConsult {
                if (checkAllOptionSelected()) {
                    // Consult and restock notification are handed to the host callbacks instead of
                    // the view model.
                    this@PurchaseBottomSheet.onClickBtnToConsult()
                } else {
                    showMsgSelectAllOption()
                }
            }
            setOnClickBtnToRequestNotiForReStock {
                if (checkAllOptionSelected()) {
                    this@PurchaseBottomSheet.onClickBtnToRequestNotiForReStock()
                } else {
                    showMsgSelectAllOption()
                }
            }
        }
    }

    /**
     * The posted block runs after layout, when the list's real height is known; if it has reached
     * the limit, the list, the root and the peek height are all clamped. The direct check below
     * applies the clamp at once when the item threshold is already met.
     */
    private fun initPurchaseLayerHeight() {
        mBinding?.recyclerViewInBottomSheet?.post {
            // Reads 0 if the binding was cleared before the post ran, which never passes the check
            // unless the limit itself is 0 or less.
            val recyclerViewInBottomSheetHeight = mBinding?.recyclerViewInBottomSheet?.height ?: 0
            if (recyclerViewInBottomSheetHeight >= purchaseRecyclerViewHeight) {
                mBinding?.recyclerViewInBottomSheet?.setHeight(purchaseRecyclerViewHeight)
                setHeight(purchaseViewMaxHeight)
                // 다이얼로그 메인 높이
                bottomSheetBehavior?.peekHeight = purchaseViewMaxHeight
            }
        }

        if(purchaseViewMaxHeightItemCount > 0 && baseAdapter.itemCount >= purchaseViewMaxHeightItemCount) {
            mBinding?.recyclerViewInBottomSheet?.setHeight(purchaseRecyclerViewHeight)
            setHeight(purchaseViewMaxHeight)
        }
    }

    /**
     * Runs only once, on the first row height it receives. It finds the smallest i from 1 to 10
     * for which the current root height plus i rows exceeds purchaseViewMaxHeight, and adds i to
     * the current item count. Example: height 600, row 100, max 900, 4 items: i = 4 gives 1000 >
     * 900, so the threshold is 8.
     */
    fun calculatePurchaseViewMaxHeight(viewHolderHeight: Int) {
        if(this.purchaseRecyclerViewHolderHeight == -1) {
            this.purchaseRecyclerViewHolderHeight = viewHolderHeight
            for (i in 1..10) {
                if((height + (viewHolderHeight * i)) > purchaseViewMaxHeight) {
                    // If no i up to 10 passes, the threshold stays at its old value, but the row
                    // height is still recorded, so later calls do nothing.
                    purchaseViewMaxHeightItemCount = i + baseAdapter.itemCount
                    return
                }
            }
        }
    }

    /**
     * Returns false at the first master item whose first base item is OptionListData with
     * optionIndexType 5 and no inner selection; an empty data set passes.
     */
    private fun checkAllOptionSelected(): Boolean {
        baseAdapter.dataSet.getMasterItems().forEach { masterItem: MasterItem ->
            val baseItemsIndex = 0
            val optionListData = masterItem.baseItems.getOrNull(baseItemsIndex)?.data as? OptionListData
            optionListData?.let { optionData: OptionListData ->
                if (optionData.optionIndexType == 5 && optionData.innerSelectedItem == null)
                    return false
            }
        }

        return true
    }

    /**
     * Returns the Int tag of the first selected selector in a delivery-select row, or dlvType when
     * none is found. Only rows whose view holder is currently bound in the RecyclerView can be
     * found, and a selected selector whose tag is not an Int also yields dlvType.
     */
    private fun checkDeliveryType(dlvType: Int): Int {
        baseAdapter.items?.forEachIndexed { i: Int, baseItem: BaseItem ->
            if (baseItem.viewType == ViewTypes.Type.PD_DELIVERY_SELECT.ordinal) {
                (baseAdapter.recyclerView?.findViewHolderForAdapterPosition(i) as? PdDeliverySelectView)?.let { pd ->
                    pd.getSelectorLayoutList().forEach {
                        if (it.isSelected)
                            return it.tag as? Int ?: dlvType
                    }
                }
            }
        }

        return dlvType
    }

    private fun showMsgSelectAllOption() {
        context?.run {
            createGravityToast(this, getString(R.string.msg_select_all_option)).show()
        }
    }

    /**
     * Root view height in pixels, or -1 when there is no binding; calculatePurchaseViewMaxHeight
     * and dismiss both read it.
     */
    val height: Int
        get() = mBinding?.root?.height ?: -1

    /**
     * Sets the root view's height; with no binding the call has no effect.
     */
    fun setHeight(height: Int) {
        mBinding?.root?.setHeight(height)
    }
}
