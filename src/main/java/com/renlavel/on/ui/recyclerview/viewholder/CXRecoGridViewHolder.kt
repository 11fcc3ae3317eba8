/*
 * Binds a CxRecoGirdEntity into three fixed cells, taking products from the pd list of its first
 * item when that item is a ModuleItemInfo. Creator inflates the layout and wraps it in this
 * holder. The dibs buttons are always hidden, and the holder's own click and long-click handlers
 * do nothing.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renlavel.on.GlideApp
import com.renlavel.on.databinding.VhCxRecoGridItemsBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CxRecoGirdEntity
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/**
 * One row of the CX recommendation grid: up to three products of the module's first item, each an
 * image (with a video mark for video products) and its name. Tapping a product opens it.
 */
class CXRecoGridViewHolder(private val binding: VhCxRecoGridItemsBinding) : BaseViewHolder(binding.root) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            CXRecoGridViewHolder(VhCxRecoGridItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private class Cell(val image: ImageView, val video: ImageView, val dibs: ImageView, val textLayout: LinearLayout, val text: TextView)

    /**
     * Cell order matches product index, so products[0] fills the first cell and any products past
     * the third are never shown.
     */
    private val cells = with(binding) {
        listOf(
            Cell(image1, icVideo1, dibsBtn1, textLayout1, text1),
            Cell(image2, icVideo2, dibsBtn2, textLayout2, text2),
            Cell(image3, icVideo3, dibsBtn3, textLayout3, text3)
        )
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        val entity = data as? CxRecoGirdEntity ?: return false
        val products = (entity.items?.firstOrNull() as? ModuleItemInfo)?.pd.orEmpty()
        // An empty or missing list returns false and leaves the cells as they were.
        if (products.isEmpty()) return false
        cells.forEachIndexed { index, cell ->
            val product = products.getOrNull(index)
            // A missing product hides its cell with INVISIBLE rather than GONE, so the other cells
            // keep their places; with two products the third cell is blank but still takes its
            // space.
            val visibility = if (product == null) View.INVISIBLE else View.VISIBLE
            cell.image.visibility = visibility
            cell.textLayout.visibility = visibility
            cell.dibs.visibility = View.GONE
            cell.video.visibility = if (product?.isVideo == true) View.VISIBLE else View.GONE
            // Visibility is reset before this return, so a recycled cell without a product shows
            // no stale video mark; its earlier text, image and listener remain but are hidden.
            product ?: return@forEachIndexed
            cell.text.text = product.productItemName
            // imgFullUrl is used whenever it is not null, even if empty; imgUrl is used only when
            // it is null.
            GlideApp.with(itemView.context).load(product.imgFullUrl ?: product.imgUrl).into(cell.image)
            // The listener is replaced on each bind and captures this product, so a tap opens the
            // item bound last.
            cell.image.setOnClickListener {
                Mover.move(Mover.Params(itemView.context, LandingType.PRODUCT_DETAIL).apply {
                    pdNo = product.pdNo
                    spdNo = product.spdNo
                    sitmNo = product.sitmNo
                })
            }
        }
        return true
    }

    override fun onClick(v: View) = Unit

    override fun onLongClick(v: View): Boolean = false
}
