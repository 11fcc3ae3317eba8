/*
 * Shows a horizontal row of deal categories. The constructor flag picks the row style: the sticky
 * style shows only a title, and the normal style also loads an image through Glide. Each
 * DealCategoryData carries its own isSelected flag, and selectedPosition records which item is
 * currently selected. updateSelectedItem changes those flags and redraws every row. Row clicks go
 * to the listener along with the adapter and the position, so setListener has to be called before
 * the first click.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhDealCategoryItemBinding
import com.renlavel.on.databinding.VhDealCategoryStickyItemBinding
import com.renlavel.on.retrofit.model.DealCategoryData

class DealCategoryAdapter(private val isStickyView: Boolean) :
    RecyclerView.Adapter<DealCategoryAdapter.DealCategoryBaseHolder>() {

    /**
     * A value of -1 means nothing is selected yet. In that case updateSelectedItem clears the flag
     * on every item, because a new list may arrive with isSelected already set.
     */
    var selectedPosition = -1

    private var dataSet: List<DealCategoryData> = listOf()
    /**
     * This is lateinit, so a row clicked before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnDealCategoryItemClickListener

    override fun getItemCount(): Int {
        return dataSet.size
    }

    fun setListener(listener: OnDealCategoryItemClickListener) {
        this.listener = listener
    }

    /**
     * Replaces the list and resets the selection, but asks for no redraw itself. The next
     * updateSelectedItem call triggers one.
     */
    fun setData(data: List<DealCategoryData>) {
        dataSet = data
        selectedPosition = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealCategoryBaseHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return if (isStickyView) {
            CategoryStickyViewHolder(VhDealCategoryStickyItemBinding.inflate(inflater, parent, false))
        } else {
            CategoryNormalViewHolder(VhDealCategoryItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: DealCategoryBaseHolder, position: Int) {
        holder.bindView(dataSet[position])
        // The click lambda captures the position it had when the row was bound, and the listener
        // looks the item up by that index.
        holder.itemView.setOnClickListener {
            listener.onDealCategoryItemClick(this, position)
        }
    }

    /**
     * Returns false without redrawing when the position is already selected. Example: with 2
     * selected, calling it with 5 clears item 2, sets item 5, redraws and returns true.
     */
    fun updateSelectedItem(position: Int): Boolean {
        if (selectedPosition == position)
            return false

        if (selectedPosition >= 0) {
            dataSet[selectedPosition].isSelected = false
        } else {
            for (i in 0 until dataSet.size) {
                dataSet[i].isSelected = false
            }
        }

        // A position outside the list throws IndexOutOfBoundsException.
        dataSet[position].isSelected = true
        selectedPosition = position

        // Redraws every row, because both the old and the new selected rows change look.
        notifyDataSetChanged()

        return true
    }

    fun getItem(position: Int): DealCategoryData {
        return dataSet[position]
    }

    /**
     * Normal-style row: a circular image with a placeholder and an error drawable, plus a title.
     */
    class CategoryNormalViewHolder(private val subBinding: VhDealCategoryItemBinding) :
        DealCategoryBaseHolder(subBinding.root) {
        override fun bindView(data: DealCategoryData) {
            with (subBinding){
                this.ivDealCategory.run {
                    GlideApp.with(itemView.context)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .placeholder(R.drawable.drawable_module_default_image_circle)
                                .error(R.drawable.drawable_module_default_image_circle)
                        )
                        .load(data.img)
                        .into(this)
                }

                this.tvDealCategory.run {
                    text = data.title
                    // Both the container and the text get the selected state, and the title turns
                    // bold when selected and normal otherwise.
                    layoutDealCategory.isSelected = data.isSelected
                    isSelected = data.isSelected
                    if (isSelected) {
                        setTypeface(null, Typeface.BOLD)
                    } else {
                        setTypeface(null, Typeface.NORMAL)
                    }
                }
            }
        }
    }

    /**
     * Sticky-style row: the same title and selection styling, without an image.
     */
    class CategoryStickyViewHolder(private val subBinding: VhDealCategoryStickyItemBinding) :
        DealCategoryBaseHolder(subBinding.root) {
        override fun bindView(data: DealCategoryData) {
            with (subBinding){
                this.tvDealCategory.run {
                    text = data.title
                    layoutDealCategory.isSelected = data.isSelected
                    isSelected = data.isSelected
                    if (isSelected) {
                        setTypeface(null, Typeface.BOLD)
                    } else {
                        setTypeface(null, Typeface.NORMAL)
                    }
                }
            }
        }
    }

    abstract class DealCategoryBaseHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bindView(data: DealCategoryData)
    }
}
