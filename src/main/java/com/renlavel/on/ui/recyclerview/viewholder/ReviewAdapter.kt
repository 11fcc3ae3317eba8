/*
 * Shows one card per product in a ReviewEntity's productItemList. Each card pairs the product with
 * the review list found in reviewsMap under its spdNo. Each bind records the promotion ids, holder
 * position and review count used by analytics. It also loads a thumbnail and keeps product fields
 * as view tags. Clicking the review text logs a promotion event and opens the review number as a
 * web URL. Clicking the card, where review info exists, opens product detail and then logs an
 * event built from those tags. setReviewEntity replaces the data and rebinds every row.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import transform.RoundedCornersTransform
import link.LinkType
import app.list.formatCappedCount
import app.list.load
import com.renlavel.on.ext.loadImage
import app.ui.binding.ReviewItemBinding
import app.util.beforeDot
import app.util.AppHelpers
import app.util.boldDiff
import util.unboxInt
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.ReviewData
import com.renlavel.on.retrofit.model.module.operate.ReviewEntity

class ReviewAdapter : RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    /**
     * Null until setReviewEntity is called. getItemCount and bindReview both read from it.
     */
    private var reviewEntity: ReviewEntity? = null

    class ReviewViewHolder(itemView: View, private val binding: ReviewItemBinding) :
        RecyclerView.ViewHolder(itemView) {
        private val cornerRadius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
        private val placeholderRes = R.drawable.drawable_module_default_image_10dp
        /**
         * Set only in bind. openProductDetail reads it, so it must not run before the first bind.
         */
        private lateinit var pdData: RawProductItem
        private var promotionId: String? = null
        private var promotionName: String? = null
        /**
         * Captured at bind time, not at click time.
         */
        private var position: Int = 0
        /**
         * This is the number of reviews for this product, not the adapter's item count. Analytics
         * uses it as the slot denominator.
         */
        private var itemCount: Int = 0

        fun bind(entity: ReviewEntity, pd: RawProductItem, reviewData: List<ReviewData.ReviewProduct>?) {
            promotionId = entity.moduleId
            promotionName = entity.areaId
            position = getPosition()
            this.pdData = pd

            // Request a resized thumbnail unless there is no image
            val image = pd.imgUrl.orEmpty().let {
                // For example, "img" becomes "img/dims/resize/200x200". A missing URL stays empty,
                // so the placeholder is shown.
                if (it.isEmpty()) "" else "$it/dims/resize/200x200"
            }

            // Joined with a space, so a missing brand leaves a leading space.
            val title = "${pd.brdNm.orEmpty()} ${pd.spdNm.orEmpty()}"

            binding.titleTextView.apply {
                text = boldDiff(title, pd.brdNm.orEmpty())
            }

            binding.ivReviewThreeImage.apply {
                load(
                    image,
                    placeholder = placeholderRes,
                    error = placeholderRes,
                    transformations = listOf(RoundedCornersTransform(cornerRadius))
                )
                // trackSelect reads the pd_no, title, spd_no and sitm_no tags back with non-null
                // String casts. Those values therefore have to be Strings when the card is
                // clicked.
                setTag(R.id.tag_key_pd_img_url, pd.imgUrl)
                setTag(R.id.tag_key_pd_brand, pd.brand)
                setTag(R.id.tag_key_pd_title, pd.title)
                setTag(R.id.tag_key_pd_lnk_url, pd.linkUrl)
                setTag(R.id.tag_key_pd_no, pd.id)
                setTag(R.id.tag_key_spd_no, pd.spdNo)
                setTag(R.id.tag_key_sitm_no, pd.sitmNo)
            }

            itemCount = reviewData?.size.unboxInt()
            // Without review info the review area stays hidden and no click listeners are set
            reviewData?.firstOrNull()?.let { reviewProduct ->
                reviewProduct.reviewInfo?.let { reviewInfo ->
                    binding.reviewContainer.visibility = View.VISIBLE
                    // A null satisfaction value gives zero stars and an empty rating label.
                    binding.ratingBar.rating = reviewInfo.pdStfdVal?.toFloat() ?: 0f
                    binding.ratingTextView.text = reviewInfo.pdStfdVal?.toString().orEmpty()
                    // An empty result counts as 0. Any other result must parse as an Int.
                    val reviewCount = beforeDot(reviewInfo.rvNbr?.toString() ?: "").let {
                        if (it.isEmpty()) 0 else it.toInt()
                    }
                    // With no reviews, both the number and its label are hidden.
                    if (reviewCount < 1) {
                        binding.reviewCountTextView.visibility = View.GONE
                        binding.reviewCountLabel.visibility = View.GONE
                    } else {
                        binding.reviewCountTextView.apply {
                            visibility = View.VISIBLE
                            text = reviewCount.formatCappedCount()
                        }
                        binding.reviewCountLabel.visibility = View.VISIBLE
                    }
                    // A null review body hides the review text.
                    reviewInfo.rvCnts?.let { text ->
                        binding.reviewTextView.apply {
                            visibility = View.VISIBLE
                            this.text = text
                        }
                    } ?: run {
                        binding.reviewTextView.visibility = View.GONE
                    }
                    // Both click listeners are attached only in this branch, where review info
                    // exists.
                    binding.reviewTextView.setOnClickListener {
                        onReviewClick(reviewInfo, this@ReviewViewHolder, it)
                    }
                    binding.root.setOnClickListener {
                        trackSelect(it)
                    }
                } ?: run {
                    binding.reviewContainer.visibility = View.GONE
                    binding.reviewTextView.visibility = View.GONE
                }
            } ?: run {
                binding.reviewContainer.visibility = View.GONE
                binding.reviewTextView.visibility = View.GONE
            }
        }

        /**
         * Navigation happens before the event is sent. The slot is one-based: position 2 with 5
         * reviews gives "3/5".
         */
        private fun trackSelect(targetView: View) {
            openProductDetail(targetView)
            LotteScreenFA.Builder().apply {
                setContextForBuilder(this@ReviewViewHolder.itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(promotionId)
                // The product number tag is used as both the creative name and the product number.
                setCreativeName(binding.ivReviewThreeImage.getTag(R.id.tag_key_pd_no) as String)
                setCreativeSlot("${position.inc()}/$itemCount")
                setPdNo(binding.ivReviewThreeImage.getTag(R.id.tag_key_pd_no) as String)
                setPdNm(binding.ivReviewThreeImage.getTag(R.id.tag_key_pd_title) as String)
                setSpdNo(binding.ivReviewThreeImage.getTag(R.id.tag_key_spd_no) as String)
                setSitmNo(binding.ivReviewThreeImage.getTag(R.id.tag_key_sitm_no) as String)
                setPromotionName(promotionName)
            }.build().sendFirebaseEvent()
        }

        /**
         * Passes the product ids and original image URL. The thumbnail view is given as the source
         * for a transition animation.
         */
        fun openProductDetail(targetView: View) {
            Mover.openLanding(Mover.Params(targetView.context, LinkType.PRODUCT_DETAIL).apply {
                this.pdNo = this@ReviewViewHolder.pdData.id
                this.spdNo = this@ReviewViewHolder.pdData.spdNo
                this.sitmNo = this@ReviewViewHolder.pdData.sitmNo
                this.imageUrl = this@ReviewViewHolder.pdData.imgUrl
                this.sourceView = binding.ivReviewThreeImage
                this.transitionAnimation = true
            })
        }

        companion object {
            /**
             * This takes the holder explicitly and can read its private fields because it is
             * nested in the holder. Unlike trackSelect, it sends no product fields before opening
             * rvNo as a web URL.
             */
            fun onReviewClick(reviewInfo: ReviewData.ReviewProduct.ReviewInfo, holder: ReviewViewHolder, targetView: View) {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(holder.itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(holder.promotionId)
                    setCreativeSlot("${holder.position.inc()}/${holder.itemCount}")
                    setPromotionName(holder.promotionName)
                }.build().sendFirebaseEvent()
                AppHelpers.openWebUrl(targetView.context, reviewInfo.rvNo)
            }
        }
    }

    /**
     * A missing entity, product list or out-of-range position skips bind. The holder then keeps
     * whatever it showed before.
     */
    fun bindReview(holder: ReviewViewHolder, position: Int) {
        reviewEntity?.let { reviewEntity ->
            reviewEntity.productItemList?.getOrNull(position)?.let { productItem ->
                val reviews = reviewEntity.reviewsMap?.get(productItem.spdNo)
                holder.bind(reviewEntity, productItem, reviews)
            }
        }
    }

    override fun getItemCount() = reviewEntity?.productItemList?.size.unboxInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val binding = ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        bindReview(holder, position)
    }

    fun setReviewEntity(entity: ReviewEntity) {
        this.reviewEntity = entity
        // Replaces everything at once, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
