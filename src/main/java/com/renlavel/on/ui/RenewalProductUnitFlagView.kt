/*
 * Works like ProductUnitFlagView: flags appear in up to two horizontal RecyclerView rows, and the
 * view is hidden entirely when the list is null or empty. It reads the same ProductUnitFlagView
 * styled attributes into a RenewalItemConfig, with its own defaults and a font weight instead of a
 * bold flag. It drives FlagListAdapter2 through updateItems. There is no setFlagData wrapper, so
 * callers pass isMultiLines and isShortLine to bindData directly.
 */
package com.renlavel.on.ui

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.databinding.ViewProductUnitFlagBinding as ProductUnitFlagBinding
import app.list.FontWeight2 as FontWeight
import app.logging.AppLogger
import com.renlavel.on.retrofit.model.FoFlagInfo
import flag.ui.FlagListAdapter2 as RenewalFlagListAdapter
import flag.ui.RenewalItemConfig
import resources.StyleableIds

class RenewalProductUnitFlagView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    val binding: ProductUnitFlagBinding = ProductUnitFlagBinding.inflate(LayoutInflater.from(context), this, true)

    private val flagStyle: RenewalItemConfig = RenewalItemConfig()

    init {
        // attribute indexes refer to StyleableIds.ProductUnitFlagView
        context.obtainStyledAttributes(
            attrs,
            StyleableIds.ProductUnitFlagView
        ).apply {
            // Missing dimensions fall back to dp sizes converted with the system display density.
            // A 20dp height is 40px at density 2.0, and 11dp text is 30px at density 2.75 (30.25
            // truncated).
            flagStyle.itemHeight = (
                getDimensionPixelSize(
                    1,
                    (20 * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
            flagStyle.itemMargin = (
                this.getDimensionPixelSize(
                    2,
                    (4 * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
            flagStyle.itemHorizontalPadding = (
                this.getDimensionPixelSize(
                    3,
                    (6 * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
            flagStyle.itemTextSize = (
                this.getDimensionPixelSize(
                    7,
                    (11 * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
            flagStyle.itemFontWeight = (
                when (this.getInt(0, -1)) {
                    1 -> FontWeight.Medium
                    2 -> FontWeight.SemiBold
                    3 -> FontWeight.Bold
                    else -> FontWeight.Regular
                }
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
            // Multi-line is checked first. chunked(2) pairs the entries, so only the first four
            // can appear, two per row, and six entries leave the last two out. Lists of two or
            // fewer go entirely into the first row.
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

            // Short-line keeps the first pair only and hides the second row.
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
        // Non-FoFlagInfo entries are dropped after pairing, so they still use up a row slot.
        val flags = flagInfoList.filterIsInstance<FoFlagInfo>()
        // Reuses the row's adapter via updateItems when one is set, casting it to
        // FlagListAdapter2. Otherwise it builds one with the shared flagStyle.
        if (adapter != null) {
            (adapter as RenewalFlagListAdapter).updateItems(flags)
        } else {
            view.adapter =
                RenewalFlagListAdapter(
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

        if (flagInfoList.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            updateRows(flagInfoList, isMultiLines, isShortLine)
        }
    }
}
