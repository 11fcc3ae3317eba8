/*
 * Posts form-encoded parameters to a URL and returns the reply text. sendRequest URL-encodes the
 * optional ContentValues into one string, sends it as the body over a Firebase Performance
 * instrumented connection, and reads the reply only on HTTP 200. Errors are logged and rethrown,
 * and a connection that was opened is disconnected in the finally block.
 */
package app.tracer

import android.content.ContentValues
import app.logging.Log2
import app.logging.ThrowableUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Both timeouts are in milliseconds; null falls back to 500 ms to connect and 1000 ms to read.
 */
class TracerApiClient(val connectTimeout: Int?, val readTimeout: Int?) {

    @Throws(IOException::class)
    fun sendRequest(_theUrl: String, _params: ContentValues?): String? {
        var params = _params
        val data = StringBuilder()
        // Empty body when params is null, and later the buffer the reply lines are appended to.
        var reqBuffer = ""
        if (params == null) {
            data.append(reqBuffer)
        } else {
            var isAnd = false
            var key: String
            var value: String
            // Pairs are written URL-encoded via toString(). For example, {a=1, b=2} becomes "a=1&b=2".
            for (param in params!!.valueSet()) {
                key = param.key
                value = param.value.toString()

                if (isAnd) {
                    data.append("&")
                }
                data.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(value, "UTF-8"))
                // The separator flag is raised after the first pair only when there are at least
                // two pairs, so a single pair is written without any "&".
                if (!isAnd) {
                    if (params!!.size() >= 2) {
                        isAnd = true
                    }
                }
            }
        }
        var conn: HttpURLConnection? = null
        try {
            // instrument HttpURLConnection
            val theUrl = URL(_theUrl)
            conn = FirebasePerfUrlConnection.instrument(theUrl.openConnection()) as HttpURLConnection

            // 연결 타입
            // request.
            conn.requestMethod = "POST"
            // The body below is written to the connection, which HttpURLConnection allows only with doOutput.
            conn.doOutput = true
            // 연결 타임아웃 설정 하기
            conn.connectTimeout = (if (connectTimeout != null) connectTimeout else 500)
            // 읽기 타임아웃 설정 하기
            conn.readTimeout = (if (readTimeout != null) readTimeout else 1000)
            // 캐릭터셋 설정
            conn.setRequestProperty("Accept-Charset", "UTF-8")
            // 컨텐츠 유형 // header.
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
            // Data를 post data로 설정하고 서버에 Request 전송하기 쉬운 형태로 변경.
            val requestData = data.toString()
            // Logs the target URL with the encoded parameters appended as a query string, even
            // though they travel in the POST body.
            Log2.logger.log("TracerApi", "requestCheckTracerApi full Url : $_theUrl?$requestData")
            // body.
            val os = conn.getOutputStream()
            os.write(requestData.toByteArray(charset("UTF-8")))
            os.flush()
            os.close()
            // 연결 응답 메시지 얻기
            // 결과 호출
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                val br = BufferedReader(InputStreamReader(conn.getInputStream(), "UTF-8"))
                while (true) {
                    val line = br.readLine()
                    if (line == null) break
                    // readLine drops line terminators, so a multi-line reply comes back joined
                    // into one line without separators.
                    reqBuffer += line
                }
                return reqBuffer
            } else {
                // Any status other than 200 returns null instead of throwing, so callers must
                // treat null as a failed request.
                return null
            }
        } catch (e: Exception) {
            Log2.logger.log("EXCEPTION", ThrowableUtils.getStackTraceString(e))
            throw e
        } finally {
            if (conn != null) {
                conn.disconnect()
            }
        }
    }
}
