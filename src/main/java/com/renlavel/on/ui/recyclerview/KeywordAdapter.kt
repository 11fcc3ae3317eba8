/*
 * Shows a module's keyword items as "#"-prefixed TabTextViews in a RecyclerView and handles taps
 * in one of two ways. In tab mode, a tap moves the selection in the shared TabSelectManager and
 * then passes the event ticket, parent position and tapped position to the updateDatasetRelative
 * callback. Otherwise, a tap sends a promotion-selection analytics event and opens the keyword's
 * link in a web view. saveTabState writes the selection into KeywordTabEntity.positionSelected,
 * and setData reads it back. Search type and tab mode are read in onCreateViewHolder, so they
 * should be set before any holder is created.
 */
package com.renlavel.on.ui.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.databinding.VhKeywordItemBinding
import com.renlavel.on.main.viewmodel.EventTicket
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.KeywordItem
import com.renlavel.on.retrofit.model.KeywordTabEntity
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.util.getLimitedTextWithEllipsize
import kotlinx.android.extensions.LayoutContainer

class KeywordAdapter(moduleInfo: ModuleInfo<ModuleItemInfo>) : RecyclerView.Adapter<KeywordAdapter.ViewHolder>() {
    private val tabSelectManager = TabSelectManager()

    private var eventTicket: EventTicket? = null
    /**
     * Replaced by setData, and read by every bind and click through items and moduleId.
     */
    private var data = moduleInfo
    private var isSearchType: Boolean = false
    private var isTabMode = false
    private var positionOfParent = -1
    private var updateDatasetRelative: ((EventTicket, Int, Int) -> Unit)? = null

    fun setData(moduleInfo: ModuleInfo<ModuleItemInfo>) {
        data = moduleInfo
        // When the data is not a KeywordTabEntity, the selection becomes -1, the same value
        // onBindViewHolder passes when not in tab mode.
        tabSelectManager.positionSelected = (data as? KeywordTabEntity)?.positionSelected ?: -1
        notifyDataSetChanged()
    }

    fun saveTabState() {
        (data as? KeywordTabEntity)?.positionSelected = tabSelectManager.positionSelected
    }

    fun setSearchType(isSearchType: Boolean) {
        this.isSearchType = isSearchType
    }

    fun setTabMode(isTabMode: Boolean) {
        this.isTabMode = isTabMode
    }

    fun setEventTicket(eventTicket: EventTicket?) {
        this.eventTicket = eventTicket
    }

    fun setPositionOfParent(positionOfParent: Int) {
        this.positionOfParent = positionOfParent
    }

    fun setUpdateDatasetRelative(updateDatasetRelative: ((EventTicket, Int, Int) -> Unit)?) {
        this.updateDatasetRelative = updateDatasetRelative
    }

    class ViewHolder(itemView: View, private val viewBinding: VhKeywordItemBinding)
        : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        /**
         * The unchecked cast means any data that is not a KeywordItem throws. The method returns
         * false on every path.
         */
        fun bindView(data: Any?, position: Int, positionSelected: Int, isSearchType: Boolean = false, isTabMode: Boolean): Boolean {
            var title = "#" + (data as KeywordItem).keywordText

            if(!isSearchType) {
                // Outside search type, the "#"-prefixed text is limited with
                // getLimitedTextWithEllipsize(10). For example, "#summer sale deals" is cut down,
                // while "#tea" is kept as it is.
                title = title.getLimitedTextWithEllipsize(10)

                if (!isTabMode) {
                    viewBinding.tvKeywordItem.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
                }
            }
            viewBinding.tvKeywordItem.text = title
            // Passes this item's own position along with the selected one. Outside tab mode the
            // selected value is -1, so the manager's selection plays no part.
            viewBinding.tvKeywordItem.updateSelection(position, positionSelected)

            return false
        }
    }

    /**
     * The tapped position is read from the view's tag, not from the holder. Taps on a view that is
     * not a TabTextView, or whose tag is not an Int, are ignored.
     */
    var keywordClickListener = View.OnClickListener {
        (it as? TabTextView)
            ?.tryOrNull { tag as Int }
            ?.let { position ->
                when (isTabMode) {
                    true -> {
                        tabSelectManager.notifySelector(position)

                        // The local selection has already changed above even when the callback or
                        // ticket is missing; only the outside update is skipped.
                        if (updateDatasetRelative != null && eventTicket != null) {
                            updateDatasetRelative?.let { it(eventTicket!!, positionOfParent, position) }
                        }
                    }
                    else -> {
                        (it as TabTextView).let {
                            LotteScreenFA.Builder()
                                .setContextForBuilder(it.context)
                                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                                .setPromotionId(data.moduleId)
                                .setCreativeName(data.items?.getOrNull(position)?.keywordLinkUrl)
                                .setCreativeSlot("${position + 1}/$itemCount")
                                .build()
                                .sendFirebaseEvent()
                        }

                        // If the position has no item, webUrl is null and the move is still
                        // requested.
                        Mover.move(Mover.Params(it.context, type = LandingType.WEBVIEW).apply { webUrl = data?.items?.getOrNull(position)?.keywordLinkUrl })
                    }
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = VhKeywordItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val viewHolder = ViewHolder(viewBinding.root, viewBinding)
        // One listener object is shared by every holder, which works because the position comes
        // from the tag.
        viewBinding.tvKeywordItem.setOnClickListener(keywordClickListener)

        // Observers are registered only in these modes, and only for holders created after the
        // mode was set.
        if (isSearchType || isTabMode) {
            val tvKeywordItem = viewBinding.tvKeywordItem
            // Keeps this item's selection state in sync with the selected tab
            tabSelectManager.observe { positionSelected -> tvKeywordItem.refreshSelection(positionSelected) }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return data.items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selectedPosition = if (isTabMode) tabSelectManager.positionSelected else -1

        // Positions without an item are left unbound and keep whatever the recycled view last
        // showed.
        data.items?.getOrNull(position)?.let {
            holder.bindView(it, position, selectedPosition, isSearchType, isTabMode)
        }
    }
}
