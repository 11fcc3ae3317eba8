package com.renlavel.on.main.allviewpopup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import app.model.ModuleHolderEntity
import app.sidemenu.BrandSearchCountViewHolder
import app.sidemenu.BrandSearchEmptyViewHolder
import app.sidemenu.BrandSearchItemViewHolder
import app.ui.binding.CateBrandSearchNoResultBinding
import com.renlavel.on.retrofit.converter.converters.async.CateBrandSearchItemEntity

/**
 * The list of the brand search popup. Its rows are typed by ItemViewType: an index letter, a brand
 * and the row shown when nothing was found.
 */
class ProductAllViewAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    enum class ItemViewType {
        INDEX,
        BRAND,
        EMPTY
    }

    private val items = mutableListOf<ModuleHolderEntity>()

    /** Replaces every row. */
    fun setItems(list: List<ModuleHolderEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /** Rows without a type are shown as brands. */
    override fun getItemViewType(position: Int): Int =
        ((items[position] as? CateBrandSearchItemEntity)?.viewType ?: ItemViewType.BRAND).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (ItemViewType.values()[viewType]) {
            ItemViewType.INDEX -> BrandSearchCountViewHolder.BrandSearchCountFactory().createViewHolder(parent, null)
            ItemViewType.BRAND -> BrandSearchItemViewHolder.BrandSearchItemFactory().createViewHolder(parent, null)
            ItemViewType.EMPTY -> BrandSearchEmptyViewHolder(
                CateBrandSearchNoResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position], position)
    }
}
