/*
 * Shows a keyword module as a wrapping grid of keywords. The init block sets up the flexbox layout
 * and an empty KeywordAdapter once per holder, so each later onBind reuses that adapter and passes
 * it new data through setModuleInfo. A CompositeDataListEntity shows the root, sets its subtitle
 * and picks margins and selection mode from its view type; any other item hides the root and
 * returns false. On detach the adapter is asked to save its selected position.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.databinding.VhKeywordBinding
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.KeywordAdapter
import app.injection.ViewHolderFactory

class CompositeDataViewHolder(
    itemView: View,
    private val binding: VhKeywordBinding
) : BaseViewHolder(itemView) {

    init {

            // Keywords flow left to right in rows, wrap onto new lines when a row fills, and pack
            // toward the start of each row.
            val flexManager = FlexboxLayoutManager(itemView.context)
            flexManager.flexDirection = FlexDirection.ROW
            flexManager.flexWrap = FlexWrap.WRAP
            flexManager.justifyContent = JustifyContent.FLEX_START
            binding.keywordRecyclerView.layoutManager = flexManager
            // Because the adapter is set here, onBind normally takes the reuse branch rather than
            // building a new adapter.
            binding.keywordRecyclerView.adapter = KeywordAdapter()


    }

    override fun onBind(item: Any?, position: Int): Boolean {
        return when (item) {
            is CompositeDataListEntity -> {
                binding.moduleRoot.isVisible = true
                setSubtitle(item.moduleId)
                // Only the "keyword_02" view type turns on selection mode and the tighter top,
                // wider bottom margins.
                val refresh = item.viewType == "keyword_02"
                binding.moduleRoot.apply {
                    val displayType = refresh
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // Margins are dp values scaled by system density; at density 3, keyword_02
                        // gets a 6px top and 48px bottom margin, while other types get 24px each.
                        topMargin =
                            (((if (displayType) 2f else 8f) * Resources.getSystem().displayMetrics.density).toInt())
                        bottomMargin =
                            (((if (displayType) 16 else 8) * Resources.getSystem().displayMetrics.density)).toInt()
                    }
                }

                // When an adapter exists but is not a KeywordAdapter, the let still yields Unit,
                // so no new adapter is made; the fallback runs only when the adapter is null.
                binding.keywordRecyclerView.adapter?.let {
                    (it as? KeywordAdapter)?.apply {
                        selectionMode = refresh
                        setModuleInfo(item)
                    }
                    Unit
                } ?: binding.keywordRecyclerView.apply {
                    adapter = KeywordAdapter(item).apply {
                        selectionMode = refresh
                    }
                }
                true
            }

            else -> {
                binding.moduleRoot.isVisible = false
                false
            }
        }
    }

    override fun onHolderDetached() {
        super.onHolderDetached()
        // This runs after the base class has handled the detach.
        binding.keywordRecyclerView.adapter?.let {
            (it as? KeywordAdapter)?.savePositionSelected()
        }
    }

    class CompositeDataFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = VhKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CompositeDataViewHolder(binding.root, binding)
        }
    }
}
