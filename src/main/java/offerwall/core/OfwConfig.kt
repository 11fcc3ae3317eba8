package offerwall.core

import android.graphics.drawable.Drawable
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.DefaultPrepareView
import app.res.LayoutRes

open class OfwConfig {
    // SDK 표준 설정값
    private var title = "바로적립받기"
    var subtitle = ""
        private set
    var name: String? = null
        private set
    var closeOnBack = false
    var icon: Drawable? = null
        private set
    var prepareViewClass: Class<*> = DefaultPrepareView::class.java
        private set
    // Image and title of the prepare view; null keeps the view's own.
    private var prepareImage: Drawable? = null
    private var prepareTitleText: String? = null
    var showBanner: Boolean = false
        private set
    var buttonType: IconTextMode = IconTextMode.Icon
    var listType: OfferwallLayout = OfferwallLayout.Feed
        private set
    var layoutRes: Int = LayoutRes.renew_ofw_layout_toolbar
        private set
    var supportLabel = "이용문의"
    var showDetail = false
        private set
    var showTitle = false
        private set
    var showNotice = true
        private set
    var hideLabel = "7일간 보지 않기"
        private set
    var popupCloseLabel = "닫기"
        private set

    /** The server's curated (logic) list is shown instead of the plain ad list. */
    var logicListEnabled = false

    fun isLogicListEnabled(): Boolean = logicListEnabled

    /** Screens draw dark system-bar icons over a light theme. */
    var lightTheme = false

    fun isLightTheme(): Boolean = lightTheme

    /** Web pages of the offerwall pause all WebView timers while they are in the background. */
    var pauseTimers = false

    fun shouldPauseTimers(): Boolean = pauseTimers

    /** Tabs of the brand display type show the brand list (BrandListFragment). */
    var isBrandEnabled: Boolean = true

    /** A user id has been given to the SDK. */
    val isLoggedIn: Boolean
        get() = !OfferwallSdk.userKey.isNullOrEmpty()
    private var activityClass: Class<*>? = OfwListActivity::class.java
    var enabled: Boolean = true
        private set
    var showCloseButton: Boolean = true

    /**
     * Returns the pub app module's homeActivityClass when an SDK instance and its module supply
     * one. Otherwise it returns the configured class, OfwListActivity by default.
     */
    val effectiveActivityClass: Class<*>?
        get() {
            var clazz: Class<*>? = activityClass

            OfferWallSdk.getInstanceOrNull()?.run {
                pubAppModule?.homeActivityClass?.let {
                    clazz = it
                }
            }

            return clazz
        }

    /**
     * Follows the same override rule: the module's moduleTitle takes precedence over the title set
     * through setTitle.
     */
    val moduleTitle: String
        get() {
            var ret = title
            OfferWallSdk.getInstanceOrNull()?.run {
                pubAppModule?.moduleTitle?.let {
                    ret = it
                }
            }
            return ret
        }

    fun prepareDrawable(): Drawable? = prepareImage

    fun prepareTitle(): String? = prepareTitleText

    fun setTitle(title: String) {
        this.title = title
    }
}
