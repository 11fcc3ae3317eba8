package resources

import com.renlavel.on.R

/**
 * The attribute sets (declare-styleable) of the app's custom views, read with
 * obtainStyledAttributes; the views read each attribute by its index in the set.
 */
object StyleableIds {
    @JvmField
    val ProductUnitFlagView: IntArray = R.styleable.ProductUnitFlagView

    @JvmField
    val QuickCartIconView: IntArray = R.styleable.QuickCartIconView

    @JvmField
    val HorizontalScrollBarView: IntArray = R.styleable.HorizontalScrollBarView
}
