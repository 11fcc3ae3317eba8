/*
 * Bundles ProductOptionManager.updateDropdownInputOption as a four-argument function value.
 */
package app.product.detail2

import com.renlavel.on.product.retrofit.model.ItypOptValJsnItem

class DropdownOptionUpdateRef(
    private val productOptionManager: ProductOptionManager
):
    ((Int?, Int?, ItypOptValJsnItem?, Int?) -> Unit){
    /**
     * Forwards the new position, the previous open-option and favor positions, and the chosen item
     * unchanged, and any of them may be null.
     */
    override fun invoke(
        position: Int?,
        prevSelectOpenOptionItemPos: Int?,
        item: ItypOptValJsnItem?,
        prevSelectFavorPos: Int?
    ) {
        productOptionManager.updateDropdownInputOption(position,prevSelectOpenOptionItemPos,item,prevSelectFavorPos)
    }

}
