/*
 * Supplies the pages of a looping product-media pager, turning each ImgInfoItemData into an image,
 * 3D or video page chosen by its epsrTypCd. setDataSet moves home-shopping videos to the front,
 * and the init block sends the constructor's list through it. instantiateView hands each position
 * to a builder for its type. Image pages record their URL in a position-keyed map that getURL
 * reads, and video pages overwrite the single player reference that pause and resume use. Tapping
 * an image serialises all image and video items into JSON for a web popup, and destroyItem
 * releases the player of a video page that leaves the pager.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import com.bumptech.glide.Glide
import com.beltevik.sdk.viewer.FyuseViewer
import com.google.gson.Gson
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.VhPdFyuseViewBinding
import app.ui.binding.PdImageViewBinding as VhPdImageViewBinding
import app.ui.binding.ProductMovieViewBinding as VhPdMovieViewBinding
import com.renlavel.on.ext.loadImageWithVisibility
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.ImageExpandInfoData
import com.renlavel.on.product.retrofit.model.ImageExpandItemData
import com.renlavel.on.product.retrofit.model.ImgInfoItemData
import com.renlavel.on.product.ui.view.ProductPlayerView

/**
 * Extends SlidePagerAdapter, whose dataSet property every method here reads. Because
 * getItemPosition returns POSITION_NONE, each setDataSet call rebuilds all pages, which refills
 * imageUrlHashMap and replaces playerForVOD.
 */
class PDImageSwipeAdapter(dataSet: List<ImgInfoItemData>?) :
    SlidePagerAdapter<ImgInfoItemData>(dataSet) {

    /**
     * Both strings go, in this order, to setFirebaseSelectContentData when an image tap opens the
     * popup.
     */
    private val contentType = "pdd_basicinfo"
    private val contentNmivPdImageReview = "pdd_thumb_img"

    /**
     * Maps an adapter position to the displayed image URL. Only image pages that were built and
     * are not adult-restricted get an entry, and setDataSet clears the map. getURL therefore
     * yields null for video, 3D, adult or not-yet-built positions.
     */
    private val imageUrlHashMap = HashMap<Int, String>()

    /**
     * Selects which way fyuseViewClick steps the 3D perspective.
     */
    enum class ClickType {
        LEFT, RIGHT
    }

    private var playerForVOD: ProductPlayerView? = null

    /**
     * This releases the player of the destroyed page whenever a video-type page is destroyed.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val imgInfoItem = dataSet?.getOrNull(position)
        when {
            imgInfoItem == null -> Unit
            // These three video types are the ones progressVODFile builds, so only their pages
            // hold a ProductPlayerView. The player is found by searching the destroyed page's view
            // tree rather than through playerForVOD, which may point at a different page.
            imgInfoItem.epsrTypCd.equals(
                PRODUCT_IMAGE_AREA_VOD_FILE_TYPE,
                ignoreCase = false,
            )
            || imgInfoItem.epsrTypCd.equals(
                PRODUCT_IMAGE_AREA_VOD_URL_TYPE,
                ignoreCase = false,
            )
            || imgInfoItem.epsrTypCd.equals(
                PRODUCT_IMAGE_AREA_HOMESHOP_TYPE,
                ignoreCase = false,
            )
            -> {
                (obj as? ViewGroup)?.descendants?.filterIsInstance<ProductPlayerView>()?.firstOrNull()?.release()
            }
        }
    }

    /**
     * Returns null, instead of throwing, for a position out of range or a null data set.
     */
    fun getItemImgInfo(position: Int): ImgInfoItemData? = dataSet?.getOrNull(position)

    fun pausePlayerForVOD() {
        playerForVOD?.pause()
    }

    /**
     * Takes the same position, mute and playing values that the fullscreen button sends to the
     * full-video screen, so those values can be applied back to the inline player.
     */
    fun resumePlayerForVOD(currentPosition: Long, ismute: Boolean, isPlay: Boolean) {
        playerForVOD?.seekAndPlay(currentPosition, ismute, isPlay)
    }

    override fun getItemPosition(obj: Any): Int {
        // 데이터 변경 시 항상 뷰를 다시 생성하도록 함
        return POSITION_NONE
    }

    var fyuseId: String? = null
    /**
     * Invoked with a content type and a content name just before the image popup opens; when it is
     * unset, the tap still navigates.
     */
    var setFirebaseSelectContentData: ((String, String) -> Unit)? = null

    /**
     * The primary constructor and its init block run first, so the data set is already reordered
     * when fyuseId is assigned.
     */
    constructor(
        dataSet: List<ImgInfoItemData>?,
        fyuseId: String?,
    ) : this(dataSet) {
        this.fyuseId = fyuseId
    }



    fun getURL(position:Int): String ?{
        return imageUrlHashMap.get(position)
    }

    // 홈쇼핑 영상을 맨 앞에 두고 나머지를 순서대로 붙임
    @Suppress("NestedBlockDepth")
    override fun setDataSet(value: List<ImgInfoItemData>?) {
            imageUrlHashMap.clear()
            val items: MutableList<ImgInfoItemData> = ArrayList()

            // Two passes keep the original order within each group and drop null entries. For
            // example, [IMG a, HOMESHOP b, VOD c, HOMESHOP d] becomes [b, d, a, c]. An item with a
            // null epsrTypCd fails the first test and passes the second, so it joins the rear
            // group.
            value?.let {
                for (item in it) {
                    if (item != null && item.epsrTypCd.equals(PRODUCT_IMAGE_AREA_HOMESHOP_TYPE, ignoreCase = false)) {
                        items.add(item)
                    }
                }

                for (item in it) {
                    if (item != null && item.epsrTypCd != PRODUCT_IMAGE_AREA_HOMESHOP_TYPE) {
                        items.add(item)
                    }
                }
            }
            super.setDataSet(items)
        }

    init{
        // The superclass constructor stores the list as given; it goes through the reordering here.
        setDataSet(dataSet)
    }

    override fun instantiateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        position: Int,
    ): View {
        val imgInfoItem = dataSet?.getOrNull(position)
        when {
            // A null item, or one whose type matches no branch, falls through to a bare image
            // layout with no picture, URL entry or click listener.
            imgInfoItem == null -> Unit
            imgInfoItem.epsrTypCd == PRODUCT_IMAGE_AREA_IMAGE_TYPE -> {
                // 이미지
                return progressImage(inflater, viewGroup, position, imgInfoItem)
            }
            imgInfoItem.epsrTypCd == PRODUCT_IMAGE_AREA_3D_TYPE -> {
                // 3D
                return progress3DView(inflater, viewGroup, position, imgInfoItem)
            }
            imgInfoItem.epsrTypCd == PRODUCT_IMAGE_AREA_VOD_FILE_TYPE
                || imgInfoItem.epsrTypCd == PRODUCT_IMAGE_AREA_VOD_URL_TYPE
                || imgInfoItem.epsrTypCd == PRODUCT_IMAGE_AREA_HOMESHOP_TYPE ->
                return progressVODFile(inflater, viewGroup, position, imgInfoItem)
        }

        val binding = VhPdImageViewBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false,
        )

        return binding.root
    }

    private fun progressImage(
        inflater: LayoutInflater,
        container: ViewGroup,
        position: Int,
        item: ImgInfoItemData,
    ): View {
        val binding = VhPdImageViewBinding.inflate(LayoutInflater.from(container.context), container, false)

        // Adult items show only the restriction image: no emblem, no URL entry and no click
        // listener.
        if (item.isAdultProduct) {
            binding.ivPdImageReview.visibility = View.GONE
            binding.ivLimitImageUnderAdult.visibility = View.VISIBLE

            return binding.root
        }
        binding.imagePdEmblem.loadImageWithVisibility(item.emblemUrl)

        // initImage is used as it is when present. Otherwise the URL joins the product image
        // domain, "/itemimage", the route name and the file name, then appends a resize suffix.
        // The expand popup builds the same path without the suffix.
        val url = if (item.initImage != null) {
            item.initImage
        } else {
            val newUrl = DomainInfo.DOMAIN_PRODUCT_IMAGE + "/itemimage" + item.imgRteNm + item.imgFileNm
            if (newUrl.isEmpty()) "" else "$newUrl/dims/resizef/720X720"
        }

        url?.let {
            imageUrlHashMap.put(position, it)
        }

        Glide.with(container.context).load(url).centerCrop().into(binding.ivPdImageReview)

        // The JSON is computed at tap time from the data set as it is then. The Firebase callback
        // and the navigation happen only when at least one image or video item exists.
        val clickListener = View.OnClickListener { view ->
            view?.run {
                val imageExpandInfo = getImageExpandInfoData(position)
                if (imageExpandInfo.isNotEmpty()) {
                    setFirebaseSelectContentData?.invoke(contentType, contentNmivPdImageReview)
                    Mover.move(
                        Mover.Params(this.context, LandingType.WEBVIEW).also {
                            it.webUrl = DomainInfo.webDomain + "/m/common/webview/imgPopup"
                            it.setImageExpandInfo = imageExpandInfo
                        },
                    )
                }
            }
        }
        binding.ivPdImageReview.setOnClickListener(clickListener)

        return binding.root
    }

    /**
     * Returns "" when the data set is null or holds no image or video items. Otherwise it returns
     * JSON listing those items in adapter order, with the tapped item as the starting index
     * and looping disabled.
     */
    private fun getImageExpandInfoData(position: Int): String {
        dataSet?.let {
            val imageExpandList = ArrayList<ImageExpandItemData>()
            var expandIndex = 0
            // expandIndex takes the list size just before the tapped item is added, so it counts
            // only the images and videos ahead of it. For example, data [HOMESHOP, 3D, IMG, IMG]
            // with position 2 gives index 1, because the 3D item adds nothing. A tapped 3D item
            // points at the next image or video.
            it.forEachIndexed { idx, item ->
                if (idx == position) expandIndex = imageExpandList.size
                if (item?.epsrTypCd == PRODUCT_IMAGE_AREA_IMAGE_TYPE) {
                    imageExpandList.add(
                        ImageExpandItemData().also { imgData ->
                            imgData.ctntDvsCd = "IMG"
                            imgData.imgFullUrl = item.initImage
                                ?: (DomainInfo.DOMAIN_PRODUCT_IMAGE + "/itemimage" + item.imgRteNm + item.imgFileNm)
                        },
                    )
                } else if (item?.epsrTypCd == PRODUCT_IMAGE_AREA_VOD_FILE_TYPE
                    || item?.epsrTypCd == PRODUCT_IMAGE_AREA_VOD_URL_TYPE
                    || item?.epsrTypCd == PRODUCT_IMAGE_AREA_HOMESHOP_TYPE
                ) {
                    imageExpandList.add(
                        ImageExpandItemData().also { imgData ->
                            imgData.ctntDvsCd = "VOD"
                            // A video contributes origImgFileNm as its URL, which is also the
                            // value progressVODFile plays.
                            imgData.vodUrl = item.origImgFileNm
                        },
                    )
                }
            }

            return if (imageExpandList.size == 0) {
                ""
            } else {
                Gson().toJson(ImageExpandInfoData().also { expandItem ->
                    expandItem.imgSlideid = imageExpandList
                    expandItem.index = expandIndex
                    expandItem.loop = false
                })
            }
        }

        return ""
    }

    private fun progressVODFile(
        inflater: LayoutInflater,
        container: ViewGroup,
        position: Int,
        item: ImgInfoItemData,
    ): View {
        val binding = VhPdMovieViewBinding.inflate(LayoutInflater.from(container.context), container, false)
        // Only one player reference is kept: each new video page replaces the previous one. Pause
        // and resume therefore act on the video page created last.
        playerForVOD = binding.playerView

        // Without origImgFileNm, the page shows an unprepared player and the fullscreen button
        // gets no listener.
        val url = item.origImgFileNm
        url?.run {
            playerForVOD?.let { player ->
                player.prepareAndPlay(url, false, true, 0)
                player.ivFullscreen?.let { view ->
                    view.setOnClickListener {
                        // The position, mute state and playing state are read when the button is
                        // clicked, so the fullscreen screen receives the live playback state.
                        Mover.move(
                            Mover.Params(container.context, LandingType.PD_FULL_VIDEO).also { p ->
                                p.videoCurrentPosition = player.currentPosition
                                p.vidoeMute = player.mute
                                p.videoPlay = player.isPlaying()
                                p.videoUrl = url
                                p.requestCode = 1927
                            }
                        )
                    }
                }
            }
        }
        return binding.root
    }

    private fun progress3DView(
        inflater: LayoutInflater,
        container: ViewGroup,
        position: Int,
        item: ImgInfoItemData,
    ): View {
        val binding = VhPdFyuseViewBinding.inflate(LayoutInflater.from(container.context), container, false)

        // With touch and motion input turned off, the left and right buttons are the only way to
        // change the viewing angle.
        binding.remoteFyuseView.enableGesture(false)
        binding.remoteFyuseView.enableMotion(false)

        // imgRteNm is the load source for the 3D viewer here.
        FyuseViewer.with(container.context)
            .load(item.imgRteNm)
            .full(true)
            .into(binding.remoteFyuseView)

        binding.btnLeft.setOnClickListener {
            fyuseViewClick(binding, ClickType.LEFT)
        }

        binding.btnRight.setOnClickListener {
            fyuseViewClick(binding, ClickType.RIGHT)
        }
        return binding.root
    }

    private fun fyuseViewClick(binding: VhPdFyuseViewBinding, clickType: ClickType) {
        when (clickType) {
            ClickType.LEFT -> {
                val curVal = binding.remoteFyuseView.getCurrentPerspective()
                Logger.d(PDImageSwipeAdapter::class.java.simpleName, "fyuseViewClick ClickType.LEFT, value is $curVal")
                // LEFT raises the perspective by 0.05 and wraps to 0.0 at 1 or above. For example,
                // 0.97 becomes 1.02, which resets to 0.0. The sum is computed as a Double and then
                // narrowed to Float.
                var newVal = (curVal + 0.05).toFloat()
                if (newVal >= 1) newVal = 0.0f
                Logger.d(PDImageSwipeAdapter::class.java.simpleName, "fyuseViewClick ClickType.LEFT, value will be set $newVal")
                binding.remoteFyuseView.setPerspective(newVal)
            }
            ClickType.RIGHT -> {
                val curVal = binding.remoteFyuseView.getCurrentPerspective()
                Logger.d(PDImageSwipeAdapter::class.java.simpleName, "fyuseViewClick ClickType.RIGHT, value is $curVal")
                // RIGHT lowers the perspective by 0.05 and wraps to 1.0 at 0 or below. For
                // example, 0.03 gives -0.02 and 0.05 gives 0.0, and both reset to 1.0.
                var newVal = (curVal - 0.05).toFloat()
                if (newVal <= 0) newVal = 1.0f
                Logger.d(PDImageSwipeAdapter::class.java.simpleName, "fyuseViewClick ClickType.RIGHT, value will be set $newVal")
                binding.remoteFyuseView.setPerspective(newVal)
            }
        }
    }
}
