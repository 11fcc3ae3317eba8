/*
 * Binds a review card that shows one product with its best review. It opens product detail on
 * click and a preview on long click, and sends promotion analytics events. bindView stores the
 * module id, area id and position that the click handlers use later, asks the entity once to load
 * its review data, then fills the name, image and review widgets from the first product. Product
 * values are kept both in pdData and as tags on the image view, and onClick and onLongClick read
 * them back from there.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.ViewReviewThreeBinding
import com.renlavel.on.ext.convertReviewCountForOverThousand
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.ReviewProductData
import com.renlavel.on.retrofit.converter.entity.ReviewThreeEntity
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.checkValidationByPoint
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.moveToReviewDetailUrl
import javax.inject.Inject

class ReviewThreeViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = ViewReviewThreeBinding.bind(itemView)

    /**
     * Corner radius in pixels for the Glide RoundedCorners transform.
     */
    private val radius =
        itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
    /**
     * Used as both the loading placeholder and the fallback when the image load fails.
     */
    private val defaultImage = R.drawable.drawable_module_default_image_10dp

    /**
     * Set only when the entity has at least one product, so hasPdData must be checked before
     * reading it or an uninitialised-property exception is thrown.
     */
    private lateinit var pdData: ProductItemEntity
    private var hasPdData = false

    private var moduleID: String? = null
    private var areaID: String? = null
    /**
     * currentPosition and reviewDataSize make up the analytics creative slot: position 0 with 3
     * review entries gives "1/3".
     */
    private var currentPosition: Int = 0
    private var reviewDataSize: Int = 0
    /**
     * Returns false for data that is not a ReviewThreeEntity or while reSizeLayout is set, and
     * true otherwise, even when there is no product or no matching review.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is ReviewThreeEntity) {
            return false
        }

        this.moduleID = data.moduleId
        this.areaID = data.areaId
        this.currentPosition = position
        // Reset on every bind so a recycled holder does not navigate with the previous item's
        // product when the new entity has none.
        this.hasPdData = false

        // Calls the entity's review loader only while isRequestReviewData is false, passing this
        // position and the entity.
        if (!data.isRequestReviewData) data.requestReviewData?.invoke(position, data)

        // Returns before any widget is touched, so the views keep whatever the previous bind set.
        if (data.reSizeLayout) return false

        // Only the first product is shown, and a null or empty list leaves the widgets unchanged.
        data.pd?.getOrNull(0)?.let {
            pdData = it
            hasPdData = true

            // 상품명
            binding.tvReviewThreeName.text =
                getSpannedBoldText("${pdData.brdNm ?: ""} ${pdData.spdNm ?: ""}", pdData.brdNm ?: "")

            // 상품이미지
            val requestOptions = RequestOptions().placeholder(defaultImage).error(defaultImage)
            GlideApp.with(itemView.context)
                .applyDefaultRequestOptions(requestOptions)
                .load(pdData.imgUrl)
                .fitCenter()
                .transform(RoundedCorners(radius))
                .into(binding.ivReviewThreeImage)

            // Holds the product id, or an empty string when the id is null.
            binding.tvReviewThreeTitleLayout.tag = pdData.id ?: ""

            // These tags let onClick and onLongClick read the bound product's values back from the
            // view.
            binding.ivReviewThreeImage.apply {
                setTag(R.id.tag_key_pd_img_url, pdData.imgUrl)
                setTag(R.id.tag_key_pd_brand, pdData.brand)
                setTag(R.id.tag_key_pd_title, pdData.title)
                setTag(R.id.tag_key_pd_lnk_url, pdData.linkUrl)
                setTag(R.id.tag_key_pd_no, pdData.id)
                setTag(R.id.tag_key_spd_no, pdData.spdNo)
                setTag(R.id.tag_key_sitm_no, pdData.sitmNo)
            }

            //리뷰(3)
            val gson = Gson()
            // The review map is written to JSON and parsed back with a TypeToken so its entries
            // become ReviewProductData keyed by string. A null map serialises to "null" and parses
            // back to null, which gives a size of 0.
            val json = gson.toJson(data.review?.data?.productBestRvMap)

            val reviewData: LinkedTreeMap<String, ReviewProductData>? =
                gson.fromJson(json, object : TypeToken<LinkedTreeMap<String, ReviewProductData>>() {}.type)

            reviewDataSize = reviewData?.size ?: 0

            // The lookup uses pdNo, while the tags and navigation use id.
            val convertedData = reviewData?.get(pdData.pdNo)

            // With no review for this product, the rating and content views are hidden and the
            // count views are left as they were.
            if (convertedData == null) {
                binding.llReviewThreeRatingLayout.visibility = View.GONE
                binding.tvReviewThreeContents.visibility = View.GONE
                return true
            }

            with(convertedData) {
                //리뷰평균점수
                binding.llReviewThreeRatingLayout.visibility = View.VISIBLE
                // A null score shows zero stars and empty text.
                binding.rbReviewThreeRating.rating = pdStfdVal?.toFloat() ?: 0f
                binding.tvReviewThreeRatingText.text = pdStfdVal ?: ""
                //리뷰수
                val rvNum = checkValidationByPoint(rvNbr ?: "").let { if (it.isEmpty()) 0 else it.toInt() }
                if (rvNum < 1) {
                    binding.tvReviewThreeCount.visibility = View.GONE
                    binding.tvReviewThreeCountText.visibility = View.GONE
                } else {
                    binding.tvReviewThreeCount.visibility = View.VISIBLE
                    binding.tvReviewThreeCountText.visibility = View.VISIBLE
                    binding.tvReviewThreeCount.text = convertReviewCountForOverThousand(rvNum)
                }
                //리뷰내용
                if (rvCnts != null) {
                    binding.tvReviewThreeContents.visibility = View.VISIBLE
                    binding.tvReviewThreeContents.text = rvCnts
                } else {
                    binding.tvReviewThreeContents.visibility = View.GONE
                }

                // Reattached on each bind, and reads the holder's fields at click time, so the
                // event carries the values from the latest bind.
                binding.tvReviewThreeContents.setOnClickListener {
                    LotteScreenFA.Builder()
                        .setContextForBuilder(itemView.context)
                        .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                        .setPromotionId(moduleID)
                        .setCreativeSlot("${currentPosition + 1}/$reviewDataSize")
                        .setPromotionName(areaID)
                        .build().sendFirebaseEvent()
                    moveToReviewDetailUrl(it.context, rvNo)
                }
            }
        }
        return true
    }

    /**
     * Navigates first, then logs the event using the values stored in the image view's tags.
     */
    override fun onClick(v: View) {
        goProductDetail(v)

        LotteScreenFA.Builder()
            .setContextForBuilder(itemView.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setPromotionId(moduleID)
            .setCreativeName(binding.ivReviewThreeImage.getTag(R.id.tag_key_pd_no) as String)
            .setCreativeSlot("${currentPosition + 1}/$reviewDataSize")
            .setPdNo(binding.ivReviewThreeImage.getTag(R.id.tag_key_pd_no) as String)
            .setPdNm(binding.ivReviewThreeImage.getTag(R.id.tag_key_pd_title) as String)
            .setSpdNo(binding.ivReviewThreeImage.getTag(R.id.tag_key_spd_no) as String)
            .setSitmNo(binding.ivReviewThreeImage.getTag(R.id.tag_key_sitm_no) as String)
            .setPromotionName(areaID)
            .build().sendFirebaseEvent()

    }

    /**
     * Returning true consumes the long press.
     */
    override fun onLongClick(view: View): Boolean {
        Mover.move(Mover.Params(view.context, LandingType.PRODUCT_PRIVIEW).apply {
            imageUrl = binding.ivReviewThreeImage.getTag(R.id.tag_key_pd_img_url) as String
            brandNm = binding.ivReviewThreeImage.getTag(R.id.tag_key_pd_brand) as String
            productNm = binding.ivReviewThreeImage.getTag(R.id.tag_key_pd_title) as String
            transitionAnimation = true
            like = true
            pdNo = binding.ivReviewThreeImage.getTag(R.id.tag_key_pd_no) as String
            spdNo = binding.ivReviewThreeImage.getTag(R.id.tag_key_spd_no) as String
            sitmNo = binding.ivReviewThreeImage.getTag(R.id.tag_key_sitm_no) as String
        })

        return true
    }

    private fun goProductDetail(v: View) {
        // Skips navigation when the last bind had no product, since pdData may be uninitialised or
        // belong to an earlier item.
        if (!hasPdData) return
        Mover.move(Mover.Params(v.context, LandingType.PRODUCT_DETAIL).apply {
            pdNo = this@ReviewThreeViewHolder.pdData.id
            spdNo = pdData.spdNo
            sitmNo = pdData.sitmNo
            val url = pdData.imgUrl
            // The image view is passed as the source view for the transition animation.
            sourceView = binding.ivReviewThreeImage
            imageUrl = url
            transitionAnimation = true
        })
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_review_three, parent, false)
            return ReviewThreeViewHolder(view)
        }
    }
}
