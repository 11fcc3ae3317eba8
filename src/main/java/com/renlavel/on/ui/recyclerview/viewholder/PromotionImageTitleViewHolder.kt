/*
 * A RecyclerView view holder for a promotion card. The card shows a rounded preview image or, when
 * the item has vodData, a video player, plus a title row with an optional divider and a
 * background. bindView stores the item, then loads the image, sets up the video and fills the
 * title, in that order, so video setup can hide the image it replaces. Appear, disappear, pause
 * and destroy callbacks move the player to the foreground, send it to the background or release
 * it, but only for items with vodData. Tapping the preview image sends a promotion analytics
 * event, then navigates according to oputTgtCd.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.exoplayer2.Player
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.VhPromotionImageTitleBinding
import com.renlavel.on.ext.startActivityOrNothing
import app.injection.ViewModelFactory
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.extension.setBackground
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.util.CustomTransformation
import com.renlavel.on.util.convertDpToPx

import javax.inject.Inject

class PromotionImageTitleViewHolder(itemView: View) : BaseLifeCycleOwenerViewHolder(itemView) {

    /**
     * Set only by a successful bindView and read by every other method; resumePlayer is the one
     * method that checks it is initialized first.
     */
    private lateinit var dataSet: PromotionImageTitleItem

    /**
     * Although injected, initVideo replaces this with a new ConfigValue built from the item view's
     * context each time a video item is bound, before reading configAutoPlay.
     */
    @Inject
    lateinit var configValue: ConfigValue

    private val binding by lazy { VhPromotionImageTitleBinding.bind(itemView) }
    /**
     * One drawable resource id, used by loadImage as both the placeholder and the error image.
     */
    private val defaultImage by lazy {
        R.drawable.drawable_module_default_image_10dp
    }

    /**
     * Inflates the layout with attachToRoot false, which RecyclerView requires; the
     * viewModelFactory argument is not used.
     */
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup, viewModelFactory: ViewModelFactory?
        ): PromotionImageTitleViewHolder {
            return PromotionImageTitleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.vh_promotion_image_title,
                        parent,
                        false
                    )
            )
        }
    }

    init {
        // Registered once per holder, but moveToDetail reads dataSet at tap time, so a tap acts on
        // whichever item was bound last.
        binding.videoPreviewImageView.setOnClickListener { moveToDetail() }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // A non-matching item leaves every view and the previous dataSet unchanged and reports
        // false to the caller.
        if (data !is PromotionImageTitleItem) return false
        dataSet = data
        initView()
        return true
    }

    override fun onAppear() {
        super.onAppear()
        // Only items with vodData get a player set up in initVideo, so image-only items skip every
        // player call.
        dataSet.vodData?.let {
            binding.playerView.goToForeground()
        }
    }

    /**
     * Sends the player to the background before the base class handles the disappearance, the
     * reverse of onAppear, which calls super first.
     */
    override fun onDisappear() {
        dataSet.vodData?.let {
            binding.playerView.goToBackground()
        }
        super.onDisappear()
    }

    override fun forceReleaseVideoPlayer() {
        dataSet.vodData?.let {
            binding.playerView.releaseVideoPlayer()
        }
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    fun resumePlayer() {
        Logger.d("======== ON_RESUME ===================")

        // Lifecycle events can arrive before any item is bound; this returns early so the player
        // check below never reads an unset dataSet.
        if (!::dataSet.isInitialized) return

        binding.playerView.exoPlayerHandler?.let {
            if (it.playerView.player?.playbackState == Player.STATE_ENDED) {
            }
        }

    }

    /**
     * Releases the video player when the lifecycle is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destoryPlayer() {
        Logger.d("======== ON_DESTROY ===================")

        dataSet.vodData?.let {
            binding.playerView.releaseVideoPlayer()
        }
    }

    /**
     * Sends the video player to the background when the lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pausePlayer() {
        Logger.d("======== ON_PAUSE ===================")
        dataSet.vodData?.let {
            binding.playerView.goToBackground()
        }
    }

    /**
     * Order matters: initImage shows the preview first, and initVideo may then hide it or call
     * initImage again as a fallback.
     */
    private fun initView() {
        initImage()
        initVideo()
        initTitleView()
    }

    private fun initTitleView() {
        binding.tvTitle.text = dataSet.title
        binding.divider.isVisible = dataSet.style.showDivider
        binding.titleContainer.setBackground(dataSet.style.background)
    }

    private fun initVideo() {
        dataSet.vodData?.let { vodData ->
            val context = itemView.context
            configValue = ConfigValue(context)
            val configAutoPlay: Boolean = configValue.configAutoPlay
            var vdoUrl = vodData.vdoUrl
            val vdoFullUrl = vodData.vdoFullUrl
            // With no usable URL the card shows the image and hides the player; the return leaves
            // only initVideo, so initTitleView still runs.
            if (vdoUrl.isNullOrEmpty() && vdoFullUrl.isNullOrEmpty()) {
                initImage()
                binding.playerView.visibility = View.GONE
                return
            }
            // The full URL replaces vdoUrl unless it is null, empty or its text contains "null";
            // otherwise the short vdoUrl is kept.
            if (!vdoFullUrl.isNullOrEmpty() && !vdoFullUrl.contains("null")) {
                vdoUrl = vdoFullUrl
            }
            // Hidden before the player is configured; the onReady callback hides it again once
            // playback is ready.
            binding.videoPreviewImageView.isGone = true
            binding.playerView.apply {
                // The 14dp top corners match the 14dp top corners that loadImage gives the image,
                // so video and image have the same shape.
                setCornerRadiusProvider(
                    context.convertDpToPx(14f).toInt(),
                    ExoPlayerView.CornerRadiusType.TOP_CORNERS
                )
                clipToOutline = true
                visibility = View.VISIBLE
                // A missing dtgtSeq is passed as an empty string; onPlayingChanged shows the dim
                // overlay whenever playback stops and hides it while playing.
                initProductVideoView(
                    context,
                    vdoUrl ?: "",
                    configAutoPlay,
                    vodData.dtgtSeq?.toString() ?: "",
                    dataSet.imageUrl,
                    onPlayingChanged = { enable ->
                        binding.videoDimView.isVisible = !enable
                    },
                    onReady = {
                        binding.videoPreviewImageView.isGone = true
                    }
                )
                exoPlayerHandler?.setVisibleFullScreenIcon(true)
                exoPlayerHandler?.setVisibleVolumeIcon(true)
            }
        }
            ?: kotlin.run {
                // For items without vodData the player is hidden and the image loaded by initImage
                // stays visible.
                binding.playerView.visibility = View.GONE
            }
    }

    private fun initImage() {
        binding.videoPreviewImageView.apply {
            loadImage(
                this,
                when (dataSet.imageUrl.isEmpty()) {
                    true -> ""
                    false -> dataSet.imageUrl + "/dims/resize/656X656"
                },
            )
        }
        binding.videoPreviewImageView.isVisible = true
    }

    private fun moveToDetail() {
        // With no link the tap does nothing at all, and no analytics event is sent.
        if (dataSet.imageLinkUrl.isEmpty()) {
            return
        }
        itemView.context.let { context ->
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(dataSet.moduleId)
                setCreativeName(dataSet.imgAltCnts)
                setCreativeSlot("1/1")
                setPromotionName(dataSet.areaID)
            }
                .build()
                .sendFirebaseEvent()

            // "01" opens the in-app WEBVIEW landing, "02" opens ETC_WEBVIEW, and any other code,
            // including null, sends an ACTION_VIEW intent for the link.
            when (dataSet.oputTgtCd) {
                "01" -> {
                    Mover.Params(context, LandingType.WEBVIEW).also { params ->
                        params.webUrl = dataSet.imageLinkUrl
                        Mover.move(params)
                    }
                }
                "02" -> {
                    Mover.Params(context, LandingType.ETC_WEBVIEW).also { params ->
                        params.webUrl = dataSet.imageLinkUrl
                        Mover.move(params)
                    }
                }
                else -> {
                    context.startActivityOrNothing(
                        Intent(Intent.ACTION_VIEW, Uri.parse(dataSet.imageLinkUrl))
                    )
                }
            }
        }
    }

    /**
     * Corner sizes use the system display metrics, not the view's own, so at density 3.0 the 14dp
     * values become 42px; CenterCrop runs before the corner transformation.
     */
    private fun loadImage(imageView: ImageView, imageUrl: String) {
        GlideApp.with(imageView)
            .load(imageUrl)
            .placeholder(defaultImage)
            .error(defaultImage)
            .transform(
                CenterCrop(),
                CustomTransformation(
                    imageView.context,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics
                    ).toInt(),
                    0,
                    0
                )
            )
            .into(imageView)
    }
}
