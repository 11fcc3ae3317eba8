/*
 * View holder for video rows that only inflates its layout through the nested factory, which does
 * not attach it to the parent, and binds nothing.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.ui.binding.VideoItemBinding

class VideoItemViewHolder(
    itemView: View,
    val itemBinding: VideoItemBinding,
) : BaseViewHolder(itemView) {
    class VideoItemFactory : ViewHolderFactory {
        override fun createViewHolder(
            viewGroup: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            val binding = VideoItemBinding.inflate(layoutInflater, viewGroup, false)
            return VideoItemViewHolder(binding.root, binding)
        }
    }

    /**
     * Ignores its data and position and returns false on every call, so the row keeps the inflated
     * layout as is.
     */
    override fun bindData(data: Any?, position: Int): Boolean = false
}
