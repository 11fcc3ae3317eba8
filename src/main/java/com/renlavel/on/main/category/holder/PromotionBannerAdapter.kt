/*
 * Supplies the pages for the side-menu promotion banner pager. Each page inflates the banner item
 * layout and shows the image of the item at its position. Tapping a page opens that item's link
 * through moveToDetail, which then sends the close event to navigationViewCallBack. The page count
 * follows the list size, so a null list gives an empty pager.
 */
package com.renlavel.on.main.category.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewSideMenuPromotionBannerItemBinding
import com.renlavel.on.retrofit.model.sidemenu.SideMenuModel

class PromotionBannerAdapter (
    dataSet: List<SideMenuModel.BannerModelList.Item>?,
    private val navigationViewCallBack: ((Any) -> Unit)?
) : SlidePagerAdapter<SideMenuModel.BannerModelList.Item>(dataSet) {

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val binding: ViewSideMenuPromotionBannerItemBinding =
            ViewSideMenuPromotionBannerItemBinding.inflate(inflater, viewGroup, false)

        binding.ivPromotionBanner.setItemImage(dataSet?.getOrNull(position)?.imageSrc)
        binding.ivPromotionBanner.setOnClickListener {
            // The position is captured when the page is created, and getOrNull turns an
            // out-of-range index into a null link, which moveToDetail ignores.
            binding.root.context.moveToDetail(dataSet?.getOrNull(position)?.link, navigationViewCallBack)
        }

        return binding.root
    }

    override fun getCount(): Int {
        return dataSet?.size?: 0
    }
}
