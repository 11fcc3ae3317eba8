/*
 * Shows an entity's image cropped to a circle and its title as text, and records the entity and
 * its module id on the holder; the nested factory inflates the row layout.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ImageTitleBinding
import app.list.load
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import transform.CircleCropTransform

class ImageTitleViewHolder(private val binding: ImageTitleBinding) : BaseViewHolder(binding.root) {
    /**
     * Holds the last entity bound; a later bind with another item type leaves it unchanged.
     */
    private var currentItem: ProductInfinityRelationTitleEntity? = null
    /**
     * Returns false, binding nothing, for items other than ProductInfinityRelationTitleEntity.
     */
    override fun bind(item: Any?, position: Int): Boolean {
        if (item is ProductInfinityRelationTitleEntity) {
            currentItem = item
            setSubtitle(item.moduleId)
            binding.imageview.run {
                // A null image URL becomes an empty string, so load is still called, with the
                // circle crop applied on every bind.
                this.load(
                    item.imgFullUrl.orEmpty(),
                    transformations = listOf(CircleCropTransform())
                )
            }
            binding.textview.run {
                text = item.title.orEmpty()
            }
            return true
        }
        return false
    }
    class ImageTitleViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, param: ViewHolderParams): BaseViewHolder {
            // Inflated with attachToRoot false because the RecyclerView attaches item views
            // itself.
            val binding = ImageTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageTitleViewHolder(binding)
        }
    }
}
