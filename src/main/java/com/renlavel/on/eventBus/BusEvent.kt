package com.renlavel.on.eventBus

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import app.header.MallType
import com.renlavel.on.cart.Cart
import com.renlavel.on.product.retrofit.model.PriceInfoData
import link.LinkType
import moloco.MolocoConfig
import org.json.JSONObject

class BusEvent {

    @Keep
    @StabilityInferred(parameters = 1)
    data class MoveWebViewForUrl(
        val url: String?,
        val type: Int?
    )

    @Keep
    @StabilityInferred(parameters = 1)
    data class PreloadData(
        val isSetPreloadData: Boolean
    )

    @Keep
    @StabilityInferred(parameters = 1)
    data class MolocoEvent(
        val eventType: MolocoConfig.EventType,
        val spdNo: String?,
    )

    @Keep
    @StabilityInferred(parameters = 1)
    data class NotiNewMessage(
        val isNewMessage: Boolean
    )

    @Keep
    @StabilityInferred(parameters = 1)
    data class ShowPushConsentPopup(
        val isShow: Boolean
    )
    @Keep
    @StabilityInferred(parameters = 1)
    data class OpenAppPopup(
        val type: String?
    )

    @Keep
    @StabilityInferred(parameters = 1)
    data class SimpleMemberNotiDialog(
        val isShow: Boolean
    )
    @Keep
    @StabilityInferred(parameters = 1)
    data class LogInAndTabMove(
        val from: LinkType,
        val dShopNo: String?
    )
    @Keep
    @StabilityInferred(parameters = 1)
    data class CloseProductDetailAllLayerView(
        val isClose: Boolean
    )

    /**
     * These properties are var, and a data class's hashCode is computed from its properties, so
     * changing one after the event is stored in a hash set or map key makes it unfindable there.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class ShippingPoint(var isSuccess: Boolean, var dpShopNo: String? = null)

    @Keep
    @StabilityInferred(parameters = 0)
    data class PriceBenefit(var priceInfo: PriceInfoData)

    @Keep
    @StabilityInferred(parameters = 0)
    data class RefreshProductDetail(var isSuccess: Boolean, val webViewUrl: String?)

    @Keep
    @StabilityInferred(parameters = 0)
    data class PremiumDelivery(
        var dvpZipNo: String?,
        var dvpStnmZipAddr: String?,
        var dvpStnmDtlAddr: String?,
        var isSpecialDelivery: Boolean)

    @Keep
    @StabilityInferred(parameters = 0)
    data class EventCart(var paramsOfCart: Cart.Params)

    @Keep
    @StabilityInferred(parameters = 0)
    data class MultiCart(val paramsOfCart: List<Cart.MultiParams>)

    @Keep
    @StabilityInferred(parameters = 0)
    data class CallbackRegBio(var isSuccess: Boolean)

    /**
     * fromSplash defaults to false, so only callers that pass it explicitly are treated as coming
     * from the splash screen.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class CallbackMemberInfo(var isSuccess: Boolean,var fromSplash:Boolean = false)

    @Keep
    @StabilityInferred(parameters = 0)
    data class FittingReserve(var innerLinkUrl: String?)

    /**
     * prdId defaults to an empty string, not null, so a receiver that only checks for null cannot
     * tell that no product id was passed.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class CartCounter(var cartCount: String?, var prdId: String? = "")

    @Keep
    @StabilityInferred(parameters = 0)
    data class SessionCheckComplete(var sessionData: String? = null)

    @Keep
    @StabilityInferred(parameters = 0)
    data class ProfileImageChanged(var isSuccess: Boolean)

    /**
     * Both flags default to false, so LogIn() with no arguments reads as logged out and not from
     * the splash screen.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class LogIn(var isLogin: Boolean = false,var fromSplash:Boolean = false)

    @Keep
    @StabilityInferred(parameters = 0)
    data class PageFinished(var isSuccess: Boolean)

    /** An SSO login (with a token another app handed over) signed the member in. */
    @Keep
    object SsoLogin

    @Keep
    @StabilityInferred(parameters = 1)
    data class SMSRetrieved(val value: String)

    @Keep
    @StabilityInferred(parameters = 1)
    data class ShowLavWishAnimation(
        val isShow: Boolean
    )

    /** A store's wish state ("Y"/"N") changed in the app, for the web pages to follow. */
    @Keep
    @StabilityInferred(parameters = 1)
    data class StoreDibsStatusAppToWeb(
        val state: String
    )

    @Keep
    @StabilityInferred(parameters = 1)
    data class StoreDibsStatusWebToApp(
        val state: String,
        val url: String?
    )

    // 브레이즈
    @Keep
    @StabilityInferred(parameters = 0)
    data class BrazeEvent(
        val taxonomyType: String?,
        val taxonomyKey: String?,
        val taxonomyFunction: String?,
        val taxonomyValue: JSONObject?
    )

    @Keep
    @StabilityInferred(parameters = 1)
    data class CouponDownloadAndRefreshPromotion(
        val isSuccess: Boolean
    )

    /** Asks the home to switch to the given mall. */
    @Keep
    data class MoveToMall(val mallType: MallType)

    /** The member's recently viewed products changed; the home redraws their image. */
    @Keep
    object HistoryEvent

    /** A new message may have come in; the home asks for the message badge again. */
    @Keep
    object BadgeCount

    /** The category list changed; the category screen asks for its tabs again when it resumes. */
    @Keep
    object CategoryChanged

    /** The shown tab's content changed; the category screen shows its current tab again. */
    @Keep
    object TabChanged
}
