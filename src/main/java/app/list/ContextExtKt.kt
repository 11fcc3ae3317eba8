package app.list

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.analytics.crashlytics
import app.logging.Log2
import app.ui.binding.ToastBinding

/**
 * 현재 Context에서 실제 Activity 인스턴스를 찾는다.
 * ContextWrapper 체인을 순회하며 Activity가 나오면 반환, 없으면 null.
 */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}


/** Activity 유효성 검사 및 실패 시 로깅 */
fun Context.isActivityValid(): Boolean {
    // Only the receiver itself is checked. A ContextWrapper around an Activity is not unwrapped
    // and counts as invalid.
    val activity = this as? Activity
    val isValid = activity?.let { !it.isFinishing && !it.isDestroyed } ?: false
    if (!isValid) {
        val activityName = activity?.javaClass?.simpleName ?: "Unknown Activity"
        crashlytics.log("Attempted to start system dialog in invalid state in $activityName")
    }
    return isValid
}


/**
 * 스타일이 적용된 커스텀 Toast 생성.
 *
 * @param duration Toast 표시 시간. 기본값 LENGTH_SHORT.
 * @param gravity Toast 위치. 하단 중앙이면 24dp 위로 띄운다. 기본값 CENTER.
 * @param textSize 텍스트 크기. null 이면 레이아웃 기본값.
 * @param textColor 텍스트 색상. null 이면 레이아웃 기본값.
 * @param backgroundColor 카드 배경색. null 이면 레이아웃 기본값.
 * @return Toast
 */
fun Context.makeStyledToast(
    message: CharSequence,
    duration: Int = Toast.LENGTH_SHORT,
    gravity: Int = Gravity.CENTER,
    textSize: Float? = null,
    @ColorInt textColor: Int? = null,
    @ColorInt backgroundColor: Int? = null
): Toast {
    // The layout is inflated without a parent. Only non-null styling arguments override the layout
    // defaults.
    val binding = ToastBinding.inflate(LayoutInflater.from(this), null, false)

    backgroundColor?.let { binding.root.setCardBackgroundColor(it) }
    textSize?.let { binding.messageText.textSize = it }
    textColor?.let { binding.messageText.setTextColor(it) }
    binding.messageText.text = message

    return Toast(this).apply {
        // Only exactly BOTTOM|CENTER_HORIZONTAL gets the 24dp lift, e.g. 72px at density 3.0.
        // Every other gravity uses 0.
        gravity.let { g ->
            val yOffset = if (g == (Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)) {
                (24 * Resources.getSystem().displayMetrics.density).toInt()
            } else {
                0
            }
            setGravity(g, 0, yOffset)
        }
        this.duration = duration
        view = binding.root
    }
}

/** The same toast, for callers that pass the context first. */
@JvmName("makeStyledToastOf")
fun makeStyledToast(context: Context, message: CharSequence): Toast = context.makeStyledToast(message)

fun Context.getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@JvmName("getColorOf")
fun getColor(context: Context, @ColorRes colorRes: Int): Int = context.getColor(colorRes)

fun Context.getColorStateList(@ColorRes colorRes: Int): ColorStateList? =
    ContextCompat.getColorStateList(this, colorRes)

/** Activity가 살아있고 WebView가 부모에 붙어 있는지 확인한다. 실패 시 로깅. */
fun Context.isWebViewActivityAlive(webView: WebView?): Boolean {
    val activity = this as? Activity
    // A null webView or one without a parent counts as not alive, even when the activity is
    // running.
    val isAlive =
        activity != null && !activity.isFinishing && !activity.isDestroyed && webView?.parent != null
    if (!isAlive) {
        val activityName = activity?.javaClass?.simpleName ?: "Unknown Activity"
        crashlytics.log("Already finished detected in $activityName")
    }
    return isAlive
}

/** The same check for callers that pass the context as the first argument. */
@JvmName("isWebViewActivityAliveWithContext")
fun isWebViewActivityAlive(context: Context, webView: WebView?): Boolean = context.isWebViewActivityAlive(webView)

/** Activity 실행에 실패하면 예외를 삼키고 경고 로그만 남긴다. */
fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: Throwable) {
        Log2.logger.warn("Not found resolve activity for ${intent.data}")
    }
}
