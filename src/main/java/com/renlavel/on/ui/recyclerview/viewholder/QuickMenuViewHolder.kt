/*
 * Lays out a horizontal row of quick-menu items inside a list item, with sizes and spacing chosen
 * by module id. bindData records the item count and two sizes from QuickMenuIndex.
 * computeItemSizes turns these into a leading spacing and a margin, both in pixels. The margin is
 * written into the single LeadingSpacingDecoration added in init. A fresh QuickMenuAdapter3 is
 * then installed and given the data. computeItemSizes reads the fields bindData just set, so it
 * must run after them.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.util.DeviceUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import kotlin.math.max
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.QuickMenuBinding2
import params.ViewHolderParams
import app.decoration.LeadingSpacingDecoration

class QuickMenuViewHolder(
    itemView: View,
    private val binding: QuickMenuBinding2,
) : BaseViewHolder(itemView) {
    /**
     * These three fields are refilled on every bind. itemWidth holds getQuickMenuHeight and
     * itemSpacing holds getQuickMenuWidth for the module.
     */
    private var itemCount = 0
    private var itemWidth = 0
    private var itemSpacing = 0
    private val itemDecoration = LeadingSpacingDecoration()

    init {
        binding.quickMenuRecyclerView.run {
            layoutManager = LinearLayoutManager(itemView.context)
                .apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            addItemDecoration(itemDecoration)
        }
    }

    /**
     * Splits the width left after all items and both side spacings equally over itemCount + 1
     * gaps. For example, (1080 - 4*200 - 2*20) / 5 = 48. With no items the divisor is 1, and the
     * result goes negative when the items overflow the screen.
     */
    fun computeSpacing(
        screenWidth: Int,
        itemWidth: Float,
        sideSpacing: Float
    ): Float {
        val totalItemWidth = itemWidth * itemCount
        val totalSideSpacing = sideSpacing * 2
        return (screenWidth - totalItemWidth - totalSideSpacing) / (itemCount + 1)
    }

    private fun computeItemSizes(data: CompositeDataListEntity): Pair<Int, Int> {
        val screenWidth = DeviceUtils.getScreenWidth()
        // For quick_menu_04 and quick_menu_06 the larger of the two sizes is used. The chosen
        // value is then scaled from dp with scaleDpToWidth.
        val itemWidth = when (data.moduleId) {
            "quick_menu_03" -> this.itemWidth
            "quick_menu_04" -> max(this.itemWidth, itemSpacing)
            "quick_menu_06" -> max(this.itemWidth, itemSpacing)
            else -> this.itemWidth
        }.let { w ->
            DeviceUtils.scaleDpToWidth(itemView.context, w.toFloat())
        }
        // The margin depends on both module and count. For example, quick_menu_03 uses -4dp only
        // above four items, and quick_menu_06 uses 15dp only at three or fewer.
        val sideMargin = when (data.moduleId) {
            "quick_menu_03" -> if (itemCount > 4) -4f else 0f
            "quick_menu_04" -> if (itemCount > 4) 9f else 0f
            "quick_menu_06" -> if (itemCount > 3) 0f else 15f
            else -> 0f
        }.let { margin ->
            DeviceUtils.dpToPx(itemView.context, margin)
        }
        var sideSpacing = when (data.moduleId) {
            "quick_menu_03" -> 20f
            "quick_menu_04" -> 6f
            "quick_menu_06" -> 16f
            else -> 0f
        }.let { spacing ->
            DeviceUtils.dpToPx(itemView.context, spacing)
        }
        // Above each module's threshold (4, 4, 3), the fixed dp spacing is kept. At or below it,
        // the spacing is recomputed to spread the items over the screen width, with sideMargin as
        // the side spacing. Unknown modules keep 0.
        sideSpacing = when (data.moduleId) {
            "quick_menu_03" -> if (itemCount > 4) {
                sideSpacing
            } else {
                computeSpacing(
                    screenWidth,
                    itemWidth,
                    sideMargin
                )
            }
            "quick_menu_04" -> if (itemCount > 4) {
                sideSpacing
            } else {
                computeSpacing(
                    screenWidth,
                    itemWidth,
                    sideMargin
                )
            }
            "quick_menu_06" -> if (itemCount > 3) {
                sideSpacing
            } else {
                computeSpacing(
                    screenWidth,
                    itemWidth,
                    sideMargin
                )
            }
            else -> sideSpacing
        }

        // Both values are truncated toward zero by toInt.
        return Pair(
            sideSpacing.toInt(),
            sideMargin.toInt()
        )
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is CompositeDataListEntity) return false

        tag = data.moduleId

        // A null list counts as zero items.
        itemCount = data.compositeDataList?.size ?: 0
        itemWidth = QuickMenuIndex.getQuickMenuHeight(data.moduleId)
        itemSpacing = QuickMenuIndex.getQuickMenuWidth(data.moduleId)

        val (sideSpacing, sideMargin) = computeItemSizes(data)

        // The leading gap gets the computed spacing, while the middle and trailing gaps both get
        // the margin.
        itemDecoration.run {
            leftSpacing = sideSpacing
            middleSpacing = sideMargin
            rightSpacing = sideMargin
        }

        // A new adapter is built on each bind. itemWidth is passed as imageSize and itemSpacing as
        // textSize.
        val adapter = QuickMenuAdapter3(
            imageSize = itemWidth,
            textSize = itemSpacing
        )
        binding.quickMenuRecyclerView.adapter = adapter
        adapter.updateList(data)

        return true
    }

    class QuickMenuViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val binding =
                QuickMenuBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            return QuickMenuViewHolder(
                binding.root,
                binding
            )
        }
    }
}
