/*
 * Keeps the app's persistent settings and popup bookkeeping in the "config_pref" preferences, plus
 * a few fields that live only in memory. Most properties are thin wrappers: the getter reads one
 * key and the setter writes it through PrefsHelper, so nothing is cached here and every access
 * goes to the preferences. The preferences are opened lazily on the first property access, while
 * the TMS device UUID is fetched once when the object is built and fetched again by getDeviceUuid
 * when it comes back empty. resetDefaults and configBioAuthClear are the only methods that change
 * several keys, each as a series of single-key writes.
 */
package app.di2

import android.content.Context
import app.list.nullIfEmpty
import app.util.AppHelpers
import app.util.PrefsHelper
import com.tms.sdk.common.util.TMSUtil

/**
 * The Context is held for the object's whole life: it opens the preferences, fetches the UUID,
 * receives the ad click id text and supplies the package name for the web-app check.
 */
class ConfigPrefStore(private val appContext: Context) {

    /**
     * The lazy wrapper runs getPrefs once, on the first read of prefs, and later reads reuse that
     * instance, so building this object does not open the file.
     */
    private val prefsLazy = lazy { PrefsHelper.getPrefs(appContext, "config_pref") }
    private val prefs get() = prefsLazy.value
    /**
     * Fetched eagerly at construction, unlike the preferences; getDeviceUuid fetches it again only
     * when this is null or nullIfEmpty turns it into null.
     */
    private var deviceUuid: String? = TMSUtil.getUUID(appContext)
    /**
     * This field and the ones down to isVisible live only in memory: each new instance starts from
     * these defaults and nothing here persists them.
     */
    private var lastValue: String = ""
    var isFlagged: Boolean = false
    /** The marketing agreements chosen in the popup, kept until the main screen sends them once. */
    var dataList: ArrayList<MutableMap<String, String>>? = null
    /**
     * Starts null and takes elements of any type, so readers must handle null as well as an empty
     * set.
     */
    var idSet: HashSet<Any>? = null
    var isEnabled: Boolean = true
    var isVisible: Boolean = true

    /**
     * The key string is the persisted identity of each value, so renaming it, even to fix its
     * spelling, strands the stored value and the getter falls back to whatever PrefsHelper returns
     * for a missing key.
     */
    var velriToMainAdminSlidingPopupLatestNo: Long
        get() = PrefsHelper.readLong(prefs, "key_my_lotte_main_admin_sliding_popup_lasest_no")
        set(value) {
            PrefsHelper.writeLong(prefs, "key_my_lotte_main_admin_sliding_popup_lasest_no", value)
        }
    var locationPopupOneCheck: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_location_popup_one_check")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_location_popup_one_check", value)
        }
    var pdWishPushAgreePopupShown: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_pd_wish_push_agree_popup_shown")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_pd_wish_push_agree_popup_shown", value)
        }
    /**
     * Popup bookkeeping is kept per screen as a latest number and a show time under separate keys,
     * so writing one never changes the other.
     */
    var velriToEventPopupLatestNo: Long
        get() = PrefsHelper.readLong(prefs, "key_my_lotte_event_popup_latest_no")
        set(value) {
            PrefsHelper.writeLong(prefs, "key_my_lotte_event_popup_latest_no", value)
        }
    var velriToEventPopupShowTime: Long
        get() = PrefsHelper.readLong(prefs, "key_my_lotte_event_popup_show_time")
        set(value) {
            PrefsHelper.writeLong(prefs, "key_my_lotte_event_popup_show_time", value)
        }
    var productDetailEventPopupLatestNo: Long
        get() = PrefsHelper.readLong(prefs, "key_product_detail_event_popup_latest_no")
        set(value) {
            PrefsHelper.writeLong(prefs, "key_product_detail_event_popup_latest_no", value)
        }
    /**
     * The floating popup keeps only a show time here, with no latest number beside it.
     */
    var velriToFloatingPopupShowTime: Long
        get() = PrefsHelper.readLong(prefs, "key_my_lotte_floating_popup_show_time")
        set(value) {
            PrefsHelper.writeLong(prefs, "key_my_lotte_floating_popup_show_time", value)
        }
    var productDetailEventPopupShowTime: Long
        get() = PrefsHelper.readLong(prefs, "key_product_detail_event_popup_show_time")
        set(value) {
            PrefsHelper.writeLong(prefs, "key_product_detail_event_popup_show_time", value)
        }
    var productDetailFloatingPopupLatestNo: Long
        get() = PrefsHelper.readLong(prefs, "key_product_detail_floating_popup_latest_no")
        set(value) {
            PrefsHelper.writeLong(prefs, "key_product_detail_floating_popup_latest_no", value)
        }
    var productDetailFloatingPopupShowTime: Long
        get() = PrefsHelper.readLong(prefs, "key_product_detail_floating_popup_show_time")
        set(value) {
            PrefsHelper.writeLong(prefs, "key_product_detail_floating_popup_show_time", value)
        }
    var productInfinityWishPopupShowTime: Long
        get() = PrefsHelper.readLong(prefs, "key_product_infinity_wish_popup_show_time")
        set(value) {
            PrefsHelper.writeLong(prefs, "key_product_infinity_wish_popup_show_time", value)
        }
    /**
     * Only "Y" and "N" count as a stored choice for hasValidMid; an empty string or any other
     * value makes the splash ask again.
     */
    var deviceMktFlag: String
        get() = PrefsHelper.readString(prefs, "key_device_mkt_flag")
        set(value) {
            PrefsHelper.writeString(prefs, "key_device_mkt_flag", value)
        }

    /**
     * Whether the device's push and marketing choice ("Y" or "N") is stored; until it is, the
     * splash asks for the notification permission and shows the push-consent dialog.
     */
    fun hasValidMid(): Boolean = deviceMktFlag == "Y" || deviceMktFlag == "N"
    /**
     * The counter and the data string below sit under separate keys, so a reader can see a new
     * counter with old data until both have been written.
     */
    var eventHeaderLottieCounter: Int
        get() = PrefsHelper.readInt(prefs, "key_event_header_lottie_counter")
        set(value) {
            PrefsHelper.writeInt(prefs, "key_event_header_lottie_counter", value)
        }
    var eventHeaderLottieData: String
        get() = PrefsHelper.readString(prefs, "key_event_header_lottie_data")
        set(value) {
            PrefsHelper.writeString(prefs, "key_event_header_lottie_data", value)
        }
    var exitAdImageUrl: String
        get() = PrefsHelper.readString(prefs, "key_exit_ad_image_url")
        set(value) {
            PrefsHelper.writeString(prefs, "key_exit_ad_image_url", value)
        }
    var loadingImageUrl: String
        get() = PrefsHelper.readString(prefs, "key_loading_image_url")
        set(value) {
            PrefsHelper.writeString(prefs, "key_loading_image_url", value)
        }
    var marketingEventList: String
        get() = PrefsHelper.readString(prefs, "key_marketing_event_list")
        set(value) {
            PrefsHelper.writeString(prefs, "key_marketing_event_list", value)
        }
    /** The Firebase A/B test group the display modules are asked for ("a" when none is stored). */
    var abValue: String?
        get() = PrefsHelper.readString(prefs, "key_ab_value").ifEmpty { null }
        set(value) {
            // Null is written as "", which the getter maps back to null, so null and "" end up the
            // same; abTestMain then yields "a". For example, setting "" makes abValue null and
            // abTestMain "a".
            PrefsHelper.writeString(prefs, "key_ab_value", value.orEmpty())
        }
    /** abValue under the name the deal category sticky reads it; "a" when none is stored. */
    val abTestMain: String
        get() = abValue ?: "a"
    var pullRefreshImageUrl: String
        get() = PrefsHelper.readString(prefs, "key_pull_refresh_image_url")
        set(value) {
            PrefsHelper.writeString(prefs, "key_pull_refresh_image_url", value)
        }
    /**
     * These recent lists use keys of the form "key_recent_*_search_list", which are separate from
     * the "key_recent_search_*" keys further down, so writing one family leaves the other
     * untouched.
     */
    var recentElSearchList: String
        get() = PrefsHelper.readString(prefs, "key_recent_el_search_list")
        set(value) {
            PrefsHelper.writeString(prefs, "key_recent_el_search_list", value)
        }
    var forceReauth: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_force_reauth")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_force_reauth", value)
        }
    var recentMartSearchList: String
        get() = PrefsHelper.readString(prefs, "key_recent_mart_search_list")
        set(value) {
            PrefsHelper.writeString(prefs, "key_recent_mart_search_list", value)
        }
    var recentOnSearchList: String
        get() = PrefsHelper.readString(prefs, "key_recent_on_search_list")
        set(value) {
            PrefsHelper.writeString(prefs, "key_recent_on_search_list", value)
        }
    var recentToySearchList: String
        get() = PrefsHelper.readString(prefs, "key_recent_toy_search_list")
        set(value) {
            PrefsHelper.writeString(prefs, "key_recent_toy_search_list", value)
        }
    /**
     * The counter and its date are separate keys that callers must update together; this class
     * does not tie them.
     */
    var richMediaAdCounter: Int
        get() = PrefsHelper.readInt(prefs, "key_rich_media_ad_counter")
        set(value) {
            PrefsHelper.writeInt(prefs, "key_rich_media_ad_counter", value)
        }
    var richMediaAdDate: String
        get() = PrefsHelper.readString(prefs, "key_rich_media_ad_date")
        set(value) {
            PrefsHelper.writeString(prefs, "key_rich_media_ad_date", value)
        }
    var premiumElLotte: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_premium_el_lotte")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_premium_el_lotte", value)
        }
    var cameraPermissionFirst: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_camerapermission_is_first")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_camerapermission_is_first", value)
        }
    /**
     * The key differs from that of isCheckNewUserShowPopup ("key_checknewuser_show_popup" vs
     * "key_check_new_user_show_popup"), so the two flags are stored independently.
     */
    var checkNewUserShowPopup: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_checknewuser_show_popup")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_checknewuser_show_popup", value)
        }
    var wasShownCoachMarkRenewal: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_was_shown_coach_mark_renewal")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_was_shown_coach_mark_renewal", value)
        }
    var coachMarkImageUrl: String
        get() = PrefsHelper.readString(prefs, "key_coach_mark_image_url")
        set(value) {
            PrefsHelper.writeString(prefs, "key_coach_mark_image_url", value)
        }
    var coachMarkJsonUrl: String
        get() = PrefsHelper.readString(prefs, "key_coach_mark_json_url")
        set(value) {
            PrefsHelper.writeString(prefs, "key_coach_mark_json_url", value)
        }
    var coachMarkViewed: String
        get() = PrefsHelper.readString(prefs, "key_coach_mark_viewed")
        set(value) {
            PrefsHelper.writeString(prefs, "key_coach_mark_viewed", value)
        }

    /**
     * Among the methods shown, only resetDefaults blanks this, to ""; configBioAuthClear leaves it
     * as it is.
     */
    var accessToken: String
        get() = PrefsHelper.readString(prefs, "key_access_token")
        set(value) {
            PrefsHelper.writeString(prefs, "key_access_token", value)
        }
    var adClickIdKey: String?
        get() = PrefsHelper.readString(prefs, "key_ad_clickid_key")
        set(value) {
            // The getter is read here, before the write, so the text shows the old id then the new
            // one; with "abc" stored and "xyz" set, it reads "Ad Click Id : abc", a line break,
            // then "→ xyz".
            AppHelpers.handleText(appContext, "Ad Click Id : $adClickIdKey\n\u2192 $value")
            // The write comes after the text on purpose; done first, the text would show the new
            // id on both sides.
            PrefsHelper.writeString(prefs, "key_ad_clickid_key", value)
        }
    var adminSlidingPopupLatestNo: Long
        get() = PrefsHelper.readLong(prefs, "key_admin_sliding_popup_lasest_no")
        set(value) {
            PrefsHelper.writeLong(prefs, "key_admin_sliding_popup_lasest_no", value)
        }
    var agreePermission: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_agree_permission")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_agree_permission", value)
        }
    var appVersion: String
        get() = PrefsHelper.readString(prefs, "key_app_version")
        set(value) {
            PrefsHelper.writeString(prefs, "key_app_version", value)
        }
    /**
     * configAutoPlay reads this same key, so a write here is seen through both names.
     */
    var autoPlay: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_auto_play")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_auto_play", value)
        }

    /** The video auto-play setting under the name the list holders read it by. */
    val configAutoPlay: Boolean
        get() = autoPlay

    /**
     * The three bio-auth flags are independent keys; both resetDefaults and configBioAuthClear
     * clear all three together.
     */
    var bioAuthLogin: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_bio_auth_login")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_bio_auth_login", value)
        }
    var bioAuthLpay: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_bio_auth_lpay")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_bio_auth_lpay", value)
        }
    var bioAuthLoginPopupDeny: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_bio_auth_login_popup_deny")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_bio_auth_login_popup_deny", value)
        }
    var bioAuthLpoint: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_bio_auth_lpoint")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_bio_auth_lpoint", value)
        }
    var eventPopupLatestNo: Long
        get() = PrefsHelper.readLong(prefs, "key_event_popup_latest_no")
        set(value) {
            PrefsHelper.writeLong(prefs, "key_event_popup_latest_no", value)
        }
    var eventPopupShowTime: Long
        get() = PrefsHelper.readLong(prefs, "key_event_popup_show_time")
        set(value) {
            PrefsHelper.writeLong(prefs, "key_event_popup_show_time", value)
        }
    var firstLoginInfo: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_first_login_info")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_first_login_info", value)
        }
    var infoPopupPerMall: String
        get() = PrefsHelper.readString(prefs, "key_info_popup_per_mall")
        set(value) {
            PrefsHelper.writeString(prefs, "key_info_popup_per_mall", value)
        }
    /**
     * Kept beside infoPopupPerMall under its own key; the two strings are written separately.
     */
    var infoPopupPerMallCfgId: String
        get() = PrefsHelper.readString(prefs, "key_info_popup_per_mall_cfg_id")
        set(value) {
            PrefsHelper.writeString(prefs, "key_info_popup_per_mall_cfg_id", value)
        }
    var floatingPopupShowTime: Long
        get() = PrefsHelper.readLong(prefs, "key_floating_popup_show_time")
        set(value) {
            PrefsHelper.writeLong(prefs, "key_floating_popup_show_time", value)
        }
    var location: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_location")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_location", value)
        }
    /** Whether the new-customer page (TMS new-user check) was already shown once. */
    @set:JvmName("setIsCheckNewUserShowPopup")
    var isCheckNewUserShowPopup: Boolean
        get() = PrefsHelper.readBoolean(prefs, "key_check_new_user_show_popup")
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_check_new_user_show_popup", value)
        }
    /** Each mall's recent search keywords, a JSON list of RecentSearchData ("" when none). */
    var recentSearchOnList: String
        get() = PrefsHelper.readString(prefs, "key_recent_search_on")
        set(value) {
            PrefsHelper.writeString(prefs, "key_recent_search_on", value)
        }
    var recentSearchElList: String
        get() = PrefsHelper.readString(prefs, "key_recent_search_el")
        set(value) {
            PrefsHelper.writeString(prefs, "key_recent_search_el", value)
        }
    var recentSearchMartList: String
        get() = PrefsHelper.readString(prefs, "key_recent_search_mart")
        set(value) {
            PrefsHelper.writeString(prefs, "key_recent_search_mart", value)
        }
    var recentSearchFreshList: String
        get() = PrefsHelper.readString(prefs, "key_recent_search_fresh")
        set(value) {
            PrefsHelper.writeString(prefs, "key_recent_search_fresh", value)
        }
    var recentSearchToyList: String
        get() = PrefsHelper.readString(prefs, "key_recent_search_toy")
        set(value) {
            PrefsHelper.writeString(prefs, "key_recent_search_toy", value)
        }
    var recentSearchLohbsList: String
        get() = PrefsHelper.readString(prefs, "key_recent_search_lohbs")
        set(value) {
            PrefsHelper.writeString(prefs, "key_recent_search_lohbs", value)
        }
    /**
     * The Adobe campaign (activity and recipe) of the sliding popup the user last closed, kept so
     * that the same campaign is not shown again; the main screen and VELRITO keep their own.
     */
    var adobeSlidingPopupLatestActivityID: String
        get() = PrefsHelper.readString(prefs, "key_adobe_sliding_popup_latest_activity_id")
        set(value) {
            PrefsHelper.writeString(prefs, "key_adobe_sliding_popup_latest_activity_id", value)
        }
    /**
     * The activity id and the recipe id are two separate writes, so a reader sees a matching pair
     * only once both are set.
     */
    var adobeSlidingPopupLatestRecipeId: String
        get() = PrefsHelper.readString(prefs, "key_adobe_sliding_popup_latest_recipe_id")
        set(value) {
            PrefsHelper.writeString(prefs, "key_adobe_sliding_popup_latest_recipe_id", value)
        }
    var velriToMainAdobeSlidingPopupLatestActivityID: String
        get() = PrefsHelper.readString(prefs, "key_my_lotte_main_adobe_sliding_popup_latest_activity_id")
        set(value) {
            PrefsHelper.writeString(prefs, "key_my_lotte_main_adobe_sliding_popup_latest_activity_id", value)
        }
    var velriToMainAdobeSlidingPopupLatestRecipeId: String
        get() = PrefsHelper.readString(prefs, "key_my_lotte_main_adobe_sliding_popup_latest_recipe_id")
        set(value) {
            PrefsHelper.writeString(prefs, "key_my_lotte_main_adobe_sliding_popup_latest_recipe_id", value)
        }
    /**
     * Whether the floating popup of the main screen or of VELRITO may show again; closing it with
     * its close button sets this to false.
     */
    var mainFloatingPopupVisible: Boolean
        get() = prefs.getBoolean("key_main_floating_popup_visible", true)
        set(value) {
            // The getter reads the preferences directly with true as its default, so a key that
            // was never written reads as visible until this setter stores false.
            PrefsHelper.writeBoolean(prefs, "key_main_floating_popup_visible", value)
        }
    var velriToFloatingPopupVisible: Boolean
        get() = prefs.getBoolean("key_my_lotte_floating_popup_visible", true)
        set(value) {
            PrefsHelper.writeBoolean(prefs, "key_my_lotte_floating_popup_visible", value)
        }
    /** Numbers of the floating popups the user closed; null when none was closed. */
    var closedFloatingPopupNos: Set<String>?
        get() = prefs.getStringSet("key_closed_floating_popup_nos", null)
        set(value) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background; passing null removes the key, so the getter then returns null. Change a
            // copy of the returned set and assign it back rather than mutating the set itself.
            prefs.edit().putStringSet("key_closed_floating_popup_nos", value).apply()
        }
    /** The day (yyyyMMdd) on which the user chose to hide the in-app popup. */
    var inAppPopupHideDate: String
        get() = PrefsHelper.readString(prefs, "key_in_app_popup_hide_date")
        set(value) {
            PrefsHelper.writeString(prefs, "key_in_app_popup_hide_date", value)
        }

    /** Whether the member has unread notification messages ("Y"/"N"), as last asked. */
    fun setAlarmProperty(value: String) {
        // Write-only here: this class offers no getter for "key_alarm_property".
        PrefsHelper.writeString(prefs, "key_alarm_property", value)
    }
    /** When the coach mark was last shown, compared with its display period. */
    var coachMarkDate: String
        get() = PrefsHelper.readString(prefs, "key_coach_mark_date")
        set(value) {
            PrefsHelper.writeString(prefs, "key_coach_mark_date", value)
        }
    /**
     * Read-only here: this class never writes "key_ab_main", so the value is whatever was stored
     * under that key by other means.
     */
    val abMain: String
        get() = PrefsHelper.readString(prefs, "key_ab_main")
    var adId: String
        get() = PrefsHelper.readString(prefs, "key_adid")
        set(value) {
            PrefsHelper.writeString(prefs, "key_adid", value)
        }

    fun getDeviceUuid(): String {
        // Copied to a local because the field is a mutable var; the null check and nullIfEmpty
        // then act on one fixed value.
        val d = deviceUuid
        if (d != null) {
            // A cached value that nullIfEmpty turns into null is treated like a missing one and
            // falls through to a new fetch.
            val s = d.nullIfEmpty()
            if (s != null) return s
        }
        // The new result is cached in deviceUuid, so later calls return it without asking TMSUtil
        // again unless it is empty.
        return TMSUtil.getUUID(appContext).also { deviceUuid = it }
    }

    fun resetDefaults() {
        // Each assignment is its own preferences write through its property's setter; the order
        // does not matter because the keys are independent.
        bioAuthLogin = false
        bioAuthLpoint = false
        bioAuthLpay = false
        accessToken = ""
    }

    /** Clears the three bio-auth flags; the access token and every other key keep their values. */
    fun configBioAuthClear() {
        // The same three writes that open resetDefaults, without the access-token write.
        bioAuthLogin = false
        bioAuthLpoint = false
        bioAuthLpay = false
    }

    /** True when the app is installed as the web-app build, whose home is the web page. */
    fun isWebAppMode(): Boolean = appContext.packageName == "com.renlavel.webapp.so"

    companion object
}
