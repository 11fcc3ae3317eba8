/*
 * Queries a remote tracer service in a background coroutine and publishes each outcome as a
 * TracerResult on the shared LiveData. requestTracerCheck sends the tracer host, device IP, id and
 * page URL to either the bot-check or the queue endpoint through TracerApiClient. A bot-check
 * reply other than "T" or "E" chains into the queue call. A queue reply that is neither final nor
 * an error polls again after one second and posts WAIT with the count. Only the newest coroutine
 * is kept in requestJob, and failures or null replies go through handleError.
 */
package app.tracer

import android.content.ContentValues
import androidx.lifecycle.MutableLiveData
import app.environment.AppEnvironment
import app.logging.Log2
import app.logging.ThrowableUtils
import app.product.ApprovalStatus
import app.product.TracerResultData as TracerResult
import com.renlavel.on.product.retrofit.model.TracerInfoData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import server.ServerUrlProvider
import java.io.IOException
import java.net.Inet4Address
import java.net.MalformedURLException
import java.net.NetworkInterface
import java.net.SocketException

/**
 * 트레이서 API 클라이언트
 */
class TracerApiClient2(
    private val traceApiLiveData: MutableLiveData<TracerResult>,
    val tracerInfo: TracerInfoData
) {
    companion object {
        private const val TAG = "TracerApi"
    }

    /**
     * Built once from the connect and read timeouts in tracerInfo, and used by requestTracerCheck
     * to perform the actual request.
     */
    private val timeoutConfig: TracerApiClient = TracerApiClient(tracerInfo.connectTimeout, tracerInfo.readTimeout)

    /**
     * Replaced on every requestTracerCheck call, including the chained calls made from inside a
     * running job, so it always points at the latest request in a chain.
     */
    var requestJob: Job? = null
        private set
    private var ipAddress: String? = null

    /**
     * 기기의 로컬 IP를 가져오는 함수
     *
     * @return IPv4 로컬 IP 주소 (없으면 127.0.0.1)
     */
    private fun getLocalIp(): String {
        // A SocketException during enumeration is ignored and falls through to the loopback
        // fallback.
        try {
            NetworkInterface.getNetworkInterfaces().let { en ->
                for (element in en) {
                    val networkInterface = element as NetworkInterface
                    networkInterface.inetAddresses.let { ia ->
                        for (inetAddress in ia) {
                            if (inetAddress.isLoopbackAddress) {
                                Log2.logger.logTiming(TAG, "${networkInterface.displayName}(loopback) | ${inetAddress.hostAddress}")
                            } else {
                                Log2.logger.logTiming(TAG, "${networkInterface.displayName} | ${inetAddress.hostAddress}")
                            }
                            // Returns the first non-loopback IPv4 address in enumeration order;
                            // IPv6 and loopback addresses are only logged.
                            if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                                return inetAddress.hostAddress.toString().also { ipAddress = it }
                            }
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
        }
        return "127.0.0.1"
    }

    /**
     *  트레이서 체크 URL
     * */
    private val checkBotUrl: String
        get() = when (AppEnvironment.serverEnvironment()) {
            AppEnvironment.ServerEnvironment.QA -> "https://test-tracer-ext.shop.example:8180/TRACERAPI/checkBotIp.do"
            else ->"https://tracer-ext.shop.example:8180/TRACERAPI/checkBotIp.do"
        }

    /**
     *  트레이서 대기열 URL
     * */
    private val inputQueueUrl: String
        get() = when (AppEnvironment.serverEnvironment()) {
            AppEnvironment.ServerEnvironment.QA -> "https://test-tracer-ext.shop.example:8180/TRACERAPI/inputQueue.do"
            else ->"https://tracer-ext.shop.example:8180/TRACERAPI/inputQueue.do"
        }


    /**
     * API 응답에서 특정 파라미터 값을 추출하는 함수
     *
     * @param xml API 응답 XML 문자열
     * @param paramName 찾을 파라미터 이름
     * @return 파라미터 값 (없으면 빈 문자열)
     */
    private fun extractParam(xml: String, paramName: String): String {
        // Matches the exact tag text, so a different attribute order or spacing returns an empty
        // string. For example, <Parameter id="waitCnt" type="String">12</Parameter> with paramName
        // waitCnt yields "12".
        val startTag = """<Parameter id="$paramName" type="String">"""
        val startIdx = xml.indexOf(startTag)
        if (startIdx > -1) {
            val substring = xml.substring(startIdx + startTag.length, xml.length)
            // If no closing tag follows, endIdx is -1 and substring throws; in requestTracerCheck,
            // the generic catch reports that as a network error.
            val endIdx = substring.indexOf("</Parameter>")
            return substring.substring(0, endIdx)
        }
        return ""
    }

    /**
     * 에러 처리
     *
     * @param message 로그 메시지
     * @param e 예외 객체 (null 허용)
     */
    private fun handleError(message: String, e: Exception? = null) {
        Log2.logger.logWithCause(TAG, message)
        // ERROR_NETWORK is posted before the job is cancelled, so observers still receive it when
        // handleError runs inside requestJob itself.
        traceApiLiveData.postValue(TracerResult(ApprovalStatus.ERROR_NETWORK, null))
        requestJob?.cancel()
        e?.let { Log2.logger.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it)) }
    }

    /**
     * 트레이서 체크 API 호출
     *
     * @param isBotCheck true면 유입검증 API, false면 대기열 API 호출
     */
    fun requestTracerCheck(isBotCheck: Boolean) {
        val url = ServerUrlProvider.route(if (isBotCheck) checkBotUrl else inputQueueUrl)
        val postData = ContentValues().apply {
            put("host", tracerInfo.tracerHost)
            // Uses the cached IP if one exists; otherwise it enumerates interfaces, which may fill
            // the cache.
            put("ip", ipAddress ?: getLocalIp())
            put("loginId", tracerInfo.uuId)
            put("port", "80")
            put("pageUrl", tracerInfo.pageUrl)
            put("userAgent", "Android")
        }

        // When requestTracerCheck is called from inside the running job, this cancels that caller
        // before the new job replaces it.
        if (requestJob?.isActive == true) {
            requestJob?.cancel()
        }
        // Each call creates a new scope on the IO dispatcher that is not tied to any lifecycle;
        // requestJob is the only handle for stopping it.
        requestJob = CoroutineScope(Dispatchers.IO)
            .launch {
                // 응답이 없거나 취소할 작업이 없으면 false로 남아 에러로 처리된다.
                var success = false
                try {
                    // api 호출.
                    val result = timeoutConfig.sendRequest(url, postData)
                    // A null result leaves success false and ends in handleError.
                    when {
                        result != null -> {
                            if (isBotCheck) {
                                // The whole body is compared as a string: "T" posts REJECT, "E"
                                // posts ERROR, and anything else starts the queue call.
                                when(result){
                                    "T" -> {
                                        traceApiLiveData.postValue(TracerResult(ApprovalStatus.REJECT, null))
                                        // This cancels the coroutine that is currently running,
                                        // but no suspension point follows, so success is still set
                                        // and the block finishes normally.
                                        if (requestJob != null) {
                                            requestJob?.cancel()
                                            success = true
                                        }
                                    }
                                    "E" -> {
                                        traceApiLiveData.postValue(TracerResult(ApprovalStatus.ERROR, null))
                                        if (requestJob != null) {
                                            requestJob?.cancel()
                                            success = true
                                        }
                                    }
                                    else -> {
                                        success = true
                                        requestTracerCheck(false)
                                    }
                                }
                            } else {
                                // A missing isWait parameter gives an empty string, which falls
                                // through to the waiting branch and keeps polling.
                                val isWait = extractParam(result, "isWait")
                                when {
                                    isWait == "F" -> {
                                        traceApiLiveData.postValue(TracerResult(ApprovalStatus.APPROVE, null))
                                        if (requestJob != null) {
                                            requestJob?.cancel()
                                            success = true
                                        }
                                    }

                                    (isWait == "E" || isWait == "NE") -> {
                                        traceApiLiveData.postValue(TracerResult(ApprovalStatus.ERROR, null))
                                        if (requestJob != null) {
                                            requestJob?.cancel()
                                            success = true
                                        }
                                    }
                                    else -> {
                                        success = true
                                        val waitCount = extractParam(result, "waitCnt")
                                        // The nested call cancels this job and replaces
                                        // requestJob. The WAIT post below has no suspension point,
                                        // so it still runs. For example, waitCnt "37" posts WAIT
                                        // with 37, while a missing or non-numeric count posts WAIT
                                        // with null.
                                        delay(1000)
                                        requestTracerCheck(false)
                                        // 대기중이면 대기중 표시해야함.
                                        traceApiLiveData.postValue(TracerResult(ApprovalStatus.WAIT, waitCount.toIntOrNull()))
                                    }
                                }
                            }
                        }
                    }

                    // 그 외
                    if (!success) {
                        handleError("requestCheckTracerApi CoroutineScope error : response is null")
                    }
                } catch (e: MalformedURLException) {
                    handleError("requestCheckTracerApi URL error : ${e.message}", e)
                } catch (e: IOException) {
                    handleError("requestCheckTracerApi CoroutineScope IO error: ${e.message}", e)
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation from requestJob, or from a newer call during
                    // delay, is not reported as an error.
                    throw e
                } catch (e: Exception) {
                    handleError("requestCheckTracerApi CoroutineScope error : ${e.message}", e)
                }
            }
    }


    /** 트레이서 도메인 갱신. **/
    fun setTracerHost(newHost: String) {
        // This mutates the shared tracerInfo, and the next requestTracerCheck reads the new host
        // when it builds postData.
        tracerInfo.tracerHost = newHost
    }


}
