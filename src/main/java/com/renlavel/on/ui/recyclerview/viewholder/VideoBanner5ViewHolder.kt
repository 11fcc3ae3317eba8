/*
 * Shows a banner row with two fixed slots, each holding an optional product card and an optional
 * video with a link text. bind reads the auto-play setting, resets playStates and fills each slot
 * through setItemView. A slot with a video URL registers a scroll listener once, and on each
 * scroll isShowVod plays or pauses that slot's player depending on where its video layout sits on
 * screen. playStates is shared by the play button, isShowVod and the player listeners, and records
 * whether each slot counts as playing. Creator must call setBinding before bind or createPlayers,
 * since both read the lateinit binding.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.Player
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.videoplayer.VideoPlayData
import link.LinkType
import app.util.DeviceUtils
import app.ui.binding.VideoBanner5ItemsBinding
import player.PlaybackController
import app.ui.binding.VideoItemBinding
import app.di2.ConfigPrefStore as ConfigValue
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.HolderCreator

@SuppressLint("UseCompatLoadingForDrawables")
class VideoBanner5ViewHolder(
    itemView: View,
) : BaseLifeCycleObserverViewHolder(itemView) {
    /**
     * Set only through setBinding from Creator; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VideoBanner5ItemsBinding
    private val playerTag = "video_player"
    /**
     * These indexes serve both as positions in compositeDataList and in playStates, so only the
     * first two list items are ever shown.
     */
    private val item01Index = 0 // index 고정
    private val item02Index = 1 // index 고정
    /**
     * Kept from the last bind for the adult check, isShowVod and sendClickLog, so the scroll
     * listeners always judge the latest data.
     */
    private var entity: CompositeDataListEntity? = null

    /**
     * Grows in addScrollListenerAttacher, so each item that has a video URL has a false entry at
     * its position. isShowVod skips any position at or beyond the size.
     */
    private var playStates: ArrayList<Boolean>? = null // 0 : item01동영상, 1 : item02동영상

    /**
     * Read again on every bind; when false, isShowVod will not start playback on a mobile network.
     */
    private var autoPlayAllowed = false

    /** Slots whose fixed scroll listener is registered; one registration each is enough. */
    private val scrollListenerSlots = HashSet<Int>()

    /**
     * A color resource id, used as both the placeholder and the error drawable for product images.
     */
    private val placeholderColor = R.color.defaultImageColor

    /**
     * Kept in fields so each slot adds one fixed instance; it fires on every scroll change of the
     * tree it was added to.
     */
    var scrollListener01 = ViewTreeObserver.OnScrollChangedListener {
        isShowVod(item01Index)
    }

    var scrollListener02 = ViewTreeObserver.OnScrollChangedListener {
        isShowVod(item02Index)
    }

    private fun setBinding(binding: VideoBanner5ItemsBinding) {
        this.binding = binding
    }

    /**
     * Other data types return false and leave the views as they were.
     */
    override fun bind(data: Any?, position: Int): Boolean {
        if (data !is CompositeDataListEntity) {
            return false
        }

        autoPlayAllowed = ConfigValue(itemView.context).configAutoPlay
        playStates = null
        // A fresh empty list drops play states from the previous bind; addScrollListenerAttacher
        // pads it again for slots with video.
        playStates = arrayListOf()
        entity = data

        // getOrNull hides the second slot when the list has only one item.
        setItemView(data.compositeDataList?.getOrNull(item01Index), item01Index, binding.videoItem01)
        setItemView(data.compositeDataList?.getOrNull(item02Index), item02Index, binding.videoItem02)

        return true
    }

    @SuppressLint("SetTextI18n", "PrivateResource")
    private fun setItemView(data: CompositeData?, position: Int, viewBind: VideoItemBinding) {
        if (data == null) {
            // INVISIBLE rather than GONE keeps the slot's space in the row.
            viewBind.root.visibility = View.INVISIBLE
            return
        }

        viewBind.root.visibility = View.VISIBLE

        val img = data.imageUrl
        val vod = data.vdoFullUrl

        val productItem = data.pd?.getOrNull(0)

        // Hidden first so a reused slot shows the badge only when this item has a product.
        viewBind.badge.visibility = View.INVISIBLE

        if (productItem != null) {
            viewBind.badge.visibility = View.VISIBLE
            viewBind.productImage.visibility = View.VISIBLE

            // isAdult false or null together with ageLmtCd "19" shows the fixed adult image
            // instead of the product thumbnail.
            when (entity?.isAdult != true && !productItem.ageLmtCd.isNullOrEmpty() && productItem.ageLmtCd == "19") { // 성인이 아니면 19세 상품은 19+ 이미지 노출
                true -> {
                    Glide.with(itemView.context)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .placeholder(placeholderColor)
                                .error(placeholderColor)
                        ).load(R.drawable.img_adult)
                        .centerCrop().into(viewBind.productImage)
                }
                else -> {
                    val thumbNail = productItem.imgUrl.orEmpty()
                    // Appends a resize path, e.g. "abc" becomes "abc/dims/resize/200x200"; an
                    // empty URL stays empty, so Glide shows the error color.
                    val newThumbnail = if (thumbNail.isEmpty()) "" else "$thumbNail/dims/resize/200x200"
                    Glide.with(itemView.context)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .placeholder(placeholderColor)
                                .error(placeholderColor)
                        ).load(newThumbnail)
                        .centerCrop().into(viewBind.productImage)
                }
            }

            // True only for "BNDL"; it picks the bundle price unit in the plain price branch.
            val slTypCd = productItem.slTypCd == "BNDL"

            viewBind.titleText.text = productItem.title

            // Three price layouts: rental price at 11dip, a consulting label without a unit, or
            // the normal price at 12dip. The size is set every time because holders are reused.
            if (productItem.shouldShowRentalPrice()) {
                viewBind.rentalBadge.visibility = View.VISIBLE
                viewBind.priceText.apply {
                    text = productItem.monthlyRentalPrice
                    visibility = View.VISIBLE
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11F)
                }

                viewBind.priceUnitText.apply {
                    visibility = View.VISIBLE
                    text = itemView.context.getString(R.string.price_unit)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11F)
                }
            } else if (productItem.slTypCd == "CNSL") {
                viewBind.rentalBadge.visibility = View.GONE
                viewBind.priceText.apply {
                    text = itemView.context.getString(R.string.product_for_consulting)
                    visibility = View.VISIBLE
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
                }

                viewBind.priceUnitText.visibility = View.INVISIBLE
            } else {
                viewBind.rentalBadge.visibility = View.GONE

                viewBind.priceText.apply {
                    text = productItem.price
                    visibility = View.VISIBLE
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
                }

                viewBind.priceUnitText.apply {
                    visibility = View.VISIBLE
                    text = if (slTypCd) itemView.context.getString(R.string.bundle_price_unit) else itemView.context.getString(R.string.price_unit)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
                }
            }
        } else {
            // A reused holder must not keep the product of an item that had one.
            viewBind.productImage.visibility = View.INVISIBLE
            viewBind.titleText.text = ""
            viewBind.rentalBadge.visibility = View.GONE
            viewBind.priceText.visibility = View.INVISIBLE
            viewBind.priceUnitText.visibility = View.INVISIBLE
        }

        // Items without a video URL stop here. The thumbnail, player, texts and link click then
        // are hidden, cleared or removed.
        if (vod.isNullOrEmpty()) {
            viewBind.thumbnail.visibility = View.INVISIBLE
            viewBind.vodPreview.visibility = View.INVISIBLE
            viewBind.imgPlayBtn.visibility = View.GONE
            // Paused before hiding so a reused slot does not keep playing an earlier video.
            viewBind.playerView.pausePlayer()
            viewBind.playerView.visibility = View.GONE
            viewBind.firstTxt.text = ""
            viewBind.secondTxt.text = ""
            viewBind.linkArea.setOnClickListener(null)
            return
        }

        if (img.isEmpty()) {
            viewBind.thumbnail.visibility = View.INVISIBLE
        } else {
            // Loading and showing happen in the same posted runnable, so the thumbnail becomes
            // visible only once its load has started.
            viewBind.thumbnail.post {
                Glide.with(itemView.context).load(img).into(viewBind.thumbnail)
                viewBind.thumbnail.visibility = View.VISIBLE
            }
        }

        viewBind.vodPreview.post {
            Glide.with(itemView.context).load(vod).into(viewBind.vodPreview)
        }
        // Every bind starts in preview mode: preview and play button shown, player gone.
        setPlayerVisible(true, viewBind)

        // Must run before any play click, because that click sets playStates at this position,
        // which throws unless the list was padded here.
        addScrollListenerAttacher(position, viewBind)

        viewBind.playerView.tag = playerTag

        // Switches to the player, binds the video, marks the slot playing and adds a state
        // listener; each click adds another listener.
        viewBind.imgPlayBtn.setOnClickListener {
            if (vod.isEmpty()) return@setOnClickListener
            setPlayerVisible(false, viewBind)
            viewBind.playerView.bindPlayData(VideoPlayData(vod, true))
            playStates?.set(position, true)
            addPlayerListener(position, viewBind.playerView)
        }

        viewBind.firstTxt.text = data.txt?.getOrNull(0)?.txtCnts.orEmpty()

        // Acts only when the first text carries a non-empty link: it logs the click, then opens
        // the link as a web view.
        viewBind.linkArea.setOnClickListener {
            val linkUrl = data.txt?.getOrNull(0)?.lnkUrl.orEmpty()

            if (linkUrl.isNotEmpty()) {
                sendClickLog(itemView.context, data, position)
                Mover.openLanding(
                    Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                        webUrl = linkUrl
                    }
                )
            }
        }

        viewBind.secondTxt.text = data.txt?.getOrNull(1)?.txtCnts.orEmpty()
    }

    /**
     * Pads playStates with false until it reaches position, e.g. size 0 and position 1 give
     * [false, false].
     */
    fun addScrollListenerAttacher(
        position: Int,
        viewBind: VideoItemBinding
    ) {
        playStates?.let { while (it.size <= position) it.add(false) }

        // A detached view hands out a new floating observer on every bind, so a remove there would
        // miss the listener that an earlier bind left on the window; each slot registers once.
        if (!scrollListenerSlots.add(position)) return

        // The listener instance depends on the slot, so each slot's scrolls check only that slot.
        val viewTreeObserver = viewBind.playerView.viewTreeObserver

        if (position == item01Index) {
            viewTreeObserver?.addOnScrollChangedListener(scrollListener01)
        } else {
            viewTreeObserver?.addOnScrollChangedListener(scrollListener02)
        }
    }

    /**
     * Despite the name, true means preview mode (player hidden) and false shows the player.
     */
    fun setPlayerVisible(
        visible: Boolean,
        viewBind: VideoItemBinding
    ) {
        if (!visible) {
            viewBind.vodPreview.visibility = View.GONE
            viewBind.imgPlayBtn.visibility = View.GONE
            viewBind.playerView.visibility = View.VISIBLE
        } else {
            viewBind.vodPreview.visibility = View.VISIBLE
            viewBind.imgPlayBtn.visibility = View.VISIBLE
            viewBind.playerView.visibility = View.GONE
        }
    }

    /**
     * Keeps playStates in step with the player: ready while playWhenReady sets true, and
     * playWhenReady false sets false. Buffering or ended states while playWhenReady stay leave it
     * unchanged.
     */
    fun addPlayerListener(position: Int, playerView: ExoPlayerView) {
        playerView.player?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playState: Int) {
                super.onPlayerStateChanged(playWhenReady, playState)
                if (playWhenReady && playState == Player.STATE_READY) {
                    if (playStates?.getOrNull(position) == false) {
                        playStates?.set(position, true)
                    }
                } else if (playWhenReady.not()) {
                    if (playStates?.getOrNull(position) == true) {
                        playStates?.set(position, false)
                    }
                }
            }
        })
    }

    /**
     * Keys 0 and 1 match the slot indexes.
     */
    override fun createPlayers(): SparseArray<Any> {
        val set = SparseArray<Any>()
        set.put(0, playerLifecycle(binding.videoItem01.playerView))
        set.put(1, playerLifecycle(binding.videoItem02.playerView))
        return set
    }

    /** Passes the list's lifecycle calls on to one slot's player. */
    private fun playerLifecycle(playerView: ExoPlayerView) = object : PlaybackController {
        // Attach and resume both resume the player, detach and pause both pause it, and release
        // and destroy both release it.
        override fun onAttached() = playerView.exoPlayerHandler.onResume()

        override fun onDetached() = playerView.pausePlayer()

        override fun onResumed() = playerView.exoPlayerHandler.onResume()

        override fun onPaused() = playerView.pausePlayer()

        override fun release() = playerView.releasePlayer()

        override fun onDestroyed() = playerView.releasePlayer()
    }

    /**
     * Returns early when the slot has no video in the current entity or playStates has not been
     * padded to its position yet.
     */
    private fun isShowVod(position: Int) {
        val data = entity?.compositeDataList?.getOrNull(position)
        val vodUrl = data?.vdoFullUrl.orEmpty()

        if (vodUrl.isEmpty()) {
            return
        }

        val viewBind = when (position) {
            item01Index -> binding.videoItem01
            else -> binding.videoItem02
        }

        val videoViewLocation = IntArray(2)
        // Screen coordinates: index 1 is the top edge of the video layout.
        viewBind.videoLayout.getLocationOnScreen(videoViewLocation)
        val screenHeight = DeviceUtils.getScreenHeight()
        val viewHeight = viewBind.videoLayout.height
        val viewY: Int = videoViewLocation.getOrNull(1) ?: 0

        if (position >= (playStates?.size ?: 0)) {
            return
        }

        // 60% 이상 화면에 보이면 재생, 아니면 일시정지
        if (viewHeight <= viewY + (viewHeight * 0.6) && viewHeight <= screenHeight - viewY && viewY > 0) {
            // When auto-play is off, play goes on only if DeviceUtils.isMobileNetwork is false.
            // Otherwise the check ends here without pausing.
            if (!autoPlayAllowed) {
                if (DeviceUtils.isMobileNetwork(itemView.context)) {
                    return
                }
            }

            // -1 when the view has no player, which forces the rebind branch.
            val currentPosition = viewBind.playerView.player?.currentPosition ?: -1L

            // Acts only on a slot not yet marked playing. With the play button hidden and a player
            // present, it resumes that player; otherwise it releases the player, binds the video
            // again and adds a listener.
            if (playStates?.get(position) == false) {
                playStates?.set(position, true)
                if (viewBind.imgPlayBtn.visibility != View.VISIBLE && currentPosition >= 0) {
                    setPlayerVisible(false, viewBind)
                    viewBind.playerView.exoPlayerHandler.onResume()
                } else {
                    setPlayerVisible(false, viewBind)
                    viewBind.playerView.releasePlayer()
                    viewBind.playerView.bindPlayData(VideoPlayData(vodUrl, true))
                    addPlayerListener(position, viewBind.playerView)
                }
            }
        } else {
            // Pauses only a slot marked playing, so repeated scrolls out of view do nothing more.
            if (playStates?.get(position) == true) {
                viewBind.playerView.pausePlayer()
                playStates?.set(position, false)
            }
        }
    }

    /**
     * Sends a promotion-select event for one slot; a missing moduleId gives an empty id and a
     * missing totalCount gives 0.
     */
    private fun sendClickLog(context: Context, data: CompositeData?, index: Int) {
        val productItem = data?.pd?.getOrNull(0)
        val promotionId = this.entity?.moduleId.orEmpty()
        val totalItemCount = this.entity?.totalCount ?: 0

        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(promotionId)
            // The creative name and product number are both taken from pdNo.
            setCreativeName(productItem?.pdNo)
            // 1-based slot, e.g. index 1 and totalCount 10 give "2/10".
            setCreativeSlot("${index + 1}/$totalItemCount")
            setContentGroup("메인")
            setPdNo(productItem?.pdNo)
            setPdNm(productItem?.title)
            setSpdNo(productItem?.spdNo)
            setSitmNo(productItem?.sitmNo)
        }.build().sendFirebaseEvent()
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): app.injection.BaseViewHolder {
            // Inflated without attaching, since the RecyclerView adds the item view itself.
            val vdbinding = VideoBanner5ItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = VideoBanner5ViewHolder(vdbinding.root)
            holder.setBinding(vdbinding)
            return holder
        }
    }

}
