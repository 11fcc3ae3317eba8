/*
 * Shows one recommendation module's products as a popup list and handles quick add-to-cart actions
 * from its rows. onCreate reads the launch arguments. The base-class hooks then create the list
 * view model, observed by the fragment itself, and request data for moduleID, mallNum, brdNo and
 * scatNo. onChanged hands the result to createModuleData, which appends rows to allViewDataSet,
 * the data set that initRecyclerView binds to allViewAdapter. Cart events from RxBus are
 * subscribed in onResume and dropped in onStop, and they go through quickCartViewModel, whose
 * observers refresh rows, show toasts, navigate and send analytics. Errors or empty data show a
 * retry toast and run the closeAction the host supplied.
 */
package com.renlavel.on.main.allviewpopup

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.CartHelper
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.eventBus.RxBus
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.eventBus.RxEvent
import com.renlavel.on.ext.createGravityToast
import com.renlavel.on.ext.observe
import app.injection.ViewModelFactory
import app.di2.AppLaunchState as MainProperty
import app.di2.LoginManager as UserSession
import com.renlavel.on.main.fragment.RecyclerViewBaseFragment
import com.renlavel.on.main.util.setIfQuickCartData
import app.main.viewmodel.ScrollDirection
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.data.PopupOperator
import com.renlavel.on.product.data.ProgressOperator
import com.renlavel.on.product.data.TabProgressOperator
import com.renlavel.on.product.ui.view.ParentOfPurchaseLayer
import quickcart.QuickCartViewModel
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.converter.entity.BuyOftenData
import com.renlavel.on.retrofit.converter.entity.RecoSubTabListInterface
import com.renlavel.on.retrofit.model.ModuleDataModel
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.PdListEntity
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.RecoRecommendProduct
import com.renlavel.on.ui.recyclerview.BaseAdapter
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.viewholder.SeeMoreEntity
import com.renlavel.on.ui.recyclerview.viewholder.SubTabItemInterface
import com.renlavel.on.webview.WebConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ProductAllViewPopupFragment : RecyclerViewBaseFragment(), Observer<Response<out Any>>,ParentOfPurchaseLayer {

    companion object {

        /**
         * Argument keys that newInstance writes and onCreate reads back; the two sides must stay
         * in step.
         */
        const val KEY_MODULE_ID = "KEY_MODULE_ID"
        const val KEY_IS_CART = "KEY_IS_CART"
        const val KEY_BRAND_NO = "KEY_BRAND_NO"
        const val KEY_SUB_TAB_INDEX = "KEY_SUB_TAB_INDEX"
        const val KEY_SCAT_NO = "KEY_SCAT_NO"
        const val KEY_MALL_NO = "KEY_MALL_NO"
        const val KEY_MORE_LINK_URL = "KEY_MORE_LINK_URL"

        /**
         * Null strings are stored as null and replaced in onCreate: moduleID becomes "", the cart
         * flag "N", brdNo and scatNo "", and the mall number the current mall type's number.
         */
        fun newInstance(
            moduleID: String?,
            cartBtnEpsrYn: String?,
            brdNo: String?,
            subTabIndex: Int = 0,
            scatNo: String?,
            targetMallNo: String?,
            moreLinkUrl: String?
        ): ProductAllViewPopupFragment {
            return ProductAllViewPopupFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_MODULE_ID, moduleID)
                    putString(KEY_IS_CART, cartBtnEpsrYn)
                    putString(KEY_BRAND_NO, brdNo)
                    putInt(KEY_SUB_TAB_INDEX, subTabIndex)
                    putString(KEY_SCAT_NO, scatNo)
                    putString(KEY_MALL_NO, targetMallNo)
                    putString(KEY_MORE_LINK_URL, moreLinkUrl)
                }
            }
        }
    }

    /**
     * The same factory builds both view models, so it must be injected before initViewModel and
     * initQuickCartViewModel run.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: ProductAllViewPopupViewModel

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var mainProperty: MainProperty

    private lateinit var quickCartViewModel: QuickCartViewModel
    private var moreUrl : String? = null

    /**
     * initRecyclerView gives it allViewDataSet as its data source, so rows appended there are
     * shown through this adapter.
     */
    internal val allViewAdapter by lazy { BaseAdapter() }
    /**
     * Only createModuleData writes to it, and nothing in this class clears it, so each successful
     * response appends rows after the existing ones.
     */
    private val allViewDataSet = ProductAllViewPopupDataSet()
    private var moduleID: String = ""
    private var cartBtnEpsrYn: String = "N"
    private var brdNo: String? = null
    private var subTabIndex = 0
    private var scatNo: String? = null
    /**
     * Field default; onCreate overwrites it whenever arguments are present.
     */
    private var mallNum = "01"

    /**
     * Set by the host through setCloseAction; if it is never set, a failure only shows the toast
     * and the popup stays open.
     */
    private var closeAction: (() -> Unit)? = null

    /**
     * Holds the cart-event subscription; onDestroy clears it, which disposes whatever is still
     * inside.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Assigning a new subscription removes the previous one from compositeDisposable, and in
     * RxJava 2 remove also disposes it, so only the latest subscription stays live.
     */
    private var rxBusOfEventCart: Disposable? = null
        set(value) {
            field?.let { compositeDisposable.remove(it) }
            value?.let { compositeDisposable.add(it) }
            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its declared default.
        arguments?.let {
            moduleID = it.getString(KEY_MODULE_ID) ?: ""
            cartBtnEpsrYn = it.getString(KEY_IS_CART) ?: "N"
            brdNo = it.getString(KEY_BRAND_NO) ?: ""
            subTabIndex = it.getInt(KEY_SUB_TAB_INDEX)
            scatNo = it.getString(KEY_SCAT_NO) ?: ""
            // Reads mainProperty, so injection must already have happened when onCreate runs.
            mallNum = it.getString(KEY_MALL_NO) ?: mainProperty.curMallType.mallNo
            moreUrl = it.getString(KEY_MORE_LINK_URL)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The quick-cart observers are bound to this fragment's lifecycle from this point on.
        initQuickCartViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onStop: the cart-event subscription is live only between these two calls,
        // and each onResume creates a new one.
        addEventCartDisposable()
    }

    override fun onStop() {
        super.onStop()
        // Removing the subscription disposes it, so cart events published while the fragment is
        // stopped are not handled.
        removeEventCartDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    override fun initViewModel() {
        // The view model is scoped to this fragment, and the fragment is its observer, so every
        // dataChanged value arrives in onChanged.
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(ProductAllViewPopupViewModel::class.java)
            .apply {
                dataChanged.observe(this@ProductAllViewPopupFragment, this@ProductAllViewPopupFragment)
            }
    }

    override fun requestAPI() {
        // The result is not returned; it comes back through dataChanged to onChanged.
        viewModel.requestAllViewData(moduleID, mallNum, brdNo, scatNo)
    }

    /**
     * Only a List result is handled. Any other payload leaves the list unchanged; an error shows
     * the retry toast and closes the popup.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Response<out Any>?) {
        // A null response is ignored. A success whose payload is not a list is also skipped,
        // because the safe cast yields null.
        t?.let {
            it.onSuccess { result ->
                (result as? List<ModuleDataModel>)?.let { moduleData -> createModuleData(moduleData) }
            }.onError { _, _ -> callCloseActivity() }
        }
    }

    // Builds the popup list for the module's data type; closes the popup when there are no products
    internal fun createModuleData(moduleData: List<ModuleDataModel>) {
        // moduleID decides which type the first element's moduleData is cast to. An id not listed
        // here adds no rows and does not close the popup.
        when (moduleID) {
            "seltDWish06", "seltDWish07", "seltDWish08" -> {
                // A payload of another type casts to null, its size counts as 0, and the popup
                // closes.
                val data = moduleData.getOrNull(0)?.moduleData as? BuyOftenData
                if ((data?.pdList?.size ?: 0) < 1) {
                    callCloseActivity()
                    return
                }
                allViewDataSet.apply {
                    addRecoOneProductView(
                        pdList = data?.pdList,
                        cartBtnEpsrYn = cartBtnEpsrYn,
                        moduleId = moduleID,
                        isAdultMember = userSession.isAdultMember()

                    )
                    // Appends a margin row of 61 after the products, so the margin is always the
                    // last row in this branch.
                    addMarginView(61)
                }
            }
            "seltDCxReco01", "seltDCxReco03", "seltDCxReco18" -> {
                val data = moduleData.getOrNull(0)?.moduleData as? RecoRecommendProduct
                if ((data?.pdList?.size ?: 0) < 1) {
                    callCloseActivity()
                    return
                }
                allViewDataSet.apply {
                    addRecoOneProductView(
                        data?.pdList,
                        cartBtnEpsrYn = cartBtnEpsrYn,
                        moduleId = moduleID,
                        userSession.isAdultMember()
                    )
                    addMarginView(61)
                }
            }
            "seltDCxReco02", "seltDCxReco04", "seltDCxReco16" -> {
                // A payload that is not a RecoSubTabListInterface closes the popup, but a null or
                // empty sub-tab list on the next line returns without closing and leaves the list
                // empty.
                val subTabItems = (moduleData.getOrNull(0)?.moduleData as? RecoSubTabListInterface) ?: run { callCloseActivity(); return }
                if (subTabItems.subTabItem.isNullOrEmpty()) return

                // Only the first sub-tab's products are shown; a first element that is not a
                // SubTabItemInterface also returns without closing.
                val stii = subTabItems.subTabItem?.firstOrNull() as? SubTabItemInterface ?: return
                if ((stii.itemProduct?.size ?: 0) < 1) {
                    callCloseActivity()
                    return
                }
                allViewDataSet.apply {
                    addRecoOneProductView(
                        stii.itemProduct,
                        cartBtnEpsrYn = cartBtnEpsrYn,
                        moduleId = moduleID,
                        userSession.isAdultMember()
                    )
                    addMarginView(61)
                }
                // Of the three ids, only reco02 gets a search "see more" button, built from the
                // sub-tab's text and the mall number; reco04 gets a brand-shop link, and reco16
                // gets no button.
                if (moduleID == "seltDCxReco02") {
                    allViewDataSet.addMoreButtonView(
                        SeeMoreEntity().apply {
                            keyword = stii.itemText
                            targetMallNo = mallNum
                            viewType = "vt_see_more_search_recent"
                            items = listOf(ModuleItemInfo().apply {
                                text = "검색결과 더보기 "
                            })
                        }
                    )
                } else if (moduleID == "seltDCxReco04") {
                    allViewDataSet.addMoreButtonView(
                        SeeMoreEntity().apply {
                            viewType = "vt_see_more_arrow_right"
                            items = listOf(ModuleItemInfo().apply {
                                text = "브랜드 샵 바로가기 "
                                linkUrl =
                                    WebConfig.URL_BRAND_DETAIL + "/" + mallNum + "/" + this@ProductAllViewPopupFragment.brdNo
                            })
                        }
                    )
                }
            }
            "seltDCxReco15" -> {
                // This branch draws a price-list row instead of recommendation rows, so the
                // products are wrapped in a ProductEntity that holds a single item.
                val pdList = (moduleData.getOrNull(0)?.moduleData as? PdListEntity)
                if ((pdList?.pdList?.size ?: 0) < 1) {
                    callCloseActivity()
                    return
                }
                val productEntity = ProductEntity().apply {
                    items = listOf(ModuleItemInfo().apply {
                        pd = pdList?.pdList
                    })
                    // The cart flag comes from the payload, not from the cartBtnEpsrYn argument
                    // that the other branches use.
                    cartBtnEpsrYn = pdList?.cartBtnEpsrYn
                    // Takes the module id from the response rather than from moduleID.
                    moduleId = moduleData.getOrNull(0)?.moduleId
                    mallNo = mallNum
                }
                allViewDataSet.apply {
                    addProductPriceListViewRenew(
                        data = productEntity, userSession.isAdultMember(), null)
                    // A margin of 69 here, against 61 in the other branches.
                    addMarginView(69)
                }
            }
            "seltDCxReco17" -> {
                val data = (moduleData.getOrNull(0)?.moduleData as? RecoRecommendProduct)
                if ((data?.pdList?.size ?: 0) < 1) {
                    callCloseActivity()
                    return
                }
                allViewDataSet.apply {
                    addRecoOneProductView(
                        data?.pdList,
                        cartBtnEpsrYn = cartBtnEpsrYn,
                        moduleId = moduleID,
                        userSession.isAdultMember()
                    )

                    val btnMore = SeeMoreEntity().apply {
                        viewType = "vt_see_more_arrow_right"
                        items = listOf(ModuleItemInfo().apply {
                            text = "행사상품 더보기"
                            // For example, moreUrl "/event/1" gives webDomain + "/m/event/1".
                            linkUrl = DomainInfo.webDomain + "/m" + moreUrl
                        })
                    }
                    // The button is added before the margin, so the margin stays the final row.
                    addMoreButtonView(btnMore)
                    addMarginView(61)
                }
            }
        }
    }

    //region RecyclerView Methods
    override fun initRecyclerView() {
        super.initRecyclerView()
        // When viewBinding is null, nothing is bound and the adapter is never given its data set.
        viewBinding?.apply {
            val mSubTabRv = subTabRecyclerView
            // The popup shows a single list, so the sub-tab strip from the base layout is hidden.
            mSubTabRv.visibility = View.GONE
            refreshLayout.setTopLayerEnable(false)
            recyclerView.apply {
                adapter = allViewAdapter
                // Connects the data set that createModuleData fills to the adapter.
                allViewAdapter.setBaseDataSet(allViewDataSet)
            }
        }
    }

    /**
     * Base-class hooks that the popup does not use; they are left empty.
     */
    override fun onInitPosition() {}
    override fun releaseAllVideoPlayer() {}
    override fun onVisibleContentScrolled(isTop: Boolean) {}
    override fun onScrollDirectionChanged(direction: ScrollDirection) {}
    override fun onNext() {}
    override fun onNetworkErrorReceived() {}
    override fun onRefreshRequested() {}
    override fun requestCartCount() {}
    //endregion

    //region QuickCart
    private fun initQuickCartViewModel() {
        quickCartViewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(QuickCartViewModel::class.java)
            .apply {
                // Any login-required signal opens the login web view, whatever value it carries.
                loginRequired.observe(this@ProductAllViewPopupFragment, Observer { moveToLogin() })

                tabProgressParam.observe(this@ProductAllViewPopupFragment) {
                    when (it) {
                        TabProgressOperator.START -> showCurrentTabProgressBar()
                        TabProgressOperator.STOP -> hideCurrentTabProgressBar()
                        else -> { /* do nothing */
                        }
                    }
                }
                // On success, each adapter item is passed to setIfQuickCartData with the result,
                // and only the positions it reports as changed are redrawn.
                quickCartResult.observe(this@ProductAllViewPopupFragment) { response ->
                    Logger.d("quickCart", "quickCartResult from allView $response")
                    response.onSuccess {
                        allViewAdapter.items?.let { items ->
                            items.forEachIndexed { index, baseItem ->
                                if (setIfQuickCartData(baseItem as BaseItem, it)) {
                                    allViewAdapter.notifyItemChanged(index)
                                    Logger.d("quickCart", "quickCart notifyItemChanged $index")
                                }
                            }
                        }
                    }
                }
                // For a product that cannot go straight into the cart, the code shows the view
                // model's message and then opens product detail with the product's identifiers.
                notDirectCartPd.observe(this@ProductAllViewPopupFragment) {
                    context?.apply {
                        createGravityToast(quickCartViewModel.getToastMsgCartGoDetail()).show()

                        Mover.move(Mover.Params(this, LandingType.PRODUCT_DETAIL).apply {
                            pdNo = it.pdNo
                            spdNo = it.spdNo
                            sitmNo = it.sitmNo
                            slTypCd = it.slTypCd
                            dpInfwCd = it.dpInfwCd
                        })
                    }
                }
                // Error values go to QuickCartErrorToastHandler, which shows the error text only
                // when it is a String.
                dataChangedLiveData.observe(this@ProductAllViewPopupFragment) { response ->
                    response.onSuccess { hideCurrentTabProgressBar() }
                        .onError(QuickCartErrorToastHandler(this@ProductAllViewPopupFragment))
                }
                progressParamLiveData.observe(this@ProductAllViewPopupFragment) {
                    when (it) {
                        ProgressOperator.START_PROGRESS -> startLoadingProgress()
                        ProgressOperator.STOP_PROGRESS -> stopLoadingProgress()
                        // All three cart-success operators stop the progress indicator, show the
                        // message for that operator, call requestCartCount (empty in this class)
                        // and send the add-to-cart analytics event.
                        ProgressOperator.STOP_PROGRESS_WITH_CART_SUCCESS,
                        ProgressOperator.STOP_PROGRESS_WITH_HOLIDAY_CART_SUCCESS,
                        ProgressOperator.STOP_PROGRESS_WITH_SPRINT_CART_SUCCESS -> {
                            stopLoadingProgress()

                            context?.let { ctx ->
                                ctx.createGravityToast(getCartSuccessMsg(it)).show()
                            }
                            requestCartCount()

                            firebaseSendAddToCartEvent()
                        }
                        else -> { /* do nothing */
                        }
                    }
                }
                multiCartPopupParam.observe(this@ProductAllViewPopupFragment) { param ->
                    when (param.operator) {
                        // this@apply is quickCartViewModel: the message-code text is used when
                        // present, otherwise the view model's default cart-added text. With no
                        // context, run yields null and nothing is shown.
                        PopupOperator.SHOW_MOVE_TO_CART_POPUP -> {
                            context?.run {
                                createGravityToast(
                                    getMessageCodeDataSet(
                                        "MSG_PD__0113"
                                    ) ?: this@apply.toastMsgCartAdded
                                )
                            }?.show()
                        }
                        PopupOperator.SHOW_MULTI_CART_SOME_FAIL_POPUP -> {

                            // Shows a dialog for a multi-item cart request in which some items
                            // failed.
                            CartHelper.showMultiCartSomeFailDialog(context,param)
                        }

                        else -> { /* do nothing */
                        }
                    }
                }
                toastParam.observe(this@ProductAllViewPopupFragment) {
                    context?.run {
                        // The cast assumes toText returns a String for this context.
                        createGravityToast(it.toText(this) as String).show()
                    }
                }
            }
    }

    override fun firebaseSendAddToCartEvent() {
        // Each field falls back to "" when basic info or the field is missing; getBasicInfoData is
        // called again for every field.
        val pdNo = quickCartViewModel.getBasicInfoData()?.pdNo.orEmpty()
        val pdNm = quickCartViewModel.getBasicInfoData()?.pdNm.orEmpty()
        // Paired fields are joined with "^": brdNo "B1" and brdNm "Brand" give "B1^Brand", and
        // both missing give "^".
        val brdInfo = (quickCartViewModel.getBasicInfoData()?.brdNo
            .orEmpty() + "^" + quickCartViewModel.getBasicInfoData()?.brdNm.orEmpty())
        val itmInfo = (quickCartViewModel.getBasicInfoData()?.itmNo
            .orEmpty() + "^" + quickCartViewModel.getBasicInfoData()?.itmNm.orEmpty())
        val scatNo = quickCartViewModel.getBasicInfoData()?.scatNo.orEmpty()
        val trInfo = (quickCartViewModel.getBasicInfoData()?.trNo
            .orEmpty() + "^" + quickCartViewModel.getBasicInfoData()?.lrtrNo.orEmpty())
        val spdNo = quickCartViewModel.getBasicInfoData()?.spdNo.orEmpty()
        val sitmNo = quickCartViewModel.getBasicInfoData()?.sitmNo.orEmpty()
        val trGrpCd = quickCartViewModel.getBasicInfoData()?.trGrpCd.orEmpty()
        // Price and quantity default to 0, so the total below is 0 when either is missing; for
        // example, 15000 × 2 = 30000.
        val slPrc = quickCartViewModel.getPriceInfoData()?.slPrc ?: 0L
        val quantity = quickCartViewModel.getBasicInfoData()?.cartQty ?: 0L

        LotteScreenFA.Builder().run {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_ADD_TO_CART)
            setPdNo(pdNo)
            setPdNm(pdNm)
            setBrdNobrdNm(brdInfo)
            setItmNoitmNm(itmInfo)
            setScatNo(scatNo)
            setTrNolrtrNo(trInfo)
            setSpdNo(spdNo)
            setSitmNo(sitmNo)
            // Rank/unit type and location are always sent empty or null from this screen, and the
            // currency is always KRW.
            setOnpickRankunitType("")
            setTrGrpCd(trGrpCd)
            setPrice(slPrc)
            setQuatity(quantity)
            setLocationId(null)
            setCurrency("KRW")
            setPriceQuantity(slPrc * quantity)
            build().sendFirebaseEvent()
        }
    }

    private fun addEventCartDisposable() {
        // Events are handled on the main thread. A logged-out user is sent to login; otherwise the
        // event's cart parameters are passed to the quick-cart request.
        rxBusOfEventCart = RxBus.listen(BusEvent.EventCart::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                event?.run {
                    if (!userSession.getVolatileContainer().isLogin) {
                        moveToLogin()
                    } else {
                        quickCartViewModel.sendCartRequest(
                            pdNo = paramsOfCart.pdNo, spdNo = paramsOfCart.spdNo,
                            sitmNo = paramsOfCart.sitmNo, slTypCd = paramsOfCart.slTypCd,
                            dpInfwCd = paramsOfCart.dpInfwCd, pdPrcChkYn = paramsOfCart.isQuantityDcPromotion
                        )
                    }
                }
            }

        rxBusOfEventCart?.let { compositeDisposable.add(it) }
    }


    private fun removeEventCartDisposable() {
        // The field keeps pointing at the disposed subscription until the next onResume replaces
        // it through the setter.
        rxBusOfEventCart?.let { compositeDisposable.remove(it) }
    }
    //endregion

    //region Utility Methods

    // QuickCart
    private fun moveToLogin() {
        context?.let {
            Mover.Params(it, LandingType.LOGIN_WEBVIEW).apply {
                Mover.move(this)
            }
        }
    }

    private fun hideSoftKeyboard() {
        // Hides the purchase layer through an RxBus event rather than calling the input method
        // manager.
        RxBus.publish(RxEvent.EventHidePurchaseLayer(true))
    }

    /**
     * The host must call this before any failure for callCloseActivity to actually close the
     * popup.
     */
    fun setCloseAction(action: () -> Unit){
        closeAction = action
    }

    private fun callCloseActivity() {
        // Called from the error path in onChanged and from every empty-product check in
        // createModuleData.
        Toast.makeText(context, "잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show()
        closeAction?.invoke()
    }

    override fun startLoadingProgress() {
        // The loading view is optional in the binding; when it is absent, the call is a no-op.
        viewBinding?.let {
            it.loadingProgress?.startLoadingProgress()
        }
    }

    override fun stopLoadingProgress() {
        viewBinding?.let {
            it.loadingProgress?.stopLoadingProgress()
        }
    }

    @Deprecated("child fragment 의 progress 제어는 child 에서 하는게 좋지 않을지..")
    fun showCurrentTabProgressBar() {
    }

    @Deprecated("child fragment 의 progress 제어는 child 에서 하는게 좋지 않을지..")
    fun hideCurrentTabProgressBar() {
    }

}
