package app.util

import android.content.Context
import android.content.res.Resources
import android.hardware.fingerprint.FingerprintManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.TypedValue

/**
 * 디바이스 생체인식 인증하기 가능 여부 확인
 */
fun isFingerprintAvailable(context: Context): Boolean {
    // If the service is unavailable, the result is false. It is true only with hardware present
    // and at least one enrolled fingerprint.
    val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
    return fingerprintManager?.let {
        it.isHardwareDetected && it.hasEnrolledFingerprints()
    } ?: false
}

/**
 * dp to pixel
 */
fun dpToPx(context: Context, dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    )
}

/** dpToPx for callers that write context.dpToPx(dp). */
@JvmName("dpToPxOf")
fun Context.dpToPx(dp: Float): Float = dpToPx(this, dp)

/**
 * 디바이스 높이 조회
 */
fun getScreenHeight(): Int {
    return Resources.getSystem().displayMetrics.heightPixels
}

/**
 * 디바이스 dp width 조회
 */
fun getScreenWidthDp(): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    // densityDpi / 160 is the dp scale. For example, 1080px at 480dpi gives a scale of 3.0, so the
    // width is 360dp. Any fraction is truncated.
    return (displayMetrics.widthPixels / (displayMetrics.densityDpi / 160f)).toInt()
}

/**
 * 디바이스 pixel width 조회
 */
fun getScreenWidth(): Int {
    return Resources.getSystem().displayMetrics.widthPixels
}

/**
 * dp360 기준으로 dp 값을 스케일한 float(pixel) 값 넘기기
 */
fun scaleDpToWidth(context: Context, dp360: Float): Float {
    val dpPixel = dpToPx(context, dp360)
    val screenWidthPixel = getScreenWidth()

    // Result = width × dp px / 360dp px. At 1080px and density 3, 20dp gives 1080 × 60 / 1080 =
    // 60px. At 1440px, the same 20dp gives 80px.
    return (screenWidthPixel * dpPixel) / dpToPx(context, 360f)
}

/**
 * dp360 기준으로 dp 값을 스케일한 int(pixel) 값 넘기기
 */
fun scaleIntToWidth(context: Context, dp360: Int): Float {
    val screenWidthPixel = getScreenWidth()
    return (screenWidthPixel * dp360) / dpToPx(context, 360f)
}

/**
 * dp360 기준으로 dp 값을 스케일한 int(dp) 값 넘기기
 */
fun scaleWidthUnit(dp360: Int): Int {
    val screenWidthDp = getScreenWidthDp()
    // Integer division truncates. At 411dp wide, 20 gives 8220 / 360 = 22.
    return (screenWidthDp * dp360) / 360
}

/** This dp360 value scaled to the screen width, in dp: scaleWidthUnit(this) as a Float. */
val Int.scaleWidthUnit: Float
    get() = scaleWidthUnit(this).toFloat()

/**
 * dp 360 기기인지 여부
 */
fun isDp360Width(): Boolean {
    val density = Resources.getSystem().displayMetrics.density
    // The width is truncated before the comparison, so 360.x dp counts as 360. For example, 1080 /
    // 3 = 360 gives true, and 1440 / 3.5 ≈ 411 gives false.
    return ((getScreenWidth() / density).toInt() - 360) == 0
}

fun isWifiConnected(context: Context): Boolean {
    // ConnectivityManager를 가져옵니다.
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // 현재 활성화된 네트워크를 가져옵니다.
    val network: Network? = connectivityManager.activeNetwork

    // NetworkCapabilities를 가져오고, 와이파이 연결 상태를 확인합니다.
    val capabilities = connectivityManager.getNetworkCapabilities(network)

    // Only the active network is checked. With no active network the capabilities are null and the
    // result is false.
    return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
}

/** True when the active network is a cellular (mobile data) connection; false with no network. */
fun isMobileNetwork(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
}

/**
 * The functions above, for callers that reach them through the DeviceUtils name.
 */
object DeviceUtils {
    @get:JvmName("screenWidth")
    val screenWidth: Int get() = app.util.getScreenWidth()

    fun isFingerprintAvailable(context: Context) = app.util.isFingerprintAvailable(context)

    /** Fingerprint is the biometric this app signs in with. */
    fun isBiometricAvailable(context: Context) = app.util.isFingerprintAvailable(context)

    fun dpToPx(context: Context, dp: Float) = app.util.dpToPx(context, dp)

    fun getScreenHeight() = app.util.getScreenHeight()

    fun getScreenWidthDp() = app.util.getScreenWidthDp()

    fun getScreenWidth() = app.util.getScreenWidth()

    fun scaleDpToWidth(context: Context, dp360: Float) = app.util.scaleDpToWidth(context, dp360)

    fun getScaledDpToWidth(context: Context, dp360: Float) = app.util.scaleDpToWidth(context, dp360)

    fun scaleIntToWidth(context: Context, dp360: Int) = app.util.scaleIntToWidth(context, dp360)

    fun scaleWidthUnit(dp360: Int) = app.util.scaleWidthUnit(dp360)

    fun isDp360Width() = app.util.isDp360Width()

    fun isWifiConnected(context: Context) = app.util.isWifiConnected(context)

    fun isMobileNetwork(context: Context) = app.util.isMobileNetwork(context)
}
