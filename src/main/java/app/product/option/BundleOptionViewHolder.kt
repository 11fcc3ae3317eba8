/*
 * Binds one bundle option row from a PdBundleLayerOptionEntity. It builds the title from the
 * optional bundle index and the trimmed item title, picks a style from the sale status code, loads
 * a rounded thumbnail, and sends taps to the entity's dropdown callback. The three style hooks
 * come from OptionViewHolder and stay open, so subclasses can add their own backgrounds after
 * them. bundleEntity keeps the last entity bound, for subclasses to read.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.load
import app.list.setPlaceholderColor
import app.ui.binding.BundleOptionItemBinding
import com.renlavel.R
import com.renlavel.on.product.entity.PdBundleLayerOptionEntity
import image.ImageScaleType
import transform.RoundedCornersTransform
import params.ViewHolderParams

internal open class BundleOptionViewHolder(itemView: View, binding: BundleOptionItemBinding) :
    OptionViewHolder(itemView, binding) {

    /**
     * Corner radius in pixels for the thumbnail transform, read once per holder from the dimension
     * resource.
     */
    private val imageSize = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_4)
    private val bundlePlaceholderRes = R.drawable.drawable_module_default_image_4dp

    protected var bundleEntity: PdBundleLayerOptionEntity? = null

    protected fun bindImage(url: String?) {
        val imageView = binding.imageBinding.image
        // A null url is passed on as an empty string. One drawable serves as both the placeholder
        // and the error image.
        imageView.load(
            url ?: "",
            scaleType = ImageScaleType.FIT,
            placeholder = bundlePlaceholderRes,
            error = bundlePlaceholderRes,
            transformations = listOf(RoundedCornersTransform(imageSize))
        )
        imageView.setPlaceholderColor(R.color.black_alpha03)
    }

    override fun bindItem(itemData: Any?, position: Int): Boolean {
        // Any other item type, or a missing bundleOptionItem, returns false and leaves the row's
        // views as they were. bundleEntity is stored before the item check, so it can change even
        // when the bind fails.
        val entity = itemData as? PdBundleLayerOptionEntity ?: return false
        bundleEntity = entity
        val item = entity.bundleOptionItem ?: return false

        // For bundleIndex 3 and title " Red " the row reads "[3] Red". Without an index it reads
        // "Red".
        val indexString = item.bundleIndex?.let { "[$it] " } ?: ""
        val titleText = "$indexString${item.itemTitle.orEmpty().trim()}"
        binding.titleText.text = titleText

        // Both badges are hidden on every bind, so a recycled row does not keep the badges of its
        // previous item.
        binding.soldOutBadge.isGone = true
        binding.stockBadge.isGone = true

        val slStatCd = item.slStatCd
        if (slStatCd != null) {
            // "END" and "SOUT" share the stock frame, and any code not listed gets the no-mapping
            // style.
            when (slStatCd) {
                "END" -> {
                    // 판매 종료
                    showStockFrame()
                }

                "SOUT" -> {
                    // 일시 품절
                    showStockFrame()
                }

                "SALE" -> {
                    // 판매중
                    applyAvailableStyle()
                }

                else -> {
                    // 매핑이 없는 옵션
                    applyNoMappingStyle()
                }
            }

            // 썸네일 이미지
            bindImage(item.imageFullUrl)
        } else {
            // With no status the row is styled as unmapped and the image view shows the placeholder.
            applyNoMappingStyle()
            bindImage(null)
        }
        binding.optionLayout.setOnClickListener {
            // The listener captures this entity and the position passed at bind time, so the row
            // must be rebound if its position changes.
            entity.updateDropdownOption?.invoke(entity.keyOfOptionListData, entity.indexOfDropdownInPurchaseLayer, position, entity.bundleOptionItem)
        }
        return true
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BaseViewHolder {
            val binding =
                BundleOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BundleOptionViewHolder(binding.root, binding)
        }
    }
}
