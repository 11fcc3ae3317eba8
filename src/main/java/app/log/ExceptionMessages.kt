/*
 * Turns a nullable exception into a message, using "Unknown Exception" for null or message-less
 * ones.
 */
package app.log

object ExceptionMessages {

    fun describe(e: Exception?) : String {
        return when(e) {
            null -> "Unknown Exception"
            else ->
                e.localizedMessage ?: "Unknown Exception"
        }
    }

}
