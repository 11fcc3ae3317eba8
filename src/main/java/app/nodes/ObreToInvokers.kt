/*
 * Groups optional callbacks as mutable properties, so the holder can be created empty and each
 * handler assigned later; every handler defaults to null, so it must be null-checked or called
 * with ?.invoke().
 */
package app.nodes

/**
 * moveUrlFinish and startJoinUrlForResult are the only handlers that take a String. Because this
 * is a data class, copy() reuses the same lambda references, and equals compares the lambdas
 * themselves.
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
    var startJoinUrlForResult: ((String) -> Unit)? = null,
    var moveBack: (() -> Unit)? = null,
    var moveBackWithRefresh: (() -> Unit)? = null,
    var callback: (() -> Unit)? = null,
    var failureCallback: (() -> Unit)? = null,
    var onExchangeClick: (() -> Unit)? = null,
    var onMoreClick: (() -> Unit)? = null,
    var onExchange: (() -> Unit)? = null,
    var onCheckLpoint: (() -> Unit)? = null,
    var onMoreStamp: (() -> Unit)? = null,
    var onLottieEnd: (() -> Unit)? = null
)
