/*
 * Shows one promotion coupon row. bind fills in the name, background and text colors from the
 * entity's text data, sets the download button image and spoken text, and starts impression
 * tracking. A tap goes through onCouponClick, which logs a select event and calls requestDownload
 * only when the coupon is available today. requestDownload sends logged-out users to login and
 * otherwise asks the shared CouponDownloadViewModel to download, and CouponCheckCallback writes
 * the result into this bind's downloadStatus map. Two impression trackers stop on pause, detach
 * and recycle, and start again on resume and savePage.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import app.inject.presenter.CouponDownloadViewModel
import app.list.parseColorOr
import app.ui.binding.CouponViewBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.PdBnTabCpN01CouponEntity
import link.LinkType
import params.ViewHolderParams
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

class PromotionCouponViewHolder(
    itemView: View,
    params: ViewHolderParams?,
    private val binding: CouponViewBinding
) : LifecycleViewHolder(itemView) {

    /**
     * Built only when params is given and the view's context is a ViewModelStoreOwner, with params
     * acting as the factory; ViewModelProvider returns one instance per owner and class, so rows
     * on the same screen share it. When null, isLoggedIn is false and a tap opens the login page.
     */
    private val viewModel: CouponDownloadViewModel? = params?.let {
        val owner = itemView.context as? ViewModelStoreOwner
        owner?.let {
            ViewModelProvider(owner, params)[CouponDownloadViewModel::class.java]
        }
    }

    /**
     * Maps each coupon group number to a downloaded flag for the current bind. It stays null until
     * the first bind with a valid group, and requestDownload does nothing while it is null.
     */
    private var downloadStatus: HashMap<String, Boolean>? = null
    /**
     * Taken from the inflated layout so a reused holder can undo text colors left by a previous
     * item.
     */
    private val defaultTextColors = binding.couponName.textColors

    /**
     * contentTracker is rebuilt on every tracked bind, while moduleTracker is created once and
     * kept until recycle or until impressions are turned off.
     */
    private var contentTracker: ImpressionTracker2? = null
    private var moduleTracker: ImpressionTracker2? = null
    /**
     * The impression callbacks read this field when they fire, so a kept moduleTracker reports the
     * item bound most recently.
     */
    private var entity: PdBnTabCpN01CouponEntity? = null

    override fun bind(data: Any?, position: Int): Boolean {
        if (data !is PdBnTabCpN01CouponEntity) {
            return false
        }

        val entity = data.also {
            this.entity = it
        }
        setSubtitle(entity.moduleId)
        val couponGroupNo = entity.couponGroup?.cpnGrpNo ?: ""

        // Reports the item as bound, clears the previous item's text, colors and click listener,
        // and skips impression tracking for this item.
        if (couponGroupNo.isBlank()) {
            // group no is invalid
            binding.couponName.text = ""
            binding.couponName.setTextColor(defaultTextColors)
            binding.couponBackground.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.grayscale_010))
            binding.couponDownloadButton.setOnClickListener(null)
            return true
        }

        // A fresh map on each bind means a callback still pending for the previous item writes
        // into the old map, which no longer matches this field.
        this.downloadStatus = HashMap()

        // bind data
        binding.couponName.text = entity.txtData?.txtCnts ?: ""

        // Background color
        val rmksCnts = entity.txtData?.rmksCnts ?: ""
        // Blank remarks text and a parse result of 0 both fall back to grayscale_010; since 0 is
        // also the default passed in, a color that itself parses to 0 is replaced too.
        val backgroundColor = if (rmksCnts.isBlank()) {
            ContextCompat.getColor(itemView.context, R.color.grayscale_010)
        } else {
            rmksCnts.parseColorOr(0).takeIf { it != 0 }
                ?: ContextCompat.getColor(itemView.context, R.color.grayscale_010)
        }
        binding.couponBackground.setBackgroundColor(backgroundColor)

        // Text color
        val textColor = entity.txtData?.txtClrVal ?: ""
        // Blank or unparsable values fall back to the layout's text color.
        binding.couponName.setTextColor(defaultTextColors)
        if (!textColor.isBlank()) {
            val parsedTextColor = textColor.parseColorOr(0)
            if (parsedTextColor != 0) {
                binding.couponName.setTextColor(parsedTextColor)
            }
        }

        // Button state
        val isDownloaded = downloadStatus?.get(couponGroupNo) ?: false
        binding.couponDownloadButton.setImageResource(if (isDownloaded) R.drawable.pd_bn_tab_cp_n01_coupon_download else R.drawable.pd_bn_tab_cp_n01_coupon_button)

        val couponName = entity.txtData?.txtCnts ?: ""
        val context = binding.root.context
        binding.couponDownloadButton.contentDescription = context.getString(R.string.tts_coupon_content_description, couponName)
        // The listener captures this bind's data and group number, and each bind replaces it, so a
        // tap always acts on the newest item.
        binding.couponDownloadButton.setOnClickListener {
            onCouponClick(data, context, couponGroupNo, it)
        }

        // Runs only after the blank-group return, so a row with an invalid group leaves its
        // trackers as they were.
        updateImpressionTracking(entity)
        return true
    }

    /**
     * No event is logged and no download is requested for a coupon that is not available today;
     * only a toast is shown.
     */
    private fun onCouponClick(data: Any?, context: Context, couponGroupNo: String, view: View) {
        val entity = data as PdBnTabCpN01CouponEntity
        if (entity.isTodayAvailable) {
            logSelectPromotion(entity)
            requestDownload(couponGroupNo)
        } else {
            Toast.makeText(context, context.getString(R.string.event_period_not_available), Toast.LENGTH_SHORT).show()
        }
    }

    private fun lifecycleState(): LifecycleViewHolder.LifecycleStatus = status

    private fun isLoggedIn(): Boolean {
        return viewModel?.userSession?.sessionState?.isLogin ?: false
    }

    /**
     * Checks run in a fixed order: login, then already downloaded, then a null map. Example: a
     * group marked true returns at the second check, while a group marked false is requested
     * again.
     */
    fun requestDownload(couponGroupNo: String) {

        if (!isLoggedIn()) {
            Mover.openLanding(
                Mover.Params(
                    itemView.context,
                    LinkType.LOGIN_WEBVIEW
                )
            )
            return
        }

        // Local copy so the null check smart-casts and the callback gets this exact map even if a
        // later bind replaces the field.
        val downloadStatus = downloadStatus

        if (downloadStatus?.containsKey(couponGroupNo) == true && downloadStatus[couponGroupNo] == true) {
            // already downloaded
            return
        }

        if (downloadStatus == null) {
            return
        }

        viewModel?.downloadGroupCouponDetail(
            itemView.context,
            couponGroupNo,
            CouponCheckCallback(downloadStatus, couponGroupNo, this)
        )
    }

    /**
     * A non-blank result counts as downloaded. The flag is always stored in the map the callback
     * was created with, but the image changes only while the holder still owns that map. Example:
     * tap coupon A, then the row is rebound to B; B's bind made a new map, so B's button is left
     * alone.
     */
    class CouponCheckCallback(
        private val downloadStatus: HashMap<String, Boolean>,
        private val couponGroupNo: String,
        private val holder: PromotionCouponViewHolder
    ) : (String?, String?) -> Unit {

        override fun invoke(result: String?, detail: String?) {
            val isDownloaded = !result.isNullOrBlank()

            downloadStatus[couponGroupNo] = isDownloaded
            if (isDownloaded && holder.downloadStatus === downloadStatus) {
                // coupon is downloaded
                holder.binding.couponDownloadButton.setImageResource(R.drawable.pd_bn_tab_cp_n01_coupon_download)
            }
        }
    }

    class CouponViewHolderCreator : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val binding = CouponViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PromotionCouponViewHolder(binding.root, params, binding)
        }
    }

    /**
     * If impressions are disabled or there is no content analysis data, both trackers are stopped
     * and dropped. Otherwise the content tracker is recreated, and a module tracker with a _Module
     * name suffix is created only when none exists.
     */
    fun updateImpressionTracking(entity: PdBnTabCpN01CouponEntity) {
        if (!entity.enableImpression) {
            contentTracker?.stopTracking()
            contentTracker = null
            moduleTracker?.stopTracking()
            moduleTracker = null
            return
        }
        // if json not exit
        if (entity.moduleContentAnalysisJsonData == null) {
            contentTracker?.stopTracking()
            contentTracker = null
            moduleTracker?.stopTracking()
            moduleTracker = null
            return
        }

        contentTracker?.stopTracking()
        contentTracker = ImpressionTrackerFactory.createTracker(
            targetView = binding.root,
            moduleName = entity.moduleId ?: "",
            lifecycleStateProvider = { lifecycleState() },
            onImpression = { pos, view ->
                (this.entity)?.let {
                    LotteScreenFA.Builder()
                        .setContextForBuilder(itemView.context)
                        .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        .setModuleJsonObj(it.moduleAnalysisJsonData)
                        .setContentJsonObj(it.moduleContentAnalysisJsonData)
                        .setShowModuleImpression(false)
                        .build()
                        .sendFirebaseEvent()
                }
            }
        )

        if (moduleTracker == null) {
            moduleTracker = ImpressionTrackerFactory.createTracker(
                targetView = itemView,
                moduleName = "${entity.moduleId ?: ""}_Module",
                lifecycleStateProvider = { lifecycleState() },
                onImpression = { pos, view ->
                    this.entity?.let {
                        if (it.showModuleImpression) {
                            LotteScreenFA.Builder()
                                .setContextForBuilder(itemView.context)
                                .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                                .setModuleJsonObj(it.moduleAnalysisJsonData)
                                .setShowModuleImpression(true)
                                .build()
                                .sendFirebaseEvent()
                        }
                    }
                }
            )
        }
    }

    /**
     * Because onCouponClick calls this before requestDownload, the event is sent even when a
     * logged-out user is redirected to login.
     */
    fun logSelectPromotion(entity: PdBnTabCpN01CouponEntity) {
        LotteScreenFA.Builder()
            .setContextForBuilder(itemView.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setModuleJsonObj(entity.moduleAnalysisJsonData)
            .setContentJsonObj(entity.moduleContentAnalysisJsonData)
            .build()
            .sendFirebaseEvent()
    }
    /**
     * Trackers stop before the base pause handling and start only after the base resume handling.
     */
    override fun onPause(owner: LifecycleOwner) {
        contentTracker?.stopTracking()
        moduleTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        contentTracker?.startTracking()
        moduleTracker?.startTracking()
    }

    override fun savePage() {
        super.savePage()
        contentTracker?.startTracking()
        moduleTracker?.startTracking()
    }

    /**
     * Stops the trackers but keeps them, so a later onResume or savePage can restart them without
     * a new bind.
     */
    override fun onHolderDetached() {
        contentTracker?.stopTracking()
        moduleTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Unlike detach, recycle also drops both trackers, so the next bind creates a new module
     * tracker.
     */
    override fun onHolderRecycled() {
        contentTracker?.stopTracking()
        contentTracker = null
        moduleTracker?.stopTracking()
        moduleTracker = null
        super.onHolderRecycled()
    }
}
