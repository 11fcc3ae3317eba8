/*
 * Turns a loaded image result into TransitionArgs and hands them to the target's success or error
 * callback when run is called. The nested DefaultFactory decides per result: it builds a
 * CrossFadeAction only for a success that did not come from the memory cache, and passes every
 * other result to the NONE factory. Both constructors reject a duration of zero or less.
 */
package app.transition

import args.TransitionArgs
import request.ErrorResult
import request.ImageResult
import request.SuccessResult
import source.DataSource

/**
 * An implementation of [TransitionFactory] for cross fading.
 */
class CrossFadeAction(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : TransitionFactory {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun run() {
        // Hardware is allowed for errors and for unsampled successes, so only a SuccessResult with
        // isSampled true gets allowHardware = false.
        val args = TransitionArgs(
            view = target.view,
            drawable = result.drawable,
            cacheKey = result.request.cacheKey,
            durationMillis = durationMillis,
            allowHardware = result !is SuccessResult || !result.isSampled,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )

        // Success goes to onSuccess and error to onError with the same args; any other result type
        // makes no call.
        when (result) {
            is SuccessResult -> target.onSuccess(args)
            is ErrorResult -> target.onError(args)
        }
    }

    class DefaultFactory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : TransitionFactory.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): TransitionFactory {
            // A memory cache hit or any ErrorResult gets no fade, so a cached image appears at
            // once.
            return if (result is SuccessResult && result.dataSource != DataSource.MEMORY_CACHE) {
                CrossFadeAction(target, result, durationMillis, preferExactIntrinsicSize)
            } else {
                TransitionFactory.Factory.NONE.create(target, result)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DefaultFactory) return false
            return durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        override fun hashCode(): Int {
            // This is the usual 31-multiplier mix: duration 100 with false gives 31 * 100 + 1237 =
            // 4337.
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
