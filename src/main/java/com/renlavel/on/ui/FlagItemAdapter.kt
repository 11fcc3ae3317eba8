/*
 * Renders a list of product flags as small text labels with rounded, bordered backgrounds whose
 * text, border and fill colors come from each FoFlagInfo. Every label is forced to the itemHeight
 * passed to the constructor. Colors that fail to parse fall back to defaults instead of breaking
 * the bind. setDataSet replaces the whole list and triggers a full refresh.
 */
package com.renlavel.on.ui

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.databinding.ViewProductUnitFlagItemBinding
import com.renlavel.on.retrofit.model.FoFlagInfo

class FlagItemAdapter(
    private var dataSet: List<FoFlagInfo>,
    private val itemHeight: Int,
) : RecyclerView.Adapter<FlagItemAdapter.FlagViewHolder>() {

    /**
     * Converts dp to pixels with the system density and truncates; for example, at density 2.75
     * the radius becomes 5 and the stroke becomes 2.
     */
    private val radius: Int = (2 * Resources.getSystem().displayMetrics.density).toInt()
    private val strokeWidth: Int = (1 * Resources.getSystem().displayMetrics.density).toInt()

    inner class FlagViewHolder(
        itemView: View,
        private val binding: ViewProductUnitFlagItemBinding
    ) : RecyclerView.ViewHolder(itemView) {
        fun bindView(data: FoFlagInfo) {
            val layoutParams = binding.flagItem.layoutParams
            // Overrides whatever height the layout declares, so every flag row has the same
            // height.
            layoutParams.height = itemHeight
            binding.flagItem.layoutParams = layoutParams
            binding.flagItem.text = data.flagName

            var textColor = Color.BLACK
            // Any parse exception keeps black as the text color.
            try {
                textColor = Color.parseColor(data.flagTextColor)
            } catch (e: Exception) {
            }

            binding.flagItem.setTextColor(textColor)
            binding.flagItem.setBorderDrawable(data)
        }

        private fun TextView.setBorderDrawable(
            data: FoFlagInfo,
        ) {
            var borderColor = Color.BLACK
            try {
                borderColor = Color.parseColor(data.flagBorderColor)
            } catch (e: Exception) {
            }
            // With no usable background color, the label stays transparent and only the border
            // shows.
            var bgColor = Color.TRANSPARENT
            try {
                bgColor = Color.parseColor(data.flagBackgroundColor)
            } catch (e: Exception) {
            }

            // Each bind builds a new drawable, so recycled holders never share a background with
            // different colors.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = radius.toFloat()
            gradientDrawable.setStroke(strokeWidth, borderColor)
            gradientDrawable.setColor(bgColor)
            background = gradientDrawable
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FlagViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = ViewProductUnitFlagItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )

        return FlagViewHolder(
            binding.root,
            binding
        )
    }

    override fun getItemCount() = dataSet.size

    fun setDataSet(list: List<FoFlagInfo>) {
        this.dataSet = list
        // Without diffing, every visible flag is rebound even if only one of them changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FlagViewHolder, position: Int) {
        holder.bindView(dataSet[position])
    }
}
