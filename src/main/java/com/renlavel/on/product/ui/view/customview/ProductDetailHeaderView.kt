/*
 * Product detail header bar that switches its logos, cart badge and search area by mall code, and
 * turns header taps into navigation through Mover plus analytics calls through
 * firebaseSelectContentInvoker. The host calls initViewModel to store the activity and observe the
 * mall popup state, bindCallback to attach the click handlers, and initMall to pick the cart
 * badge, the vertical logo and the search bar layout. sectionName is shared state:
 * bindVerticalLogo rewrites it, and every later analytics call and mall move reads its current
 * value. The mall, search and vertical logo taps post CloseProductDetailAllLayerView before
 * navigating, so open product layers close first.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseDisplayActivity
import app.dialog.MallPopupHelper
import app.eventbus.EventBus
import app.header.HeaderNavigator
import app.header.MallType
import extensions.applyAccessibilityDefaults
import app.preload.PreloadRepository
import app.ui.binding.ProductDetailHeaderBinding
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.eventBus.BusEvent.CloseProductDetailAllLayerView
import com.renlavel.on.main.viewmodel.MallPopupViewModel
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.PddHeaderCustomType
import com.renlavel.on.product.retrofit.model.SearchHeaderInfo
import com.renlavel.on.ui.helper.BackgroundRes
import link.LinkType
import product.ui.ProductDetailHeaderCallback
import product.ui.ProductDetailHeaderView2
import params.ViewHolderParams

@StabilityInferred(parameters = 0)
class ProductDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProductDetailHeaderView2(
    context,
    attributeSet,
    defStyleAttr
) {

    /**
     * Bound lazily to children that must already be in this view, so the header layout has to be
     * inflated into it before the first access.
     */
    private val binding by lazy { ProductDetailHeaderBinding.bind(this) }

    /**
     * Set only by initViewModel; a mall arrow tap before that call throws because the property is
     * still uninitialized.
     */
    private lateinit var headerViewModel: MallPopupViewModel

    private var loading = false
    override val backButton: View by lazy { binding.buttonBack }
    override val cartButton: View by lazy { binding.buttonCart }
    /**
     * Analytics section sent with every event and with the mall move. It starts as header_sub, and
     * bindVerticalLogo switches it to header_sub_vertical or header_sub_dealcret when a vertical
     * logo shows.
     */
    private var sectionName = "header_sub"
    /**
     * Item name and type for the vertical logo tap. bindVerticalLogo writes them only when that
     * logo is shown, and onVerticalLogoClick reads them.
     */
    private var firebaseItemName: String? = null
    private var firebaseItemType: String? = null

    /**
     * Item names sent as the second argument of firebaseSelectContentInvoker, one for each header
     * action.
     */
    private val eventBack = "goback"
    private val eventLogo = "logo"
    private val eventMallLayer = "mall_layer_open"
    private val eventSearchTry = "srch_srchtry"
    private val eventCart = "cart"
    private val eventLogoDealcret = "logo_dealcret"
    private val eventSearchInput = "srch_input"
    private val eventSearchButton = "srch_srchbtn"


    /**
     * Assigned by initViewModel. While it is null, the search button tap does nothing, not even
     * the analytics call.
     */
    var activity: BaseDisplayActivity? = null

    override fun bindCallback(productDetailHeaderCallback: ProductDetailHeaderCallback) {
        super.bindCallback(productDetailHeaderCallback)

        binding.buttonMall.setOnClickListener {
            // With a null mallNo no navigation happens, but the logo event below still fires. Mall
            // "9" switches the application's mall to LOTTE_TOY and opens the mall web URL with no
            // bottom tab bar and a toy gradient status bar; any other mall opens the native home
            // with its mallNo.
            mallNo?.also { mallNo ->
                EventBus.post(CloseProductDetailAllLayerView(true))
                if (mallNo == "9") {
                    ((context.applicationContext as? LotteOnApplication)?.mainProperty)?.switchMall(MallType.LOTTE_TOY)
                    val params = Mover.Params(context, LinkType.HOME_WEB)
                    params.webUrl = WebUrls.mallUrl
                    params.hasBottomTapBar = false
                    params.statusBarColor =
                        BackgroundRes.DrawableId(R.drawable.bg_main_header_gradation_toysrus)
                    Mover.openLanding(params)
                } else {
                    val params = Mover.Params(context, LinkType.HOME)
                    params.mallNo = mallNo
                    Mover.openLanding(params)
                }
            }
            // Example: after bindVerticalLogo has shown the kids logo, sectionName is
            // header_sub_vertical, so the event is sent with item type ON; in the plain header_sub
            // section the item type is null.
            val itemType = if (sectionName == "header_sub_vertical" || sectionName == "header_sub_dealcret") "ON" else null
            firebaseSelectContentInvoker?.invoke(sectionName, eventLogo, itemType)
        }
        binding.moveMallArrowLayout.setOnClickListener {
            headerViewModel.loadMallPopup()
            firebaseSelectContentInvoker?.invoke(sectionName, eventMallLayer, null)
        }
        binding.buttonSearch.setOnClickListener {
            activity?.also {
                EventBus.post(CloseProductDetailAllLayerView(true))
                HeaderNavigator.navigateToSearch(
                    context = it,
                    mallNo = mallNo.orEmpty(),
                    trackClick = false
                )
                firebaseSelectContentInvoker?.invoke(sectionName, eventSearchTry, null)
            }
        }
    }

    override fun initMall(
        mallMainCode: String?,
        pddHeaderCustomType: PddHeaderCustomType?,
        searchHeaderInfo: SearchHeaderInfo?
    ) {
        // The cart badge view is chosen before the base initialization runs, with LTON used in
        // place of a null code. A null mallMainCode then skips logo and search binding, so those
        // views keep their previous state. Logos are bound before the search header because a
        // shown search bar hides the vertical logo again.
        val code = mallMainCode ?: "LTON" // 기본값으로 LTON 사용
        setCartCountView(code)
        super.initMall(mallMainCode, pddHeaderCustomType, searchHeaderInfo)

        // mallMainCode가 null이면 리턴
        mallMainCode ?: return

        bindVerticalLogo(mallMainCode, pddHeaderCustomType)
        updateSearchHeader(searchHeaderInfo)
    }

    /**
     * Only ELLT uses the El Lotte badge. Every other code, including the LTON default, uses the
     * default badge.
     */
    private fun setCartCountView(mallCode: String) {
        // 엘롯데(ELLT)와 일반 장바구니 구분
        cartCountTextView = if (mallCode == "ELLT") {
            binding.elLotteCartCountTextView  // 엘롯데 전용 장바구니 카운트
        } else {
            binding.textViewOfCartCount     // 기본 장바구니 카운트
        }
    }

    override fun closeDetail() {
        super.closeDetail()
        firebaseSelectContentInvoker?.invoke(sectionName, eventBack, null)
    }

    /**
     * The base is always told not to send its own event, whatever the argument is. This override
     * then always logs the cart event itself, with the current sectionName.
     */
    override fun onCartButtonClick(isSendFirebaseEvent: Boolean) {
        super.onCartButtonClick(false)
        firebaseSelectContentInvoker?.invoke(sectionName, eventCart, null)
    }

    /**
     * Each of the four logos shows only for its exact code, so any other code hides them all. The
     * vertical logo shows only for LTON with a known type. Example: type kids sets sectionName to
     * header_sub_vertical, the item name to logo_kids and the item type to kids, while dealcret
     * uses logo_dealcret with no item type. An unknown type, a null type object or another mall
     * hides the vertical logo and resets sectionName to header_sub.
     */
    fun bindVerticalLogo(
        mallNo: String?,
        pddHeaderCustomType: PddHeaderCustomType?
    ) {
        // 1. 몰 코드에 맞는 로고만 보이기
        binding.logoOfLotteOn.visibility = if (mallNo == "LTON") View.VISIBLE else View.GONE
        binding.logoOfElLotte.visibility = if (mallNo == "ELLT") View.VISIBLE else View.GONE
        binding.logoOfLotteMart.visibility = if (mallNo == "LTMT") View.VISIBLE else View.GONE
        binding.logoOfToysrus.visibility = if (mallNo == "TOYS") View.VISIBLE else View.GONE

        if (mallNo == "LTON") {
            if (pddHeaderCustomType != null) {
                // 2. 타입에 따른 리소스 결정
                val resourceId = when(pddHeaderCustomType.type) {
                    "beauty" -> R.drawable.vertical_logo_beauty
                    "luxury" -> R.drawable.vertical_logo_luxury
                    "fashion" -> R.drawable.vertical_logo_fashion
                    "kids" -> R.drawable.vertical_logo_kids
                    "dealcret" -> R.drawable.ic_logo_dealcret
                    else -> 0
                }

                if (resourceId != 0) {
                    binding.verticalLogoImageView.setImageResource(resourceId)
                    binding.verticalLogoView.visibility = View.VISIBLE

                    // The listener keeps the pddHeaderCustomType from this call, and a later bind
                    // replaces the listener with a new one.
                    binding.verticalLogoImageView.setOnClickListener {
                        onVerticalLogoClick(pddHeaderCustomType, this, it)
                    }

                    if(pddHeaderCustomType.type == "dealcret"){
                        sectionName = "header_sub_dealcret"
                        firebaseItemName = eventLogoDealcret
                        firebaseItemType = null
                        binding.verticalLogoImageView.contentDescription = context.getString(R.string.tts_dealcret)
                    }else{
                        sectionName = "header_sub_vertical"
                        firebaseItemName = eventLogo + "_${pddHeaderCustomType.type}"
                        firebaseItemType = pddHeaderCustomType.type
                        binding.verticalLogoImageView.contentDescription = context.getString(R.string.tts_pd_logo_vertical, pddHeaderCustomType.type)
                    }
                } else {
                    binding.verticalLogoView.visibility = View.GONE
                    sectionName = "header_sub"
                }

            } else { // LTON이지만 vertical 정보가 없는 경우
                binding.verticalLogoView.visibility = View.GONE
                sectionName = "header_sub"
            }
        } else { // 다른 몰
            binding.verticalLogoView.visibility = View.GONE
            sectionName = "header_sub"
        }
    }

    private fun onVerticalLogoClick(
        pddHeaderCustomType: PddHeaderCustomType,
        productDetailHeaderView: ProductDetailHeaderView,
        imageView: View?
    ) {
        // A null url makes the tap do nothing: no layer close and no analytics event. Otherwise
        // the URL opens in a web view, and the event uses the section and item values set at bind
        // time.
        pddHeaderCustomType.url?.let { url ->
            EventBus.post(CloseProductDetailAllLayerView(true))
            val params = Mover.Params(productDetailHeaderView.context, LinkType.WEBVIEW)
            params.webUrl = url
            Mover.openLanding(params)
            firebaseSelectContentInvoker?.invoke(sectionName, firebaseItemName, firebaseItemType)
        }
    }

    fun initViewModel(
        activity: BaseDisplayActivity,
        viewModelFactory: ViewHolderParams
    ) {
        this.activity = activity
        // The view model is scoped to the activity, so other users of the same activity share this
        // instance and its popup state. Each emitted popup list goes to onItemsLoaded while the
        // activity's lifecycle is at least started.
        headerViewModel = ViewModelProvider(activity, viewModelFactory).get(
            MallPopupViewModel::class.java
        )
        headerViewModel.localPrefs = PreloadRepository.getInstance(activity)
        val productDetailHeaderView = this
        headerViewModel.popupState.observe(activity, Observer { popupState ->
            onItemsLoaded(productDetailHeaderView, popupState)
        })
    }

    private fun onItemsLoaded(
        productDetailHeaderView: ProductDetailHeaderView,
        items: List<Any?>
    ) {
        // Hands the loaded mall list to the mall move, then clears the loading flag.
        productDetailHeaderView.trackItems(items)
        productDetailHeaderView.loading = false
    }

    fun trackItems(items: List<Any?>) {
        // The mall number comes from headerType, not from the mallNo property. When headerType or
        // its mallNo is null, nothing happens. Otherwise the current sectionName and a fixed
        // screen label are sent along with the items.
        headerType?.mallNo?.let { mallNo ->
            MallPopupHelper.startMallMove(
                context,
                items,
                mallNo,
                sectionName,
                "상품상세"
            )
        }
    }

    /**
     * 검색어가 있으면 검색 결과로, 없으면 검색 메인으로 이동
     */
    private fun onSearchHeaderClick(info: SearchHeaderInfo, productHeader: ProductDetailHeaderView, view: View?) {
        // A null keyword and an empty keyword both count as no keyword. The analytics event is
        // sent on both paths.
        if (info.searchKeyword.isNullOrEmpty()) {
            Mover.openLanding(Mover.Params(productHeader.context, LinkType.SEARCH_MAIN))
        } else {
            val params = Mover.Params(productHeader.context, LinkType.SEARCH_RESULT_WEBVIEW)
            params.setGetUrl(info.searchLandingPath)
            Mover.openLanding(params)
        }

        firebaseSelectContentInvoker?.invoke(sectionName, eventSearchButton, null)
    }

    /**
     * 검색 메인 페이지로 이동
     */
    private fun onSearchInputClick(productHeader: ProductDetailHeaderView, view: View?) {
        Mover.openLanding(Mover.Params(productHeader.context, LinkType.SEARCH_MAIN))
        firebaseSelectContentInvoker?.invoke(sectionName, eventSearchInput, null)
    }

    /**
     * 장바구니 클릭 후 상품담은 후 장바구니에 상품 등록 개수 보여주기
     */
    fun flushHeaderCartCount() {
        // 이전에 저장해 두었던 값이 있다면 장바구니 상품개수 보여주기
        if (headerCartCount.isNotEmpty() && headerCartCount != "0") {
            // headerCartCount holds a count saved earlier, and "0" marks it as already shown. For
            // example, "3" is displayed and replaced by "0", so a second call does nothing; an
            // empty value is also skipped.
            setCartCount(headerCartCount)
            headerCartCount = "0"
        }
    }

    fun updateSearchHeader(info: SearchHeaderInfo?) {
        // Branches on the base mallNo values "1" and "2", not on the mall codes that
        // bindVerticalLogo uses. Mall 1 uses the default arrow and cart and may show the search
        // bar. Mall 2 switches to the El Lotte arrow, cart and search icon and never shows the
        // search bar. Any other value gets the default layout.
        when (mallNo) {
            "1" -> {
                binding.moveElLotteArrowImageView.visibility = View.GONE
                binding.buttonOfMoveMallArrowImg.visibility = View.VISIBLE
                binding.elLotteCartView.visibility = View.GONE
                binding.defaultCartView.visibility = View.VISIBLE
                binding.elLotteSearchImageView.visibility = View.GONE

                // Only an explicit true shows the search bar; null counts as false. A shown bar
                // replaces the search button and hides the vertical logo, and the search icon and
                // the keyword text get separate tap handlers.
                if (info != null && info.showSearchHeader == true) {
                    binding.verticalLogoView.visibility = View.GONE
                    binding.layoutPdSearchbar.visibility = View.VISIBLE
                    binding.buttonSearch.visibility = View.GONE
                    binding.defaultSearchImageView.visibility = View.GONE
                    binding.tvPdSearch.text = info.searchKeyword
                    binding.icSearch.setOnClickListener { v: View ->
                        onSearchHeaderClick(
                            info,
                            this,
                            v
                        )
                    }
                    binding.tvPdSearch.setOnClickListener { v: View ->
                        onSearchInputClick(
                            this,
                            v
                        )
                    }
                } else {
                    binding.layoutPdSearchbar.visibility = View.GONE
                    binding.buttonSearch.visibility = View.VISIBLE
                    binding.defaultSearchImageView.visibility = View.VISIBLE
                }
            }
            "2" -> {
                binding.moveElLotteArrowImageView.visibility = View.VISIBLE
                binding.buttonOfMoveMallArrowImg.visibility = View.GONE
                binding.elLotteCartView.visibility = View.VISIBLE
                binding.defaultCartView.visibility = View.GONE
                binding.elLotteSearchImageView.visibility = View.VISIBLE
                binding.defaultSearchImageView.visibility = View.GONE
                binding.layoutPdSearchbar.visibility = View.GONE
                binding.buttonSearch.visibility = View.VISIBLE
            }
            else -> {
                binding.moveElLotteArrowImageView.visibility = View.GONE
                binding.buttonOfMoveMallArrowImg.visibility = View.VISIBLE
                binding.elLotteCartView.visibility = View.GONE
                binding.defaultCartView.visibility = View.VISIBLE
                binding.elLotteSearchImageView.visibility = View.GONE
                binding.defaultSearchImageView.visibility = View.VISIBLE
                binding.layoutPdSearchbar.visibility = View.GONE
                binding.buttonSearch.visibility = View.VISIBLE
            }
        }

        // Runs on every call, after the visibility changes of whichever branch was taken.
        binding.buttonSearch.applyAccessibilityDefaults()
        binding.icSearch.applyAccessibilityDefaults()
    }
}
