package header

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.renlavel.R

/**
 * Size of the header's cart count badge by the number of characters it shows: one, two, or three
 * and more ("99+"). width and startMargin are in pixels of the device.
 */
enum class BadgeSize(
    private val widthDp: Int,
    private val startMarginDp: Int,
    @DrawableRes val backgroundRes: Int,
) {
    SINGLE(16, 17, R.drawable.shape_header_cart_count_rectangle_white),
    DOUBLE(21, 14, R.drawable.shape_header_cart_count_rectangle_white),
    OVER(27, 11, R.drawable.shape_header_cart_count_rectangle_white);

    val width: Int
        get() = toPx(widthDp)

    val startMargin: Int
        get() = toPx(startMarginDp)

    private fun toPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
