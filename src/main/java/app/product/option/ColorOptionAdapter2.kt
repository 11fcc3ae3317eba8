/*
 * Shows the options of a PdOptionLayerOptionEntity as color chips, one holder per option position.
 * Each ColorOptionViewHolder reads the option at its position from the entity's optionListData,
 * shows its label and chip image, and frames the chip when its root view is selected. Price
 * binding does nothing, and the state and content hooks only show or hide the forbidden line view.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.list.load
import app.ui.binding.OptionItemBinding
import com.renlavel.R
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import mall.config.DomainConfig

internal class ColorOptionAdapter2(entity: PdOptionLayerOptionEntity?): OptionAdapter(entity) {

    /**
     * Every view type gets the same color holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorOptionViewHolder{
        val binding = OptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorOptionViewHolder(binding.root, binding)
    }

    internal class ColorOptionViewHolder(itemView: View, private val binding: OptionItemBinding) : OptionBaseViewHolder(itemView) {
        override fun bindPrice() {
            // 가격 표시하지 않음
        }

        override fun bindState() {
            // bindState shows the forbidden line and bindContent hides it. Which one runs is
            // decided by OptionBaseViewHolder.
            binding.forbiddenLineView.visibility = View.VISIBLE
        }

        override fun bindContent() {
            binding.forbiddenLineView.visibility = View.GONE
        }

        private fun loadItemImage(view: ImageView, url: String) {
            // The chip path is appended to the product image domain after "/itemimage". A null
            // chip url reaches here as an empty path.
            view.load(DomainConfig.productImageDomain + "/itemimage" + url)
        }

        private fun updateSelectionStyle() {
            if (binding.root.isSelected) {
                binding.optionColorLayout.setBackgroundResource(R.drawable.shape_stroke2)
                // Selected chips get the stroke frame plus 4 dp padding on every side, using
                // system density. Unselected chips lose both, so a recycled holder is fully reset.
                binding.optionColorLayout.setPadding((Resources.getSystem().displayMetrics.density * 4).toInt(),(Resources.getSystem().displayMetrics.density * 4).toInt(),(Resources.getSystem().displayMetrics.density * 4).toInt(),(4 * Resources.getSystem().displayMetrics.density).toInt())
            } else {
                binding.optionColorLayout.background = null
                binding.optionColorLayout.setPadding(0,0,0,0)
            }
        }

        override fun bindItem(itemData: Any?, position: Int): Boolean {
            // The position indexes the entity's option list. A position past its end gives null,
            // and the bind returns false.
            option = itemData as PdOptionLayerOptionEntity
            val item = option?.optionListData?.options?.getOrNull(position)

            item?.apply {
                binding.optionNameText.text = label
                loadItemImage(binding.optionColorImage, clrChipImgUrl ?: "")
                updateSelectionStyle()
                // This return leaves bindItem itself, not only the apply block.
                return true
            }

            return false
        }
    }
}
