package com.renlavel.on.retrofit.adapter

/**
 * Marks on a service method that the call adapter factories read to decide how a call is wrapped.
 */

/** Retry a failed call; value is the number of attempts. */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Retry(val value: Int = 3)

/** The call authenticates the member: it is not retried, and 403/404 are reported as an auth code. */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthRequest(val value: Boolean = true)

/** The call fetches dummy (module) data and gets a request id. */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DummyRequest(val value: Boolean = true)

/** The dummy call is a search request. */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchRequest(val value: Boolean = true)
