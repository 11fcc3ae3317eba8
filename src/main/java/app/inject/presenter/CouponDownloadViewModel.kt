/*
 * Sends single-coupon and coupon-group download requests and reports the server's message as a
 * short toast. setServices must run before any download call, as both service fields are lateinit;
 * userSession and serviceEntranceCode come from field injection. Each request subscribes on the io
 * scheduler and is observed on the main thread, so toasts and listeners run there; its Disposable
 * is added to the base class's composite. The three wrappers near the end adapt downloadCoupon,
 * downloadGroupCoupon and downloadGroupCouponDetail to simpler callbacks.
 */
package app.inject.presenter

import android.content.Context
import android.widget.Toast
import app.base.BaseViewModel
import app.di2.DibsTracker
import app.di2.LoginManager as UserSession
import app.logging.Log2
import app.logging.ThrowableUtils
import app.network.api.VelriToApi as MainBffRequestService
import app.network.api.ShopApi
import com.renlavel.R
import com.renlavel.common.analytics.entrance.CouponDownloadBody
import com.renlavel.common.analytics.entrance.DisplayCouponDownloadResApiModel
import com.renlavel.common.analytics.entrance.DisplayCouponGroupDownloadResApiModel
import com.renlavel.common.analytics.entrance.GrpCouponDetailWithValidation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class CouponDownloadViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var userSession: UserSession

    private lateinit var mainBffRequestService: MainBffRequestService

    private lateinit var mainRequestService: ShopApi

    @Inject
    lateinit var serviceEntranceCode: DibsTracker

    fun setServices(
        mainBffRequestService: MainBffRequestService,
        mainRequestService: ShopApi
    ) {
        this.mainBffRequestService = mainBffRequestService
        this.mainRequestService = mainRequestService
    }

    /**
     * productId is only passed back to resultListener together with the server's success flag; on
     * error the listener is not called.
     */
    fun downloadCoupon(cpnNo: String, context: Context, productId: Int, resultListener: (String, Int) -> Unit) {
        // Channel fields are sent empty for a single coupon; cpnNo alone identifies it.
        val body = CouponDownloadBody(
            infwMdiaCd = "",
            chTypCd = "",
            chNo = "",
            chDtlNo = "",
            cpnNo = cpnNo,
        )
        getCompositeDisposable().add(
            mainBffRequestService.getDisplayCouponDownload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The response data is cast to the single-coupon result model; its message is
                    // toasted before the success flag goes to the listener.
                    val resultVO = it.data as DisplayCouponDownloadResApiModel
                    showToast(context, resultVO.cpnIssStncCnts)
                    resultListener(resultVO.cpnIssSucsYn, productId)
                }, {
                    Log2.debug("Fail!!, " + it.message)
                    // Of the four download methods, only this one shows a generic error toast on
                    // failure; the group downloads only log.
                    showToast(context, context.getString(R.string.coupon_download_error))
                    Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                })
        )
    }

    // 쿠폰 그룹 다운로드
    fun downloadGroupCoupon(context: Context, cpnGrpNo: String) {
        // A 14-digit timestamp, year through second, in the device time zone. It is sent as aplyStdDttm.
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
        val currentTime = sdf.format(Date())
        // Unlike the single download, this body carries channel codes from serviceEntranceCode,
        // the timestamp and the member number, which is null when memberInfo is null.
        val body = CouponDownloadBody(
            infwMdiaCd = "APP",
            chTypCd = "DI02",
            chNo = serviceEntranceCode.siteNo,
            chDtlNo = serviceEntranceCode.affiliateNo,
            aplyStdDttm = currentTime,
            cpnGrpNo = cpnGrpNo,
            mbNo = userSession.memberInfo?.mbNo
        )
        getCompositeDisposable().add(
            mainBffRequestService.getDisplayCouponGroupDownload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val resultVO = it.data as DisplayCouponGroupDownloadResApiModel
                    showToast(context, resultVO.cpnIssStncCnts)
                }, {
                    Log2.debug("Fail!!, " + it.message)
                    Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                })
        )
    }

    /**
     * Posts through ShopApi instead of the BFF service and hands the issued group number and
     * return code to resultListener; on error the listener is not invoked.
     */
    fun downloadGroupCouponDetail(context: Context, cpnGrpNo: String, resultListener: ((String?, String?) -> Unit)?) {
        val body = CouponDownloadBody(
            infwMdiaCd = "APP",
            chTypCd = "DI02",
            chNo = serviceEntranceCode.siteNo,
            chDtlNo = serviceEntranceCode.affiliateNo,
            cpnGrpNo = cpnGrpNo,
            mbNo = userSession.memberInfo?.mbNo
        )
        getCompositeDisposable().add(
            mainRequestService.postCouponDownload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val resultVO = it.couponDownInfo
                    // The issue message is preferred and the generic message is the fallback; when
                    // both are null, showToast returns without showing anything.
                    val message = resultVO?.cpnIssStncCnts ?: resultVO?.message
                    showToast(context, message)
                    resultListener?.invoke(resultVO?.cpnGrpNo, resultVO?.returnCode)
                }, {
                    Log2.debug("Fail!!, " + it.message)
                    Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                })
        )
    }

    /**
     * Sends the same request as downloadGroupCouponDetail but shows no toast; the callback gets
     * couponDownInfo on success and null on error, so a null argument can mean either a failure or
     * a missing info block.
     */
    fun downloadGroupCouponWithCallback(cpnGrpNo: String, callback: ((GrpCouponDetailWithValidation?) -> Unit)?) {
        val body = CouponDownloadBody(
            infwMdiaCd = "APP",
            chTypCd = "DI02",
            chNo = serviceEntranceCode.siteNo,
            chDtlNo = serviceEntranceCode.affiliateNo,
            cpnGrpNo = cpnGrpNo,
            mbNo = userSession.memberInfo?.mbNo
        )
        getCompositeDisposable().add(
            mainRequestService.postCouponDownload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback?.invoke(it.couponDownInfo)
                }, {
                    // The callback runs before the logging, so callers learn of the failure even
                    // if logging throws.
                    callback?.invoke(null)
                    Log2.debug("Fail!!, " + it.message)
                    Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                })
        )
    }

    /** Downloads the single coupon cpnNo; the server's message shows as a toast. */
    fun couponDownload(cpnNo: String, context: Context) = downloadCoupon(cpnNo, context, 0) { _, _ -> }

    /** Downloads the coupon group cpnGrpNo; the server's message shows as a toast. */
    fun requestCouponGroupDownload(context: Context, cpnGrpNo: String) = downloadGroupCoupon(context, cpnGrpNo)

    /**
     * Downloads the coupon group cpnGrpNo through the validating endpoint; the message shows as a
     * toast and resultListener gets the server's return code ("200" when issued).
     */
    fun requestCouponGroupDownloadWithValidation(context: Context, cpnGrpNo: String, resultListener: (String?) -> Unit) =
        downloadGroupCouponDetail(context, cpnGrpNo) { _, returnCode -> resultListener(returnCode) }

    /**
     * A null or empty message returns early, so no blank toast is shown.
     */
    fun showToast(context: Context, msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
