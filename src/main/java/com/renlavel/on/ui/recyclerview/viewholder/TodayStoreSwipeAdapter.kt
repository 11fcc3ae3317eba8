/*
 * Builds each page of an outer slide pager for one store posting: a background image taken from
 * the posting's first content entry and a nested preview pager of its products. Tapping the
 * background opens a web board page built from that entry's ids. The nested pager gets its own
 * TodayStorePagerAdapter. Its height and margins are sized relative to the screen width.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewTodayStorePostingBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DataListItem
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.ui.extension.setResponsiveHeight
import com.renlavel.on.util.getSizeRelativeScreenWidthToDp
import com.renlavel.on.webview.WebConfig

/**
 * 오늘의 스토어
 * 오늘의 스토어 > 게시물 이미지, 오늘의 스토어 상품 정보
 */
class TodayStoreSwipeAdapter(
    dataSet: List<DataListItem>?
) : SlidePagerAdapter<DataListItem>(dataSet) {

    /**
     * Color resource used as both the placeholder and the error image for the background.
     */
    private val bgDefaultImage = R.color.defaultImageColor

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val view = inflater.inflate(R.layout.view_today_store_posting, viewGroup, false)
        val binding = ViewTodayStorePostingBinding.bind(view)

        // 상품 목록 미리보기 viewPager 의 높이 설정
        binding.previewViewPager.setResponsiveHeight(view.context, 84)
        // All three margins are scaled from screen width, so the nested pager keeps the same
        // proportions on different screens.
        binding.previewViewPager.setMargin(
            getSizeRelativeScreenWidthToDp(16).toFloat(),
            getSizeRelativeScreenWidthToDp(16).toFloat(),
            getSizeRelativeScreenWidthToDp(48).toFloat()
        )
        // Only the first content entry is used. If the list or the entry is missing, the URL is
        // null and the error color stays in place.
        GlideApp.with(view.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(bgDefaultImage)
                    .error(bgDefaultImage)
            )
            .load(dataSet?.getOrNull(position)?.ctntList?.getOrNull(0)?.imgFullUrl)
            .centerCrop()
            .into(binding.ivPostingBg)

        binding.ivPostingBg.setOnClickListener {
            val bbsNo = dataSet?.getOrNull(position)?.ctntList?.getOrNull(0)?.bbsNo
            val bltnAtclNo = dataSet?.getOrNull(position)?.ctntList?.getOrNull(0)?.bltnAtclNo
            // Navigation is skipped unless both ids are present, so moveToDetail never gets a null
            // id from here.
            if (bbsNo == null || bltnAtclNo == null) return@setOnClickListener
            moveToDetail(view.context, bbsNo, bltnAtclNo)
        }

        // 데이터가 해당 포지션에 존재하지 않을 경우 빈 값 처리
        val pdDataList: List<PdData>? = dataSet?.getOrNull(position)?.productList
        // A null product list still produces an adapter, so the nested pager is always given one.
        val todayStorePagerAdapter: SlidePagerAdapter<PdData> = TodayStorePagerAdapter(pdDataList)

        // The adapter is created first so its page count can be passed to the page transformer
        // before the adapter is attached.
        binding.previewViewPager.setPageTransformer(
            todayStorePagerAdapter.count,
            0f,
            32f
        )
        binding.previewViewPager.adapter = todayStorePagerAdapter

        return view
    }

    private fun moveToDetail(context: Context, bbsNo: String?, bltnAtclNo: String?) {
        // The URL is plain concatenation, so ids "12" and "345" give URL_STORE_BOARD + "/12/345",
        // with no encoding of the ids.
        val storeUrl = WebConfig.URL_STORE_BOARD + "/" + bbsNo + "/" + bltnAtclNo
        val params = Mover.Params(context, LandingType.WEBVIEW).apply {
            this.webUrl = storeUrl
        }

        Mover.move(params)
    }
}
