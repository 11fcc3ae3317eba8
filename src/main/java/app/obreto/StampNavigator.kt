/*
 * Gathers the stamp feature's shared pieces into one stateless singleton: mapping of server
 * stamp-card state to a UI state, the affiliate app table, Lottie asset specs, and the analytics
 * and navigation helpers the screens call. The short helpers (logEvent, sendEvent, sendAction,
 * open) only forward to sendGaEvent, sendBrazeTaxonomy or ObreToNavigator.openObreTo, so changing
 * those targets changes every caller. openLink is the one routing point for stamp links: it picks
 * an external browser intent, a home-tab landing or a webview landing from the type string. No
 * field holds mutable state, so calls need no particular order.
 */
package app.obreto

import android.content.Context
import android.content.Intent
import android.net.Uri
import link.LinkType
import app.logging.Log2
import app.di2.AppLaunchState
import app.mover.web.ObreToNavigator
import app.ui.decor.runSafely
import app.util.AppHelpers
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.braze.BrazeManager
import com.renlavel.on.mover.Mover
import org.json.JSONObject

object StampNavigator {
    object StampStateMapper {

        /**
         * Only the exact string "NONE" leads to the dialog flag being checked; every other value,
         * null included, yields StampStateA. For example ("NONE", true) gives C, ("NONE", null)
         * gives B, and (true, "DONE") gives A.
         */
        fun mapStampState(
            isShowReplacableDialog: Boolean?,
            stampCardState: String?
        ): StampState {
            return when (stampCardState) {
                "NONE" -> {
                    // A null flag falls to the else branch, so it is treated like false.
                    when (isShowReplacableDialog) {
                        true -> StampState.StampStateC
                        else -> StampState.StampStateB
                    }
                }
                else -> StampState.StampStateA
            }
        }

        /**
         * Singleton states, so callers can compare them with == or match them in a when.
         */
        sealed class StampState {
            object StampStateA : StampState()
            object StampStateB : StampState()
            object StampStateC : StampState()
        }

        /**
         * afflCd is the lookup key used by fromAfflCd, so each code should stay unique or later
         * entries become unreachable.
         */
        enum class AffiliateApp(
            val afflCd: String,
            val packageName: String,
            val appName: String
        ) {
            LOTTE_EATZ("LTEZ", "kr.co.angelinus.gift.m", "맛집앱"),
            SEVEN_ELEVEN("SVEL", "kr.co.kork7app", "편의점앱"),
            SEVEN_STAR_MALL("LTCS", "com.renlavel.ltcsmobile", "음료상점"),
            HIMART("LTHM", "com.himart.main", "가전상점"),
            TWIZ("TWIZ", "com.beauty.twiz", "뷰티앱");

            companion object {
                /**
                 * Matches the code with case-sensitive equality and returns the first entry found,
                 * or null when no entry has that code, e.g. "SVEL" gives SEVEN_ELEVEN and "svel"
                 * gives null.
                 */
                fun fromAfflCd(appAfflCd: String): AffiliateApp? {
                    return entries.firstOrNull { it.afflCd == appAfflCd }
                }
            }
        }

        /**
         * Specs load from the app's assets folder by relative path, so renaming a file under
         * obreto/v2 needs the path here changed too.
         */
        object MissionListAssets {
            val missionListStart = LottieCompositionSpec.Asset("obreto/v2/missionlist/mission_list_stamp_start.lottie")
            val missionListEnd = LottieCompositionSpec.Asset("obreto/v2/missionlist/mission_list_stamp_end.lottie")
        }
    }
    /**
     * Home states and outcomes are object singletons, which makes the set lookups below work by
     * plain equality.
     */
    object ExchangeConfig {
        sealed class HomeState {
            object Default: HomeState()
            object WinToday: HomeState()
            object WinLpoint: HomeState()
            object WinCoupon: HomeState()
            object WinAccumulated: HomeState()
            object ReadyRandom: HomeState()
            object Impossible: HomeState()
            object Closed: HomeState()
            object ExchangeStart: HomeState()
            object ExchangeAgain: HomeState()
            object LastChance: HomeState()
        }

        sealed class Outcome {
            object OutcomeVariantF : Outcome()
            object OutcomeVariantG : Outcome()
            object OutcomeVariantA : Outcome()
            object OutcomeVariantB : Outcome()
            object OutcomeVariantC : Outcome()
            object OutcomeVariantD : Outcome()
            object OutcomeVariantE : Outcome()
        }

        object ExchangeAssets {
            val longpressBlue = LottieCompositionSpec.Asset("obreto/v2/exchange/longpress_b.lottie")
            val longpressPurple = LottieCompositionSpec.Asset("obreto/v2/exchange/longpress_p.lottie")
            val exchangeMove = LottieCompositionSpec.Asset("obreto/v2/exchange/exchange_move.lottie")
            val exchangeOpen = LottieCompositionSpec.Asset("obreto/v2/exchange/exchange_open.lottie")
            val randomReady = LottieCompositionSpec.Asset("obreto/v2/exchange/random_ready.lottie")
            val randomWin = LottieCompositionSpec.Asset("obreto/v2/exchange/random_win.lottie")
            val randomLost = LottieCompositionSpec.Asset("obreto/v2/exchange/random_lost.lottie")
            val toLpoint = LottieCompositionSpec.Asset("obreto/v2/exchange/to_lpoint.lottie")
        }

        /**
         * Groups the three win states; WinAccumulated is left out here but included in
         * clickableTypes.
         */
        val mainTypes = setOf(HomeState.WinCoupon, HomeState.WinLpoint, HomeState.WinToday)
        /**
         * The three states that start or repeat an exchange.
         */
        val exchangeTypes = setOf(HomeState.ExchangeStart, HomeState.ExchangeAgain, HomeState.LastChance)

        /** Result states whose button still acts while an exchange message is shown. */
        val clickableTypes = setOf(HomeState.WinToday, HomeState.WinLpoint, HomeState.WinCoupon, HomeState.WinAccumulated)
    }

    /** The navigator itself, under the name the composables reach it by. */
    val instance: StampNavigator get() = this

    /** A GA select-content event with the given labels. */
    fun logEvent(context: Context, group: String, type: String? = null, name: String? = null, status: String? = null) =
        sendGaEvent(context, group, type, name, status)

    /** A GA event of a screen; the labels that are left out are sent empty. */
    fun sendEvent(
        context: Context,
        screenName: String,
        screenSqNo: String? = null,
        eventName: String? = null,
        remarkValue: String? = null,
        eventType: LotteScreenFA.EventType = LotteScreenFA.EventType.EVENT_SELECT_CONTENT
    ) = sendGaEvent(context, screenName, screenSqNo, eventName, remarkValue, eventType)

    /** A Braze event taxonomy with no properties. */
    fun sendAction(context: Context, action: String) = sendBrazeTaxonomy(context, action)

    /** Opens the stamp main screen, as ObreToNavigator.openObreTo does. */
    fun open(context: Context, appLaunchState: AppLaunchState?) =
        ObreToNavigator.openObreTo(context, appLaunchState)

    /**
     * Does nothing for a null or empty URL; otherwise the type string, matched exactly and
     * case-sensitively, picks the route, and null or any unknown type opens the URL in the in-app
     * webview.
     */
    fun openLink(
        context: Context,
        url: String?,
        type: String? = null,
        dshopNo: String? = null,
        mallNo: String? = null,
        selectedMallNo: String? = null
    ) {
        if (url.isNullOrEmpty()) return

        when (type) {
            "OUT" -> {
                // 외부 링크 처리
                val result = runSafely {
                    // Opens the URL with whatever app handles ACTION_VIEW for it, outside this
                    // app.
                    val webIntent = Intent(Intent.ACTION_VIEW)
                    webIntent.data = Uri.parse(url)
                    context.startActivity(webIntent)
                }

                // A null result from runSafely is read as a failed launch, and the URL is shown in
                // an error text.
                if (result == null) {
                    AppHelpers.handleText(context, "URL 오류, URL = $url")
                }
            }
            "TAB_MOVE" -> {
                // 탭 이동 처리
                Mover.openLanding(
                    Mover.Params(context, LinkType.HOME).apply {
                        // Missing mall or shop numbers are passed on as empty strings, never null.
                        this.mallNo = mallNo.orEmpty()
                        this.dshopNo = dshopNo.orEmpty()
                        // Compares the raw nullable values, so "A" and "A" give true, "A" and "B"
                        // give false, and both null also give true.
                        onlyMoveTabPosition = selectedMallNo == mallNo
                        onlyRefreshMain = true
                    }
                )
            }
            else -> {
                // 일반 링크 처리
                Mover.openLanding(
                    Mover.Params(context, LinkType.WEBVIEW).apply {
                        webUrl = url
                    }
                )
            }
        }
    }

    /**
     * When isBrazeEnabled is false the event is dropped without notice; otherwise it is dispatched
     * with the type fixed to "event" and the given value, which may be null.
     */
    fun sendBrazeTaxonomy(context: Context, taxonomyKey: String, taxonomyValue: JSONObject? = null) {
        if (BrazeManager.helper.isBrazeEnabled(context)) {
            BrazeManager.Builder().apply {
                this.context = context
                this.taxonomyType = "event"
                this.taxonomyKey = taxonomyKey
                this.taxonomyValue = taxonomyValue
            }.build().dispatch()
        }
    }

    /**
     * Writes a debug log line first, then sends one Firebase event; null labels are handed to the
     * builder as they are.
     */
    fun sendGaEvent(
        context: Context,
        group: String,
        type: String? = null,
        name: String? = null,
        status: String? = null,
        event: LotteScreenFA.EventType = LotteScreenFA.EventType.EVENT_SELECT_CONTENT
    ) {
        Log2.gaDebug("ObreTo.GA - $event > group:$group, type:$type, name:$name, status:$status")

        LotteScreenFA.Builder().apply {
            contextForBuilder = context
            eventType = event
            contentGroup = group
            contentType = type
            contentName = name
            contentStatus = status
        }.build().sendFirebaseEvent()
    }

    object TutorialAssets {
        /**
         * Only "step1" to "step3" map to assets, the first being a JSON file and the others
         * .lottie; any other step gives null, which callers must handle.
         */
        fun getTutorialAsset(step: String): LottieCompositionSpec? = when (step) {
            "step1" -> LottieCompositionSpec.Asset("obreto/v2/tutorial/home_first.json")
            "step2" -> LottieCompositionSpec.Asset("obreto/v2/tutorial/fix.lottie")
            "step3" -> LottieCompositionSpec.Asset("obreto/v2/tutorial/random.lottie")
            else -> null
        }
    }

    /**
     * Each source carries a fixed code string in source, which stays the same whichever object is
     * used.
     */
    sealed class StampSource(val source: String) {
        object StampSourceLpDefault : StampSource("LP_DEFA")
        object StampSourceMainImp : StampSource("MAIN_IMP")
        object StampSourceMain : StampSource("MAIN")
        object StampSourceMainAd : StampSource("MAIN_AD")
        object StampSourcePurchase : StampSource("PURCHASE")
        object StampSourceLpRand : StampSource("LP_RAND")
    }
}
