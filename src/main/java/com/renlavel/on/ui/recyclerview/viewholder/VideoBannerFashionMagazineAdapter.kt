/*
 * Shows a list of DpSet banner items in a RecyclerView, where each row is either a still image
 * with title text or a placeholder image covered by a video player. Video players come from the
 * shared PlayerPool when a holder binds and go back to it when the view is recycled. bindAdEntity
 * must run first: it copies the ad settings the holders read while binding, then submits the
 * items. In infinite mode the adapter reports Int.MAX_VALUE rows and maps each one back onto the
 * real list by modulo. Clicks and impressions send promotion analytics, and a click also opens the
 * landing page.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.injection.AdBannerAdapter
import app.injection.BaseViewHolder
import app.list.load
import app.logging.Log2
import app.player.PlayerFactory
import app.player.PlayerPool
import app.player.PlayerViewHolder
import app.ui.binding.FashionBannerBinding
import app.util.DeviceUtils
import util.unboxBoolean
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import image.ImageScaleType
import link.LinkType

class VideoBannerFashionMagazineAdapter(
    private val playerManager: PlayerPool,
) : ListAdapter<DpSet, VideoBannerFashionMagazineAdapter.VideoBannerFashionMagazineViewHolder>(object : DiffUtil.ItemCallback<DpSet>() {
    /**
     * Two items count as the same row when their dsetNo matches; areContentsTheSame then decides
     * whether the row needs rebinding.
     */
    override fun areItemsTheSame(oldItem: DpSet, newItem: DpSet): Boolean {
        return oldItem.dsetNo == newItem.dsetNo
    }

    override fun areContentsTheSame(oldItem: DpSet, newItem: DpSet): Boolean {
        return oldItem == newItem
    }
}), AdBannerAdapter {

    private var isAdDataResolved = false // 광고 상품이 정상적으로 등록된 경우는 true 그렇지 않으면 false
    private var moduleId: String? = null //모듈 고유번호
    private var areaId: String? = null //영역 고유번호
    private var shopNo: String? = null
    private var enableImpression //노출 로깅 enable 여부
            = false
    private var showModuleImpression //모듈 노출 로깅 수행여부
            = false
    private var moduleAnalysisJsonData: JsonObject? = null //모듈 로깅 데이터
    private var requestAdClickCall: ((url: String) -> Unit)? = null //광고 클릭 호출(콜백이 필요한 경우 사용)
    // Set only by bindAdEntity; when true, getItemCount reports Int.MAX_VALUE so the list can keep
    // scrolling.
    private var isInfinite: Boolean = false
    // Read by every holder in bindView to show or hide the dim overlay.
    private var hasDim: Boolean = false

    init {
        // Stays true until bindAdEntity overwrites it with the entity's value.
        hasDim = true
        // Stable ids come from getItemId, so that method must return the same id each time for a
        // given item.
        setHasStableIds(true)
    }

    private fun invokeAdClick(url: String?) {
        requestAdClickCall?.invoke(url.orEmpty())
    }

    // Maps a virtual position onto the real list, e.g. with 5 items, position 12 gives 12 % 5 = 2.
    private fun realPosition(origin: Int): Int {
        return origin % getRealItemCount()
    }

    override fun getRealItemCount(): Int {
        return currentList.size
    }

    override fun getItemCount(): Int {
        // The Int.MAX_VALUE count is used only when the list has items, so an empty list reports 0
        // rows.
        return if (isInfinite && getRealItemCount() > 0) Int.MAX_VALUE else getRealItemCount()
    }

    override fun getItemId(position: Int): Long {
        // The dsetNo string is parsed as a number; a null or non-numeric dsetNo gives -1, so all
        // such items share that id. In infinite mode every position that maps to the same item
        // gets the same id.
        return try {
            currentList[realPosition(position)].dsetNo?.toLong() ?: -1L
        } catch (ex: NumberFormatException) {
            -1L
        }
    }

    override fun onBindViewHolder(holder: VideoBannerFashionMagazineViewHolder, position: Int) {
        val actualPosition = realPosition(position)
        Log2.i("VideoBannerFashionMagazineViewHolder", "onBindViewHolder $actualPosition, holder: ${holder.hashCode()}")
        holder.bindView(currentList[actualPosition], actualPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoBannerFashionMagazineViewHolder {
        return VideoBannerFashionMagazineViewHolder(FashionBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onViewRecycled(holder: VideoBannerFashionMagazineViewHolder) {
        super.onViewRecycled(holder)
        // Gives this holder's player back to the pool so another holder can acquire it.
        playerManager.releasePlayer(holder)
    }

    // Takes the position as a virtual index and maps it by modulo. Nothing is sent unless
    // impressions are enabled and the ad data resolved. getOrNull leaves the content data null
    // when no item is found.
    fun sendViewPromotion(context: Context, position: Int) {
        if (!enableImpression || !isAdDataResolved) return
        val data = currentList.getOrNull(realPosition(position))?.compositeData
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(moduleAnalysisJsonData)
            setContentJsonObj(data?.aDModuleContentAnalysisJsonData)
            setShowModuleImpression(false)
        }.build().sendFirebaseEvent()
    }

    // Every field is copied before submitList, so the bindings that the new list triggers already
    // read the new dim and logging settings. When items is null the list is not resubmitted and
    // commitCallback is not called.
    fun bindAdEntity(newEntity: AdEntity, infinite: Boolean, commitCallback: Runnable) {
        isAdDataResolved = newEntity.isAdDataResolved
        moduleId = newEntity.moduleId
        shopNo = newEntity.shopNo
        areaId = newEntity.areaId
        hasDim = newEntity.hasDim
        enableImpression = newEntity.enableImpression
        showModuleImpression = newEntity.showModuleImpression

        moduleAnalysisJsonData = newEntity.module.moduleAnalysisJsonData
        requestAdClickCall = newEntity.requestAdClickCall

        isInfinite = infinite

        newEntity.items?.let { submitList(it, commitCallback) }
    }

    inner class VideoBannerFashionMagazineViewHolder(val binding: FashionBannerBinding) :
        BaseViewHolder(binding.root),
        PlayerViewHolder {
        override val playerView: PlayerView = binding.bannerVideo
        private var videoUrl: String? = null
        private var dpSet: DpSet? = null
        private var index: Int = 0
        /**
         * Attached to the pooled player in setExoPlayer.
         */
        private val playerListener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                Log2.i("VideoBannerFashionMagazineViewHolder", "onPlayerError: ${error.message}")
            }

            override fun onRenderedFirstFrame() {
                Log2.i("VideoBannerFashionMagazineViewHolder", "onRenderedFirstFrame, index: $index")
                // The placeholder image stays visible until the video draws its first frame, so
                // the banner is never blank.
                binding.bannerImage.isVisible = false
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                Log2.i("VideoBannerFashionMagazineViewHolder", "onPlayWhenReadyChanged, index: $index, playWhenReady: $playWhenReady")
            }
        }

        override fun bindView(item: Any?, position: Int): Boolean {
            // Any item that is not a DpSet is left unbound and reported with false.
            if (item !is DpSet) {
                return false
            }
            Log2.i("VideoBannerFashionMagazineViewHolder", "bindView $position, holder: ${hashCode()}")

            index = position
            dpSet = item
            val compositeData = item.compositeData
            val isAd = compositeData?.isAd.unboxBoolean()
            // Ad image URLs are used as given. Other URLs get a resize suffix built from the
            // screen size, e.g. a 1080 by 2340 screen gives "<url>/dims/resize/1080X2340". A null
            // or empty URL becomes "".
            val imageUrl = compositeData?.imageUrl.let {
                when {
                    isAd -> it.orEmpty()
                    else -> {
                        val screenWidth = "${DeviceUtils.getScreenWidth()}X${DeviceUtils.getScreenHeight()}"
                        when (compositeData?.imageUrl.isNullOrEmpty()) {
                            true -> return@let ""
                            false -> return@let "$it/dims/resize/$screenWidth"
                        }
                    }
                }
            }


            // Only vdoFullUrl decides this, so an item with just vdoUrl still takes the image-only
            // path.
            val hasNoVideo = compositeData.hasNoVideo()
            when {
                hasNoVideo -> setImageOnly(imageUrl)
                else -> setExoPlayer(imageUrl)
            }

            binding.adIcon.isVisible = isAd

            binding.dimImage.isVisible = this@VideoBannerFashionMagazineAdapter.hasDim

            // Title text is shown only on image-only banners, never over a video.
            binding.titleGroup.isVisible = hasNoVideo

            binding.root.contentDescription = when {
                // Alt text counts only when it is non-blank after trimming. It is then used
                // untrimmed, followed by the button suffix; otherwise the generic banner
                // description is used.
                compositeData != null && compositeData.imgAltCnts?.trim().isNullOrEmpty().not() -> {
                    val imgAltCnts = compositeData.imgAltCnts
                    "$imgAltCnts${itemView.context.getString(R.string.tts_button)}"
                }

                else -> {
                    itemView.context.getString(R.string.tts_image_banner_button)
                }
            }

            return true
        }

        init {
            // dpSet is read when the click happens, so the listener set once here always acts on
            // the item most recently bound.
            binding.root.setOnClickListener {
                val compositeData = dpSet?.compositeData
                val adClickCallUrl = compositeData?.img?.getOrNull(0)?.adClickCallUrl
                // With a null click URL the callback, if one is set, receives an empty string.
                invokeAdClick(adClickCallUrl)
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(this@VideoBannerFashionMagazineAdapter.moduleAnalysisJsonData)
                    setContentJsonObj(
                        compositeData?.aDModuleContentAnalysisJsonData
                    )
                }.build().sendFirebaseEvent()

                // The landing page opens as a web view with the item's landing URL, ad module
                // number and target code from the first image entry.
                val params = Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                    webUrl = compositeData?.landingUrl
                    adMdulNo = dpSet?.adMdulNo
                    targetLinkType = compositeData?.img?.getOrNull(0)?.oputTgtCd
                }
                Mover.openLanding(params)
            }
        }


        private fun CompositeData?.hasNoVideo(): Boolean {
            // True when compositeData is null or has no full video URL.
            return this?.vdoFullUrl.isNullOrEmpty()
        }

        fun setExoPlayer(imageUrl: String?) {
            Log2.i("VideoBannerFashionMagazineViewHolder", "setExoPlayer, index: $index, holder: ${hashCode()}")
            val compositeData = dpSet?.compositeData

            // The placeholder image shows under the player until onRenderedFirstFrame hides it.
            binding.bannerImage.isVisible = true
            playerView.isVisible = true

            // A full URL containing "null" is treated as missing and falls back to vdoUrl
            videoUrl = compositeData?.vdoFullUrl?.takeUnless { it.contains("null") } ?: compositeData?.vdoUrl
            binding.bannerImage.load(imageUrl, ImageScaleType.FILL)

            playerView.useController = false
            playerView.controllerHideOnTouch = true
            playerView.run {
                // The pool hands this holder a player, which is then loaded with the media and
                // prepared. Because playWhenReady is false, playback does not start here.
                player = playerManager.acquirePlayer(this@VideoBannerFashionMagazineViewHolder).apply {
                    addListener(playerListener)
                    setMediaSource(
                        PlayerFactory.createMediaSource3(itemView.context, Uri.parse(videoUrl.orEmpty())),
                    )
                    prepare()
                    playWhenReady = false
                }
            }
        }

        fun setImageOnly(imageUrl: String?) {
            // Only the player view is hidden; this method does not release any player.
            playerView.isVisible = false
            binding.bannerImage.isVisible = true
            binding.bannerImage.load(imageUrl, ImageScaleType.FILL)

            val compositeData = dpSet?.compositeData
            binding.titleText.text = compositeData?.bannerTitle
            binding.subTitleText.text = compositeData?.bannerSubTitle
        }

        /**
         * Returns the same view as the playerView property.
         */
        fun providePlayerView(): PlayerView {
            return playerView
        }
    }
}
