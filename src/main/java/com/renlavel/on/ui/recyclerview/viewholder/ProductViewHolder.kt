/*
 * Renders up to three ad products from a ProductEntity, each as an image slot with a price text,
 * and turns a tap on a slot into an analytics event followed by a product-detail landing. bindView
 * stores the entity and bindProducts fills the slots from it. The click listeners are set once in
 * init and read the stored entity at tap time, so they act on whichever item is currently bound.
 * The slot count is fixed by the imageViews and textViews lists, which must stay the same length
 * and in matching order.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.AdFourProductBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.list.load
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams
import app.util.SpanUtils

class ProductViewHolder(
    itemView: View,
    private val viewBinding: AdFourProductBinding
) : BaseViewHolder(itemView) {

    private val defaultImageColorRes = R.color.defaultImageColor
    /**
     * Applied to the formatted price text, not to a product title.
     */
    private val maxTitleLength = 28
    private val ellipsis = "\u2026"

    private var productEntity: ProductEntity? = null
    /**
     * Index i here pairs with index i in textViews and with position i in productItemList.
     */
    private val imageViews = listOf(
        viewBinding.productItemOne,
        viewBinding.productItemTwo,
        viewBinding.productItemThree
    )
    private val textViews = listOf(
        viewBinding.productItemOnePrice,
        viewBinding.productItemTwoPrice,
        viewBinding.productItemThreePrice
    )

    init {
        // The index is captured per slot, so a recycled holder needs no new listeners.
        imageViews.forEachIndexed { i, v ->
            v.setOnClickListener { view ->
                onProductClicked(i, itemView, view)
            }
        }
    }

    override fun bindView(item: Any?, position: Int): Boolean {
        item as? ProductEntity ?: return false

        productEntity = item

        bindProducts()

        return true
    }

    private fun bindProducts() {
        // A null list leaves all three slots as they were; products past the third have no slot.
        productEntity?.productItemList?.let { list ->
            imageViews.indices.forEach { i ->
                val slotVisibility = if (i < list.size) View.VISIBLE else View.INVISIBLE
                // INVISIBLE rather than GONE keeps an empty slot's space. For example, with two
                // products the third slot is hidden while the first two stay in place.
                imageViews[i].visibility = slotVisibility
                textViews[i].visibility = slotVisibility
            }
        }
        // take(imageViews.size) caps the loop at three, so an index never goes past the slot
        // lists.
        productEntity?.productItemList?.take(imageViews.size)?.forEachIndexed { index, itemData ->
            if (isAgeAllowed(itemData)) {
                imageViews[index].apply {
                    // Clearing the background undoes the restricted-image background that a
                    // recycled slot may still carry.
                    background = null
                    load(
                        itemData.imgFullUrl ?: "",
                        placeholder = defaultImageColorRes,
                        error = defaultImageColorRes,
                    )
                }
            } else {
                imageViews[index].apply {
                    // A restricted product shows a fixed drawable instead of its own image.
                    setImageResource(R.drawable.product_img_adult)
                    background = itemView.context.resources.getDrawable(R.drawable.bg_radius10_color_black_alpha3)
                }
            }
            textViews[index].apply {
                setTruncatedText(this, SpanUtils.formatNumber(itemData.scndFvrPrc), maxTitleLength)
            }
        }
    }

    private fun setTruncatedText(view: TextView, text: String?, maxLength: Int) {
        val displayText = text.orEmpty()
        // For example, a 30-character text becomes its first 28 characters plus one ellipsis
        // character, 29 in all. Texts of 28 characters or fewer are left as they are.
        val truncatedText = if (displayText.length > maxLength) {
            displayText.substring(0, maxLength) + ellipsis
        } else {
            displayText
        }

        view.text = truncatedText
    }

    private fun openProductDetail(view: View, item: RawProductItem?) {
        // The ad click callback is optional; when it is unset, only the landing below runs.
        productEntity?.requestAdClickCall?.invoke("${item?.clickUrl}&redirectYn=false")

        val params = Mover.Params(view.context, LinkType.PRODUCT_DETAIL).apply {
            sitmNo = item?.sitmNo
            spdNo = item?.spdNo
            pdNo = item?.pdNo
            slTypCd = item?.slTypCd
            imageUrl = item?.imgFullUrl ?: ""
            // The tapped image view is passed along for the transition animation.
            sourceView = view
            transitionAnimation = true
            entryPoint = "ad"
        }
        Mover.openLanding(params)
    }

    private fun isAgeAllowed(item: RawProductItem): Boolean {
        // ageLmtCd decides only when isAdult is false. A null or empty code allows the image, the
        // string "19" blocks it, and any other value allows it.
        if (item.isAdult) {
            return true
        } else if (item.ageLmtCd.isNullOrEmpty()) {
            return true
        } else {
            return item.ageLmtCd != "19"
        }
    }

    private fun onProductClicked(index: Int, view: View, clickedView: View) {
        val item = productEntity?.productItemList?.getOrNull(index)

        LotteScreenFA.Builder().apply {
            setContextForBuilder(view.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(productEntity?.moduleId)
            setCreativeName(item?.pdNo)
            // Gives the one-based slot over the list size; for example, the second of three
            // products gives "2/3". With no list, the total falls back to 1.
            setCreativeSlot("${index + 1}/${productEntity?.productItemList?.size ?: 1}")
            setPdNo(item?.pdNo)
            setPdNm(item?.title)
            setSpdNo(item?.spdNo)
            setSitmNo(item?.sitmNo)
            setPromotionName(productEntity?.areaId)
            // The event is sent before the landing opens.
            build().sendFirebaseEvent()
        }

        // If index is beyond the list, the item is null and the landing opens with null product ids.
        openProductDetail(clickedView, productEntity?.productItemList?.getOrNull(index))
    }

    class ProductViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BaseViewHolder {
            val binding = AdFourProductBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ProductViewHolder(binding.root, binding)
        }
    }

}
