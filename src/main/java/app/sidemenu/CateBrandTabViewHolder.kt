/*
 * Binds a sticky header that has two main tabs and a brand search bar. Tapping a tab reports its
 * index (0 or 1) through the bound entity's callback, restyles both tabs, and then sets the
 * entity's clickDisabled flag, so further tab taps are ignored while that flag stays true. Tapping
 * the search bar opens the brand search popup for the entity's mall and logs a promotion-select
 * event. onBind copies the entity's selectedMainTabPosition into the tab styling.
 */
package app.sidemenu

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.list.setPretendardFont
import app.list.setRoleDescription
import app.ui.binding.CateBrandSearchBarTabBinding
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.CateBrandSearchStickyTabEntity

class CateBrandTabViewHolder(private val binding: CateBrandSearchBarTabBinding) : BaseViewHolder(binding.root) {

    private var tabEntity: CateBrandSearchStickyTabEntity? = null

    @Suppress("UNUSED_PARAMETER")
    private fun onMainTabZeroClick(view: View) {
        // Before any bind tabEntity is null, so this check passes and the tab restyles without
        // invoking a callback.
        if (tabEntity?.clickDisabled == true) return

        tabEntity?.clickMainTabCallback?.invoke(0)
        updateTabSelection(0)
        // The flag lives on the entity rather than the holder, so it is still set when the same
        // entity is bound again.
        tabEntity?.clickDisabled = true
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onMainTabOneClick(view: View) {
        if (tabEntity?.clickDisabled == true) return

        tabEntity?.clickMainTabCallback?.invoke(1)
        updateTabSelection(1)
        tabEntity?.clickDisabled = true
    }

    private fun onBrandSearchClick(view: View) {
        val context = view.context
        Mover.openLanding(Mover.Params(context, LinkType.BRAND_SEARCH_POPUP).apply {
            // Without a bound entity the mall number is empty.
            mallNo = tabEntity?.mallNumber.orEmpty()
        })
        LotteScreenFA.Builder().apply {
            contextForBuilder = itemView.context
            eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
            // The event payload is the entity's analysis JSON, which is null when nothing is
            // bound.
            moduleJsonObj = tabEntity?.moduleAnalysisJsonData
        }.build().sendFirebaseEvent()
    }

    init {
        binding.searchBarText.setRoleDescription()
        binding.tabNameKo.setRoleDescription()
        binding.tabNameEn.setRoleDescription()
        binding.tabNameKo.setOnClickListener { view -> onMainTabZeroClick(view) }
        binding.tabNameEn.setOnClickListener { view -> onMainTabOneClick(view) }
        binding.searchBarLayout.setOnClickListener { view -> onBrandSearchClick(view) }
    }

    private fun updateTabSelection(position: Int) {
        // Only position 0 selects tabNameKo; every other value, including out-of-range ones,
        // selects tabNameEn.
        if (position == 0) {
            binding.tabNameKo.isSelected = true
            binding.tabNameKo.setPretendardFont(Typeface.BOLD)
            binding.tabNameEn.isSelected = false
            binding.tabNameEn.setPretendardFont(Typeface.NORMAL)
        } else {
            binding.tabNameEn.isSelected = true
            binding.tabNameEn.setPretendardFont(Typeface.BOLD)
            binding.tabNameKo.isSelected = false
            binding.tabNameKo.setPretendardFont(Typeface.NORMAL)
        }
    }

    override fun onBind(item: Any?, position: Int): Boolean {
        // Returns false for any other item type and keeps the previously bound entity.
        val typedEntity = item as? CateBrandSearchStickyTabEntity ?: return false
        tabEntity = typedEntity
        updateTabSelection(typedEntity.selectedMainTabPosition)
        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = CateBrandSearchBarTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CateBrandTabViewHolder(binding)
        }
    }
}
