/*
 * Exposes ProductOptionManager.showAdditionalProductSelectLayer as a one-argument function value,
 * passing the nullable AdditionalOptionInfo through unchanged.
 */
package app.product.detail2

import com.renlavel.on.product.retrofit.model.AdditionalOptionInfo

class AdditionalProductSelectRef(
    private val productOptionManager: ProductOptionManager
):((AdditionalOptionInfo?) -> Unit){
    override fun invoke(p1: AdditionalOptionInfo?) {
        productOptionManager.showAdditionalProductSelectLayer(p1)
    }

}
