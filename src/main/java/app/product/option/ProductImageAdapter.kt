/*
 * Pager adapter for product media pages. setItems reorders the given list so lead videos come
 * first, and every position used by the other methods refers to that reordered list.
 * createItemView builds an image page, a video page, or an empty image layout according to the
 * item's type code. Image clicks open a webview popup with JSON from buildExpandInfoJson. Video
 * pages start a player that is stored both by position in videoPlayers and as the latest
 * playerView, which pause, seekTo and release act on; destroyItem releases a removed page's
 * player.
 */
package app.product.option

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import image.ImageScaleType
import link.LinkType
import app.util2.ImageLoader
import app.ui.binding.PdImageViewBinding
import app.ui.binding.ProductMovieViewBinding
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.ImageExpandInfoData
import com.renlavel.on.product.retrofit.model.ImageExpandItemData
import com.renlavel.on.product.retrofit.model.ImgInfoItemData
import com.renlavel.on.product.ui.view.ProductPlayerView
import mall.config.DomainConfig
import ui.pager.ListPagerAdapter

class ProductImageAdapter(
    list: List<ImgInfoItemData>?,
    private val activityLauncher: ActivityResultLauncher<Intent>?
) : ListPagerAdapter<ImgInfoItemData?>(list) {
    private val playEventCode = "pdd_thumb_video_play"
    private val pauseEventCode = "pdd_thumb_video_pause"
    /**
     * Called with (false, true) just before the image popup or the full-screen player opens; its
     * Boolean result is not read here.
     */
    var playStateListener: ((currentVideoState: Boolean, newVideoState: Boolean) -> Boolean)? = null
    /**
     * Set through setClickListener; the first code is always "pdd_basicinfo" and params is always
     * null in the calls below.
     */
    private var clickListener: ((code1: String, code2: String, params: Any?) -> Unit)? = null
    var contentDescription: String? = null
    /**
     * Written only by setItems, and returned by getItems, so item lookups and the expand JSON
     * follow the reordered order.
     */
    private var imageItems: List<ImgInfoItemData> = listOf()
    /**
     * Only the most recently created video view is held. pause and seekTo act on that one player.
     */
    private var playerView: ProductPlayerView? = null
    /**
     * Filled only when a video page is created and emptied per position in destroyItem.
     */
    private val videoPlayers = HashMap<Int, ProductPlayerView>()

    /**
     * Returns null for any position outside the reordered list.
     */
    fun getItem(position: Int): ImgInfoItemData? = getItems().getOrNull(position)

    /**
     * Images and videos keep their pager order. Other type codes are left out, and index is the
     * clicked image's place among the kept items. If no item is an image or video the result is "" and the image
     * click opens nothing.
     */
    fun buildExpandInfoJson(position: Int): String {
        val allItems = getItems()
        val expandItems = ArrayList<ImageExpandItemData>()
        // Worked example: items [lead video, image, other, image] with position 3 give entries
        // VOD, IMG, IMG and index 2, because the other-type item is skipped.
        var expandIndex = 0
        for ((i, imgInfo) in allItems.withIndex()) {
            // Matching here is by exact equality with the type codes, while setItems and
            // destroyItem use prefix matching.
            when (imgInfo?.epsrTypCd) {
                ItemTypeCodes.imageType() -> {
                    if (i == position) expandIndex = expandItems.size
                    expandItems.add(ImageExpandItemData().apply {
                        ctntDvsCd = "IMG"
                        // Uses initImage as is; otherwise builds the path without the resize
                        // suffix that createImageView adds.
                        imgFullUrl = imgInfo.initImage
                            ?: "${DomainConfig.productImageDomain}/itemimage${imgInfo.imgRteNm}${imgInfo.imgFileNm}"
                    })
                }
                ItemTypeCodes.videoType(), ItemTypeCodes.altVideoType(), ItemTypeCodes.leadVideoType() -> {
                    expandItems.add(ImageExpandItemData().apply {
                        ctntDvsCd = "VOD"
                        // The video URL is the item's origImgFileNm and may be null.
                        vodUrl = imgInfo.origImgFileNm
                    })
                }
                else -> continue
            }
        }

        // The empty string is the signal the image click listener checks before opening anything.
        if (expandItems.size == 0) return ""

        return Gson().toJson(ImageExpandInfoData().apply {
            imgSlideid = expandItems
            index = expandIndex
            loop = false
        })
    }

    override fun getItems(): List<ImgInfoItemData> = imageItems

    /**
     * Lead videos are matched by prefix and moved to the front. The second pass skips the same
     * prefix matches and keeps all other items in their original order. Null entries and a null list
     * give an empty list.
     */
    override fun setItems(items: List<ImgInfoItemData?>?) {
        val newItems = ArrayList<ImgInfoItemData>()
        items?.let {
            // Lead video items go first
            for (item in items) {
                // Items with a null type code fail this check and pass the second one, so each
                // non-null item is added exactly once, e.g. [image, lead, video] becomes [lead,
                // image, video].
                if (item != null && item.epsrTypCd?.startsWith(ItemTypeCodes.leadVideoType()) == true) {
                    newItems.add(item)
                }
            }

            for (item in items) {
                if (item != null && item.epsrTypCd?.startsWith(ItemTypeCodes.leadVideoType()) != true) {
                    newItems.add(item)
                }
            }
        }
        this.imageItems = newItems
    }

    override fun createItemView(inflater: LayoutInflater, container: ViewGroup, position: Int): View {
        // A position past the list falls through to the empty image layout returned at the end.
        getItems().getOrNull(position)?.let { item ->
            return when (item.epsrTypCd) {
                ItemTypeCodes.imageType() -> {
                    createImageView(container, position, item)
                }
                ItemTypeCodes.videoType(), ItemTypeCodes.altVideoType(), ItemTypeCodes.leadVideoType() -> {
                    // The also block runs after createVideoView has pointed playerView at the new
                    // view, so that view is the one stored for this position, even when the item
                    // had no video URL and nothing was prepared.
                    createVideoView(container, item).also { playerView?.let { videoPlayers[position] = it } }
                }
                else -> {
                    // Unknown type codes get a bare image layout with no loading or click
                    // handling.
                    PdImageViewBinding.inflate(LayoutInflater.from(container.context), container, false).root
                }
            }
        }
        return PdImageViewBinding.inflate(LayoutInflater.from(container.context), container, false).root
    }

    /**
     * A video page that is removed releases the player it created.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        super.destroyItem(container, position, item)
        val epsrTypCd = getItems().getOrNull(position)?.epsrTypCd
        if (epsrTypCd != null && (epsrTypCd.startsWith(ItemTypeCodes.videoType())
                    || epsrTypCd.startsWith(ItemTypeCodes.altVideoType())
                    || epsrTypCd.startsWith(ItemTypeCodes.leadVideoType()))
        ) {
            // remove returns null when no player was stored for the position, so nothing is
            // released then.
            videoPlayers.remove(position)?.release()
        }
    }

    override fun getItemPosition(obj: Any): Int {
        // Reporting every page as changed makes the pager rebuild all pages when the data set
        // changes, instead of reusing existing ones.
        return POSITION_NONE
    }

    private fun createImageView(container: ViewGroup, position: Int, item: ImgInfoItemData): View {
        val binding = PdImageViewBinding.inflate(LayoutInflater.from(container.context), container, false)
        // Adult products show only the limit view: no emblem, no image load, no recorded URL and
        // no click handler.
        if (item.isAdultProduct) {
            binding.ivPdImageReview.visibility = View.GONE
            binding.ivLimitImageUnderAdult.visibility = View.VISIBLE
            return binding.root
        }

        if (!item.emblemUrl.isNullOrEmpty()) {
            ImageLoader.loadImage(binding.imagePdEmblem, item.emblemUrl)
            binding.imagePdEmblem.visibility = View.VISIBLE
        } else {
            binding.imagePdEmblem.visibility = View.GONE
        }
        contentDescription?.let {
            // Applied to the emblem view whether it is shown or hidden.
            binding.imagePdEmblem.contentDescription = it
        }
        val imageUrl = when {
            !item.initImage.isNullOrEmpty() -> item.initImage
            !item.imgRteNm.isNullOrEmpty() && !item.imgFileNm.isNullOrEmpty() -> buildString {
                append(DomainConfig.productImageDomain)
                append("/itemimage")
                append(item.imgRteNm)
                append(item.imgFileNm)
                // Example: route "/a/" and file "b.jpg" give
                // "<domain>/itemimage/a/b.jpg/dims/resizef/720X720".
                if (isNotEmpty()) append("/dims/resizef/720X720")
            }
            else -> null
        }
        // No entry is written when neither source yields a URL.
        imageUrl?.let { imageUrlByPosition[position] = it }

        // A missing URL is passed to the loader as an empty string.
        ImageLoader.loadImage(binding.ivPdImageReview, imageUrl ?: "", ImageScaleType.FIT)
        binding.ivPdImageReview.setOnClickListener { view ->
            val expandInfo = buildExpandInfoJson(position)
            if (expandInfo.isNotEmpty()) {
                clickListener?.invoke("pdd_basicinfo", "pdd_thumb_img", null)
                playStateListener?.invoke(false, true)
                Mover.openLanding(Mover.Params(view.context, LinkType.WEBVIEW).apply {
                    webUrl = "${DomainConfig.getMainDomain()}/m/product/webview/productImageExpandPopup"
                    setImageExpandInfo = expandInfo
                })
            }
        }

        return binding.root
    }

    private var imageUrlByPosition = HashMap<Int, String?>()

    private fun createVideoView(container: ViewGroup, item: ImgInfoItemData): View {
        val binding = ProductMovieViewBinding.inflate(LayoutInflater.from(container.context), container, false)
        // Each new video view replaces the previous one here, so earlier players stay reachable
        // only through videoPlayers.
        playerView = binding.playerView

        item.origImgFileNm?.let { videoUri ->
            playerView?.let { player ->
                player.prepareAndPlay(videoUri, false, true, 0)
                // Position, mute and play state are passed so the full-screen player can resume
                // where this one stands; they are read before the listener pauses this player.
                // The launcher lets it return a result.
                player.ivFullscreen.setOnClickListener {
                    val params = Mover.Params(container.context, LinkType.PD_FULL_VIDEO).apply {
                        videoCurrentPosition = player.currentPosition
                        vidoeMute = player.mute
                        videoPlay = player.isPlaying()
                        videoUrl = videoUri
                        activityLauncher = this@ProductImageAdapter.activityLauncher
                    }
                    // Called after the params are read, so the recorded position and play state
                    // are from before the listener runs.
                    playStateListener?.invoke(false, true)
                    Mover.openLanding(params)
                }

                binding.playerView.playButton.setOnClickListener {
                    it.visibility = View.GONE
                    binding.playerView.pauseButton.visibility = View.VISIBLE
                    binding.playerView.hideController()
                    val exoPlayer = binding.playerView.player
                    // An ended player is restarted from 0 with its current mute state; in any
                    // other state playback resumes from where it stands.
                    when (exoPlayer?.playbackState) {
                        Player.STATE_ENDED -> binding.playerView.seekAndPlay(0, player.mute, true)
                        else -> exoPlayer?.playWhenReady = true
                    }
                    clickListener?.invoke("pdd_basicinfo", playEventCode, null)
                }

                binding.playerView.pauseButton.setOnClickListener {
                    // The two buttons are swapped so only one of play and pause is visible at a
                    // time.
                    it.visibility = View.GONE
                    binding.playerView.playButton.visibility = View.VISIBLE
                    binding.playerView.player?.playWhenReady = false
                    clickListener?.invoke("pdd_basicinfo", pauseEventCode, null)
                }
            }
        }

        return binding.root
    }

    fun pause() {
        // Only the most recently created video view is paused; does nothing if no video page has
        // been made.
        playerView?.pause()
    }

    fun release() {
        // The filter keeps the current view from being released twice, since it is released on the
        // next line whether or not it is in the map.
        videoPlayers.values.filter { it != playerView }.forEach { it.release() }
        playerView?.release()
    }

    fun seekTo(position: Long, mute: Boolean, play: Boolean) {
        // Acts on the most recent video view only and does nothing if none exists.
        playerView?.seekAndPlay(position, mute, play)
    }

    fun setClickListener(l: ((code1: String, code2: String, params: Any?) -> Unit)?) {
        clickListener = l
    }

    /**
     * Must stay below the imageItems declaration: initializers run in textual order, so an earlier call
     * would have its sorted list replaced by listOf().
     */
    init {
        setItems(list)
    }
}
