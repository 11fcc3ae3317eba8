/*
 * Shows one brand coupon card with the brand logo and name, a nudge message, the benefit, and a
 * download button whose look follows bgTheme and the item's download result. bindData stores the
 * item, fills the views, applies the theme, loads the logo and restarts impression tracking. A
 * download tap by a logged-in user calls the item's own requestApi callback. The response is
 * written to the captured item, and the views are updated only while this holder still shows that
 * item. A tap by a logged-out user opens the login web view. The tracker is stopped and restarted
 * through the lifecycle callbacks, and the ViewModelStore is cleared on destroy.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.BnCpN01Response
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.BaseViewHolder
import app.injection.LifecycleOwnerViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import analytics.AnalyticsEvent
import app.util.AppHelpers
import app.ui.binding.CouponBrandBinding
import app.inject.presenter.CouponDownloadViewModel
import app.util2.ImageLoader
import app.list.setRoleDescription
import app.logging.Log2
import transform.RoundedCornersTransform
import link.LinkType
import params.ViewHolderParams
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

class CouponViewHolder(
    private val binding: CouponBrandBinding,
    params: ViewHolderParams?,
) : LifecycleOwnerViewHolder(binding.root) {

    /**
     * The item currently bound. The click handlers, the theme code and the impression callback all
     * read it at the time they run.
     */
    private var data: BnCpN01Response.BnCpN01Data? = null
    /**
     * Owned by this holder and cleared in onDestroy, so the view model lives no longer than the
     * holder's lifecycle.
     */
    val viewModelStore: ViewModelStore by lazy { ViewModelStore() }

    /**
     * Null when impressions are disabled for the item or after recycling.
     */
    private var tracker: ImpressionTracker2? = null

    /**
     * params serves as the ViewModelProvider factory. Without params there is no view model, so
     * isLoggedIn stays false.
     */
    private var viewModel = params?.let {
        ViewModelProvider(viewModelStore, it)[CouponDownloadViewModel::class.java]
    }

    /**
     * Read on each access, so a login made after an earlier tap is seen.
     * It is false when no params were given.
     */
    val isLoggedIn
        get() = viewModel?.userSession?.sessionState?.isLogin ?: false

    init {
        binding.couponDownloadLayout.setOnClickListener { onDownloadClicked(it) }
        binding.clBrandLayout.setOnClickListener { onBrandClicked(it) }
    }

    // Lets the impression tracker check whether this holder is currently active.
    private fun getLifeCycleStatus(): LifecycleViewHolder.LifecycleStatus =
        if (isResumed()) LifecycleViewHolder.LifecycleStatus.RESUMED else LifecycleViewHolder.LifecycleStatus.CREATED

    /**
     * Dim and icon visibility are reset first because holders are reused between items. The result
     * state then decides the final look: a succeeded request shows the completed icon, a completed
     * failed request dims the card, and an unrequested coupon keeps the theme's plain download
     * icon.
     */
    fun applyThemeStyle() {
        binding.clDim.visibility = View.GONE
        binding.ivDownload.visibility = View.VISIBLE

        // Any bgTheme other than "white", including null, gets the dark theme.
        if (data?.bgTheme == "white") {
            whiteTheme()
        } else {
            darkTheme()
        }

        binding.couponDownloadLayout.contentDescription =
            itemView.context.getString(R.string.tts_coupon_download)
        binding.couponDownloadLayout.setRoleDescription()
        // An item whose download has completed shows its result again.
        if (data?.requestCompleted == true && data?.downloadSucceeded == true) {
            binding.ivDownload.setImageResource(if (data?.bgTheme == "white") R.drawable.ic_download_completed else R.drawable.ic_download_white_completed)
            binding.couponDownloadLayout.contentDescription = itemView.context.getString(R.string.tts_coupon_download_complete)
        } else if (data?.requestCompleted == true) {
            binding.ivDownload.visibility = View.GONE
            binding.clDim.visibility = View.VISIBLE
            binding.couponDownloadLayout.contentDescription = itemView.context.getString(R.string.tts_coupon_download_disable)
        }
    }

    private fun whiteTheme() {
        with(binding) {
            clBrandBg.setBackgroundResource(R.drawable.shape_rect_solid_ffffff_stroke_333333_corner_4dp)
            tvBrand.setTextColor(itemView.context.getColor(R.color.grayscale_008))
            ivArrow.setImageResource(R.drawable.ic_arrow_right)
            ivSemicircleTop.setImageResource(R.drawable.img_line_bg_top)
            ivSemicircleBottom.setImageResource(R.drawable.img_line_bg_bottom)
            tvDescription.setTextColor(itemView.context.getColor(R.color.grayscale_010))
            tvDiscount.setTextColor(itemView.context.getColor(R.color.grayscale_010))
            ivSeparator.setBackgroundResource(R.drawable.shape_line_stroke_05dp_dot_333333)
            ivDownload.setImageResource(R.drawable.ic_download)
        }
    }

    private fun darkTheme() {
        with(binding) {
            clBrandBg.setBackgroundResource(R.drawable.shape_rect_solid_4b4f52_corner_4dp)
            tvBrand.setTextColor(itemView.context.getColor(R.color.white_alpha60))
            ivArrow.setImageResource(R.drawable.ic_arrow_right_light)
            ivSemicircleTop.setImageResource(R.drawable.img_line_bg_light_top)
            ivSemicircleBottom.setImageResource(R.drawable.img_line_bg_light_bottom)
            tvDescription.setTextColor(itemView.context.getColor(R.color.white1))
            tvDiscount.setTextColor(itemView.context.getColor(R.color.white1))
            ivSeparator.setBackgroundResource(R.drawable.shape_line_stroke_05dp_dot_f1f1f1)
            ivDownload.setImageResource(R.drawable.ic_download_white)
        }
    }

    /**
     * Any earlier tracker is stopped before it is replaced, so one view never has two trackers
     * running. The impression callback reads data when it fires, so it logs whichever item is
     * bound at that moment.
     */
    fun startImpressionTracking(moduleId: String?, enableImpression: Boolean) {
        tracker?.stopTracking()

        tracker = if (enableImpression) {
            ImpressionTrackerFactory.createTracker(
                targetView = binding.root,
                moduleName = moduleId.orEmpty(),
                lifecycleStateProvider = ::getLifeCycleStatus,
                onImpression = { _, _ ->
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(data?.moduleAnalysisJsonData)
                    }
                        .build()
                        .sendFirebaseEvent()
                    if (AnalyticsEvent.isEnabled()) {
                        AnalyticsEvent("coupon_module_viewed").apply {
                            addJsonObject(data?.moduleAmplitudeData)
                            send()
                        }
                    }
                }
            )
        } else {
            null
        }
    }

    /**
     * Tracking is stopped before the parent pause runs, so no impression is counted while the
     * holder is paused.
     */
    override fun onPause(owner: LifecycleOwner) {
        tracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        tracker?.startTracking()
    }

    /**
     * Tracking resumes after the page is saved.
     */
    override fun savePage() {
        super.savePage()
        tracker?.startTracking()
    }

    override fun onHolderDetached() {
        tracker?.stopTracking()
        super.onHolderDetached()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        viewModelStore.clear()
        super.onDestroy(owner)
    }

    /**
     * The tracker is dropped here, so a later onResume or savePage cannot restart the previous
     * item's tracker.
     */
    override fun onHolderRecycled() {
        tracker?.stopTracking()
        tracker = null
        super.onHolderRecycled()
    }

    override fun bindData(data: Any?, posInList: Int): Boolean {
        data as? BnCpN01Response.BnCpN01Data ?: return false
        this.data = data
        // The subtitle key is the item's moduleId, which is also the tracker's module name.
        setSubtitle(data.moduleId)
        binding.tvBrand.text = data.brand?.brandName
        binding.tvDescription.text = data.nudgeMessage
        binding.tvDiscount.text = data.coupon?.benefit
        binding.clBrandLayout.contentDescription =
            "${data.brand?.brandName}${itemView.context.getString(R.string.tts_move_page)}"
        binding.clBrandLayout.setRoleDescription()
        applyThemeStyle()
        // A null logo URL becomes an empty string. The logo gets 2 dp corners rounded with the
        // system density, so 4 px at density 2.
        ImageLoader.load(
            view = binding.ivThumbnail,
            imageUrl = data.brand?.brandLogoImageUrl.orEmpty(),
            transformations = listOf(
                RoundedCornersTransform((2 * Resources.getSystem().displayMetrics.density).toInt())
            )
        )
        // Tracking restarts on every bind, using the new item's settings.
        startImpressionTracking(data.moduleId, data.enableImpression)
        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parentVG: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val layoutInflater = LayoutInflater.from(parentVG.context)
            val binding = CouponBrandBinding
                .inflate(layoutInflater, parentVG, false)
            return CouponViewHolder(binding, params)
        }
    }

    fun downloadCoupon() {
        if (isLoggedIn) {
            val requestApi = data?.requestApi
            // The answer belongs to the item tapped, even if this holder is bound to another by then.
            val coupon = data
            if (requestApi != null) {
                // The URL falls back to an empty string when downloadApi is missing, and the body
                // is passed through even if it is null.
                requestApi(
                    data?.coupon?.downloadApi?.url.orEmpty(),
                    data?.coupon?.downloadApi?.body,
                    { isSuccess, downloadMessage ->
                        Log2.d("onResponse isSuccess: $isSuccess ,, downloadMessage: $downloadMessage")
                        coupon?.requestCompleted = true
                        coupon?.downloadSucceeded = isSuccess
                        // This identity check keeps a late response from changing the views of a
                        // different item that now uses this holder.
                        if (data === coupon && isSuccess) {
                            binding.ivDownload.visibility = View.VISIBLE
                            binding.clDim.visibility = View.GONE
                            if (data?.bgTheme == "white") {
                                binding.ivDownload.setImageResource(R.drawable.ic_download_completed)
                            } else {
                                binding.ivDownload.setImageResource(R.drawable.ic_download_white_completed)
                            }
                            binding.couponDownloadLayout.contentDescription =
                                itemView.context.getString(R.string.tts_coupon_download_complete)
                        } else if (data === coupon) {
                            binding.ivDownload.visibility = View.GONE
                            binding.clDim.visibility = View.VISIBLE
                            binding.couponDownloadLayout.contentDescription =
                                itemView.context.getString(R.string.tts_coupon_download_disable)
                        }
                        // The toast is shown even when the holder has been rebound, because the
                        // message concerns the tapped coupon.
                        Toast.makeText(
                            itemView.context,
                            downloadMessage,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                )
            }
        } else {
            // Logged-out users are sent to the login web view, and no request is made.
            Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))
        }
    }

    /**
     * Opens the brand shop in a web view with the item's brandShopUrl, which may be null.
     */
    fun openBrandShop() {
        Mover.openLanding(
            Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                webUrl = data?.brand?.brandShopUrl
            }
        )
    }

    // Ignored while the coupon is dimmed or after a download request has completed.
    fun onDownloadClicked(view: View) {
        // A tap is ignored while the card is dimmed or after the item's request has completed, so
        // a coupon is requested at most once per item.
        if (binding.clDim.visibility != View.VISIBLE &&
            AppHelpers.unboxBoolean(data?.requestCompleted).not()
        ) {
            downloadCoupon()
            // The creative name joins the brand name and the nudge message. For example, brand
            // "BrandA" and message "Save now" give "ETC_BrandA_Save now_Y".
            sendClickLog("ETC_${data?.brand?.brandName}_${data?.nudgeMessage}_Y")
        }
    }

    fun onBrandClicked(view: View) {
        // A dimmed card also blocks the brand link.
        if (binding.clDim.visibility == View.VISIBLE) return
        openBrandShop()
        // The creative name is the brand's creative_name entry from its content analysis JSON. If
        // any part of that path is missing, it is empty.
        sendClickLog(data?.brand?.moduleContentAnalysisJsonData?.get("creative_name")?.toString().orEmpty())
    }

    /**
     * Sends a select-promotion Firebase event with the module JSON and a content object holding
     * only creative_name. It also sends "coupon_module_clicked" with the module's analytics data
     * when AnalyticsEvent is enabled.
     */
    fun sendClickLog(creativeName: String) {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(data?.moduleAnalysisJsonData)
            setContentJsonObj(
                JsonObject().apply {
                    addProperty("creative_name", creativeName)
                }
            )
        }
            .build().sendFirebaseEvent()

        if (AnalyticsEvent.isEnabled()) {
            AnalyticsEvent("coupon_module_clicked").apply {
                addJsonObject(data?.moduleAmplitudeData)
                send()
            }
        }
    }
}
