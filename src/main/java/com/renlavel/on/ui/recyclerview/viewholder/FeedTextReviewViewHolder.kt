/*
 * Shows one review card in a feed list: product image, brand and name, price, reviewer avatar and
 * nickname, review text, counts and a helpful button. Creator inflates the layout. The constructor
 * then gets a ViewModel from this holder's own store and sets up the helpful click listener and
 * the LiveData observer once. bindView stores the entity and refills every view. Taps on the
 * product image, avatar and review text navigate through Mover or moveToReviewDetailUrl, while the
 * helpful tap sends a request through the ViewModel.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhFeedTextReviewBinding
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
 * The holder is its own lifecycle owner and ViewModel store, which lets the constructor obtain a
 * ViewModel and observe LiveData.
 */
class FeedTextReviewViewHolder(itemView: View, viewModelFactory: ViewModelFactory?, binding: VhFeedTextReviewBinding) : BaseLifeCycleOwenerViewHolder(itemView) {

    private val viewBinding: VhFeedTextReviewBinding
    private val context: Context
    private val productDefaultImage: Int
    private val sellserDefaultImage: Int
    private val maxTextLen: Int
    /**
     * Stays set across rebinds of the same review and is reset when a different rvNo is bound;
     * internal, so other code in the module can change it.
     */
    internal var isHelpful: Boolean = false
    /**
     * Latest bound entity; listeners created once in init read it when tapped.
     */
    private var dataSet: MyStoryFeed12ViewEntity? = null
    var mViewModel: PRRecommendModel? = null


    init {
        viewBinding = binding
        context = itemView.context
        productDefaultImage = R.drawable.drawable_module_default_image_10dp
        sellserDefaultImage = R.drawable.seller_login_default_image
        // Cap on nickname length applied in setData.
        maxTextLen = 10

        // Scoped to this holder's store, so each holder gets its own PRRecommendModel; with no
        // factory it stays null and the helpful request and observer become no-ops.
        mViewModel = if (viewModelFactory != null) ViewModelProvider(viewModelStore, viewModelFactory).get(
            PRRecommendModel::class.java) else null

        // Set once rather than in bindView; it reads dataSet at tap time, so it targets the first
        // feed entry of whichever review is bound then.
        binding.llHelpful.setOnClickListener {
            if (!isHelpful) {
                //도움돼요 등록일 경우에만 api 호출
                val rvNo = dataSet?.feedList?.getOrNull(0)?.rvNo
                // A null rvNo becomes an empty string in the one-argument overload.
                setHelpfulBtn(rvNo)
            }
        }

        // Registered with the holder as owner, so delivery follows the holder's lifecycle state.
        mViewModel?.recommndChanged?.observe(this, RecommendChangedObserver(this))
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Other data types are rejected with false and leave state untouched.
        if (data !is MyStoryFeed12ViewEntity) return false
        // Example: rebinding rvNo "7" over "7" keeps isHelpful, binding "8" over "7" clears it;
        // two null rvNos count as equal and keep it.
        if (dataSet?.feedList?.getOrNull(0)?.rvNo != data.feedList?.getOrNull(0)?.rvNo) isHelpful = false
        dataSet = data
        setData()
        // The icon mirrors isHelpful, which binding clears only when the review changes.
        setHelpfulBtn()
        return true
    }

    private fun setData() {
        val memPrIg = dataSet?.memPrIg
        // Only the first product and first feed entry are shown; missing entries leave text fields
        // empty.
        val pdData = dataSet?.pdList?.dataList?.getOrNull(0)
        val feedItem = dataSet?.feedList?.getOrNull(0)

        setImage(memPrIg, pdData)

        // Example: brdNm "B" and spdNm "N" give "B N" with "B" passed for colouring in black1; a
        // null or empty brand shows only spdNm, or an empty string.
        if (pdData?.brdNm.isNullOrEmpty()) {
            viewBinding.tvProduct.text = pdData?.spdNm ?: ""
        } else {
            val brandAndName = "${pdData?.brdNm} ${pdData?.spdNm}"
            viewBinding.tvProduct.text = getSpannedColorText(
                brandAndName,
                pdData?.brdNm.toString(),
                ContextCompat.getColor(itemView.context, R.color.black1),
                true
            )
        }

        // Missing price or counts are passed to the formatter as empty strings.
        viewBinding.tvPrice.text = getNumberWithThousandsFormat(pdData?.scndFvrPrc ?: "")

        viewBinding.tvReviewer.text = (memPrIg?.mskNckNm ?: "").getLimitedTextWithEllipsize(maxTextLen)
        viewBinding.tvTime.text = feedItem?.rvRegDttm ?: ""

        viewBinding.tvHelpfulCount.text = getNumberWithThousandsFormat(feedItem?.hlpCnt ?: "")
        viewBinding.tvFeedCommentCount.text = getNumberWithThousandsFormat(feedItem?.cmmtCnt ?: "")

        var text = feedItem?.rvCnts ?: ""
        viewBinding.tvComment.text = text
        // Replaced on each bind so it captures this bind's feedItem.
        viewBinding.tvComment.setOnClickListener {
            moveToReviewDetailUrl(context, feedItem?.rvNo)
        }

    }

    private fun setImage(memPrIg: memPrIgData?, pdData: PdData?) {
        val roundedDimen = context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)

        val imgSrc = pdData?.imgFullUrl
        GlideApp.with(context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(productDefaultImage)
                    .error(productDefaultImage)
            )
            .load(imgSrc)
            .centerCrop()
            .transform(CenterCrop(), RoundedCorners(roundedDimen))
            .into(viewBinding.ivProduct)

        viewBinding.ivProduct.setOnClickListener {
            // Missing ids are sent as empty strings; navigation still runs.
            moveToDetail(context, pdData?.sitmNo ?: "", pdData?.spdNo ?: "", pdData?.pdNo ?: "")
        }

        viewBinding.ivProduct.setOnLongClickListener(ImageLongClickListener(pdData))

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
            goToDetail(context, memPrIg?.mbNo)
        }
    }

    private fun moveToDetail(context: Context, sitmNo: String, spdNo: String, pdNo: String) {
        val param = Mover.Params(context, LandingType.PRODUCT_DETAIL).apply {
            this.sitmNo = sitmNo
            this.spdNo = spdNo
            this.pdNo = pdNo
            this.transitionAnimation = true
        }
        Mover.move(param)
    }

    private fun goToDetail(context: Context, mbNo: String?) {
        // Nothing happens when mbNo is null; otherwise it is appended to URL_REVIEWER_HOME, e.g.
        // "42" gives URL_REVIEWER_HOME followed by "42", and opened as a web view.
        mbNo?.let {
            val url = "${WebConfig.URL_REVIEWER_HOME}${mbNo}"
            Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply { this.webUrl = url })
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Only redraws the icon from isHelpful; it sends no request.
     */
    internal fun setHelpfulBtn() {
        if (isHelpful) {
            viewBinding.ivHelpful.setImageResource(R.drawable.pddetail_icon_helpful_on)
        } else {
            viewBinding.ivHelpful.setImageResource(R.drawable.pddetail_icon_helpful_off)
        }
    }

    /**
     * Overload that sends the recommend request; without a ViewModel no call is made.
     */
    private fun setHelpfulBtn(rvNo: String?) {
        mViewModel?.insertProductReviewRecommend(rvNo ?: "", itemView.context)
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // attachToParent is false because the RecyclerView attaches the view itself.
            val binding = VhFeedTextReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FeedTextReviewViewHolder(binding.root, viewModelFactory, binding)
        }
    }
}
