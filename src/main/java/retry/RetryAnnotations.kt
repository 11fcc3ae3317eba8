package retry

/**
 * Marks read by RetryCallAdapterFactory (besides Retry, AuthRequest and DummyRequest, which it
 * shares with BaseResCallAdapterFactory).
 */

/** The call is itself a retry, so it takes no new dummy request id. */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RetryingCall(val value: Boolean = true)

/** Marks a call whose failures follow the adapter's retry policy. No adapter reads it. */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RetryPolicy
