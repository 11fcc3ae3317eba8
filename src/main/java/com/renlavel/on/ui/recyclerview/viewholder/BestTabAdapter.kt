/*
 * Supplies the tab view holder and the impression listener to the parent tab adapter, and styles
 * each tab by its selection state and by whether the holder's style string equals "new". The
 * module id held at holder creation is passed into each holder as that style. The listener keeps
 * one ImpressionTracker per tab position in impressionMap. It attaches the promotion-view event
 * only on the bind that creates that tracker, so rebinding a position sends no new setup.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.list.setPretendardFont
import app.sticky.StickyTabData as TabItem
import app.ui.binding.BestTabItemBinding
import app.util.boldDiff as setTextHighlightSpans
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.BestTabDoubleEntity
import java.util.HashMap

class BestTabAdapter(
    adapterType: TabAdapter4.AdapterType,
    private var moduleId: String?,
) : TabAdapter4(adapterType) {
    /**
     * Keyed by adapter position and never cleared here, so a position gets its tracker once for
     * the adapter's lifetime, even if the tab list later changes.
     */
    private val impressionMap = HashMap<Int, ImpressionTracker>()

    /**
     * Does nothing unless the sub-tab entity enables impressions and the position lies inside
     * tabList; getOrNull turns an out-of-range position into null, so no tracker is made.
     */
    private val tabImpressionListener: ((context: Context, view: View, position: Int) -> Unit) =
        { context, view, position ->
            if (getSubTabEntity()?.enableImpression == true) {
                val tabItem = getSubTabEntity()?.tabList?.getOrNull(position)
                if (tabItem != null) {
                    // Only a tracker created on this call gets the screen event
                    val newTracker = if (impressionMap[position] == null) {
                        // The tracker is stored first and then read back, so the apply block runs
                        // on the stored instance, and that instance becomes newTracker.
                        impressionMap.put(position, ImpressionTracker())
                        impressionMap[position]?.apply {
                            initImpression2(
                                view,
                                itemName = getSubTabEntity()?.moduleId.toString(),
                                theImpressionNo = position.toString(),
                                theHolderName = ImpressionTracker::class.java.simpleName
                            )
                            setupAttachListener()
                        }
                    } else {
                        // An existing tracker yields null, so the setScreenFa call below is
                        // skipped on every later bind of the same position.
                        null
                    }
                    newTracker?.setScreenFa(
                        LotteScreenFA.Builder()
                            .setContextForBuilder(context)
                            .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            .setModuleJsonObj(getSubTabEntity()?.moduleAnalysisJsonData)
                            .setContentJsonObj(tabItem.moduleContentAnalysisJsonData)
                            .also {
                                // The flag is touched only when the entity asks for module
                                // impressions, and then only position 0 carries it: binding tabs
                                // 0, 1, 2 sets true, false, false.
                                if (getSubTabEntity()?.showModuleImpression == true) {
                                    it.setShowModuleImpression(position == 0)
                                }
                            }
                            .build()
                    )
                }
            }
        }

    /**
     * The same lambda instance is returned on every call, so all holders share impressionMap.
     */
    override fun getImpressionListener(): ((Context, View, Int) -> Unit)? = tabImpressionListener

    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        // The current moduleId becomes the holder's style; a later setModuleId affects only
        // holders created after it.
        return TabViewHolder(BestTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), moduleId)
    }

    fun setModuleId(moduleId: String?) {
        this.moduleId = moduleId
    }

    class TabViewHolder(
        private val binding: BestTabItemBinding,
        private val style: String?
    ) : BaseTabViewHolder(binding.root) {

        override var tabTextView: TextView? = binding.tabTextView

        override fun bindTab(tabItem: TabItem) {
            with(binding) {
                // A tab that is not a BestTabDoubleEntity.Tab makes applyTabStyle return at once,
                // but bindListener is still invoked.
                applyTabStyle(tabItem as? BestTabDoubleEntity.Tab)
                bindListener?.invoke(root.context, tabTextView, bindingAdapterPosition)
            }
        }

        /**
         * With the "new" style, text is black4 whether or not the tab is selected; otherwise a
         * selected tab is white1 and the rest are black4.
         */
        fun getTabTextColor(isSelected: Boolean): Int {
            return if (style == "new") {
                R.color.black4
            } else {
                if (isSelected) R.color.white1 else R.color.black4
            }
        }

        fun applyTabStyle(tab: BestTabDoubleEntity.Tab?) {
            if (tab == null) return
            val context = binding.root.context
            val textColor = getTabTextColor(tab.isSelected)
            tabTextView?.apply {
                val viewDesc = when {
                    tab.isSelected -> {
                        // The whole tab name is passed as both arguments, so the full label gets
                        // the highlight spans; the unselected branch replaces them with plain text
                        // and calls setPretendardFont(0).
                        text = setTextHighlightSpans(
                            tab.tabName,
                            tab.tabName
                        )
                        setTextColor(ContextCompat.getColor(context, textColor))
                        "${tab.tabName}${context.getString(R.string.tts_button_selected)}"
                    }

                    else -> {
                        text = tab.tabName
                        setPretendardFont(0)
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                textColor
                            )
                        )

                        "${tab.tabName}${context.getString(R.string.tts_button)}"
                    }
                }
                // Screen readers hear the tab name followed by the selected or plain button suffix
                // string.
                contentDescription = viewDesc
            }
            binding.root.apply {
                // Setting the root's selected state lets the selector backgrounds set below
                // reflect selection.
                isSelected = tab.isSelected
                if (this@TabViewHolder.style == "new") {
                    setBackgroundResource(R.drawable.selector_best_category_tab_round)
                    ((if (tab.isSelected) 14f else 8f) * Resources.getSystem().displayMetrics.density).toInt().also {
                        setPadding(
                            it,
                            (8 * Resources.getSystem().displayMetrics.density).toInt(),
                            it,
                            (8 * Resources.getSystem().displayMetrics.density).toInt()
                        )
                    }
                    // Only selected "new" tabs get 8dp margins on each side. Unselected tabs are
                    // reset to 0 because a recycled holder may still carry the selected margins.
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        if (tab.isSelected) {
                            marginStart = (8 * Resources.getSystem().displayMetrics.density).toInt()
                            marginEnd = (8 * Resources.getSystem().displayMetrics.density).toInt()
                        } else {
                            marginStart = 0
                            marginEnd = 0
                        }
                    }
                } else {
                    // The default style uses fixed padding of 20dp across and 12dp vertically
                    // whatever the selection; at density 3.0 that is 60 by 36 px.
                    setBackgroundResource(R.drawable.selector_dsearch15_category_tab)
                    setPadding(
                        (20 * Resources.getSystem().displayMetrics.density).toInt(),
                        (12 * Resources.getSystem().displayMetrics.density).toInt(),
                        (20 * Resources.getSystem().displayMetrics.density).toInt(),
                        (12 * Resources.getSystem().displayMetrics.density).toInt()
                    )
                    // Margins are forced to zero here whatever the inflated layout declared.
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        marginStart = 0
                        marginEnd = 0
                    }
                }
            }
        }
    }
}
