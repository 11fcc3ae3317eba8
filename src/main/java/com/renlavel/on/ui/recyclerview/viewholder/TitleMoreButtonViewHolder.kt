/*
 * Binds a "see all" row: a button whose label comes from the module title and whose click opens
 * the first item's link in a web view. The whole container forwards taps to the button.
 * getResourceMallNo picks the background, arrow image and text colour from the mall number, with a
 * default set for unknown numbers. Creator inflates the row through view binding for the list's
 * holder factory.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover

import com.renlavel.on.R
import com.renlavel.on.databinding.VhTitleMoreButtonBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

import javax.inject.Inject

class TitleMoreButtonViewHolder(private val binding: VhTitleMoreButtonBinding) :
    BaseViewHolder(binding.root) {

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is TitleMoreEntity) return false
        // The button opens the module's "see all" page, the link of its first item.
        val linkUrl = data.items?.getOrNull(0)?.linkUrl
        // The URL is read once per bind and captured by the listener; if it is empty, the click
        // does nothing.
        binding.btnMore.setOnClickListener { v ->
            if (!linkUrl.isNullOrEmpty()) {
                Mover.move(Mover.Params(v.context, LandingType.WEBVIEW).apply { webUrl = linkUrl })
            }
        }

        // The title prefix is added only when the title is non-empty.
        binding.btnMore.text =
            when (data.title.isNullOrEmpty()) {
                false -> "${data.title} 상품 전체보기"
                true -> "상품 전체보기"
            }
        // The button's own background is cleared so the container's mall-specific background shows
        // through.
        binding.btnMore.background = null
        getResourceMallNo(data.mallNo).let {
            binding.clSeeMore.setBackgroundResource(it.first)
            binding.imgArrow.setImageResource(it.second)
            binding.btnMore.setTextColor(Color.parseColor(it.third))
        }

        // Taps on the surrounding container are forwarded to the button, so both take the same
        // landing path.
        binding.clSeeMore.setOnClickListener { binding.btnMore.performClick() }

        return true
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean = false

    /** 몰 번호별 배경, 화살표 이미지, 글자 색상 */
    private fun getResourceMallNo(mallNo: String?): Triple<Int, Int, String> {
        val arrow = R.drawable.title_more_btn_arrow
        val back = R.drawable.bg_title_more
        // Maps a mall number to a background, an arrow and a text colour; for example, "5" gives
        // the super background and arrow with #009938 text, while "1", null and unknown numbers
        // all get the default set.
        return when (mallNo) {
            "1" -> Triple(back, arrow, "#F1344D")

            "7" -> Triple(R.drawable.bg_title_more_lohbs, R.drawable.title_more_btn_arrow_lohbs, "#FF530F")

            "5" -> Triple(R.drawable.bg_title_more_super, R.drawable.title_more_btn_arrow_super, "#009938")

            "6" -> Triple(
                R.drawable.bg_title_more_super_premium,
                R.drawable.title_more_btn_arrow_super_premium,
                "#D99449"
            )

            "4" -> Triple(R.drawable.bg_title_more_mart, R.drawable.title_more_btn_arrow_mart, "#F02C11")

            "2" -> Triple(R.drawable.bg_title_more_ellotte, R.drawable.title_more_btn_arrow_ellotte, "#000000")

            "9" -> Triple(R.drawable.bg_title_more_toy, R.drawable.title_more_btn_arrow_toy, "#004DAF")

            /** otherwise */
            else -> Triple(back, arrow, "#F1344D")
        }
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            // Inflated without attaching, so the RecyclerView can add the row itself.
            val binding = VhTitleMoreButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TitleMoreButtonViewHolder(binding)
        }
    }
}
