/*
 * Shows product flags in one or two horizontal RecyclerView rows inside this LinearLayout. The
 * constructor reads sizes and bold text from the ProductUnitFlagView styled attributes into one
 * ItemConfig, which every FlagListAdapter created here shares. bindData hides the whole view for a
 * null or empty list. Otherwise updateRows picks the row split and bindRow fills each row, keeping
 * only FoFlagInfo entries.
 */
package com.renlavel.on.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.AppLogger
import com.renlavel.on.databinding.ViewProductUnitFlagBinding as ProductUnitFlagBinding
import app.util.DeviceUtils
import com.renlavel.on.retrofit.model.FoFlagInfo
import flag.ui.ItemConfig
import flag.ui.FlagListAdapter
import resources.StyleableIds

class ProductUnitFlagView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    val binding: ProductUnitFlagBinding = ProductUnitFlagBinding.inflate(LayoutInflater.from(context), this, true)

    private val flagStyle: ItemConfig = ItemConfig()

    init {
        // attribute indexes refer to StyleableIds.ProductUnitFlagView
        context.obtainStyledAttributes(
            attrs,
            StyleableIds.ProductUnitFlagView
        ).apply {
            // Each dimension falls back to a dp value converted with DeviceUtils.dpToPx when the
            // attribute is missing. flagStyle is only filled here, before any adapter exists.
            flagStyle.itemHeight = (
                getDimensionPixelSize(
                    1,
                    DeviceUtils.dpToPx(context, 14f).toInt()
                )
            )
            flagStyle.itemRadius = (
                getDimensionPixelSize(
                    4,
                    DeviceUtils.dpToPx(context, 2f).toInt()
                )
            )
            flagStyle.itemMargin = (
                getDimensionPixelSize(
                    2,
                    DeviceUtils.dpToPx(context, 4f).toInt()
                )
            )
            flagStyle.itemHorizontalPadding = (
                getDimensionPixelSize(
                    3,
                    DeviceUtils.dpToPx(context, 4f).toInt()
                )
            )
            flagStyle.itemTextSize = (
                getDimensionPixelSize(
                    7,
                    DeviceUtils.dpToPx(context, 10f).toInt()
                )
            )
            flagStyle.isItemTextBold = (
                getBoolean(6, false)
            )
        }.recycle()

        binding.firstRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        }

        binding.secondRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        }
    }

    private fun updateRows(flagInfoList: List<Any>, isMultiLines: Boolean, isShortLine: Boolean) {

        when {
            // Multi-line wins over short-line when both are set. chunked(2) pairs the entries, so
            // with five entries [a,b,c,d,e] the first row gets a,b, the second gets c,d, and e is
            // not shown. With two or fewer entries this falls to the else branch and everything
            // goes in the first row.
            isMultiLines && flagInfoList.size > 2 -> {
                val groupedList = flagInfoList.chunked(2)

                bindRow(
                    binding.firstRecyclerView,
                    groupedList.firstOrNull() ?: emptyList()
                )

                binding.secondRecyclerView.visibility = VISIBLE
                bindRow(
                    binding.secondRecyclerView,
                    groupedList.getOrNull(1) ?: emptyList()
                )
            }

            // Same pairing, but only the first two entries show and the second row is hidden.
            isShortLine && flagInfoList.size > 2 -> {
                val groupedList = flagInfoList.chunked(2)
                bindRow(
                    binding.firstRecyclerView,
                    groupedList.firstOrNull() ?: emptyList()
                )
                binding.secondRecyclerView.visibility = GONE
            }

            else -> {
                bindRow(binding.firstRecyclerView, flagInfoList)
                binding.secondRecyclerView.visibility = GONE
            }
        }
    }


    private fun bindRow(view: RecyclerView, flagInfoList: List<Any>) {
        val adapter = view.adapter
        // Filtering happens after chunking, so a non-FoFlagInfo entry still takes one of a row's
        // two slots and leaves that row shorter.
        val flags = flagInfoList.filterIsInstance<FoFlagInfo>()
        // An adapter that is already set is reused through setItems, and the cast assumes it is a
        // FlagListAdapter. Otherwise a new one is created with flagStyle.
        if (adapter != null) {
            (adapter as FlagListAdapter).setItems(flags)
        } else {
            view.adapter =
                FlagListAdapter(
                    flags, flagStyle
                )
        }
    }

    fun bindData(
        flagInfoList: List<Any>?,
        isMultiLines: Boolean = false,
        isShortLine: Boolean = false,
        moduleId: String? = null
    ) {
        AppLogger.log("ProductUnitFlagView", "moduleId: $moduleId, flagInfoList $flagInfoList")

        // An empty or null list hides the view and leaves the rows' adapters holding their
        // previous flags.
        if (flagInfoList.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            updateRows(flagInfoList, isMultiLines, isShortLine)
        }
    }

    /**
     * [bindData] for the list items: [isShown] true lets the flags that don't fit the first row
     * show on the second one (isMultiLines); false keeps them to one row.
     */
    fun setFlagData(flagInfoList: List<*>?, isShown: Boolean = true, moduleId: String? = null) =
        bindData(flagInfoList?.filterNotNull(), isMultiLines = isShown, moduleId = moduleId)
}
