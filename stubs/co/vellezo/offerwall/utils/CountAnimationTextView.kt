// Stand-in for the offerwall SDK's co.vellezo.offerwall.utils.CountAnimationTextView: a TextView that
// counts from one number up to another over a set time, in a set number format.
package co.vellezo.offerwall.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.DecimalFormat

class CountAnimationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var animationDuration: Long = DEFAULT_DURATION
    private var decimalFormat: DecimalFormat? = null
    private var animator: ValueAnimator? = null

    fun setAnimationDuration(duration: Long): CountAnimationTextView {
        animationDuration = duration
        return this
    }

    fun setDecimalFormat(format: DecimalFormat?): CountAnimationTextView {
        decimalFormat = format
        return this
    }

    /**
     * Shows fromValue at once and ends on toValue, also when the count is cut short.
     */
    fun countAnimation(fromValue: Int, toValue: Int) {
        animator?.cancel()
        showCount(fromValue)
        animator = ValueAnimator.ofInt(fromValue, toValue).apply {
            duration = animationDuration
            addUpdateListener { showCount(it.animatedValue as Int) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    showCount(toValue)
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    private fun showCount(value: Int) {
        text = decimalFormat?.format(value.toLong()) ?: value.toString()
    }

    companion object {
        private const val DEFAULT_DURATION = 1000L
    }
}
