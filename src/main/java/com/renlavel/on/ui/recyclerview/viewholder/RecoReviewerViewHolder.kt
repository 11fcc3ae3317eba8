/*
 * Binds one reviewer recommendation card in a RecyclerView: reviewer avatar, counts, a follow
 * toggle, the reviewed product, rating, text and up to four review image slots. The constructor
 * resolves the binding, corner radius and drawable ids once and sets click listeners that read
 * whatever item dataSet holds at tap time. bindView stores the item and setLayout fills every view
 * from it. setBtnFollow is shared by the bind path and the follow click, so both paint the button
 * the same way. Creator inflates the item layout for the adapter's holder factory.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhRecoReviewerItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ReviewResultData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.ResponsiveImageView
import com.renlavel.on.util.moveToReviewDetailUrl

class RecoReviewerViewHolder  (itemView: View) : BaseViewHolder(itemView) {

    private val binding: VhRecoReviewerItemBinding
    /**
     * Item from the latest successful bindView. Listeners read it with safe calls, so a tap before
     * the first bind passes null values along instead of failing.
     */
    private var dataSet: ReviewResultData? = null

    private val radius         : Int
    private val drawableFollowing    : Int
    private val drawableFollow    : Int

    /**
     * Placeholder and error drawable for the review thumbnails, separate from the reviewer avatar
     * fallback.
     */
    private val reviewDefaultImage: Int

    /**
     * These three lists are index-aligned: slot i uses container i, image view i and video icon i,
     * so they must keep the same length and order.
     */
    private val imageLayoutList: List<ConstraintLayout>
    private val imageViewList: List<ResponsiveImageView>
    private val icVideoList: List<ImageView>

    init {
        val resources = itemView.context.resources
        binding = VhRecoReviewerItemBinding.bind(itemView)

        // Pixel radius handed to RoundedCorners for each review thumbnail.
        radius = resources.getDimensionPixelSize(R.dimen.roundedImage_10)

        drawableFollowing = R.drawable.lotteon_icon_follow_red
        drawableFollow = R.drawable.lotteon_icon_follow_gray
        reviewDefaultImage = R.drawable.drawable_module_default_image_10dp

        imageLayoutList = listOf(
            binding.imageContainer1,
            binding.imageContainer2,
            binding.imageContainer3,
            binding.imageContainer4
        )

        imageViewList = listOf(
            binding.image1,
            binding.image2,
            binding.image3,
            binding.image4
        )

        icVideoList = listOf(
            binding.icVideo1,
            binding.icVideo2,
            binding.icVideo3,
            binding.icVideo4
        )

        // Listeners are attached once per holder, not on each bind. Because they read dataSet when
        // tapped, they follow whichever item the holder is rebound to.
        initClickListener()

    }

    private fun initClickListener(){

        binding.imageReviewer.setOnClickListener(object : View.OnClickListener  {
            override fun onClick(view: View) {
                Mover.move(Mover.Params(
                    view.context,
                    LandingType.WEBVIEW,
                ).apply {
                    webUrl = dataSet?.reviewerLinkUrl
                }
                )
            }
        })

        binding.tvProductName.setOnClickListener ( object: View.OnClickListener {
            override fun onClick(v: View) {
                Mover.move(
                    Mover.Params(v.context, LandingType.PRODUCT_DETAIL).apply {
                        sourceView = v
                        imageUrl = ""
                        transitionAnimation =true
                        pdNo = dataSet?.reviewPdNo
                        spdNo = dataSet?.reviewSpdNo
                        sitmNo = dataSet?.reviewSitmNo

                    }
                )
            }
        })

        binding.tvFollow.setOnClickListener ( object : View.OnClickListener  {
            override fun onClick(view: View) {

                dataSet?.apply {
                    // The follow flag is flipped on the bound item itself, so a later rebind of
                    // the same item shows the toggled state. A missing flag counts as not following.
                    follow = !(follow ?: false)
                }

                // Reads the flag back after the flip. With no bound item this is false, so the
                // button is painted as not following.
                val isFollow = dataSet?.follow ?: false

                setBtnFollow(isFollow, binding.imageFollow, binding.tvFollow)
            }
        })

        binding.imageContainerRoot.setOnClickListener(object : View.OnClickListener  {
            override fun onClick(view: View) {
               // The review number is passed as text, and a missing review or rvNo gives null.
               moveToReviewDetailUrl(view.context,dataSet?.review?.rvNo?.toString())
            }
        })

    }



    /**
     * The base class click hooks do nothing here; taps are handled by the per-view listeners set
     * in initClickListener.
     */
    override fun onClick(v: View) {

    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Data that is null or not a ReviewResultData returns false before the assignment, so the
        // previous item and views stay as they were.
        dataSet = data as? ReviewResultData ?: return false
        setLayout()
        return true
    }

    private fun setLayout(){

        // The fallback avatar comes from the user session, keyed by mbNo with
        // seller_login_default_image as the base drawable. It is shown while loading and when the
        // load fails.
        val randomDefaultImage =
            (itemView.context.applicationContext as LotteOnApplication).userSession.getProfileRandomDefaultImage(
                R.drawable.seller_login_default_image ,
                dataSet?.mbNo
            )
        GlideApp.with(itemView.context)
            .load(dataSet?.reviewerImageUrl)
            .placeholder(randomDefaultImage)
            .error(randomDefaultImage)
            .centerCrop()
            .into(binding.imageReviewer)

        binding.tvReviewerName.text = dataSet?.reviewerName

        binding.reviewCnt.text = dataSet?.reviewCnt

        binding.helpedCnt.text = dataSet?.helpedCnt

        binding.followerCnt.text = dataSet?.followerCnt

        setBtnFollow(dataSet?.follow ?: false, binding.imageFollow, binding.tvFollow)

        binding.tvProductName.text = dataSet?.reviewPdNm

        binding.tvReviewDate.text = dataSet?.reviewDate

        binding.ratingBar.rating = dataSet?.reviewRating!!

        binding.tvRating.text = dataSet?.reviewRating.toString()

        binding.tvReviewContent.text = dataSet?.reviewContent

        // 이미지 세팅
        val imageCount = minOf(imageLayoutList.size, dataSet?.reviewContentSize!!)

        // The lambda's imageView is actually the slot's ConstraintLayout. For example,
        // reviewContentSize 2 gives imageCount 2, so slots 0 and 1 are shown and slots 2 and 3 are
        // made invisible; a size of 6 is capped at 4 slots.
        imageLayoutList.forEachIndexed() { index, imageView ->
            if(imageCount == 0) {
                // With no images, only the root row is hidden, and each slot's own visibility is
                // left unchanged.
                binding.imageContainerRoot.visibility = View.GONE
            } else if(index < imageCount) {
                // recycled holders may have hidden these views on a previous bind
                binding.imageContainerRoot.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
                dataSet?.let {
                    val imageUrl = it.getReviewImageUrl(index)
                    // If getReviewImageUrl returns null, no request is made and that slot's image
                    // view is left as it was.
                    imageUrl?.let {
                        GlideApp.with(itemView.context)
                            .load(it)
                            .placeholder(reviewDefaultImage)
                            .error(reviewDefaultImage)
                            .transform(RoundedCorners(radius))
                            .into(imageViewList[index])
                    }
                }

                // The icon is set on every shown slot, either visible or gone, so a recycled slot
                // never keeps a stale video icon.
                if(dataSet?.getReviewIsVideo(index)!!) icVideoList[index].visibility = View.VISIBLE
                else icVideoList[index].visibility = View.GONE
            } else {
                // INVISIBLE rather than GONE keeps the unused slot's space in the layout.
                imageView.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Switches the background drawable, label text and text colour together between the following
     * and not-following states.
     */
    private fun setBtnFollow(isFollowing: Boolean, imageView: ImageView, textView: TextView) {

        if(isFollowing) {
            imageView.setBackgroundResource(drawableFollowing)
            textView.text = "팔로잉"
            textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.primary1))
        } else {
            imageView.setBackgroundResource(drawableFollow)
            textView.text = "팔로우"
            textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray3))
        }
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // Passing parent with attachToRoot false applies the item root's layout params, and
            // RecyclerView attaches the view itself. viewModelFactory is not used here.
            return RecoReviewerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_reco_reviewer_item, parent, false))
        }
    }

}
