/*
 * Holder entity for an empty product list, with an optional message.
 */
package app.model

data class EmptyProductListEntity(
    val emptyMessage: String? = null,
) : ModuleHolderEntity()
