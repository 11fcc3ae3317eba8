/*
 * Wraps a Retrofit call so that synchronous execution retries failed responses, turns a final
 * failure into a NetworkException, and tags parsed responses with an auto-login code. Every other
 * Call method forwards to the wrapped call, and only execute adds behaviour. Retries run by
 * cloning this wrapper, which copies the flags and the current retry count into a fresh underlying
 * call.
 */
package retry

import app.logging.Log2 as Log
import com.renlavel.on.retrofit.exception.NetworkException
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.PASS_AUTO_LOGIN
import com.renlavel.on.retrofit.model.RUN_AUTO_LOGIN
import java.util.concurrent.ScheduledExecutorService
import okhttp3.Request
import okio.Timeout

class RetryCall(
    private val realCall: retrofit2.Call<Any?>,
    private val executor: ScheduledExecutorService,
    private val maxRetries: Int = 0,
    private var retryCount: Int = 0,
    private val isAuthRequest: Boolean = false,
    private val isDummyRequest: Boolean = false,
    private val isRetryingCall: Boolean = false,
    ) : retrofit2.Call<Any?> {
    private var dummyRequestId: String? = null
    override fun cancel() {
        Log.debug("CustomCall, cancel is called")
        realCall.cancel()
    }

    override fun enqueue(callback: retrofit2.Callback<Any?>) {
        Log.debug("CustomCall, enqueue is called")
        realCall.enqueue(callback)
    }

    override fun execute(): retrofit2.Response<Any?> {
        Log.debug("CustomCall, execute is called")
        Log.debug("CustomCall, request is called")

        // Only a dummy call that is not marked as retrying records a request ID. The ID is taken
        // from the first argument of the Retrofit service method, and a missing argument becomes
        // the text "null".
        if (isDummyRequest && !isRetryingCall) {
            Log.debug("CustomCall, isDummyRequest is $isDummyRequest")
            dummyRequestId = this.request().tag(retrofit2.Invocation::class.java)?.arguments()?.getOrNull(0).toString()
            Log.debug("CustomCall, dummyRequestId is $dummyRequestId")
        }
        val response = realCall.execute()
        Log.debug("CustomCall, response class in body = ${(response.body() ?: Any()).javaClass.simpleName}")
        Log.debug("CustomCall, response  = $response")
        Log.debug("CustomCall, retries  = $retryCount")
        Log.debug("CustomCall, isAuthRequest  = $isAuthRequest")
        Log.debug("CustomCall, response.body()  = ${response.body()}")
        // Retry with a fresh clone while attempts remain
        if (!response.isSuccessful && !isAuthRequest && retryCount < maxRetries - 1) {
            // The count is raised before cloning, so the clone starts from it. For example, with
            // maxRetries 3 the attempts run at counts 0, 1 and 2, and the third failure fails this
            // check and throws below.
            retryCount++
            return (clone() as? RetryCall)?.execute() ?: response
        }
        // With maxRetries 0 or 1 the bound is 0 or below, so the first failure throws at once.
        // Auth requests are never retried or thrown here, and they fall through even when
        // unsuccessful.
        if (!response.isSuccessful && !isAuthRequest && retryCount >= maxRetries - 1) {
            Log.error("CustomCall execute response.code : ${response.code()}")
            val exception = NetworkException(response.code())
            exception.requestId = dummyRequestId
            throw exception
        }
        // Map bodies are returned untouched. A BaseResModel body gets RUN_AUTO_LOGIN only for an
        // auth request answered with 403 or 404, and PASS_AUTO_LOGIN otherwise.
        if (response.body() !is Map<*, *>) {
            (response.body() as? BaseResModel<*>)?.let { baseRes ->
                baseRes.authRequestCode = if (isAuthRequest && (response.code() == 403 || response.code() == 404)) {
                    RUN_AUTO_LOGIN
                } else {
                    PASS_AUTO_LOGIN
                }
                if (isDummyRequest) {
                    baseRes.dummyModuleRequestId = dummyRequestId
                }
            } ?: run {
                // Any other body is replaced by a successful response that wraps an empty
                // BaseResModel. This includes the null body Retrofit gives for an error status, so
                // a failed auth call reaches callers as a success that carries its auto-login
                // code.
                return retrofit2.Response.success<Any?>(BaseResModel<Any?>(null).apply {
                    authRequestCode = if (isAuthRequest && (response.code() == 403 || response.code() == 404)) {
                        RUN_AUTO_LOGIN
                    } else {
                        PASS_AUTO_LOGIN
                    }
                })
            }
        }
        return response
    }

    override fun isCanceled(): Boolean {
        Log.debug("CustomCall, isCanceled is called")
        Log.debug("CustomCall, isCanceled = ${realCall.isCanceled}")
        return realCall.isCanceled
    }

    override fun isExecuted(): Boolean {
        Log.debug("CustomCall, isExecuted is called")
        Log.debug("CustomCall, isExecuted = ${realCall.isExecuted}")
        return realCall.isExecuted
    }

    override fun request(): Request {
        return realCall.request()
    }

    override fun timeout(): Timeout {
        Log.debug("CustomCall, timeout is called")
        return realCall.timeout()
    }

    /**
     * The clone keeps retryCount, which is how the retry loop in execute advances. dummyRequestId
     * is not copied, so the clone captures it again only when it is not marked as retrying.
     */
    override fun clone(): retrofit2.Call<Any?> {
        Log.debug("CustomCall, clone is called")
        return RetryCall(
            realCall.clone(),
            executor,
            maxRetries = maxRetries,
            retryCount = retryCount,
            isAuthRequest = isAuthRequest,
            isDummyRequest = isDummyRequest,
            isRetryingCall = isRetryingCall
        )
    }
}
