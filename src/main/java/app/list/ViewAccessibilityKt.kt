package app.list

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.renlavel.R

/** 접근성 서비스가 켜진 경우에만 메시지를 announce. */
fun View.announceIfAccessible(msg: String) {
    if (isAccessibilityEnabled(context)) announceForAccessibility(msg)
}

/** announceIfAccessible for callers that pass the view first. */
@JvmName("announceIfAccessibleOn")
fun announceIfAccessible(view: View, msg: String) = view.announceIfAccessible(msg)

/** "L." 을 읽기용 "엘 " 로 치환. */
fun String.localizeLabel(): String =
    replace("L.", "엘 ")


/**
 * 접근성이 켜진 경우에만 performAccessibilityAction 실행.
 */
fun View.performAccessibilityActionIfEnabled(action: Int, arguments: Bundle? = null) {
    if (isAccessibilityEnabled(context)) performAccessibilityAction(action, arguments)
}

/**
 * 접근성 포커스를 뷰에 요청. 뷰가 보이고 윈도우에 붙어 있으며 접근성이 켜진 경우에만.
 */
fun View.requestFocusForAccessibility() {
    // Hidden or detached views return early, so focus flags and the event are only applied to a
    // view that is on screen.
    if (!isShown || !isAttachedToWindow) return
    if (isAccessibilityEnabled(context)) {
        // These focus flags stay set on the view after the call.
        isFocusable = true
        isFocusableInTouchMode = true
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }
}

/**
 * 뷰의 터치 영역을 최소 [touchSize] 픽셀로 확장.
 */
fun View.expandTouchArea(touchSize: Int = (48 * Resources.getSystem().displayMetrics.density).toInt()) {
    val p = parent as? View ?: return
    // The work is posted to the parent's queue, so width, height and the hit rect are read when it
    // runs rather than at call time.
    p.post {
        val rect = Rect().apply { this@expandTouchArea.getHitRect(this) }
        // Example: touchSize 144px and width 100px gives padX 22, so the rect grows to 144px wide.
        // A view already at least touchSize is left as is.
        val padX = (touchSize - width) / 2
        val padY = (touchSize - height) / 2
        rect.inset(if (padX > 0) -padX else 0, if (padY > 0) -padY else 0)
        // A parent holds only one touchDelegate, so calling this for a sibling replaces this one.
        p.touchDelegate = TouchDelegate(rect, this)
    }
}

/**
 * 접근성 API가 활성화 되었는지 확인.
 * 비활성 상태이면 [onDisabled] 콜백에 [AccessibilityManager]가 전달된다.
 */
fun isAccessibilityEnabled(context: Context, onDisabled: ((AccessibilityManager) -> Unit)? = null): Boolean {
    val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // onDisabled runs only in the disabled case. The enabled state is read again for the return
    // value.
    if (!am.isEnabled) onDisabled?.invoke(am)
    return am.isEnabled
}

/** isAccessibilityEnabled for callers that write context.isAccessibilityEnabled(). */
fun Context.isAccessibilityEnabled(): Boolean = isAccessibilityEnabled(this)

/**
 * [text]가 null/blank가 아닐 때만 contentDescription을 설정하는 헬퍼.
 */
fun View.setDescriptionIfNotBlank(text: String?) {
    if (!text.isNullOrBlank()) {
        // A null or blank text leaves the existing contentDescription untouched.
        contentDescription = text.localizeLabel()
    }
}

/** setDescriptionIfNotBlank for callers that pass the view first. */
@JvmName("setDescriptionIfNotBlankOn")
fun setDescriptionIfNotBlank(view: View, text: String?) = view.setDescriptionIfNotBlank(text)


/** "123P" 형태를 "123 point" 로 치환. */
fun String.toPointText(): String {
    val regex = "(\\d+)P".toRegex()
    return replace(regex) {
        // Example: "1200P" becomes "1200 point". The digits must come directly before P.
        val number = it.groupValues[1]
        number + " point"
    }
}


/** 뷰의 접근성 중요성(IMPORTANT_FOR_ACCESSIBILITY) 설정.
 * @param important true면 YES, false이면 NO로 설정*/
fun View.setAccessibilityImportant(important: Boolean = true) {
    importantForAccessibility =
        if (important) View.IMPORTANT_FOR_ACCESSIBILITY_YES
        else View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

/** setAccessibilityImportant for callers that pass the view first. */
@JvmName("setAccessibilityImportantOn")
fun setAccessibilityImportant(view: View, important: Boolean = true) = view.setAccessibilityImportant(important)

/** 범용 role 설정.
 * @param roleDescription 접근성 서비스가 읽어줄 role 설명 (예 "버튼", "체크박스"). 생략하면 기본 tts_button 문자열**/
fun View.setRoleDescription(roleDescription: String? = context.getString(com.renlavel.R.string.tts_button)) {
    // This replaces any accessibility delegate already set on the view. A null roleDescription
    // clears the role.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.roleDescription = roleDescription
        }
    })
}

/** Removes the role set by setRoleDescription, with the accessibility delegate that carries it. */
fun View.clearRoleDescription() {
    ViewCompat.setAccessibilityDelegate(this, null)
}

fun View.setContentDescriptionOrDefault(
    text: String?,
    default: String
) {
    // Only null or empty falls back to default. Unlike setDescriptionIfNotBlank, a blank text is
    // kept.
    contentDescription =
        if (!text.isNullOrEmpty()) text else default
}

/**
 * For the decorative icon of a more button: the button itself carries the text that is read, so
 * the icon is left out of the accessibility tree and not read a second time.
 */
fun View.setAccessibilityDescription() {
    contentDescription = null
    setAccessibilityImportant(false)
}

/** A control read by its content description (or text), with the role "button". */
fun View.setAccessibilityLabel() {
    setAccessibilityImportant(true)
    setRoleDescription()
}

/** A tappable text read as a button: its text is the description and the role is "button". */
fun TextView.setAccessibilityText() {
    contentDescription = text
    setRoleDescription()
}

/** Lets accessibility focus land on this view (true) or skips it (false). */
fun View.setAccessibilityFocusable(focusable: Boolean = true) {
    isFocusable = focusable
    setAccessibilityImportant(focusable)
}
