/*
 * A card-shaped tab that shows an image and a label and switches between a selected look and a
 * released look. The owner must call setData with the tab's item before it calls bindPosition.
 * bindPosition receives the tab's own index and the selected index, then fills the label and image
 * and picks the look through changeSelection. Both looks set the same three properties
 * (background, image alpha and text color), so each one fully overwrites the other.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhImageTabItemInCardviewBinding
import com.renlavel.on.retrofit.model.ImageTabItem

class ImageTabView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attributeSet, defStyleAttr) {

    private val binding: VhImageTabItemInCardviewBinding

    /**
     * Holds the index from the last bindPosition call and stays -1 until then. Only this class can
     * change it.
     */
    var position: Int = -1
        private set

    init {
        binding =
            VhImageTabItemInCardviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private lateinit var data: ImageTabItem

    fun setData(entity: ImageTabItem) {
        data = entity
    }

    /**
     * Reads data, so setData must have run unless positionSelected is -1. For example, position 2
     * with positionSelected 2 selects the tab, and with positionSelected 3 releases it.
     */
    fun bindPosition(position: Int, positionSelected: Int) {
        this.position = position

        // -1 means no tab is selected
        if (positionSelected == -1) {
            // Returns before the label and image are set, so they keep whatever an earlier bind
            // put there.
            releaseTab()
            return
        }

        binding.run {
            textTab.text = data.tabText

            // The default color is used both while the image loads and when loading fails.
            GlideApp.with(this@ImageTabView)
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.color.defaultImageColor).error(R.color.defaultImageColor))
                .load(data.onImageUrl)
                .centerCrop()
                .into(imageTab)

            changeSelection(positionSelected)
        }
    }

    private fun changeSelection(positionSelected: Int) {
        if (positionSelected == position) {
            selectTab()
        } else {
            releaseTab()
        }
    }

    private fun selectTab() {
        isSelected = true
        binding.run {
            backgroundTab.setBackgroundColor(ContextCompat.getColor(context,R.color.lightgray6))
            imageTab.alpha = 1.0f
            textTab.setTextColor(ContextCompat.getColor(context,R.color.black1))
        }
    }

    private fun releaseTab() {
        isSelected = false

        binding.run {
            backgroundTab.setBackgroundColor(Color.TRANSPARENT)
            imageTab.alpha = 0.5f
            textTab.setTextColor(ContextCompat.getColor(context,R.color.gray2))
        }
    }
}
