/*
 * Shows a single image button that records the user's agreement to marketing pushes. `bindItem`
 * stores the entity and reads the first `CompositeData`. It shows the clicked image (index 1) if
 * the locally stored agreement list already holds the item's code, and the original image (index
 * 0) if not. On click, a logged-out user is routed to login. A logged-in user gets the event id
 * stored locally, a dialog, the clicked image and a Braze attribute update, with analytics sent
 * each time. `pushAgreed` is shared between bind and click to block repeat clicks.
 * `impressionTracker` is started and stopped by the lifecycle and holder callbacks below.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner

import params.ViewHolderParams
import app.eventbus.EventBus
import image.ImageScaleType
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.util2.ImageLoader
import app.list.nullIfBlank
import app.list.nullIfEmpty
import app.logging.AppLogger
import app.push.PushManager
import app.ui.binding.ImagePushButtonBinding
import app.util.DateUtils
import app.util.formatPushMessage

import com.braze.Braze
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.braze.BrazeManager
import com.renlavel.on.eventBus.BusEvent.LogInAndTabMove
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.operate.MarketingEventAgree
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

/**
 * 마케팅 푸시 수신 동의용 이미지 버튼 모듈 뷰홀더.
 * 동의 시 이벤트를 로컬에 저장하고 Braze 사용자 속성을 갱신한다.
 */
class ImagePushButtonViewHolder(
    private val binding: ImagePushButtonBinding
) : LifecycleViewHolder(binding.root) {

    /* ───── 상태 변수 ───── */
    var entity: CompositeDataListEntity? = null
    /**
     * Set by `bindItem` from the stored agreement list and set true after a successful click;
     * while true, `handleClick` returns immediately.
     */
    private var pushAgreed: Boolean = false
    /**
     * Replaced on every `setupImpression` and set to null when impressions are disabled or the
     * holder is recycled.
     */
    var impressionTracker: ImpressionTracker2? = null

    /**
     * Reads the current marketing flag and writes new push flags for the click handler.
     */
    private val pushPrefs: PushManager = PushManager()

    /* ───── 뷰 바인딩 (클릭) ───── */
    init {
        binding.imageView.setOnClickListener {
            handleClick(it)
        }
    }

    /**
     * The order is login check, then the agree/record path, then the IMG click log. Only the two
     * logged-in branches reach the click log, because the login branch returns early.
     */
    private fun handleClick(view: View) {

        /*  이미 동의한 상태면 아무 작업도 하지 않음  */
        if (pushAgreed) return

        /* --------------------------------------------------
         *  0) 로그인 검증
         * -------------------------------------------------- */
        if ((itemView.context.applicationContext as? LotteOnApplication)
                ?.userSession?.sessionState?.isLogin != true
        ) {
            // When `dshopNo` survives `nullIfEmpty`, a `LogInAndTabMove` event is posted with
            // `HOME`; otherwise the login web view is opened. Nothing is stored or logged for a
            // logged-out click.
            entity?.dshopNo.nullIfEmpty()?.let {
                EventBus.post(LogInAndTabMove(LinkType.HOME, it))
            } ?: Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))
            return
        }

        /* --------------------------------------------------
         *  1) 기본 CTA 데이터
         * -------------------------------------------------- */
        val first: CompositeData? = entity?.compositeDataList?.firstOrNull()
        // A value of "Y" means the user has already agreed to marketing pushes, so no flag change
        // is requested.
        val flag = pushPrefs.getMarketingFlag(itemView.context)
        // The code is reused as the local event id, the Braze `evCd` and part of the analytics
        // creative names. When it is null, local storage and Braze are skipped, and the name
        // renders as "IMG_null".
        val code = first?.imageRmksCnts      // null 허용

        if (flag == "Y") {
            // ✅ 이미 동의 상태

            storeEventLocally(code)

            // The already-agreed path shows text index 0, while the first-agreement path shows
            // text index 1.
            showDialog(itemView.context, first?.getText(0))
            val imgUrl = first?.getImageUrl(1) ?: ""
            loadImage(imgUrl)

            updateBrazeAttribute(code)
            pushAgreed =    true
        } else {
            // ✅ 최초 동의

            val context = itemView.context
            // All recording happens only in the success callback. On failure `pushAgreed` stays
            // false, so a later click can retry.
            pushPrefs.setPushFlags(context,"Y","Y"){ isSuccess ->
                if (!isSuccess) return@setPushFlags


                storeEventLocally(code)
                showDialog(itemView.context, first?.getText(1))
                val imgUrl = first?.getImageUrl(1) ?: ""
                loadImage(imgUrl)

                updateBrazeAttribute(code)

                pushAgreed = true

                // The toast appends today's date in parentheses to the push-on message before
                // `formatPushMessage` is applied.
                val nowStr = DateUtils.formatCurrentDate("yyyy년 MM월 dd일")
                Toast.makeText(
                    itemView.context,
                    (itemView.context.getString(R.string.app_setting_push_yes) + " ($nowStr)").formatPushMessage(),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // `deepCopy` keeps the entity's shared GA JSON unchanged. This ETC event is sent right
            // after `setPushFlags` is called, without waiting for its result, so it goes out even
            // if the callback later reports failure.
            val etcContent = first?.bannerContentAnalysisJsonDataGA?.deepCopy()?.apply {
                addProperty(
                    "creative_name",
                    "ETC_notification_completed_$code"
                )
            }
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(entity?.moduleAnalysisJsonData)
                setContentJsonObj(etcContent)
            }.build().send()
        }


        /* --------------------------------------------------
         *  2) 클릭 로그
         * -------------------------------------------------- */
        val imgContent = first?.bannerContentAnalysisJsonDataGA?.deepCopy()?.apply {
            addProperty(
                "creative_name",
                "IMG_$code"
            )
        }
        // Sent for both logged-in paths, so a first agreement produces two select-promotion
        // events: "ETC_notification_completed_A1" and then "IMG_A1" for code "A1".
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity?.moduleAnalysisJsonData)
            setContentJsonObj(imgContent)
        }.build().send()
    }


    /* ───── 기존 유틸 ───── */
    private fun isEventAgreed(listJson: String, eventId: String): Boolean {
        // Returns false for empty input or any parse failure. Otherwise it returns true if any
        // stored entry's `eventId` equals the given id.
        if (listJson.isEmpty() || eventId.isEmpty()) return false
        return runCatching {
            val type = object : TypeToken<List<MarketingEventAgree>>() {}.type
            Gson().fromJson<List<MarketingEventAgree>>(listJson, type).any { it.eventId == eventId }
        }.getOrElse { false }
    }
    /**
     * Stops any previous tracker first, so a rebound holder does not keep reporting for the old
     * entity.
     */
    private fun setupImpression() {
        // ITEM_IMPRESSION 대응
        impressionTracker?.stopTracking()
        // With no entity the old tracker stays stopped but is still referenced.
        val e = entity ?: return

        // Impressions disabled for this module means no tracker, so the lifecycle callbacks below
        // do nothing.
        if (!e.enableImpression) {
            impressionTracker = null
            return
        }

        // Each impression of the image view sends a view-promotion event built from the entity
        // captured at setup time, not from a later `entity` value.
        impressionTracker = ImpressionTrackerFactory.createTracker(
            targetView = binding.imageView,
            moduleName = e.moduleId
        ){ _, _ ->

            val first = e.compositeDataList?.firstOrNull()
            val code = first?.imageRmksCnts

            val gaContent = first?.bannerContentAnalysisJsonDataGA
                ?.deepCopy()
                ?.apply {
                    if (first != null) {
                        addProperty("creative_name", "IMG_$code")
                    }
                }

            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(e.moduleAnalysisJsonData)
                setContentJsonObj(gaContent)
                setShowModuleImpression(e.showModuleImpression)
            }.build().send()
        }
    }
    /**
     * No dialog appears when `nullIfBlank` gives null; the close button only dismisses.
     */
    private fun showDialog(ctx: Context, msg: String?) {
        msg.nullIfBlank()?.let { m ->
            AlertDialog.Builder(ctx)
                .setMessage(m)
                .setPositiveButton(ctx.getString(R.string.close_text)) { _, _ -> }
                .show()
        }
    }

    /* =============================================================
     *  ▶ 로컬 저장
     * ============================================================= */
    private fun storeEventLocally(eventId: String?) {
        // Without an id there is nothing to deduplicate on, so nothing is written.
        if (eventId.isNullOrEmpty()) return

        try {
            // The read-modify-write of `marketingEventList` all happens inside `configValue`. If
            // the application or config is missing, nothing happens.
            val app = itemView.context.applicationContext as? LotteOnApplication
            app?.configValue?.apply {
                val gson = Gson()
                val eventListJson = marketingEventList
                val nowTs = System.currentTimeMillis()

                // An empty string starts a new list. A parse error is logged and also starts a new
                // list, so the next save replaces the stored JSON with just the new entry.
                val list: MutableList<MarketingEventAgree> = if (eventListJson.isEmpty()) {
                    mutableListOf()
                } else {
                    try {
                        gson.fromJson<MutableList<MarketingEventAgree>>(
                            eventListJson,
                            object : TypeToken<MutableList<MarketingEventAgree>>() {}.type
                        ) ?: mutableListOf()
                    } catch (e: Exception) {
                        AppLogger.logError("ImagePushButtonViewHolder", "storeToLocal parse error: ${e.message}")
                        mutableListOf()
                    }
                }
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                // 이미 저장된 이벤트면 저장하지 않음
                if (list.any { it.eventId == eventId }) {
                    // An id already in the list is logged and not written again, so the first
                    // agreement's timestamp is kept.
                    val nowHuman = sdf.format(Date(nowTs))
                    val msgBuilder = StringBuilder()
                        .append("storeToLocal: skipping")
                        .append('\n').append("  ┌─ New Event: eventId=$eventId, timestamp=$nowTs ($nowHuman) already exists")
                        .append('\n').append("  └─ Total Events: ${list.size}")
                        .append('\n')

                    AppLogger.logEvents("ImagePushButtonViewHolder", list, msgBuilder.toString())
                    return
                }

                // Appends with the current epoch millis. A stored list with one entry "A1" plus
                // new id "B2" is saved with two entries.
                list.add(MarketingEventAgree(eventId, nowTs))
                val finalList = gson.toJson(list)
                // Writes the whole list back as JSON so that `bindItem` and `isEventAgreed` see it
                // on the next bind.
                marketingEventList = finalList

                val nowHuman = sdf.format(Date(nowTs))
                val msgBuilder = StringBuilder()
                    .append("storeToLocal: saved")
                    .append('\n').append("  ┌─ New Event: eventId=$eventId, timestamp=$nowTs ($nowHuman)")
                    .append('\n').append("  └─ Total Events: ${list.size}")
                    .append('\n')
                AppLogger.logEvents("ImagePushButtonViewHolder", list, msgBuilder.toString())
            }
        } catch (e: Exception) {
            AppLogger.logError("ImagePushButtonViewHolder", "storeToLocal error: ${e.message}")
        }
    }

    /* =============================================================
     *  ▶ Braze Custom User Attribute 업데이트
     * ============================================================= */
    private fun updateBrazeAttribute(eventId: String?) {
        // Skipped when Braze is disabled for this context or there is no id to add.
        if (!BrazeManager.isBrazeEnabled(itemView.context) ||
            eventId.isNullOrEmpty()
        ) return

        try {
            // Builds {"$add":[{"evCd":"A1"}]} for code "A1". The backslash stops Kotlin from
            // treating `$add` as a template.
            val jsonObj = JSONObject().apply {
                put("\$add", JSONArray().apply {
                    put(JSONObject().apply { put("evCd", eventId) })
                })
            }
            // If Braze has no current user, the safe call skips the update.
            Braze.getInstance(itemView.context)
                .currentUser
                ?.setCustomUserAttribute("evNotiList", jsonObj, false)
        } catch (e: Exception) {
            AppLogger.logError("ImagePushButtonViewHolder", "updateBrazeAttr error: ${e.message}")
        }
    }

    /* =============================================================
     *  ▶ 이미지 로드
     * ============================================================= */
    private fun loadImage(url: String?) =
        ImageLoader.load(binding.imageView, url, ImageScaleType.FILL)

    /* ───── bind ───── */
    override fun bindItem(item: Any?, position: Int): Boolean {
        // Returns false for a foreign item type or an empty composite list. In that case `entity`,
        // `pushAgreed` and the tracker are left as they were.
        if (item !is CompositeDataListEntity) return false
        val first = item.compositeDataList?.firstOrNull() ?: return false

        entity = item

        /* 이미지와 사전 판정 */
        val (origUrl, clickUrl, code) = Triple(
            first.getImageUrl(0),
            first.getImageUrl(1),
            first.imageRmksCnts
        )
        // True only when the code is non-empty and the stored list has an entry with that
        // `eventId`. For code "A1" with "A1" stored, the clicked image is shown and clicks are
        // ignored.
        val flag = (itemView.context.applicationContext as? LotteOnApplication)
            ?.configValue?.let {
                code?.let { c ->
                    !code.isNullOrEmpty() && isEventAgreed(it.marketingEventList, c)
                }
            } ?: false
        // Reset on each successful bind, so a recycled holder does not carry the previous item's
        // agreed state.
        pushAgreed = flag
        loadImage(if (flag) clickUrl else origUrl)
        // Runs after `entity` is assigned, because the tracker reads it.
        setupImpression()

        return true
    }
    /**
     * Tracking is paused with the lifecycle owner and resumed in `onResume`.
     */
    override fun onPause(owner: LifecycleOwner) {
        impressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        impressionTracker?.startTracking()
    }

    /* ─── LifecycleViewHolder 오버라이드 ─── */

    override fun savePage() {
        // Restarts tracking after the page is saved.
        super.savePage()
        impressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        impressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Drops the tracker so the next bind builds a fresh one through `setupImpression`.
     */
    override fun onHolderRecycled() {
        impressionTracker?.stopTracking()
        impressionTracker = null
        super.onHolderRecycled()
    }

    /* ───── Factory ───── */
    class Factory : ViewHolderFactory {
        /**
         * Inflates the binding without attaching it to the parent, leaving attachment to the
         * RecyclerView.
         */
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder =
            ImagePushButtonViewHolder(
                ImagePushButtonBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

    }




}
