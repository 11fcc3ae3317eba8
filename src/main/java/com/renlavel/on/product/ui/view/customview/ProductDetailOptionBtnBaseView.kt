/*
 * Base view for a product option row: a title, the selected value, a stock comment and a
 * horizontal RecyclerView of option buttons. bindView fills the texts from OptionListData and
 * stores that item's change callback. movePositionToCenter scrolls the list so that a chosen
 * button drifts toward the middle of the visible range. Setting the RecyclerView's adapter is left
 * to other code, and scrolling does nothing until it has items.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PdOptionBinding as VhPdOptionBinding
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import kotlin.jvm.JvmOverloads
import kotlin.math.ceil
import kotlin.math.round

abstract class ProductDetailOptionBtnBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProductDetailBaseCustomView<OptionListData>(context, attrs, defStyleAttr) {

    val binding: VhPdOptionBinding = VhPdOptionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Adds an 8dp top gap, scaled by the system density rather than the context's resources.
        setPadding(0, (8 * Resources.getSystem().displayMetrics.density).toInt(),  0, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // The dp values 3, 13 and 13 are scaled to pixels before being passed to the decoration.
        binding.recyclerView.addItemDecoration(
            HorizontalMarginDecoration(
                (Resources.getSystem().displayMetrics.density * 3f).toInt(),
                (Resources.getSystem().displayMetrics.density * 13f).toInt(),
                (Resources.getSystem().displayMetrics.density * 13f).toInt(),
            )
        )
    }

    /**
     * Reads the visible range, computes its midpoint, and then scrolls past the edge on the side
     * where myPosition lies. The list shifts only far enough to bring that target position into
     * view.
     */
    fun movePositionToCenter(myPosition: Int) {
        val lm: LinearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val itemCount: Int = binding.recyclerView.adapter?.itemCount ?: 0
        val startPosition: Int = lm.findFirstVisibleItemPosition()
        val endPosition: Int = lm.findLastVisibleItemPosition()
        val middle: Float = (startPosition + endPosition) / 2f
        if (endPosition - startPosition >= itemCount - 1) {
            return // 보여지는 개수가 같거나, 아이템 전체 개수보다 많으면 작업할 필요 없음
        }
        val moveTo: Int = when {
            myPosition > endPosition -> {
                // Aims past the end, offset by half the visible span, then clamped to the last item
                // below. E.g. visible 2..6 (middle 4) with myPosition 8 gives 6 + 2 + 2 = 10.
                endPosition + ceil(myPosition - endPosition.toDouble()).toInt() + round(middle - startPosition).toFloat()
                    .toInt()
            }

            // When the list is already at its start, there is nowhere further left to go for an
            // item left of the middle. The mirror case follows for the end.
            startPosition == 0 && myPosition <= middle -> return
            endPosition == itemCount - 1 && myPosition >= middle -> return
            // For example, with visible range 2..6 (middle 4) and myPosition 5, the target is 6 +
            // 1 = 7.
            myPosition > middle -> {
                endPosition + ceil((myPosition - middle).toDouble()).toFloat().toInt()
            }

            // With visible range 2..6 and myPosition 3, the target is 2 − 1 = 1. The result never
            // goes below 0.
            myPosition < middle -> {
                (startPosition - ceil((middle - myPosition).toDouble()).toFloat().toInt()).coerceAtLeast(0)
            }

            else -> 0
        }
        // Caps the target at the last item. For example, 10 becomes 8 when there are 9 items.
        val finalPosition: Int = when {
            moveTo > itemCount - 1 -> {
                itemCount - 1
            }

            else -> {
                moveTo
            }
        }
        // A negative position is never passed to smoothScrollToPosition.
        if (finalPosition >= 0) {
            binding.recyclerView.smoothScrollToPosition(finalPosition)
        }
    }

    /**
     * Replaced on every bind with the bound item's callback, and null before the first bind.
     */
    var notifyOptionItemChanged: ((Int, OptionListData) -> Unit)? = null

    override fun bindView(data: OptionListData) {
        // The stock count comes only from the item's lookup function. A missing function, missing
        // result or non-numeric stkQty leaves no comment.
        val stockCount: String? = data.getStockCountIfLastOption?.invoke(
            data.positionInStockManager,
            data.innerSelectedItem
        )?.stkQty
        // Stock of 0 or less gets the sold-out label, 1–5 the count with a low-stock suffix, and
        // 6–10 the plain count. For example, "3" gives the low-stock text.
        val stockComment: String? = stockCount?.toIntOrNull()?.let {
            when {
                it <= 0 -> {
                    "품절"
                }

                it in 1..5 -> {
                    "${stockCount}개 남음 (품절임박)"
                }

                it in 6..10 -> {
                    "${stockCount}개 남음"
                }

                else -> { // 11개 이상 남음
                    null
                }
            }
        }
        binding.tvOption.text =  data.title
        binding.tvOptionValue.text =  data.innerSelectedItem?.label
        // A null comment clears any text left over from an earlier bind.
        binding.tvOptionComment.text = stockComment

        notifyOptionItemChanged = data.notifyOptionItemChanged
    }
}
