/*
 * Binds a brand-search index row with a title and an optional total count. A null or empty count
 * hides the count view rather than showing blank text. The nested factory inflates the row binding
 * without attaching it to the parent.
 */
package app.sidemenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.CateBrandSearchIndexContentItemBinding
import com.renlavel.on.retrofit.converter.converters.async.CateBrandSearchItemEntity

class BrandSearchCountViewHolder(
    private val binding: CateBrandSearchIndexContentItemBinding
) : BaseViewHolder(binding.root) {

    class BrandSearchCountFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val binding = CateBrandSearchIndexContentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BrandSearchCountViewHolder(binding)
        }
    }

    /**
     * Returns false and binds nothing when the data is not a CateBrandSearchItemEntity. Returns
     * true once the row is filled.
     */
    override fun onBind(data: Any?, position: Int): Boolean {
        val item = data as? CateBrandSearchItemEntity ?: return false
        binding.tvLetterIndex.text = item.mainTitle

        binding.tvTotalCount.run {
            val total = item.totalCount
            // Both branches set visibility because a recycled holder may still carry the previous
            // row's state.
            if (total.isNullOrEmpty()) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
                this.text = item.totalCount
            }
        }

        return true
    }

}
