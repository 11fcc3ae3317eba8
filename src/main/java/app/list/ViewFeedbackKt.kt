package app.list

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide

/** Alpha of a view while a finger is on it. */
private const val PRESSED_ALPHA = 0.6f

/**
 * Dims the view while it is pressed and restores it on release; the touch is not consumed, so
 * the view's click listener still runs.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setTouchFeedback() {
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.alpha = PRESSED_ALPHA
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        false
    }
}

/** Announces the view as a button to accessibility services (the default role of a tappable view). */
fun View.setDefaultDescription() = setRoleDescription()

/** [View.setDefaultDescription] for callers that pass the view first. */
@JvmName("setDefaultDescriptionOn")
fun setDefaultDescription(view: View) = view.setDefaultDescription()

/** Drops any custom accessibility behaviour of the view, so it is read as the platform reads it. */
fun resetAccessibility(view: View) {
    ViewCompat.setAccessibilityDelegate(view, null)
    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
}

/** Loads the image at url scaled to fit inside the view, keeping its proportions. */
fun ImageView.loadFit(url: String?) {
    Glide.with(this).load(url).fitCenter().into(this)
}
