/*
 * A bottom tab bar with five tap targets, each of which opens a screen through Mover and then logs
 * the tap as a Firebase select-item event. On construction it reads mainProperty and userSession
 * from the application object and inflates the layout. It also hands setRecentProductTabView and
 * clear to a BottomTapObserver on the host activity's lifecycle. mainProperty.recentImgUrl decides
 * whether the recent tab shows a round thumbnail or a placeholder icon. Callers use setBottomTab
 * to mark the current tab and, if they pass a CompositeDisposable, to refresh the thumbnail on
 * RxBus recent-product events.
 */
package com.renlavel.on.main.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.config.MallInfo
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.ContentBottomTabBinding
import com.renlavel.on.eventBus.RxBus
import com.renlavel.on.eventBus.RxEvent
import app.di2.AppLaunchState as MainProperty
import app.main.TabType
import app.di2.LoginManager as UserSession
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.WebConfig
import com.renlavel.on.webview.screen.OrderDeliveryActivity
import com.renlavel.on.webview.screen.RecentShoppingActivity
import io.reactivex.disposables.CompositeDisposable

@Suppress("SameParameterValue")
class BottomTapBarView : LinearLayout, View.OnClickListener {
    /**
     * Every constructor ends in initViews, so binding and observer are set before any other method
     * can use them.
     */
    constructor(context: Context):super(context) {
        initViews()
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * moveToWebView passes these names to TabType.valueOf, which throws IllegalArgumentException
     * if TabType has no constant with the same name.
     */
    enum class BottomTabType {
        TAB_NONE,
        TAB_CATEGORY,
        TAB_SEARCH,
        TAB_HOME,
        TAB_MY_LOTTE,
        TAB_RECENT_SHOPPING
    }

    /**
     * Set by setBottomTab, and reset to TAB_NONE by onClick after any tap except category. When it
     * is TAB_NONE, setTabView leaves the highlight unchanged.
     */
    private var bottomTabType = BottomTabType.TAB_NONE
    private lateinit var binding : ContentBottomTabBinding
    private var mainProperty : MainProperty? = null
    private var userSession: UserSession? = null
    /**
     * The same list ID is sent with every tab tap event; only the list name changes from tab to
     * tab.
     */
    private val faListID: String = "액션바"

    private lateinit var observer: BottomTapObserver
    /**
     * Fired by setVisibility only when the visibility value actually changes.
     */
    var onVisibilityChanged: ((visibility: Int) -> Unit)? = null

    /**
     * Both casts are safe casts, so an application of another class leaves both fields null. In
     * that case recentImgUrl reads as null and the recent tab shows its placeholder.
     */
    private fun initConfig(){
        mainProperty = (context.applicationContext as? LotteOnApplication)?.mainProperty
        userSession = (context.applicationContext as? LotteOnApplication)?.userSession
    }

    private fun initViews() {
        initConfig()

        val inflater: LayoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is attached straight to this LinearLayout, so its boxes become children of
        // the bar.
        binding = ContentBottomTabBinding.inflate(inflater, this, true)
        binding.tapCategoryBox.setOnClickListener(this)
        binding.tapSearchBox.setOnClickListener(this)
        binding.tapHomeBox.setOnClickListener(this)
        binding.tapVelritoBox.setOnClickListener(this)
        binding.tapRecentBox.setOnClickListener(this)
        // Starts with no icon selected and the recent circle hidden.
        setSelectedTabView(BottomTabType.TAB_NONE)
        setMallLogo()

        // Function references let the lifecycle observer refresh the thumbnail and unregister
        // itself without holding the binding.
        observer = BottomTapObserver(
            ::setRecentProductTabView,
            ::clear
        )

        (context as? AppCompatActivity)?.lifecycle?.addObserver(observer)
    }

    /**
     * Picks the home icon by mall number. Any value not listed, for example "1", falls back to
     * actionbar_icon_home_on.
     */
    private fun setMallLogo() {
        val imgRes = when (MallInfo.MALL_NO) {
            "9" -> R.drawable.actionbar_icon_home_toy
            "2" -> R.drawable.actionbar_icon_home_dpt
            "5" -> R.drawable.actionbar_icon_home_super
            "4" -> R.drawable.actionbar_icon_home_mart
            "7" -> R.drawable.actionbar_icon_home_lobs
            else -> R.drawable.actionbar_icon_home_on
        }
        binding.tapHomeIcon.setImageResource(imgRes)
    }

    private fun setTabView() {
        if (bottomTabType != BottomTabType.TAB_NONE) {
            setSelectedTabView(bottomTabType)
        }
    }

    /**
     * A null or empty URL shows the placeholder. Otherwise the thumbnail is loaded into
     * tapRecentIcon. This branch never shows tapRecentCircle; only setSelectedTabView does.
     */
    private fun setRecentProductTabView() {
        if (mainProperty?.recentImgUrl.isNullOrEmpty()) {
            binding.tapRecentIcon.visibility = View.GONE
            binding.tapRecentCircle.visibility = View.GONE
            binding.tapRecentNoneIcon.visibility = View.VISIBLE
        } else {
            binding.tapRecentIcon.visibility = View.VISIBLE
            binding.tapRecentNoneIcon.visibility = View.GONE

            GlideApp.with(rootView)
                .load(mainProperty?.recentImgUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On a failed load the bar falls back to the placeholder and nulls
                        // recentImgUrl. Later checks then treat the user as having no recent
                        // product, until that URL is set again.
                        binding.tapRecentIcon.visibility = View.GONE
                        binding.tapRecentCircle.visibility = View.GONE
                        binding.tapRecentNoneIcon.visibility = View.VISIBLE
                        mainProperty?.recentImgUrl = null
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into the image view.
                        return false
                    }
                })
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .into(binding.tapRecentIcon)
        }
    }

    /**
     * At most one icon ends up selected. TAB_HOME and TAB_NONE select none, since the home icon
     * has no selected state here. For example, TAB_SEARCH selects only tapSearchIcon.
     */
    private fun setSelectedTabView(tab: BottomTabType) {
        binding.tapCategoryIcon.isSelected = tab == BottomTabType.TAB_CATEGORY
        binding.tapSearchIcon.isSelected = tab == BottomTabType.TAB_SEARCH
        binding.tapVelritoIcon.isSelected = tab == BottomTabType.TAB_MY_LOTTE
        binding.tapRecentNoneIcon.isSelected = tab == BottomTabType.TAB_RECENT_SHOPPING

        // The circle shows only when the recent tab is active and a thumbnail URL exists.
        binding.tapRecentCircle.visibility =
            if (tab == BottomTabType.TAB_RECENT_SHOPPING && (!mainProperty?.recentImgUrl.isNullOrEmpty()))      // 최근상품이 있는 상태인 경우
                View.VISIBLE        // 원 표시
            else
                View.GONE       // 원 미표시
    }

    /**
     * The subscription is added to the caller's disposable, so the caller decides when it ends.
     * With a null disposable, no subscription is made. Each call with a disposable adds one more
     * listener.
     */
    fun setBottomTab(bottomTabType: BottomTabType, compositeDisposable: CompositeDisposable? = null) {
        this.bottomTabType = bottomTabType
        compositeDisposable?.add(
            RxBus.listen(RxEvent.EventBottomBarRecentProduct::class.java).subscribe { p ->
                Logger.e("BottomTab", "Recent product imageUrl : ${mainProperty?.recentImgUrl}")
                // Events with hasRecentProduct false are ignored, so an existing thumbnail stays
                // as it is.
                if (p.hasRecentProduct) {
                    setRecentProductTabView()
                }
            }
        )
        setTabView()
    }

    /**
     * Each known box starts its navigation and yields the list name for analytics. An unknown id
     * gives an empty name, but the event is still sent.
     */
    override fun onClick(v: View) {
        val listName = when(v.id){
            R.id.tap_category_box -> {
                Mover.move(Mover.Params(context, LandingType.SIDE_MENU))
                "카테고리"
            }
            R.id.tap_search_box -> {
                moveToSearch()
                "검색"
            }
            R.id.tap_home_box -> {
                moveToHome()
                "HOME"
            }
            R.id.tap_velrito_box -> {
                moveToVelriTo()
                "마이롯데"
            }
            R.id.tap_recent_box -> {
                moveToWebView(url = WebConfig.URL_RECENT_SHOPPING, screen = RecentShoppingActivity::class.java.name)
                "최근본쇼핑"
            }
            else -> {
                ""
            }
        }

        LotteScreenFA.Builder().apply {
            setContextForBuilder(v.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_ITEM)
            setListID(faListID)
            setListName(listName)
        }.build().sendFirebaseEvent()

        // Tapping category keeps the current tab type; any other tap clears it, so a later
        // setTabView does not re-highlight it.
        if (v.id != R.id.tap_category_box) {
            bottomTabType = BottomTabType.TAB_NONE
        }
    }

    /**
     * Opens the My Lotte landing with login required and the back stack cleared above it, using
     * the current mall type as the header.
     */
    private fun moveToVelriTo() {
        Mover.move(Mover.Params(context, LandingType.MY_LOTTE).apply {
            this.headerType = mainProperty?.curMallType
            this.isNeedClearTop = true
            this.isNeedLogin = true
        })
    }

    private fun moveToSearch() {
        Mover.move(Mover.Params(context, LandingType.SEARCH_MAIN))
    }

    /**
     * Maps the screen class name to a tab type. For example, RecentShoppingActivity gives
     * TAB_RECENT_SHOPPING, which becomes TabType.valueOf("TAB_RECENT_SHOPPING"). Any other class
     * gives TAB_NONE.
     */
    private fun moveToWebView(url: String, screen: String) {
        val tabType: BottomTabType = when (screen) {
            RecentShoppingActivity::class.java.name -> BottomTabType.TAB_RECENT_SHOPPING
            OrderDeliveryActivity::class.java.name -> BottomTabType.TAB_SEARCH
            else -> BottomTabType.TAB_NONE
        }

        // With an empty URL nothing is opened.
        if (url.isNotEmpty()) {
            Mover.move(Mover.Params(context, LandingType.MAIN_BOTTOM_WEBVIEW).apply {
                this.webUrl = url
                this.classString = screen
                this.curBottomTabType = TabType.valueOf(tabType.name)
                this.isNeedClearTop = true
            })
        }
    }

    private fun moveToHome() {
        Mover.move(Mover.Params(context, LandingType.HOME).apply {
            this.mallNo = MallInfo.MALL_NO
            // Opens home for the current mall number and asks only for a main refresh.
            this.isOnlyRefreshMain = true
        })
    }

    override fun setVisibility(visibility: Int) {
        // The old value is read before super changes it. Going from VISIBLE to GONE fires the
        // callback; GONE to GONE does not.
        val visibilityChanged = visibility != this.visibility
        super.setVisibility(visibility)

        if (visibilityChanged) {
            onVisibilityChanged?.invoke(visibility)
        }
    }

    private fun clear() {
        // The isInitialized check keeps removeObserver from touching the lateinit field before
        // initViews has assigned it.
        if (this::observer.isInitialized) {
            (context as? AppCompatActivity)?.lifecycle?.removeObserver(observer)
        }
    }
}
