/*
 * An option row that shows image buttons in a RecyclerView. After the base binding, it gives the
 * new data to the existing adapter, or creates one on the first bind. It then scrolls the selected
 * option to the centre.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import com.renlavel.on.product.recyclerview.viewholder.PdOptionImageBtnViewHolder
import com.renlavel.on.product.retrofit.model.OptionListData

class ProductDetailOptionImageBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductDetailOptionBtnBaseView(context, attrs, defStyleAttr) {

    override fun bindView(data: OptionListData) {
        super.bindView(data)

        // Because of the safe cast, an adapter of another type is left without the new data.
        if (binding.recyclerView.adapter != null) {
            (binding.recyclerView.adapter as? PdOptionImageBtnViewHolder.SubAdapter)?.setDataSet(data)
        } else {
            val viewType = data.viewType
            binding.recyclerView.adapter = PdOptionImageBtnViewHolder.SubAdapter(data)
        }

        // Posting waits until layout so centring uses the new items; a null selection centres
        // position 0.
        binding.recyclerView.post {
            movePositionToCenter(data.innerSelectedPosition ?: 0)
        }
    }
}
