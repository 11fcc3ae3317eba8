package offerwall.core

/** Told by the offerwall when the user closes it. */
interface EventListener {
    fun onClose()
}

/** Told once the offerwall has a signed-in user and is ready. */
interface InitListener {
    fun onInitializeComplete()
}

/**
 * Handles an ad that needs the host app (for example a sign-in before participating). The
 * offerwall of this app has none, so a participation without a user key does nothing.
 */
interface AdHandler {
    /** Asks the host app to sign the user in. */
    fun onLogin()
}

/** The host app's sign-in session as the offerwall sees it; none is handed over in this app. */
interface Session
