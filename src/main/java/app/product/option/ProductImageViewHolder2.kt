/*
 * Shows one image and, when tapped, opens a webview landing at the main domain's image-expand
 * path. The landing carries the string given to bind. Until bind stores non-empty data, taps do
 * nothing, so rows bound with empty data are not clickable in effect.
 */
package app.product.option

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PresentImageBinding
import com.renlavel.on.mover.Mover
import link.LinkType
import mall.config.DomainConfig
import app.util2.ImageLoader

class ProductImageViewHolder2(val binding: PresentImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var imageExpandInfo: String = ""

    init {
        binding.root.setOnClickListener { openImageExpandPopup(it) }
    }

    private fun openImageExpandPopup(view: View) {
        if (imageExpandInfo.isNotEmpty()) {
            Mover.openLanding(params = Mover.Params(binding.root.context, LinkType.WEBVIEW).apply {
                this.webUrl = DomainConfig.mainDomain + "/m/product/webview/productImageExpandPopup"
                this.setImageExpandInfo = imageExpandInfo
            })
        }
    }

    fun bind(url: String, data: String) {
        this@ProductImageViewHolder2.imageExpandInfo = data
        // The data is stored before the image loads, so a tap during loading already uses the new
        // value.
        ImageLoader.load(binding.presentImage, url)
    }
}
