/*
 * Binds a sub-tab entity into a CategoryTabs view over the padded category container. The holder
 * subscribes a listener to the bound entity's selection changes so that CategoryTabs.selectTab
 * follows them. When the holder is recycled, the setter moves that listener from the old entity to
 * the new one, so only the current entity drives the tabs.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.on.retrofit.converter.converters.ProductComb06SubTabEntity
import app.ui.binding.GridCategoryBinding
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import kotlin.math.roundToInt
import params.ViewHolderParams

class SubTabViewHolder3(private val binding: GridCategoryBinding) : ViewModelOwnerViewHolder(binding.root) {

    /**
     * The setter unsubscribes from the old entity before subscribing to the new one. Rebinding the
     * same entity removes the listener and then re-adds it, so it is never registered twice.
     */
    var selectedSubTab: ProductComb06SubTabEntity? = null
        set(newSelectedSubTab) {
            field?.removeSelectedSubTabChangedListener(subTabListener)
            newSelectedSubTab?.addSelectedSubTabChangedListener(subTabListener)
            field = newSelectedSubTab
        }

    /**
     * CategoryTabs is built on first access, which is normally the first onBind.
     */
    private val categoryViewLazy = lazy { CategoryTabs(binding.categoryContainer) }
    val categoryView: CategoryTabs by categoryViewLazy

    init {
        // 16dp on every side, which is 48px each at density 3 after rounding.
        binding.categoryContainer.setPadding(
            (16 * Resources.getSystem().displayMetrics.density).roundToInt(),
            (16 * Resources.getSystem().displayMetrics.density).roundToInt(),
            (16 * Resources.getSystem().displayMetrics.density).roundToInt(),
            (16 * Resources.getSystem().displayMetrics.density).roundToInt()
        )
    }

    /**
     * Property initialisers run in declaration order, so this is assigned after init. It is read
     * only through the selectedSubTab setter, which runs from onBind after construction.
     */
    private val subTabListener: (Int) -> Unit = { position ->
        selectedSubTab?.let { entity ->
            categoryView.selectTab(position, entity)
        }
    }

    override fun onBind(data: Any?, pos: Int): Boolean {
        val entity = data as? ProductComb06SubTabEntity ?: return false
        // The listener is moved to this entity before the tabs are bound from it.
        selectedSubTab = entity
        categoryView.bind(entity)
        return true
    }

    class Creator : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): SubTabViewHolder3 {
            val inflater = LayoutInflater.from(parent.context)
            val binding = GridCategoryBinding.inflate(inflater, parent, false)
            return SubTabViewHolder3(binding)
        }
    }
}
