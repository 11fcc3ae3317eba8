/*
 * Retrofit call-adapter factory that reads the Retry, AuthRequest, DummyRequest and SearchRequest
 * annotations on a service method. When the retry, auth or dummy flags apply, it wraps the raw
 * Call in a CustomCall. The next adapter in Retrofit's chain still builds the final return type,
 * so only the Call it receives changes. Every CustomCall from one factory shares a single pool of
 * 10 threads.
 */
package com.renlavel.on.retrofit.adapter

import com.renlavel.on.core.utils.Logger
import com.renlavel.on.retrofit.model.BaseResModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class BaseResCallAdapterFactory private constructor() : CallAdapter.Factory() {

    /**
     * The pool is created when the first CustomCall is built.
     */
    private val executor by lazy { Executors.newScheduledThreadPool(10) }

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // These defaults hold when an annotation is absent.
        var retryCount = 0
        var isAuthRequest = false
        var isDummyRequest = false
        var isSearchRequest = false

        annotations.forEach { annotation ->
            when (annotation) {
                is Retry -> retryCount = annotation.value
                is AuthRequest -> isAuthRequest = annotation.value
                is DummyRequest -> isDummyRequest = annotation.value
                is SearchRequest -> isSearchRequest = annotation.value
            }
        }

        // Skips this factory and takes the next adapter able to handle returnType. Retrofit throws
        // if none exists.
        val delegate: CallAdapter<*, *> = retrofit.nextCallAdapter(
            this@BaseResCallAdapterFactory,
            returnType,
            annotations
        )

        return object : CallAdapter<BaseResModel<*>, Any> by delegate as CallAdapter<BaseResModel<*>, Any> {
            override fun adapt(call: Call<BaseResModel<*>>): Any {

                // The order of the branches matters. Retry or auth wins even when dummy is set, so
                // the dummy and search flags are dropped. Dummy with search sets isSearchRequest.
                // A search flag without dummy keeps the raw call. For example, a retry value of 3
                // with a dummy flag gives CustomCall(maxRetries = 3) with no dummy flag.
                val langCall = when {
                    retryCount > 0 || isAuthRequest -> {
                        CustomCall(
                            realCall = call,
                            executor = executor,
                            maxRetries = retryCount,
                            isAuthRequest = isAuthRequest
                        )
                    }
                    isDummyRequest && isSearchRequest -> {
                        CustomCall(
                            realCall = call,
                            executor = executor,
                            maxRetries = retryCount,
                            isAuthRequest = isAuthRequest,
                            isDummyRequest = isDummyRequest,
                            isSearchRequest = true
                        )
                    }
                    isDummyRequest -> {
                        CustomCall(
                            realCall = call,
                            executor = executor,
                            maxRetries = retryCount,
                            isAuthRequest = isAuthRequest,
                            isDummyRequest = isDummyRequest
                        )
                    }
                    else -> {
                        call
                    }
                }

                Logger.d("CallAdapter, isAuthRequest = $isAuthRequest")
                Logger.d("CallAdapter, isRetryingCall = ${langCall is CustomCall<*>}")

                // The wrapped or raw call goes to the delegate, which converts it to the declared
                // return type.
                return (delegate as CallAdapter<BaseResModel<*>, Any>).adapt(langCall)
            }

            // Returns the delegate's type unchanged. The lines before only log it.
            override fun responseType(): Type {
                val returnType = delegate.responseType()

                Logger.d("CallAdapter, isParameterizedType = ${returnType is ParameterizedType}")
                Logger.d("CallAdapter, responseType = ${returnType.javaClass.simpleName}")
                Logger.d("CallAdapter, isBaseRes = ${returnType is BaseResModel<*>}")

                return delegate.responseType()
            }
        }
    }

    companion object {
        /**
         * Sole way to get an instance, since the constructor is private.
         */
        fun create(): BaseResCallAdapterFactory {
            return BaseResCallAdapterFactory()
        }
    }

}
