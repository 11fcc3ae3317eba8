/*
 * Keeps an in-memory set of wished product numbers in step with the BFF wish API and broadcasts
 * each change as a ProductWishEvent. setDependencies must run first; until then syncWishList,
 * addWish and removeWish log and return false. syncWishList replaces the set with the server's
 * full list. addWish and removeWish call the server and change the set only on a success code,
 * while the cache-only methods change it with no network call. resetCache empties the set and
 * bumps a generation counter, so a sync still awaiting its response discards what it gets.
 */
package app.wish

import app.di2.AgeGroupUtils
import app.di2.DibsTracker
import app.di2.LoginManager
import app.logging.Log2
import app.logging.ThrowableUtils
import app.network.api.VelriToApi as MainBffRequestService
import com.renlavel.common.analytics.entrance.DeleteWishProductRequestDto
import com.renlavel.common.analytics.entrance.WishProductRequestDto
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.Collections

/**
 * 상품 위시리스트 관리 유틸리티
 */
object ProductWishManager {
    private const val LOG_TAG = "ProductWishManager"

    /**
     * Each single call on the set is synchronized; this holds the numbers that isWished answers
     * from.
     */
    private val wishProductNos = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * No replay, so collectors see only changes made after they subscribe; with 16 extra slots and
     * DROP_OLDEST, tryEmit never suspends and a slow collector loses the oldest events instead of
     * blocking the sender.
     */
    private val wishEvents = MutableSharedFlow<ProductWishEvent>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Read-only view of wishEvents for observers.
     */
    val wishEventStream = wishEvents.asSharedFlow()
    /**
     * These stay null until setDependencies; each method checks the one it needs before use.
     */
    private var bffService: MainBffRequestService? = null
    private var userSession: LoginManager? = null
    private var memberDetail: DibsTracker? = null
    /**
     * Set only by a sync that stored a product list; cleared by resetCache.
     */
    private var loaded = false
    private var initializing = false
    /**
     * Incremented by resetCache; syncWishList compares it before and after its request to drop
     * stale results.
     */
    private var cacheGeneration = 0

    /**
     * 필요한 의존성들을 주입
     *
     * @param service BFF 서버와 통신하기 위한 MainBffRequestService
     * @param userSession 사용자 세션 정보 (로그인 정보, 회원 정보 등)
     * @param memberDetail 회원 상세 정보
     */
    fun setDependencies(service: MainBffRequestService, userSession: LoginManager?, memberDetail: DibsTracker?) {
        this.bffService = service
        // A null session makes addWish and removeWish return false; a null memberDetail only
        // leaves the tracking fields of the add request null.
        this.userSession = userSession
        this.memberDetail = memberDetail
    }

    /**
     * 초기화 상태 확인
     *
     * @return 초기화 완료 여부
     */
    fun isCacheReady(): Boolean {
        // False while any sync is running, even if an earlier sync already loaded data.
        return loaded && !initializing
    }

    /**
     * 캐시 초기화 (BFF에서 전체 위시리스트를 로드)
     *
     * @return 초기화 성공 여부
     */
    suspend fun syncWishList(): Boolean {
        // A second concurrent call returns false at once instead of waiting for the running sync's
        // result.
        if (initializing) {
            Log2.logger.logEvent(LOG_TAG, "이미 초기화 중입니다.")
            return false
        }

        val service = bffService
        if (service == null) {
            Log2.logger.logInfo(LOG_TAG, "MainBffRequestService가 주입되지 않았습니다.")
            return false
        }

        // Set before the request and cleared in finally, so every exit path, including exceptions,
        // releases the guard.
        initializing = true
        // Snapshot taken before the suspend point so a reset during the request can be detected
        // afterwards.
        val generation = cacheGeneration

        try {
            // BFF에서 전체 위시리스트 가져오기
            val response = service.getWishProductsAll()

            // Either code field equal to "200" counts as success; any other code leaves the cache
            // untouched.
            if (response.returnCode == "200" || response.resultCode == "200") {
                val products = response.data?.products
                // A success response without products fails and keeps the previous set and loaded
                // flag.
                if (products == null) {
                    Log2.logger.logInfo(LOG_TAG, "초기화 실패: products 데이터가 null입니다.")
                    return false
                }

                // resetCache ran while the response was awaited, e.g. 3 captured and the counter
                // now 4, so the old list is not written into the reset cache.
                if (generation != cacheGeneration) {
                    return false
                }

                // Replaces rather than merges, dropping null and blank entries; e.g. ["A", null, "
                // ", "B"] stores A and B.
                wishProductNos.clear()
                wishProductNos.addAll(products.filterNotNull().filterNot { it.isBlank() })
                loaded = true

                Log2.logger.logEvent(LOG_TAG, "초기화 완료: ${wishProductNos.size}개 상품")
                return true
            } else {
                Log2.logger.logInfo(LOG_TAG, "초기화 실패: returnCode=${response.returnCode}, resultCode=${response.resultCode}, message=${response.message}")
                return false
            }
        } catch (e: Exception) {
            Log2.logger.logWithCause(LOG_TAG, "초기화 예외 발생", e)
            return false
        } finally {
            initializing = false
        }
    }

    /**
     * 상품이 위시리스트에 있는지 확인 (로컬 캐시 사용)
     *
     * @param productNo 확인할 상품번호
     * @return 위시리스트 포함 여부
     */
    fun isWished(productNo: String?): Boolean {
        // Null or blank never matches, so callers can pass an item's number unchecked.
        if (productNo.isNullOrBlank()) {
            return false
        }

        return wishProductNos.contains(productNo)
    }

    /**
     * 위시 추가 (BFF API 호출)
     *
     * 추가 후 로컬 캐시도 업데이트됩니다.
     *
     * @param request 위시 추가 요청 정보
     * @return 추가 성공 여부
     */
    suspend fun addWish(request: ProductWishAddRequest): Boolean {
        val service = bffService
        if (service == null) {
            Log2.logger.logInfo(LOG_TAG, "MainBffRequestService가 주입되지 않았습니다.")
            return false
        }

        val sessionData = userSession
        if (sessionData == null) {
            Log2.logger.logInfo(LOG_TAG, "UserSession이 주입되지 않았습니다.")
            return false
        }

        // The member number is only checked, not sent; a session without member info fails before
        // any request.
        val memberNumber = sessionData.memberInfo?.mbNo
        if (memberNumber == null) {
            Log2.logger.logInfo(LOG_TAG, "회원 정보가 없습니다.")
            return false
        }

        try {
            // Product fields come from the request and tracking fields from memberDetail, which
            // are null when it was not injected; ageCode is derived only when a birth date exists.
            val wishRequest = WishProductRequestDto(
                sellerProductNo = request.productNo,
                sellerItemNo = request.itemNo,
                setYn = request.setYn,
                areaCode = request.productAreaCode,
                displayInfwCode = memberDetail?.promoCode,
                mallNo = request.mallNo,
                crssCount = memberDetail?.getHistorySize(),
                ageCode = sessionData.memberInfo?.bhdt?.let { dateOfBirth ->
                    AgeGroupUtils.getAgeGroup(dateOfBirth)
                },
                infwMediaCode = memberDetail?.channelType,
                appDvsCode = memberDetail?.tradeType,
                crssRteName = memberDetail?.encodeMallHistory(),
                genderCode = sessionData.memberInfo?.gndrCd,
                fnlCrssRteName = memberDetail?.previousMallCd,
                siteNo = memberDetail?.apiVersion,
                channelNo = memberDetail?.siteNo,
                channelDetailNo = memberDetail?.affiliateNo,
                infwMallNo = memberDetail?.defaultMallCd
            )

            val response = service.addWishProduct(wishRequest)

            // Only 201 or 204 count as success here, unlike 200 for removal and sync; the set
            // changes only after the server confirms.
            if (response.returnCode == "201" || response.returnCode == "204") {
                // 로컬 캐시 업데이트
                wishProductNos.add(request.productNo)
                // The tryEmit result is ignored; with DROP_OLDEST it does not fail.
                wishEvents.tryEmit(ProductWishEvent(productNo = request.productNo, wished = true))
                Log2.logger.logEvent(LOG_TAG, "찜 추가 성공: ${request.productNo} (총 ${wishProductNos.size}개)")
                return true
            } else {
                Log2.logger.logInfo(LOG_TAG, "찜 추가 실패: returnCode=${response.returnCode}, message=${response.message}")
                return false
            }
        } catch (e: Exception) {
            Log2.logger.logWithCause(LOG_TAG, "찜 추가 예외 발생", e)
            // Also logs the full stack trace under a separate tag.
            Log2.logger.logInfo("EXCEPTION", ThrowableUtils.getStackTraceString(e))
            return false
        }
    }

    /**
     * 위시 삭제 (BFF API 호출)
     *
     * 삭제 후 로컬 캐시도 업데이트됩니다.
     *
     * @param request 위시 삭제 요청 정보
     * @return 삭제 성공 여부
     */
    suspend fun removeWish(request: ProductWishRemoveRequest): Boolean {
        val service = bffService
        if (service == null) {
            Log2.logger.logInfo(LOG_TAG, "MainBffRequestService가 주입되지 않았습니다.")
            return false
        }

        // Unlike addWish, a missing session and missing member info give the same log.
        val memberNumber = userSession?.memberInfo?.mbNo
        if (memberNumber == null) {
            Log2.logger.logInfo(LOG_TAG, "회원 정보가 없습니다.")
            return false
        }

        try {
            // Only request.productNo is sent to the delete endpoint.
            val deleteWishRequest  = DeleteWishProductRequestDto(
                sellerProductNo = request.productNo
            )

            val response = service.deleteWishProduct(deleteWishRequest)

            // 200 or 204 is success; the removal event is emitted even if the number was not in
            // the set.
            if (response.returnCode == "200" || response.returnCode == "204") {
                // 로컬 캐시 업데이트
                wishProductNos.remove(request.productNo)
                wishEvents.tryEmit(ProductWishEvent(productNo = request.productNo, wished = false))
                Log2.logger.logEvent(LOG_TAG, "찜 삭제 성공: ${request.productNo} (총 ${wishProductNos.size}개)")
                return true
            } else {
                Log2.logger.logInfo(LOG_TAG, "찜 삭제 실패: returnCode=${response.returnCode}, message=${response.message}")
                return false
            }
        } catch (e: Exception) {
            Log2.logger.logWithCause(LOG_TAG, "찜 삭제 예외 발생", e)
            Log2.logger.logInfo("EXCEPTION", ThrowableUtils.getStackTraceString(e))
            return false
        }
    }

    /**
     * 로컬 캐시에서만 위시 추가 (API 호출 없음)
     *
     * @param productNo 추가할 상품번호
     */
    fun addWishToCache(productNo: String?) {
        // Null or blank input is ignored; the event fires even when the number was already cached,
        // so observers may see repeat events.
        if (!productNo.isNullOrBlank()) {
            wishProductNos.add(productNo)
            wishEvents.tryEmit(ProductWishEvent(productNo = productNo, wished = true))
            Log2.logger.logEvent(LOG_TAG, "찜 추가 (캐시): $productNo (총 ${wishProductNos.size}개)")
        }
    }

    /**
     * 로컬 캐시에서만 위시 삭제 (API 호출 없음)
     *
     * @param productNo 삭제할 상품번호
     */
    fun removeWishFromCache(productNo: String?) {
        // Same rules as addWishToCache, emitting wished = false even if the number was absent.
        if (!productNo.isNullOrBlank()) {
            wishProductNos.remove(productNo)
            wishEvents.tryEmit(ProductWishEvent(productNo = productNo, wished = false))
            Log2.logger.logEvent(LOG_TAG, "찜 삭제 (캐시): $productNo (총 ${wishProductNos.size}개)")
        }
    }

    /**
     * 캐시 초기화
     */
    fun resetCache() {
        // Bumped first so an in-flight syncWishList fails its generation check and drops its list.
        cacheGeneration++
        wishProductNos.clear()
        loaded = false
        // Clears the guard so a new sync can start at once, even while an older request is still
        // awaiting.
        initializing = false
        Log2.logger.logEvent(LOG_TAG, "캐시 초기화 완료")
    }
}
