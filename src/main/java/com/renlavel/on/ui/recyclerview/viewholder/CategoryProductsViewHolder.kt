/*
 * Binds a category module to a card with a background image, a title, a content text and a
 * horizontal product list of at most five items. bindItem reads only the first entry of each
 * nested list (composite data, image, shop, text), so extra entries are ignored and any missing
 * level falls through to null. The list spacing is computed once in init and reused on every bind.
 * Tapping the background first sends a promotion analytics event and then opens the shop page in a
 * web view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import params.ViewHolderParams
import image.ImageScaleType
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.util2.ImageLoader
import app.ui.binding.CategoryFiveProductsBinding
import app.util.DeviceUtils
import viewutil.ViewPaddingUtils
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity

class CategoryProductsViewHolder(itemView: View, private val binding: CategoryFiveProductsBinding) :
    BaseViewHolder(itemView) {

    /**
     * Inflates the binding without attaching it to the parent, since the recycler attaches the row
     * itself, and passes both the root and the binding to the holder.
     */
    class CategoryProductsViewHolderFactory: ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = CategoryFiveProductsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CategoryProductsViewHolder(binding.root, binding)
        }
    }

    private val placeholderRes = R.drawable.drawable_module_default_image_10dp
    private val maxVisibleItems = 5

    /**
     * Horizontal gap between product pages, set once in init from a device-scaled width unit and
     * passed to setPageTransform on each bind.
     */
    private var itemSpacing = 0f

    init {
        ViewPaddingUtils.applyHeight(binding.rootContainer, itemView.context, 360)
        ViewPaddingUtils.applyHeight(binding.tvCategoryProductsList, itemView.context, 84)
        binding.tvCategoryProductsList.setMargin(DeviceUtils.scaleWidthUnit(12),
            DeviceUtils.scaleWidthUnit(20), DeviceUtils.scaleWidthUnit(40))
        itemSpacing = DeviceUtils.scaleWidthUnit(20).toFloat()
    }

    private fun openWebUrl(deptNo: String?) {
        // With no shop number there is no page to open, so the tap only sends the analytics event.
        deptNo ?: return

        // The shop number is appended as a path segment; for example, a number of 123 gives the
        // base shop URL followed by "/123".
        val url = "${WebUrls.departmentShopUrl}/${deptNo}"
        Mover.openLanding(Mover.Params(this@CategoryProductsViewHolder.itemView.context, LinkType.WEBVIEW).also{
            it.webUrl = url
        })
    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        // Returning false tells the caller that this holder could not bind the item, and nothing
        // on the card is changed.
        if (item !is CompositeDataListEntity) {
            return false
        }
        setSubtitle(item.moduleId)
        val data = item.compositeDataList?.getOrNull(0)
        val imageUrl: String? = data?.img?.getOrNull(0)?.imgFullUrl
        val title: String? = data?.dshop?.getOrNull(0)?.dshopNm
        // When the text is missing, the card shows "0" instead of keeping the previous row's text.
        val dpContent: String = data?.txt?.getOrNull(0)?.txtCnts ?: "0"

        // A null URL becomes an empty string, so the placeholder is shown rather than a stale
        // image from a reused row.
        ImageLoader.loadImage(
            binding.ivCategoryProductsBg,
            imageUrl ?: "",
            ImageScaleType.FILL,
            placeholderRes,
            placeholderRes
        )
        binding.tvCategoryProductsName.text = title
        binding.tvCategoryProductsContents.text = dpContent

        val itemList = data?.dshop?.getOrNull(0)?.pdList?.dataList
        val displayCount = itemList?.size ?: 0
        val limitedList: List<RawProductItem>?

        if (displayCount > maxVisibleItems) {
            limitedList = itemList?.subList(0, maxVisibleItems)
        } else {
            limitedList = itemList
        }

        val delegate = CategoryProductDelegate(
            limitedList,
            item.moduleId
        )

        // Receives the same count that the delegate will report as the adapter, plus the spacing
        // from init.
        binding.tvCategoryProductsList.setPageTransform(delegate.count, 0f, itemSpacing)

        binding.tvCategoryProductsList.adapter = delegate

        // The listener is replaced on every bind, so it always captures the current item and data.
        binding.ivCategoryProductsBg.setOnClickListener {
            LotteScreenFA.Builder().apply {
                contextForBuilder = itemView.context
                eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                promotionId = (item as? CompositeDataListEntity)?.moduleId
                creativeName = data?.img?.getOrNull(0)?.imgAltCnts
                creativeSlot = "1/1"
            }.build().sendFirebaseEvent()

            openWebUrl(data?.dshop?.getOrNull(0)?.dshopNo)
        }
        return true
    }
}
