/*
 * Shows a module's banners in a nested, horizontally scrolling grid of two spans and sends
 * impression and click analytics for each banner. The outer holder's bind stores the module
 * entity, passes its compositeDataList to the inner adapter, and jumps back to the first column
 * once when the entity's isRefresh flag is set. The inner adapter binds each banner to a
 * BannerItemViewHolder and, when the module enables impressions, sets up one ImpressionTracker per
 * position. Both impression setup and click logging read the shared currentEntity, so module-level
 * analytics come from whichever entity was last bound.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.EdgeSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.setDescriptionIfNotBlank
import app.list.load
import app.list.expandTouchArea
import app.ui.binding.TwoHalfFlagListBinding
import app.ui.binding.VhBannerTwohalfFlagItemBinding
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import link.LinkType
import params.ViewHolderParams
import util.orZero

// Banner items laid out in a two-row horizontal grid.
class GridBannerViewHolder(private val binding: TwoHalfFlagListBinding) : BaseViewHolder(binding.root) {
    /**
     * Last module accepted by bind, read by the inner adapter and its item holders for module
     * analytics; it stays null until a CompositeDataListEntity is bound.
     */
    private var currentEntity: CompositeDataListEntity? = null

    /**
     * Shared by the layout manager and the spacing decoration so the spacing is worked out for the
     * same number of spans the grid uses.
     */
    private val spanCount = 2

    /**
     * Created once per holder and reused across binds; each bind hands it a new list through
     * setItems.
     */
    private val adapter = BannerItemAdapter()

    init {
        with(binding.recyclerView) {
            layoutManager = GridLayoutManager(itemView.context, spanCount, RecyclerView.HORIZONTAL, false)
            // Spacing is converted from dp with the system display density and truncated by toInt.
            // At density 2.625, 8dp gives 21px and the 16dp outer edges give 42px.
            addItemDecoration(
                EdgeSpacingDecoration(
                    spanCount = spanCount,
                    verticalSpacing = (Resources.getSystem().displayMetrics.density * 8).toInt(),
                    sideSpacing = (8 * Resources.getSystem().displayMetrics.density).toInt(),
                    edgeSpacing = (16 * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
            // The outer holder's name is needed here because, inside with(recyclerView), a bare
            // adapter would refer to the RecyclerView's own property.
            adapter = this@GridBannerViewHolder.adapter
        }
    }

    /**
     * Any other data type returns false without touching state, so the previous entity and items
     * stay in place.
     */
    override fun bind(data: Any?, position: Int): Boolean {
        return if (data is CompositeDataListEntity) {
            currentEntity = data
            updateModuleId(data.moduleId)
            // A null list is accepted; the adapter then reports zero items.
            adapter.setItems(data.compositeDataList)

            // The flag is cleared on the entity itself, so the scroll reset happens only on the
            // first bind after a refresh and not on later rebinds while the page scrolls.
            if (data.isRefresh) {
                data.isRefresh = false
                binding.recyclerView.scrollToPosition(0)
            }
            true
        } else {
            false
        }
    }

    /**
     * Inner so that item binding and click handling can read the outer holder's currentEntity.
     */
    inner class BannerItemAdapter : RecyclerView.Adapter<BannerItemAdapter.BannerItemViewHolder>() {
        private var compositeDataList: List<CompositeData>? = null
        /**
         * Keyed by adapter position and emptied only by setItems, so a position that scrolls out
         * and back in keeps its first tracker.
         */
        private val impressionLogs: HashMap<Int, ImpressionTracker> = hashMapOf()

        /**
         * Clearing the trackers lets every position register a fresh impression for the new data
         * set. The new list may be longer or shorter than the old one, so the grid is redrawn whole.
         */
        fun setItems(compositeDataList: List<CompositeData>?) {
            this.compositeDataList = compositeDataList
            impressionLogs.clear()
            notifyDataSetChanged()
        }

        /**
         * orZero turns the size of a null list into 0.
         */
        override fun getItemCount(): Int = compositeDataList?.size.orZero()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerItemViewHolder {
            val itemBinding = VhBannerTwohalfFlagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerItemViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: BannerItemViewHolder, position: Int) {
            // getOrNull passes null for a position past the list; the item holder then returns
            // false and keeps its previous content.
            holder.bind(compositeDataList?.getOrNull(position), position)
            logImpression(holder, position)
        }

        // Each position's impression tracker is set up only once per data set.
        private fun logImpression(holder: BannerItemViewHolder, position: Int) {
            currentEntity?.let { module ->
                if (module.enableImpression) {
                    val previousImpression = impressionLogs[position]
                    if (previousImpression == null) {
                        impressionLogs[position] = ImpressionTracker()
                        impressionLogs[position]?.let {
                            it.initImpression(
                                view = holder.itemView,
                                moduleId = module.moduleId,
                                areaId = position.toString(),
                                screenName = ImpressionTracker::class.java.simpleName
                            )
                            it.setupAttachListener()
                            it.setScreenFa(
                                LotteScreenFA.build {
                                    setContextForBuilder(holder.itemView.context)
                                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                                    setModuleJsonObj(module.moduleAnalysisJsonData)
                                    // Content data is read from the module's own list, which is
                                    // the same list bind passed to setItems.
                                    setContentJsonObj(module.compositeDataList?.getOrNull(position)?.bannerContentAnalysisJsonDataGA)
                                    // Only the tracker at position 0 is flagged to report the
                                    // module impression, so the module is counted once while each
                                    // banner is counted on its own.
                                    setShowModuleImpression(position == 0)
                                }
                            )
                        }
                    }
                }
            }
        }

        inner class BannerItemViewHolder(private val binding: VhBannerTwohalfFlagItemBinding) : BaseViewHolder(binding.root) {
            private var data: CompositeData? = null

            init {
                // The touch area grows by 128dp at system density, truncated, for example 336px at
                // density 2.625.
                itemView.expandTouchArea((128 * Resources.getSystem().displayMetrics.density).toInt())
                // Set once when the holder is created; the handler reads data, which each bind
                // replaces.
                binding.root.setOnClickListener(::onItemClick)
            }

            override fun bind(item: Any?, position: Int): Boolean {
                return if (item is CompositeData) {
                    data = item
                    with(binding) {
                        bannerImage.load(
                            item.imageUrl,
                            placeholder = R.color.defaultImageColor,
                            error = R.color.defaultImageColor
                        )
                        mainText.text = item.getText()
                        subText.text = item.getText(1)
                        // The flag label shows only when text index 2 is not blank; its text and
                        // background are set only in that case.
                        mktFlagText.visibility = if (item.getText(2).isNotBlank()) View.VISIBLE else View.GONE
                        if (mktFlagText.visibility == View.VISIBLE) {
                            mktFlagText.text = item.getText(2)
                            val colorString: String = item.getTextTxtColorValue(2)
                            mktFlagText.setBackgroundColor(
                                kotlin.runCatching {
                                    // A blank colour falls back to black, and a string that
                                    // parseColor rejects throws, which runCatching also turns into
                                    // black.
                                    if (colorString.isNotBlank()) Color.parseColor(colorString) else Color.BLACK
                                }.getOrDefault(Color.BLACK)
                            )
                        }
                        // The spoken description joins the flag, main and sub texts and the button
                        // suffix with no separators between them.
                        root.setDescriptionIfNotBlank("${item.getText(2)}" + "${item.getText()}" + "${item.getText(1)}" + itemView.context.getString(R.string.tts_button))
                    }
                    true
                } else {
                    false
                }
            }

            private fun onItemClick(view: View) {
                // The link is opened before the select-promotion event is built and sent.
                openLink()
                logSelectPromotion()
            }

            private fun openLink() {
                Mover.openLanding(
                    Mover.Params(
                        itemView.context,
                        LinkType.WEBVIEW
                    ).apply {
                        // Values come from the last bound item; if none has been bound, each is
                        // null.
                        setWebUrl(data?.getImageLinkUrl())
                        setAdMdulNo(data?.adMdulNo)
                        setTargetLinkType(data?.oputTgtCd)
                    }
                )
            }

            private fun logSelectPromotion() {
                LotteScreenFA.build {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    // Module data is taken from the outer holder's current entity, not from the
                    // item.
                    setModuleJsonObj(currentEntity?.moduleAnalysisJsonData)
                    setContentJsonObj(data?.bannerContentAnalysisJsonDataGA)
                }
                    .sendFirebaseEvent()
            }
        }
    }

    /**
     * Inflates the grid layout without attaching it to the parent and wraps it in a new holder.
     */
    class GridBannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = TwoHalfFlagListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GridBannerViewHolder(binding)
        }
    }
}
