package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.analytics.PropertyBundleHelper
import app.header.MallType
import app.logging.Log2
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.ProductBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import link.LinkType
import mall.config.DomainConfig
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

/**
 * Small helpers the screens share: null-safe numbers, JSON, intent extras, links and toasts.
 */
object AppHelpers {

    private val gson = Gson()

    /** Start times of the timings begun with logStart, by label. */
    private val timings = ConcurrentHashMap<String, Long>()

    private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"

    // ---- numbers and values

    fun orZero(value: Int?): Int = value ?: 0

    /**
     * A members-only deal price (dlcrtYn "Y") that is not shown to guests (dlcrtPrcDpYn not "Y")
     * stays hidden while nobody is signed in.
     */
    fun isNotLoggedIn(context: Context, isNotSoldOut: String?, isDlcrtPrcDp: String?): Boolean =
        context.isNotLoggedIn(isNotSoldOut, isDlcrtPrcDp)

    /** True for the header types that have their own vertical logo in the product detail header. */
    fun isCustomHeaderType(customType: com.renlavel.on.product.retrofit.model.PddHeaderCustomType?): Boolean =
        customType?.type in listOf("beauty", "luxury", "fashion", "kids", "dealcret")

    /** The members-only deal flag of the product, or of the bundle for a bundle product. */
    fun selectDlcrtYn(isBundle: Boolean?, basicInfo: BasicInfoData?, bundleInfo: ProductBundle?): String? =
        app.util.selectDlcrtYn(isBundle, basicInfo, bundleInfo)

    /** End time text of the members-only deal (dlcrtTimeStr) of the product, or of the bundle. */
    fun selectDlcrtTime(isBundle: Boolean?, basicInfo: BasicInfoData?, bundleInfo: ProductBundle?): String? =
        if (isBundle == true) bundleInfo?.dlcrtTimeStr else basicInfo?.dlcrtTimeStr

    /** Whether the members-only deal price is shown to guests; bundles carry their own flag. */
    fun selectDlcrtPrcDpYn(isBundle: Boolean?, basicInfo: BasicInfoData?, bundleInfo: ProductBundle?): String? =
        if (isBundle == true) bundleInfo?.dlcrtPrcDpYn else basicInfo?.dlcrtPrcDpYn

    fun unboxInt(value: Int?): Int = value ?: 0

    fun unboxBoolean(value: Boolean?): Boolean = value ?: false

    fun orFalse(value: Boolean?): Boolean = value ?: false

    /** The number in value (a number or its text), or 0 when there is none. */
    fun parseIntOrZero(value: Any?): Int = when (value) {
        null -> 0
        is Number -> value.toInt()
        else -> value.toString().trim().replace(",", "").toIntOrNull() ?: 0
    }

    fun toIntOrZero(value: Any?): Int = parseIntOrZero(value)

    fun toSafeInt(value: Any?): Int = parseIntOrZero(value)

    fun toLongOrZero(value: Any?): Long = when (value) {
        null -> 0L
        is Number -> value.toLong()
        else -> value.toString().trim().replace(",", "").toLongOrNull() ?: 0L
    }

    /** A displayed price such as "12,900" as a number; 0 when it holds none. */
    fun parsePrice(value: String?): Long = value?.filter { it.isDigit() }?.toLongOrNull() ?: 0L

    fun toStringOrEmpty(value: CharSequence?): String = value?.toString() ?: ""

    fun isNumeric(value: String?): Boolean = !value.isNullOrEmpty() && value.all { it.isDigit() }

    fun <T> firstNonNull(first: T?, second: T): T = first ?: second

    fun <T> removeLastElement(list: MutableList<T>?) {
        if (!list.isNullOrEmpty()) list.removeAt(list.lastIndex)
    }

    // ---- JSON

    fun <T> fromJsonSafely(json: JsonElement?, clazz: Class<T>): T? =
        json?.let { runCatching { gson.fromJson(it, clazz) }.getOrNull() }

    fun parseJsonObjectSafely(text: String?): JsonObject? =
        text?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }

    // ---- intents and links

    fun getQueryParam(uri: Uri?, key: String): String? = uri?.let { runCatching { it.getQueryParameter(key) }.getOrNull() }

    fun <T : Parcelable> getParcelableExtraCompat(intent: Intent?, key: String, clazz: Class<T>): T? {
        intent ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
        }
    }

    fun <T : Serializable> getSerializableCompat(intent: Intent?, key: String, clazz: Class<T>): T? {
        intent ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
        }
    }

    /** url with the sharing channel (type) and the partner code that made the link. */
    fun appendSharingChannel(url: String, type: String, code: String): String =
        Uri.parse(url).buildUpon()
            .appendQueryParameter("ch_no", code)
            .appendQueryParameter("ch_dtl_no", type)
            .build()
            .toString()

    /**
     * The product page address for the mall, or null without a product number. spdNo is used when
     * present, else pdNo; a bundle (slTypCd "BNDL") has its own path.
     */
    fun buildProductUrl(mallNo: String?, pdNo: String?, spdNo: String?, sitmNo: String?, slTypCd: String?): String? {
        var productNo = spdNo.takeUnless { it.isNullOrEmpty() } ?: pdNo
        if (productNo.isNullOrEmpty()) return null
        if (slTypCd == "BNDL") productNo = "bundle/$productNo"
        val builder = Uri.parse(DomainConfig.mainDomain + "/m/product/" + productNo).buildUpon()
            .appendQueryParameter("mall_no", mallNo ?: "")
        if (!sitmNo.isNullOrEmpty()) builder.appendQueryParameter("sitmNo", sitmNo)
        return builder.build().toString()
    }

    /** Opens url in the app's web view. */
    fun openWebUrl(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        Mover.openLanding(Mover.Params(context, LinkType.WEBVIEW).apply { webUrl = url })
    }

    /** Opens url in the web view that loads it with GET. */
    fun openGetWebUrl(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        Mover.openLanding(Mover.Params(context, LinkType.GET_WEBVIEW).apply { getUrl = url })
    }

    /** Opens the dialer with number filled in. */
    fun dialPhone(context: Context, number: String?) {
        if (number.isNullOrEmpty()) return
        runCatching {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun openNotificationSettings(context: Context) {
        runCatching { AppLauncher.openAppSettings(context) }
    }

    /** Starts this app from its launcher entry. */
    fun launch(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Shares a page to KakaoTalk as a text message: title, description and link, one per line.
     * scheme names the mall app the link belongs to and imageUrl the page's picture; the text
     * message carries neither. Without KakaoTalk its store page is offered instead.
     */
    fun shareKakaoLink(context: Context, scheme: String?, url: String?, title: String?, desc: String?, imageUrl: String?) {
        if (!ensureKakaoTalkAvailable(context)) return
        val text = listOfNotNull(title, desc, url).filter { it.isNotBlank() }.joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .setPackage(KAKAO_TALK_PACKAGE)
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
            .onFailure { Log2.e("shareKakaoLink ${it.message}") }
    }

    /** True when KakaoTalk is installed; otherwise its store page is offered and false returned. */
    fun ensureKakaoTalkAvailable(context: Context): Boolean {
        val installed = context.packageManager.getLaunchIntentForPackage(KAKAO_TALK_PACKAGE) != null
        if (!installed) AppLauncher.openPlayStore(context, KAKAO_TALK_PACKAGE)
        return installed
    }

    /**
     * Back from a screen that is alone in its task (opened from a link, a push or a shortcut)
     * opens home first, so that back does not leave the app. A task whose top screen is a home
     * screen (a *MainActivity) closes as usual.
     */
    fun moveToHomeIfMain(context: Context, activityCount: Int?, activityClassName: String?) {
        if (activityCount != 1) return
        if (activityClassName?.endsWith("MainActivity") == true) return
        Mover.openLanding(Mover.Params(context, LinkType.HOME))
    }

    /** True when mallNo names a mall that now has its own app (the caller then sends the user there). */
    fun isCrossMallRedirect(mallNo: String?, mbNo: String?): Boolean =
        mallNo == MallType.EL_LOTTE.mallNo || mallNo == MallType.EL_LOTTE_PREMIUM.mallNo

    fun isSectionName(sectionName: String?): Boolean = PropertyBundleHelper.isSectionName(sectionName)

    /** Keeps the display area code that the next product-detail request reports. */
    fun setAreaCode(context: Context, areaCode: String) {
        (context.applicationContext as? LotteOnApplication)?.serviceEntranceCode?.displayCode = areaCode
    }

    // ---- views and messages

    fun copyToClipboard(context: Context, label: String, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
    }

    fun getNavigationBarHeight(view: View): Int =
        ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

    /** Shows text as a short toast. */
    fun handleText(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /** Tells the user that the page could not be opened. */
    fun showError(context: Context) {
        Toast.makeText(context, context.getString(R.string.common_error_message), Toast.LENGTH_SHORT).show()
    }

    // ---- timing

    fun logStart(label: String) {
        timings[label] = SystemClock.elapsedRealtime()
    }

    /** Logs the time since logStart(label). */
    fun logEnd(label: String) {
        val start = timings.remove(label) ?: return
        Log2.logTiming(label, "${SystemClock.elapsedRealtime() - start}ms")
    }

    fun validateString(label: String) = logStart(label)

    // ---- rate limiting

    /** action, run at most once per intervalMs; calls in between are dropped. */
    fun throttle(intervalMs: Long, action: () -> Unit): () -> Unit {
        var last = 0L
        return {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= intervalMs) {
                last = now
                action()
            }
        }
    }

    /** action for a value, run at most once per wait ms; values in between are dropped. */
    fun <T> throttleAction(wait: Long, action: (T) -> Unit): (T) -> Unit {
        var last = 0L
        return { value ->
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= wait) {
                last = now
                action(value)
            }
        }
    }

    /** action for the last value given, once waitMs have passed without another. */
    fun <T> debounceAction(waitMs: Long, scope: CoroutineScope, action: (T) -> Unit): (T) -> Unit {
        var job: Job? = null
        return { value ->
            job?.cancel()
            job = scope.launch {
                delay(waitMs)
                action(value)
            }
        }
    }
}

/** The members-only deal flag of the product, or of the bundle for a bundle product. */
fun selectDlcrtYn(isBundle: Boolean?, basicInfo: BasicInfoData?, bundleInfo: ProductBundle?): String? =
    if (isBundle == true) bundleInfo?.dlcrtYn else basicInfo?.dlcrtYn

/**
 * True when a members-only deal price (dlcrtYn "Y") that guests may not see (dlcrtPrcDpYn not "Y")
 * is to be shown and nobody is signed in.
 */
fun Context.isNotLoggedIn(dlcrtYn: String?, dlcrtPrcDpYn: String?): Boolean {
    if (dlcrtYn != "Y" || dlcrtPrcDpYn == "Y") return false
    val app = applicationContext as? LotteOnApplication ?: return true
    return !app.userSession.volatileContainer.isLogin
}

/** End time text of the members-only deal (dlcrtTimeStr) of the product, or of the bundle. */
fun selectDlcrtTime(isBundle: Boolean?, basicInfo: BasicInfoData?, bundleInfo: ProductBundle?): String? =
    AppHelpers.selectDlcrtTime(isBundle, basicInfo, bundleInfo)
