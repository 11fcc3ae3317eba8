package option

/**
 * The quantity row of the option layer: the number of items chosen there, null until chosen.
 */
data class OptionQuantityData(
    var quantity: Long? = null
)
