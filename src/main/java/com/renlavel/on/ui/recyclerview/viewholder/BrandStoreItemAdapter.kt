/*
 * Shows brand or store "dibs" items in a RecyclerView list. DiffUtil treats two items as the same
 * entry when both wishId and lrtrNo match, and compares their text, image URL and wish flag for
 * content changes. When only the wish flag changes, the new flag is sent as a Boolean payload, so
 * the holder just updates its wish state instead of rebinding fully. A tap on an item logs a
 * promotion event and opens a link in a webview. A tap on the dibs button hands the item and its
 * position to dibsInvoker. The brand code should be set before holders are created, because it
 * also picks the fallback image each holder keeps.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.operate.BrandStoreDibsItem
import app.ui.binding.BrandDibsItemBinding
import link.LinkType

class BrandStoreItemAdapter(
    private val context: Context,
    private val dibsInvoker: (BrandStoreDibsItem, Int) -> Unit
) : ListAdapter<BrandStoreDibsItem, BrandStoreDibsViewHolder2>(
    object : DiffUtil.ItemCallback<BrandStoreDibsItem>() {
        override fun areItemsTheSame(
            oldItem: BrandStoreDibsItem,
            newItem: BrandStoreDibsItem
        ): Boolean {
            return oldItem.wishId == newItem.wishId && oldItem.lrtrNo == newItem.lrtrNo
        }

        override fun areContentsTheSame(
            oldItem: BrandStoreDibsItem,
            newItem: BrandStoreDibsItem
        ): Boolean {
            return oldItem.text == newItem.text &&
                    oldItem.imgUrl == newItem.imgUrl &&
                    oldItem.isWish == newItem.isWish
        }

        override fun getChangePayload(
            oldItem: BrandStoreDibsItem,
            newItem: BrandStoreDibsItem
        ): Any? {
            // Only a change in the wish flag yields a payload, for example false to true gives
            // payload true. Any other content difference returns null, which triggers a full
            // rebind.
            if (oldItem.isWish != newItem.isWish) {
                return newItem.isWish
            }
            return null
        }
    }
) {

    // The mall number is read once, when the adapter is constructed, and is used only for
    // "brand_03" links.
    private val currentMallNo: String = (context.applicationContext as LotteOnApplication).mainProperty.currentMallNo
    private var brandCode = ""

    override fun onBindViewHolder(holder: BrandStoreDibsViewHolder2, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: BrandStoreDibsViewHolder2,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, either for a new item or for a content change
        // without a payload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        (payloads.firstOrNull() as? Boolean)?.let {
            // Only the first payload is read. A payload that is not a Boolean leaves the holder
            // unchanged.
            holder.setWishState(it)
        }
    }

    private fun onClick(position: Int) {
        // Positions outside the current list, such as -1, are ignored so that getItem cannot be
        // called out of range.
        if (position !in 0 until itemCount) return
        // The code "brand_03" picks the brand link, which needs the mall number. Every other code,
        // including the empty default, uses the store link.
        val url = if (brandCode == "brand_03") {
            getItem(position).getBrandLinkUrl(currentMallNo)
        } else {
            getItem(position).getStoreLinkUrl()
        }

        // A null or empty URL sends no analytics event and opens nothing.
        url?.takeIf { it.isNotEmpty() }?.run {
            LotteScreenFA.Builder()
                .apply {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(brandCode)
                    // The slot is one-based over the current item count, so position 2 in a list
                    // of 10 gives "3/10".
                    setCreativeSlot("${position + 1}/${itemCount}")
                }
                .build()
                .sendFirebaseEvent()
            val params = Mover.Params(context, LinkType.WEBVIEW)
            params.webUrl = this
            Mover.openLanding(params)
        }
    }

    private fun onClickDibsButton(position: Int) {
        if (position !in 0 until itemCount) return
        dibsInvoker(getItem(position), position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BrandStoreDibsViewHolder2 {
        val binding = BrandDibsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The fallback image is fixed when the holder is created. Holders created before
        // setBrandCode keep the image chosen for the old code.
        return BrandStoreDibsViewHolder2(
            binding = binding,
            fallbackImage =
                if (brandCode == "brand_03") R.drawable.default_brand else R.drawable.seller_login_default_image,
            onClick = ::onClick,
            onClickDibs = ::onClickDibsButton
        )
    }

    fun setBrandCode(brandCode: String) {
        this.brandCode = brandCode
    }
}
