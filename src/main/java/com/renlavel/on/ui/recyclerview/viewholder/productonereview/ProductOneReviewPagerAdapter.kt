/*
 * Builds one slide page per review for a looping pager by inflating an item binding, filling it
 * from the list entry at the given position and wiring two click targets. setData joins the
 * reviewer name and review text into one string with the name passed for coloring, then loads the
 * profile image with a per-member default image. Tapping the profile opens the reviewer's home in
 * a webview, and tapping the text opens that review's detail. Every entry is read with getOrNull,
 * so a missing list or position leaves blank views instead of throwing.
 */
package com.renlavel.on.ui.recyclerview.viewholder.productonereview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhProductOneReviewItemBinding
import app.di2.LoginManager as UserSession
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.ReviewProductData
import com.renlavel.on.util.getSpannedColorText
import com.renlavel.on.util.moveToReviewDetailUrl
import com.renlavel.on.webview.WebConfig

class ProductOneReviewPagerAdapter(dataSet: List<ReviewProductData>?) :
    SlidePagerAdapter<ReviewProductData>(dataSet) {

    override fun instantiateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        position: Int
    ): View {

        val binding = VhProductOneReviewItemBinding.inflate(
            inflater, viewGroup, false
        )

        val context = binding.root.context

        setData(context, binding, position)

        binding.profileImgItem.setOnClickListener {
            // The entry is looked up again at click time rather than captured when the page is
            // built.
            val mbNo = dataSet?.getOrNull(position)?.rvwrInfo?.mbNo
            if (!mbNo.isNullOrEmpty()) {
                goToReviewHome(context, mbNo)
            }
        }

        binding.tvItemMenssion.setOnClickListener { moveToReviewDetailUrl(context, dataSet?.getOrNull(position)?.rvNo) }

        return binding.root
    }

    private fun setData(context: Context, binding: VhProductOneReviewItemBinding, position: Int) {
        val data : ReviewProductData? = dataSet?.getOrNull(position)

        // Nickname falls back to the activity name when absent
        val nickName = data?.rvwrInfo?.nckNm ?: data?.rvwrInfo?.atvtNm ?: ""

        // With nickname "Kim" and content "Nice" the text is "Kim Nice"; with no name only the
        // content is shown, with no leading space.
        val spannedText = buildString {
            if(nickName.isNotEmpty()){
                append(nickName)
                append(" ")
                append(data?.rvCnts ?: "")
            }else{
                append(data?.rvCnts ?: "")
            }
        }

        binding.tvItemMenssion.text = spannedText.getSpannedColorText(
            nickName,
            ContextCompat.getColor(context, R.color.black1),
            true
        )

        val userSession: UserSession =
            (context.applicationContext as LotteOnApplication).userSession

        // The same image serves as placeholder and error image, so a failed or absent profile URL
        // still shows a default.
        val defaultImg = userSession.getProfileRandomDefaultImage(R.drawable.seller_login_default_image, data?.rvwrInfo?.mbNo)

        GlideApp.with(context).load(dataSet?.getOrNull(position)?.rvwrInfo?.prflImgUrl)
            .placeholder(defaultImg).error(defaultImg).centerCrop().into(binding.profileImgItem)

    }

    private fun goToReviewHome(context: Context, mbNo: String?) {
        if (mbNo != null) {
            Mover.move(
                Mover.Params(context, LandingType.WEBVIEW).apply {
                    // The member number is appended to the base URL as it is, without encoding.
                    webUrl = WebConfig.URL_REVIEWER_HOME + mbNo
                }
            )
        }
    }


}
