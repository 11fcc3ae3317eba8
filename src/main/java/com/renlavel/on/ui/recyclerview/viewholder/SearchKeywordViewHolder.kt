/*
 * Shows a ranked popular-search-keyword module in a list. The collapsed state has an auto-rolling
 * pager with one keyword per page. The expanded state has a pager with pages of five keywords
 * each. bind stores the Data in keywordData, resets the module to the collapsed state, then builds
 * both pagers. Every adapter is an inner class that reads this holder's state, and item taps all
 * go through selectKeyword, which opens the search-result web view for that keyword and sends a
 * select-promotion analytics event. Header taps switch between the two containers, and an init
 * listener drives the progress bar from the expanded pager's scroll.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.KeywordSearchResponse.Data
import app.ui.binding.CollapsedRankItemBinding
import com.renlavel.on.databinding.VhPopularKeywordPagerBinding as ExpandedRankPageBinding
import app.ui.binding.PopularKeywordBinding
import app.ui.binding.PopularKeywordItemBinding
import java.net.URLEncoder
import kotlin.math.abs
import link.LinkType
import rolling.BannerRollingController as ViewPagerListener
import player.ItemLifecycleListener
import androidx.lifecycle.findViewTreeLifecycleOwner
import ui.pager.ListPagerAdapter
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import app.util.DeviceUtils
import util.unboxInt
import app.webview.WebUrls.INSTANCE as WebUrls

/**
 * binding is the inflated module layout, and Factory passes its root as itemView.
 */
class SearchKeywordViewHolder(itemView: View, private val binding: PopularKeywordBinding) :
    LifecycleViewHolder(itemView) {
    /**
     * The Data from the last bind. It is null before the first bind, and then selectKeyword,
     * bindKeywordList and bindHeader do nothing.
     */
    private var keywordData: Data? = null
    /**
     * Read once when the holder is built, by casting the application context to the application
     * class. It is sent as the mallId parameter of every search landing opened from this holder.
     */
    private val mallId: String =
        (itemView.context.applicationContext as LotteOnApplication).mainProperty.readCurrentMallNo()

    /**
     * Fills one expanded page. keywords is a slice of at most five entries, and a null list gives
     * zero rows.
     */
    inner class KeywordListAdapter(private val keywords: List<Data.Keyword>?) :
        RecyclerView.Adapter<KeywordListAdapter.KeywordItemViewHolder>() {

        inner class KeywordItemViewHolder(itemView: View, binding: PopularKeywordItemBinding) :
            RecyclerView.ViewHolder(itemView) {
            val rankNumberText = binding.keywordItemNumber
            val keywordContainer = binding.keywordContainer
            val keywordNameText = binding.keywordItemName
            val rankLayout = binding.keywordRank
            val rankChangeText = binding.keywordRankText
            val rankSteadyIcon = binding.keyRankIconNormal
            val newRankText = binding.keywordRankNew
            val rankChangeIcon = binding.keyRankIcon

            /**
             * Ranks 1 to 3 get error1 and all other ranks get black1. The left margin of the
             * keyword container follows the length of the rank text just set: rank 7 gives "7" and
             * 16dp, while rank 12 gives "12" and 8dp.
             */
            @SuppressLint("SetTextI18n")
            fun bindKeywordItem(item: Data.Keyword, index: Int) {
                val rank = item.rank.unboxInt()
                if (rank in 1..3) {
                    rankNumberText.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.error1
                        )
                    )
                } else {
                    rankNumberText.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.black1
                        )
                    )
                }
                rankNumberText.text = rank.toString()
                keywordNameText.text = item.keyword
                (keywordContainer.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    if (rankNumberText.text?.length.unboxInt() > 1) {
                        DeviceUtils.dpToPx(itemView.context, 8f).toInt()
                    } else {
                        DeviceUtils.dpToPx(itemView.context, 16f).toInt()
                    }, 0, 0, 0
                )
                // New keywords show only the new label. Otherwise the change is drawn from delta,
                // and a null delta counts as 0, which shows the steady icon.
                val isNewRank = item.isNewYn == "Y"
                if (isNewRank) {
                    rankLayout.visibility = View.GONE
                    newRankText.visibility = View.VISIBLE
                    rankSteadyIcon.visibility = View.GONE
                } else {
                    bindRankChange(item.delta ?: 0)
                }
                // The tap passes the item itself, so the click uses the item's itemIndex, not this
                // row's position in the slice.
                itemView.setOnClickListener { onKeywordItemClicked(item, it) }
            }

            /**
             * Always hides the new label, so a recycled row that showed it before is reset. A
             * nonzero delta shows its absolute value: delta -4 shows "4" with the gray down icon
             * and gray2, while +4 uses the up icon and error1. Zero hides the change layout and
             * shows the steady icon.
             */
            private fun bindRankChange(delta: Int) {
                newRankText.visibility = View.GONE
                when {
                    delta != 0 -> {
                        rankLayout.visibility = View.VISIBLE
                        rankSteadyIcon.visibility = View.GONE
                        rankChangeText.text = abs(delta).toString()
                        val iconResId =
                            if (delta > 0) R.drawable.search_icon_rank_up_main else R.drawable.search_icon_rank_down_gray
                        val colorResId =
                            if (delta > 0) R.color.error1 else R.color.gray2
                        rankChangeIcon.setImageResource(iconResId)
                        rankChangeText.setTextColor(
                            ResourcesCompat.getColor(
                                itemView.resources,
                                colorResId,
                                null
                            )
                        )
                    }

                    else -> {
                        rankLayout.visibility = View.GONE
                        rankSteadyIcon.visibility = View.VISIBLE
                    }
                }
            }
        }

        // attachToRoot is false because RecyclerView attaches the row itself.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordItemViewHolder {
            val binding = PopularKeywordItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return KeywordItemViewHolder(binding.root, binding)
        }

        override fun getItemCount(): Int {
            return keywords?.size ?: 0
        }

        private fun onKeywordItemClicked(item: Data.Keyword, view: View) {
            // itemIndex is read as an index into keywordData.keywords, not into this adapter's
            // slice.
            selectKeyword(item.itemIndex.unboxInt())
        }

        fun bindKeyword(holder: KeywordItemViewHolder, position: Int) {
            // getOrNull makes a position past the end bind nothing, leaving the row as it was.
            keywords?.getOrNull(position)?.let { holder.bindKeywordItem(it, position) }
        }

        override fun onBindViewHolder(holder: KeywordItemViewHolder, position: Int) {
            bindKeyword(holder, position)
        }
    }

    /**
     * One page per keyword for the rolling collapsed pager. Each page is bound once when its view
     * is created.
     */
    inner class CollapsedRankPagerAdapter(items: List<Data.Keyword>?) :
        ListPagerAdapter<Data.Keyword>(items) {
        @SuppressLint("SetTextI18n")
        override fun createItemView(inflater: LayoutInflater, parent: ViewGroup, position: Int): View {
            val binding = CollapsedRankItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            bindItem(binding.root.context, binding, position)
            return binding.root
        }

        @SuppressLint("SetTextI18n")
        private fun bindItem(context: Context, binding: CollapsedRankItemBinding, position: Int) {
            // The position indexes the list given to this adapter. bindKeywordList passes
            // keywordData.keywords, so the same position is valid for selectKeyword.
            getItems()?.getOrNull(position)?.let { item ->
                bindRankColor(binding.keywordRankTextView, item.rank ?: 0)
                (binding.keywordNameText.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    if (binding.keywordRankTextView.text?.length.unboxInt() > 1) {
                        DeviceUtils.dpToPx(binding.root.context, 7f)
                            .toInt()
                    } else {
                        DeviceUtils.dpToPx(binding.root.context, 14f)
                            .toInt()
                    },
                    0, 0, 0
                )
                binding.keywordNameText.text = item.keyword
                val isNewRank = item.isNewYn == "Y"
                // New keywords hide both delta views and show the new icon. Otherwise both delta
                // views are shown first, and bindRankDelta may then hide the text when delta is 0.
                if (isNewRank) {
                    binding.rankDeltaText.visibility = View.GONE
                    binding.rankChangeIcon.visibility = View.GONE
                    binding.newRankIcon.visibility = View.VISIBLE
                } else {
                    binding.rankDeltaText.visibility = View.VISIBLE
                    binding.rankChangeIcon.visibility = View.VISIBLE
                    binding.newRankIcon.visibility = View.GONE
                    bindRankDelta(context, item.delta ?: 0, binding)
                }
                binding.root.setOnClickListener {
                    onItemClicked(
                        position,
                        binding.root
                    )
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun bindRankDelta(context: Context, delta: Int?, binding: CollapsedRankItemBinding) {
            delta?.let { d ->
                when {
                    d < 0 -> {
                        binding.rankDeltaText.text = abs(d).toString()
                        binding.rankDeltaText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.gray2
                            )
                        )
                        binding.rankDeltaText.visibility = View.VISIBLE
                        binding.rankChangeIcon.setImageResource(R.drawable.search_icon_rank_down_gray)
                    }

                    d == 0 -> {
                        binding.rankDeltaText.text = ""
                        binding.rankDeltaText.visibility = View.GONE
                        binding.rankChangeIcon.setImageResource(R.drawable.search_icon_rank_normal_main)
                    }

                    else -> {
                        binding.rankDeltaText.text = abs(d).toString()
                        binding.rankDeltaText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.error1
                            )
                        )
                        binding.rankDeltaText.visibility = View.VISIBLE
                        binding.rankChangeIcon.setImageResource(R.drawable.search_icon_rank_up_main)
                    }
                }
            }
        }

        private fun bindRankColor(textView: TextView, rank: Int?) {
            // A null rank is not in the range and gets black1. bindItem passes rank ?: 0, so a
            // missing rank shows "0" in black1.
            val rankRange = (1..3)
            if (rank in rankRange) {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.error1
                    )
                )
            } else {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.black1
                    )
                )
            }
            textView.text = rank.toString()
        }

        override fun getItems(): List<Data.Keyword>? {
            return super.getItems()
        }

        private fun onItemClicked(position: Int, view: View) {
            selectKeyword(position)
        }
    }

    inner class ExpandedRankPagerAdapter(items: List<Data.Keyword>?) :
        ListPagerAdapter<Data.Keyword>(items) {

        /**
         * Only delegates to the base class.
         */
        override fun getItems(): List<Data.Keyword>? {
            return super.getItems()
        }

        // Five keywords per page, at most 30 keywords in total
        override fun getCount(): Int {
            // Caps the count at 30 keywords. A null list counts as 1, giving one page, while an
            // empty list gives zero pages.
            val itemCount = if ((items?.size ?: 0) > 30) 30 else items?.size ?: 1
            // Ceiling division by five: 12 keywords give 2 + 1 = 3 pages, 30 give 6, and 45 are
            // capped to 30 and also give 6.
            return if (itemCount % 5 == 0) itemCount / 5 else (itemCount / 5) + 1
        }

        override fun createItemView(inflater: LayoutInflater, parent: ViewGroup, position: Int): View {
            val binding =
                ExpandedRankPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val recyclerView = binding.pagerRecyclerView
            val rankListDetails = arrayListOf<Data.Keyword>()
            // Page p takes indices 5p until 5p + 5. Page 2 gets indices 10 to 14, and the last
            // page may hold fewer. The whole list is scanned for every page.
            getItems()?.forEachIndexed { idx, it ->
                if (idx in (position * 5) until 5 + (position * 5)) {
                    rankListDetails.add(it)
                }
            }
            // A fresh row adapter is made for each page view created.
            recyclerView.adapter = KeywordListAdapter(rankListDetails)
            return binding.root
        }
    }

    /**
     * Registers one rolling controller per pager, under keys 0 and 1, built from the collapsed and
     * the expanded pager in that order.
     */
    override fun createListeners(): SparseArray<ItemLifecycleListener> {
        return SparseArray<ItemLifecycleListener>().apply {
            put(
                0,
                ViewPagerListener(binding.collapseViewPager)
            )
            put(
                1,
                ViewPagerListener(binding.expandViewPager)
            )
        }
    }

    private fun trackImpression(data: Data) {
        // Modules with impressions disabled get no tracker. Otherwise a new tracker is made on
        // each bind, tied to itemView and named by this class and the moduleId.
        if (!data.enableImpression) return
        ImpressionTracker().apply {
            initImpression2(
                itemView,
                screenName = SearchKeywordViewHolder::class.java.simpleName,
                itemName = data.moduleId
            )
            setScreenFa(
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(data.moduleAnalysisJsonData)
                    setShowModuleImpression(data.showModuleImpression)
                }.build()
            )
            // Called after the screen event is set, so the tracker already holds the
            // view-promotion event when the view attaches.
            setupAttachListener()
        }
    }

    private fun selectKeyword(index: Int) {
        // An index out of range, or no data, does nothing at all.
        keywordData?.keywords?.getOrNull(index)
            ?.let { keyword ->
                keyword.keyword?.let {
                    val urlParams = hashMapOf<String, String>().apply {
                        put("mallId", mallId)
                        // The keyword is URL-encoded as UTF-8 before it goes into the query map.
                        // typo is fixed to "N".
                        put("q", URLEncoder.encode(it, "UTF-8"))
                        put("typo", "N")
                    }
                    Mover.openLanding(
                        Mover.Params(itemView.context, LinkType.SEARCH_RESULT_WEBVIEW).apply {
                            setGetUrl(WebUrls.getSearchUrl())
                            setUrlParams(urlParams)
                        }
                    )
                }
                // Carries both the module's analysis JSON and the tapped keyword's content JSON.
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(keywordData?.moduleAnalysisJsonData)
                    setContentJsonObj(keyword.contentAnalysisJsonData)
                }.build().sendFirebaseEvent()

            }
    }

    private fun bindKeywordList() {
        // Runs only when keywords is non-null, so the pager adapter and all three click listeners
        // are left as they were for a module without keywords.
        keywordData?.keywords?.let {
            binding.collapseTitleView.text =
                keywordData?.title?.text ?: ""
            binding.collapseViewPager.apply {
                adapter = CollapsedRankPagerAdapter(it)
                // The collapsed pager rolls every 3000 ms. The timer is resumed here and tied to
                // the view tree's lifecycle owner, which findViewTreeLifecycleOwner returns as
                // null when none is set.
                setInterval(3000L)
                resumeTimer()
                bindLifecycle(itemView.findViewTreeLifecycleOwner())
            }
            binding.keywordCollapseContainer.setOnClickListener { view -> onHideClicked(view) }
            binding.arrowContainer.setOnClickListener { view -> onViewMoreClicked(view) }
            binding.expandHeaderView.setOnClickListener { view -> onCloseClicked(view) }
        }
    }

    private fun onViewMoreClicked(view: View) {
        binding.keywordCollapseContainer.visibility = View.GONE
        binding.keywordExpandContainer.visibility = View.VISIBLE
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            // deepCopy keeps creative_name out of the module JSON kept in keywordData, which later
            // events reuse. Without it, the property would stay on for every following event.
            setModuleJsonObj(keywordData?.moduleAnalysisJsonData?.deepCopy()
                ?.apply {
                    addProperty("creative_name", "view_more")
                })
        }.build().sendFirebaseEvent()
    }

    private fun onCloseClicked(view: View) {
        binding.keywordExpandContainer.visibility = View.GONE
        binding.keywordCollapseContainer.visibility = View.VISIBLE
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            // Uses the same copy step as onViewMoreClicked, with creative_name "close".
            setModuleJsonObj(keywordData?.moduleAnalysisJsonData?.deepCopy()
                ?.apply {
                    addProperty("creative_name", "close")
                })
        }.build().sendFirebaseEvent()
    }

    private fun onHideClicked(view: View) {
        // Hides the tapped view, which is the collapse container, and shows the expanded one.
        // Unlike onViewMoreClicked, it sends no analytics event.
        view.isGone = true
        binding.keywordExpandContainer.isVisible = true
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader() {
        keywordData?.let { data ->
            binding.expandTitleView.text = data.title?.text ?: ""
            // The update time is put into the format string. A missing time becomes an empty
            // string.
            binding.keywordUpdateTextView.text =
                itemView.context.getString(R.string.keyword_search_update_time_title)
                    .format(data.updateDateTime ?: "")
            binding.expandViewPager.apply {
                adapter = ExpandedRankPagerAdapter(data.keywords)
                // Swiping is allowed only with more than five keywords, which means more than one
                // page. Five or fewer keep the single page fixed.
                swipeEnabled = data.keywords?.size.unboxInt() > 5
            }
        }
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // Any item that is not Data is refused, and no state changes.
        if (item !is Data) {
            return false
        }
        SharedStringHolder.setSharedValue(
            item.moduleId
        )

        // keywordData must be set before the bind helpers below run, since each of them reads it.
        keywordData = item
        // Forces the collapsed state, so a recycled holder does not keep the expanded view from
        // its last item.
        binding.keywordExpandContainer.isGone = true
        binding.keywordCollapseContainer.isVisible = true
        bindKeywordList()
        bindHeader()
        trackImpression(item)
        return true
    }

    class Factory : ViewHolderFactory {
        /**
         * The layout is inflated without attaching to parent, and its root becomes the holder's
         * itemView.
         */
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = PopularKeywordBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SearchKeywordViewHolder(binding.root, binding)
        }
    }

    init {
        // The listener is added once per holder and reads the adapter on each scroll, so it keeps
        // working after bindHeader swaps adapters.
        binding.expandViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                val adapter = binding.expandViewPager.adapter
                val totalPages = adapter?.count ?: 1
                // Progress is (position + offset) / pages * 100. With 3 pages, halfway from page 1
                // to page 2 gives 1.5 / 3 * 100 = 50. A null adapter counts as one page.
                val progressPercentage = ((position + positionOffset) / totalPages * 100).toInt()
                binding.progressBar.progress = progressPercentage
            }
        })
    }
}
