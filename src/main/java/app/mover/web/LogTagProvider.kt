package app.mover.web

/** The log tag under which the web and link movers log the links and post parameters they open. */
object LogTagProvider {
    const val TAG = "LinkAndParams"

    fun tag(): String = TAG
}
