/*
 * Wraps an untyped item list and an optional JSON payload as a linked module.
 */
package app.product.state

import com.google.gson.JsonElement
import app.product.detail2.LinkedModuleInfo

class ItemListHolder(
    items: List<Any>? = null
) : LinkedModuleInfo() {
    var extraData: JsonElement? = null

    /**
     * The constructor argument is not itself a property, so it is copied into the inherited items
     * property here.
     */
    init {
        this.items = items
    }
}
