/*
 * Shows one row per entry of the entity's compositeDataList, each a banner image with an optional
 * text strip above a nested product list. setEntity stores the data, drops the position-keyed
 * impression trackers and redraws everything. Each bind hands the holder the whole list plus its
 * position, and the holder draws its banner, registers an impression once and fills its own
 * product adapter. A wish-state change first edits the stored items in findPositionBySpdNo and
 * applyDibsToItem. It is then sent as a change payload, and the payload path forwards it to that
 * row's product adapter instead of rebinding the row.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import app.ui.binding.ProductCombBannerBinding
import app.list.load
import link.LinkType
import app.inject.presenter.DibsViewModel
import util.orFalse
import util.orZero

/**
 * The inner holder reads entity, listener and impressionTrackers directly, so changes made through
 * the setters affect the next bind.
 */
class CompositeBannerAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private var entity: CompositeDataListEntity? = null
    private var listener: DibsViewModel? = null
    /**
     * Keyed by adapter position; holds at most one tracker per row until setEntity clears the map.
     */
    private var impressionTrackers: HashMap<Int, ImpressionTracker> = hashMapOf()

    fun bindBannerHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        holder.bind(entity?.compositeDataList, position)
    }

    override fun getItemCount() = entity?.compositeDataList?.size.orZero()

    fun getEntity(): CompositeDataListEntity? = entity

    /**
     * Trackers are keyed by position, so they are cleared here. Each position then gets a new
     * tracker carrying the new entity's shopNo and moduleId on its next bind. The new list may be
     * longer or shorter than the old one, so the list is redrawn whole.
     */
    fun setEntity(entity: CompositeDataListEntity?) {
        this.entity = entity
        impressionTrackers.clear()
        notifyDataSetChanged()
    }

    fun getListener(): DibsViewModel? = listener

    fun setListener(listener: DibsViewModel?) {
        this.listener = listener
    }

    /**
     * Returns the index of the first row whose pd holds an item with this spdNo and isInitWishData
     * set, else -1. The return inside the inline forEach lambdas leaves this method at the first
     * match. For example, with rows [A] and [B, C], searching for C gives 1.
     */
    fun findPositionBySpdNo(spdNo: String?): Int {
        entity
            ?.compositeDataList
            ?.forEachIndexed { index, composite ->
                composite.pd?.forEach { item ->
                    if (item.spdNo == spdNo && item.isInitWishData == true) {
                        return index
                    }
                }
            }
        return -1
    }

    /**
     * Every matching item in the row gets the new isAddWish, not only the first. A position of -1
     * changes nothing, because getOrNull returns null for it.
     */
    fun applyDibsToItem(response: IndexedDibsResponse, position: Int) {
        entity?.compositeDataList?.getOrNull(position)?.pd?.forEach { item ->
            if (item.spdNo == response.spdNo && item.isInitWishData == true) {
                item.isAddWish = response.isDibs
            }
        }
    }

    /**
     * The stored data is edited before the notify, so a later full bind of this row shows the same
     * wish state as the payload update.
     */
    fun onDibsUpdated(response: IndexedDibsResponse) {
        val position = findPositionBySpdNo(response.spdNo)
        applyDibsToItem(response, position)
        notifyItemChanged(position, response)
    }

    /**
     * With no payloads, the base adapter's three-argument bind falls back to the full two-argument
     * bind. With payloads, only the first IndexedDibsResponse is used, and any other payload type
     * leaves the row untouched.
     */
    fun bindPayloads(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads
                .filterIsInstance<IndexedDibsResponse>()
                .firstOrNull()
                ?.let { response ->
                    (holder as? BannerViewHolder)
                        ?.updateDibs(response)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = BannerViewHolder(
        ProductCombBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) = bindBannerHolder(holder, position)

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) = bindPayloads(holder, position, payloads)

    inner class BannerViewHolder(
        val binding: ProductCombBannerBinding
    ) : BaseViewHolder(binding.root) {

        // One product adapter per holder is attached once in init; later binds only swap its
        // items.
        private var productAdapter = ProductListAdapter2()

        init {
            with(binding) {
                productBannerImageCardView.setOnClickListener { view ->
                    onBannerClick(this@BannerViewHolder, this@CompositeBannerAdapter, view)
                }

                productBannerRecyclerView.adapter = productAdapter
            }
        }

        private fun onBannerClick(
            holder: BannerViewHolder,
            adapter: CompositeBannerAdapter,
            view: View
        ) {
            // items and itemPosition come from the last bind, so a click before any bind does
            // nothing.
            val data = holder.items?.getOrNull(holder.itemPosition)
            data?.also {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(holder.itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(adapter.getEntity()?.moduleAnalysisJsonData)
                    setContentJsonObj(it.bannerContentAnalysisJsonDataGA)
                }.build().sendFirebaseEvent()

                // The landing opens as a web view with the banner's link URL, adMdulNo and target
                // link code, after the select-promotion event has been sent.
                Mover.openLanding(
                    Mover.Params(holder.itemView.context, LinkType.WEBVIEW).apply {
                        setWebUrl(it.imageBannerLinkUrl)
                        setAdMdulNo(it.adMdulNo)
                        setTargetLinkType(it.oputTgtCd)
                    }
                )
            }
        }

        // Holds the adapter's whole list, not one entry; itemPosition picks this row's entry.
        var items: List<CompositeData>? = null
        var itemPosition = 0

        fun updateDibs(response: IndexedDibsResponse) {
            productAdapter.notifyDibsUpdated(response)
        }

        fun bindBanner(position: Int) {
            with(binding) {
                items?.getOrNull(position)?.also { data ->
                    productBannerImageView.also { bannerImageView ->
                        bannerImageView.load(data.imageUrl)
                    }

                    // The content description read aloud is the alt text, if any, followed by the
                    // banner text and the button suffix.
                    val ttsText = if (data.imgAltCnts.length > 0) {
                        data.imgAltCnts
                    } else {
                        ""
                    }

                    productBannerTextLayout.visibility = if (data.getText().isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (productBannerTextLayout.visibility == View.VISIBLE) {
                        val text = ttsText + data.getText()
                        productBannerTextView.setText(data.getText())

                        // Falls back to black when the first image, its bgClrVal or the string
                        // itself is missing or empty. It also falls back to black when
                        // Color.parseColor throws on a string it cannot read.
                        val backgroundColor = runCatching {
                            data.img?.getOrNull(0)?.bgClrVal?.let { color ->
                                if (color.isNotEmpty()) {
                                    Color.parseColor(color)
                                } else {
                                    Color.BLACK
                                }
                            } ?: Color.BLACK
                        }.getOrDefault(Color.BLACK)
                        productBannerTextLayout.setBackgroundColor(backgroundColor)

                        // Set only while the text strip is shown; when it is hidden, this bind
                        // leaves the description as it was.
                        productBannerImageCardView.contentDescription =
                            text + itemView.context.getString(R.string.tts_button)
                    }
                }
                // Called even when no entry exists at this position; the tracker is then built
                // with null content data.
                trackImpression(
                    view = productBannerImageCardView,
                    data = this@BannerViewHolder.items?.getOrNull(position),
                    position = position
                )
            }
        }

        private fun trackImpression(
            view: View,
            data: CompositeData?,
            position: Int
        ) {
            // Only an explicit false disables tracking; a null flag or null entity lets it run.
            if (entity?.enableImpression == false) return

            // A tracker is created only once per position; later binds leave it as is.
            val tracker = if (impressionTrackers[position] == null) {
                impressionTrackers[position] = ImpressionTracker()
                // The tracker is tied to the card view of the holder that first bound this
                // position, along with the entity's shopNo and moduleId at that moment.
                impressionTrackers[position]?.apply {
                    initImpression2(
                        view,
                        entity?.shopNo,
                        entity?.moduleId,
                        position.toString(),
                        ImpressionTracker::class.java.simpleName,
                    )
                    setDelayMs(150)
                    setupAttachListener()
                }
            } else {
                null
            }

            // tracker is non-null only on the bind that created it, so screenFa is attached once
            // per position per entity.
            tracker?.also {
                val screenFA = LotteScreenFA.Builder().apply {
                    setContextForBuilder(view.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(entity?.moduleAnalysisJsonData)
                    setContentJsonObj(data?.img?.getOrNull(0)?.moduleContentAnalysisJsonData)
                    // When module impressions are enabled, only the row at position 0 is flagged
                    // to send it.
                    if (entity?.showModuleImpression.orFalse()) {
                        setShowModuleImpression(position == 0)
                    }
                }.build()
                tracker.screenFa = screenFA
            }
        }

        fun bindProductList(
            position: Int
        ) {
            binding.productBannerRecyclerView.also { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                productAdapter.apply {
                    // Here a null enableImpression counts as disabled, unlike the false-only check
                    // in trackImpression.
                    analyticsEnabled = entity?.enableImpression.orFalse()
                    eventListener = listener
                    // Rows without an entry, or without pd, give the nested adapter null items.
                    this.items = this@BannerViewHolder.items?.getOrNull(position)?.pd
                }
            }
        }

        override fun bind(
            item: Any?,
            position: Int
        ): Boolean {
            // Any item that is not a list leaves items null, so the banner and product list show
            // nothing from this bind. Always returns true.
            this.items = item as? List<CompositeData>
            this.itemPosition = position

            bindBanner(position)
            bindProductList(position)
            return true
        }
    }
}
