/*
 * Wraps a Retrofit call and changes only what a synchronous execute returns. For dummy-module
 * requests, execute first takes a request id from the Invocation tag. It then runs the wrapped
 * call and, on a failing non-auth response, runs a clone that carries the retry counter. Responses
 * that get through are reshaped: search results for collection_id 6 or 7 become a new BaseResModel
 * around a MainDummyRawModel, and BaseResModel bodies get authRequestCode and the id stamped on
 * them. The other Call methods pass through to the wrapped call.
 */
package com.renlavel.on.retrofit.adapter

import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.renlavel.on.retrofit.model.SearchProductData
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.retrofit.exception.NetworkException
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.PASS_AUTO_LOGIN
import com.renlavel.on.retrofit.model.RUN_AUTO_LOGIN
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Invocation
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.ScheduledExecutorService

/**
 * Wraps a Call so a synchronous execute retries non-2xx responses, throws NetworkException when
 * retries run out, and rewrites some bodies. Calls made with enqueue skip all of this.
 */
class CustomCall<T>(
    private val realCall: Call<T>,
    private val executor: ScheduledExecutorService,
    private val maxRetries: Int = 0,
    private var retries: Int = 0,
    private val isAuthRequest: Boolean = false,
    private val isDummyRequest: Boolean = false,
    private val isSearchRequest: Boolean = false
) : Call<T> {

    /**
     * Set only by execute, and only for dummy requests that are not searches, to the string form
     * of the first Invocation argument; a missing tag or argument gives the text "null". clone
     * does not copy it, but each clone's execute sets it again.
     */
    var dummyRequestId: String? = null


    override fun isExecuted(): Boolean {
        Logger.d("CustomCall, isExecuted is called")
        Logger.d("CustomCall, isExecuted = ${realCall.isExecuted}")
        return realCall.isExecuted
    }

    override fun isCanceled(): Boolean {
        Logger.d("CustomCall, isCanceled is called")
        Logger.d("CustomCall, isCanceled = ${realCall.isCanceled}")
        return realCall.isCanceled
    }

    override fun request(): Request {
        return realCall.request()
    }

    override fun timeout(): Timeout = realCall.timeout()

    @Throws(IOException::class)
    override fun execute(): Response<T> {
        Logger.d("CustomCall, execute is called")
        Logger.d("CustomCall, request is called")
        if (isDummyRequest && !isSearchRequest) {
            Logger.d("CustomCall, isDummyRequest is $isDummyRequest")
            // Retrofit tags each request it builds with an Invocation holding the service method's
            // arguments; getOrNull keeps a call with no arguments from throwing.
            val tag = request().tag(Invocation::class.java)?.arguments()?.getOrNull(0)
            dummyRequestId = tag.toString()
            Logger.d("CustomCall, dummyRequestId is $dummyRequestId")
        }
        var lastResponse: Response<T>? = null
        // A Retrofit Call can run only once, which is why a retry goes through clone() rather than
        // calling execute again.
        val response = realCall.execute()
        Logger.d("CustomCall, response class in body = ${(response.body() ?: Any())::class.java.simpleName}")
        Logger.d("CustomCall, response  = $response")
        Logger.d("CustomCall, retries  = $retries")
        Logger.d("CustomCall, isAuthRequest  = $isAuthRequest")
        Logger.d("CustomCall, response.body()  = ${response.body()}")
        // The empty branch sends 2xx and auth responses past both the retry and the throw,
        // straight to the body rewriting below.
        if (response.isSuccessful || isAuthRequest) {
            // successful or auth responses are not retried
        } else if (retries < maxRetries - 1) {
            // The counter is copied into the clone, so the chain ends. With maxRetries = 3, the
            // call runs for retries 0, 1 and 2, then throws. With the default 0, the first non-2xx
            // throws.
            retries++
            with(clone() as? CustomCall<T>) {
                // The clone's execute runs this whole method again, so its result is already
                // rewritten, and a NetworkException from the last clone passes up through every
                // level.
                lastResponse = this?.execute()
            }
            lastResponse?.let { return it }
            return response
        }

        // A failing non-auth response only reaches this point once retries is at least maxRetries
        // - 1, so in that case the check always holds.
        if (!response.isSuccessful && !isAuthRequest && retries >= maxRetries - 1) {
            Logger.e("CustomCall execute response.code : ${response.code()}")
            throw NetworkException(response.code()).apply {
                this.requestId = dummyRequestId
            }
        }

        // 프론트 커스텀
        if (isSearchRequest) {
            // collection_id is read from the request behind the raw response; only "6" and "7" get
            // a rebuilt body, and any other value, or none, falls through to the stamping below.
            val responseUrl = response.raw().request.url
            val collectionId = responseUrl.queryParameter("collection_id")
            if (collectionId == "6") {
                // Only a body that Gson parsed as an untyped map matches; any other body,
                // including a null one, takes the branch that returns a model with null data.
                val originBody = response.body() as? LinkedTreeMap<String, Any?>
                originBody?.let {
                    val model = MainDummyRawModel().apply {
                        searchBestCategoryTotalItemList = originBody["itemList"]
                    }
                    // Response.success builds a new 200 response, so the original status code and
                    // headers are not passed on.
                    return Response.success(BaseResModel(model).apply {
                        // This line runs only for a 2xx or an auth request. RUN_AUTO_LOGIN means
                        // an auth request got 403 or 404.
                        authRequestCode =
                            if (isAuthRequest && (response.code() == 403 || response.code() == 404)) RUN_AUTO_LOGIN else PASS_AUTO_LOGIN
                        dummyModuleRequestId = dummyRequestId
                    } as T)
                } ?: run {
                    return Response.success(BaseResModel<Any?>(null).apply {
                        authRequestCode =
                            if (isAuthRequest && (response.code() == 403 || response.code() == 404)) RUN_AUTO_LOGIN else PASS_AUTO_LOGIN
                    } as T)
                }
            } else if (collectionId == "7") {
                val originBody = response.body() as? LinkedTreeMap<String, Any?>
                originBody?.let {
                    val model = MainDummyRawModel().apply {
                        // The raw maps of itemList are read again as product data; a missing
                        // itemList stays null.
                        itemList = originBody["itemList"]?.let { raw ->
                            val gson = GsonBuilder().create()
                            gson.fromJson<List<SearchProductData>>(gson.toJsonTree(raw), object : TypeToken<List<SearchProductData>>() {}.type)
                        }
                    }
                    return Response.success(BaseResModel(model).apply {
                        authRequestCode =
                            if (isAuthRequest && (response.code() == 403 || response.code() == 404)) RUN_AUTO_LOGIN else PASS_AUTO_LOGIN
                        dummyModuleRequestId = dummyRequestId
                    } as T)
                } ?: run {
                    return Response.success(BaseResModel<Any?>(null).apply {
                        authRequestCode =
                            if (isAuthRequest && (response.code() == 403 || response.code() == 404)) RUN_AUTO_LOGIN else PASS_AUTO_LOGIN
                    } as T)
                }
            }
        }
        // 더미모듈 request code 필드 추가
        (response.body() as? Map<*, *>) ?: with(response.body() as? BaseResModel<*>) {
            // Map bodies skip this block and are returned unchanged. A body that is neither a Map
            // nor a BaseResModel is replaced here, and so is the null body Retrofit gives a
            // non-2xx response. An auth request answered with 404 therefore gets a new 200
            // response whose model holds RUN_AUTO_LOGIN.
            this ?: return Response.success(
                BaseResModel<Any?>(null).apply {
                    authRequestCode =
                        if (isAuthRequest && (response.code() == 403 || response.code() == 404)) RUN_AUTO_LOGIN else PASS_AUTO_LOGIN
                } as T
            )
            // The fields are set on the existing body object, so the original response goes back
            // with its own code and headers.
            authRequestCode =
                if (isAuthRequest && (response.code() == 403 || response.code() == 404)) RUN_AUTO_LOGIN else PASS_AUTO_LOGIN
            // For dummy search requests this copies null, since dummyRequestId is only set for
            // dummy requests that are not searches.
            if (isDummyRequest) {
                dummyModuleRequestId = dummyRequestId
            }
        }
        return response
    }

    private fun <T> parseArray(json: String, typeToken: Type): T =
        GsonBuilder().create().fromJson(json, typeToken)

    override fun enqueue(callback: Callback<T>) {
        Logger.d("CustomCall, enqueue is called")
        realCall.enqueue(callback)
    }

    override fun cancel() {
        Logger.d("CustomCall, cancel is called")
        realCall.cancel()
    }

    /**
     * realCall.clone() gives a new call for the same request that has not yet run; the flags and
     * maxRetries carry over unchanged.
     */
    override fun clone(): Call<T> {
        Logger.d("CustomCall, clone is called")
        val cloneCall = realCall.clone()
        return CustomCall(
            realCall = cloneCall,
            executor = executor,
            maxRetries = maxRetries,
            retries = retries,
            isAuthRequest = isAuthRequest,
            isDummyRequest = isDummyRequest,
            isSearchRequest = isSearchRequest
        )
    }

}
