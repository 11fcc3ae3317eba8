/*
 * Shows an error row in a recycler list whose refresh text re-runs the request stored on the bound
 * DSearch05ErrorEntity. onBind keeps the entity, so a refresh click only acts after a successful
 * bind, and the mall number on that entity picks the error image.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.ui.binding.SearchBestErrorBinding
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.DSearch05ErrorEntity

class ErrorViewHolder(itemView: View, val binding: SearchBestErrorBinding): BaseViewHolder(itemView) {

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = SearchBestErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ErrorViewHolder(binding.root, binding)
        }
    }

    /**
     * Null until onBind receives a DSearch05ErrorEntity; onRefreshClick reads it, so a click
     * before the first successful bind does nothing.
     */
    private var errorEntity: DSearch05ErrorEntity? = null

    init {
        binding.refreshText.setOnClickListener { view ->
            onRefreshClick(view)
        }
    }

    private fun onRefreshClick(view: View) {
        errorEntity?.reloadRequestCall?.invoke()
    }

    private fun setErrorImage(imageView: ImageView, mallNumber: String?) {
        // Only the mall number "1" gets the colored image; null or any other value falls through
        // to the gray one.
        when(mallNumber) {
            "1" -> imageView.setBackgroundResource(R.drawable.ic_best_network_error_02)
            else-> imageView.setBackgroundResource(R.drawable.ic_best_network_error_gray_02)
        }
    }

    override fun onBind(item: Any?, position: Int): Boolean {

        // Any other item type is rejected with false, and the entity from an earlier successful
        // bind stays in place.
        if(item !is DSearch05ErrorEntity)
            return false

        errorEntity = item
        setSubtitle(errorEntity?.moduleId)
        setErrorImage(binding.errorImage, errorEntity?.mallNumber)

        return true;
    }

}
