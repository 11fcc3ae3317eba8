/*
 * Shows a size guide screen: the brand name and guide image URL come from intent extras, the image
 * loads only when a URL is present, and the close button finishes the activity.
 */
package com.renlavel.on.product.activity

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import app.util2.ImageLoader
import app.list.nullIfEmpty
import app.ui.binding.ProductDetailSizeGuideBinding

import com.renlavel.on.main.activity.BaseActivity

@StabilityInferred(parameters = 0)
class PdSizeGuideActivity : BaseActivity() {
    lateinit var binding: ProductDetailSizeGuideBinding

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ProductDetailSizeGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Either extra may be absent, which gives null.
        val brandName: String? = intent.getStringExtra("com.renlavel.on.BRAND_NAME")
        val imageUrl: String? = intent.getStringExtra("com.renlavel.on.EXTRA_IMAGE_URL")

        binding.textBrandName.setText(brandName)
        // Image loading is skipped when nullIfEmpty yields null.
        imageUrl.`nullIfEmpty`()?.let { url ->
            ImageLoader.`load`(binding.ivSizeGuard, url)
        }

        binding.buttonClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View?) {
        finish()
    }
}
