package com.renlavel.on.wish

import app.logging.Log2
import app.logging.ThrowableUtils
import app.network.api.VelriToApi as MainBffRequestService
import app.wish.BrandWishAddRequest
import app.wish.BrandWishRemoveRequest
import app.di2.DibsTracker
import app.di2.LoginManager
import kotlin.coroutines.cancellation.CancellationException

/**
 * 브랜드 찜 관리 매니저
 *
 * MainBffRequestService를 사용하여 브랜드 찜 추가/삭제/조회 기능을 제공
 */
object BrandWishManager {

    // ==================== 의존성 ====================

    private var service: MainBffRequestService? = null
    /**
     * These two may stay null. A null userSession makes add and remove fail, while a null
     * deviceInfo only sends empty tracking fields.
     */
    private var userSession: LoginManager? = null
    private var deviceInfo: DibsTracker? = null

    // ==================== 초기화 ====================

    /**
     * BrandWishManager 초기화 (필수)
     *
     * @param service API 요청을 위한 MainBffRequestService 인스턴스
     * @param userSession 회원 정보 관리를 위한 인스턴스
     * @param deviceInfo 찜 추가 요청에 함께 보내는 트래킹 정보
     */
    fun setDependencies(service: MainBffRequestService, userSession: LoginManager?, deviceInfo: DibsTracker?) {
        // This must run before any API call, or every call returns false or null. Calling it again
        // replaces all three dependencies.
        this.service = service
        this.userSession = userSession
        this.deviceInfo = deviceInfo
    }

    // ==================== Wish Key 생성 ====================

    /**
     * trNo와 lrtrNo로 wish key 생성
     *
     * @param trNo 브랜드번호
     * @param lrtrNo 비어있으면 키에 포함되지 않음
     * @return wish key 형식: "trNo|lrtrNo" 또는 "trNo", trNo가 비어있으면 빈 문자열
     */
    fun buildWishKey(
        trNo: String?,
        lrtrNo: String?,
    ): String {
        // trNo가 비어있으면 빈 문자열 반환
        if (trNo.isNullOrBlank()) return ""

        // lrtrNo가 있으면 trNo와 조합
        return if (!lrtrNo.isNullOrBlank()) {
            "${trNo}|${lrtrNo}"
        } else {
            // For example, ("12","34") gives "12|34", ("12"," ") gives "12" and (null,"34") gives
            // "". Lookups into the loadWishSummary map must build keys the same way.
            trNo
        }
    }

    // ==================== Public API ====================

    /**
     * 브랜드 찜 추가
     *
     * BffRequestService를 통해 브랜드 찜 정보를 서버에 추가합니다.
     * 로그인 상태가 아닌 경우 에러를 로깅하고 요청을 중단합니다.
     *
     * @param request 찜 추가 요청 정보
     * @return 성공 여부
     */
    suspend fun addWish(request: BrandWishAddRequest): Boolean {
        val service =
            this.service ?: run {
                Log2.info(
                    tag = "BrandWishManager",
                    message = "MainBffRequestService가 주입되지 않았습니다.",
                )
                return false
            }

        // 로그인 상태 확인
        val userSession =
            this.userSession ?: run {
                Log2.info(
                    tag = "BrandWishManager",
                    message = "UserSession이 주입되지 않았습니다.",
                )
                return false
            }
        // A session without mbNo counts as logged out, so no request is sent.
        if (userSession.memberInfo?.mbNo == null) {
            Log2.info(
                tag = "BrandWishManager",
                message = "회원 정보가 없습니다.",
            )
            return false
        }

        return try {
            // An lrtrNo of "0" is sent as a null lrtrNo, the same mapping removeWish uses.
            // mallNo falls back to the tracker's current mall code only when the request has none.
            val response =
                service.addWishBrand(
                    BrandWishAddRequestDto(
                        tradeNo = request.tradeNo,
                        lrtrNo = if (request.lrtrNo == "0") null else request.lrtrNo,
                        displayInfwCode = deviceInfo?.promoCode,
                        chNo = deviceInfo?.siteNo,
                        chDtlNo = deviceInfo?.affiliateNo,
                        crssNtm = deviceInfo?.getHistorySize(),
                        fnlCrssRteNm = deviceInfo?.previousMallCd,
                        infwMdiaCd = deviceInfo?.channelType,
                        mallNo = request.mallNo ?: deviceInfo?.currentMallCd,
                        crssRteNm = deviceInfo?.encodeMallHistory(),
                    ),
                )

            // API 응답 코드 검증
            // 성공 코드: 201, 204
            when (response.returnCode) {
                "201", "204" -> {
                    Log2.logKeyValue("BrandWishManager", "찜 추가 성공: ${request.tradeNo}")
                    true
                }
                else -> {
                    Log2.info(
                        tag = "BrandWishManager",
                        message = "찜 추가 실패: returnCode=${response.returnCode}, message=${response.message}",
                    )
                    // Any other code, including null, counts as failure, even if the server
                    // applied the change.
                    false
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log2.logWithCause("BrandWishManager", "찜 추가 예외 발생", e)
            Log2.info(
                tag = "EXCEPTION",
                message = ThrowableUtils.getStackTraceString(e),
            )
            // Network and parsing errors are logged and turned into false, so callers see only
            // success or failure.
            false
        }
    }

    /**
     * 브랜드 찜 삭제
     *
     * BffRequestService를 통해 브랜드 찜 정보를 서버에서 삭제합니다.
     * 로그인 상태가 아닌 경우 에러를 로깅하고 요청을 중단합니다.
     *
     * @param request 찜 삭제 요청 정보
     * @return 성공 여부
     */
    suspend fun removeWish(request: BrandWishRemoveRequest): Boolean {
        val service =
            this.service ?: run {
                Log2.info(
                    tag = "BrandWishManager",
                    message = "MainBffRequestService가 주입되지 않았습니다.",
                )
                return false
            }

        // 로그인 상태 확인
        if (userSession?.memberInfo?.mbNo == null) {
            Log2.info(
                tag = "BrandWishManager",
                message = "회원 정보가 없습니다.",
            )
            return false
        }

        return try {
            val response =
                service.deleteWishBrand(
                    BrandWishDeleteRequestDto(
                        tradeNo = request.tradeNo,
                        lrtrNo = if (request.lrtrNo == "0") null else request.lrtrNo,
                    ),
                )

            // API 응답 코드 검증
            // 성공 코드: 200, 204
            when (response.returnCode) {
                "200", "204" -> {
                    Log2.logKeyValue("BrandWishManager", "찜 삭제 성공: ${request.tradeNo}")
                    true
                }
                else -> {
                    Log2.info(
                        tag = "BrandWishManager",
                        message = "찜 삭제 실패: returnCode=${response.returnCode}, message=${response.message}",
                    )
                    false
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log2.logWithCause("BrandWishManager", "찜 삭제 예외 발생", e)
            Log2.info(
                tag = "EXCEPTION",
                message = ThrowableUtils.getStackTraceString(e),
            )
            false
        }
    }

    /**
     * 여러 브랜드의 찜 상태 정보를 일괄 조회합니다.
     *
     * 반환된 데이터를 "trNo|lrtrNo" 형태의 wish key 기준 Map으로 변환하여 반환합니다.
     *
     * @param request 브랜드 정보 리스트
     * @return Map<wish key, 찜 여부>, 요청 목록이 비었거나 실패하면 null
     */
    suspend fun loadWishSummary(request: List<BrandWishSummaryRequestItem>): Map<String, Boolean>? {
        // An empty request returns null without a network call, so callers cannot tell it apart
        // from a failure.
        if (request.isEmpty()) return null

        val service =
            this.service ?: run {
                Log2.info(
                    tag = "BrandWishManager",
                    message = "MainBffRequestService가 주입되지 않았습니다.",
                )
                return null
            }

        return try {
            val response = service.getBrandWishSummary(request)

            // API 응답 코드 검증
            // 성공 코드: 200
            if (response.returnCode != "200") {
                Log2.info(
                    tag = "BrandWishManager",
                    message = "찜 요약 실패: returnCode=${response.returnCode}, message=${response.message}",
                )
                return null
            }

            val wishMap = mutableMapOf<String, Boolean>()
            // Summaries with a blank trNo are dropped. If a key repeats, the later entry wins. An
            // lrtrNo of "0" stays in the key, for example "12|0".
            response.data?.summaries?.forEach { summary ->
                val key = buildWishKey(summary.trNo, summary.lrtrNo)
                if (key.isNotBlank()) wishMap[key] = summary.wished
            }

            // A 200 response with no data or no summaries yields an empty map, not null.
            wishMap
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log2.logWithCause("BrandWishManager", "찜 요약 예외 발생", e)
            Log2.info(
                tag = "EXCEPTION",
                message = ThrowableUtils.getStackTraceString(e),
            )
            null
        }
    }
}
