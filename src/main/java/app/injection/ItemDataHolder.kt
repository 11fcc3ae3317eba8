package app.injection

import content.CartEmptyExtras
import app.injection.ViewHolderFactory

open class ItemDataHolder(viewHolderFactory:ViewHolderFactory) : ViewHolderAdapter(viewHolderFactory) {
    override var data: Any? = null

    override val items: MutableList<*>?
        get() = (data as ModuleContent?)?.items

    /**
     * data is replaced first, so value's master items are flattened into value's own items list;
     * value must be a ModuleContent.
     */
    override fun setDataValue(value: Any) {
        data = value
        (data as ModuleContent?)?.copyItemsFrom(value as ModuleContent)
    }


    /**
     * When data is not a ModuleContent, an empty CartEmptyExtras is returned instead.
     */
    override val sourceData: ModuleContent
        get() = data as? ModuleContent ?: CartEmptyExtras()
}
