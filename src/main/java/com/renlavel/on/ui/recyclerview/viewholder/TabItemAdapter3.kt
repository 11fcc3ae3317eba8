/*
 * A tab strip adapter built on SubTabAdapter2, imported as TabAdapter4. It creates image tabs
 * through createViewHolder and text tabs through createNonNormalViewHolder. Clicks reach it
 * through the listener returned by getScrollListener. A click asks the stored sub-tab entity's
 * scroll invoker to go to the tab's start index, records the selected position, stores the entity
 * back and logs a select-promotion event. Both holders style themselves from
 * StickyTabData.isSelected and set a content description of the tab name plus a selected or plain
 * button string.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import app.util.SpanUtils
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.sticky.StickyTabData
import com.renlavel.R
import kotlin.math.roundToInt
import app.ui.binding.ImageTabItemBinding
import app.ui.binding.ProductTabMixSubTabItemBinding
import app.list.loadImageUrl
import app.list.setPretendardFont

class TabItemAdapter3(adapterType: TabAdapter4.AdapterType) : TabAdapter4(
    adapterType = adapterType
) {

    /**
     * 60dp converted with the system display density rather than a view's context. For example, a
     * density of 3 gives 180px, which is passed as the second scrollToPosition argument.
     */
    private val tabWidth = (60 * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * Does nothing without a sub-tab entity. For an index outside tabList, or with no scroll
     * invoker, the scroll is skipped but the selection is still stored and logged.
     */
    private val tabClickListener: (Context, Int) -> Unit =
        { context: Context, selectedTabPosition: Int ->
            getSubTabEntity()?.let { tabController ->
                tabController.tabList.getOrNull(
                    selectedTabPosition
                )?.let { selectedTab ->
                    tabController.scrollToPositionInvoker?.scrollToPosition(
                        selectedTab.tabStartIndex,
                        tabWidth
                    )
                }
                // Stored before the tabs are redrawn and the selection is logged, both of which
                // read this value.
                tabController.selectedTabPosition = selectedTabPosition
                setSubTabEntity(tabController)
                logSelectPromotion(context, tabController)
            }
        }

    /**
     * The tab click handler is exposed to the base class under this name.
     */
    override fun getScrollListener(): ((Context, Int) -> Unit)? {
        return tabClickListener
    }

    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        val binding = ImageTabItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageTabViewHolder(binding)
    }

    override fun createNonNormalViewHolder(parent: ViewGroup): BaseTabViewHolder {
        val binding = ProductTabMixSubTabItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TextTabViewHolder(binding)
    }

    class TextTabViewHolder(
        val binding: ProductTabMixSubTabItemBinding,
    ) : BaseTabViewHolder(binding.root) {
        /**
         * A selected tab gets a black1 background, white1 text and its name highlighted in full.
         * An unselected tab gets the light gray shape, black1 text and the plain name.
         */
        override fun bindTab(tabItem: StickyTabData) {
            binding.text.run {
                if (tabItem.isSelected) {
                    setBackgroundResource(R.color.black1)
                    setTextColor(ContextCompat.getColor(context, R.color.white1))
                    text =
                        SpanUtils.highlightText(
                            tabItem.tabName,
                            tabItem.tabName
                        )
                    contentDescription = tabItem.tabName + context.getString(R.string.tts_button_selected)
                } else {
                    setBackgroundResource(R.drawable.shape_rectangle_lightgray3)
                    setTextColor(ContextCompat.getColor(context, R.color.black1))
                    text = tabItem.tabName
                    contentDescription = tabItem.tabName + context.getString(R.string.tts_button)
                }
            }
        }
    }

    class ImageTabViewHolder(
        val binding: ImageTabItemBinding,
    ) : BaseTabViewHolder(binding.root) {
        override fun bindTab(tabItem: StickyTabData) {
            binding.categoryText.run {
                // The selected state is set on both the text and the icon so that state-dependent
                // resources on either view can follow the current tab.
                isSelected = tabItem.isSelected
                this.text = tabItem.tabName
                val contentDescription: String
                val tabName = tabItem.tabName
                if (tabItem.isSelected) {
                    setPretendardFont(1)
                    contentDescription = tabName + context.getString(R.string.tts_button_selected)
                } else {
                    setPretendardFont(0)
                    contentDescription = tabName + context.getString(R.string.tts_button)
                }
                this.contentDescription = contentDescription
            }
            binding.categoryIcon.run {
                // The same circular default image is used while loading and on failure.
                loadImageUrl(
                    tabItem.imageUrl,
                    placeholder = R.drawable.drawable_module_default_image_circle,
                    error = R.drawable.drawable_module_default_image_circle
                )
                isSelected = tabItem.isSelected
            }
        }
    }
}
