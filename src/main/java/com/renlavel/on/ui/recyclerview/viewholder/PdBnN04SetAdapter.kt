/*
 * Shows a list of brand banner items in a RecyclerView and sends view-promotion analytics for
 * them. DIFF_CALLBACK matches items by modId and turns a changed wish flag into a Boolean payload.
 * bindItemWithPayloads uses that payload to rebind the item and play the wish animation instead of
 * doing a plain rebind. Impression tracking reads the module-level data from listEntity, so it
 * must be set first.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.PdBnN04ItemBinding
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN04SetEntity
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN04SetListEntity
import params.ViewHolderParams

class PdBnN04SetAdapter(
    private val eventListener: ViewHolderParams?,
    private val onBrandWishChanged: ((brdNo: String?, isWish: Boolean) -> Unit)
) : ListAdapter<PdBnN04SetEntity, BrandBannerViewHolder>(DIFF_CALLBACK) {

    /**
     * trackBannerImpression sends nothing until this is non-null with enableImpression true; its
     * moduleAnalysisJsonData is the module part of every event.
     */
    var listEntity: PdBnN04SetListEntity? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandBannerViewHolder {
        val binding = PdBnN04ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandBannerViewHolder(binding, eventListener, onBrandWishChanged, this)
    }

    override fun onBindViewHolder(holder: BrandBannerViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(holder: BrandBannerViewHolder, position: Int, payloads: List<Any>) {
        bindItemWithPayloads(holder, position, payloads)
    }

    fun bindItem(holder: BrandBannerViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    fun bindItemWithPayloads(holder: BrandBannerViewHolder, position: Int, payloads: List<Any>) {
        // An empty payload list, as on first bind or a change without a payload, means a plain
        // full bind.
        if (payloads.isEmpty()) {
            bindItem(holder, position)
        } else {
            // Only the first payload is read. For a Boolean, e.g. isWish going false to true gives
            // payload true, the item is rebound and then updateBrandWishAnimation(true) runs; any
            // other payload type leaves the holder unchanged.
            payloads.first().let {
                (it as? Boolean)?.run {
                    bindItem(holder, position)
                    holder.updateBrandWishAnimation(it)
                }
            }
        }
    }

    fun trackBannerImpression(context: Context, position: Int) {
        getItem(position).bannerEntity?.let { bannerEntity ->
            listEntity?.takeIf {
                it.enableImpression
            }?.run {
                // Banner image and brand data are tracked separately, so one position sends zero,
                // one or two events, each only when its content analysis JSON exists.
                bannerEntity.bannerImg?.moduleContentAnalysisJsonData?.let {
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(listEntity?.moduleAnalysisJsonData)
                        setContentJsonObj(it)
                        setShowModuleImpression(false)
                    }.build().sendFirebaseEvent()
                }

                bannerEntity.brdData?.moduleContentAnalysisJsonData?.let {
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(listEntity?.moduleAnalysisJsonData)
                        setContentJsonObj(it)
                        setShowModuleImpression(false)
                    }.build().sendFirebaseEvent()
                }

            }
        }
    }

    companion object {
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<PdBnN04SetEntity>() {
                // Identity is modId alone, so changed fields under the same modId count as an
                // update rather than a remove and insert.
                override fun areItemsTheSame(
                    oldItem: PdBnN04SetEntity,
                    newItem: PdBnN04SetEntity
                ) =
                    oldItem.modId == newItem.modId

                override fun areContentsTheSame(
                    oldItem: PdBnN04SetEntity,
                    newItem: PdBnN04SetEntity
                ) =
                    oldItem == newItem

                // Only a changed wish state is sent as a partial-update payload
                override fun getChangePayload(
                    oldItem: PdBnN04SetEntity,
                    newItem: PdBnN04SetEntity
                ) =
                    if (oldItem.bannerEntity?.isWish != newItem.bannerEntity?.isWish) {
                        newItem.bannerEntity?.isWish
                    } else {
                        null
                    }

            }
    }
}
