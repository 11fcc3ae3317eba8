package app.product.option

/**
 * Stock state of an option row: what a tap on the last option level does.
 */
enum class OptionStockState {
    AVAILABLE,
    RESTOCK,
    SOLD_OUT,
}
