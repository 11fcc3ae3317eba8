/*
 * Shows one brand store entry in a RecyclerView row: a circular store image, its name, and a
 * wish-toggle animation. Taps on the row and on the wish area send the holder's current adapter
 * position to the two callbacks. The caller can also call setWishState on its own to replay the
 * wish animation without rebinding.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import image.ImageScaleType
import app.list.load
import app.ui.binding.BrandDibsItemBinding
import com.renlavel.on.retrofit.converter.converters.operate.BrandStoreDibsItem

class BrandStoreDibsViewHolder2(
    private val binding: BrandDibsItemBinding,
    private val fallbackImage: Int,
    private val onClick: (Int) -> Unit,
    private val onClickDibs: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both listeners read bindingAdapterPosition when the tap happens, not at bind time, so moves
     * in the list are handled; the value is RecyclerView.NO_POSITION when the holder is not bound.
     */
    init {
        binding.imageDibsLayout.setOnClickListener {
            onDibsButtonClick(it)
        }
        binding.root.setOnClickListener {
            onItemViewClick(it)
        }
    }

    private fun onDibsButtonClick(view: View) {
        onClickDibs(bindingAdapterPosition)
    }

    private fun onItemViewClick(view: View) {
        onClick(bindingAdapterPosition)
    }

    fun bind(item: BrandStoreDibsItem) {
        with(binding.image) {
            // Null and empty URLs both stay empty; a URL such as "u" becomes
            // "u/dims/resize/300X300".
            val image = item.imgUrl.orEmpty().let {
                if (it.isEmpty()) {
                    ""
                } else {
                    "$it/dims/resize/300X300"
                }
            }
            load(
                image,
                ImageScaleType.FILL,
                placeholder = fallbackImage,
                error = fallbackImage,
                transformations = listOf(CircleCrop())
            )
            // Lays a faint translucent black tint over the loaded image.
            setColorFilter(Color.parseColor("#0A000000"))
        }
        binding.tvItemName.text = item.text
        setWishState(item.isWish)
    }

    /**
     * Picks one of two animation assets for the on or off state and plays it once, since
     * repeatCount is 0.
     */
    fun setWishState(flag: Boolean) {
        binding.imageDibs.apply {
            setAnimation(if (flag) "wish_store_gray_20.json" else "wish_store_gray_20_r.json")
            repeatCount = 0
            playAnimation()
        }
    }
}
