package app.injection

import app.injection.ViewHolderFactory

open class ItemDataHolder(viewHolderFactory:ViewHolderFactory) : ViewHolderAdapter(viewHolderFactory) {

    // The items of a ModuleContent are the BaseItems copied out of its master items.
    @Suppress("UNCHECKED_CAST")
    override fun getItems(): List<BaseItem>? =
        (data as ModuleContent?)?.items as List<BaseItem>?

    /**
     * data is replaced first, so value's master items are flattened into value's own items list;
     * value must be a ModuleContent.
     */
    override fun setDataValue(value: Any) {
        data = value
        (data as ModuleContent?)?.copyItemsFrom(value as ModuleContent)
    }


    /**
     * When data is not a ModuleContent, an empty content is returned instead.
     */
    override fun getSourceData(): ModuleContent =
        data as? ModuleContent ?: object : ModuleContent() {}
}
