/*
 * Builds the pages of a looping notification-feed slider. Each page shows which affiliate mall
 * sent the notice, its text and its request time, and tapping the text opens one fixed web page.
 * setMall writes the logo, the label and the shared mallName field. instantiateView reads that
 * field right afterwards to build the title, so the reset and the order of calls there matter.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewMystoryFeedBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.mgeDataList
import com.renlavel.on.webview.WebConfig

class MyStoryFeedPagerAdapter(dataSet: List<mgeDataList>?) :
    SlidePagerAdapter<mgeDataList>(dataSet) {

    private var mallName: String = ""

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {

        val containerView = inflater.inflate(R.layout.view_mystory_feed, viewGroup, false)
        val binding = ViewMystoryFeedBinding.bind(containerView)
        val mallNo = dataSet?.getOrNull(position)?.mallNo

        // One mallName field is shared by all pages. Clearing it first stops an unmatched mallNo,
        // such as "3", from reusing the previous page's name; the title then starts with the
        // particle alone.
        mallName = ""
        setMall(binding, mallNo)

        //타이틀(제목)
        binding.tvTitle.text =
            mallName + "에서 " + "알림이 도착했어요."

        //내용
        binding.tvContent.text = dataSet?.getOrNull(position)?.content
        binding.tvTime.text = dataSet?.getOrNull(position)?.reqDate

        binding.tvContent.setOnClickListener {
            moveToDetail(containerView.context)
        }

        return containerView
    }

    /**
     * 웹페이지 이동
     */
    private fun moveToDetail(context: Context){

        // Every page opens this same address, and no item data is passed along.
        val URL_MYSTORY_FEED_19_DETAIL = WebConfig.URL_MYSTORY_FEED_19_DETAIL

        Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {
            webUrl = URL_MYSTORY_FEED_19_DETAIL
        })
    }

    /**
     * 계열사 정보 세팅
     */
    private fun setMall(view: ViewMystoryFeedBinding, mallNo: String?) {
        // Only "1", "2", "4" and "7" are handled. Any other value, or null, sets nothing, so the
        // logo and label keep the layout's defaults.
        when (mallNo) {
            "1" -> {
                view.ivMallLogo.setBackgroundResource(R.drawable.feed_img_thumbnail_lotteon)
                view.tvMall.setText(R.string.mall_move_lotte_on)
                mallName = "롯데ON"
            }
            "2" -> {
                view.ivMallLogo.setBackgroundResource(R.drawable.feed_img_thumbnail_ellotte)
                view.tvMall.setText(R.string.mall_move_lotte_depart)
                mallName = "롯데백화점"
            }
            "7" -> {
                view.ivMallLogo.setBackgroundResource(R.drawable.feed_img_thumbnail_lohbs)
                view.tvMall.setText(R.string.mall_move_lotte_lohbs)
                mallName = "롭스"
            }
            "4" -> {
                view.ivMallLogo.setBackgroundResource(R.drawable.feed_img_thumbnail_lottemart)
                view.tvMall.setText(R.string.mall_move_lotte_mart)
                mallName = "롯데마트"
            }
        }
    }
}
