package app.wish2

/**
 * A wish request that did not succeed: the server's result code, or the failure that stopped it.
 * A null result code becomes the message "null", because toString is called on a nullable string.
 */
class WishResultException(val resultCode: String? = null, throwable: Throwable? = null) :
    Throwable(resultCode.toString(), throwable)
