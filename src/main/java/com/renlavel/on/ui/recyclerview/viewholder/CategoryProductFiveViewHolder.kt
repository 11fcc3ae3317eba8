/*
 * Binds a category module row: a banner image with a shop name and text, and below it a slide
 * pager holding at most five of that shop's products. Every value is taken from the first entry of
 * each nested list of a CategoryProductFiveEntity, and missing entries leave fields empty instead
 * of failing the bind. Tapping the banner logs a promotion event and opens a web page for the shop
 * number. Product taps are handled inside CategoryProductFivePagerAdapter. Creator builds the
 * holder and its binding from a parent view group.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhCategoryFiveProductsBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.extension.setResponsiveHeight
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSizeRelativeScreenWidthToDp
import com.renlavel.on.webview.WebConfig

import javax.inject.Inject

class CategoryProductFiveViewHolder(
    itemView: View,
    binding: VhCategoryFiveProductsBinding
) : BaseViewHolder(itemView) {

    private val viewBinding = binding
    private val defaultImage = R.drawable.drawable_module_default_image_10dp
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // The row is inflated without attaching it to parent; the holder keeps both the root
            // and the binding.
            return VhCategoryFiveProductsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { itemBinding ->
                CategoryProductFiveViewHolder(itemView = itemBinding.root, binding = itemBinding)
            }
        }
    }

    private val maxPdListCnt = 5
    /**
     * Assigned in init and reused on every bind as the last-page offset of the page transformer.
     */
    private var lastPageTransX: Float

    /**
     * Sizing runs once per holder, not per bind. It sets a responsive height of 360 for the layout
     * and 84 for the pager, and margins scaled to screen width.
     */
    init {
        viewBinding.rlCategoryProductsLayout.setResponsiveHeight(
            itemView.context, 360
        )
        viewBinding.tvCategoryProductsList.setResponsiveHeight(
            itemView.context, 84
        )

        viewBinding.tvCategoryProductsList.setMargin(
            getSizeRelativeScreenWidthToDp(12),
            getSizeRelativeScreenWidthToDp(20),
            getSizeRelativeScreenWidthToDp(40)
        )
        lastPageTransX = getSizeRelativeScreenWidthToDp(20)
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Data of any other type makes bindView return false without touching the views.
        val info = data as? CategoryProductFiveEntity ?: return false

        val itemData = info.items?.getOrNull(0)

        val imgUrl = itemData?.img?.getOrNull(0)?.imgFullUrl
        val dshopNm = itemData?.dshop?.getOrNull(0)?.dshopNm
        val txtCnts = itemData?.txt?.getOrNull(0)?.txtCnts
            ?: "0" // 해당 요소가 없어서 data 를 받아오는 것이 널일 가능성이 존재. 오류로 처리하지 않음.
        GlideApp.with(itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(defaultImage)
                    .error(defaultImage)
            )
            .load(imgUrl)
            .centerCrop()
            .into(viewBinding.ivCategoryProductsBg)
        viewBinding.tvCategoryProductsName.text = dshopNm
        viewBinding.tvCategoryProductsContents.text = txtCnts

        val pdList = itemData?.dshop?.getOrNull(0)?.pdList?.dataList

        // The pager is capped at maxPdListCnt. Eight products give subList(0, 5), the first five;
        // three are passed unchanged; null stays null.
        val listPager =
            if ((pdList?.size ?: 0) > maxPdListCnt) pdList?.subList(
                0,
                maxPdListCnt
            ) else pdList
        val adapter = CategoryProductFivePagerAdapter(listPager, info.moduleId)
        // The transformer is configured from the adapter's page count before that adapter is
        // attached.
        viewBinding.tvCategoryProductsList.setPageTransformer(adapter.count, 0f, lastPageTransX)

        viewBinding.tvCategoryProductsList.adapter = adapter

        // The listener is replaced on every bind, so it always uses this bind's itemData. The slot
        // is a fixed "1/1" because there is a single banner.
        viewBinding.ivCategoryProductsBg.setOnClickListener {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(this@CategoryProductFiveViewHolder.itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId((data as? CategoryProductFiveEntity)?.moduleId) // 모듈ID
                val moduleItem = itemData
                val creativeName = moduleItem?.img?.getOrNull(0)?.imgAltCnts
                setCreativeName(creativeName) // 프로모션 값
                setCreativeSlot("1/1") // 슬롯
            }.build().sendFirebaseEvent()
            this@CategoryProductFiveViewHolder.moveToWebView(
                itemData?.dshop?.getOrNull(
                    0
                )?.dshopNo
            )
        }
        return true
    }

    /**
     * A null shop number makes the tap do nothing. Otherwise the URL is the base detail URL plus
     * "/" plus the number.
     */
    private fun moveToWebView(dShopNo: String?) {
        if (dShopNo != null) {
            Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).apply {
                webUrl = WebConfig.URL_CATEGORY_PRODUCT_FIVE_DETAIL + "/" + dShopNo
            })
        }
    }


    override fun onClick(v: View) {
    }

    /**
     * Returning false leaves long presses on the holder unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

}
