package app.product.model

/**
 * Opens the option choice for a group of options: it is handed the options of the group
 * (for the paid-gift group, the drop-down items of the additional products).
 */
fun interface OptionGroup {
    operator fun invoke(options: List<*>)
}
