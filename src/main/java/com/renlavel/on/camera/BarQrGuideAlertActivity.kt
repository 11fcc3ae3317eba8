/*
 * Shows a two-page guide in the ViewPager binding.d, with one dot per page in the container
 * binding.c. onCreate registers a back callback that only logs, so the system back press does not
 * close the screen, and the close button is the way out. After building the entries, onCreate adds
 * a page listener that redraws the dots on each selection, sets the adapter, and draws the dots
 * for page 0.
 */
package com.renlavel.on.camera

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.viewpager.widget.ViewPager
import app.logging.Log2
import app.ui.binding.BarQrGuideAlertBinding
import app.util.DeviceUtils
import com.renlavel.R
import com.renlavel.on.main.activity.BaseActivity

class BarQrGuideAlertActivity : BaseActivity() {

    @Keep
    data class GuideEntity(val text: Int, val img: Int)

    private var binding : BarQrGuideAlertBinding? = null
    var guideEntities: List<GuideEntity>? = null
        private set

    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log2.debug("BarQrGuideAlertActivity onBackPressedCallback")
        }
    }

    /**
     * Starts with no entries and is replaced in onCreate once guideEntities exists.
     */
    private var guideAdapter = GuideAdapter(null, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        binding = BarQrGuideAlertBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        guideEntities = arrayListOf<GuideEntity>().apply {
            // The list order sets the page order, so illustration 3 comes before illustration 2.
            add(GuideEntity(R.string.dialog_guide_title_03, R.drawable.search_img_illust_3))
            add(GuideEntity(R.string.dialog_guide_title_02, R.drawable.search_img_illust_2))
        }

        // closeBtn is looked up by id, and if the layout lacks it no listener is attached.
        val btnClose = findViewById<View?>(R.id.closeBtn)
        btnClose?.setOnClickListener {
            finish()
        }

        binding?.d?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageSelected(position: Int) {
                updateIndicators(guideEntities, position)
            }
        })

        guideAdapter = GuideAdapter(guideEntities, this)
        binding?.d?.adapter = guideAdapter
        binding?.d?.setPageTransform(guideAdapter.count, 0f, 0f)

        // Selecting the first page at start does not call onPageSelected, so the dots for page 0
        // are drawn here directly.
        updateIndicators(guideEntities, 0)
    }

    /**
     * Rebuilds every dot on each call rather than updating them in place: each entity gets a 6 dp
     * dot with an 8 dp right margin, black at position and gray elsewhere. For example, two
     * entities at position 1 give gray then black. A null list leaves the container empty.
     */
    fun updateIndicators(entities: List<GuideEntity>?, position: Int) {
        binding?.c?.removeAllViews()

        val layoutParams = LinearLayout.LayoutParams(
            DeviceUtils.dpToPx(this, 6f).toInt(),
            DeviceUtils.dpToPx(this, 6f).toInt()
        ).apply {
            setMargins(0, 0, DeviceUtils.dpToPx(this@BarQrGuideAlertActivity, 8f).toInt(), 0)
        }

        entities?.forEachIndexed { index, _ ->
            ImageView(this).apply {
                this.layoutParams = layoutParams

                if (index == position) {
                    setBackgroundResource(R.drawable.dot_black1_6dp)
                } else {
                    setBackgroundResource(R.drawable.dot_gray4_6dp)
                }
            }.let { dot ->
                binding?.c?.addView(dot)
            }
        }
    }
}
