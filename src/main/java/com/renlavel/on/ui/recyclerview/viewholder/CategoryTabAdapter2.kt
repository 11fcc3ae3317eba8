/*
 * Builds tab rows for a sticky tab strip in two styles: an image tab with a label beneath it, and
 * a text-only chip. Both are filled from StickyTabData in bindTab, where the selected flag sets
 * the font or colors and an accessibility description that ends in a selected or unselected
 * suffix. The base adapter gets one TabSelectCallback as its scroll listener. When called with a
 * context and a tab index, the callback scrolls to the module's start, stores the new selected
 * index and logs the promotion selection.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.on.databinding.VhDealCategoryItemBinding
import app.ui.binding.ProductTabMixSubTabItemBinding
import com.renlavel.R
import app.list.load
import app.list.setPretendardFont
import image.ImageScaleType
import app.sticky.StickyTabData
import app.util.boldDiff

class CategoryTabAdapter2(adapterType: TabAdapter4.AdapterType) : TabAdapter4(adapterType) {

    /**
     * Created once per adapter. It is an inner class so it can reach the enclosing adapter's
     * sub-tab entity and logging.
     */
    private val tabSelectCallback: Function2<Context, Int, Unit> = TabSelectCallback()

    /**
     * Returns the same callback instance on every call.
     */
    override fun getScrollListener(): ((Context, Int) -> Unit)? = tabSelectCallback

    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        return ImageTabViewHolder(
            VhDealCategoryItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun createNonNormalViewHolder(parent: ViewGroup): BaseTabViewHolder {
        return TextTabViewHolder(
            ProductTabMixSubTabItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }


    class ImageTabViewHolder(
        private val binding: VhDealCategoryItemBinding,
    ) : BaseTabViewHolder(binding.root) {
        override fun bindTab(
            tabItem: StickyTabData,
        ) {
            // Placeholder and error share the circular default image, so a tab that is still
            // loading looks the same as one that failed.
            binding.ivDealCategory.load(
                tabItem.imageUrl,
                scaleType = ImageScaleType.FIT,
                placeholder = R.drawable.drawable_module_default_image_circle,
                error = R.drawable.drawable_module_default_image_circle,
            )

            binding.tvDealCategory.apply {
                text = tabItem.tabName
                isSelected = tabItem.isSelected

                // The font variant is switched in the same branch as the description, so the
                // selected label differs in both its look and its spoken text.
                contentDescription = if (tabItem.isSelected) {
                    setPretendardFont(1)
                    "${tabItem.tabName}${itemView.context.getString(R.string.tts_button_selected)}"
                } else {
                    setPretendardFont(0)
                    "${tabItem.tabName}${itemView.context.getString(R.string.tts_button)}"
                }
                // The image's selected state mirrors the label's, so selector drawables on both
                // views agree.
                binding.ivDealCategory.isSelected = tabItem.isSelected
                // Skipped when no listener is set; otherwise it receives the label view and the
                // absolute adapter position.
                bindListener?.invoke(itemView.context, this, absoluteAdapterPosition)
            }


        }
    }


    class TextTabViewHolder(
        private val binding: ProductTabMixSubTabItemBinding,
    ) : BaseTabViewHolder(binding.root) {
        override fun bindTab(
            tabItem: StickyTabData,
        ) {
            val context = itemView.context

            with(binding.text) {
                // Each branch applies the background and text color as side effects and returns
                // the display text and spoken description as a pair.
                val (text, contentDescription) = if (tabItem.isSelected) {
                    setBackgroundResource(R.color.black1)
                    setTextColor(ContextCompat.getColor(context, R.color.white1))

                    val highlightedName = boldDiff(tabItem.tabName, tabItem.tabName)
                    highlightedName to
                            "$highlightedName${context.getString(R.string.tts_button_selected)}"

                } else {
                    // The unselected tab uses a light gray shape with black text, the inverse of
                    // the selected tab's black background with white text.
                    setBackgroundResource(R.drawable.shape_rectangle_lightgray3)
                    setTextColor(ContextCompat.getColor(context, R.color.black1))
                    tabItem.tabName to "${tabItem.tabName}${
                        context.getString(R.string.tts_button)
                    }"
                }

                this.text = text
                this.contentDescription = contentDescription
            }

        }
    }

    inner class TabSelectCallback : Function2<Context, Int, Unit> {
        override fun invoke(context: Context, tabIndex: Int) {
            selectTab(context, tabIndex)
        }

        // Scrolls back to the start of the module, then marks the tapped tab as selected
        private fun selectTab(context: Context, tabIndex: Int) {
            // With no sub-tab entity, nothing scrolls, no selection changes and nothing is logged.
            val moduleTabEntity = getSubTabEntity() ?: return
            // The scroll invoker is optional; if it is null, the selection is still stored and
            // logged.
            moduleTabEntity.scrollToPositionInvoker?.invoke(
                moduleTabEntity.moduleStartIndex
            )
            moduleTabEntity.selectedTabPosition = tabIndex
            // Logged after the index is assigned, so the entity passed in already carries the new
            // selection.
            logSelectPromotion(context, moduleTabEntity)
        }
    }
}
