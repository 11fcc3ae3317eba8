/*
 * Binds one promotion banner entity into a list row that shows either a muted, repeating video or
 * an image, an optional title and subtitle overlay, a brand row and a wish (heart) button.
 * onBindItem stores the entity, binds the banner, brand and wish button, then sets up impression
 * trackers. Click listeners are attached once in init and read bannerEntity when tapped, so they
 * act on whatever entity was bound last. Clicks, wish toggles and impressions each build a
 * LotteScreenFA event from the entity's module and content JSON, and clicks then navigate through
 * Mover. Lifecycle callbacks pause, resume or discard the two trackers.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import params.ViewHolderParams
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN02BannerEntity
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN02Type
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.ViewHolderFactory
import com.renlavel.on.videoplayer.PlayerState
import com.renlavel.on.videoplayer.VideoPlayData
import app.ui.binding.PdBannerN02Binding
import app.list.isAccessibilityEnabled
import com.renlavel.on.ext.loadImage
import extensions.setBackgroundColorRes
import app.list.setDescriptionIfNotBlank
import app.list.setRoleDescription
import app.webview.WebUrls as StoreLinkMap
import link.LinkType
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

class PromotionBannerViewHolder6(
    private val binding: PdBannerN02Binding
) : BaseLifeCycleObserverViewHolder(binding.root) {

    /**
     * Latest bound entity. It is null until the first successful bind, and while it is null every
     * click and impression handler returns without doing anything.
     */
    private var bannerEntity: PdBnN02BannerEntity? = null
    /**
     * Replaced on every bind that has impressions enabled. It is targeted at binding.root and
     * reports the banner content.
     */
    private var bannerTracker: ImpressionTracker2? = null
    /**
     * Created only once and then kept across binds. It is targeted at itemView and reports the
     * module-level impression. Both trackers are nulled when impressions are disabled or the
     * holder is recycled.
     */
    private var brandTracker: ImpressionTracker2? = null

    init {
        // The image and the video player share one listener, so both routes lead to onBannerClick.
        val clickListener = View.OnClickListener { onBannerClick(it) }
        binding.bannerImageView.setOnClickListener(clickListener)
        binding.exoPlayerView.setOnClickListener(clickListener)
        binding.brandNameTextView.setOnClickListener { onBrandClick(it) }
        binding.brandZzimButton.setOnClickListener { onWishClick(it) }
    }

    private fun onBannerClick(v: View) {
        val entity = bannerEntity ?: return
        // Content JSON follows the media type. If the matching media object is absent, the value
        // is null and the event is still sent without content.
        val contentJsonObj = when (entity.bannerMediaType) {
            PdBnN02BannerEntity.MediaType.VIDEO -> entity.bannerVideo?.moduleContentAnalysisJsonData
            PdBnN02BannerEntity.MediaType.IMAGE -> entity.bannerImg?.moduleContentAnalysisJsonData
        }
        // The select event is sent before the URL check, so a banner with no link still records
        // the tap.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity.moduleAnalysisJsonData)
            setContentJsonObj(contentJsonObj)
        }.build().sendFirebaseEvent()
        val linkUrl = entity.clickTargetUrl ?: return
        Mover.openLanding(
            Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                setWebUrl(linkUrl)
            }
        )
    }

    private fun onBrandClick(v: View) {
        val entity = bannerEntity ?: return
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity.moduleAnalysisJsonData)
            setContentJsonObj(entity.brdData?.moduleContentAnalysisJsonData)
        }.build().sendFirebaseEvent()
        val brandNo = entity.brdData?.brdNo
        val mallNo = entity.mallNumber
        // Both numbers are required. For example, mall "1" and brand "77" give brandShopListUrl +
        // "/1/77". The analytics event has already been sent even when this returns.
        if (brandNo.isNullOrEmpty() || mallNo.isNullOrEmpty()) return
        val url = "${StoreLinkMap.instance.brandShopListUrl}/$mallNo/$brandNo"
        Mover.openLanding(
            Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                setWebUrl(url)
            }
        )
    }

    private fun bindWishButton(entity: PdBnN02BannerEntity) {
        binding.brandZzimButton.isVisible = entity.isVisibleWishIcon
        // When the button is hidden, no wish-state request is made at all.
        if (!binding.brandZzimButton.isVisible) return
        val requestWishableList = entity.requestWishableList ?: return
        requestWishableList.invoke(listOf(entity), null) { list ->
            val wishable = list.firstOrNull()
            // The callback can arrive after this holder has been rebound to another entity. The
            // identity check drops the stale result so it cannot paint another row's heart.
            if (wishable != null && bannerEntity === entity) {
                val wishContentDesc = getWishLabel(wishable.isWish)
                binding.brandZzimButton.setDescriptionIfNotBlank(wishContentDesc)
                binding.brandZzimButton.setRoleDescription()
                applyWishIcon(wishable.isWish)
            }
        }
    }

    private fun applyWishIcon(isWish: Boolean) {
        binding.brandZzimButton.setImageResource(
            if (isWish) R.drawable.renewal_icon_heart_on else R.drawable.renewal_icon_heart_white_off
        )
    }

    private fun onWishClick(v: View) {
        val entity = bannerEntity ?: return
        // The inverted flag only chooses the add or remove analytics event. The heart shown
        // afterwards follows the state returned by requestWishable. The event is sent even when
        // the user is not logged in.
        val nextWish = !entity.isWish
        sendWishEvent(entity, nextWish)
        // Login counts only if the application cast succeeds, every link in the chain is non-null
        // and isLogin is true. Otherwise the login page opens and no wish request is made.
        val isLogin = (itemView.context.applicationContext as? LotteOnApplication)
            ?.userSession
            ?.sessionState
            ?.isLogin == true
        if (!isLogin) {
            Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))
            return
        }
        // If requestWishable is null, nothing further happens after the login check.
        entity.requestWishable?.invoke(entity, null) { wishable ->
            val wishJson = if (wishable.isWish) {
                "renewal_heart_brand_on.json"
            } else {
                "renewal_heart_brand_off.json"
            }
            // The animation file and the spoken label both follow the returned isWish, not
            // nextWish.
            val wishContentDesc = getWishLabel(wishable.isWish)
            binding.brandZzimButton.setRoleDescription()
            playLottie(binding.brandZzimButton, wishJson, wishContentDesc)
        }
    }

    private fun sendWishEvent(entity: PdBnN02BannerEntity, isWish: Boolean) {
        val brandInfo = entity.brdData ?: return
        val brdNo = brandInfo.brdNo
        val brdNm = brandInfo.brdNm
        // Both fields are required, so the event is skipped silently when either is missing. For
        // example, brdNo "77" and brdNm "Brand" give creative_name "77_Brand".
        if (brdNo.isNullOrEmpty() || brdNm.isNullOrEmpty()) return
        val contentJsonObj = JsonObject().apply {
            addProperty("creative_name", brdNo + "_" + brdNm)
            // Only the creative_setinfo key is copied from the brand's content JSON; no other keys
            // are carried over.
            val setInfo = brandInfo.moduleContentAnalysisJsonData?.get("creative_setinfo")
            if (setInfo != null) {
                add("creative_setinfo", setInfo)
            }
        }
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(
                if (isWish) {
                    LotteScreenFA.EventType.EVENT_ADD_TO_WISHBRAND
                } else {
                    LotteScreenFA.EventType.EVENT_REMOVE_FROM_WISHBRAND
                }
            )
            setModuleJsonObj(entity.moduleAnalysisJsonData)
            setContentJsonObj(contentJsonObj)
        }.build().sendFirebaseEvent()
    }

    private fun playLottie(lottieAnimationView: LottieAnimationView, animation: String, tts: String) {
        // A hidden view gets neither the animation nor the new content description.
        if (lottieAnimationView.isVisible) {
            lottieAnimationView.setAnimation(animation)
            // A repeat count of 0 plays the animation once.
            lottieAnimationView.repeatCount = 0
            lottieAnimationView.playAnimation()
            lottieAnimationView.contentDescription = tts
        }
    }

    private fun getWishLabel(isWish: Boolean) = if (isWish) {
        itemView.context.getString(R.string.tts_brand_wish)
    } else {
        itemView.context.getString(R.string.tts_brand_wish_cancel)
    }

    private fun sendImpressionEvents(context: Context) {
        val entity = bannerEntity ?: return
        // Disabled entities send no view events, even if a tracker fires.
        if (!entity.enableImpression) return
        // One content event is sent for the visible media. The module-level impression is left to
        // brandTracker, which sends with setShowModuleImpression(true).
        when (entity.bannerMediaType) {
            PdBnN02BannerEntity.MediaType.VIDEO -> {
                entity.bannerVideo?.moduleContentAnalysisJsonData?.let { get ->
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(entity.moduleAnalysisJsonData)
                        setContentJsonObj(get)
                        setShowModuleImpression(false)
                    }.build().sendFirebaseEvent()
                }
            }
            PdBnN02BannerEntity.MediaType.IMAGE -> {
                entity.bannerImg?.moduleContentAnalysisJsonData?.let { get ->
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(entity.moduleAnalysisJsonData)
                        setContentJsonObj(get)
                        setShowModuleImpression(false)
                    }.build().sendFirebaseEvent()
                }
            }
        }
        // A separate brand view event is sent when both brand name and number are non-empty, so a
        // banner with a brand produces two events per impression.
        if (!entity.brdData?.brdNm.isNullOrEmpty() && !entity.brdData?.brdNo.isNullOrEmpty()) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(entity.moduleAnalysisJsonData)
                setContentJsonObj(entity.brdData?.moduleContentAnalysisJsonData)
                setShowModuleImpression(false)
            }.build().sendFirebaseEvent()
        }
    }

    /**
     * When enabled, the banner tracker is stopped and rebuilt on each bind. A null moduleId
     * becomes an empty module name, and the brand tracker's name gets "_Module" appended (for
     * example "M1" becomes "M1_Module").
     */
    private fun updateImpressionTracking(moduleId: String?, enabled: Boolean) {
        if (enabled) {
            bannerTracker?.stopTracking()
            bannerTracker = ImpressionTrackerFactory.createTracker(
                targetView = binding.root,
                moduleName = moduleId.orEmpty(),
                lifecycleStateProvider = { getLifeCycleStatus() },
                onImpression = { _, _ ->
                    sendImpressionEvents(itemView.context)
                }
            )
            // Created only once, so rebinding does not register another module tracker. Its
            // callback reads bannerEntity when it fires, so it reports the current entity while
            // keeping the module name from its first creation.
            if (brandTracker == null) {
                brandTracker = ImpressionTrackerFactory.createTracker(
                    targetView = itemView,
                    moduleName = moduleId.orEmpty() + "_Module",
                    lifecycleStateProvider = { getLifeCycleStatus() },
                    onImpression = { _, _ ->
                        val entity = bannerEntity
                        if (entity != null) {
                            LotteScreenFA.Builder().apply {
                                setContextForBuilder(itemView.context)
                                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                                setModuleJsonObj(entity.moduleAnalysisJsonData)
                                setShowModuleImpression(true)
                            }.build().sendFirebaseEvent()
                        }
                    }
                )
            }
        } else {
            // When disabled, both trackers are stopped and dropped, so this bind sends no
            // impressions.
            bannerTracker?.stopTracking()
            bannerTracker = null
            brandTracker?.stopTracking()
            brandTracker = null
        }
    }

    /**
     * Passed as a lambda, so trackers query the current lifecycle status every time they check.
     */
    private fun getLifeCycleStatus() = lifecycleStatus

    private fun playVideo(url: String?) {
        // A null or empty URL skips binding the player, although bindBanner has already made the
        // player view visible.
        if (url.isNullOrEmpty()) return
        binding.exoPlayerView.bindPlayData(
            VideoPlayData(url, true),
            PlayerState(
                isSoundOn = false,
                repeatMode = 2
            )
        )
    }

    /**
     * Text sizes are given to TextView.textSize, which reads them as sp. The subtitle margin is in
     * dp and converted to pixels in bindTextStyle.
     */
    data class BannerTextStyle(
        val titleSize: Float,
        val titleLineSpacing: Float,
        val subTitleSize: Float,
        val subTitleMarginTop: Int,
    )

    private fun bindBanner(entity: PdBnN02BannerEntity) {
        /**
         * A null bannerType is treated as "large". The ratio returned for that type becomes the
         * container's ConstraintLayout dimensionRatio.
         */
        val bannerType = entity.bannerType ?: "large"
        val heightRatio = PdBnN02Type.getBannerDimensionRatio(bannerType)
        binding.bannerContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = heightRatio
        }
        binding.bannerImageView.setBackgroundColorRes(R.color.black_alpha10)
        /**
         * Each media branch shows exactly one of the player and the image view and hides the
         * other.
         */
        when (entity.bannerMediaType) {
            PdBnN02BannerEntity.MediaType.VIDEO -> {
                binding.exoPlayerView.isVisible = true
                binding.bannerImageView.isVisible = false
                // Falls back to vdoUrl when the full URL is missing or contains "null"
                val videoUrl = entity.bannerVideo?.vdoFullUrl?.takeIf { !it.contains("null") }
                    ?: entity.bannerVideo?.vdoUrl
                playVideo(videoUrl)
            }
            PdBnN02BannerEntity.MediaType.IMAGE -> {
                binding.exoPlayerView.isVisible = false
                binding.bannerImageView.isVisible = true
                // A missing image URL is passed as an empty string, with defaultImageColor as the
                // placeholder.
                binding.bannerImageView.loadImage(
                    entity.bannerImg?.imgFullUrl.orEmpty(),
                    R.color.defaultImageColor
                )
            }
        }
        bindTextStyle(entity)
        /**
         * The overlay is shown when at least one of txt1 and txt2 is non-empty.
         */
        val isTextVisible = entity.txt1.isNullOrEmpty().not() || entity.txt2.isNullOrEmpty().not()
        binding.bannerTextOverlay.isVisible = isTextVisible
        bindContentDescription(entity, entity.bannerMediaType)
    }

    private fun bindTextStyle(entity: PdBnN02BannerEntity) {
        val bannerType = entity.bannerType ?: "large"
        // Only "small" gets the smaller style. "large", null and any unknown value fall to the
        // default.
        val style = when (bannerType) {
            "small" -> BannerTextStyle(
                titleSize = 18f,
                titleLineSpacing = 4f,
                subTitleSize = 12f,
                subTitleMarginTop = 4
            )
            else -> BannerTextStyle(
                titleSize = 20f,
                titleLineSpacing = 6f,
                subTitleSize = 13f,
                subTitleMarginTop = 6
            )
        }

        binding.bannerTitleTextView.apply {
            isVisible = entity.txt1.isNullOrEmpty().not()
            text = entity.txt1
            textSize = style.titleSize
            setLineSpacing(style.titleLineSpacing, 1f)
        }

        binding.bannerSubTitleTextView.apply {
            isVisible = entity.txt2.isNullOrEmpty().not()
            text = entity.txt2
            textSize = style.subTitleSize
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The dp margin is scaled by the system display density and truncated. For
                // example, 6 at density 3.0 gives 18px, and 4 at density 2.625 gives 10.5, which
                // becomes 10.
                topMargin = (
                        style.subTitleMarginTop * Resources.getSystem().displayMetrics.density
                        ).toInt()
            }
        }
    }

    private fun bindContentDescription(entity: PdBnN02BannerEntity, mediaType: PdBnN02BannerEntity.MediaType) {
        val isAccessibilityEnabled = isAccessibilityEnabled(itemView.context)
        // When accessibility is off, no descriptions are set by this bind.
        if (!isAccessibilityEnabled) return
        val bannerTtsLabel = itemView.context.getString(R.string.tts_image_banner)
        val videoTtsLabel = itemView.context.getString(R.string.tts_video_player)
        val txt1 = entity.txt1
        val txt2 = entity.txt2
        val brandName = entity.brdData?.brdNm
        val isClickableBanner = entity.clickTargetUrl.isNullOrEmpty().not()
        // Blank texts are dropped and the media label always comes last. For example, txt1 "Sale",
        // blank txt2 and IMAGE media give "Sale" plus the tts_image_banner text, joined by a
        // space.
        val bannerTts = listOfNotNull(
            txt1.takeIf { !it.isNullOrBlank() },
            txt2.takeIf { !it.isNullOrBlank() },
            when (mediaType) {
                PdBnN02BannerEntity.MediaType.VIDEO -> videoTtsLabel
                PdBnN02BannerEntity.MediaType.IMAGE -> bannerTtsLabel
            },
        ).joinToString(" ")
        binding.bannerContainer.setDescriptionIfNotBlank(bannerTts)
        // The role description is added only when the banner has a link to open.
        if (isClickableBanner) {
            binding.bannerContainer.setRoleDescription()
        }
        val hasAccessibilityMatch = entity.brdData?.brdNo.isNullOrEmpty().not()
        // The brand description needs both a non-empty brand number and a non-blank name.
        if (hasAccessibilityMatch && !brandName.isNullOrBlank()) {
            binding.brandNameTextView.setDescriptionIfNotBlank(brandName)
            binding.brandNameTextView.setRoleDescription()
        }
    }

    private fun bindBrand(entity: PdBnN02BannerEntity) {
        val brdNm = entity.brdData?.brdNm
        val brdNo = entity.brdData?.brdNo
        // Visibility depends only on brdNo. A present number with a null name shows the row with
        // null text.
        val shouldHideBrand = brdNo.isNullOrEmpty()
        binding.brandContainer.isVisible = !shouldHideBrand
        if (!shouldHideBrand) {
            binding.brandNameTextView.text = brdNm
        }
    }

    override fun onBindItem(item: Any?, position: Int): Boolean {
        // Items of any other type return false and leave the holder's state unchanged.
        val entity = item as? PdBnN02BannerEntity ?: return false
        // Must be stored before the bind helpers run, because the wish callback compares against
        // it and the click and impression handlers read it.
        bannerEntity = entity
        setSubtitle(entity.moduleId)
        bindBanner(entity)
        bindBrand(entity)
        bindWishButton(entity)
        updateImpressionTracking(entity.moduleId, entity.enableImpression)
        return true
    }

    /**
     * Trackers stop before the base pause runs. On resume they restart after the base resume, so
     * tracking only runs while resumed.
     */
    override fun onPause(owner: LifecycleOwner) {
        bannerTracker?.stopTracking()
        brandTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        bannerTracker?.startTracking()
        brandTracker?.startTracking()
    }

    /**
     * Restarts both trackers after the base savePage, if they exist.
     */
    override fun savePage() {
        super.savePage()
        bannerTracker?.startTracking()
        brandTracker?.startTracking()
    }

    /**
     * Detach only stops the trackers and keeps them, so a later resume or savePage can restart
     * them. Recycling instead discards them.
     */
    override fun onHolderDetached() {
        bannerTracker?.stopTracking()
        brandTracker?.stopTracking()
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        bannerTracker?.stopTracking()
        bannerTracker = null
        brandTracker?.stopTracking()
        brandTracker = null
        super.onHolderRecycled()
    }

    class Factory : ViewHolderFactory {
        /**
         * The layout is inflated without attaching it to the parent, which the list needs for
         * rows. The params argument is not used.
         */
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?) = PromotionBannerViewHolder6(
            binding = PdBannerN02Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )
    }
}
