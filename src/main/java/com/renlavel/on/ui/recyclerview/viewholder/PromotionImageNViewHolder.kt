/*
 * Binds a module of promotion images to a sliding pager with an indicator. bindView accepts only a
 * PromotionImageNEntity and reorders its items in place according to viewType. It then builds a
 * PromotionImageNPagerAdapter over the non-null items and starts sliding. Because the reordering
 * changes the module's own list, binding the same data again shuffles it again. Creator inflates
 * the row layout for the holder factory.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhPromotionImageNBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import java.util.Collections
import kotlin.random.Random

class PromotionImageNViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding: VhPromotionImageNBinding = VhPromotionImageNBinding.bind(itemView)

    override fun onClick(view: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is PromotionImageNEntity) return false

        val item: ModuleInfo<ModuleItemInfo> = data

        // "ALL_RANDOM" shuffles every item and "FIRST_FIX" keeps index 0 in place and shuffles the
        // rest. "NO_RANDOM", or any other value, keeps the order unchanged.
        when (item.viewType) {
            "ALL_RANDOM" -> {
                Collections.shuffle(item.items)
            }

            "FIRST_FIX" -> {
                shuffle(1, item.items)
            }

            "NO_RANDOM" -> {}
        }

        // Nulls are dropped after shuffling, so pager positions count only the non-null items.
        val promotionImageNAdapter = PromotionImageNPagerAdapter(item.items?.filterNotNull(), item.moduleId)
        // Each bind installs a new adapter, so a recycled holder shows only the current module's
        // pages.
        binding.promotionImageNViewPager.setAdapter(promotionImageNAdapter, true)
        binding.promotionImageNViewIndicator.attachTo(binding.promotionImageNViewPager)
        binding.promotionImageNViewPager.startSlide()

        return true
    }

    // Shuffles only the items from startIndex on, leaving the ones before it in place
    fun shuffle(startIndex: Int, items: List<ModuleItemInfo?>?) {
        // The swaps happen on the caller's list through this cast, so the module keeps the new
        // order.
        val list = items as MutableList<ModuleItemInfo?>
        val random = Random.Default
        val size = list.size
        // With startIndex 1 and size 4, i runs over 1..3 and each is swapped with a random index
        // in 1..3, so index 0 never moves. If size is at most startIndex, the loop never runs.
        for (i in startIndex..size - 1) {
            Collections.swap(
                list,
                random.nextInt(size - startIndex) + startIndex,
                i
            )
        }
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return PromotionImageNViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_promotion_image_n, parent, false)
            )
        }
    }
}
