package widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The "get ready" cover the offerwall list shows while it counts up the rewards that can be
 * earned; it tells [onPrepareViewHide] when it has gone.
 */
abstract class PrepareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Run once the cover has faded out. */
    var onPrepareViewHide: (() -> Unit)? = null

    /** The campaign and currency names and the total reward to count up to. */
    abstract fun setPrepareInfo(campaignName: String?, currencyName: String?, totalCoin: Int)
}
