/*
 * Shows a category browser inside one list row: a vertical main-category list and a vertical
 * subcategory list, each with its own CategoryAdapter. bind accepts only a LotteOnCategoryEntity
 * and gives it to both adapters. It also registers a subCategoryChangeListener on the entity, so
 * new subcategory data goes straight into subAdapter. A main-category tap reports its position
 * through the entity's mainCategoryChangedListener and scrolls the subcategory list back to the
 * top. Taps in either list send a "category_clicked" analytics event when the gate is enabled, and
 * touching either list hides an open soft keyboard.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import analytics.AnalyticsEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.retrofit.converter.converters.async.CategoryResponse
import com.renlavel.on.retrofit.converter.converters.async.LotteOnCategoryEntity
import app.ui.binding.CategoryListBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

/**
 * RecyclerView View holder class for displaying a list of a categories.
 */
class CategoryViewHolder(
    private val binding: CategoryListBinding,
) : BaseViewHolder(binding.root) {

    /**
     * The nullable cast leaves this null when there is no context or service, and the
     * keyboard-hiding code then skips its work.
     */
    private val inputMethodManager = itemView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    private var categoryEntity: LotteOnCategoryEntity? = null
    private val mainAdapter =
        CategoryAdapter(CategoryType.CATEGORY).apply {
            // The position goes to the bound entity's listener, so before bind sets
            // lotteOnCategory a tap changes nothing. The subcategory list restarts at item 0 for
            // the new parent, and depth 2 is sent as null because only a top-level category was
            // chosen.
            onCategoryClick = { position, category: CategoryResponse.Category? ->
                lotteOnCategory?.mainCategoryChangedListener?.invoke(position)
                binding.subCategoryRecyclerView.scrollToPosition(0)
                if (AnalyticsEvent.gate.isEnabled())
                    AnalyticsEvent("category_clicked").apply {
                        put("category_depth_1", category?.dispCatNm)
                        put("category_depth_2", null)
                    }.send()
            }
        }

    private val subAdapter =
        CategoryAdapter(CategoryType.SUBCATEGORY).apply {
            // The depth-1 name is read from mainAdapter's current selectedPosition, not from this
            // tap; getOrNull gives null when that position is outside the items, for example -1.
            onCategoryClick = { position, category: CategoryResponse.Category? ->
                val categoryName: String? = mainAdapter.items?.getOrNull(mainAdapter.selectedPosition)?.dispCatNm
                if (AnalyticsEvent.gate.isEnabled())
                    AnalyticsEvent("category_clicked").apply {
                        put("category_depth_1", categoryName)
                        put("category_depth_2", category?.dispCatNm)
                    }.send()
            }
        }

    /**
     * On each ACTION_DOWN the listener stops the parent from intercepting the gesture. If the
     * keyboard is accepting text, it hides the keyboard and moves focus onto this list. It returns
     * false, so the touch is never consumed here and item clicks and scrolling still work.
     */
    fun hideKeyboardOnTouch(view: RecyclerView) {
        view.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if (inputMethodManager?.isAcceptingText == true) {
                        inputMethodManager?.hideSoftInputFromWindow(itemView.windowToken, 0)
                        view.requestFocus()
                    }
                }

                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

    /**
     * Property initializers run before this block, so both adapters and inputMethodManager already
     * exist when the lists are wired up.
     */
    init {
        binding.categoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            adapter = mainAdapter
            hideKeyboardOnTouch(this)
        }

        binding.subCategoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            adapter = subAdapter
            hideKeyboardOnTouch(this)
        }
    }

    /**
     * Each bind points the entity's subcategory updates at this holder's subAdapter; a null entity
     * clears categoryEntity.
     */
    private fun setCategoryEntity(entity: LotteOnCategoryEntity?) {
        categoryEntity =
            entity?.apply {
                subCategoryChangeListener = { data ->
                    subAdapter.updateItems(data)
                }
            }
    }

    override fun bind(
        item: Any?,
        position: Int,
    ): Boolean {
        // Any other item type is refused with false and leaves the previous state untouched.
        if (item !is LotteOnCategoryEntity) return false

        // The entity is stored first because setSubtitle and both adapter assignments read
        // categoryEntity.
        setCategoryEntity(item)
        setSubtitle(categoryEntity?.moduleId)
        mainAdapter.lotteOnCategory = categoryEntity
        subAdapter.lotteOnCategory = categoryEntity

        return true
    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?,
        ): BaseViewHolder {
            return CategoryViewHolder(
                binding = CategoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        }
    }
}
