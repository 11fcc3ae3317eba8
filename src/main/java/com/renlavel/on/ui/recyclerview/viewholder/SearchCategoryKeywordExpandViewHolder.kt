/*
 * Renders a search block with a title tinted in the mall's color, a background image, a formatted
 * lookup time and two horizontal tab rows: main categories above and the matching sub-categories
 * below. bindView stores the entity, works out which tabs are selected from their isSelected
 * flags, fills both rows and scrolls them to the selection. Taps in either row call back into this
 * holder, which rewrites the isSelected flags on the entity's own lists, redraws the rows and
 * sends a category id through the entity's requestDSearch05Data callback. The first bind of each
 * entity also fires its requestSearchProductData callback once.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSearchCategoryKeywordBinding
import com.renlavel.on.databinding.ViewSearchSubTabBinding
import com.renlavel.on.databinding.ViewSearchTabBinding
import com.renlavel.on.ext.getColorById
import com.renlavel.on.ext.loadImage
import app.list.scrollToPositionInCenterDelay
import app.injection.ViewModelFactory
import com.renlavel.on.main.viewmodel.EventTicket
import com.renlavel.on.main.viewmodel.ExecutorOfDatasetRelativeBundle
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.RelativeBaseViewHolder
import com.renlavel.on.ui.widget.HorizontalBothMarginDecoration
import com.renlavel.on.util.MallColorUtil
import com.renlavel.on.util.convertDpToPx
import java.text.SimpleDateFormat

/**
 * 검색 키워드 영역
 */
class SearchCategoryKeywordExpandViewHolder(
    itemView: View,
    private val viewBinding: VhSearchCategoryKeywordBinding
) : RelativeBaseViewHolder(itemView) {

    /**
     * Entity from the last bind, shared with the click handlers, which change its flags in place.
     * Until the first bind it is null, and both click handlers return early.
     */
    private var searchCategoryData: SearchCategoryEntity? = null

    private val scrollOffsetX: Int
    private val scrollSubOffSetX: Int
    /**
     * Color resource id. setData sets it on every bind, and each tab holder reads it when it
     * binds, so tabs drawn after a rebind pick up the new mall color.
     */
    private var mallColor = R.color.gray1
    private var mallCdForSearch: String? = null

    init {
        val context = itemView.context
        val categoryMargin = context.convertDpToPx(25f).toInt()
        val kwdCategoryMargin = context.convertDpToPx(16f).toInt()
        val kwdSubMargin = context.convertDpToPx(3f).toInt()

        // Each offset is minus half the spacing between tabs. For example, 16dp converting to 32px
        // gives -16, and 3dp converting to 6px gives -3. Both values are passed to the centering
        // scroll.
        scrollOffsetX = -(kwdCategoryMargin * 0.5f).toInt()
        scrollSubOffSetX = -(kwdSubMargin * 0.5f).toInt()

        // Layout managers and decorations are set once here, not in bindView. addItemDecoration
        // adds another decoration on each call, so adding them on every rebind would stack the
        // spacing.
        with(viewBinding.cateTabLayout) {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(HorizontalBothMarginDecoration(kwdCategoryMargin, categoryMargin))
        }

        with(viewBinding.cateSubTabLayout) {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(HorizontalBothMarginDecoration(kwdSubMargin, kwdCategoryMargin))
        }
    }

    // 백그라운드 이미지 설정
    private fun setBackGroundImg (data : SearchCategoryEntity) {
        with(viewBinding) {
            // The image comes from the second main category, index 1. A null list, fewer than two
            // entries or a null URL all give an empty string, which is passed on without the
            // resize suffix.
            val bgImgUrl = (data.mainCategory?.getOrNull(1)?.bestBgImgUrl ?: "").run {
                if (isNotEmpty()) {
                    "${this}/dims/resize/720x200"
                } else ""
            }

            cateBackGroundImageView.loadImage(bgImgUrl, R.color.lightgray6)
        }
    }

    override fun bindView(data: Any?, position: Int, executorOfDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle?, eventTicket: EventTicket?): Boolean {
        // Any other data type is rejected with false and nothing is bound.
        if (data !is SearchCategoryEntity) {
            return false
        }

        searchCategoryData = data

        // Both indices fall back to 0 when no flag is set, so "nothing selected" is handled the
        // same as "first tab selected".
        val mainSelectIndex = getMainCateSelectPosition()
        val subSelectIndex = getSubCateSelectPosition(mainSelectIndex)

        // setData runs before the adapters are attached, so mallColor is already updated when the
        // tab holders bind.
        setData(data)

        // 1depth Category 셋팅
        viewBinding.cateTabLayout.adapter = CategoryItemAdapter(data.mainCategory)
        // The sub row shows the list at the selected main index. If that index is past the end of
        // subCategory, the adapter gets null and the row is empty, because getItemCount returns 0.
        viewBinding.cateSubTabLayout.adapter = SubCategoryItemAdapter(data.subCategory?.getOrNull(mainSelectIndex))
        setMovePosition(mainSelectIndex, subSelectIndex)

        return true
    }

    // 1Depth 선택 인덱스 반환
    private fun getMainCateSelectPosition(): Int {
        // Takes the first flagged entry. For example, flags [false, true, true] return 1.
        return searchCategoryData?.mainCategory?.withIndex()?.find { it.value.isSelected }?.index ?: 0
    }

    // 2Depth 선택 인덱스 반환
    private fun getSubCateSelectPosition(mainSelectPosition : Int): Int {
        return searchCategoryData?.subCategory?.getOrNull(mainSelectPosition)?.withIndex()?.find { it.value.isSelected }?.index ?: 0
    }

    // 카테고리 탭 스크롤 위치 설정
    private fun setMovePosition(mainSelectIndex: Int, subSelectIndex: Int) {
        // Index 0 is skipped, so a row is scrolled only when its selection is not the first tab.
        if (mainSelectIndex != 0) {
            moveToPosition(mainSelectIndex, viewBinding.cateTabLayout, scrollOffsetX)
        }

        if (subSelectIndex != 0) {
            moveToPosition(subSelectIndex, viewBinding.cateSubTabLayout, scrollSubOffSetX)
        }
    }

    private fun setData(data : SearchCategoryEntity) {
        mallCdForSearch  = data.mallCdForSearch05

        // Falls back to gray1 when the util returns null for this mall and delivery combination.
        mallColor = MallColorUtil.getSearchTextMallColor(
            mallNo = data.mallNo,
            martDawnDelivery = data.martDawnDelivery   // 마트새벽배송 유무
        ) ?: R.color.gray1                                 // 몰 폰트 컬러

        // 타이틀 색상 셋팅
        viewBinding.searchMainTitle.setTextColor(ContextCompat.getColor(itemView.context, mallColor))

        // 백그라운드 이미지 설정
        setBackGroundImg(data)

        // 조회 시간 셋팅
        setSearchTime(data)

        // 상품 리스트 API 호출
        if (!data.isRequestSearchProductData) {
            // The flag is set on the entity before the call, so rebinding the same entity does not
            // request again, while a new entity object starts unflagged and requests once. The "A"
            // category matches what the first main tab sends.
            data.isRequestSearchProductData = true
            data.requestSearchProductData?.invoke("A", mallCdForSearch, searchCategoryData?.cartBtnEpsrYn)
        }
    }

    // 조회 시간 텍스트 설정
    private fun setSearchTime(data : SearchCategoryEntity) {
        // With a null modDate, or a text that fails to parse, the date view is left empty.
        viewBinding.searchDate.text = ""
        // The text is parsed with the full date-time pattern and shown as month, day, hour and
        // minute, so the year and seconds are dropped. A parse failure is caught and leaves the
        // text empty.
        data.modDate?.let {
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = inputFormat.parse(it)
                val outputFormat = SimpleDateFormat("MM월 dd일 HH:mm")
                viewBinding.searchDate.text = outputFormat.format(date) + " 기준"
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }

    // 선택 아이템 중앙 스크롤
    private fun moveToPosition(selectIndex: Int, layout : RecyclerView, offSetX : Int) {
        layout.scrollToPositionInCenterDelay(selectIndex, false, offSetX)
    }

    // 1Depth 카테고리 클릭
    internal fun onClickMainCategory(selectIndex: Int) {
        // Tapping the tab that is already selected does nothing and sends no request. An index
        // with no entry counts as not selected, so the handler goes on.
        val data = searchCategoryData?.mainCategory ?: return
        val isAlreadySelect = data.getOrNull(selectIndex)?.isSelected ?: false
        if (isAlreadySelect) return

        moveToPosition(selectIndex, viewBinding.cateTabLayout, scrollOffsetX)

        // After this loop exactly the tapped index is flagged, and every other main tab is
        // cleared.
        data.forEachIndexed { index, mainTabData ->
            mainTabData.isSelected = (selectIndex == index)
        }
        viewBinding.cateTabLayout.adapter?.notifyDataSetChanged()

        // This is the sub list for the new main tab. Its first entry becomes selected, so the next
        // bind of this entity restores the same state.
        val subData = searchCategoryData?.subCategory?.getOrNull(selectIndex)

        (viewBinding.cateSubTabLayout.adapter as? SubCategoryItemAdapter)?.let { adapter ->
            subData?.forEachIndexed { index, subTabData ->
                subTabData.isSelected = index == 0
            }
            adapter.updateData(subData)
        }

        // 첫 번째 탭은 "A"로 전송
        if (selectIndex == 0) {
            sendProductEntity("A")
        } else {
            val selectId = subData?.getOrNull(0)?.searchBestCategoryID ?: ""
            sendProductEntity(selectId)
        }

        // The sub row goes back to its start, matching the reset to the first sub tab.
        viewBinding.cateSubTabLayout.scrollToPosition(0)
    }

    // 2Depth 카테고리 클릭
    internal fun onClickSubCategory(selectIndex: Int) {
        // The parent list is found from the main flags, which onClickMainCategory keeps in step
        // with the shown sub list.
        val subData =
            searchCategoryData?.subCategory?.getOrNull(getMainCateSelectPosition()) ?: return
        val isAlreadySelect = subData.getOrNull(selectIndex)?.isSelected ?: false

        if (isAlreadySelect) return

        moveToPosition(selectIndex, viewBinding.cateSubTabLayout, scrollSubOffSetX)

        subData.forEachIndexed { index, subTabData ->
            subTabData.isSelected = (selectIndex == index)
        }
        viewBinding.cateSubTabLayout.adapter?.notifyDataSetChanged()

        // sendProductEntity returns Unit, which is never null, so the empty-string request runs
        // only when the tapped entry or its id is missing.
        subData.getOrNull(selectIndex)?.searchBestCategoryID?.let {
            sendProductEntity(it)
        } ?: sendProductEntity("")
    }

    // DSearch05 전송
    private fun sendProductEntity(searchBestCategoryID : String) {
        // Passes this holder's adapter position with the id, the mall code and cartBtnEpsrYn. If
        // no entity is bound, nothing is sent.
        searchCategoryData?.requestDSearch05Data?.invoke(
            adapterPosition,
            searchBestCategoryID,
            mallCdForSearch,
            searchCategoryData?.cartBtnEpsrYn
        )
    }

    /**
     * Holds the entity's own list, not a copy made here, so flag changes made by
     * onClickMainCategory show after notifyDataSetChanged.
     */
    inner class CategoryItemAdapter(private val data: ArrayList<SearchCategoryItem>?) :
        RecyclerView.Adapter<BaseViewHolder>() {

        inner class CategoryItemViewHolder(
            itemView: View,
            private val tabViewBinding: ViewSearchTabBinding
        ) : BaseViewHolder(itemView) {

            init {
                tabViewBinding.root.setOnClickListener(
                    object : OnClickListener {
                        override fun onClick(view : View) {
                            // The position is read at tap time, not at bind time, so it follows
                            // any later moves of this tab.
                            onClickMainCategory(adapterPosition)
                        }
                    }
                )
            }

            override fun bindView(data: Any?, position: Int): Boolean {
                if (data !is SearchCategoryItem) return false

                val isSelect = data.isSelected

                with(tabViewBinding) {
                    tabLabel.text = data.searchBestCategoryName
                    tabLabel.setTypeface(null, if (isSelect) Typeface.BOLD else Typeface.NORMAL)
                    // Only the selected tab takes the mall color and bold type. All other tabs are
                    // gray1 and normal.
                    tabLabel.setTextColor(itemView.context.getColorById(if (isSelect) mallColor else R.color.gray1))
                    tabIcon.visibility = if (isSelect) View.VISIBLE else View.GONE
                    // The indicator is always tinted with the mall color but is visible only on
                    // the selected tab.
                    tabIcon.setBackgroundResource(mallColor)
                }
                return true
            }

            override fun onClick(v: View) {
            }

            override fun onLongClick(v: View): Boolean {
                return false
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = ViewSearchTabBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return CategoryItemViewHolder(binding.root, binding)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.bindView(data?.get(position), position)
        }

        override fun getItemCount(): Int {
            return data?.size ?: 0
        }
    }

    inner class SubCategoryItemAdapter(private var data: List<SearchSubCategoryItem>?) : RecyclerView.Adapter<BaseViewHolder>() {

        inner class SubCategoryItemViewHolder(
            itemView : View,
            private val subTabViewBinding : ViewSearchSubTabBinding
        ) : BaseViewHolder(itemView) {

            init {
                subTabViewBinding.root.setOnClickListener(
                    object : OnClickListener {
                        override fun onClick(view : View) {
                            onClickSubCategory(adapterPosition)
                        }
                    }
                )
            }

            override fun bindView(data: Any?, position: Int): Boolean {
                // Entries with a null or empty name return false before any view is touched.
                if (data !is SearchSubCategoryItem || data.searchBestCategoryName.isNullOrEmpty()) return false

                val isSelect = data.isSelected

                with(subTabViewBinding) {
                    subTabBackLayout.background = ContextCompat.getDrawable(itemView.context,
                        if (isSelect)
                            R.drawable.shape_search_best_sub_tab_select
                        else
                            R.drawable.shape_search_best_sub_tab_unselect)

                    // The tint is cleared with null when the tab is not selected, so a recycled
                    // holder does not keep the selected tint.
                    subTabBackLayout.backgroundTintList  = if (isSelect) ContextCompat.getColorStateList(itemView.context, mallColor) else null
                    subTabText.setTextColor(ContextCompat.getColor(itemView.context, if (isSelect) R.color.white1 else R.color.gray1))
                    subTabText.setTypeface(null, if (isSelect) Typeface.BOLD else Typeface.NORMAL)
                    subTabText.text = data.searchBestCategoryName
                }

                return true
            }

            override fun onClick(v: View) {
            }

            override fun onLongClick(v: View): Boolean {
                return false
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = ViewSearchSubTabBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SubCategoryItemViewHolder(binding.root, binding)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.bindView(data?.get(position), position)
        }

        override fun getItemCount(): Int {
            return data?.size ?: 0
        }

        /**
         * Swaps in the new list and redraws every tab. onClickMainCategory uses this to change the
         * sub row without creating a new adapter.
         */
        fun updateData(newData: List<SearchSubCategoryItem>?) {
            data = newData
            notifyDataSetChanged()
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // The binding is inflated with attachToParent set to false, because the RecyclerView
            // attaches the root view itself.
            VhSearchCategoryKeywordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                return SearchCategoryKeywordExpandViewHolder(it.root, it)
            }
        }
    }
}
