/*
 * Shows a keyword product title header drawn with Compose, plus a wrapping row of sub-tabs that
 * follows the bound TitleTabItem's selected sub-tab. bindView first renders the titles. It then
 * calls bindSubTabEntity, which moves the selection listener from the previous item to the new
 * one, and finally calls trackImpression, which reads the boundModule that was just stored. When
 * the selection changes, the listener hands the module back to the sub-tab adapter and, after the
 * next layout pass, moves focus to the selected tab.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.KeywordProductTwoTitleBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import app.ui.viewholder.KeywordProductTwoTitle
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.theme.PretendardTheme
import kotlin.math.roundToInt

class KeywordProductTwoTitleViewHolder(
    private val viewBinding : KeywordProductTwoTitleBinding
) : BaseViewHolder(viewBinding.root) {

    /**
     * Item whose selection listener is currently registered. The listener and trackImpression both
     * read it, so it must be set before either runs.
     */
    var boundModule: TitleTabItem? = null
    val subTabAdapter = TabAdapter2()

    init {
        viewBinding.apply {
            // Flexbox lets the tags wrap onto several lines instead of scrolling in a single row.
            tagsRecyclerView.layoutManager = FlexboxLayoutManager(itemView.context)
            tagsRecyclerView.addItemDecoration(ItemSpacingDecoration())
            tagsRecyclerView.adapter = subTabAdapter
        }
    }

    @Suppress("SameParameterValue")
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Converts 6 dp to pixels using the system display density; for example, density 2.75
         * gives 16.5, which rounds to 17.
         */
        private val spacingPx = (6 * Resources.getSystem().displayMetrics.density).roundToInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Only right and bottom gaps are set, so items on a wrapped line sit spacingPx apart
            // and lines sit spacingPx apart, with no gap on the leading edges.
            outRect.set(0, 0, spacingPx, spacingPx)
        }
    }

    private fun bindSubTabEntity(entity: TitleTabItem?) {
        // Unregisters from the previous item first; without this, a recycled holder would keep
        // reacting to selection changes of an item it no longer shows.
        boundModule?.removeSelectedSubTabChangedListener(selectedSubTabListener)
        if (entity != null) {
            entity.addSelectedSubTabChangedListener(selectedSubTabListener)
            boundModule = entity
        } else {
            boundModule = null
        }
        subTabAdapter.tabData = entity
    }

    /**
     * The Int argument is ignored and the selected position is read from the module itself.
     * Declaring this after init is fine because it is first used from bindView.
     */
    private val selectedSubTabListener: (Int) -> Unit = {
        boundModule?.let { module ->
            subTabAdapter.tabData = module
            // Posted so the lookup runs after the adapter change has been laid out. If the
            // selected tab has no view, because it is not laid out or has scrolled away,
            // findViewByPosition returns null and nothing gets focus.
            viewBinding.tagsRecyclerView.post {
                viewBinding.tagsRecyclerView.layoutManager?.let {
                    it.findViewByPosition(module.selectedTabPosition)?.apply {
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
    }

    fun trackImpression() {
        boundModule?.let {  module ->
            if (module.enableImpression) {
                // A new tracker is built on every call, and bindView calls this on every bind.
                // Nothing is tracked when enableImpression is false.
                val impressionTracker = ImpressionTracker().apply {
                    initImpression2(viewBinding.titleComposeView, theHolderName = KeywordProductTwoTitleViewHolder::class.java.simpleName)

                    screenFa = LotteScreenFA.Builder().apply {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(module.moduleAnalysisJsonData)
                        setShowModuleImpression(module.showModuleImpression)
                    }.build()

                    setupAttachListener()
                }
            }
        }
    }

    override fun bindView(item: Any?, position: Int): Boolean {
        // Items that are not a TitleTabItem are rejected with false and leave the holder
        // unchanged.
        val entity = item as? TitleTabItem ?: return false

        setSubtitle(entity.moduleId)

        bindSubTabEntity(entity)

        viewBinding.titleComposeView.setContent {
            PretendardTheme {
                KeywordProductTwoTitle(
                    mainTitle = entity.title.trim().toString(),
                    subTitle = entity.subTagTitle.trim().toString()
                )
            }
        }

        trackImpression()

        return true
    }

    class KeywordProductTwoTitleViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BaseViewHolder {
            val binding = KeywordProductTwoTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return KeywordProductTwoTitleViewHolder(binding)
        }
    }

}
