/*
 * An option row that shows text buttons in a RecyclerView, with the same bind flow as the
 * image-button row. It turns off nested scrolling, gives the new data to the existing adapter or
 * creates one on the first bind, and then scrolls the selected option to the centre.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import com.renlavel.on.product.recyclerview.viewholder.PdOptionTextBtnViewHolder
import com.renlavel.on.product.retrofit.model.OptionListData

class ProductDetailOptionTextBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductDetailOptionBtnBaseView(context, attrs, defStyleAttr) {

    override fun bindView(data: OptionListData) {
        super.bindView(data)

        // Stops the inner list from sending nested scroll events to a scrolling parent.
        binding.recyclerView.isNestedScrollingEnabled = false

        // Because of the safe cast, an adapter of another type is left without the new data.
        if (binding.recyclerView.adapter != null) {
            (binding.recyclerView.adapter as? PdOptionTextBtnViewHolder.SubAdapter)?.setDataSet(data)
        } else {
            val viewType = data.viewType
            binding.recyclerView.adapter = PdOptionTextBtnViewHolder.SubAdapter(data)
        }

        // Runs after layout so the centring measures the new items; a null selection centres
        // position 0.
        binding.recyclerView.post {
            movePositionToCenter(data.innerSelectedPosition ?: 0)
        }
    }
}
