/*
 * Shows a horizontal row of filter chips from a fixed list. The selected chip is drawn solid black
 * with bold white text, and the others are outlined in gray. Taps on unselected chips are reported
 * through the adapter's listener. Each view holder keeps the item it last bound, so its single
 * click handler, set once at creation, always reads the current data. Binding an item flagged for
 * impressions sets up a view-promotion analytics tracker and clears the item's flag, so a rebind
 * of the same object skips it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfinityFilterItemBinding
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse
import androidx.core.content.ContextCompat.getColor
import app.list.setPretendardFont

class FilterTabAdapter(private val tabList: List<ProductInfinityResponse.FilterData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class FilterTabViewHolder(val binding: InfinityFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigned in bind before styling. It stays null until the first bind, so a click before
         * that does nothing.
         */
        var tab: ProductInfinityResponse.FilterData? = null

        init {

            with(binding) {
                root.setOnClickListener {
                    // Tapping the chip that is already selected is ignored, so the listener fires
                    // only when the selection would change.
                    if (tab?.isSelected == true) return@setOnClickListener
                    tab?.let { listener?.invoke(it) }
                }
            }
        }

        fun updateAppearance(data: ProductInfinityResponse.FilterData) {
            with(binding) {
                tvInfinityFilterName.text = data.name
                // The spoken label is the name followed by either the selected-button suffix or
                // the plain-button suffix, matching the visual state chosen below.
                var tts = data.name

                if (data.isSelected) {
                    tvInfinityFilterName.setBackgroundResource(R.drawable.shape_solid_black_conner_100dp)
                    tvInfinityFilterName.setTextColor(getColor(tvInfinityFilterName.context, R.color.white1))
                    tvInfinityFilterName.setPretendardFont(Typeface.BOLD)
                    tts += tvInfinityFilterName.context.getString(R.string.tts_button_selected)
                } else {
                    tvInfinityFilterName.setBackgroundResource(R.drawable.shape_stroke_lightgray3_1dp_corner_100dp)
                    tvInfinityFilterName.setTextColor(getColor(tvInfinityFilterName.context, R.color.gray2))
                    tvInfinityFilterName.setPretendardFont(Typeface.NORMAL)
                    tts += tvInfinityFilterName.context.getString(R.string.tts_button)
                }
                tvInfinityFilterName.contentDescription = tts
            }
        }

        fun bind(data: ProductInfinityResponse.FilterData) {
            tab = data

            updateAppearance(data)

            // Both flags must be true. sendImpression is set to false inside the builder's also
            // block, before build, so this data object is tracked at most once even when holders
            // are recycled.
            if (data.enableImpression && data.sendImpression) {
                ImpressionTracker().run {
                    initImpression2(
                        binding.root,
                        theHolderName = FilterTabViewHolder::class.java.simpleName
                    )
                    setScreenFa(
                        LotteScreenFA.Builder().apply {
                            setContextForBuilder(itemView.context)
                            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            setModuleJsonObj(data.moduleAnalysisJsonData)
                            setContentJsonObj(data.tabAnalysisJsonData)
                        }.also {
                            data.sendImpression = false
                        }.build()
                    )
                    setupAttachListener()
                }
            }
        }
    }

    /**
     * Read when a click happens, not when a holder is created, so it can be assigned after holders
     * already exist. While it is null, taps are dropped.
     */
    var listener: ((ProductInfinityResponse.FilterData) -> Unit)? = null

    fun bindItem(holder: FilterTabViewHolder, position: Int) {
        // If the position is out of range, the holder is left showing whatever it was last bound
        // to.
        val tab = tabList.getOrNull(position) ?: return
        holder.bind(tab)
    }

    override fun getItemCount(): Int = tabList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTabViewHolder {
        return FilterTabViewHolder(InfinityFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FilterTabViewHolder.
        bindItem(holder as FilterTabViewHolder, position)
    }
}
