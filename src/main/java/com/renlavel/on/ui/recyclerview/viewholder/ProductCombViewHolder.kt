/*
 * Shows a combination promotion: a banner image with main and sub text, and below it a horizontal
 * list of its products handled by a ProductCombAdapter. The constructor sets the margins, layout
 * manager, adapter and spacing decoration once. Each bind then stores the entity, fills the banner
 * and hands the product list to the adapter. Tapping the banner sends a select-promotion analytics
 * event and opens the entity's link in a web view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.load
import app.list.setContentDescriptionOrDefault
import app.ui.binding.ProductCombinationBinding
import app.util.DeviceUtils
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.decoration.LeadingSpacingDecoration
import link.LinkType
import params.ViewHolderParams

class ProductCombViewHolder(itemView: View, val binding: ProductCombinationBinding) :
    BaseViewHolder(itemView) {

    /**
     * Horizontal margin scaled to the screen width by DeviceUtils and applied to both sides of the
     * container in init.
     */
    private val marginHorizontal =
        DeviceUtils.scaleDpToWidth(itemView.context, 16f).toInt()

    private val spacing = DeviceUtils.dpToPx(itemView.context, 12f).toInt() // 양쪽 테두리 아이템 간 간격

    private val spacingSmall = DeviceUtils.dpToPx(itemView.context, 8f).toInt() // 그외 아이템 간 간격

    private val placeholderColor = R.color.defaultImageColor // 배경 컬러

    /**
     * Last bound entity; the banner click handler reads it at tap time, so its module id and link
     * are null until a bind succeeds.
     */
    private var product: ProductEntity? = null

    private val productAdapter: ProductCombAdapter
    private val itemDecoration: LeadingSpacingDecoration

    init {
        // The cast requires the container to carry RecyclerView.LayoutParams, otherwise
        // construction throws a ClassCastException.
        val lp = binding.container.layoutParams as RecyclerView.LayoutParams
        lp.leftMargin = marginHorizontal
        lp.rightMargin = marginHorizontal

        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.productRecyclerView.layoutManager = layoutManager

        productAdapter = ProductCombAdapter()
        binding.productRecyclerView.adapter = productAdapter
        // The middle spacing is passed as the difference of the two gaps; at density 2.0 that is
        // 24 px minus 16 px, giving 8 px.
        itemDecoration = LeadingSpacingDecoration(
            leftSpacing = spacingSmall,
            middleSpacing = spacing - spacingSmall,
            rightSpacing = 0
        )
        binding.productRecyclerView.addItemDecoration(itemDecoration)

        binding.ivProductComb.setOnClickListener {
            onPromotionClick(it)
        }
    }

    /**
     * Logs the tap with creative slot 1/1 and the stored module id as promotion id, then opens the
     * stored link URL as a web view landing.
     */
    private fun onPromotionClick(v: View) {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(v.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(product?.moduleId)
            setCreativeSlot("1/1")
        }
            .build()
            .sendFirebaseEvent()

        Mover.openLanding(
            Mover.Params(
                v.context,
                LinkType.WEBVIEW
            ).apply {
                webUrl = product?.linkUrl
            }
        )

    }

    private fun loadProductImage(view: ImageView, url: String?) {
        // A null URL is passed on as an empty string, and the same placeholder colour serves as
        // both the placeholder and the error image.
        view.load(url ?: "", placeholder = placeholderColor, error = placeholderColor)
    }

    /**
     * Any string that Color.parseColor rejects, including an empty one, yields white; for example
     * "#FF0000" gives red.
     */
    fun parseColorOrDefault(colorStr: String): Int = colorStr.runCatching {
        Color.parseColor(this)
    }.getOrDefault(Color.WHITE)

    fun bindProduct(product: ProductEntity) {
        loadProductImage(binding.ivProductComb, product.imgUrl)
        binding.tvMainProductComb.text = product.mainText
        binding.tvSubProductComb.text = product.subText

        binding.tvMainProductComb.setTextColor(parseColorOrDefault(product.mainTextColor ?: ""))
        binding.tvSubProductComb.setTextColor(parseColorOrDefault(product.subTextColor ?: ""))

        binding.ivProductComb.setContentDescriptionOrDefault(
            (product.compositeData?.imgAltCnts),
            itemView.context.getString(R.string.tts_bg_image)
        )
    }

    override fun bind(item: Any?, realPosition: Int): Boolean {

        // An item of another type or without products hides the whole container and reports that
        // nothing was bound.
        if (item !is ProductEntity || item.productItemList.isNullOrEmpty()) {
            binding.container.isVisible = false
            return false
        }

        setSubtitle(item.moduleId)
        product = item
        binding.container.isVisible = true

        bindProduct(item)
        productAdapter.setItems(
            items = item.productItemList,
            promotionId = item.moduleId,
            showAdultIcon = item.isAdult
        )
        // Redraws the whole inner list after its items are replaced.
        productAdapter.notifyDataSetChanged()

        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams
        ): BaseViewHolder {
            val binding = ProductCombinationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProductCombViewHolder(binding.root, binding)
        }
    }

}
