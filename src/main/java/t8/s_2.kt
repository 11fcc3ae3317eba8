package t8

/**
 * A pending request kept per mall by AppLaunchState; e() gives its id, which the caller reads as
 * a String.
 */
class s_2(private val id: Any?) {
    fun e(): Any? = id
}
