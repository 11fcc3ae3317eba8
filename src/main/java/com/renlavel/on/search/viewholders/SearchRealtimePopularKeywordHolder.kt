/*
 * Renders a block of realtime popular search keywords as a horizontal pager of ranked lists.
 * bindView splits the keyword items into pages of ten. RankPagerAdapter builds one vertical
 * RecyclerView per page, and a RankAdapter in each draws the rank, keyword and a trend icon. Both
 * inner adapters read the holder's chunkedKeywordList and keywordClickCallback, so bindView must
 * set these before it creates the pager adapter. Tapping a row passes the keyword to the callback
 * and logs a Firebase select-content event.
 */
package com.renlavel.on.search.viewholders

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhSearchRealtimePopularKeywordBinding
import com.renlavel.on.databinding.VhSearchRealtimePopularKeywordItemBinding
import com.renlavel.on.databinding.VhSearchRealtimePopularKeywordItemRowBinding
import app.injection.ViewModelFactory
import com.renlavel.on.search.data.SearchMain
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getScreenWidthToDp

class SearchRealtimePopularKeywordHolder(
    private val binding: VhSearchRealtimePopularKeywordBinding
) : BaseViewHolder(binding.root){
    /**
     * This is assigned in bindView before RankPagerAdapter is built, and reading it before a
     * successful bind throws. For example, 23 items become pages of 10, 10 and 3.
     */
    private lateinit var chunkedKeywordList : List<List<SearchMain.PopularKeyword.KeywordList.KeywordItem>>
    /**
     * This is replaced on every bind with the data's callback. While it is null, a row tap only
     * sends the analytics event.
     */
    private var keywordClickCallback: ((String) -> Unit)? = null

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean = false

    override fun bindView(data: Any?, position: Int): Boolean {
        if(data is SearchMain.PopularKeyword){
            // If the keyword list or its items are missing, this returns false without touching
            // any view.
            val keywordList = data.keywordList ?: return false

            keywordList.itemList ?: return false

            keywordClickCallback = data.keywordClickCallback

            keywordList?.let {
                chunkedKeywordList = it.itemList!!.chunked(10)
            }

            binding.run {
                tvTitle.text = data.title
                // Show only the time part of the update timestamp, or the raw value if it is too short
                tvUpdate.text = (runCatching { keywordList.updateTime?.substring(11) ?: "" }
                    .getOrDefault(keywordList.updateTime) ?: "") + " 업데이트"

                viewPager.run {
                    adapter = RankPagerAdapter()
                    // The limit equals the page count, so every page stays instantiated while the
                    // user swipes.
                    offscreenPageLimit = chunkedKeywordList.size
                }

                // The right padding lets the next page show at the edge. On a 360dp-wide screen it
                // is 360 - 282 = 78dp.
                val nextPageVisible = getScreenWidthToDp() - 282

                binding.viewPager.setPadding(0, 0, root.context.convertDpToPx(nextPageVisible)
                    .toInt(), 0)

                // Pages are shifted right only when the current item index equals the child count
                // minus one. On a 360dp screen the shift is 62dp, converted to pixels with the
                // system density.
                val pageTransformer = getScreenWidthToDp() - 298
                binding.viewPager.setPageTransformer(false) { page, _ ->
                    page.translationX = if (binding.viewPager.currentItem == binding.viewPager.childCount - 1) (pageTransformer * Resources.getSystem().displayMetrics.density).toInt().toFloat() else 0f
                }
                // The indicator is attached after the adapter is set, so it can read the page
                // count.
                binding.indicator.setViewPager(binding.viewPager)
            }

            return true
        }

        return false
    }

    /**
     * The content status joins the keyword and its rank with an underscore, for example "coat_3".
     */
    fun sendSearchRealtimeKeywordGA(keyword: String, order: String){
        with(LotteScreenFA.Builder()){
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            setContentType("scm_famouskeyword")
            setContentName("scm_keyword_select")
            setContentStatus("${keyword}_$order")
            build().sendFirebaseEvent()
        }

    }

    /**
     * The binding is inflated without attaching it to the parent, because the RecyclerView
     * attaches the holder's view itself.
     */
    class Creator: HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            return SearchRealtimePopularKeywordHolder(
                VhSearchRealtimePopularKeywordBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false))
        }
    }

    inner class RankHolder(val binding: VhSearchRealtimePopularKeywordItemRowBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * The list holds one page chunk of at most ten items.
     */
    inner class RankAdapter(private val list: List<SearchMain.PopularKeyword.KeywordList.KeywordItem>): RecyclerView.Adapter<RankHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankHolder {
            return RankHolder(
                VhSearchRealtimePopularKeywordItemRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: RankHolder, position: Int) {
            // Positions past the end of a shorter last page fall to the branch below, which blanks
            // the row.
            list.getOrNull(position)?.let {
                holder.binding.run {
                    tvRank.text = it.rank?.toString() ?: ""
                    tvKeyword.text = it.keyword
                    val delta = it.delta ?: 0

                    imgIcon.setImageResource(
                        when {
                            // An isNew value of "Y", in any case, takes priority over delta. A
                            // null delta counts as 0 and shows the stay icon.
                            it.isNew?.equals("Y", true) == true -> R.drawable.realtime_search_rank_new
                            delta > 0 -> R.drawable.realtime_search_rank_up
                            delta < 0 -> R.drawable.realtime_search_rank_down
                            else -> R.drawable.realtime_search_rank_stay
                        }
                    )

                    root.setOnClickListener { _ ->
                        keywordClickCallback?.invoke(it.keyword ?: "")
                        // The rank is sent as the order, or an empty string when the rank is null.
                        sendSearchRealtimeKeywordGA(it.keyword ?: "", it.rank?.toString() ?: "")
                    }
                }
            } ?: run {
                holder.binding.run {
                    tvRank.text = ""
                    tvKeyword.text = ""

                    imgIcon.setImageDrawable(null)
                }
            }
        }
        /**
         * The count is fixed at 10, so every page has the same number of rows. Rows past the
         * chunk's size are bound blank.
         */
        override fun getItemCount(): Int = 10
    }

    inner class RankPagerAdapter : SlidePagerAdapter<List<SearchMain.PopularKeyword.KeywordList.KeywordItem>>(
        chunkedKeywordList
    ){
        override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
            return VhSearchRealtimePopularKeywordItemBinding.inflate(inflater, viewGroup, false).run {
                recyclerView.run {
                    layoutManager = LinearLayoutManager(root.context)
                    // The page position picks which chunk this page's list shows.
                    adapter = RankAdapter(chunkedKeywordList[position])
                }

                root
            }
        }
    }
}
