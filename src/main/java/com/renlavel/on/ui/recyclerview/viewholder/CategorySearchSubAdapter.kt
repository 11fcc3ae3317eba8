/*
 * Shows categories as a row of circular images with captions and keeps at most one of them
 * selected. setDataSet installs a list and its view type, clears every item's isSelected flag and
 * selects the given index through updateSelectedItem. Each holder mirrors isSelected onto its
 * background and caption, and stores its position in the view tag so that a click reports that
 * position to the owner's listener.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhCategorySearchItemBinding

class CategorySearchSubAdapter(private val listener: CategorySearchViewHolder.OnItemClickListener): RecyclerView.Adapter<CategorySearchSubAdapter.CategorySearchSubViewHolder>() {


    /**
     * Only setDataSet assigns this list, and the owner can read it to look up the tapped item.
     */
    lateinit var dataSet: List<CategorySearchItem>
        private set
    private lateinit var viewType: String

    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategorySearchSubViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_category_search_item, parent, false)
        return CategorySearchSubViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        // dataSet is lateinit, so this check reports zero rows until setDataSet has run.
        return if (::dataSet.isInitialized) dataSet.size else 0
    }

    override fun onBindViewHolder(holder: CategorySearchSubViewHolder, position: Int) {
        if (::dataSet.isInitialized) dataSet[position].also { item ->
            holder.bindView(item, position, viewType)
        }
    }

    /**
     * Set data set
     * @param list data set
     * @param selectedPosition selected position
     * @param viewType view type
     */
    fun setDataSet(list: List<CategorySearchItem>, selectedPosition: Int, viewType:String) {
        this.dataSet = list
        this.viewType = viewType
        // The selection is reset so that a repeated index still marks the new list: if the old
        // selection was 3 and the new call passes 3, updateSelectedItem would otherwise return
        // false and leave the new item 3 unselected.
        this.selectedPosition = -1
        list.forEach { it.isSelected = false }
        updateSelectedItem(selectedPosition)
    }

    /**
     * Update selected item
     * @param position selected position
     */
    fun updateSelectedItem(position: Int): Boolean {
        // Returns false and changes nothing when the index is already selected. For example, with
        // item 2 selected, a tap on 5 clears item 2, marks item 5, redraws every row and returns
        // true; a second tap on 5 returns false.
        if (selectedPosition == position) return false
        if (selectedPosition >= 0) {
            dataSet[selectedPosition].isSelected = false
        }
        dataSet[position].isSelected = true
        selectedPosition = position
        notifyDataSetChanged()
        return true
    }

    /**
     * Category Search Sub ItemView Holder
     * @param itemView item view
     */
    class CategorySearchSubViewHolder(itemView: View, listener: CategorySearchViewHolder.OnItemClickListener): RecyclerView.ViewHolder(itemView) {

        private val itemViewBinding: VhCategorySearchItemBinding = VhCategorySearchItemBinding.bind(itemView)
        private val itemImageBg: RelativeLayout = itemViewBinding.flCategorySearch
        private var itemImage: ImageView = itemViewBinding.ivCategorySearch
        private var itemText: TextView = itemViewBinding.tvCategorySearch

        private val defaultImage = R.drawable.drawable_module_default_image_circle

        /**
         * The listener is set once, and the tag is read at click time, so a recycled holder
         * reports its current row. The as? cast gives null if the view has never been bound.
         */
        init {
            // the item position is stored in the view tag
            itemView.setOnClickListener { listener.onItemClick(it.tag as? Int) }
        }

        /**
         * Bind item view
         * @param data item data
         * @param position item position
         */
        fun bindView(data: CategorySearchItem, position: Int, viewType:String) {

            itemImageBg.isSelected = data.isSelected
            itemText.isSelected = data.isSelected

            setItemImage(itemImage, data.catImg)
            setItemText(itemText, data.catName)

            // The click listener set in init reads this tag back.
            itemView.tag = position
        }


        /**
         * Set category item image
         * @param imageView image view
         * @param imageUrl item image url
         */
        private fun setItemImage(imageView: ImageView, imageUrl: String?) {
            // The default circular drawable shows while the image loads and when loading fails,
            // and the loaded image is circle-cropped.
            GlideApp.with(itemView.context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(defaultImage).error(defaultImage))
                .load(imageUrl).apply(RequestOptions.circleCropTransform()).into(imageView)
        }

        /**
         * Set category item text
         * @param textView text view
         * @param text item text
         */
        private fun setItemText(textView: TextView, text: String?) {
            textView.text = text ?: ""
        }
    }


}
