/*
 * Sends user events and profile attributes to the Braze SDK, and reads banner content cards back
 * from its cache. Callers fill a Builder, call build(), then call dispatch(), which sends either a
 * custom event or a purchase (type "event") or a change to a user attribute (type "attr"). Every
 * send path first checks isBrazeEnabled, which depends on the configured mall ids. The companion
 * object holds the calls that need no taxonomy state: user switching, typed attribute writes,
 * hiding in-app messages and picking banner cards.
 */
package com.renlavel.on.braze

import android.content.Context
import androidx.annotation.Keep
import com.braze.Braze
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.outgoing.BrazeProperties
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.google.gson.JsonElement
import com.renlavel.on.application.LotteOnApplication
import mall.config.MallConfig
import app.ui.decor.runSafely
import app.logging.Log2
import org.json.JSONArray
import org.json.JSONObject
import app.push.PushManager
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Holds one prepared send. The values can be null, and each send path skips quietly when the value
 * it needs is missing.
 */
class BrazeManager(
    private var context: Context?,

    private var taxonomyType: String?,
    private var taxonomyKey: String?,
    private var taxonomyFunction: String?,
    private var taxonomyValue: JSONObject?,
    private var taxonomyAttrValue: JsonElement?,

    private var price: Int?,
    private var operation: InAppMessageOperation?
) {

    /**
     * Starts empty. sendEvent replaces it with the common properties and then merges in the
     * caller's taxonomyValue.
     */
    private var eventProperties = JSONObject()

    /**
     * Key names for the common properties that buildEventProperties attaches to every event.
     */
    private val customEventTimeKey = "customEventTime"
    private val isLoginKey = "isLogin"
    private val platformKey = "platform"
    private val sourceKey    = "source"
    private val pushSubscribedKey = "isPushSubscribed"
    private val pushSubscribedNightKey = "isPushSubscribedNight"
    private val mallNoKey = "mallNo"
    private val platformName = "Android App"

    @Keep
    data class Builder (
        var context: Context? = null,
        var taxonomyType: String? = null,
        var taxonomyKey: String? = null,
        var taxonomyFunction: String? = null,
        var taxonomyValue: JSONObject? = null,
        var taxonomyAttrValue: JsonElement? = null,
        var price: Int? = null,

        var operation: InAppMessageOperation? = null

        ) {
        @JvmName("withContext") fun setContext(value: Context?) = apply { context = value }
        @JvmName("withTaxonomyType") fun setTaxonomyType(value: String?) = apply { taxonomyType = value }
        @JvmName("withTaxonomyKey") fun setTaxonomyKey(value: String?) = apply { taxonomyKey = value }
        @JvmName("withTaxonomyFunction") fun setTaxonomyFunction(value: String?) = apply { taxonomyFunction = value }
        @JvmName("withTaxonomyValue") fun setTaxonomyValue(value: JSONObject?) = apply { taxonomyValue = value }
        @JvmName("withTaxonomyAttrValue") fun setTaxonomyAttrValue(value: JsonElement?) = apply { taxonomyAttrValue = value }
        @JvmName("withPrice") fun setPrice(value: Int?) = apply { price = value }
        @JvmName("withOperation") fun setOperation(value: InAppMessageOperation?) = apply { operation = value }

        /**
         * Each call builds a new manager from the builder's values at that moment.
         */
        fun build(): BrazeManager {
            return BrazeManager(this)
        }
    }

    constructor(builder: Builder) : this(
        context = builder.context,
        taxonomyType = builder.taxonomyType,
        taxonomyKey = builder.taxonomyKey,
        taxonomyFunction = builder.taxonomyFunction,
        taxonomyValue = builder.taxonomyValue,
        taxonomyAttrValue = builder.taxonomyAttrValue,
        price = builder.price,
        operation = builder.operation
    )

    /**
     * Runs after buildEventProperties, so caller keys overwrite the common ones. For example, a
     * taxonomyValue of {"platform":"web"} replaces "Android App".
     */
    private fun copyTaxonomyValue() {
        this.taxonomyValue?.keys()?.let { itr ->
            while (itr.hasNext()) {
                val key = itr.next()
                eventProperties.put(key, this.taxonomyValue?.get(key))
            }
        }
    }

    /**
     * Gives "" when the element is null or when runSafely returns null because asString failed. A
     * primitive 7 becomes "7", and a JSON object becomes "".
     */
    private fun resolveAttrString(jsonElement: JsonElement?) =
        jsonElement?.let { element -> runSafely { element.asString } ?: "" } ?: ""

    /**
     * Builds a fresh object rather than adding to the old one, so no properties are left over from
     * earlier sends. The application context must be the app's own application class, or the cast
     * fails.
     */
    private fun buildEventProperties() {
        context?.let {
            val props = JSONObject()
            val application = it.applicationContext as LotteOnApplication

            val loginManager = application.userSession
            val mallNo = application.mainProperty.mallNo
            val source = application.serviceEntranceCode.getDisplayInfwCode()

            val pushManager = PushManager()

            // Counts as subscribed only when both the notification flag and the marketing flag are
            // "Y". One "N" makes it false.
            val isPushSubscribed =
                pushManager.getNotificationFlag(it) == "Y" &&
                        pushManager.getMarketingFlag(it) == "Y"
            val calendar = Calendar.getInstance()
            // Local time with its zone offset, formatted at the moment of the send.
            val dateString = props.runSafely { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").format(calendar.time) }

            with(props) {
                put(customEventTimeKey, dateString)
                put(isLoginKey, loginManager.sessionState.isLogin)
                put(platformKey, platformName)
                put(sourceKey, source)
                put(mallNoKey, mallNo)
                put(pushSubscribedKey, isPushSubscribed)
                // Defaults to false when no member info is loaded.
                put(pushSubscribedNightKey, loginManager.memberInfo?.dawnBenefitMbAgrYn ?: false)
            }
            this.eventProperties = props
        }
    }

    private fun sendAttribute() {
        context?.let {
            // The return exits sendAttribute itself, since the surrounding let is inline.
            if (!BrazeHelper.isBrazeEnabled(it)) return
            // Needs both a key and a function name. An unrecognised function does nothing.
            this.taxonomyKey?.let { key ->
                this.taxonomyFunction?.let { function ->
                    when (function) {
                        "add" -> {
                            // Array attributes take the value as a string through
                            // resolveAttrString, so unreadable values are added as "".
                            Braze.getInstance(it).currentUser?.addToCustomAttributeArray(
                                key,
                                resolveAttrString(this.taxonomyAttrValue)
                            )
                        }
                        "remove" -> {
                            Braze.getInstance(it).currentUser?.removeFromCustomAttributeArray(
                                key,
                                resolveAttrString(this.taxonomyAttrValue)
                            )
                        }
                        "set" -> BrazeHelper.setAttribute(it, key, this.taxonomyAttrValue)
                        "unset" ->
                            Braze.getInstance(it).currentUser?.unsetCustomUserAttribute(key)
                    }
                }
            }
        }
    }

    /**
     * The order matters: common properties are built first, and caller values are copied over them
     * second.
     */
    private fun sendEvent() {
        context?.let {
            if (!BrazeHelper.isBrazeEnabled(it)) return
            buildEventProperties()
            copyTaxonomyValue()
            // This key is the only one logged as a purchase, with quantity 1. The price is widened
            // to a BigDecimal, so 1500 becomes 1500, and a null price stays null.
            if (taxonomyKey == "order_completed") {
                Braze.getInstance(it).logPurchase(
                    "주문 완료",
                    "USD",
                    runSafely { this.price?.let { p -> BigDecimal.valueOf(p.toLong()) } },
                    1,
                    BrazeProperties(eventProperties)
                )
            } else {
                // The pending operation is handed to the listener before the custom event is
                // logged.
                operation?.let { pending -> BrazeInAppMessageListener.getInstance().updatePendingOperation(pending) }

                Log2.log("Braze debug", "BrazeManager sendEventLog: $taxonomyKey, $eventProperties")

                Braze.getInstance(it)
                    .logCustomEvent(taxonomyKey, BrazeProperties(eventProperties))
            }
        }
    }

    /**
     * This is the single entry point. Any other taxonomyType, including null, sends nothing.
     */
    fun dispatch() {
        when(taxonomyType) {
            "event" -> this.sendEvent()
            "attr" -> this.sendAttribute()
        }
    }

    companion object BrazeHelper {
        /** The companion under the name callers reach it by. */
        val helper: BrazeHelper get() = this

        /** After the member info arrives: points Braze at the signed-in member. */
        fun sendAttribute(context: Context) {
            if (isBrazeEnabled(context)) changeUser(context)
        }

        /**
         * Both the configured default mall id and the current mainProperty mall number must be "1"
         * or "2". For example, a default of "1" with a mall of "3" gives false.
         */
        fun isBrazeEnabled(context: Context): Boolean {
            val application = context.applicationContext as LotteOnApplication
            val mallNo = application.mainProperty.mallNo
            return (MallConfig.defaultMallId == "1" || MallConfig.defaultMallId == "2") &&
                    (mallNo == "1" || mallNo == "2")
        }

        /**
         * Passes the member number, which is null when no member info is loaded.
         */
        fun changeUser(context: Context?) {
            context?.let {
                Braze.getInstance(it).changeUser(
                    (it.applicationContext as LotteOnApplication).userSession.memberInfo?.mbNo
                )
            }
        }

        fun setAttribute(context: Context, taxonomyKey: String, taxonomyAttrValue: JsonElement?) {
            if (!isBrazeEnabled(context)) return
            // Null and JSON null values are dropped, leaving the existing attribute unchanged.
            if (taxonomyAttrValue == null || taxonomyAttrValue.isJsonNull) return
            runSafely {
                val currentUser = Braze.getInstance(context).currentUser
                Log2.log("Braze debug", "BrazeManager setBrazeAttribute: $taxonomyKey, $taxonomyAttrValue")

                // The value is stored as the first type it can be read as
                if (runSafely { taxonomyAttrValue.asBigDecimal.intValueExact() } != null) {
                    // Tried in order: 5 is stored as an int, 3000000000 fails intValueExact and is
                    // stored as a long, and 1.5 fails both exact reads and is stored as a float.
                    currentUser?.setCustomUserAttribute(taxonomyKey, taxonomyAttrValue.asBigDecimal.intValueExact())
                } else if (runSafely { taxonomyAttrValue.asBigDecimal.longValueExact() } != null) {
                    currentUser?.setCustomUserAttribute(taxonomyKey, taxonomyAttrValue.asBigDecimal.longValueExact())
                } else if (runSafely { taxonomyAttrValue.asFloat } != null) {
                    currentUser?.setCustomUserAttribute(taxonomyKey, taxonomyAttrValue.asFloat)
                } else if (runSafely { taxonomyAttrValue.asDouble } != null) {
                    currentUser?.setCustomUserAttribute(taxonomyKey, taxonomyAttrValue.asDouble)
                } else if (runSafely { taxonomyAttrValue.asBoolean } != null) {
                    currentUser?.setCustomUserAttribute(taxonomyKey, taxonomyAttrValue.asBoolean)
                } else if (runSafely { taxonomyAttrValue.asString } != null) {
                    currentUser?.setCustomUserAttribute(taxonomyKey, taxonomyAttrValue.asString)
                } else if (runSafely { taxonomyAttrValue.asJsonObject } != null) {
                    // Objects and arrays are rebuilt from their text into org.json types for the
                    // SDK.
                    currentUser?.setCustomUserAttribute(taxonomyKey, JSONObject(taxonomyAttrValue.asJsonObject.toString()))
                } else if (runSafely { taxonomyAttrValue.asJsonArray } != null) {
                    currentUser?.setCustomUserAttribute(taxonomyKey, JSONArray(taxonomyAttrValue.asJsonArray.toString()))
                }
            }
        }

        /**
         * Hides whatever message BrazeInAppMessageManager is showing at the moment.
         */
        fun hideInAppMessage() {
            val inAppMessageManager = BrazeInAppMessageManager.getInstance()
            inAppMessageManager.hideCurrentlyDisplayingInAppMessage(false)
        }

        /**
         * Reads only the cached cards, with no refresh. A card qualifies when its location
         * matches, its platform is "mo" in any case, and its priority is non-empty. The type check
         * comes after sorting, so if the first card is not an ImageOnlyCard, the result is null.
         */
        fun findBannerCard(context: Context, bannerLocation: String): ImageOnlyCard? {
            val cards = Braze.getInstance(context).getCachedContentCards()
            val filteredList = cards?.filter {
                val location = it.extras["banner_location"]
                val platform = it.extras["platform"]
                val priority = it.extras["card_priority"]
                location != null && location == bannerLocation &&
                        platform != null && platform.equals("mo", true) &&
                        priority?.isNotEmpty() == true
            }

            // Priorities are compared as text, so "10" sorts before "2".
            return filteredList?.sortedBy { it.extras["card_priority"] }
                ?.getOrNull(0) as? ImageOnlyCard
        }

        /**
         * Returns null when there is no cache, and possibly an empty list when nothing matches.
         */
        fun getBannerCards(
            context: Context,
            bannerLocation: String
        ): List<ImageOnlyCard>? {
            val cards = Braze.getInstance(context).getCachedContentCards() ?: return null

            val filtered = cards.filter {
                val location = it.extras["banner_location"]
                val platform = it.extras["platform"]
                val priority = it.extras["card_priority"]

                location == bannerLocation &&
                        platform?.equals("mo", ignoreCase = true) == true &&
                        !priority.isNullOrEmpty()
            }

            val imageCards = filtered.filterIsInstance<ImageOnlyCard>()
            // Sorts by priority text, then newest first within the same priority.
            val sorted = imageCards.sortedWith(
                compareBy<ImageOnlyCard> { it.extras["card_priority"] ?: "" }.thenByDescending { it.created }
            )

            // HashSet.add returns false for a priority already seen, so only the newest card of
            // each priority is kept. With cards "1"/created 100, "1"/created 200 and "2", the
            // result is "1"/200 then "2".
            var priorityOverlooks = hashSetOf<String?>()
            return sorted.filter { priorityOverlooks.add(it.extras["card_priority"]) }
        }
    }
}
