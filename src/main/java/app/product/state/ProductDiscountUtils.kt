package app.product.state

/** Discount-rate reading for the product detail price views. */
object ProductDiscountUtils {
    /**
     * The discount rate in whole percent from its text ("15", "15.7" gives 15); 0 when the text is
     * null or not a number.
     */
    @JvmStatic
    fun calculateDiscountRate(rateText: String?): Int =
        rateText?.trim()?.removeSuffix("%")?.toDoubleOrNull()?.toInt() ?: 0
}
