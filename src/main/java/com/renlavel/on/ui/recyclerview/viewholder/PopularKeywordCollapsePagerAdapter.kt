/*
 * Builds the pages of a sliding pager of popular search keywords, one SearchKeyWordItem per page,
 * with the same tap-to-search behaviour as the list adapter. The constructor's list goes to
 * SlidePagerAdapter and is also kept in this class's own dataSet field, which getDataSet and
 * setDataSet read and replace. For each page, instantiateView inflates a binding and setData fills
 * it with the rank number and colour, a left margin sized by the rank's length, the keyword,
 * either a new badge or the rank change, and a click listener. Each page fill overwrites one
 * shared registerKeywordCallBack, which moveToSearch invokes on a tap.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhCollapseKeywordItemBinding
import com.renlavel.on.retrofit.model.SearchKeyWordItem
import com.renlavel.on.search.LandingSearchResult
import com.renlavel.on.util.convertDpToPx
import kotlin.math.abs

class PopularKeywordCollapsePagerAdapter(dataSet: List<SearchKeyWordItem>?) :
    SlidePagerAdapter<SearchKeyWordItem>(dataSet) {
    /**
     * This initializer runs before the init block below, which then stores the constructor's list
     * here.
     */
    private var dataSet: List<SearchKeyWordItem>? = null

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
        // A null mallNo falls back to "1", and the same mall goes to both the callback and the
        // search landing.
        val mall = mallNo ?: "1"
        registerKeywordCallBack?.invoke(keyword, mall)
        LandingSearchResult.landingInstance.moveToSearchResult(context, keyword, mall)
    }

    init{
        this.dataSet = dataSet
    }

    override fun getDataSet(): List<SearchKeyWordItem>? {
        return this.dataSet
    }

    /**
     * Only pages built after this call use the new list; pages already filled keep their captured
     * data and click targets.
     */
    override fun setDataSet(dataSet: List<SearchKeyWordItem>?) {
        this.dataSet = dataSet
    }

    /**
     * Each call inflates a fresh binding and fills it before returning, so the returned page is
     * complete.
     */
    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val binding = VhCollapseKeywordItemBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )

        //데이터 반영
        setData(binding.root.context, binding, position)

        return binding.root
    }


    private fun setData(
        context: Context,
        containerView: VhCollapseKeywordItemBinding,
        position: Int
    ){
        // Fetched on each fill; the click listener reads mallNo from it at tap time, not at fill
        // time.
        val mainProperty = (context.applicationContext as LotteOnApplication).mainProperty
        // A position outside the list leaves the inflated page unfilled, with no click listener.
        dataSet?.getOrNull(position)?.let {data ->
            registerKeywordCallBack = data.registerKeywordCallBack

            // setRankTextView must run before the margin step below, because that step measures
            // the text it sets.
            val keywordRankTextView = containerView.keywordRankTextView
            //토탈 키워드 순위
            setRankTextView(keywordRankTextView, data.rank)

            // 키워드 순위 레이아웃 구하려고 추가함 두자리수면 텍스트 길어지니까 margin값 주기위해
            val keywordTextView = containerView.keywordTextView
            val lpNumber = keywordTextView.layoutParams as ViewGroup.MarginLayoutParams
            // Example: rank "12" gives the keyword text a 7dp left margin, and rank "7" gives it
            // 14dp.
            val topMargin: Float =
                if (keywordRankTextView.text?.length?:0 > 1) convertDpToPx(containerView.root.context, 7f) else convertDpToPx(containerView.root.context, 14f)
            lpNumber.setMargins(topMargin.toInt(), 0, 0, 0)

            //토탈 키워드명
            keywordTextView.text =  data.keyword

            // Only "Y" shows the new badge alone. Any other value, including null, shows the delta
            // text and icon and lets setDeltaView fill them.
            if (data.isNew == "Y") {
                //New
                containerView.keywordDeltaTextView.visibility = View.GONE
                containerView.keywordDeltaImageView.visibility = View.GONE
                containerView.keywordNewTextView.visibility = View.VISIBLE
            } else {
                //키워드 순위 변화
                containerView.keywordDeltaTextView.visibility = View.VISIBLE
                containerView.keywordDeltaImageView.visibility = View.VISIBLE
                containerView.keywordNewTextView.visibility = View.GONE
                // When delta is null, setDeltaView changes nothing, so the text and icon stay as
                // inflated but visible.
                setDeltaView(context, data.delta, containerView)
            }

            // The listener captures this page's data and context, so a tap searches this page's
            // keyword even after setDataSet replaces the list.
            containerView.root.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View) {
                    data.keyword?.let {
                        moveToSearch(context, it, mainProperty.mallNo , data.rank)
                    }
                }
            })

        }

    }

    /**
     * 키워드 순위
     * 1 ~ 3 빨간색
     * 그 외 검정색
     */
    private fun setRankTextView(textView: TextView, rank: Int?) {
        // A null rank falls to the black1 branch.
        when (rank) {
            in 1..3 -> textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.error1
                )
            )

            else -> textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.black1
                )
            )
        }
        textView.text = rank.toString()
    }



    /**
     * 키워드 순위 변화
     * 양수 : 빨간색 컬러
     * 0 : 애로우 = 업데이트 없음
     * 음수 : 회색 컬러
     */
    private fun setDeltaView(
        context: Context,
        delta: Int?,
        containerView: VhCollapseKeywordItemBinding
    ) {
        delta?.let {
            // Negative and positive deltas both show the absolute value, so -2 and 2 both read
            // "2"; only the colour and the icon tell the direction.
            when {
                it < 0 -> {
                    //마이너스
                    containerView.keywordDeltaTextView.text = abs(it).toString()
                    containerView.keywordDeltaTextView.setTextColor(
                        ContextCompat.getColor(context, R.color.gray2)
                    )
                    containerView.keywordDeltaTextView.visibility = View.VISIBLE
                    containerView.keywordDeltaImageView.setImageResource(
                        R.drawable.search_icon_rank_down_gray
                    )
                }

                // Zero clears and hides the number while the icon switches to the steady image and
                // stays visible.
                it == 0 -> {
                    //0일때
                    containerView.keywordDeltaTextView.text = ""
                    containerView.keywordDeltaTextView.visibility = View.GONE
                    containerView.keywordDeltaImageView.setImageResource(
                        R.drawable.search_icon_rank_normal_main
                    )
                }

                else -> {
                    //플러스
                    containerView.keywordDeltaTextView.text = abs(it).toString()
                    containerView.keywordDeltaTextView.setTextColor(
                        ContextCompat.getColor(context, R.color.error1)
                    )
                    containerView.keywordDeltaTextView.visibility = View.VISIBLE
                    containerView.keywordDeltaImageView.setImageResource(
                        R.drawable.search_icon_rank_up_main
                    )
                }
            }
        }
    }

}
