package app.nodes

/**
 * Every callback is mutable and null until assigned, so call sites must use ?.invoke().
 */
data class ObreToInvokers(
    var obretoLogoEvent: (() -> Unit)? = null,
    var performHapticFeedback: (() -> Unit)? = null,
    var performStrongHapticFeedback: (() -> Unit)? = null,
    var moveHome: (() -> Unit)? = null,
    var moveHomeMissionList: (() -> Unit)? = null,
    var moveExchangeRandom: (() -> Unit)? = null,
    var moveExchangeRandomWinText: (() -> Unit)? = null,
    var moveExchangeRandomGet: (() -> Unit)? = null,
    var moveUrlFinish: ((String) -> Unit)? = null,
    var startJoinUrlForResult: ((String) -> Unit)? = null
)
