/*
 * Configures the pull-down refresh overlay as an image chosen by the stored mall number and sizes
 * it for BaseSwipeRefreshLayout. configure reads the number from the main_pref preferences, picks
 * a downloaded file or a bundled resource, and loads it into this view through Glide with a
 * fallback. It then sets the overlay's height and creates the zero-height sub view that the layout
 * adds as a child when it attaches.
 */
package com.renlavel.on.ui.refresh

import android.content.Context
import android.content.SharedPreferences
import android.widget.FrameLayout
import android.widget.ImageView
import app.di2.AppLaunchState
import com.bumptech.glide.Glide
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.model.PreloadConstants

class MallPullRefreshView(context: Context, layout: BaseSwipeRefreshLayout?) :
    TopRefreshOverlay(context, layout) {

    companion object {

        /**
         * Gives a non-null result for both a missing key and a stored null.
         */
        fun getStringOrEmpty(preferences: SharedPreferences, key: String): String {
            return preferences.getString(key, "") ?: ""
        }
    }

    private var appDataSource : AppLaunchState? = null

    init {
        // Stays null when the application object is not of that type; the downloaded image then
        // goes unused.
        appDataSource = (context.applicationContext as? LotteOnApplication)?.mainProperty
    }

    /** Shows model (a downloaded file or a drawable/raw resource id), with default while loading or on failure. */
    private fun loadImage(urlString: Any, default: Int) {
        Glide.with(this).load(urlString).placeholder(default).error(default).into(this)
    }

    private fun getCurMallNo(): String {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            "main_pref",
            Context.MODE_PRIVATE
        )
        return getStringOrEmpty(sharedPreferences, "key_cur_mall_no")
    }

    fun configure() {
        scaleType = ImageView.ScaleType.CENTER_CROP
        val curMallNo = getCurMallNo()
        // A mall number that matches no branch loads no image, but the layout setup below still
        // runs.
        when (curMallNo) {
            "1" -> {
                val pullFile = PreloadConstants.DOWNLOADFILE.pullRefreshImageFile(
                    context = context
                )
                // File.length() is 0 for a missing file as well as an empty one, so either case
                // falls back to the bundled drawable.
                val isFileUsabled : Boolean = (appDataSource?.moduleTertiary != null && pullFile.length() != 0L)

                if(isFileUsabled) {
                    loadImage(urlString = pullFile,
                        default = R.drawable.img_pulldown_lotteon)
                } else {
                    loadImage(urlString = R.drawable.img_pulldown_lotteon,
                        default = R.drawable.img_pulldown_lotteon)
                }
            }
            "2" -> {
                loadImage(urlString = R.raw.common_img_pulldown_depart,
                    default = R.drawable.common_img_pulldown_depart)
            }
            "4" -> {
                loadImage(urlString = R.drawable.common_img_newon_pulldown_lottemart,
                    default = R.drawable.common_img_newon_pulldown_lottemart)
            }
        }

        setStartTopRefreshPosition(0f)
        // Created with zero height; BaseSwipeRefreshLayout adds it as child 1 on attach.
        topSubRefreshView = FrameLayout(context)
        val parentLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, MAX_TOP_REFRESH_LAYER_HEIGHT)
        layoutParams = parentLayoutParams

        topSubRefreshView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 0)

        // The overlay starts hidden, and drags show it through the refresh layout.
        setVisibility(false)
    }
}
