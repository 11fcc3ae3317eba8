package app.list

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** True while a screen reader such as TalkBack is on (touch exploration enabled). */
fun Context.isTalkBackEnabled(): Boolean {
    val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
    return am.isEnabled && am.isTouchExplorationEnabled
}
