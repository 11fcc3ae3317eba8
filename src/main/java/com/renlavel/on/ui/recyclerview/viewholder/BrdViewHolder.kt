/*
 * Binds one brand tab chip. bind draws the brand's circular logo, its name, a spoken label and the
 * selected or unselected colours. The click handler set up in the constructor reports the tapped
 * position first to the owning BrdAdapter and then to the optional listener.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubTabItemBinding
import com.renlavel.R
import com.renlavel.on.retrofit.model.BrdData
import app.list.isAccessibilityEnabled
import app.list.load
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class BrdViewHolder(
    private val binding: SubTabItemBinding,
    private val adapter: BrdAdapter,
    private val listener: ((Int) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // bindingAdapterPosition is NO_POSITION while the holder is not tied to an adapter row,
        // for example during removal, so those taps are ignored rather than passing -1 on.
        binding.root.setOnClickListener { view ->
            bindingAdapterPosition.takeIf { position ->
                position != RecyclerView.NO_POSITION
            }?.let { position ->
                adapter.setSelectedPosition(position)
                listener?.invoke(position)
            }
        }
    }

    fun bind(data: BrdData?, selected: Boolean) {
        val context = itemView.context
        // A null item still binds, with an empty name and an empty image URL.
        val brand = data?.brdNm.orEmpty()
        binding.brandImageView.apply {
            load(
                data?.imgFullUrl.orEmpty(),
                placeholder = R.drawable.drawable_module_default_image_circle,
                error = R.drawable.drawable_module_default_image_circle,
                transformations = listOf(CircleCrop()),
            )
            if (context.isAccessibilityEnabled()) {
                contentDescription = brand
            }

            isSelected = selected
        }

        binding.brandNameTextView.run {
            text = brand

            // The spoken label is the brand name followed by a selected or plain button suffix, so
            // screen readers hear the same state that the colours show.
            val ttsText = brand + context.getString(
                if (selected) R.string.tts_button_selected else R.string.tts_button,
            )
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (selected) R.color.white1 else R.color.gray_666666,
                ),
            )
            contentDescription = ttsText
        }
        // background 지정
        binding.root.setBackgroundResource(
            if (selected) R.drawable.shape_solid_black_conner_100dp else R.drawable.shape_stroke_lightgray5_1dp_corner_100dp,
        )
    }
}
