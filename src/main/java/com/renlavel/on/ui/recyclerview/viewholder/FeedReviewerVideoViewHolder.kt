/*
 * Shows one feed card with a reviewer's video review: a sized video player, the first product, the
 * reviewer's profile, and the first review's text and counts. bindView stores the entity in a
 * lateinit field, sets up the video, and fills the other views. The click listeners registered in
 * init read that field later. Visibility callbacks and lifecycle events move the player between
 * foreground and background or release it. Creator inflates the binding and builds the holder from
 * it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhFeedReviewerVideoBinding
import app.injection.ViewModelFactory
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed14Entity
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.retrofit.model.feedListData
import com.renlavel.on.retrofit.model.memPrIgData
import com.renlavel.on.ui.extension.setHeight
import com.renlavel.on.ui.recyclerview.BaseCoroutineViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getRegTime
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.moveToReviewDetailUrl
import com.renlavel.on.webview.WebConfig
import javax.inject.Inject

class FeedReviewerVideoViewHolder(
    itemView: View,
    private val binding: VhFeedReviewerVideoBinding,
) : BaseCoroutineViewHolder(itemView) {

    /**
     * initVideo assigns a new instance on every bind, so this field is always set before
     * configAutoPlay is read.
     */
    @Inject
    lateinit var configValue: ConfigValue
    private var videoUrl: String? = null

    /**
     * Set only by bindView. The listeners below read it, so they rely on the holder having been
     * bound, and resumePlayer checks isInitialized before using it.
     */
    private lateinit var myStoryFeed14Entity: MyStoryFeed14Entity

    init {
        // 리뷰 클릭
        binding.ivRvReview.setOnClickListener {
            // Only the first review is used. When feedList is missing or empty, a null rvNo is
            // passed on to moveToReviewDetailUrl.
            val rvNo = myStoryFeed14Entity.feedList?.getOrNull(0)?.rvNo
            moveToReviewDetailUrl(it.context, rvNo)
        }

        // 상품 클릭
        binding.ivRvProductImg.setOnClickListener {
            Mover.Params(
                itemView.context,
                LandingType.PRODUCT_DETAIL
            ).apply {
                // All three ids come from the first product only, so each is null when dataList is
                // missing or empty.
                this.sitmNo = myStoryFeed14Entity.pdList?.dataList?.getOrNull(0)?.sitmNo
                this.spdNo = myStoryFeed14Entity.pdList?.dataList?.getOrNull(0)?.spdNo
                this.pdNo = myStoryFeed14Entity.pdList?.dataList?.getOrNull(0)?.pdNo
                this.transitionAnimation = true
            }.let {
                Mover.move(it)
            }
        }

        // 리뷰어 클릭
        binding.clRvProfileLayout.setOnClickListener {
            val mbNo = myStoryFeed14Entity.memPrIg?.mbNo.orEmpty()
            // With no member number there is no reviewer page to open, so the click does nothing.
            if (mbNo.isEmpty()) return@setOnClickListener

            // The member number is appended directly to the base URL, with no separator added.
            val url = WebConfig.URL_REVIEWER_HOME + mbNo
            Mover.Params(
                itemView.context,
                LandingType.WEBVIEW
            ).apply {
                this.webUrl = url
            }.let {
                Mover.move(it)
            }
        }
    }

    /**
     * Corner radius in pixels for the RoundedCorners transform that setProduct applies.
     */
    val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
    private val productDefaultImage = R.drawable.drawable_module_default_image_10dp
    private val sellerDefaultImage = R.drawable.seller_login_default_image
    /**
     * Returns false and leaves the views untouched for any other data type. The video is
     * initialised before the text views are filled.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is MyStoryFeed14Entity) {
            myStoryFeed14Entity = data
            initVideo(myStoryFeed14Entity)
            setUI(myStoryFeed14Entity)
            return true
        } else return false
    }

    private fun setUI(data: MyStoryFeed14Entity) {
        setProduct(productData = data.pdList?.dataList?.getOrNull(0))
        setProfile(profileItem = data.memPrIg)
        setReview(reviewData = data.feedList?.getOrNull(0))
    }

    override fun onClick(v: View) = Unit

    override fun onLongClick(v: View): Boolean = false

    private fun setProduct(productData: ProductItemEntity?) {
        //상품이미지 설정
        GlideApp.with(itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(productDefaultImage)
                    .error(productDefaultImage)
            )
            .load(productData?.imgFullUrl)
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(binding.ivRvProductImg)

        // 브랜드명 길이체크하여 말줄임 처리
        val brandName = productData?.brdNm.orEmpty().getLimitedTextWithEllipsize(10)
        // 상품명 붙이기
        var productTitle = productData?.spdNm.orEmpty()
        // For example, brdNm "Brand" and spdNm "Shoes" give "Brand Shoes", and getSpannedBoldText
        // receives "Brand" as the part to bold. With an empty brand, the title is the product name
        // alone.
        productTitle = if (brandName.isNotEmpty()) {
            "$brandName $productTitle"
        } else {
            productTitle
        }

        binding.tvRvProductTitle.text = getSpannedBoldText(productTitle, brandName)
    }

    private fun setProfile(profileItem: memPrIgData?) {
        //프로파일 이미지 설정
        GlideApp.with(itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(sellerDefaultImage)
                    .error(sellerDefaultImage)
            )
            .load(profileItem?.prflImgUrl)
            .centerCrop()
            .circleCrop()
            .into(binding.ivRvProfileImg)

        // 닉네임 설정
        binding.ivRvName.text = profileItem?.mskNckNm
    }

    private fun setReview(reviewData: feedListData?) {
        binding.apply {

            //리뷰 데이터 Set
            ivRvReview.text = reviewData?.rvCnts
            // Null review fields are passed straight to the formatting helpers, so their
            // empty-value handling decides what is shown.
            tvRvRegTime.text = getRegTime(reviewData?.rvRegDttm)
            tvRvHelpfulCount.text = getNumberWithThousandsFormat(reviewData?.hlpCnt)
            tvRvCommentCount.text = getNumberWithThousandsFormat(reviewData?.cmmtCnt)
        }

    }

    private fun initVideo(data: MyStoryFeed14Entity) {
        configValue = ConfigValue(itemView.context)
        val autoPlay = configValue.configAutoPlay
        videoUrl = data.feedList?.getOrNull(0)?.rvVdoUrl
        // Posting defers the work until after layout, when width is known. For a 1000 px wide
        // view, the height becomes 564 px.
        binding.epRvVideoView.post {

            // 비율로 높이 설정
            binding.epRvVideoView.setHeight((binding.epRvVideoView.width * 0.564).toInt())
            // When there is no first review, feedSeq is null and its toString() gives the text
            // "null".
            binding.epRvVideoView.initView(
                itemView.context,
                videoUrl.orEmpty(),
                autoPlay,
                data.feedList?.getOrNull(0)?.feedSeq.toString()
            )
        }
    }

    override fun onAppear() {
        // The base class is notified before the player returns to the foreground, which is the
        // reverse of the order used in onDisappear.
        super.onAppear()
        binding.epRvVideoView?.goToForeground()
    }

    /**
     * Releases the player directly, without first moving it to the background.
     */
    override fun forceReleaseVideoPlayer() {
        binding.epRvVideoView?.releaseVideoPlayer()
    }

    override fun onDisappear() {
        binding.epRvVideoView?.goToBackground()
        super.onDisappear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumePlayer() {
        Log.d("###", "======== ON_RESUME ===================")
        // A resume can arrive before any data has been bound. In that case there is nothing to
        // play.
        if (!this::myStoryFeed14Entity.isInitialized) {
            return
        }

        if (binding.epRvVideoView == null) {
            return
        }

        // 재생 종료 상태(4)면 재개하지 않음
        if (binding.epRvVideoView.exoPlayerHandler.playerState.playBackState == 4) {
            return
        }

        // Setting playWhenReady resumes the existing player instead of preparing a new one.
        binding.epRvVideoView?.player?.playWhenReady = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destoryPlayer() {
        Log.d("###", "======== ON_DESTROY ===================")
        if (binding.epRvVideoView == null) {
            return
        }
        // The player is released when the observed lifecycle is destroyed, the same call
        // forceReleaseVideoPlayer makes.
        binding.epRvVideoView?.releaseVideoPlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pausePlayer() {
        Log.d("###", "======== ON_PAUSE ===================")
        if (binding.epRvVideoView == null) {
            return
        }
        // Pausing uses the same background transition as onDisappear.
        binding.epRvVideoView?.goToBackground()
    }
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            // attachToRoot is false because the RecyclerView attaches the returned holder's view
            // itself.
            val binding = VhFeedReviewerVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val view = binding.root
            return FeedReviewerVideoViewHolder(view, binding)
        }
    }
}
