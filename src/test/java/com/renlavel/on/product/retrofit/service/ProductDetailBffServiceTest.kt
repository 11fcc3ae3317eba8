/*
 * Builds ProductDetailBffService with Retrofit against a MockWebServer, using the RxJava2 call
 * adapter and the Gson converter. It checks that the resultCode parsed from the canned body
 * reaches the caller.
 */
package com.renlavel.on.product.retrofit.service

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The product detail's BFF calls, through Retrofit as the app builds it. */
class ProductDetailBffServiceTest {

    @Test
    fun theRecentShoppingCallGivesTheServersAnswer() {
        // use shuts the mock server down even when the assertion fails.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"apiCode": "recentshopping", "resultCode": "200", "resultMsg": "OK"}"""))
            val service = Retrofit.Builder().baseUrl(server.url("/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ProductDetailBffService::class.java)

            // blockingFirst waits on the test thread for the single response, which takes the one
            // enqueued body.
            assertEquals("200", service.postRecentShopping(emptyList()).blockingFirst().resultCode)
        }
    }
}
