/*
 * Supplies the brand index sub-tabs. Each tab row sizes and styles itself by its name length and
 * selection. The adapter's scroll listener records the tapped index on the shared sub-tab entity.
 * In sticky mode, a tap first asks the entity's scroll invoker to move to the module's start
 * position; normal mode only updates the selected index.
 */
package app.sidemenu

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.list.setPretendardFont
import app.sticky.StickyTabData
import app.ui.binding.BrandSearchStickyTabItemBinding
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import com.renlavel.on.ui.recyclerview.viewholder.BaseTabViewHolder as TabViewHolder

class BrandSubTabAdapter(
    adapterType: TabAdapter4.AdapterType
): TabAdapter4(adapterType) {
    override fun createViewHolder(parent: ViewGroup): TabViewHolder {
        val itemBinding = BrandSearchStickyTabItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SubTabItemViewHolder(
            itemBinding
        )
    }

    /**
     * Ignores the Context and does nothing when no sub-tab entity is set. selectedTabPosition is
     * written only after the sticky scroll call.
     */
    private val brandScrollListener: (Context, Int) -> Unit = { _, index ->
        getSubTabEntity()?.let {
            if(adapterType == TabAdapter4.AdapterType.ADAPTER_TYPE_STICKY) {
                it.scrollToPositionInvoker?.scrollToPosition(it.moduleStartIndex, getSelectedPosition())
            }
            it.selectedTabPosition = index
        }
    }

    override fun getScrollListener(): ((Context, Int) -> Unit)? = brandScrollListener

    class SubTabItemViewHolder(
        private val binding: BrandSearchStickyTabItemBinding
    ): TabViewHolder(binding.root) {
        override fun bindTab(tabItem: StickyTabData) {
            super.bindTab(tabItem)

            binding.tvTabItem.run {
                // Names longer than one character get a 52dp-wide tab with 16dp text; single
                // characters get 30dp with 18dp text. Width converts dp to px with the system
                // density, e.g. 52 × 3.0 = 156 px.
                if (tabItem.tabName.length > 1) {
                    updateLayoutParams {
                        width = (52 * Resources.getSystem().displayMetrics.density).toInt()
                    }
                    this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                } else {
                    updateLayoutParams {
                        width = (30 * Resources.getSystem().displayMetrics.density).toInt()
                    }
                    this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                }
                val statusString: String
                // Selection picks both the spoken status suffix and the setPretendardFont
                // argument, 1 for selected and 0 otherwise.
                if (tabItem.isSelected) {
                    statusString = this@SubTabItemViewHolder.itemView.context.getString(R.string.tts_button_selected)
                    this.setPretendardFont(1)
                } else {
                    statusString = this@SubTabItemViewHolder.itemView.context.getString(R.string.tts_button)
                    this.setPretendardFont(0)
                }

                this.isSelected = tabItem.isSelected
                this.text = tabItem.tabName
                // The content description is the tab name followed directly by the status string,
                // with no separator.
                this.contentDescription = "${tabItem.tabName}$statusString"
            }
        }
    }
}
