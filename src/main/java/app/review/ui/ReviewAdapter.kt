/*
 * Builds pager pages for product reviews. Each page writes the activity name and review count into
 * its mission text, and a tap opens the review's web page. Items are looked up by position with a
 * nullable cast, so every non-null item must be a ReviewProduct. A position past the end gives
 * empty text and a null review number.
 */
package app.review.ui

import app.ui.binding.ProductOneReviewItemBinding
import ui.pager.ListPagerAdapter
import app.util.AppHelpers
import app.util.SpanUtils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.renlavel.R
import com.renlavel.on.retrofit.model.ReviewData

class ReviewAdapter(items: List<*>?) : ListPagerAdapter<Any?>(items) {

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup, position: Int): View {
        val binding = ProductOneReviewItemBinding.inflate(inflater, parent, false)
        val context = binding.root.context

        bindReviewInfo(context, binding, position)

        // The position is captured when the page is created and is used for the item lookup when
        // the tap happens.
        binding.container.setOnClickListener {
            openReviewDetail(binding, this, position, it)
        }
        return binding.root
    }

    fun bindReviewInfo(
        context: Context,
        binding: ProductOneReviewItemBinding,
        position: Int
    ) {
        // getOrNull returns null for an out-of-range position instead of throwing, and the null
        // then flows through to empty strings.
        val product = items?.getOrNull(position) as ReviewData.ReviewProduct?
        val missionEndFlag = (product)?.reviewInfo?.atvtNm ?: ""
        val reviewCnt = (product)?.reviewInfo?.rvCnts ?: ""
        // With atvtNm "A" and rvCnts "3", the text is "A 3". With an empty atvtNm it is just "3",
        // with no leading space.
        val resultString = when {
            missionEndFlag.isNotEmpty() -> "$missionEndFlag $reviewCnt"
            else -> "$reviewCnt"
        }

        // When missionEndFlag is empty, the part handed to colorDiff alongside the full text is
        // empty too.
        binding.missionText.text = SpanUtils.colorDiff(
            resultString,
            missionEndFlag,
            ContextCompat.getColor(context, R.color.black1),
            true
        )
    }

    private fun openReviewDetail(
        binding: ProductOneReviewItemBinding,
        adapter: ReviewAdapter,
        position: Int,
        view: View
    ) {
        val context = binding.root.context
        val item = adapter.items?.getOrNull(position) as ReviewData.ReviewProduct?
        val rvNo = item?.reviewInfo?.rvNo
        // rvNo is null when the item or its review info is missing, and it is passed along
        // unchanged.
        AppHelpers.openWebUrl(context, rvNo)
    }
}
