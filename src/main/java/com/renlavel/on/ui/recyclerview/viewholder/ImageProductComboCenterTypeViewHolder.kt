/*
 * Binds the image product combo module: bindView picks the module's first non-null item, shows its
 * title and fills the row with one view per product from productView, which sets width, image or
 * cover, name, price and the product's own tap listener. Creator inflates the shared
 * vh_module_item_row layout.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.injection.ViewModelFactory
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhImageProductComboCenterBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getNumberWithThousandsFormat
import javax.inject.Inject

/**
 * The image product combo (title at the top left, product images with their names centred): the
 * products of the module's first item in a row. A product with an age limit the viewer may not
 * see shows the adult cover instead of its image. A tap opens the product's link.
 */
class ImageProductComboCenterTypeViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.tvTitle)
    private val productRow: LinearLayout = itemView.findViewById(R.id.llModuleItems)

    override fun bindView(data: Any?, position: Int): Boolean {
        // Only the first non-null entry is checked; if it is not a ModuleItemInfo the bind returns
        // false without looking at later entries.
        val item = (data as? ModuleInfo<*>)?.items?.firstOrNull { it != null } as? ModuleItemInfo ?: return false
        // Null products are dropped, so a missing pd list or one holding only nulls returns false.
        val products = item.pd?.filterNotNull()
        if (products.isNullOrEmpty()) return false
        title.text = item.mainTitle
        title.isVisible = item.mainTitle.isNotEmpty()
        // Clearing first keeps a recycled holder from appending this module's products after the
        // previous ones.
        productRow.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        products.forEach { product -> productRow.addView(productView(inflater, product)) }
        return true
    }

    private fun productView(inflater: LayoutInflater, product: RawProductItem): View {
        // Width example for the layout params set below: a 1080-pixel-wide screen gives 360 pixels
        // per product, and the integer division drops any remainder.
        val binding = VhImageProductComboCenterBinding.inflate(inflater, productRow, false)
        // Three products fill the screen's width; more scroll sideways.
        binding.root.layoutParams = LinearLayout.LayoutParams(
            itemView.resources.displayMetrics.widthPixels / 3,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // When checkAdult is false no image load starts and only the cover shows.
        val visible = product.checkAdult
        binding.adultimgItem.isVisible = !visible
        binding.imgItem.isVisible = visible
        if (visible) {
            // imgUrl is used only when imgFullUrl is null; an empty imgFullUrl is still loaded.
            GlideApp.with(itemView.context)
                .load(product.imgFullUrl ?: product.imgUrl)
                .placeholder(R.drawable.drawable_module_default_image_10dp)
                .error(R.drawable.drawable_module_default_image_10dp)
                .into(binding.imgItem)
        }
        binding.tvItemName.text = product.productItemName
        // The price is scndFvrPrc, or slPrc when that is null, with thousands separators.
        binding.tvItemPrice.text = getNumberWithThousandsFormat(product.scndFvrPrc ?: product.slPrc)
        // Both extra price groups are hidden on every bind.
        binding.groupOriginPrice.isVisible = false
        binding.groupOnersPrice.isVisible = false
        binding.root.setOnClickListener { v ->
            val url = product.linkUrl
            // A null or empty linkUrl makes the tap do nothing.
            if (!url.isNullOrEmpty()) {
                Mover.move(Mover.Params(v.context, LandingType.WEBVIEW).apply { webUrl = url })
            }
        }
        return binding.root
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean = false

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            ImageProductComboCenterTypeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_module_item_row, parent, false),
            )
    }
}
