/*
 * Supplies the sub-tab rows for a SubTabAdapter2. createViewHolder inflates one SubTabItemBinding
 * per row, and TabItemViewHolder paints a StickyTabData as a circular image with a name label. The
 * tab's isSelected flag drives the label colour, the image's selected state, the pill background
 * and the spoken description.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.util2.ImageLoader
import app.list.isTalkBackEnabled
import app.sticky.StickyTabData
import transform.CircleCropTransform
import app.ui.binding.SubTabItemBinding
import com.renlavel.R

/**
 * 서브 탭 어댑터 구현.
 */
class TabListViewHolder2(
    adapterType: SubTabAdapter2.AdapterType
) : SubTabAdapter2(adapterType) {

    /**
     * 뷰 홀더 생성 함수.
     */
    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated against the parent without attaching, so the row gets layout params suited to
        // the list.
        val binding = SubTabItemBinding.inflate(inflater, parent, false)
        return TabItemViewHolder(binding)
    }


    /**
     * 브랜드 Tab 2 셀 홀더 구현.
     */
    class TabItemViewHolder(
        val binding: SubTabItemBinding
    ) : BaseTabViewHolder(binding.root) {
        /**
         * Tab 데이터 바인딩 함수.
         * @param data : Tab 데이터
         */
        override fun bindTab(data: StickyTabData): Unit = with(binding) {
            brandImageView.apply {
                ImageLoader.load(
                    view = this,
                    imageUrl = data.imageUrl,
                    placeholder = R.drawable.drawable_module_default_image_circle,
                    error = R.drawable.drawable_module_default_image_circle,
                    transformations = listOf(CircleCropTransform())
                )
                ImageLoader.setBackgroundColorRes(this, R.color.black_alpha03)
                // The image gets a spoken description only while TalkBack is on.
                if (itemView.context.isTalkBackEnabled()) {
                    contentDescription = data.tabName
                }
            }

            // Names over ten characters are cut to ten plus an ellipsis, so a 12-character name
            // shows 11 characters. A name of exactly ten stays whole.
            val tabName = data.tabName.let { if (it.length > 10) it.take(10) + "…" else it }
            brandNameTextView.text = tabName
            // The spoken text uses the full, untruncated name followed by the selected or plain
            // button suffix.
            brandNameTextView.contentDescription = if (data.isSelected) {
                data.tabName + brandNameTextView.context.getString(R.string.tts_button_selected)
            } else {
                data.tabName + brandNameTextView.context.getString(R.string.tts_button)
            }
            // Both branches set the colour and the selected state, so a row rebound from selected
            // to unselected does not keep the old look.
            if (data.isSelected) {
                brandNameTextView.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.white1)
                )
                brandImageView.isSelected = true
            } else {
                brandNameTextView.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.gray_666666)
                )
                brandImageView.isSelected = false
            }
            root.apply {
                if (data.isSelected) {
                    // A solid black pill is used when selected, and an outlined light-gray pill
                    // otherwise.
                    setBackgroundResource(R.drawable.shape_solid_black_conner_100dp)
                } else {
                    setBackgroundResource(R.drawable.shape_stroke_lightgray5_1dp_corner_100dp)
                }
            }
        }

    }
}
