/*
 * Shows one feed card that pairs a product with a photo review: the product image, brand and name,
 * price, the reviewer's avatar and nickname, the date, the helpful and comment counts, the review
 * text, a rank badge and a swipeable image pager. bindView stores the entity, fills the views
 * through setData and setImage, redraws the helpful icon and builds a new pager adapter. Tapping
 * the helpful area asks the view model to register a recommendation, and each emission of
 * recommndChanged marks the card as helpful. Taps on the product, the review text or the avatar
 * open product detail, review detail or reviewer home through Mover.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhFeedReviewerImageReviewBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed12ViewEntity
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.retrofit.model.memPrIgData
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.PRRecommendModel
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedColorText
import com.renlavel.on.util.moveToReviewDetailUrl
import com.renlavel.on.webview.WebConfig

/**
 * 피드 - 포토리뷰 작성자 ViewHolder
 */
class FeedReviewerImageReviewViewHolder(itemView: View, viewModelFactory: ViewModelFactory?, private val viewBinding: VhFeedReviewerImageReviewBinding) :
    BaseLifeCycleOwenerViewHolder(itemView) {
    private val context: Context = itemView.context

    /**
     * Inflates with attachToRoot false and passes both the root and the binding on, so itemView
     * and viewBinding refer to the same layout.
     */
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhFeedReviewerImageReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FeedReviewerImageReviewViewHolder(binding.root, viewModelFactory, binding)
        }
    }

    private val productDefaultImage = R.drawable.drawable_module_default_image_10dp
    private val sellserDefaultImage = R.drawable.seller_login_default_image

    /**
     * Character limit passed to getLimitedTextWithEllipsize when the reviewer nickname is shown.
     */
    private val maxTextLen = 10

    /**
     * Stays null when no factory is given, and then helpful taps and the result observer do
     * nothing.
     */
    var mViewModel : PRRecommendModel?     = null

    private var dataSet: MyStoryFeed12ViewEntity? = null

    /**
     * Becomes true only when recommndChanged emits, and bindView clears it when a different review
     * is bound.
     */
    var isHelpful = false

    init {
        viewModelFactory?.let {
            // The view model is scoped to this holder's own viewModelStore, so each holder gets
            // its own instance.
            mViewModel = ViewModelProvider(this.viewModelStore, it).get(PRRecommendModel::class.java)
        }

        viewBinding.llHelpful.setOnClickListener {
            // Reads the first feed entry of whatever is bound at tap time, and sends nothing once
            // the card is already marked helpful.
            if(!isHelpful)setHelpfulBtn(dataSet?.feedList?.getOrNull(0)?.rvNo)
        }

        // 도움이 돼요 등록 결과 반영
        mViewModel?.recommndChanged?.observe(this, Observer {
            // Flips the state before redrawing, because setHelpfulBtn() only reads isHelpful.
            isHelpful = true
            setHelpfulBtn()
        })
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is MyStoryFeed12ViewEntity) {
            // Returning false tells the caller that this holder did not bind the item.
            return false
        }

        // Compares before dataSet is replaced. If rvNo "A" was bound and "B" arrives, the flag
        // resets; if "A" arrives again, or both are null, it stays as it was.
        if (this.dataSet?.feedList?.getOrNull(0)?.rvNo != data.feedList?.getOrNull(0)?.rvNo) isHelpful = false
        this.dataSet = data

        setData()
        setHelpfulBtn()

        // A fresh adapter is built on every bind over the whole feedList, with moveToDetail as its
        // click callback.
        viewBinding.imageReviewViewPager.setAdapter(
            ImageReviewSwipeAdapter(
                this.dataSet?.feedList,
                ::moveToDetail
            ), false
        )

        // Runs after the adapter is set, so the indicator attaches to the current pages.
        viewBinding.imageReviewIndicator.attachTo(viewBinding.imageReviewViewPager)

        return true
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

    // Set Data
    private fun setData() {
        val memPrIg = dataSet?.memPrIg // 맴버 프로필 이미지 정보
        // Only the first product and the first review entry are displayed.
        val pdData = dataSet?.pdList?.dataList?.getOrNull(0) // 상품 정보
        val feedData = dataSet?.feedList?.getOrNull(0)  // 리뷰 정보

        // image set
        setImage(memPrIg, pdData)

        // 브랜드명 & 상품명 set
        with(viewBinding.tvProduct) {
            // With no brand, only the product name is shown. Otherwise the text is "brand name",
            // with the brand part bold and in black1.
            text = if (pdData?.brdNm.isNullOrEmpty()) {
                pdData?.spdNm ?: ""
            } else {
                "${pdData?.brdNm} ${pdData?.spdNm}".getSpannedColorText(
                    pdData?.brdNm.toString(), ContextCompat.getColor(itemView.context, R.color.black1),
                    isBold = true
                )
            }
        }

        // 상품가격 set
        viewBinding.tvPrice.text = (pdData?.scndFvrPrc ?: "").getNumberWithThousandsFormat()

        // 작성자 닉네임 set
        viewBinding.tvReviewer.text = (memPrIg?.mskNckNm ?: "").getLimitedTextWithEllipsize(maxTextLen)

        // 등록일 set
        viewBinding.tvTime.text = feedData?.rvRegDttm ?: ""

        // 도움이돼요 set
        viewBinding.tvHelpfulCount.text = (feedData?.hlpCnt ?: "").getNumberWithThousandsFormat()

        // 코멘트 set
        viewBinding.tvFeedCommentCount.text = (feedData?.cmmtCnt ?: "").getNumberWithThousandsFormat()

        viewBinding.tvComment.text = feedData?.rvCnts ?: ""
        viewBinding.tvComment.setOnClickListener {
            // The listener captures feedData from this bind, so it opens that review's detail.
            it.context.moveToReviewDetailUrl(feedData?.rvNo)
        }

        // 랭킹 set
        if (feedData?.rvMbRnkgFg.isNullOrEmpty()) {
            // The badge is hidden when the rank value is null or empty, and otherwise shows that
            // value as its text.
            viewBinding.lankTopText.visibility = View.GONE
        } else {
            viewBinding.lankTopText.visibility = View.VISIBLE
            viewBinding.lankTopText.text = feedData?.rvMbRnkgFg
        }
    }

    // image set
    private fun setImage(memPrIg: memPrIgData?, pdData: PdData?) {
        // 라운드 적용
        val radius = context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
        // The product image uses the module default image as both placeholder and error image, and
        // is center-cropped and rounded with the roundedImage_10 radius.
        GlideApp.with(context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(productDefaultImage) // 이미지 로딩 시 보여지는 함수
                    .error(productDefaultImage)
            ) // 이미지 로딩 실패 시 보여지는 함수
            .load(pdData?.imgFullUrl)
            .centerCrop()
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(viewBinding.ivProduct)

        // 상품 상세 이동
        viewBinding.ivProduct.setOnClickListener {
            // Missing identifiers are passed as empty strings.
            moveToDetail(
                pdData?.sitmNo ?: "",
                pdData?.spdNo ?: "",
                pdData?.pdNo ?: ""
            )
        }

        // The reviewer avatar is circle-cropped, and falls back to the seller default image while
        // loading or on failure.
        GlideApp.with(context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(sellserDefaultImage)
                    .error(sellserDefaultImage)
            )
            .load(memPrIg?.prflImgUrl)
            .circleCrop()
            .into(viewBinding.ivReviewer)

        viewBinding.ivReviewer.setOnClickListener {
            context.goToDetail(memPrIg?.mbNo)
        }
    }

    /**
     * Opens product detail with a transition animation, and also serves as the pager's click
     * callback.
     */
    private fun moveToDetail(sitmNo: String, spdNo: String, pdNo: String) {
        val param = Mover.Params(context, LandingType.PRODUCT_DETAIL).apply {
            this.sitmNo = sitmNo
            this.spdNo = spdNo
            this.pdNo = pdNo
            this.transitionAnimation = true
        }
        Mover.move(param)
    }

    private fun Context.goToDetail(mbNo: String?) {
        // Without a member number nothing opens. Otherwise the web view loads URL_REVIEWER_HOME
        // with mbNo appended.
        val mbNo = mbNo ?: return
        val reviewerHomeUrl = WebConfig.URL_REVIEWER_HOME + mbNo
        Mover.move(
            Mover.Params(this, LandingType.WEBVIEW).apply { webUrl = reviewerHomeUrl }
        )
    }

    /**
     * Only swaps the on or off icon based on isHelpful, and never changes the state.
     */
    internal fun setHelpfulBtn() {
        if(isHelpful)
            viewBinding.ivHelpful.setImageResource(R.drawable.pddetail_icon_helpful_on)
        else
            viewBinding.ivHelpful.setImageResource(R.drawable.pddetail_icon_helpful_off)
    }

    /**
     * 도움이 돼요 버튼
     */
    private fun setHelpfulBtn(rvNo: String?){
        // A null review number is sent as an empty string.
        mViewModel?.insertProductReviewRecommend(rvNo ?: "", itemView.context)
    }
}
