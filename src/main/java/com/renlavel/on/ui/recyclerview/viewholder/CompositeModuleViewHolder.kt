/*
 * Shows one module's composite data as a grid of colored text cells and fires analytics for each
 * cell. Binding an entity sets the module subtitle, then sets the column count from the item
 * count, then hands the entity to the inner adapter. That adapter clears its per-position
 * impression trackers and rebinds every cell. Each cell colors itself from the first entry of its
 * text list, with fallback colors when a value is missing or cannot be parsed. A click on a cell
 * sends a select-promotion event, then opens its trimmed link in a web view, but only if that link
 * is not blank.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.CompositeItemBinding
import app.ui.binding.QuickMenuBgBinding
import app.decoration.UniformGridDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams
import androidx.core.content.ContextCompat.getColor
import app.list.setRoleDescription

/**
 * Shows the composite data of a module as a grid of colored text cells,
 * each opening its link in a web view when clicked.
 */
class CompositeModuleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = QuickMenuBgBinding.bind(itemView)
    /**
     * One adapter lives for the life of this holder and is reused across binds; each bind only
     * swaps the entity it reads.
     */
    private val adapter = CompositeItemAdapter()

    init {
        binding.recyclerView.adapter = adapter
    }

    /**
     * Data that is not a CompositeDataListEntity is treated as null: the subtitle gets null, the
     * grid uses two columns and the adapter shows no cells.
     */
    override fun bindItem(data: Any?, position: Int): Boolean {
        val entity = data as? CompositeDataListEntity
        setSubtitle(entity?.moduleId)
        setupGrid(entity)
        adapter.setEntity(entity)
        return true
    }
    private fun setupGrid(entity: CompositeDataListEntity?) {
        val compositeData = entity?.compositeDataList
        // For example, 4 items give a span count of 4 and 7 items give 3.
        val itemCount = compositeData?.size ?: 0
        // Up to two items use two columns, three or four items one column each, more items three columns
        val spanCount = when (itemCount) {
            in 0..2 -> 2
            in 3..4 -> itemCount
            else -> 3
        }
        binding.recyclerView.apply {
            // A new layout manager is made on every bind, so the span count always follows the
            // current entity.
            layoutManager = GridLayoutManager(itemView.context, spanCount)
            // The guard keeps a single decoration across rebinds instead of stacking spacing; that
            // decoration keeps the span count of the bind that added it.
            if (itemDecorationCount < 1) {
                addItemDecoration(
                    UniformGridDecoration(
                        spanCount,
                        (1 * Resources.getSystem().displayMetrics.density).toInt()
                    )
                )
            }
        }
    }

    /**
     * Inner so that its cell holders can read the adapter's current entity when they are clicked.
     */
    inner class CompositeItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var entity: CompositeDataListEntity? = null
        /**
         * Keyed by adapter position; each tracker is created once per position and dropped when a
         * new entity is set.
         */
        private val impressionMap = HashMap<Int, ImpressionTracker>()
        fun setEntity(newEntity: CompositeDataListEntity?) {
            entity = newEntity
            impressionMap.clear()
            notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CompositeItemViewHolder(CompositeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates CompositeItemViewHolder.
            val vh = holder as BaseViewHolder
            // A position outside the list gives a null item, which the cell shows as a plain
            // light-gray background.
            val item = entity?.compositeDataList?.getOrNull(position)
            vh.bindItem(item, position)
            trackImpression(vh, position)
        }

        override fun getItemCount() = entity?.compositeDataList?.size ?: 0
        /**
         * Does nothing when there is no entity or impressions are disabled. On the first bind of a
         * position it creates and initializes a tracker with that holder's view, attaches it, and
         * gives it a view-promotion event. Later binds of the same position return early, because
         * tracker stays null.
         */
        private fun trackImpression(holder: BaseViewHolder, position: Int) {
            val currentEntity = entity ?: return
            if (!currentEntity.enableImpression) return
            // Each position is tracked only once until the entity changes
            val tracker = if (impressionMap[position] == null) {
                impressionMap[position] = ImpressionTracker()
                impressionMap[position]?.apply {
                    initImpression2(
                        holder.itemView,
                        itemName = currentEntity.moduleId,
                        theImpressionNo = position.toString(),
                        theHolderName = ImpressionTracker::class.java.simpleName
                    )
                    setupAttachListener()
                }
            } else {
                null
            }
            if (tracker == null) return
            val screenFa = LotteScreenFA.Builder().apply {
                contextForBuilder = holder.itemView.context
                eventType = LotteScreenFA.EventType.EVENT_VIEW_PROMOTION
                moduleJsonObj = currentEntity.moduleAnalysisJsonData
                contentJsonObj = currentEntity.compositeDataList
                    ?.getOrNull(position)
                    ?.txt
                    ?.getOrNull(0)
                    ?.moduleContentAnalysisJsonData
                // With the module flag on, only position 0 sets showModuleImpression to true;
                // other positions set it to false. With the flag off, the builder's own value is
                // kept.
                if (currentEntity.showModuleImpression) {
                    showModuleImpression = position == 0
                }
            }.build()
            tracker.setScreenFa(screenFa)
        }

        inner class CompositeItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
            private val binding = CompositeItemBinding.bind(itemView)
            private var item: CompositeData? = null

            init {
                binding.textView.setRoleDescription()
                // Set once per holder and reads the item current at click time, so it follows
                // rebinding. The analytics event is sent before the landing opens.
                itemView.setOnClickListener { view ->
                    val item = item ?: return@setOnClickListener
                    (item.txt?.getOrNull(0)?.lnkUrl)?.trim()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { url ->
                            LotteScreenFA.Builder().apply {
                                contextForBuilder = view.context
                                eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                                moduleJsonObj = entity?.moduleAnalysisJsonData
                                contentJsonObj = item.txt?.getOrNull(0)
                                    ?.moduleContentAnalysisJsonData
                            }.build()
                                .sendFirebaseEvent()
                            Mover.openLanding(
                                Mover.Params(itemView.context, LinkType.WEBVIEW).apply { webUrl = url }
                            )
                        }
                }
            }

            private fun getWhiteColor() = getColor(itemView.context, R.color.white1)
            private fun getBlackColor() = getColor(itemView.context, R.color.black1)

            /**
             * A null or empty string gives white, and so does a string that Color.parseColor
             * rejects, because runCatching catches the exception. For example, "#ff0000" gives
             * red.
             */
            private fun applyBackground(view: View, colorString: String?) {
                val bgColor = runCatching {
                    if (!colorString.isNullOrEmpty()) {
                        Color.parseColor(colorString)
                    } else {
                        getWhiteColor()
                    }
                }.getOrDefault(getWhiteColor())

                view.setBackgroundColor(bgColor)
            }

            /**
             * Same rules as the background, but the fallback is black; the text is set as given,
             * so null clears it.
             */
            private fun applyText(view: CharWrapTextView, text: String?, colorString: String?) {
                val txtColor = runCatching {
                    if (!colorString.isNullOrEmpty()) {
                        Color.parseColor(colorString)
                    } else {
                        getBlackColor()
                    }
                }.getOrDefault(getBlackColor())

                view.setTextColor(txtColor)
                view.text = text
            }

            /**
             * Only the first text entry is used: rmksCnts is its background color, txtCnts its
             * text and txtClrVal its text color, each one trimmed. Always returns true.
             */
            override fun bindItem(data: Any?, position: Int): Boolean {
                item = data as? CompositeData
                val txtItems = item?.txt

                if (txtItems.isNullOrEmpty()) {
                    applyBackground(binding.bgLayout, "#f8f8f8")
                } else {
                    val backgroundColor = item?.txt?.getOrNull(0)?.rmksCnts?.trim()
                    val text = item?.txt?.getOrNull(0)?.txtCnts?.trim()
                    val textColor = item?.txt?.getOrNull(0)?.txtClrVal?.trim()
                    applyBackground(binding.bgLayout, backgroundColor)
                    applyText(binding.textView, text, textColor)
                }

                return true
            }
        }
    }

    /**
     * Inflates the composite module layout into the parent without attaching it, and wraps it in a
     * new holder.
     */
    class CompositeModuleViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams?
        ): BaseViewHolder = CompositeModuleViewHolder(
            QuickMenuBgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }
}
