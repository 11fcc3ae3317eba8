/*
 * An abstract header decorator binds the child views of a header RelativeLayout and styles them
 * from a HeaderAttribute, which each subclass must supply, and a HeaderFeature, which subclasses
 * may override. The constructor only caches the config objects from the application and the popup
 * offsets in pixels. headerViewCustom must run before any other method that reads attribute or
 * feature, because both are lateinit and are first assigned there. Outside code then feeds data in
 * through the invoker setters: search-bar content goes through searchItemList into
 * initSearchViewByData, and Lottie URLs go through controlLottieTask. Cart counts arrive over
 * RxBus and are held in compositeDisposable until destroyView disposes it.
 */
package com.renlavel.on.main.header

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.config.HeaderFeature
import com.renlavel.on.config.getFeature
import com.renlavel.on.eventBus.RxBus
import com.renlavel.on.eventBus.RxEvent
import com.renlavel.on.ext.cartCountText
import com.renlavel.on.ext.getColorById
import app.di2.ConfigPrefStore as ConfigValue
import app.di2.AppLaunchState as MainProperty
import app.di2.LoginManager as UserSession
import com.renlavel.on.main.dialog.MallPopup
import com.renlavel.on.main.dialog.MallPopupItem
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DtgtJsnDt
import com.renlavel.on.retrofit.model.SearchTextInfoModel
import com.renlavel.on.util.isTodayRangeDate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import net.danlew.android.joda.JodaTimeAndroid

/**
 * Implements HeaderDecoratorInterface for one HeaderType and one inflated header layout.
 * Subclasses customise it through the open init and hook methods; those marked CallSuper expect
 * the overriding method to call this base version.
 */
abstract class LotteHeaderBase(
    context: Context,
    headerType: HeaderDecorateFactory.HeaderType,
    headerView: RelativeLayout
) : HeaderDecoratorInterface {
    /**
     * Sizes here are in dp and are turned into pixels with the system display density at the point
     * of use, so at density 3.0 the event Lottie height of 140 becomes 420 px.
     */
    companion object {
        /*TOP Gap의 높이(dp)*/
        const val TOP_CONTENT_LAYOUT_HEIGHT = 52
        /*Event Lottie View의 높이(dp)*/
        const val EVENT_LOTTIE_VIEW_HEIGHT = 140
        /*Gap과 Lottie View 간의 마진(dp)*/
        const val TOP_CONTENT_LAYOUT_MARGIN_FOR_EVENT_LOTTIE = 88
    }

    /**
     * Assigned in the init block from the constructor argument. Every click handler, Glide load
     * and Mover call below uses it, and initMainBackgroundColor needs it to be an Activity.
     */
    val context: Context
    // header type
    private val mHeaderType: HeaderDecorateFactory.HeaderType
    // header view
    private val mHeaderView: RelativeLayout
    // user session
    var userSession: UserSession? = null

    /**
     * Stays null when the application context is not the expected application class; onPreConfig
     * is then skipped in headerViewCustom.
     */
    var configValue: ConfigValue? = null

    // property
    var mainProperty: MainProperty? = null
    // compositeDisposable
    val compositeDisposable by lazy {
        CompositeDisposable()
    }

    // popup window
    private var mPopupWindow: PopupWindow? = null
    /**
     * Each entry is one page's list of display targets from the search-info model.
     * initSearchViewByData picks one entry at random every time it runs.
     */
    private val searchItemList: ArrayList<List<DtgtJsnDt>>

    // Attribute for header decorate process
    private lateinit var attribute: HeaderAttribute
    // Feature for header decorate process
    private lateinit var feature: HeaderFeature

    // Move Action
    var mMoveAction: ((HeaderDecorateFactory.HeaderType) -> Unit)? = null
    /**
     * Pixel offsets passed to MallPopup when placing the popup against the main logo; at density
     * 3.0 these are 33 and -27.
     */
    private val mPopupXOffset: Int
    private val mPopupYOffset: Int
    /**
     * Set only by setMallPopupInvoker; until then the mall-move arrow click sends its event and
     * does nothing else.
     */
    private var mMallPopupAction: (() -> Unit)? = null

    /*LOGO CLICK ACTION*/
    private var mMoveTabInitialPositionFunction: (() -> Unit)? = null

    /**
     * Kotlin runs initializers in declaration order, so this block runs before the findViewById
     * fields below are assigned. initConfig must therefore not touch any view field.
     */
    init {
        this.context = context
        mHeaderType = headerType
        mHeaderView = headerView

        // Truncated after scaling, so at density 2.625 the x offset is 28 px, not 28.875.
        mPopupXOffset = (11f * Resources.getSystem().displayMetrics.density).toInt()
        mPopupYOffset = -(9f * Resources.getSystem().displayMetrics.density).toInt()

        searchItemList = ArrayList()

        // Initialises Joda-Time with the context before any date helper from this class runs.
        JodaTimeAndroid.init(context)
        initConfig()
    }

    /* header views */
    private val mainLogoImage = headerView.findViewById<ImageView>(R.id.mainLogoImage)
    /**
     * Every findViewById field is used through a safe call, so a header layout that lacks one of
     * these ids just skips that part of the styling.
     */
    private val mMainLogoImageContainer = headerView.findViewById<RelativeLayout>(R.id.mainLogoImageContainer)

    private val mTopSubTextView = headerView.findViewById<RelativeLayout>(R.id.subTextBox)
    private val mShippingPoint = headerView.findViewById<TextView>(R.id.topSubText)
    private val mCartView = headerView.findViewById<FrameLayout>(R.id.mainCartBox)

    private val mSubLogoImage = headerView.findViewById<ImageView>(R.id.subLogoImage)

    private val mSearchIconView = headerView.findViewById<ImageView>(R.id.headerSearchIcon)
    private val mSearchTextView = headerView.findViewById<TextView>(R.id.headerSearchText)
    private val mSearchBannerImageView = headerView.findViewById<ImageView>(R.id.headerSearchImageView)

    private val mMallMoveDownArrow = headerView.findViewById<ImageView>(R.id.mallMoveSideDownArrow)
    private val mMallMoveDownArrowBox = headerView.findViewById<RelativeLayout>(R.id.mallMoveSideDownArrowBox)

    /*BACKGROUND LOTTIE*/
    private val mainHeaderBgLottieView = headerView.findViewById<LottieAnimationView>(R.id.mainHeaderBgLottieView)
    /*TOP Logo LOTTIE*/
    private val mainLogoLottieView = headerView.findViewById<LottieAnimationView>(R.id.mainLogoLottieView)
    /*하단 divider*/
    private val mBottomDivider = headerView.findViewById<View>(R.id.headerBottomDivider)
    /*검색 영역*/
    private val mSearchContainer = headerView.findViewById<RelativeLayout>(R.id.mainHeaderViewBottom)
    /*EVENT 배너 LOTTE 영역*/
    val mainEventLottieView: LottieAnimationView? = headerView.findViewById<LottieAnimationView>(R.id.mainEventHeader)
    /*TOP CONTENT LAYOUT INCLUDE LOGO LOTTIE*/
    private val mainHeaderViewTopContent = headerView.findViewById<RelativeLayout>(R.id.mainHeaderViewTopContent)

    /*Event Lottie 영역이 View Add 시 TOP Content의 margin top 조정(88dp)*/
    fun expandMarginForEventLottie(isExpand: Boolean) {
            // With density 2.0 the top margin becomes 176 px; passing false puts it back to 0. The
            // cast throws if the parent's layout params are not margin params.
            if (isExpand) {
                mainHeaderViewTopContent?.apply {
                    val mlp = layoutParams as ViewGroup.MarginLayoutParams
                    mlp.topMargin = (TOP_CONTENT_LAYOUT_MARGIN_FOR_EVENT_LOTTIE * Resources.getSystem().displayMetrics.density).toInt()
                    requestLayout()
                }
            } else if (!isExpand) {
                mainHeaderViewTopContent?.apply {
                    val mlp = layoutParams as ViewGroup.MarginLayoutParams
                    mlp.topMargin = 0
                    requestLayout()
                }
            }
    }

    /**
     * Collapses the event Lottie to zero size instead of changing its visibility. Showing it again
     * restores full width and 140 dp of height, so isEventLottieHide, which checks visibility, is
     * not affected by this method.
     */
    fun hideEventLottieView(isHide: Boolean) {
        if (isHide) {
            mainEventLottieView?.apply {
                val lp = layoutParams
                lp.width = 0
                lp.height = 0
                requestLayout()
            }
        } else if (!isHide) {
            mainEventLottieView?.apply {
                val lp = layoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = (EVENT_LOTTIE_VIEW_HEIGHT * Resources.getSystem().displayMetrics.density).toInt()
                requestLayout()
            }
        }
    }

    /**
     * Only the one application type is matched; for any other application class mainProperty,
     * userSession and configValue all stay null.
     */
    private fun initConfig() {
        when (val app = context.applicationContext) {
            is LotteOnApplication -> {
                mainProperty = app.mainProperty
                userSession = app.userSession
                configValue = app.configValue
            }
        }
    }

    /**
     * feature and attribute must be created first, since every init method below reads them. The
     * search view gets only its static styling here; search text appears only when search data
     * arrives through setSearchViewInfoInvoker or after a logo click.
     */
    override fun headerViewCustom() {
        this.feature = onCreateHeaderFeature()
        this.attribute = onCreateHeaderAttribute()

        configValue?.let {
            onPreConfig(it)
        }

        initSearchView()
        initMainLogo()
        initTopSubView()
        initMallMoveView()
        initCartView()
        initMainBackgroundColor()

        initMallMoveSideView()
        /*이벤트 로티 영역 초기화*/
        initEventLottie()
    }

    /**
     * The static logo is made INVISIBLE rather than GONE, so it keeps its space and the header
     * layout does not shift while the Lottie is shown.
     */
    fun showLogoLottie(isShow: Boolean) {
        mainLogoLottieView?.isVisible = isShow
        if (isShow) {
            mainLogoImage?.visibility = View.INVISIBLE
        } else if (!isShow) {
            mainLogoImage?.visibility = View.VISIBLE
        }
    }

    open fun initEventLottie() {
        // Don't using event lottie in base
    }

    /**
     * Returns early while a popup is already showing, so repeated taps do not stack popups. The
     * two lambdas switch the arrow to the close icon and the open icon; when they are called is
     * decided by MallPopup.
     */
    override fun showMallPopup(items: List<MallPopupItem>) {
        if (mPopupWindow != null && mPopupWindow!!.isShowing()) {
            return
        }
        mPopupWindow =
            MallPopup.showMallPopup(
                context, mHeaderType, items, mainLogoImage, mPopupXOffset, mPopupYOffset, mMoveAction,
                { mMallMoveDownArrow?.setImageResource(attribute.mallMoveCloseIcon) },
                { mMallMoveDownArrow?.setImageResource(attribute.mallMoveOpenIcon) })
    }

    /**
     * By default the feature is looked up by header type; subclasses may return their own.
     */
    open fun onCreateHeaderFeature(): HeaderFeature = getFeature(mHeaderType)

    abstract fun onCreateHeaderAttribute(): HeaderAttribute

    /**
     * Hook called only when configValue is not null, after attribute and feature exist and before
     * any view is set up.
     */
    open fun onPreConfig(config: ConfigValue) {}

    /**
     * The icon tint is applied only when the attribute defines searchIconColor, so without it the
     * layout's own tint stays.
     */
    @CallSuper
    open fun initSearchView() {
        attribute.searchIconColor?.let {
            mSearchIconView?.setColorFilter(ContextCompat.getColor(context, it))
        }

        mSearchContainer?.setBackgroundResource(attribute.searchContainerBackground)

        if (attribute.isShowBottomDivider) {
            mBottomDivider?.visibility = View.VISIBLE
        } else if (!attribute.isShowBottomDivider) {
            mBottomDivider?.visibility = View.GONE
        }
    }

    /**
     * The sub logo is shown when the dawn-delivery check passes or when the feature enables the
     * sub mall, and hidden otherwise. Its image is replaced only when the attribute has a subLogo.
     */
    private fun dawnDeliverySubLogoDrawable(mSubLogoImage: ImageView?) {
        mSubLogoImage?.apply {
            this.visibility = if (isMartDawnDelivery()) View.VISIBLE else if (feature.usingSubMall) View.VISIBLE else View.GONE
            attribute.subLogo?.let { this.setImageResource(it) }
        }
    }

    /**
     * The shipping-point text starts empty. A click reports whether shipping-point data is present
     * in mainProperty at the time of the click, not at the time of setup.
     */
    @CallSuper
    open fun initTopSubView() {
        mTopSubTextView?.apply {
            this.visibility = if (feature.usingShippingPoint) View.VISIBLE else View.GONE
            setOnClickListener {
                onShippingPointClicked(mainProperty?.shippingPointSppData != null)
            }
        }
        mShippingPoint?.text = ""
        mSubLogoImage?.apply {
            dawnDeliverySubLogoDrawable(this)
            this.setOnClickListener { onSubMallClicked() }
        }
    }

    open fun onShippingPointClicked(hasSpp: Boolean) {
    }

    open fun onSubMallClicked() {
    }

    /**
     * Resets the logo to the static image with both Lotties hidden, then makes the logo area reset
     * the tabs and re-roll the search text.
     */
    @CallSuper
    open fun initMainLogo() {
        initDefaultHeaderView()

        mMainLogoImageContainer?.apply {
            setOnClickListener {
                moveTabInitialPosition()
            }
        }
    }

    private fun initSpecialDayHeaderView() {
        val currentDate = StringBuilder().let {
            it.append("2021-01-21 00:00:00")
            it.toString()
        }
        val endDate = StringBuilder().let {
            it.append("2021-02-13 00:00:00")
            it.toString()
        }

        if (isTodayRangeDate(currentDate, endDate)) {
            mainLogoImage?.visibility = View.INVISIBLE
            mainHeaderBgLottieView?.visibility = View.VISIBLE
            mainLogoLottieView?.visibility = View.VISIBLE
        } else {
            initDefaultHeaderView()
        }
    }

    /**
     * Requires attribute to be set, so it can only run during or after headerViewCustom.
     */
    private fun initDefaultHeaderView() {
        mainLogoImage?.setImageResource(attribute.mainLogo)
        mainLogoImage?.visibility = View.VISIBLE
        mainHeaderBgLottieView?.visibility = View.GONE
        mainLogoLottieView?.visibility = View.GONE
    }

    /**
     * The analytics event is sent on every tap, even when no popup action has been registered yet.
     */
    @CallSuper
    open fun initMallMoveView() {
        mMallMoveDownArrowBox?.apply {
            setOnClickListener {
                HeaderOperator.sendHeaderEvent(this@LotteHeaderBase.context, "몰레이어^열기")
                mMallPopupAction?.invoke()
            }
        }
    }

    @CallSuper
    open fun initMallMoveSideView() {
        mMallMoveDownArrow?.setImageResource(attribute.mallMoveOpenIcon)
    }

    /**
     * Fallback used whenever there is no search data or the chosen entry has no usable text or
     * image. It shows the hint string in the hint colour and opens the search main screen on tap.
     */
    private fun setDefaultMarketingString() {
        mSearchTextView?.apply {
            visibility = View.VISIBLE
            setText(attribute.searchHintText)
            setTextColor(this.context.getColorById(attribute.searchHintTextColor))
            setOnClickListener { HeaderOperator.moveSearchMain(context) }
        }
    }

    /**
     * Runs over one randomly chosen entry. A later IMG or TXT item in that entry overwrites an
     * earlier one of the same kind, and any IMG item makes the entry an image banner even if TXT
     * items are present. For example, an entry holding only TXT "abc" with link "x" shows "abc" in
     * searchWordTextColor and gives linkUrl "x".
     */
    @CallSuper
    open fun initSearchViewByData() {
        if (searchItemList.isEmpty()) {
            setDefaultMarketingString()
        } else {
            val dtgtJsns = searchItemList.random()

            var textContents: CharSequence = ""
            var imageUrl = ""
            var isImageBanner = false

            var bannerLinkUrl = ""
            var textLinkUrl = ""

            var bannerAlt = ""

            for (dtgtJsn in dtgtJsns) {
                val dtgtDvsCd = dtgtJsn.dtgtDvsCd

                when (dtgtDvsCd) {
                    "IMG" -> {
                        isImageBanner = true
                        imageUrl = dtgtJsn.imgFullUrl ?: ""

                        bannerLinkUrl = dtgtJsn.lnkUrl ?: ""

                        bannerAlt = dtgtJsn.imgAltCnts ?: ""
                    }
                    "TXT" -> {
                        textContents = dtgtJsn.txtCnts ?: ""
                        textLinkUrl = dtgtJsn.lnkUrl ?: ""
                    }
                }
            }

            // An image banner with an empty image URL falls back to the hint text, but linkUrl
            // still takes the banner link, so the search icon can still open a result page.
            val linkUrl = when {
                isImageBanner -> {
                    if (imageUrl.isEmpty()) {
                        mSearchBannerImageView?.visibility = View.GONE
                        setDefaultMarketingString()
                    } else {
                        mSearchTextView?.visibility = View.GONE

                        mSearchBannerImageView?.apply {
                            this.visibility = View.VISIBLE

                            GlideApp.with(this.context)
                                .load(imageUrl)
                                .into(this)

                            setOnClickListener { HeaderOperator.moveSearchMain(context) }
                        }
                    }
                    bannerLinkUrl
                }
                isImageBanner.not() -> {
                    mSearchBannerImageView?.visibility = View.GONE

                    mSearchTextView?.apply {
                        if (textContents.isNotEmpty()) {
                            this.text = textContents
                            this.visibility = View.VISIBLE

                            setTextColor(this.context.getColorById(attribute.searchWordTextColor))
                            setOnClickListener { HeaderOperator.moveSearchMain(context) }
                        } else {
                            setDefaultMarketingString()
                        }
                    }
                    textLinkUrl
                }
                else -> ""
            }

            // The listener is replaced on every call, so it always uses the entry chosen last. A
            // non-empty link sends the event, with the banner's alt text and link for image
            // banners, and opens the search-result web view. An empty link opens the search main
            // screen.
            mSearchIconView?.setOnClickListener {
                if (linkUrl.isNotEmpty()) {
                    when {
                        isImageBanner -> HeaderOperator.sendHeaderEvent(context, "검색바^검색", bannerAlt, bannerLinkUrl)
                        !isImageBanner -> HeaderOperator.sendHeaderEvent(context, "검색바^검색")
                    }
                    val moverParams = Mover.Params(context, LandingType.SEARCH_RESULT_WEBVIEW).apply {
                        getUrl = linkUrl
                    }
                    Mover.move(moverParams)
                } else {
                    HeaderOperator.moveSearchMain(context)
                }
            }

        }
    }

    /**
     * The counter listener stays subscribed until destroyView disposes compositeDisposable. Only
     * the exact string "0" hides the badge; any other value shows it with the attribute's
     * background and is formatted by cartCountText.
     */
    @CallSuper
    open fun initCartView() {
        val cartCount = mCartView?.findViewById<TextView>(R.id.cartCount)
        val cartIcon = mCartView?.findViewById<ImageView>(R.id.cartIcon)

        cartCount?.setTextColor(context.getColorById(attribute.cartCountTextColor))

        cartIcon?.setColorFilter(ContextCompat.getColor(context, attribute.cartIconColor))

        mCartView?.apply {
            this.setOnClickListener {
                HeaderOperator.moveToCart(this@LotteHeaderBase.context, mHeaderType.mallNo)
            }
        }

        RxBus.listen(RxEvent.EventCartCounter::class.java).subscribe { counter ->

            if (counter.cartCount == "0") {
                cartCount?.visibility = View.INVISIBLE
            } else {
                cartCount?.visibility = View.VISIBLE
                cartCount?.setBackgroundResource(attribute.cartCountBackground)

                cartCount?.apply { this.cartCountText(counter.cartCount) }
            }
        }.addTo(compositeDisposable)
    }

    /**
     * The window is styled only when the context is an Activity with a window. The header's own
     * background is set in every case, from the same drawable as the window background.
     */
    @CallSuper
    open fun initMainBackgroundColor() {
        val activity = context as? Activity
        activity?.apply {
            val window = this.window ?: return@apply
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(window.context, android.R.color.transparent)
            window.setBackgroundDrawableResource(attribute.background)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility = getSystemUI(window.decorView.systemUiVisibility)
            }
        }
        mHeaderView.apply {
            this.setBackgroundResource(attribute.background)
        }
    }

    /**
     * Sets or clears only the light-status-bar bit and leaves every other flag as it was, so
     * calling it twice with the same attribute gives the same result.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getSystemUI(uiSet: Int): Int {
        return if (attribute.isLightSystemUI) {
            uiSet or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            uiSet and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    override fun setMallMoveInvoker(action: ((HeaderDecorateFactory.HeaderType) -> Unit)?) {
        mMoveAction = action
    }

    override fun setMallPopupInvoker(action: (() -> Unit)?) {
        mMallPopupAction = action
    }

    /////////////////////////////////////////////// Overridden methods  ///////////////////////////////////////////////////
    override fun setSearchViewInfoInvoker(action: ((((SearchTextInfoModel) -> Unit)) -> Unit)?) {
        // The caller receives a callback and may invoke it any number of times. Each call clears
        // the stored entries, keeps only pages whose target list is not null, and renders a new
        // random pick.
        action?.let { act ->
            act.invoke { searchTextInfoModel ->

                searchItemList.clear()

                val pageList = searchTextInfoModel.dpLnkDpTgtSetList
                if (!pageList.isNullOrEmpty()) {
                    for (dpLnkDpTgtSetModel in pageList) {
                        val dtgtJsns = dpLnkDpTgtSetModel.dtgtJsn
                        if (dtgtJsns != null) {
                            searchItemList.add(dtgtJsns)
                        }
                    }
                }

                initSearchViewByData()
            }
        }
    }

    /**
     * Empty or null links are ignored, which leaves the background Lottie in whatever state it
     * already had.
     */
    private fun controlBackgroundLottie(link: String?) {
        if (link.isNullOrEmpty()) {
            return
        }

        mainHeaderBgLottieView?.apply {
            controlLottieTask(link, this)
        }
    }

    /**
     * Empty or null links return before any change, so the event view's visibility stays as it
     * was.
     */
    fun playEventLottie(link: String?) {
        if (link.isNullOrEmpty()) {
            return
        }

        mainEventLottieView?.visibility = View.VISIBLE
        mainEventLottieView?.apply {
            controlLottieTask(link, this)
        }
    }

    /**
     * Leaves the view GONE, which is what isEventLottieHide checks, whatever size
     * hideEventLottieView last gave it.
     */
    fun stopEventLottie() {
        mainEventLottieView?.apply {
            this.cancelAnimation()
            this.clearAnimation()
            this.visibility = View.GONE
        }
    }

    fun isEventLottieHide(): Boolean = mainEventLottieView?.visibility == View.GONE

    /**
     * The view is made visible before loading starts; a failed load hides it again in
     * controlLottieTask.
     */
    fun playLogoLottie(link: String?) {
        if (link.isNullOrEmpty()) {
            return
        }

        mainLogoLottieView?.apply {
            this.visibility = View.VISIBLE
            controlLottieTask(link, this)
        }
    }

    /**
     * Cancels only when an animation is running, but always hides the view.
     */
    fun stopLogoLottie() {
        mainLogoLottieView?.apply {
            if (this.isAnimating) {
                this.cancelAnimation()
                this.clearAnimation()
            }
            this.visibility = View.GONE
        }
    }

    /**
     * Empty hook, called from controlLottieTask whenever any of the three Lotties finishes playing
     * once.
     */
    override fun collapsedEventHeader() {

    }

    override fun expandEventHeader() {

    }

    /**
     * Any running animation is cancelled before the new one loads, so rapid calls do not play over
     * each other. The composition is fetched from the URL asynchronously, and the view is shown
     * before the result arrives. On failure the view is hidden and the error is only printed.
     */
    private fun controlLottieTask(link: String, lottieView: LottieAnimationView) {
        if (lottieView.isAnimating) {
            lottieView.cancelAnimation()
            lottieView.clearAnimation()
        }

        lottieView.visibility = View.VISIBLE

        /*lottie 파일 초기화*/
        LottieCompositionFactory.fromUrl(context, link)
            .addListener { lottieComposition ->
                lottieView.setComposition(lottieComposition)
                // The listener removes all animator listeners on end or cancel, including any that
                // other code added to this view, so each load starts with a fresh set.
                lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        collapsedEventHeader()
                        lottieView.removeAllAnimatorListeners()
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        lottieView.removeAllAnimatorListeners()
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                })
                lottieView.playAnimation()
            }
            .addFailureListener { t ->
                lottieView.visibility = View.GONE
                t.printStackTrace()
            }
    }

    /**
     * A null or empty page list hides the background Lottie. Otherwise only the link of the first
     * target on the first page is used; a missing one is ignored by controlLottieTask's caller.
     */
    override fun setHeaderBackgroundLottieInvoker(action: ((((SearchTextInfoModel) -> Unit)) -> Unit)?) {
        action?.let { act ->
            act.invoke { searchTextInfoModel ->

                searchTextInfoModel.dpLnkDpTgtSetList.let { dpLnkDpTgtSetModelList ->

                    if (dpLnkDpTgtSetModelList.isNullOrEmpty()) {
                        mainHeaderBgLottieView?.visibility = View.GONE
                    } else {
                        val lnkUrl = dpLnkDpTgtSetModelList.getOrNull(0)?.dtgtJsn?.getOrNull(0)?.lnkUrl
                        controlBackgroundLottie(lnkUrl)
                    }
                }
            }
        }
    }

    /**
     * The base header ignores the event Lottie action, so a subclass has to override this to use
     * the event area.
     */
    override fun setHeaderEventLottieInvoker(action: ((String, () -> Boolean, ((SearchTextInfoModel) -> Unit)) -> Unit)?) {
        // Don't using event lottie in base
    }

    /**
     * The base header ignores the logo Lottie action; the logo Lottie is shown only through
     * playLogoLottie or a subclass override.
     */
    override fun setHeaderLogoLottieInvoker(action: ((String, () -> Boolean, ((SearchTextInfoModel) -> Unit)) -> Unit)?) {
        // Don't using mainlogo lottie in base
    }

    /**
     * Disposes the cart subscription. Subclasses that add their own disposables to
     * compositeDisposable rely on this super call.
     */
    @CallSuper
    override fun destroyView() {
        compositeDisposable.dispose()
    }

    override fun setMoveTabPositionInvoker(action: (() -> Unit)?) {
        mMoveTabInitialPositionFunction = action
    }

    /**
     * Sends the logo event, runs the registered tab reset if one is set, and redraws the search
     * bar with a new random entry.
     */
    private fun moveTabInitialPosition() {
        HeaderOperator.sendHeaderEvent(context, "로고")
        mMoveTabInitialPositionFunction?.invoke()
        initSearchViewByData()
    }

    /**
     * Opens the given URL in the shipping-point web view. It is public so subclasses can call it,
     * for example from onShippingPointClicked.
     */
    fun moveToShippingPointSetting(url: String) {
        val style = LandingType.SHIPPING_POINT_WEBVIEW
        val moverParams = Mover.Params(context, style).apply {
            webUrl = url
        }
        Mover.move(moverParams)
    }

    /**
     * True only for that one HeaderType constant, and only when the session's dawn-delivery flag
     * is exactly true; a null session counts as false.
     */
    private fun isMartDawnDelivery() = mHeaderType == HeaderDecorateFactory.HeaderType.LOTTE_MART && userSession?.getDawnDvYn == true

    /**
     * Resource ids that the base applies during headerViewCustom. Fields without defaults must be
     * given by every subclass; the nullable ones are skipped when null.
     */
    data class HeaderAttribute(
        @DrawableRes val background: Int,

        @DrawableRes val mainLogo: Int,
        @DrawableRes val subLogo: Int? = null,

        @DrawableRes val mallMoveCloseIcon: Int,
        @DrawableRes val mallMoveOpenIcon: Int,
        @DrawableRes val mallMoveIconBackground: Int? = null,

        @ColorRes val searchIconColor: Int? = null,
        @DrawableRes val searchTop: Int? = null,
        @DrawableRes val searchArea: Int? = null,
        @StringRes val searchHintText: Int,
        @ColorRes val searchHintTextColor: Int,
        @ColorRes val searchWordTextColor: Int,

        @DrawableRes val mainSearchTop: Int? = null,

        @ColorRes val cartCountTextColor: Int,
        val isLightSystemUI: Boolean = false,
        @DrawableRes val cartCountBackground: Int,
        @ColorRes val cartIconColor: Int,
        val isShowBottomDivider: Boolean = false,
        @DrawableRes val searchContainerBackground: Int
    )
}
