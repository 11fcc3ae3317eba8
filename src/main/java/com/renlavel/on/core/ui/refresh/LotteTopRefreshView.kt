/*
 * Shows a crop-scaled pull-down banner at the top of a swipe-refresh layout and picks its artwork
 * from a mall number kept in the app's private preferences. The overridden initTopRefreshView
 * reads that number through getCurMallNo and sets the matching drawable. It then creates an empty
 * sub view, sizes this view and hides it.
 */
package com.renlavel.on.core.ui.refresh

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.renlavel.on.core.R
import com.renlavel.on.ui.refresh.BaseSwipeRefreshLayout

class LotteTopRefreshView : TopRefreshView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, parent: BaseSwipeRefreshLayout?) : super(context, parent)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    val IS_EL_LOTTE = false

    override fun initTopRefreshView() {
        scaleType = ImageView.ScaleType.CENTER_CROP
        // Only "1", "2", "4", "5" and "7" set an image. "0", a missing value (read as "") or any
        // other number, such as "3", leaves the current drawable as it is.
        when (getCurMallNo()) {
            "0" -> {}
            "1" -> {
                setImageResource(R.drawable.common_img_newon_pulldown_lotteon);
            }
            "2" -> {
                setImageResource(R.drawable.common_img_newon_pulldown_lottedepartment);
            }
            "4" -> {
                setImageResource(R.drawable.common_img_newon_pulldown_mart);
            }
            "5" -> {
                setImageResource(R.drawable.common_img_newon_pulldown_lottesuper);
            }
            "7" -> {
                setImageResource(R.drawable.common_img_newon_pulldown_lohbs);
            }
        }
        setStartTopRefreshPosition(0f)
        // Each call replaces topSubRefreshView with a new FrameLayout. Its height is set to 0
        // below, so it takes no vertical space until something resizes it.
        topSubRefreshView = FrameLayout(context)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            MAX_TOP_REFRESH_LAYER_HEIGHT
        )
        topSubRefreshView?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            0
        )
        setVisibility(false)
    }

    /**
     * A missing key and a stored null both come back as an empty string, never null.
     */
    private fun getCurMallNo(): String {
        // Reads the stored mall number for the given key
        fun SharedPreferences.readCurMallNo(key: String): String = getString(key, "") ?: ""

        val sharedPreferences =
            context.getSharedPreferences(MAIN_PREF_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.readCurMallNo(KEY_CUR_MALL_NO)
    }

    companion object {
        const val KEY_CUR_MALL_NO = "key_cur_mall_no"
        const val MAIN_PREF_NAME = "main_pref"
    }
}
