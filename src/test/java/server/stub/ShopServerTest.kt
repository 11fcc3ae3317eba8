package server.stub

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ShopServerTest {

    private lateinit var server: ShopServer
    private val client = OkHttpClient()

    @Before
    fun setUp() {
        server = ShopServer.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun call(path: String, body: String? = null, sid: String? = null): Pair<Int, JsonObject> {
        val request = Request.Builder().url(server.baseUrl + path).apply {
            if (body != null) post(body.toRequestBody("application/json".toMediaType()))
            if (sid != null) header("X-Auth-Token", sid)
        }.build()
        client.newCall(request).execute().use { response ->
            return response.code to JsonParser.parseString(response.body!!.string()).asJsonObject
        }
    }

    private fun login(id: String, password: String) =
        call("/member/v1/rest/login", """{"loginId":"$id","password":"$password"}""").second

    @Test
    fun searchAndAutocompleteFilterByKeyword() {
        fun found(q: String) = call("/csearch/render/render.ecn?collection_id=10&q=$q").second
            .getAsJsonArray("itemList").map { it.asJsonObject["spdNo"].asString }

        assertEquals(listOf("LO1003", "LO1008"), found("sneakers"))
        assertEquals(listOf("LO1004"), found("TUMBLER"))
        assertEquals(emptyList<String>(), found("umbrella"))

        val result = call("/search/fapi/v3/autoComplete?q=north&mallCode=1").second.getAsJsonObject("result")
        assertEquals("Northwind", result.getAsJsonArray("brand")[0].asJsonObject["brandName"].asString)
        assertTrue(result.getAsJsonArray("keyword").all { it.asJsonObject["keyword"].asString.lowercase().contains("north") })
    }

    @Test
    fun wishAddThenListThenDelete() {
        val sid = login("hana", "hana1234").getAsJsonObject("data")["on_sid"].asString
        fun wishes() = call("/velrito/external/app/v1/wish/products/all", sid = sid).second
            .getAsJsonObject("data").getAsJsonArray("products").map { it.asString }
        val add = """{"sellerProductNo":"LO1001","sellerItemNo":"LO1001_1001","setYn":"N"}"""

        assertEquals("201", call("/velrito/external/app/v1/wish/product", add, sid).second["returnCode"].asString)
        assertEquals(listOf("LO1003", "LO1001"), wishes())
        assertEquals("204", call("/velrito/external/app/v1/wish/product", add, sid).second["returnCode"].asString)
        assertEquals("200", call("/velrito/external/app/v1/wish/product/delete", """{"sellerProductNo":"LO1001"}""", sid).second["returnCode"].asString)
        assertEquals(listOf("LO1003"), wishes())
        // Without a session there is no wish list to read.
        assertEquals("401", call("/velrito/external/app/v1/wish/products/all").second["returnCode"].asString)
    }

    @Test
    fun wrongPasswordAndUnknownProductGetTheErrorForm() {
        val refused = login("hana", "wrong")
        assertEquals("401", refused["returnCode"].asString)
        assertEquals("N", refused.getAsJsonObject("data")["fo_succ"].asString)
        assertEquals("401", login("nobody", "hana1234")["returnCode"].asString)

        val (status, product) = call("/product/v2/detail/search/base/pd/PD9999?mall_no=1")
        assertEquals(200, status)
        assertEquals("404", product["returnCode"].asString)
        assertTrue(product["data"].isJsonNull)
        assertEquals("PD1001", call("/product/v2/detail/search/base/pd/PD1001?mall_no=1").second
            .getAsJsonObject("data").getAsJsonObject("basicInfo")["pdNo"].asString)
    }
}
