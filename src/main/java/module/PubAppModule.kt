package module

import offerwall.core.DrawableRes2

/**
 * What a publishing app plugs into the offerwall: its own screens and views, title and theme.
 * Every class left null falls back to the offerwall's built-in one (OfferWallSdk's getters).
 */
abstract class PubAppModule {
    open val moduleName: String? = null
    open val moduleVersion: String? = null
    open val moduleTitle: String? = null

    open val homeActivityClass: Class<*>? = null
    open val listActivityClass: Class<*>? = null
    open val adDetailActivityClass: Class<*>? = null
    open val webActivityClass: Class<*>? = null
    open val supportActivityClass: Class<*>? = null
    open val errorViewClass: Class<*>? = null
    open val networkErrorViewClass: Class<*>? = null

    /** The image of the network-error view's retry button. */
    open fun retryButtonImage(): Int = DrawableRes2.btn_retry
}
