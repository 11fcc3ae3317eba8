/*
 * Drives one mall's top header: it binds the views found in the header layout to a fixed set of
 * resource ids and wires their clicks to navigation and click tracking. initHeader must run first.
 * It fills `attribute` if needed and then binds the search bar, logo, sub logo, mall-move arrow,
 * window style and cart badge in a fixed order. Loader lambdas passed to setHeaderListener and
 * setCallback later deliver a SearchTextInfoModel. The first drives the Lottie background, and the
 * second refills `bannerItems`, from which updateBannerView picks the keyword or image shown in
 * the search bar. Cart counts arrive asynchronously from the EventBus flow collected in the
 * inherited `scope`.
 */
package com.renlavel.on.main.header

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.dialog.MallPopupHelper
import app.eventbus.EventBus
import app.header.HeaderNavigator
import app.header.MallType
import app.list.load
import app.list.capCountText
import androidx.core.content.ContextCompat.getColor
import app.list.setTextWithWidthForLength
import app.logging.Log2
import app.logging.getStackTraceString
import app.webview.WebUrls.INSTANCE as WebUrls
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.renlavel.R
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DtgtJsnItem as DtgtJsnDt
import com.renlavel.on.retrofit.model.SearchTextInfoModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import link.LinkType

class LotteMartHeader(
    context: Context,
    /** 헤더 종류 */
    headerType: MallType,
    /** 헤더 view */
    headerView: RelativeLayout,
) : BaseHeader(context, headerType, headerView) {

    /**
     * Each entry is the dtgtJsn list of one dpLnkDpTgtSetList item. setCallback clears and refills
     * the whole list on every response, and updateBannerView shows one randomly chosen entry.
     */
    private val bannerItems = arrayListOf<List<DtgtJsnDt>>()

    /**
     * Set only by initializeState, and ensureAttribute runs it from initHeader before any bind
     * step. showItems and onRecycle read it directly, so they must not run before it is set,
     * because reading an unset lateinit throws.
     */
    private lateinit var attribute: LotteMartHeaderAttribute

    /**
     * Every view is nullable because findViewById returns null when the id is absent from this
     * layout, so every use goes through a safe call.
     */
    private val mainLogoImage: ImageView? = headerView.findViewById(R.id.mainLogoImage)
    private val mainLogoImageContainer: RelativeLayout? = headerView.findViewById(R.id.mainLogoImageContainer)
    private val subTextBox: RelativeLayout? = headerView.findViewById(R.id.subTextBox)
    private val topSubText: TextView? = headerView.findViewById(R.id.topSubText)
    private val subLogoImage: ImageView? = headerView.findViewById(R.id.subLogoImage)
    private val headerSearchIcon: ImageView? = headerView.findViewById(R.id.headerSearchIcon)
    private val headerSearchText: TextView? = headerView.findViewById(R.id.headerSearchText)
    private val headerSearchImageView: ImageView? = headerView.findViewById(R.id.headerSearchImageView)
    private val mallMoveSideDownArrow: ImageView? = headerView.findViewById(R.id.mallMoveSideDownArrow)
    private val mallMoveSideDownArrowBox: RelativeLayout? = headerView.findViewById(R.id.mallMoveSideDownArrowBox)
    private val mainHeaderBgLottieView: LottieAnimationView? = headerView.findViewById(R.id.mainHeaderBgLottieView)
    private val mainLogoLottieView: LottieAnimationView? = headerView.findViewById(R.id.mainLogoLottieView)
    private val headerBottomDivider: View? = headerView.findViewById(R.id.headerBottomDivider)
    private val mainHeaderViewBottom: RelativeLayout? = headerView.findViewById(R.id.mainHeaderViewBottom)

    private val mainEventHeader: LottieAnimationView? = headerView.findViewById(R.id.mainEventHeader)
    private val mainHeaderViewTopContent: RelativeLayout? = headerView.findViewById(R.id.mainHeaderViewTopContent)

    private val mainCartBox: FrameLayout? = headerView.findViewById(R.id.mainCartBox)

    /**
     * Set by setOpenCallback and setLogoCallback. While they are null, the arrow and logo clicks
     * still send their tracking events but do nothing else.
     */
    private var openCallback: (() -> Unit)? = null
    private var logoClickCallback: (() -> Unit)? = null
    private var mallItemsListener: ((onComplete: (SearchTextInfoModel) -> Unit) -> Unit)? = null


    @Keep
    data class LotteMartHeaderAttribute(
        // TopLayout -------------------------------------------------------------------------
        @DrawableRes val background: Int,
        @DrawableRes val mainLogo: Int,
        @DrawableRes val subLogo: Int? = null,

        @DrawableRes val mallMoveCloseIcon: Int,
        @DrawableRes val mallMoveOpenIcon: Int,
        @DrawableRes val mallMoveIconBackground: Int? = null,

        // SearchLayout -------------------------------------------------------------------------
        @ColorRes val searchIconColor: Int? = null,
        @DrawableRes val searchTop: Int? = null,
        @DrawableRes val searchArea: Int? = null,
        @StringRes val searchHintText: Int,
        @ColorRes val searchHintTextColor: Int,
        @ColorRes val searchWordTextColor: Int,
        @DrawableRes val mainSearchTop: Int? = null,

        // CartLayout ---------------------------------------------------------------------------
        @ColorRes val cartCountTextColor: Int,
        @DrawableRes val cartCountBackground: Int,
        @ColorRes val cartIconColor: Int,
        val isShowBottomDivider: Boolean = false,
        @DrawableRes val searchContainerBackground: Int
    )

    private fun ensureAttribute() { if (this::attribute.isInitialized.not()) initializeState() }

    /**
     * Fills only the required fields plus searchIconColor. subLogo therefore stays null, so
     * bindSubLogoView leaves the sub logo image unchanged, and isShowBottomDivider stays false, so
     * the divider is hidden.
     */
    override fun initializeState() {
        attribute = LotteMartHeaderAttribute(
            background = R.drawable.bg_main_header_gradation_mart,
            mainLogo = R.drawable.logo_mart_a_white,

            mallMoveCloseIcon = R.drawable.main_header_mall_arrow_up,
            mallMoveOpenIcon = R.drawable.main_header_mall_arrow_down,

            searchIconColor = R.color.mall_lotte_mart,

            searchHintText = R.string.header_search_default_display,
            searchHintTextColor = R.color.gray2,
            searchWordTextColor = R.color.black4,

            cartCountTextColor = R.color.mall_lotte_mart,
            cartCountBackground = R.drawable.shape_header_cart_count_rectangle_white,
            cartIconColor = R.color.white1,

            searchContainerBackground = R.drawable.shape_stroke_primary3_1dp_corner_round_solid_gray8,
        )
        // Set to false, which matches applyWindowStyle clearing the light-status-bar appearance.
        lightStatusBar = false
    }

    private fun bindMallMoveIcon() {
        // The down arrow marks the closed state. showItems switches it to the up icon, and
        // onRecycle puts the down icon back.
        mallMoveSideDownArrow?.setImageResource(attribute.mallMoveOpenIcon)
    }

    private fun bindLogoView() {
        attribute.let {
            mainLogoImage?.setImageResource(it.mainLogo)
            mainLogoImage?.visibility = View.VISIBLE
            mainHeaderBgLottieView?.visibility = View.GONE
            mainLogoLottieView?.visibility = View.GONE
        }
    }

    private fun bindMallMoveClick() {
        mallMoveSideDownArrowBox?.setOnClickListener {
            // The tracked name is the popup helper's layer prefix with "open" appended.
            HeaderNavigator.trackHeaderClick(context, "${MallPopupHelper.getLayerPrefix()}open")
            openCallback?.invoke()
        }
    }

    /**
     * Window changes apply only when the context is an Activity. Otherwise only the header view's
     * own background is set, on the last line.
     */
    private fun applyWindowStyle() {
        (context as? Activity)?.window?.let { window ->
            window.setBackgroundDrawableResource(attribute.background)
            // On API 34 and above the insets controller is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // The mask is the light-status-bar flag and the value is 0, so only that bit is
                // cleared and other appearance bits are left alone.
                window.insetsController?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                // Below API 34 the deprecated flags are used. Setting systemUiVisibility to 0
                // clears every visibility flag, including the light status bar flag, not just that
                // one bit.
                @Suppress("DEPRECATION")
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(window.context, android.R.color.transparent)
                window.decorView.systemUiVisibility = 0
            }
        }
        headerView.setBackgroundResource(attribute.background)
    }

    /**
     * Hands the loader a completion lambda, which it calls with the model. The link URL of the
     * first item in the first set becomes the Lottie background URL. If that item or its URL is
     * missing, setBgAnimationUrl does nothing and the view keeps its current visibility.
     */
    override fun setHeaderListener(onComplete: ((onComplete: (SearchTextInfoModel) -> Unit) -> Unit)?) {
        onComplete?.invoke {
            val list = it.dpLnkDpTgtSetList
            if (!list.isNullOrEmpty()) {
                val firstItem = list.getOrNull(0)?.dtgtJsn?.getOrNull(0)
                setBgAnimationUrl(firstItem?.lnkUrl)
            } else {
                mainHeaderBgLottieView?.visibility = View.GONE
            }
        }
    }

    /**
     * Each response replaces the previous banner groups. Sets whose dtgtJsn is null add nothing.
     * updateBannerView runs even when no groups were added, and then it falls back to the search
     * hint.
     */
    override fun setCallback(onComplete: ((onComplete: (SearchTextInfoModel) -> Unit) -> Unit)?) {
        onComplete?.invoke {
            bannerItems.clear()
            val list = it.dpLnkDpTgtSetList
            if(!list.isNullOrEmpty()) {
                list.forEach { dpLnkDpTgtSetListItem ->
                    dpLnkDpTgtSetListItem.dtgtJsn?.let { dtgtJsnDtList -> bannerItems.add(dtgtJsnDtList) }
                }
            }
            updateBannerView()
        }
    }

    fun setMallItemsListener(onComplete: ((onComplete: (SearchTextInfoModel) -> Unit) -> Unit)?) {
        mallItemsListener = onComplete
    }

    /**
     * Closing needs no header update here, so the supplied loader is ignored.
     */
    override fun setCloseListener(onComplete: ((onComplete: (SearchTextInfoModel) -> Unit) -> Unit)?) { }

    override fun setOpenCallback(callback: (() -> Unit)?) {
        openCallback = callback
    }

    override fun setLogoCallback(callback: (() -> Unit)?) {
        logoClickCallback = callback
    }

    /**
     * A null or empty URL is ignored, so whatever background animation is already showing stays.
     */
    private fun setBgAnimationUrl(lottieUrl: String?) {
        if (!lottieUrl.isNullOrEmpty()) {
            mainHeaderBgLottieView?.let {
                loadLottieUrl(lottieUrl, it)
            }
        }
    }

    /**
     * A running animation is cancelled first so that the new composition does not start on top of
     * it. The view becomes visible before the asynchronous load finishes.
     */
    private fun loadLottieUrl(lottieUrl: String, view: LottieAnimationView) {
        if (view.isAnimating) {
            view.cancelAnimation()
            view.clearAnimation()
        }

        view.visibility = View.VISIBLE
        val task = LottieCompositionFactory.fromUrl(context, lottieUrl)
        // The animator listener removes all listeners when the animation ends or is cancelled.
        // This keeps listeners from piling up across repeated loads.
        task.addListener { composition ->
            view.setComposition(composition)
            view.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { }
                override fun onAnimationCancel(animation: Animator) { view.removeAllAnimatorListeners() }
                override fun onAnimationEnd(animation: Animator) { view.removeAllAnimatorListeners() }
                override fun onAnimationRepeat(animation: Animator) { }
            })
            view.playAnimation()
        }
        // A failed load hides the view again and logs the stack trace under the EXCEPTION key.
        task.addFailureListener { throwable ->
            view.visibility = View.GONE
            Log2.logKeyValue("EXCEPTION", getStackTraceString(throwable))
        }
    }

    // 마트 검색바
    private fun updateBannerView() {
        // One group is chosen with random(), so repeated calls can show different entries.
        if (bannerItems.isEmpty().not()) {
            val randomItems = bannerItems.random()
            var text = ""
            var textUrl = ""

            var imageUrl: CharSequence = ""
            var imageUrlUrl = ""
            var imageAltText = ""

            var isImage = false

            // Within the group, a later TXT or IMG entry overwrites an earlier one of the same
            // type. Any IMG entry sets isImage, and then the image branch wins even if the group
            // also has text. For example, a group of [TXT "milk", IMG with an empty image URL]
            // hides the image, shows the hint, and uses the IMG's link as visibleUrl.
            randomItems.forEach { dtgtJsnDt ->
                when (dtgtJsnDt.dtgtDvsCd) {
                    "TXT" -> {
                        text = dtgtJsnDt.txtCnts ?: ""
                        textUrl = dtgtJsnDt.lnkUrl ?: ""
                    }
                    "IMG" -> {
                        isImage = true
                        imageUrl = dtgtJsnDt.imgFullUrl ?: ""
                        imageUrlUrl = dtgtJsnDt.lnkUrl ?: ""
                        imageAltText = dtgtJsnDt.imgAltCnts ?: ""
                    }
                }
            }

            // The search icon's click listener captures this value. If it is empty, a click opens
            // the plain search screen instead of a result page.
            var visibleUrl = ""
            if (isImage) {
                if (imageUrl.isEmpty()) {
                    headerSearchImageView?.visibility = View.GONE
                    showSearchHint()
                } else {
                    headerSearchText?.visibility = View.GONE
                    headerSearchImageView?.let {
                        it.visibility = View.VISIBLE
                        it.load(imageUrl.toString())
                        it.setOnClickListener {
                            HeaderNavigator.navigateToSearch(it.context)
                        }
                    }
                }
                visibleUrl = imageUrlUrl
            } else {
                headerSearchImageView?.visibility = View.GONE
                headerSearchText?.let {
                    if(text.isNotEmpty()) {
                        it.text = text
                        it.visibility = View.VISIBLE
                        // Keyword text uses the word color, while showSearchHint switches back to
                        // the hint color.
                        it.setTextColor(getColor(it.context, attribute.searchWordTextColor))
                        it.contentDescription =
                            it.context.getString(R.string.tts_title_keyword_search, text)
                        it.setOnClickListener {
                            HeaderNavigator.navigateToSearch(it.context)
                        }
                    } else {
                        showSearchHint()
                    }
                }
                visibleUrl = textUrl
            }

            // Overwrites the generic description that bindSearchView set, because the icon now
            // searches for the shown entry.
            headerSearchIcon?.contentDescription = context.getString(R.string.tts_button_keyword_search)
            headerSearchIcon?.setOnClickListener {
                if(visibleUrl.isNotEmpty()) {
                    // The tracking label is "IMG_" plus the alt text, along with the image link,
                    // or "TXT_" plus the keyword.
                    if(isImage) HeaderNavigator.trackHeaderClick(context, "srch_srchbtn", "${"IMG"}_${imageAltText}", imageUrlUrl)
                    else HeaderNavigator.trackHeaderClick(context, "srch_srchbtn", "${"TXT"}_${text}")

                    // The link is opened as a search-result web view.
                    val params = Mover.Params(context, LinkType.SEARCH_RESULT_WEBVIEW)
                    params.setGetUrl(visibleUrl)
                    Mover.openLanding(params)
                } else {
                    HeaderNavigator.navigateToSearch(context)
                }
            }
        } else {
            // With no banner groups, the icon keeps the generic description and opens plain
            // search.
            headerSearchImageView?.visibility = View.GONE
            headerSearchIcon?.contentDescription = context.getString(R.string.tts_header_search)
            headerSearchIcon?.setOnClickListener {
                HeaderNavigator.navigateToSearch(context)
            }
            showSearchHint()
        }
    }

    /**
     * Sets up the search bar before any banner data arrives, so the hint shows until setCallback
     * delivers data.
     */
    private fun bindSearchView() {
        attribute.searchIconColor?.let { color ->
            headerSearchIcon?.setColorFilter(ContextCompat.getColor(context, color))
        }
        headerSearchIcon?.contentDescription = context.getString(R.string.tts_header_search)
        mainHeaderViewBottom?.setBackgroundResource(attribute.searchContainerBackground)
        mainHeaderViewBottom?.contentDescription = context.getString(R.string.tts_header_search)
        headerBottomDivider?.visibility = if (attribute.isShowBottomDivider) View.VISIBLE else View.GONE
        showSearchHint()
    }

    /**
     * Resets the text view to the hint resource and hint color, with a click tagged "srch_input".
     * It does not hide the image view, so each caller does that itself when needed.
     */
    private fun showSearchHint() {
        headerSearchText?.let {
            it.visibility = View.VISIBLE
            it.setText(attribute.searchHintText)
            it.setTextColor(getColor(it.context, attribute.searchHintTextColor))
            it.setOnClickListener {
                HeaderNavigator.navigateToSearch(
                    it.context,
                    buttonName = "srch_input"
                )
            }
        }
    }

    private fun bindLogoClick() {
        bindLogoView()
        // The click goes to the container, not the image, so the whole logo area responds.
        mainLogoImageContainer?.setOnClickListener {
            handleLogoClick()
        }
    }

    /**
     * After tracking and the callback, the search bar is redrawn. This may pick a different random
     * banner group.
     */
    private fun handleLogoClick() {
        HeaderNavigator.trackHeaderClick(context, "logo")
        logoClickCallback?.invoke()

        updateBannerView()
    }

    /**
     * The feature flags decide whether the shipping-point box and the sub logo are shown. A tap on
     * the box opens the smart-pick page when appConfig has a request, and the delivery-spot page
     * when it does not.
     */
    private fun bindSubLogoView() {
        subTextBox?.let {
            it.visibility = if (feature.usingShippingPoint) View.VISIBLE else View.GONE
            subTextBox.setOnClickListener {
                val request = appConfig?.request != null
                showShippingPoint(request)
            }
        }
        // Starts empty, and nothing shown here fills it.
        topSubText?.text = ""

        subLogoImage?.let {
            it.visibility = if (feature.usingSubMall) View.VISIBLE else View.GONE
            attribute.subLogo?.let { logoResId -> it.setImageResource(logoResId) }
            it.setOnClickListener {
                onConfigChanged()
            }
        }

    }

    /**
     * The badge and icon are looked up inside the cart box rather than in the header view.
     */
    private fun bindCartView() {
        val cartCount = mainCartBox?.findViewById<TextView>(R.id.cartCount)
        val cartIcon = mainCartBox?.findViewById<ImageView?>(R.id.cartIcon)

        cartCount?.setTextColor(getColor(context, attribute.cartCountTextColor))
        cartIcon?.setColorFilter(ContextCompat.getColor(context, attribute.cartIconColor))

        mainCartBox?.contentDescription = context.getString(R.string.tts_header_cart_button)
        mainCartBox?.setOnClickListener {
            HeaderNavigator.navigateToCart(context, headerType.mallNo)
        }
        // Collection runs in the inherited scope. With collectLatest, handling of an older count
        // is cancelled when a newer one arrives.
        scope.launch {
            EventBus.eventFlow.filterIsInstance<BusEvent.CartCounter>().collectLatest { event ->
                if (event.cartCount == "0") {
                    cartCount?.visibility = View.INVISIBLE
                    mainCartBox?.contentDescription = context.getString(R.string.tts_header_cart_button)
                } else {
                    cartCount?.let {
                        it.visibility = View.VISIBLE
                        it.setBackgroundResource(attribute.cartCountBackground)
                        it.setTextWithWidthForLength(event.cartCount)
                        mainCartBox?.contentDescription = context.getString(R.string.tts_header_cart_button) + " " + event.cartCount.capCountText()
                    }
                }
            }
        }
    }

    fun openShippingPointWebView(url: String?) {
        val params = Mover.Params(context, LinkType.SHIPPING_POINT_WEBVIEW)
        params.setWebUrl(url)
        Mover.openLanding(params)
    }

    fun showShippingPoint(isRequest: Boolean) {
        // When appConfig or its request is null, the expression is null and toString() turns it
        // into the text "null", which is what gets tracked.
        HeaderNavigator.trackHeaderClick(context, "location", appConfig?.request?.id().toString())

        val url = if (isRequest) {
            WebUrls.getSmartPickUrl()
        } else {
            WebUrls.getMartDeliverySpotUrl()
        }
        openShippingPointWebView(url)
    }

    override fun showItems(items: List<*>) {
        // The arrow flips to the close icon before the mall-move popup opens. onRecycle flips it
        // back.
        mallMoveSideDownArrow?.setImageResource(attribute.mallMoveCloseIcon)
        MallPopupHelper.startMallMove(context, items, headerType.mallNo)
    }

    /**
     * The base setup runs first. ensureAttribute must come before the bind steps because every one
     * of them reads `attribute`.
     */
    override fun initHeader() {
        super.initHeader()
        ensureAttribute()
        bindSearchView()
        bindLogoClick()
        bindSubLogoView()
        bindMallMoveClick()
        applyWindowStyle()
        bindMallMoveIcon()
        bindCartView()
    }

    /**
     * This header keeps no state that needs clearing. bannerItems is replaced on every setCallback
     * response anyway.
     */
    override fun clear() { }

    /**
     * Restores the arrow to its closed-state icon after showItems changed it.
     */
    override fun onRecycle() {
        mallMoveSideDownArrow?.setImageResource(attribute.mallMoveOpenIcon)
    }

}
