/*
 * Shows a list of promotional image items; tapping one opens a web landing page, and the list
 * reports view and select promotion events. Assigning compositeList, directly or through setData,
 * drops all impression trackers and redraws every row. onBindViewHolder binds the item at each
 * position into a CompositeViewHolder. trackImpression then creates a tracker for that position
 * the first time it is bound while impressions are enabled. The holder keeps the last bound
 * CompositeData for its click handler, which opens the link and sends the select event using the
 * adapter's current compositeList.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.ui.binding.QuickMenu15ItemBinding
import util.unboxInt
import app.list.load
import link.LinkType

class CompositeAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var compositeList: CompositeDataListEntity? = null
        set(value) {
            field = value
            // Trackers are keyed only by position. They must be dropped when the list changes, or
            // a position would keep the tracker made for the previous item there.
            impressionMap.clear()

            @SuppressLint("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

    /** The quick menu 15 holder's form of setting compositeList. */
    fun setData(data: CompositeDataListEntity?) {
        compositeList = data
    }

    fun bindCompositeItem(holder: CompositeViewHolder, position: Int) {
        // A null list or an out-of-range position leaves the holder showing whatever it was bound
        // to before, but impression tracking below still runs for that position.
        val item = compositeList?.compositeDataList?.getOrNull(position)
        item?.let { holder.bindData(it) }

        trackImpression(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompositeViewHolder {
        return CompositeViewHolder(QuickMenu15ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun trackImpression(holder: CompositeViewHolder, position: Int) {
        val entity = compositeList
        if (entity != null && entity.enableImpression) {
            // only a newly created tracker receives the screen event
            val tracker = if (impressionMap[position] == null) {
                impressionMap[position] = ImpressionTracker()
                impressionMap[position]?.apply {
                    // The tracker is tied to this holder's itemView and uses moduleId as the item
                    // name. The impression number is the position as text, so position 3 gives
                    // "3".
                    initImpression2(holder.itemView, itemName = entity.moduleId, theImpressionNo = position.toString(), theHolderName = ImpressionTracker::class.java.simpleName)
                    setupAttachListener()
                }
            } else { null }

            tracker?.apply {
                setScreenFa(
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(holder.itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(entity.moduleAnalysisJsonData)
                        setContentJsonObj(entity.compositeDataList?.getOrNull(position)?.img?.getOrNull(0)?.moduleContentAnalysisJsonData)
                        if (entity.showModuleImpression) {
                            // When showModuleImpression is on, only the row at position 0 is
                            // marked as the module impression and every other row gets false. When
                            // it is off, the setter is not called at all.
                            setShowModuleImpression(position == 0)
                        }
                    }.build()
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return compositeList?.compositeDataList?.size.unboxInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever produces CompositeViewHolder.
        bindCompositeItem(holder as CompositeViewHolder, position)
    }

    // 임프레션을 위한 변수선언 - start
    private val impressionMap = HashMap<Int, ImpressionTracker>()
    // 임프레션을 위한 변수선언 - end

    inner class CompositeViewHolder(val itemBinding: QuickMenu15ItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.root.setOnClickListener {
                // Until bindData has run, compositeData is null and a tap does nothing.
                compositeData?.let { data ->
                    Mover.openLanding(
                        Mover.Params(
                            itemView.context,
                            LinkType.WEBVIEW
                        ).apply {
                            webUrl = compositeData?.getImageLinkUrl()
                            adMdulNo = compositeData?.adMdulNo
                            targetLinkType = compositeData?.getImageOputTgtCd()
                        }
                    )

                    trackSelectEvent(data)
                }
            }
        }

        private fun trackSelectEvent(data: CompositeData) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                // The module data is read from the adapter at click time, so it reflects whatever
                // list is assigned when the tap happens, not when the row was bound.
                setModuleJsonObj(compositeList?.moduleAnalysisJsonData)
                setContentJsonObj(data.img?.getOrNull(0)?.moduleContentAnalysisJsonData)
            }.build().sendFirebaseEvent()
        }

        var compositeData: CompositeData? = null
            private set

        fun bindData(data: CompositeData) {
            compositeData = data
            itemBinding.imageView.let { imageView ->
                imageView.run {
                    load(data.imageUrl)
                    // The spoken label is the item's alt text followed by the tts_button string.
                    contentDescription =  "${compositeData?.getImageAltCnts()}${imageView.context.getString(R.string.tts_button)}"
                }
            }
        }
    }
}
