/*
 * Shows popular search keywords as a vertical RecyclerView list, one row per SearchKeyWordItem,
 * and opens a search when a row is tapped. Each view holder caches the row's binding views.
 * Binding colours the rank number, adjusts spacing for two-character ranks, and shows either a new
 * badge or the rank change. It also hides the divider on the last row. Each bind copies the item's
 * registerKeywordCallBack into one adapter-wide field, which moveToSearch invokes on a tap along
 * with the mallNo read at that moment from the mainProperty taken when the adapter was built.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhPopularKeywordItemBinding
import com.renlavel.on.retrofit.model.SearchKeyWordItem
import com.renlavel.on.search.LandingSearchResult
import com.renlavel.on.util.convertDpToPx
import kotlin.math.abs

/*
 * Lotteon 인기 검색어 >검색 전체 메뉴(인기)
 * */
class PopularKeywordAdapter(context: Context, val items : List<SearchKeyWordItem>?) :
    RecyclerView.Adapter<PopularKeywordAdapter.PopularKewordViewHolder>() {


    private val mainProperty = (context.applicationContext as LotteOnApplication).mainProperty

    /**
     * Set from the item being bound; registers a searched keyword (with the mall it was searched
     * in) in the recent searches.
     */
    private var registerKeywordCallBack: ((String, String) -> Unit)? = null

    /**
     * Registers the tapped keyword, then opens its search result. A missing mall number searches
     * the default mall "1".
     */
    @Suppress("UNUSED_PARAMETER")
    private fun moveToSearch(context: Context, keyword: String, mallNo: String?, rank: Int?) {
        // A null mallNo falls back to "1", and that same value goes to both the callback and the
        // search landing, so the registered keyword and the opened result name the same mall.
        val mall = mallNo ?: "1"
        registerKeywordCallBack?.invoke(keyword, mall)
        LandingSearchResult.landingInstance.moveToSearchResult(context, keyword, mall)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularKewordViewHolder {
        val bindingItem =
            VhPopularKeywordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PopularKewordViewHolder(bindingItem.root, bindingItem)
    }

    override fun getItemCount(): Int {
       // A null list counts as zero rows, so onBindViewHolder is never reached.
       return items?.size?: 0
    }

    override fun onBindViewHolder(holder: PopularKewordViewHolder, position: Int) {
             // getOrNull skips a position past the end instead of throwing.
             items?.getOrNull(position)?.let{
                 holder.bindView(it, position)
             }
    }


    inner class PopularKewordViewHolder(val itmeView: View, itemBinding: VhPopularKeywordItemBinding) :
        RecyclerView.ViewHolder(itmeView) {
        val keywordItemNumber = itemBinding.keywordItemNumber
        val keywordContainer = itemBinding.keywordContainer
        val keywordItemName = itemBinding.keywordItemName
        val keywordRank = itemBinding.keywordRank
        val keywordRankText = itemBinding.keywordRankText
        val keyRankIconNormal = itemBinding.keyRankIconNormal
        val keywordRankNew = itemBinding.keywordRankNew
        val keyRankIcon = itemBinding.keyRankIcon
        val bottomLineView = itemBinding.bottomLineView

        fun bindView(item: SearchKeyWordItem, position : Int){
            // This field is shared by all rows, and every bind replaces it; moveToSearch uses
            // whatever value the latest bind stored.
            registerKeywordCallBack = item.registerKeywordCallBack
                // Ranks 1 to 3 get error1 and any other rank, including null, gets black1; both
                // branches set a colour, so a recycled row never keeps the previous one.
                when (item.rank) {
                    in 1..3 -> keywordItemNumber.setTextColor(
                        ContextCompat.getColor(
                            this.itemView.context,
                            R.color.error1
                        )
                    )

                    else -> keywordItemNumber.setTextColor(
                        ContextCompat.getColor(
                            this.itemView.context,
                            R.color.black1
                        )
                    )
                }

                keywordItemNumber.text = item.rank.toString()
                keywordItemName.text = item.keyword
                val lpNumber = keywordContainer.layoutParams as ViewGroup.MarginLayoutParams
                // This becomes the container's left margin, since setMargins takes left first. A
                // rank such as "12" has two characters and gets 8dp, while "5" gets 16dp.
                val topMargin: Float =
                    if (keywordItemNumber.text?.length?:0 > 1) convertDpToPx(
                        this.itemView.context,
                        8f
                    ) else convertDpToPx(this.itemView.context, 16f)
                lpNumber.setMargins(topMargin.toInt(), 0, 0, 0)

                // Whichever branch runs, exactly one of the new badge, the rank-change group or
                // the steady icon ends up visible, so a recycled row shows no stale indicator.
                if (item.isNew == "Y") {
                    keywordRank.visibility = View.GONE
                    keywordRankNew.visibility = View.VISIBLE
                    keyRankIconNormal.visibility = View.GONE
                } else {
                   // A missing delta counts as 0 and shows the steady icon.
                   setRankByDelta(item.delta?:0)
                }

                // With 10 items, only position 9 hides the divider.
                if (itemCount - 1 == position) {
                    bottomLineView.visibility = View.GONE
                } else {
                    bottomLineView.visibility = View.VISIBLE
                }

                // If the item has no keyword, the tap does nothing.
                itemView.setOnClickListener {
                    item.keyword?.let {
                        moveToSearch(itemView.context, it, mainProperty.mallNo, item.rank)
                    }
                }
            }

        private fun setRankByDelta(delta: Int) {
            keywordRankNew.visibility = View.GONE

            if (delta == 0) {
                keywordRank.visibility = View.GONE
                keyRankIconNormal.visibility = View.VISIBLE
            }else{
                // Example: delta 5 shows "5" in error1 with the up icon, and delta -3 shows "3" in
                // gray2 with the down icon; abs drops the sign, so the icon alone carries the
                // direction.
                val drawableId =
                    if (delta > 0) R.drawable.search_icon_rank_up_main else R.drawable.search_icon_rank_down_gray
                val colorId =
                    if (delta > 0) R.color.error1 else R.color.gray2
                keywordRank.visibility = View.VISIBLE
                keyRankIconNormal.visibility = View.GONE
                keywordRankText.text =
                    abs(delta).toString()
                keyRankIcon.setImageResource(
                    drawableId
                )
                keywordRankText.setTextColor(
                    ResourcesCompat.getColor(
                        itemView.resources,
                        colorId,
                        null
                    )
                )
            }
        }
    }
}
