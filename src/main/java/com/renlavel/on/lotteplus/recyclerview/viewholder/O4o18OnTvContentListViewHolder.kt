/*
 * Renders a vertical list of video content cards inside one recycler row, each with a thumbnail,
 * an inline video player, a store label, the author, view and like counts and a post time.
 * bindView takes the module's data list and, only when it differs from the last bound list,
 * setListContentView clears the container and inflates one card per item, appending a false entry
 * to playStateList for each. Tapping a card's play button pauses the other tagged players, swaps
 * the thumbnail for the player and marks that index as playing. A player listener and a per-card
 * global layout listener keep playStateList in step, and the layout listener pauses a playing
 * video once it nears the top or bottom edge of the screen. The binding must be injected by
 * Creator before any bind call, and the lifecycle hooks pause or release every tagged player.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.children
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.Player
import com.renlavel.on.GlideApp
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.VhOnTvContentListBinding
import com.renlavel.on.databinding.ViewOnTvCateContentItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.lotteplus.retrofit.model.DataO4Omodule18
import com.renlavel.on.lotteplus.retrofit.model.O4ODataEntity
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule18Dt
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.ui.extension.setHeight
import com.renlavel.on.util.getRegTime
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getScreenHeightToPx
import javax.inject.Inject

class O4o18OnTvContentListViewHolder(itemView: View) :
    BaseLifeCycleObserverViewHolder(itemView) {

    /**
     * Tag put on a player only after its first play tap, so pauseVideoPlayer and
     * forceReleaseVideoPlayer reach only players that were started.
     */
    private val VIDEO_VIEW_TAG = "video_player"
    /**
     * Assigned by Creator right after construction; any bind or pause before that throws because
     * the property is lateinit.
     */
    private lateinit var binding: VhOnTvContentListBinding
    /**
     * Last bound list, compared by bindView to skip rebuilding every card when the same content is
     * bound again.
     */
    var dataSet: List<DataO4Omodule18>? = null
    /**
     * One playing flag per card, indexed by card position; entries are appended in order by
     * setPlayerView, so index i matches data item i.
     */
    var playStateList: ArrayList<Boolean>? = null

    private fun setO4OViewBinding(viewbind: VhOnTvContentListBinding) {
        binding = viewbind
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Returning false for foreign data or an empty list lets the caller treat the row as not
        // bound.
        if (data !is O4ODataEntity) return false
        val dt = data.dataAny as? O4Omodule18Dt
        if (dt?.data.isNullOrEmpty()) {
            return false
        }

        // Kotlin list equality compares elements, so an equal list bound again keeps the existing
        // cards and any video that is playing.
        if (dataSet == dt?.data) {
            return true
        }

        dataSet = dt?.data
        setListContentView(dataSet)

        return true
    }

    fun setListContentView(arrData: List<DataO4Omodule18>?) {
        // Cards are rebuilt from scratch on every change, so each card's views start from their
        // layout defaults and no old player stays in the container.
        binding.llOnTvContent.removeAllViews()

        if (arrData.isNullOrEmpty()) return

        // The flag list is reset before the loop so setPlayerView's appends start again at index
        // 0.
        playStateList = null
        playStateList = arrayListOf()
        for (i in 0 until arrData.size) {

            val viewbind =
                ViewOnTvCateContentItemBinding.inflate(LayoutInflater.from(itemView.context))

            // Uploaded files play from fileRteNm and anything else from lnkUrl, for example "FILE"
            // picks fileRteNm.
            var strVideoUrl = if (arrData?.getOrNull(i)?.ctntUpldMthdCd.orEmpty().equals("FILE")) {
                arrData?.getOrNull(i)?.fileRteNm.orEmpty()
            } else {
                arrData?.getOrNull(i)?.lnkUrl.orEmpty()
            }

            // The thumbnail falls back in order to the uploaded image, then to the auto-created
            // one, then to the video URL itself for Glide to load.
            var strThumbnailImageUrl = arrData?.getOrNull(i)?.thnlImgFileRteNm.orEmpty()
            if (strThumbnailImageUrl.isEmpty()) {
                strThumbnailImageUrl = arrData?.getOrNull(i)?.autoCrtThnlRteNm.orEmpty()
            }

            if (strThumbnailImageUrl.isEmpty()) {
                if (strVideoUrl.isNotEmpty()) {
                    strThumbnailImageUrl = strVideoUrl
                }
            }

            // Posted so the frame has been measured; its height becomes 0.564 of its width, for
            // example 1000 px wide gives 564 px.
            viewbind.mainMediaFrame.post {
                val width = viewbind.mainMediaFrame.width
                val height = width * 0.564
                viewbind.mainMediaFrame.setHeight(height.toInt())
            }

            viewbind.ivVideoPreviewImage.post {
                GlideApp.with(itemView)
                    .load(strThumbnailImageUrl)
                    .into(viewbind.ivVideoPreviewImage)
            }
            // Every card starts with the thumbnail and play button shown and the player hidden.
            setVideoThumbnail(true, viewbind)

            setPlayerView(viewbind.root, i, viewbind.playerView, strVideoUrl, viewbind)

            viewbind.imgPlayBtn.setOnClickListener { view ->
                if (strVideoUrl.isEmpty()) return@setOnClickListener
                // Pauses every tagged player before this one starts, so only one card plays at a
                // time.
                pauseVideoPlayer()
                setVideoThumbnail(false, viewbind)
                Logger.d("2==========strVideoUrl===Click========${strVideoUrl}")
                viewbind.playerView.initView(view.context, strVideoUrl, true, "")
                viewbind.playerView.goToForeground()
                // The tag is set after initView so the pause and release loops can find this
                // player with findViewWithTag.
                viewbind.playerView.tag = VIDEO_VIEW_TAG
                playStateList?.set(i, true)
                // Registered after initView because the listener is added only if the player
                // exists at that point.
                setPlayerEventListener(i, viewbind.playerView)
            }

            var strOnTvLotteMartCd = arrData?.getOrNull(i)?.oflnAfflCd.orEmpty()
            // Used as the store label's text colour; codes with no entry here, LTIM among them,
            // leave it null and the default colour is kept.
            var bgColor: String? = null
            if (strOnTvLotteMartCd.isNotEmpty()) {
                when (strOnTvLotteMartCd) {
                    "LTHM" -> {
                        bgColor = "#ef233b"
                    }

                    "ELLT" -> {
                        bgColor = "#724f42"
                    }

                    "LTFS" -> {
                        bgColor = "#009938"
                    }

                    "LTMT" -> {
                        bgColor = "#f02c11"
                    }

                    "LOHB" -> {
                        bgColor = "#ff530f"
                    }

                    "LTEC" -> {
                        bgColor = "#ef2a23"
                    }
                }
            }

            // Shown by default and hidden below for shop code "10", or for "30" with LTEC or LTIM;
            // INVISIBLE keeps the label's space in the layout.
            viewbind.tvStoreName.visibility = View.VISIBLE

            var strLnkShopDvsCd = arrData?.getOrNull(i)?.lnkShopDvsCd.orEmpty()
            var strOnTvLotteMartCdText = arrData?.getOrNull(i)?.strKndCdText.orEmpty()
            var strstrNm = arrData?.getOrNull(i)?.strNm.orEmpty()
            var strStoreName = getStoreName(
                strOnTvLotteMartCd,
                strLnkShopDvsCd,
                strOnTvLotteMartCdText,
                strstrNm
            )

            viewbind.tvStoreName.text = strStoreName
            if (bgColor != null) {
                viewbind.tvStoreName.setTextColor(Color.parseColor(bgColor))
            }

            if (strLnkShopDvsCd == "30" && (strOnTvLotteMartCd == "LTEC" || strOnTvLotteMartCd == "LTIM")) {
                viewbind.tvStoreName.visibility = View.INVISIBLE
            }
            if (strLnkShopDvsCd == "10") {
                viewbind.tvStoreName.visibility = View.INVISIBLE
            }

            viewbind.tvTitle.text = arrData?.getOrNull(i)?.strCtntTtl

            val root = viewbind.root
            GlideApp.with(root.context)
                .load(arrData?.getOrNull(i)?.prflImgRteNm ?: "")
                .apply(RequestOptions.circleCropTransform())
                .into(viewbind.ivUserThumbnail)

            val adminName = arrData?.getOrNull(i)?.admrNckNm.orEmpty()
            viewbind.tvUserId.text = adminName

            // Counts of 10000 or more are shown in units of ten thousand with one decimal and a
            // suffix, for example 12345 gives "1.2" and the suffix; an exact multiple such as
            // 20000 gives "2" rather than "2.0".
            val reviewCount = arrData.getOrNull(i)?.inqCnt ?: 0
            var strCount = "${reviewCount}"
            if (reviewCount >= 10000) {
                val formattedNumber = "%.1f".format(reviewCount.toDouble() / 10000)
                var countText = "${formattedNumber}만"

                if (reviewCount % 10000 == 0) {
                    countText = "${reviewCount / 10000}만"
                }
                strCount = countText
            } else {
                strCount =
                    getNumberWithThousandsFormat(reviewCount)
            }
            viewbind.tvPlay.text = strCount

            viewbind.tvPlay.visibility = View.VISIBLE
            viewbind.ivPlayIcon.visibility = View.VISIBLE
            // A count of zero or less hides both the number and its icon.
            if ((arrData.getOrNull(i)?.inqCnt ?: 0) <= 0) {
                viewbind.tvPlay.visibility = View.GONE
                viewbind.ivPlayIcon.visibility = View.GONE
            }

            val likeCount = arrData.getOrNull(i)?.likeCnt ?: 0
            var strLikeCount = "${likeCount}"
            // Likes are capped in the text, so 1500 shows as "999+".
            if (likeCount > 999) {
                strLikeCount = "999+"
            }
            viewbind.tvLike.text = strLikeCount
            viewbind.tvLike.visibility = View.VISIBLE
            viewbind.ivLikeIcon.visibility = View.VISIBLE
            if (likeCount <= 0) {
                viewbind.tvLike.visibility = View.GONE
                viewbind.ivLikeIcon.visibility = View.GONE
            }

            // The divider is hidden only when both counts are hidden.
            if (reviewCount <= 0 && likeCount <= 0) {
                viewbind.vDivider.visibility = View.GONE
            }
            viewbind.tvTime.text = getRegTime(arrData?.getOrNull(i)?.regDttm)
            // The content number rides on the view as its tag, and one listener instance is shared
            // by every card.
            viewbind.llContentArea.tag = arrData?.getOrNull(i)?.strCtntNo
            viewbind.llContentArea.setOnClickListener(mContentClickListsnenr)

            binding.llOnTvContent.addView(viewbind.root)
        }


    }

    /**
     * Swaps between the preview state (thumbnail and play button) and the playback state (player
     * only).
     */
    fun setVideoThumbnail(bVisible: Boolean, v: ViewOnTvCateContentItemBinding) {
        if (!bVisible) {
            v.ivVideoPreviewImage.visibility = View.GONE
            v.imgPlayBtn.visibility = View.GONE
            v.playerView.visibility = View.VISIBLE
        } else {
            v.ivVideoPreviewImage.visibility = View.VISIBLE
            v.imgPlayBtn.visibility = View.VISIBLE
            v.playerView.visibility = View.GONE
        }
    }

    private fun pauseVideoPlayer() {
        // Only children that are FrameLayouts are searched, and only players tagged by a play tap
        // are sent to the background.
        for (view in binding.llOnTvContent.children) {
            if (view is FrameLayout) {
                val videoView = view.findViewWithTag<ExoPlayerView>(VIDEO_VIEW_TAG)
                videoView?.goToBackground()
            }
        }
    }

    /**
     * Releases only players tagged by a play tap; untouched cards never created one.
     */
    override fun forceReleaseVideoPlayer() {
        for (view in binding.llOnTvContent.children) {
            if (view is FrameLayout) {
                val videoView = view.findViewWithTag<ExoPlayerView>(VIDEO_VIEW_TAG)
                videoView?.releaseVideoPlayer()
            }
        }
    }

    /**
     * Pauses this holder's players on top of whatever the base class does when told to pause.
     */
    override fun forcePauseVideoPlayer() {
        super.forcePauseVideoPlayer()
        pauseVideoPlayer()
    }

    val mVideoPlayerListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)

        }
    }

    /**
     * Keeps the card's flag in step with the player: ready while set to play marks it true, not
     * set to play marks it false, and other states leave it as it is.
     */
    fun setPlayerEventListener(index: Int, player_view: ExoPlayerView) {
        player_view.player?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)

                if (playWhenReady && playbackState == Player.STATE_READY) {
                    // Player is ready and playing
                    if (playStateList?.get(index) == false) {
                        playStateList?.set(index, true)
                    }
                } else if (!playWhenReady) {
                    // Player is paused or stopped
                    if (playStateList?.get(index) == true) {
                        playStateList?.set(index, false)
                    }
                }
            }
        })


    }

    fun setPlayerView(
        v: View,
        index: Int,
        player_view: ExoPlayerView,
        strVideoUrl: String,
        viewbind: ViewOnTvCateContentItemBinding
    ) {
        // Appended in call order, which gives this card the flag at the same index as its data
        // item.
        playStateList?.add(false)
        // This listener is registered only while the player is attached, so the visibility check
        // reruns on every layout pass of the tree, including scrolls, until the player detaches.
        val layoutListener = object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                var array = intArrayOf(0, 0)
                // Screen coordinates are used so the check sees where the player is after
                // scrolling.
                player_view.getLocationOnScreen(array)
                //0이 x position 1이 y position 값
                val posY = array.getOrNull(1) ?: 0
                val display_h = getScreenHeightToPx()

                val player_view_h = player_view.height

                // Skips the check if the flag list has been reset and no longer holds this index.
                if (index >= (playStateList?.size ?: 0)) {
                    return
                }

                // The first test is posY under a tenth of the height, for example a 500 px player
                // whose top is above 50 px; the second holds once the bottom passes the screen,
                // for example posY over 1500 on a 2000 px screen. Either one sends a playing video
                // to the background and clears its flag.
                if (player_view_h > posY + (player_view_h * 0.9) || posY > display_h - player_view_h) { //판단 값을 조절해 플레이어화면의 puase가 되는 시점조절 가능
                    if (playStateList?.get(index) == true) {
                        player_view.goToBackground()
                        playStateList?.set(index, false)
                    }
                }
            }
        }
        // The layout listener is tied to attachment, so a detached card stops running the check.
        player_view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(view: View) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }


    fun getStoreName(
        oflnAfflCd: String,
        lnkShopDvsCd: String,
        oflnAfflCdText: String,
        strNm: String
    ): String {

        // Unmatched combinations return an empty label; code "20" gives a fixed label per
        // affiliate, and "30" joins the kind text and store name for ELLT, LTMT, LTFS, LOHB and
        // LTHM, for example "A" and "B" give "A B".
        var strStoreName = ""
        if (oflnAfflCd == "LTEC") {
            if (lnkShopDvsCd == "20") {
                strStoreName = "한빛몰"
            }
        } else if (oflnAfflCd == "ELLT") {
            if (lnkShopDvsCd == "20") {
                strStoreName = "한빛백화점"
            } else if (lnkShopDvsCd == "30") {
                strStoreName = "${oflnAfflCdText} ${strNm}"
            }
        } else if (oflnAfflCd == "LTMT") {
            if (lnkShopDvsCd == "20") {
                strStoreName = "하나마켓"
            } else if (lnkShopDvsCd == "30") {
                strStoreName = "${oflnAfflCdText} ${strNm}"
            }
        } else if (oflnAfflCd == "LTFS") {
            if (lnkShopDvsCd == "20") {
                strStoreName = "새벽신선"
            } else if (lnkShopDvsCd == "30") {
                strStoreName = "${oflnAfflCdText} ${strNm}"
            }
        } else if (oflnAfflCd == "LOHB") {
            if (lnkShopDvsCd == "20") {
                strStoreName = "뷰티샵"
            } else if (lnkShopDvsCd == "30") {
                strStoreName = "${oflnAfflCdText} ${strNm}"
            }
        } else if (oflnAfflCd == "LTHM") {
            if (lnkShopDvsCd == "20") {
                strStoreName = "가전월드"
            } else if (lnkShopDvsCd == "30") {
                strStoreName = "${oflnAfflCdText} ${strNm}"
            }
        } else if (oflnAfflCd == "LTIM") {
            if (lnkShopDvsCd == "20") {
                strStoreName = "티비커머스"
            }
        }

        return strStoreName
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // Inflated against the parent for layout params but not attached to it, as the
            // recycler adds the row itself.
            val viewbind = VhOnTvContentListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = O4o18OnTvContentListViewHolder(viewbind.root)
            // Must run before the holder is bound, since every card operation goes through the
            // lateinit binding.
            holder.setO4OViewBinding(viewbind)
            return holder
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Built once per holder and shared by all of its cards.
     */
    val mContentClickListsnenr: View.OnClickListener = ContentClickListener(itemView)

    /**
     * Pauses tagged players when the row leaves view, after the base class's own handling.
     */
    override fun onDisappear() {
        super.onDisappear()
        pauseVideoPlayer()
    }
}
