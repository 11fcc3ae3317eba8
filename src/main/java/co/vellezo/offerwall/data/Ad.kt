/*
 * Ad is the Gson-mapped model of one offerwall entry: server fields, getters computed from them,
 * and the rules that decide whether the entry may be shown. Visibility combines showStatus and
 * completion with filter checks on OS version, an expression over installed packages, detargeted
 * genders and age ranges. Text getters run on every read and expand reward placeholders and <mark>
 * tags into HTML font markup in the SDK highlight colour. There are three expanders: the instance
 * replaceMacro, replaceMacro2 and the companion replaceMacro. They differ in which reward type
 * they use and which placeholders they handle. Timestamps travel as formatted strings and are
 * converted to milliseconds on access.
 */
package co.vellezo.offerwall.data

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import offerwall.core.Gender
import offerwall.core.OfferWallSdk
import util.ExpressionEvaluator
import app.util2.RewardRegistry
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class Ad {

    var campaignId: Int = 0

    var id = 0

    var packageName: String? = ""

    var completed = 0

    @SerializedName("delay_complete_time")
    var delayCompleteStr: String? = null

    @SerializedName("next_participate_time")
    var nextParticipateStr: String? = null

    /**
     * The getter parses only delayCompleteStr with adSimpleDataFormat, so a null or unparsable
     * string yields 0. The setter writes the formatted millis back into that string so the getter
     * can read it. If formatting fails, the string stays null and later reads return 0.
     */
    var delayCompleteAt: Long = 0
        get() {
            try {
                if (delayCompleteStr != null) {
                    val parsedDate = adSimpleDataFormat.parse(delayCompleteStr)
                    return parsedDate?.time ?: 0
                }
            } catch (ignored: Exception) {
            }
            return 0
        }
        set(delayCompleteAt) {
            field = delayCompleteAt
            delayCompleteStr = null
            try {
                delayCompleteStr = adSimpleDataFormat.format(delayCompleteAt)
            } catch (ignored: Exception) {
            }
        }
    /**
     * Behaves like delayCompleteAt, but for next_participate_time.
     */
    var nextParticipateAt: Long = 0
        get() {
            try {
                if (nextParticipateStr != null) {
                    val parsedDate = adSimpleDataFormat.parse(nextParticipateStr)
                    return parsedDate?.time ?: 0
                }
            } catch (ignored: Exception) {
            }
            return 0
        }
        set(nextParticipateAt) {
            field = nextParticipateAt
            nextParticipateStr = null
            try {
                nextParticipateStr = adSimpleDataFormat.format(nextParticipateAt)
            } catch (ignored: Exception) {
            }
        }

    var showStatus = 0  // 0 노출, 1 완료된 경우만 노출

    // 전체 탭 제외 여부
    var disableAllList: String? = null    // 0: include

    var progress: Progress? = null

    var iconImage: String? = null

    var tabId = 0

    /**
     * A null value stays null here, while title and the subtitle variants turn null into an empty
     * string.
     */
    var callToAction: String? = null
        get() = field?.let { replaceMacro(it) }

    var callToActionEnabled: Boolean = true

    /**
     * subtitle2 expands in small mode, so a trailing {REWARD_STR_MARK} is dropped. subtitle3 does
     * a full expansion and subtitle4 uses replaceMacro2. All three are recomputed from subtitle on
     * each read.
     */
    var subtitle: String? = null

    /** subtitle:치환완료 **/
    var subtitle2: String? = null
        get() = replaceMacro(subtitle, true)

    /** subtitle:치환완료 **/
    var subtitle3: String? = null
        get() {
            return replaceMacro(subtitle)
        }

    /** subtitle:치환완료 **/
    var subtitle4: String? = null
        get() {
            return replaceMacro2(subtitle)
        }

    /**
     * Null or blank titles read back as an empty string, never null.
     */
    var title: String? = null
        get() = replaceMacro(field)

    /**
     * Every read rewrites the stored object's text fields in place with their expanded form. A
     * field that was null or blank becomes an empty string after the first read.
     */
    @SerializedName("view_items")
    var viewItemsInfo: ViewItemsInfo? = null
        get() {
            if (field != null) {
                field!!.title = replaceMacro(field!!.title)
                field!!.subtitle = replaceMacro(field!!.subtitle)
                field!!.callToAction = replaceMacro(field!!.callToAction)
                field!!.eventNotice = replaceMacro(field!!.eventNotice)
                field!!.noticeDetail = replaceMacro(field!!.noticeDetail)
            }
            return field
        }

    var tagIds = ArrayList<Int>()

    var viewUrl: String? = null

    /**
     * 전환 리워드 정보
     * 치환
     */
    var rewardText: String? = null
        get() = replaceMacro(field)

    /**
     * 전환 리워드 정보
     * 치환
     */
    var parsedRewardText: String? = null
        get() = replaceMacro(rewardText,true)

    var reward = 0

    var rewardTypeId: Int = -1

    /**
     * The assigned field is ignored. Each read looks the type up by rewardTypeId, so a
     * rewardTypeId of -1 depends on what the registry returns for it.
     */
    var rewardType: RewardType? = null
        get() = RewardRegistry.findRewardTypeById(rewardTypeId)

    @JsonAdapter(RandomPriorityAdapter::class)
    var priority = 0f

    /**
     * The JSON value arrives in adStatusValue through "ad_status", and this getter maps it through
     * fromValue. Unknown codes read as NONE. The setter updates both so they stay in sync.
     */
    @SerializedName("ignore_serialized_ad_status")
    var adStatus: AdStatus = AdStatus.NONE
        get() = AdStatus.Companion.fromValue(adStatusValue)
        set(adStatus) {
            field = adStatus
            adStatusValue = adStatus.value
        }

    @SerializedName("ad_status")
    private var adStatusValue = AdStatus.NONE.value

    var thumbImage: String? = null

    var thumbOriginImage: String? = null
    var wideIconImage: String? = null
    var wideIconImageAlt: String? = null

    var deeplink: String? = null

    @JsonAdapter(LandingTypeDeserializer::class)
    val landingType = LandingType.EXTERNAL

    val highlightBadge: AOHighlightBadge? = null

    /** for condition filtering */
    @SerializedName("filters")
    var filter: FiltersInfo? = null
    var titleBar: String? = null

    var adTypeCode: String? = null

    @SerializedName("new_badge")
    private var newBadge = 0
    var isNew: Boolean
        get() = newBadge == 1
        @JvmName("setIsNew")
        set(value) {
            newBadge = if (value) 1 else 0
        }
    @SerializedName("opt_out_option")
    var optOutOption: OptOutOption? = null
    /**
     * Completed ads contribute nothing. For example, reward 500 with completed 1 gives 0.
     */
    val accumulableReward: Int
        get() = if (isCompleted) 0 else reward
    val isAttendable: Boolean
        get() = callToActionEnabled
    val isCallToActionEnabled: Boolean
        get() = callToActionEnabled
    /**
     * A null viewUrl counts as not native.
     */
    val isNativeView: Boolean
        get() = viewUrl?.startsWith("vellezo://offerwall") == true
    val isVisible: Boolean
        get() {
            val sdk = OfferWallSdk
            return isVisible(sdk.params.gender, sdk.params.refreshInterval)
        }

    var startAt: Date? = null
    val isCompleted: Boolean
        get() = completed > 0
    val isCostPerInstall: Boolean
        get() =  "CPI" == adTypeCode?.uppercase(Locale.ROOT)
    var timers: Timer? = null

    /**
     * Identity is the server id alone, so two Ad objects with the same id match in sets and maps
     * whatever their other fields hold. Changing id while an Ad is inside a hash collection breaks
     * its lookup.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is Ad && id == other.id
    }

    override fun hashCode(): Int {
        return id
    }

    /**
     * showStatus 0 shows ads that pass the filters or are completed. Status 1 shows completed ads
     * only. Status -1 behaves like 0 but also requires OfferWallSdk.isReady(). Any other status
     * hides the ad.
     */
    fun isVisible(gender: Gender = Gender.UNKNOWN, birthYear: Int): Boolean {
        return showStatus == 0 && (isAvaialble(gender, birthYear) || isCompleted) || showStatus == 1 && isCompleted || showStatus == -1 && OfferWallSdk.isReady() && (isAvaialble(gender, birthYear) || isCompleted)
    }

    fun isAvaialble(gender: Gender = Gender.UNKNOWN, birthYear: Int): Boolean {
        return !isFiltered(gender, birthYear)
    }

    fun isFiltered(gender: Gender = Gender.UNKNOWN, birthYear: Int): Boolean {
        return !isPassedTargetOsVer || !isPassedTargetPackages || !isPassedDeTargetGender(gender) || !isPassedTargetAge(birthYear)
    }

    /**
     * A null or blank minimum passes. Otherwise the SDK's osVersion must be non-null, since !!
     * throws outside any try. An OS below the minimum fails.
     */
    private val isPassedTargetOsVer: Boolean
        private get() {
            var result = true
            val minimum = filter?.targetMinOsVer
            if (minimum != null && !minimum.isBlank()) {
                val current = OfferWallSdk.params.osVersion!!
                if (Version(current).compareTo(Version(minimum)) < 0) {
                    result = false
                }
            }
            return result
        }

    /**
     * Each {package} placeholder becomes 1.0 if that package is installed and 0.0 if not, and the
     * result is handed to ExpressionEvaluator. For example, "{com.example.app}" with the app
     * installed becomes "1.0" and passes. String.replace swaps every copy of a placeholder, so
     * repeated matches are harmless.
     */
    val isPassedTargetPackages: Boolean
        get() {
            var result = true
            val packages = filter?.targetPackages
            if (packages != null && !packages.isBlank()) {
                var expression: String = packages
                // {패키지명} 자리를 설치 여부(1.0/0.0)로 바꾼 뒤 식을 계산한다
                val matcher = Pattern.compile("\\{[a-zA-Z0-9_]+([.a-zA-Z0-9_])*\\}").matcher(packages)
                try {
                    while (matcher.find()) {
                        val placeholder = matcher.group()!!
                        val targetPackage = placeholder.replace("{", "").replace("}", "")
                        expression = expression.replace(placeholder, if (OfferWallSdk.isPackageInstalled(targetPackage)) "1.0" else "0.0")
                    }
                    // Only an exact 1.0 result passes. Any other value, or any exception from
                    // matching or evaluation, falls through to false.
                    if (ExpressionEvaluator.evaluate(expression) == 1.0) {
                        return result
                    }
                } catch (e: Exception) {
                }
                result = false
            }
            return result
        }

    /**
     * Fails only when the caller's gender value appears in a non-empty detarget list. A missing
     * filter, an empty list or an exception leaves it passing.
     */
    private fun isPassedDeTargetGender(gender: Gender): Boolean {
        var result = true
        try {
            if (filter != null) {
                val detargets = filter!!.detargetGenders
                if (detargets != null && detargets.size != 0) {
                    result = !detargets.contains(gender.value)
                }
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * With no age ranges, every age passes. Once ranges exist, the age must fall inside at least
     * one. An exception before a match leaves the result false.
     */
    private fun isPassedTargetAge(birthYear: Int): Boolean {
        var result = false
        try {
            var targets: Array<AgeFilter> = emptyArray()
            if (filter != null) {
                val filters = filter!!.targetAges
                if (filters != null) {
                    targets = filters
                }
            }
            if (targets.size != 0) {
                val c = Calendar.getInstance()
                // Age is the current calendar year minus birthYear, and the range bounds are
                // inclusive. For example, a birthYear 30 years back gives age 30, which passes a
                // 20..39 range but not 40..49.
                val age = c[Calendar.YEAR] - birthYear
                for (target in targets) {
                    val from = target.from
                    val to = target.to
                    if (from <= age && age <= to) {
                        result = true
                        break
                    }
                }
            } else {
                result = true
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Builds the reward strings once, then replaces each placeholder in a StringBuilder. Null or
     * blank input returns "".
     */
    private fun replaceMacro(value: String?, small: Boolean = false): String {
        if (value == null || value.isBlank()) {
            return ""
        }

        // first get reward name, unit from reward type
        var rewardName = ""
        var rewardUnit = ""
        // The ad's own reward type wins. Only when the registry has none for rewardTypeId are the
        // SDK's rewardName and extraInfo used as name and unit.
        val rewardType = RewardRegistry.findRewardTypeById(rewardTypeId)
        if (rewardType != null) {
            rewardName = rewardType.name
            rewardUnit = rewardType.unit
        } else {
            val sdk = OfferWallSdk
            rewardName = sdk.rewardName
            rewardUnit = sdk.extraInfo
        }
        var colorHex = ""
        try {
            val color = OfferWallSdk.getHighlightColor()
            // The highlight colour is an ARGB int, so an eight-digit hex string loses its alpha
            // pair. For example, 0xFFFF5722 becomes "ffff5722", then "#ff5722". Shorter strings
            // are used unpadded.
            var colorStr = Integer.toHexString(color)
            if (colorStr.length > 6) {
                colorStr = colorStr.substring(2, 8)
            }
            colorHex = "#$colorStr"
        } catch (e: Exception) {
        }

        val work = StringBuilder(value)
        // In small mode the marker is cut only when it ends the text, as replaceMacro2 does with
        // endsWith.
        if (small && work.endsWith("{REWARD_STR_MARK}")) {
            work.setLength(work.length - "{REWARD_STR_MARK}".length)
        }
        // For reward 1500, name "Point" and unit "P", rewardStr is "Point 1,500P". When name
        // equals unit, the name is dropped and the text starts with a space, as in " 1,500P". The
        // grouping separator follows the default locale.
        val rewardStrMark = String.format("<font color='" + colorHex + "'>" + (if (rewardName == rewardUnit) "" else rewardName) + " %,d" + rewardUnit + "</font>", reward)
        val rewardStrUSMark = String.format("<font color='" + colorHex + "'>%,d" + rewardUnit + "</font>", reward)
        val rewardStr = String.format((if (rewardName == rewardUnit) "" else rewardName) + " %,d" + rewardUnit, reward)
        val rewardStrUS = String.format("%,d" + rewardUnit, reward)
        val rewardNumber = String.format("%,d", reward)
        val subPairs = mapOf(
            "{REWARD_STR_MARK}" to rewardStrMark,
            "{REWARD_STR_UNIT_ONLY_MARK}" to rewardStrUSMark,
            "{REWARD_STR}" to rewardStr,
            "{REWARD_STR_UNIT_ONLY}" to rewardStrUS,
            "{REWARD}" to rewardNumber,
            "{REWARD_NAME}" to rewardName,
            "{REWARD_UNIT}" to rewardUnit,
            "{UNIT}" to rewardName,
            "<mark>" to "<font color='$colorHex'>",
            "</mark>" to "</font>"
        )
        var idx: Int
        // mapOf keeps insertion order, so keys are processed top to bottom. Later keys also scan
        // text inserted by earlier ones.
        for ((key, subValue) in subPairs) {
            idx = work.indexOf(key)
            while (idx != -1) {
                work.replace(idx, idx + key.length, subValue)
                // The search resumes after the inserted value, so a replacement that contains its
                // own key is not expanded again.
                idx = work.indexOf(key, idx + subValue.length)
            }
        }

        return work.toString()
    }

    /**
     * Unlike the instance replaceMacro, {REWARD_STR_MARK} here carries only the number and unit,
     * without the reward name. Null gives "", and blank input is returned unchanged. The <mark>
     * pair is replaced twice, and the second pass finds nothing new.
     */
    fun replaceMacro2(value: String?, small: Boolean = false): String {
        var result = ""
        if (value != null) {
            var work: String = value
            var colorHex = ""
            try {
                val color = OfferWallSdk.getHighlightColor()
                var colorStr = Integer.toHexString(color)
                if (colorStr.length > 6) {
                    colorStr = colorStr.substring(2, 8)
                }
                colorHex = "#$colorStr"
            } catch (e: Exception) {
            }
            if (small && value.endsWith("{REWARD_STR_MARK}")) {
                work = value.removeSuffix("{REWARD_STR_MARK}")
            }
            var name = ""
            var unit = ""

            name = OfferWallSdk.rewardName
            unit = OfferWallSdk.extraInfo
            val rewardType = RewardRegistry.findRewardTypeById(rewardTypeId)
            if (rewardType != null) {
                name = rewardType.name
                unit = rewardType.unit
            }
            if (!value.isBlank()) {
                result = work.replace("{REWARD_STR_MARK}", String.format("<font color='$colorHex'>%,d$unit</font>", reward))
                result = result.replace("{REWARD_STR_UNIT_ONLY_MARK}", String.format("<font color='$colorHex'>%,d$unit</font>", reward))
                result = result.replace("<mark>", "<font color='$colorHex'>")
                result = result.replace("</mark>", "</font>")
                result = result.replace("{REWARD_STR}", String.format((if (name == unit) "" else name) + " %,d$unit", reward))
                result = result.replace("{REWARD_STR_UNIT_ONLY}", String.format("%,d$unit", reward))
                result = result.replace("<mark>", "<font color='$colorHex'>")
                result = result.replace("</mark>", "</font>")
                result = result.replace("{REWARD}", String.format("%,d", reward))
                result = result.replace("{REWARD_NAME}", name)
                result = result.replace("{REWARD_UNIT}", unit)
                result = result.replace("{UNIT}", name)
            } else {
                result = work
            }
        }
        return result
    }

    /**
     * Null counts as "0" and is shown on the all tab. Any other number hides the ad there, and
     * non-numeric text throws NumberFormatException.
     */
    fun showOnAllTab(): Boolean {
        return Integer.parseInt(disableAllList ?: "0") == 0
    }

    enum class SortType constructor(val filterName: String, val value: Int) {
        RECOMMAND("추천순", 0),
        RECENT("최신순", 1),
        BIG("{REWARD_NAME}많은순", 2),
        SMALL("{REWARD_NAME}적은순", 3);

        /**
         * filterName is never null, so the companion replaceMacro returns non-null here.
         * {REWARD_NAME} is resolved from the top reward type.
         */
        val parsedName: String
            get() = replaceMacro(filterName)!!

        companion object {
            /**
             * Unknown values fall back to RECOMMAND.
             */
            fun fromValue(value: Int): SortType {
                return values().filter {
                    it.value == value
                }.firstOrNull() ?: RECOMMAND
            }
        }
    }

    /**
     * @value
     * 0: 노출
     * 1: 일일 참여가능 횟수 초과
     * 2: 종료
     * -1: 미정의
     */
    enum class AdStatus constructor(var value: Int) {

        NONE(-1), NORMAL(0), EXCEED_TIME_CAP(1), END(2);

        companion object {
            /**
             * Any code not in the table maps to NONE, the same default the adStatus getter relies
             * on.
             */
            fun fromValue(value: Int): AdStatus {
                return values().filter {
                    it.value == value
                }.firstOrNull() ?: NONE
            }
        }
    }

    companion object {

        /**
         * Static expander for text that has no per-ad reward type, such as sort labels. Null stays
         * null and blank text is returned as is. Unlike the instance versions, it leaves {REWARD}
         * untouched.
         */
        fun replaceMacro(value: String?, ad: Ad? = null): String? {
            var result = value
            if (result != null) {
                var rewardName = ""
                var rewardUnit = ""
                var colorHex = ""
                try {
                    val color = OfferWallSdk.getHighlightColor()
                    var colorStr = Integer.toHexString(color)
                    if (colorStr.length > 6) {
                        colorStr = colorStr.substring(2, 8)
                    }
                    colorHex = "#$colorStr"
                } catch (e: Exception) {
                }
                val sdk = OfferWallSdk
                rewardName = sdk.rewardName
                rewardUnit = sdk.extraInfo
                // The registry's top reward type overrides the SDK defaults whenever it exists,
                // whatever the ad passed in.
                val type = RewardRegistry.getTopRewardType()
                if (type != null) {
                    rewardName = type.name
                    rewardUnit = type.unit
                }

                if (!result.isBlank()) {
                    result = result.replace("{REWARD_STR_MARK}", String.format("<font color='" + colorHex + "'>" + (if (rewardName == rewardUnit) "" else rewardName) + " %,d" + rewardUnit + "</font>", ad?.reward))
                    result = result.replace("{REWARD_STR_UNIT_ONLY_MARK}", String.format("<font color='" + colorHex + "'>%,d" + rewardUnit + "</font>", ad?.reward))
                    result = result.replace("<mark>", "<font color='$colorHex'>")
                    result = result.replace("</mark>", "</font>")
                    result = result.replace("{REWARD_STR}", String.format((if (rewardName == rewardUnit) "" else rewardName) + " %,d" + rewardUnit, ad?.reward))
                    result = result.replace("{REWARD_STR_UNIT_ONLY}", String.format("%,d" + rewardUnit, ad?.reward))
                    result = result.replace("<mark>", "<font color='$colorHex'>")
                    result = result.replace("</mark>", "</font>")
                    result = result.replace("{REWARD_NAME}", rewardName)
                    result = result.replace("{REWARD_UNIT}", rewardUnit)
                    result = result.replace("{UNIT}", rewardName)
                }
            }
            return result
        }
    }
}
