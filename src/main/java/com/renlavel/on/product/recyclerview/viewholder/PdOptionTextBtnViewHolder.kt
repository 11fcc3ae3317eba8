/*
 * Shows one product option group as a horizontally scrolling row of text buttons inside an outer
 * list item. The init block sets up a horizontal LinearLayoutManager and margin decoration once.
 * bindView runs the base bind, creates a SubAdapter on the first bind or passes new data to the
 * existing one, and then posts a scroll that brings the selected option toward the middle of the
 * row. Each SubViewHolder shows one option label and switches among default, sold-out and
 * no-mapping looks.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renlavel.on.R
import app.ui.binding.PdOptionBinding as VhPdOptionBinding
import com.renlavel.on.databinding.VhPdOptionItemTextBtnBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalMarginDecoration

import kotlin.math.ceil
import kotlin.math.round

/**
 * mBinding comes from PdOptionBtnBaseViewHolder and holds the nested recyclerView that this class
 * configures and fills.
 */
class PdOptionTextBtnViewHolder(itemView:View, binding: VhPdOptionBinding) : PdOptionBtnBaseViewHolder(itemView, binding) {
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = VhPdOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PdOptionTextBtnViewHolder(binding.root, binding)
        }
    }

    class SubAdapter(dataEntity: OptionListData?) : OptionSubBaseAdapter(dataEntity) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
            val subBinding = VhPdOptionItemTextBtnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SubViewHolder(subBinding.root, subBinding)
        }

        /**
         * Colors and drawables are resolved once when the holder is created, so each style switch
         * only reassigns them.
         */
        class SubViewHolder(itemView: View, binding: VhPdOptionItemTextBtnBinding) : OptionSubBaseViewHolder(itemView) {
            private val subBinding = binding

            private var item: ModuleItemInfo? = null

            private val textColorSoldOut =
                ContextCompat.getColor(itemView.context, R.color.gray4)
            private val textColor =
                ContextCompat.getColor(itemView.context, R.color.black1)

            private val backgroundDrawable =
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.drawable_product_detail_selector
                )

            private val backgroundDrawableSoldOut =
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.drawable_product_detail_sold_out_selector
                )

            private val backgroundDrawableNoMapping =
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.drawable_product_detail_no_mapping_selector
                )

            /**
             * data must be an OptionListData because the cast is unchecked, and position indexes
             * its options list; a null options list leaves the label empty.
             */
            override fun bindView(data: Any?, position: Int): Boolean {
                dataSet = data as OptionListData
                val option = dataSet?.options?.get(position)

                subBinding.apply {
                    tvItemText.text = option?.label
                }
                return true
            }

            override fun initDefaultBackground() {
                subBinding.tvItemText.setTextColor(textColor)
                subBinding.tvItemText.background = backgroundDrawable
            }

            override fun initSoldOutBackground() {
                subBinding.tvItemText.setTextColor(textColorSoldOut)
                subBinding.tvItemText.background = backgroundDrawableSoldOut
            }

            /**
             * Uses the same gray text as sold-out and differs from it only in the background
             * drawable.
             */
            override fun initNoMappingBackground() {
                subBinding.tvItemText.setTextColor(textColorSoldOut)
                subBinding.tvItemText.background = backgroundDrawableNoMapping
            }

            override fun onClick(v: View) {

            }

            override fun onLongClick(v: View): Boolean {
                return false
            }
        }
    }

    init {
        // Converts 3 dp and 13 dp to pixels with the system display density; at density 3.0 these
        // are 9 and 39 px.
        val marginSmall = (Resources.getSystem().displayMetrics.density * 3.0f).toInt()
        val marginMedium = (Resources.getSystem().displayMetrics.density * 13.0f).toInt()

        // These are set in init rather than in bindView, so rebinding never adds a second
        // decoration.
        val layoutManager = LinearLayoutManager(itemView.context).also {
            it.orientation = RecyclerView.HORIZONTAL
        }

        mBinding.recyclerView.apply{
            this.layoutManager = layoutManager
            this.addItemDecoration(
                HorizontalMarginDecoration(
                    marginSmall,
                    marginMedium,
                    marginMedium
                )
            )
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // If the base bind rejects the data, the inner list is left unchanged.
        if (!super.bindView(data, position)) {
            return false
        }

        mBinding.recyclerView.run {
            isNestedScrollingEnabled = false

            if(adapter == null) {
                // The adapter is created only when the base has a viewType; otherwise it stays
                // null and the next bind tries again.
                adapter = viewType?.let {
                    SubAdapter(this@PdOptionTextBtnViewHolder.data)
                }
            } else {
                (adapter as? SubAdapter)?.setDataSet(this@PdOptionTextBtnViewHolder.data)
            }
        }

        // Posted so the visible positions are read after the row has had a chance to lay out the
        // new options; data that is missing or is not an OptionListData centers on index 0.
        mBinding.recyclerView.post {
            movePositionToCenter((data as? OptionListData)?.innerSelectedPosition ?: 0)
        }

        return true
    }

    override fun onClick(v: View) {

    }

    /**
     * Scrolls toward the given position, clamped to 0 and itemCount - 1, and skips the scroll when
     * all items fit or the item is already near a visible end.
     */
    private fun movePositionToCenter(position: Int) {
        val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
        val itemCount = mBinding.recyclerView.adapter?.itemCount ?: 0
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // With an empty adapter both finders return RecyclerView.NO_POSITION (-1), so the span
        // check below is 0 >= -1 and returns.
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // Kept as a float so an even span keeps its half; for example, first 2 and last 7 give
        // 4.5.
        val centerPosition: Float = (firstVisiblePosition + lastVisiblePosition) / 2.0f

        // 초기화면이 최대 아이템 수보다 같거나 큰 경우
        if ((lastVisiblePosition - firstVisiblePosition) >= (itemCount - 1)) {
            // 모두 보이기 때문에 스크롤 하지 않음.
            return
        }

        // 선택된 position이 lastItem 이후에 있을 경우
        if (position > lastVisiblePosition) {
            // The ceil of an integer difference is that difference, so scrollIndex equals
            // position; for example, first 2, last 6 and position 10 give 10.
            val scrollIndex = lastVisiblePosition + (ceil((position - lastVisiblePosition).toDouble()).toInt())
            // Adds the rounded distance from first to center, 2 here, so the target is 12 and the
            // selected item lands inside the view rather than at its edge; a target past the end
            // falls back to itemCount - 1.
            if (scrollIndex + (round(centerPosition - firstVisiblePosition).toInt())  <= itemCount - 1) {
                mBinding.recyclerView.smoothScrollToPosition(((scrollIndex + round(centerPosition - firstVisiblePosition).toInt())))
            } else {
                mBinding.recyclerView.smoothScrollToPosition((itemCount - 1))
            }
        } else {
            // 첫 아이템이 보이고 선택된 position이 centerPosition 이하인 경우 불필요한 스크롤 방지
            if ((firstVisiblePosition == 0) && (position <= centerPosition)) {
                return
            }
            // 마지막 아이템이 보이고 선택된 position이 centerPosition 이상인 경우 불필요한 스크롤 방지
            else if ((lastVisiblePosition == (itemCount - 1)) && (position >= centerPosition)) {
                return
            }
            // centerPosition보다 뒤에 있는 경우
            else if (position.toFloat() > centerPosition) {
                // For example, first 3, last 7, center 5.0, itemCount 20 and position 6 give 7 + 1
                // = 8, one past the current last item.
                val scrollIndex = lastVisiblePosition + ceil(position.toFloat() - centerPosition).toInt()
                if (scrollIndex <= itemCount - 1) {
                    mBinding.recyclerView.smoothScrollToPosition(scrollIndex)
                } else {
                    mBinding.recyclerView.smoothScrollToPosition((itemCount - 1))
                }
            }
            // centerPosition보다 앞에 있는 경우
            else if (position.toFloat() < centerPosition) {
                // This mirrors the forward case: first 3, last 7, center 5.0 and position 1 give 3
                // - 4 = -1, which is clamped to 0 below.
                val scrollIndex =
                    firstVisiblePosition - (ceil(centerPosition - position.toFloat())).toInt()
                if (scrollIndex >= 0) {
                    mBinding.recyclerView.smoothScrollToPosition(scrollIndex)
                } else {
                    mBinding.recyclerView.smoothScrollToPosition(0)
                }
            }
        }
    }
}
