/*
 * A Retrofit call-adapter factory that reads retry, auth, dummy and retrying-call annotations from
 * each service method. It hands them to an adapter that wraps calls in RetryCall before passing
 * them to the next adapter in the chain. get never returns null, so it is consulted for every
 * service method. The actual return-type conversion is always left to the delegate.
 */
package retry

import app.logging.Log2 as Log
import com.renlavel.on.retrofit.adapter.AuthRequest
import com.renlavel.on.retrofit.adapter.DummyRequest
import com.renlavel.on.retrofit.adapter.Retry as MaxRetries
import com.renlavel.on.retrofit.model.BaseResModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import retrofit2.CallAdapter
import retrofit2.Retrofit

class RetryCallAdapterFactory private constructor() : CallAdapter.Factory() {
    companion object {
        fun create(): RetryCallAdapterFactory {
            return RetryCallAdapterFactory()
        }
    }

    /**
     * One lazily created single-thread scheduler is shared by every RetryCall this factory builds.
     */
    private val executor: ScheduledExecutorService by lazy { Executors.newScheduledThreadPool(1) }

    @Suppress("UNCHECKED_CAST")
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
        ): CallAdapter<*, *> {
        // Without matching annotations, these defaults leave calls unwrapped. If an annotation
        // type appears twice, the later one wins.
        var maxRetries = 0
        var isAuthRequest = false
        var isDummyRequest = false
        var isRetryingCall = false
        annotations.forEach { annotation ->
            when (annotation) {
                is MaxRetries -> {
                    maxRetries = annotation.value
                }

                is AuthRequest -> {
                    isAuthRequest = annotation.value
                }

                is DummyRequest -> {
                    isDummyRequest = annotation.value
                }

                is RetryingCall -> {
                    isRetryingCall = annotation.value
                }
            }
        }
        // nextCallAdapter skips this factory and finds the next adapter for the same return type.
        // Retrofit throws if none fits, so another adapter must be registered after this one.
        return RetryCallAdapter(
            maxRetries,
            isAuthRequest,
            this,
            isDummyRequest,
            isRetryingCall,
            retrofit.nextCallAdapter(
                this,
                returnType,
                annotations
            ) as CallAdapter<Any?, Any>
        )
    }

    class RetryCallAdapter(
        private val maxRetries: Int,
        private val isAuthRequest: Boolean,
        private val factory: RetryCallAdapterFactory,
        private val isDummyRequest: Boolean,
        private val isRetryingCall: Boolean,
        private val delegate: CallAdapter<Any?, Any>
    ) :
        CallAdapter<Any?, Any> {
        /**
         * Logs details of the delegate's type and returns it unchanged, so this adapter never
         * alters the response type Retrofit parses.
         */
        override fun responseType(): Type {
            val type = delegate.responseType()
            Log.debug("CallAdapter, isParameterizedType = ${type is ParameterizedType}")
            Log.debug("CallAdapter, responseType = ${type.javaClass.simpleName}")
            Log.debug("CallAdapter, isBaseRes = ${type is BaseResModel<*>}")
            return delegate.responseType()
        }

        override fun adapt(call: retrofit2.Call<Any?>): Any {
            // A retry count above zero or an auth flag takes priority and drops the dummy flags.
            // For example, a method with retries 2 and a dummy flag gets no request ID capture.
            val adaptedCall = if (maxRetries > 0 || isAuthRequest) {
                RetryCall(
                    call,
                    factory.executor,
                    maxRetries = maxRetries,
                    isAuthRequest = isAuthRequest,
                )
            } else if (isDummyRequest && isRetryingCall) {
                // Dummy calls marked as retrying keep both flags, so RetryCall skips capturing the
                // request ID. Here maxRetries is 0, so any failure throws at once.
                RetryCall(
                    call,
                    factory.executor,
                    maxRetries = maxRetries,
                    isAuthRequest = isAuthRequest,
                    isDummyRequest = isDummyRequest,
                    isRetryingCall = isRetryingCall
                )
            } else if (isDummyRequest){
                RetryCall(
                    call,
                    factory.executor,
                    maxRetries = maxRetries,
                    isAuthRequest = isAuthRequest,
                    isDummyRequest = isDummyRequest,
                )
            } else {
                // Calls with none of the flags pass to the delegate unwrapped.
                call
            }
            Log.debug("CallAdapter, isAuthRequest = $isAuthRequest")
            Log.debug("CallAdapter, isRetryingCall = ${adaptedCall is RetryCall}")
            return delegate.adapt(adaptedCall)
        }
    }
}
