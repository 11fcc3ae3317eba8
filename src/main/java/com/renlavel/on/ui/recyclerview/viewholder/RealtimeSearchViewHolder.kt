/*
 * Shows a ranked list of search words. Only the first five rows are built at bind time; a footer
 * builds the remaining rows and toggles their visibility. Selecting a row lazily builds a panel of
 * three products under it, and only one row is expanded at a time. While the holder is on screen,
 * a Handler message loop selects the next visible row every two seconds. Any row tap, the first
 * footer tap, or a "more" tap stops the loop for good. Product taps log an analytics event and
 * navigate to the product, and "more" taps open a web page.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import android.app.Activity
import com.renlavel.on.databinding.VhRealtimeSearchBinding
import com.renlavel.on.databinding.ViewRealtimeSearchItemBinding
import com.renlavel.on.databinding.ViewRealtimeSearchSubItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedSizeText
import java.net.URLEncoder

class RealtimeSearchViewHolder(
    itemView: View,
) : BaseViewHolder(itemView) {

    /**
     * The message code identifies the rolling tick, and the item type codes are compared with
     * RealtimeSearchItem.itemType. Any code other than NEW, UP or DOWN falls through to the
     * neutral rank icon.
     */
    companion object {
        const val MSG_ROLLING_START = 100
        const val ITEM_TYPE_NEW = "01"
        const val ITEM_TYPE_UP = "02"
        const val ITEM_TYPE_SAME = "03"
        const val ITEM_TYPE_DOWN = "04"
    }

    /**
     * Corner radius in pixels for the rounded product thumbnails in the sub item panel.
     */
    private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
    /**
     * Appended directly after each formatted price.
     */
    private val priceUnit = itemView.context.getString(R.string.price_unit)

    private var binding: VhRealtimeSearchBinding
    private lateinit var dataSet: RealtimeSearchEntity

    /**
     * Index 0 is the collapsed footer state and index 1 the expanded state. footerTextDrawable
     * uses the same indexes for its arrows.
     */
    private val footerText = listOf(
        itemView.context.getString(R.string.expand),
        itemView.context.getString(R.string.collapse)
    )
    private val footerTextDrawable = listOf(
        R.drawable.realtime_search_arrow_down,
        R.drawable.realtime_search_arrow_up
    )
    private val initialItemCnt = 5
    private val rollingInterval = 2000L
    /**
     * The handler holds this holder so each tick can call doItemAutoSelection.
     */
    private var rollingHandler: RollingHandler = RollingHandler(this, rollingInterval)
    /**
     * Cleared by stopRolling. Nothing in this class sets it back to true, so the loop cannot
     * resume for this holder.
     */
    private var isAutoRolling = true
    /**
     * Index of the currently expanded row, or -1 when no row is expanded.
     */
    private var itemExpandedPos = -1
    /**
     * Row bindings are appended in rank order, so each position tag is also the index into this
     * list and into dataSet.items.
     */
    private val itemContainerList = mutableListOf<ViewRealtimeSearchItemBinding>()
    private var mallNo: String = ""

    init {
        binding = VhRealtimeSearchBinding.bind(itemView)
    }

    /**
     * Returns false for any other data type. The timestamp label is set only when setData reports
     * that items were present.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is RealtimeSearchEntity) {
            dataSet = data
            return setData(data).apply {
                if (this) {
                    binding.tvDateRealtimeSearch.text = "${data.time} 현재"
                }
            }
        }
        return false
    }

    /**
     * With 8 items, rows 0 to 4 go into the top container and the footer is shown. Rows 5 to 7 are
     * built only on the first footer tap. A non-null empty list still returns true, and then no
     * row is built or selected.
     */
    private fun setData(data: RealtimeSearchEntity): Boolean {
        val container = binding.containerTopRealtimeSearch
        // A rebind clears the rows, sub items and footer state built for the earlier items, then
        // builds them again from the new data.
        if (container.childCount > 0) {
            container.removeAllViews()
            binding.containerDownRealtimeSearch.removeAllViews()
            binding.containerDownRealtimeSearch.visibility = View.GONE
            binding.llFooterRealtimeSearch.visibility = View.GONE
            binding.tvFooterRealtimeSearch.text = footerText[0]
            binding.tvFooterRealtimeSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, footerTextDrawable[0], 0)
            itemContainerList.clear()
            itemExpandedPos = -1
        }
        mallNo = data.mallNo ?: ""
        data.items?.let { items ->
            val count = if (items.size <= initialItemCnt) items.size else initialItemCnt
            setList(items, 0, count, container)
            if (items.size > initialItemCnt) {
                setFooter()
            }
            if (isAutoRolling && itemContainerList.size > 0) {
                setItemSelection(itemContainerList[0])
            }
            return true
        }
        return false
    }

    /**
     * The range is half-open (from until to). Each row's position tag comes from its index in
     * items.
     */
    private fun setList(items: List<RealtimeSearchItem>, from: Int, to: Int, container: LinearLayout) {
        for (i in from until to) {
            val subBinding = ViewRealtimeSearchItemBinding.inflate(LayoutInflater.from(itemView.context), null, false)
            setItemData(subBinding, items[i], i)
            container.addView(subBinding.root)
        }
    }

    /**
     * Each call replaces the previous click listener, so rebinding does not stack listeners.
     */
    private fun setFooter() {
        binding.llFooterRealtimeSearch.visibility = View.VISIBLE
        binding.llFooterRealtimeSearch.setOnClickListener {
            // The hidden rows are inflated only once, because childCount stays above zero
            // afterwards. Later taps just flip the visibility.
            if (binding.containerDownRealtimeSearch.childCount == 0) {
                stopRolling()
                dataSet.items?.let { items ->
                    setList(items, initialItemCnt, items.size, binding.containerDownRealtimeSearch)
                }
            }
            binding.containerDownRealtimeSearch.visibility =
                if (binding.containerDownRealtimeSearch.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            if (binding.containerDownRealtimeSearch.visibility == View.VISIBLE) {
                binding.tvFooterRealtimeSearch.text = footerText[1]
                binding.tvFooterRealtimeSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, footerTextDrawable[1], 0)
            } else {
                binding.tvFooterRealtimeSearch.text = footerText[0]
                binding.tvFooterRealtimeSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, footerTextDrawable[0], 0)
            }
        }
    }

    /**
     * Both a row tap and an automatic tick go through setItemSelection, but a tap also ends
     * automatic rolling first.
     */
    private fun setItemData(itemBinding: ViewRealtimeSearchItemBinding, itemData: RealtimeSearchItem, pos: Int) {
        itemBinding.llItemRealtimeSearch.setOnClickListener {
            stopRolling()                               // 아이템 클릭 시 롤링 종료
            setItemSelection(itemBinding)
        }
        itemBinding.llItemRealtimeSearch.tag = pos
        itemContainerList.add(itemBinding)

        itemBinding.tvOrderNum.text = (pos + 1).toString()
        setItemType(itemBinding, itemData)
        itemBinding.tvSearchWord.text = itemData.searchWord
    }

    /**
     * NEW shows the text badge instead of an icon. UP, DOWN and every other code show the matching
     * rank icon.
     */
    private fun setItemType(itemBinding: ViewRealtimeSearchItemBinding, itemData: RealtimeSearchItem) {
        if (itemData.itemType != ITEM_TYPE_NEW) {
            itemBinding.ivItemType.visibility = View.VISIBLE
            itemBinding.ivItemType.setImageResource(
                when (itemData.itemType) {
                    ITEM_TYPE_UP -> {
                        R.drawable.search_icon_rank_up
                    }

                    ITEM_TYPE_DOWN -> {
                        R.drawable.search_icon_rank_down
                    }

                    else -> {
                        R.drawable.search_icon_rank_normal
                    }
                }
            )
        } else {
            itemBinding.tvItemTypeNew.visibility = View.VISIBLE
        }
    }

    /**
     * The panel is built once per row. Later selections only toggle its visibility through
     * showSubItem.
     */
    private fun setSubItem(pos: Int, itemsData: RealtimeSearchItem) {
        val itemBinding = itemContainerList[pos]
        val subContainer = itemBinding.llSubItemRealtimeSearch
        if (subContainer.childCount > 0) {
            return
        }

        val subItemBinding = ViewRealtimeSearchSubItemBinding.inflate(LayoutInflater.from(itemView.context), null, false)
        subContainer.addView(subItemBinding.root)

        val subLlContainers = listOf(subItemBinding.llSubItemFirst, subItemBinding.llSubItemMiddle, subItemBinding.llSubItemLast)
        val subIvContainers = listOf(subItemBinding.ivSubItemFirst, subItemBinding.ivSubItemMiddle, subItemBinding.ivSubItemLast)
        val subTitleContainers = listOf(subItemBinding.tvProductSubItemFirst, subItemBinding.tvProductSubItemMiddle, subItemBinding.tvProductSubItemLast)
        val subPriceContainers = listOf(subItemBinding.tvPriceSubItemFirst, subItemBinding.tvPriceSubItemMiddle, subItemBinding.tvPriceSubItemLast)

        // There are always three slots. A missing sub item leaves its texts blank, skips the image
        // load, and stores a null tag, so that slot's click does nothing.
        for (i in subIvContainers.indices) {
            setItemImage(itemView.context, subIvContainers[i], itemsData.subItems?.getOrNull(i)?.imgUrl ?: "")
            subTitleContainers[i].setSpannedBoldText(
                "${itemsData.subItems?.getOrNull(i)?.brand ?: ""} ${itemsData.subItems?.getOrNull(i)?.productName ?: ""}",
                listOf(itemsData.subItems?.getOrNull(i)?.brand ?: "")
            )

            itemsData.subItems?.getOrNull(i)?.price.getNumberWithThousandsFormat().let {
                subPriceContainers[i].text = getSpannedSizeText("$it$priceUnit", it, 13, true)
            }

            subLlContainers[i].tag = itemsData.subItems?.getOrNull(i)
            subLlContainers[i].setOnClickListener {
                (it.tag as? RealtimeSearchSubItem)?.let { data ->
                    LotteScreenFA.Builder()
                        .setContextForBuilder(it.context)
                        .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                        .setPromotionId(dataSet.moduleId)
                        .setCreativeName(data.pdNo)
                        .setCreativeSlot("${i + 1}/3") // element가 3개 고정이라 ${i + 1}/3 를 지정
                        .setPdNo(data.pdNo)
                        .setSpdNo(data.spdNo)
                        .setSitmNo(data.sitmNo)
                        .setPdNm(data.productName)
                        .build()
                        .sendFirebaseEvent()

                    moveToDetail(itemView.context, data.pdNo, data.spdNo, data.sitmNo)
                }
            }
        }

        // moreLinkUrl is used as a format pattern with the mall number and the UTF-8 URL-encoded
        // search word as its arguments. When it is null the tag stays unset, and the click passes
        // an empty string, which moveToMoreDetail ignores.
        itemsData.moreLinkUrl?.let {
            subItemBinding.tvMoreBtn.tag = String.format(it, mallNo, URLEncoder.encode(itemsData.searchWord, "UTF-8"))
        }

        subItemBinding.tvMoreBtn.setOnClickListener {
            moveToMoreDetail(itemView.context, it.tag as? String ?: "")
        }
    }

    /**
     * Selecting the expanded row again collapses it and resets itemExpandedPos to -1. Selecting a
     * different row first collapses the old one, so at most one panel is visible. For example,
     * with row 2 expanded, tapping row 3 closes row 2 and opens row 3.
     */
    private fun setItemSelection(itemBinding: ViewRealtimeSearchItemBinding) {
        val pos: Int = itemBinding.llItemRealtimeSearch.tag as Int
        dataSet.items?.get(pos)?.let {
            setSubItem(pos, it)
        }

        // 이전 item 아래 영역 닫기
        if (itemExpandedPos >= 0 && itemExpandedPos != pos) {
            itemContainerList[itemExpandedPos].llItemRealtimeSearch.isSelected = false
            itemContainerList[itemExpandedPos].tvSearchWord.setTypeface(null, Typeface.NORMAL)
            showSubItem(itemExpandedPos, false)
        }

        val isSelected = itemBinding.llItemRealtimeSearch.isSelected.not()
        itemBinding.llItemRealtimeSearch.isSelected = isSelected
        itemBinding.tvSearchWord.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        showSubItem(pos, isSelected)
        itemExpandedPos = if (isSelected) pos else -1
    }

    private fun showSubItem(pos: Int, isShow: Boolean) {
        itemContainerList[pos].llSubItemRealtimeSearch.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * With 8 items, the lower rows hidden and row 4 expanded, nextPos is 5. Since 5 is not below 5
     * visible rows, the selection wraps to row 0. With no row expanded, nextPos is 0.
     */
    fun doItemAutoSelection() {
        if (isAutoRolling.not() || itemContainerList.isEmpty()) {
            return
        }
        // 다음 아이템 순서 구하기
        val nextPos = itemExpandedPos + 1
        // This matches the number of rows setData places in the top container.
        val initialCnt = dataSet.items?.size?.let { if (it <= initialItemCnt) it else initialItemCnt } ?: 0

        // 다음 아이템이 없을 경우 첫번째 아이템으로 지정한다.
        var targetPos = nextPos
        if (nextPos >= if(binding.containerDownRealtimeSearch.visibility == View.VISIBLE) itemContainerList.size else initialCnt) {
            targetPos = 0
        }
        setItemSelection(itemContainerList[targetPos])
    }

    private fun setItemImage(context: Context, imageView: ImageView, imageUrl: String?) {
        // The context is cast to Activity and then FragmentActivity, so this requires the holder's
        // views to be hosted by a FragmentActivity. Loading is skipped while that activity is
        // finishing or when there is no URL.
        if ((context as Activity).isFinishing.not() && imageUrl.isNullOrEmpty().not()) {
            GlideApp
                .with(
                    context as FragmentActivity,
                )
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.drawable_module_default_image_10dp)
                        .error(R.drawable.drawable_module_default_image_10dp)
                )
                .load(imageUrl)
                .transform(CenterCrop(), RoundedCorners(radius))
                .into(imageView)
        }
    }

    /**
     * Null product identifiers are passed on as empty strings.
     */
    private fun moveToDetail(context: Context, pdNo: String?, spdNo: String?, sitmNo: String?) {
        Mover.move(
            Mover.Params(context, LandingType.PRODUCT_DETAIL).apply {
                this.pdNo = pdNo ?: ""
                this.spdNo = spdNo ?: ""
                this.sitmNo = sitmNo ?: ""
                this.transitionAnimation = true
            }
        )
    }

    private fun moveToMoreDetail(context: Context, linkUrl: String) {
        if (linkUrl.isEmpty()) {
            return
        }
        stopRolling()                       // 더보기 클릭 시 롤링 종료
        Mover.move(
            Mover.Params(context, LandingType.WEBVIEW).apply {
                this.webUrl = linkUrl
            }
        )
    }

    /**
     * The first tick fires one interval after the holder appears. Each tick then queues the next
     * one itself.
     */
    private fun startRolling() {
        if (isAutoRolling) {
            rollingHandler.sendEmptyMessageDelayed(MSG_ROLLING_START, rollingInterval)
        }
    }

    /**
     * Besides clearing the flag, this removes any queued tick, so no further automatic selection
     * happens.
     */
    fun stopRolling() {
        isAutoRolling = false
        if (rollingHandler.hasMessages(MSG_ROLLING_START)) {
            rollingHandler.removeMessages(MSG_ROLLING_START)
        }
    }
    override fun onClick(v: View) {}
    override fun onLongClick(v: View): Boolean = false

    override fun onAppear() {
        super.onAppear()
        startRolling()
    }

    /**
     * Only the queued tick is dropped and isAutoRolling is kept, so onAppear restarts rolling
     * unless the user already stopped it.
     */
    override fun onDisappear() {
        super.onDisappear()
        if (rollingHandler.hasMessages(MSG_ROLLING_START)) {
            rollingHandler.removeMessages(MSG_ROLLING_START)
        }
    }

    /**
     * class Name: RollingHandler
     * description: 실시간 급상승 검색어 순차 선택을 위한 Handler 클래스 정의
     */
    class RollingHandler(
        private val holder : RealtimeSearchViewHolder,
        private val interval : Long,
    ) : Handler() {
        /**
         * The next tick is queued before the selection runs, which keeps a steady interval.
         * stopRolling removes that queued tick to end the loop.
         */
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                MSG_ROLLING_START -> {
                    sendEmptyMessageDelayed(MSG_ROLLING_START, interval)
                    holder.doItemAutoSelection()     // item 자동 순차 선택
                }
            }
        }
    }

    /**
     * Inflates the holder layout without attaching it to the parent, leaving attachment to the
     * RecyclerView.
     */
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            return RealtimeSearchViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_realtime_search, parent, false),
            )
        }
    }
}
