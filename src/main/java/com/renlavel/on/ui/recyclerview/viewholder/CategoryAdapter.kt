/*
 * Shows category names in one of two modes, chosen once by the type passed to the constructor. In
 * CATEGORY mode a tap moves the selection: selectPosition redraws the old and new rows, and
 * onBindViewHolder writes isSelected into each model from selectedPosition before binding. In the
 * other mode a tap reports the index and opens the item's search page in a web view. In both modes
 * a tap sends a select-promotion analytics event. Items arrive through lotteOnCategory, which
 * picks the list that matches the mode, or through updateItems.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.CategoryResponse
import com.renlavel.on.retrofit.converter.converters.async.LotteOnCategoryEntity
import app.ui.binding.CategoryItemBinding
import link.LinkType
import app.list.setPretendardFont

/**
 * CategoryAdapter 는 일단 한 class에 category, subcategory type 모두 표현
 */
class CategoryAdapter(private val type: CategoryType) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * Setting null keeps the current items; only a non-null entity replaces them.
     */
    var lotteOnCategory: LotteOnCategoryEntity? = null
        set(value) {
            value?.let {
                setItems(if (type == CategoryType.CATEGORY) it.categoryList else it.subCategoryList)
            }
            field = value
        }
    var items: List<CategoryResponse.Category>? = null
        private set
    var onCategoryClick: ((index: Int, entity: CategoryResponse.Category?) -> Unit)? = null
    var selectedPosition = 0
        private set

    private fun setItems(newItems: List<CategoryResponse.Category>?) {
        // Uses list equality, so an equal list causes no redraw.
        if (items != newItems) {
            items = newItems
            notifyDataSetChanged()
        }
    }

    fun updateItems(newItems: List<CategoryResponse.Category>?) {
        setItems(newItems)
    }

    fun selectPosition(position: Int) {
        // Both the old and the new rows are redrawn. selectedPosition is updated before they
        // rebind, so the new row binds as selected.
        if (selectedPosition != position) {
            notifyItemChanged(selectedPosition)
            notifyItemChanged(position)
            selectedPosition = position
        }
    }

    inner class CategoryViewHolder(private val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var category: CategoryResponse.Category? = null

        init {
            binding.root.setOnClickListener {
                when (type) {
                    CategoryType.CATEGORY -> {
                        // Selection is updated first, so the callback receives the newly selected
                        // index.
                        selectPosition(bindingAdapterPosition)
                        onCategoryClick?.invoke(selectedPosition, category)
                    }

                    else -> {
                        onCategoryClick?.invoke(bindingAdapterPosition, category)
                        Mover.openLanding(
                            Mover.Params(
                                it.context,
                                LinkType.WEBVIEW
                            ).apply {
                                webUrl = category?.searchPageUrl
                            }
                        )

                    }
                }

                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    // The module JSON comes from the adapter's current lotteOnCategory; the
                    // content JSON comes from the holder's bound category.
                    setModuleJsonObj(lotteOnCategory?.moduleAnalysisJsonData)
                    setContentJsonObj(category?.moduleContentAnalysisJsonData)
                }.build().sendFirebaseEvent()
            }
        }

        fun bind(category: CategoryResponse.Category?, position: Int) {
            // A null category leaves the holder showing whatever it showed before.
            category?.let {
                this.category = it
                updateSelectedState(it.isSelected)
                binding.categoryTextView.text = it.dispCatNm
                binding.root.contentDescription = when (type) {
                    CategoryType.CATEGORY -> {
                        it.dispCatNm + ", " + if (it.isSelected) {
                            itemView.context.getString(R.string.tts_button_selected)
                        } else {
                            itemView.context.getString(R.string.tts_button)
                        }
                    }

                    else -> {
                        // Adds the total and the 1-based position for TTS; e.g. index 2 of 5 reads
                        // "5개 중 3번째".
                        it.dispCatNm + ", " + itemView.context.getString(R.string.tts_button) + ", " + itemCount + "개 중 ${position + 1}번째"
                    }
                }
            }
        }

        fun updateSelectedState(selected: Boolean?) {
            val context = binding.root.context
            val color = when {
                // Only an unselected CATEGORY row gets the gray background. A selected row, a null
                // state and every subcategory row stay white.
                type == CategoryType.CATEGORY && selected?.not() == true -> {
                    context.getColor(R.color.lightgray13)
                }
                else -> {
                    context.getColor(R.color.white1)
                }
            }
            binding.root.setBackgroundColor(color)
            binding.categoryTextView.setPretendardFont(if (selected == true) Typeface.BOLD else Typeface.NORMAL)
            binding.categoryTextView.maxLines = if (type == CategoryType.CATEGORY) {
                2
            } else 1
            binding.categoryTextView.ellipsize = if (type == CategoryType.CATEGORY) {
                null
            } else TextUtils.TruncateAt.END
            binding.categorySelectImageView.setBackgroundResource(
                if (type == CategoryType.CATEGORY) R.drawable.bg_btn_category_arrow_right_bold
                else R.drawable.velrito_arrow_right_black_small
            )
            binding.categorySelectImageView.visibility = when {
                // INVISIBLE rather than GONE keeps the arrow's space, so CATEGORY text does not
                // shift when the selection changes.
                type == CategoryType.SUBCATEGORY || selected == true -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, postion: Int) {
        val category = items?.getOrNull(postion)
        if (category != null && type == CategoryType.CATEGORY) {
            // Writes into the shared model, so isSelected on the items follows selectedPosition
            // from the last bind.
            category.isSelected = selectedPosition == postion
        }
        holder.bind(category, postion)
    }

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }
}
