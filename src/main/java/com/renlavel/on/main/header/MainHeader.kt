/*
 * Drives the main mall header. initHeader runs the base setup, then wires the logo, open, cart and
 * menu buttons, styles the status bar and starts listening for cart counts on the base scope.
 * Click handlers read the stored callbacks at click time, so setLogoCallback and setOpenCallback
 * work whether they are called before or after initHeader. The cart collector keeps updating the
 * badge until cancelScope cancels the scope.
 */
package com.renlavel.on.main.header

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.renlavel.R
import com.renlavel.on.eventBus.BusEvent
import app.ui.binding.HeaderMainBinding
import app.eventbus.EventBus
import app.header.HeaderNavigator
import app.header.MallType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.dialog.MallPopupHelper
import app.list.capCountText
import app.list.setTextWithWidthForLength

class MainHeader(context: Context, headerType: MallType, headerView: RelativeLayout) :
    BaseHeader(context, headerType, headerView) {

    private val binding: HeaderMainBinding? = HeaderMainBinding.bind(headerView)

    private var listener: ((Any?) -> Unit)? = null
    private var openCallback: (() -> Unit)? = null

    override fun setListener(listener: ((Any?) -> Unit)?) {
        this.listener = listener
    }

    override fun release(function: (String) -> Unit) {
    }

    private var logoCallback: (() -> Unit)? = null
    override fun setOpenCallback(openClick: (() -> Unit)?) {
        this.openCallback = openClick
    }

    override fun setLogoCallback(logoClick: (() -> Unit)?) {
        this.logoCallback = logoClick
    }

    override fun initHeader() {
        super.initHeader()

        setupLogoClick()
        setupOpenClick()
        setupStatusBar()
        setupCartButton()
        setupMenuClick()
    }

    override fun showItems(items: List<*>) {
        MallPopupHelper.startMallMove(context, items, headerType.mallNo)
    }

    override fun initializeState() {
        // Runs from the base constructor and writes only a base field, so it needs none of this
        // class's properties, which are not set yet.
        lightStatusBar = false
    }

    override fun onStart() {
    }

    fun setupCartButton() {
        binding?.cartButton?.setOnClickListener {
            HeaderNavigator.navigateToCart(context, headerType.mallNo)
        }

        // collectLatest drops the handling of an older count when a newer one arrives. Only the
        // exact string "0" hides the badge.
        scope.launch {
            EventBus.eventFlow
                .filterIsInstance<BusEvent.CartCounter>()
                .collectLatest { event ->
                    if (event.cartCount == "0") {
                        binding?.cartCountBackground?.visibility = View.INVISIBLE
                        binding?.cartButton?.contentDescription = context.getString(R.string.tts_header_cart_button)
                    } else {
                        // For a count such as "3", the badge is shown, its text is sized to the
                        // string's length, and the description becomes the cart label, a space and
                        // the capped count. If the badge view is null, neither the text nor the
                        // description changes.
                        binding?.cartCountBackground?.let { background ->
                            background.visibility = View.VISIBLE
                            binding?.cartCountText?.setTextWithWidthForLength(event.cartCount)
                            binding?.cartButton?.contentDescription = context.getString(R.string.tts_header_cart_button) + " " + event.cartCount.capCountText()
                        }
                    }
                }
        }
    }

    /**
     * Does nothing unless the context is an Activity that has a window.
     */
    fun setupStatusBar() {
        (context as? Activity)?.let { activity ->
            activity.window?.let { window ->
                window.setBackgroundDrawableResource(R.color.black1)

                // From API 34 the light status bar appearance is cleared and content is laid out
                // edge to edge, without consulting lightStatusBar. Older versions draw a
                // transparent bar and pass the current flags through applyLightStatusFlag, which
                // clears the light flag while lightStatusBar is false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    window.insetsController?.setSystemBarsAppearance(0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)

                    WindowCompat.setDecorFitsSystemWindows(window, false)
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = ContextCompat.getColor(window.context,
                        android.R.color.transparent)
                    window.decorView.systemUiVisibility = applyLightStatusFlag(
                        window.decorView.systemUiVisibility
                    )
                }
            }
        }
    }

    fun setupLogoClick() {
        binding?.logoButton?.setOnClickListener { onLogoClick() }
    }

    fun setupOpenClick() {
        binding?.openButton?.setOnClickListener {
            // The click is tracked before the callback runs, under the popup helper's layer prefix
            // followed by "open".
            HeaderNavigator.trackHeaderClick(context, MallPopupHelper.getLayerPrefix() + "open")
            openCallback?.invoke()
        }
    }

    fun setupMenuClick() {
        binding?.menuButton?.setOnClickListener {
            HeaderNavigator.navigateToSearch(context)
        }
    }

    fun onLogoClick() {
        HeaderNavigator.trackHeaderClick(context, "logo")
        logoCallback?.invoke()
    }
}
