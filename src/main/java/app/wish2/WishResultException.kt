package app.wish2

/**
 * A null message becomes the text "null", because toString is called on a nullable string.
 */
class WishResultException(message: String? = null, cause: Throwable? = null) :
    Throwable(message.toString(), cause)
