package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import app.ui.binding.KeywordProductTwoKeywordItemBinding
import kotlin.math.roundToInt
import app.sticky.StickyTabData
import app.util.SpanUtils.highlightText
import util.unboxInt

/**
 * Adapter for the sub-tab strip of a SubTabModuleData. Tab clicks and tab impressions are logged
 * through LotteScreenFA.
 */
class TabAdapter2 : RecyclerView.Adapter<TabAdapter2.TabViewHolder>() {
    var tabData: SubTabModuleData? = null
        /**
         * 외부에서 탭 데이터를 설정
         */
        set(value) {
            field = value
            // resetOnChange is false only while onTabClick calls setSelectedTabPosition. An
            // assignment made during that call keeps the existing impression trackers, and any
            // other assignment drops them.
            if (resetOnChange) {
                impressionCache.clear()
            }
            // The whole list is rebound because selection state can change on any tab.
            notifyDataSetChanged()
        }

    private var resetOnChange = true

    /**
     * 각 탭의 Impression(노출 추적)을 저장하는 캐시
     * 각 탭이 한 번만 추적되도록 관리
     */
    private val impressionCache = HashMap<Int, ImpressionTracker>()

    /**
     * 탭 클릭 리스너
     * 탭 선택 및 클릭 이벤트 처리
     */
    private val onTabClick: (context: Context, position: Int) -> Unit =
        { context, position ->
            resetOnChange = false
            tabData?.selectedTabPosition = position
            resetOnChange = true

            // 이벤트 로깅
            val eventObj = LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(tabData?.moduleAnalysisJsonData)
                setContentJsonObj(tabData?.tabList?.get(position)?.moduleContentAnalysisJsonData)
            }.build()
            eventObj.sendFirebaseEvent()
        }

    /**
     * 노출(Impression) 추적 리스너
     * 특정 항목이 스크린에 노출될 때 값을 추적
     */
    private val onImpressionListener: (context: Context, view: View, bindingAdapterPosition: Int) -> Unit =
        { context, view, bindingAdapterPosition ->
            // 탭 데이터가 존재하고, Impression 추적이 활성화된 경우에만 실행
            if (tabData?.enableImpression == true) {
                // 해당 position에 대한 ImpressionTracker가 캐시에 없는 경우, 새로 생성 및 초기화
                val impressionHelper = if (impressionCache[bindingAdapterPosition] == null) {
                    // A tracker is made only on the first bind of a position. Later binds get null
                    // below, so the screen FA is set once per position until the cache is cleared.
                    impressionCache[bindingAdapterPosition] = ImpressionTracker()
                    impressionCache[bindingAdapterPosition]?.apply {
                        initImpression2(
                            view,
                            tabData?.shopNo,
                            tabData?.moduleId,
                            bindingAdapterPosition.toString(),
                            TabAdapter2::class.java.simpleName
                        )
                        // Impression 트래킹을 동작하게 한다.
                        setupAttachListener()
                    }
                } else {
                    null
                }
                // FA(ScreenFA) 객체를 설정 - 이 탭이 노출되었을 때의 트래킹 데이터를 지정
                impressionHelper?.setScreenFa(
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(tabData?.moduleAnalysisJsonData)
                        setContentJsonObj(tabData?.tabList?.get(bindingAdapterPosition)?.moduleContentAnalysisJsonData)
                    }.build()
                )
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = KeywordProductTwoKeywordItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TabViewHolder(
            binding = binding,
            onClickListener = onTabClick,
            onImpressionListener = onImpressionListener
        )
    }

    override fun getItemCount(): Int {
        return tabData?.tabList?.size.unboxInt()
    }

    /**
     * 탭을 바인딩하는 함수
     * [holder]: ViewHolder를 의미하며 각 항목의 UI를 업데이트함
     * [position]: 바인딩할 탭의 위치
     */
    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        // getOrNull skips positions outside tabList instead of throwing.
        tabData?.tabList?.getOrNull(position)?.also {
            holder.bindTab(it)
        }
    }

    class TabViewHolder(
        private val binding: KeywordProductTwoKeywordItemBinding,
        private val onClickListener: (context: Context, position: Int) -> Unit,
        private val onImpressionListener: (context: Context, view: View, bindingAdapterPosition: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        // 선택된 탭의 배경색과 텍스트 색상 초기화
        private val selectedBackground = GradientDrawable().apply {
            // toPx uses the system display density rather than the view's context and rounds to
            // whole pixels. At density 2.75 a 6 dp radius is 16.5, rounded to 17 px.
            cornerRadius = 6f.toPx().toFloat() // 둥근 모서리
            setColor(Color.parseColor("#f3f3f3")) // 배경색 설정
        }
        private val selectedTextColor = Color.BLACK

        // 선택되지 않은 탭의 배경색과 텍스트 색상 초기화
        private val unselectedBackground = GradientDrawable().apply {
            cornerRadius = 6f.toPx().toFloat() // 둥근 모서리
            setColor(Color.WHITE) // 배경색 설정
            // The stroke follows the same rule: 1 dp at density 2.75 rounds to 3 px.
            setStroke(1.toPx(), ContextCompat.getColor(itemView.context,R.color.lightgray3)) // 테두리 설정
        }
        private val unselectedTextColor = Color.parseColor("#888888")

        init {
            // Registered once per holder. The position is read at click time, so a recycled holder
            // reports its current position.
            itemView.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(v: View) {
            val position = absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            onClickListener.invoke(itemView.context, position)
        }

        fun bindTab(subTabItem: StickyTabData) {
            // 탭의 데이터를 바인딩
            val tabName = subTabItem.tabName
            binding.textView.apply {
                val contentDescription: String

                // 탭이 선택된 경우
                if (subTabItem.isSelected) {
                    text = highlightText(tabName, tabName)
                    background = selectedBackground
                    setTextColor(selectedTextColor)
                    contentDescription =
                        tabName + itemView.context.getString(R.string.tts_button_selected)
                } else {
                    // 선택되지 않은 탭 스타일 적용
                    text = tabName
                    background = unselectedBackground
                    setTextColor(unselectedTextColor)
                    contentDescription = tabName + itemView.context.getString(R.string.tts_button)
                }
                // 접근성을 위한 contentDescription 설정
                setContentDescription(contentDescription)
                // 각 탭에 대한 Impression 설정 (노출 트래킹)
                onImpressionListener.invoke(
                    itemView.context,
                    itemView,
                    absoluteAdapterPosition
                )
            }
        }

        // px 단위 변환
        private fun Int.toPx() = (Resources.getSystem().displayMetrics.density * this).roundToInt()
        private fun Float.toPx() = (Resources.getSystem().displayMetrics.density * this).roundToInt()
    }
}
