/*
 * Shows the empty-search-result item. The factory inflates the view binding and wraps it in this
 * holder. onBindItem rejects any item that is not a ModuleHolderEntity by returning false.
 * Otherwise it sets the subtitle from the module id and picks the empty-state image from the
 * entity's mallNumber.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.model.ModuleHolderEntity
import com.renlavel.on.databinding.VhSearchBestEmptyProductItemBinding
import com.renlavel.R

class NoResultViewHolder(itemView: View, val binding: VhSearchBestEmptyProductItemBinding) : BaseViewHolder(itemView) {
    override fun onBindItem(item: Any?, position: Int): Boolean {
        if (item !is ModuleHolderEntity) return false

        setSubtitle(item.moduleId)

        val type = item.mallNumber
        setNoResultBackground(binding.imgNoneSearchBest, type)
        return true
    }

    /**
     * 결과가 없을때 타입별로 image 처리
     * @param imageView: ImageView
     * @param type: String?
     */
    fun setNoResultBackground(imageView: ImageView, type: String?) {
        // Only the exact string "1" selects ic_common_img_noresult; null or any other value, such
        // as "2", falls to the gray image.
        when (type) {
            "1" -> {
                imageView.setBackgroundResource(R.drawable.ic_common_img_noresult)
            }

            else -> { //기타
                imageView.setBackgroundResource(R.drawable.common_img_noresult_gray)
            }
        }
    }


    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            // Inflates without attaching, since the RecyclerView adds the item view itself.
            val binding = VhSearchBestEmptyProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return NoResultViewHolder(binding.root, binding)
        }
    }
}
