/*
 * Builds a drop-down mall selector as a PopupWindow with one row per item, shows it, and routes a
 * tapped row to the matching screen. showMallPopup calls createPopupWindow, which inflates the
 * root binding into the shared mallBinding field. parseMallPopupData then sends each item, by its
 * subtype, to an add* helper that inflates a row and appends it to one of three containers on that
 * binding. The shared binding fields are cleared right after that synchronous pass, so rows can
 * only be appended during it. Each row's click handler calls the move overload for its item type,
 * which starts navigation and dismisses the popup.
 */
package com.renlavel.on.main.dialog

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.header.MallType
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.config.MallInfo
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.ViewMallPopupBinding
import com.renlavel.on.databinding.ViewMallPopupMainItemBinding
import com.renlavel.on.databinding.ViewMallPopupOtherItemBinding
import com.renlavel.on.databinding.ViewMallPopupSubItemBinding
import com.renlavel.on.main.header.HeaderDecorateFactory.HeaderType
import com.renlavel.on.mover.LandingType
import link.LinkType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.helper.BackgroundRes
import com.renlavel.on.webview.WebConfig

object MallPopup {

    /**
     * Fixed popup width of 200 dp converted to pixels with the system display density, e.g. 200 *
     * 2.75 = 550 px at density 2.75; computed once, when the object is first used.
     */
    private val POPUP_WIDTH = (200 * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Set on every createPopupWindow call and cleared once the rows are added. The add* helpers
     * append rows to this binding's containers, so it must be inflated before parseMallPopupData runs.
     */
    private var mallBinding: ViewMallPopupBinding? = null
    /**
     * Row bindings assigned by the add* helpers and reset to null together with mallBinding once
     * the popup is built.
     */
    private var mainItemBinding: ViewMallPopupMainItemBinding? = null
    private var subItemBinding: ViewMallPopupSubItemBinding? = null
    private var otherItemBinding: ViewMallPopupOtherItemBinding? = null

    /**
     * Returns null without showing anything when items is empty. Otherwise the dismiss listener is
     * attached before showAsDropDown, so onPopupClosed fires on any later dismissal, and
     * onPopupShown runs right after the popup is placed below anchorView at the given offsets.
     */
    fun showMallPopup(
        context: Context,
        headerType: HeaderType,
        items: List<MallPopupItem>,
        anchorView: View?,
        xOffSet: Int,
        yOffSet: Int,
        moveAction: ((HeaderType) -> Unit)?,
        onPopupShown: (() -> Unit)? = null,
        onPopupClosed: (() -> Unit)? = null,
    ): PopupWindow? {

        return createPopupWindow(context, headerType, items, moveAction)
            ?.apply {
                setOnDismissListener {
                    onPopupClosed?.invoke()
                }
            }
            ?.apply {
                showAsDropDown(anchorView, xOffSet, yOffSet)
                onPopupShown?.invoke()
            }
    }

    private fun createPopupWindow(
        context: Context,
        headerType: HeaderType,
        items: List<MallPopupItem>,
        moveAction: ((HeaderType) -> Unit)?
    ): PopupWindow? {

        val layoutInflater = LayoutInflater.from(context)
        val binding = ViewMallPopupBinding.inflate(layoutInflater, null, false)
        mallBinding = binding

        val popupWindow = PopupWindow(
            binding.root,
            POPUP_WIDTH,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // A focusable popup receives key events such as back.
            isFocusable = true
        }

        val parsed = parseMallPopupData(
            context,
            popupWindow,
            binding.root,
            headerType,
            items,
            moveAction
        )
        // Clearing these fields after parsing keeps the object from holding the inflated views.
        // The click handlers capture popupWindow and context directly, so they keep working after
        // this.
        mallBinding = null
        mainItemBinding = null
        subItemBinding = null
        otherItemBinding = null

        // parsed is false only for an empty list, in which case the built PopupWindow is discarded
        // unshown.
        return if (parsed) {
            popupWindow
        } else {
            null
        }
    }

    private fun parseMallPopupData(
        context: Context,
        popupWindow: PopupWindow,
        popupView: View,
        headerType: HeaderType,
        items: List<MallPopupItem>,
        moveAction: ((HeaderType) -> Unit)?
    ): Boolean {
        // Only an empty list returns false; a list holding only title items still returns true and
        // yields a popup with empty containers.
        if (items.isEmpty()) {
            return false
        }
        items.forEach { item ->
            when (item) {
                is MainMallItem -> {
                    addMainMall(context, popupWindow, popupView, headerType, item, moveAction)
                }

                is SubMallItem -> {
                    addSubMall(context, popupWindow, popupView, item)
                }

                is OtherAppItem -> {
                    addOtherMall(context, popupWindow, popupView, item)
                }

                // Title rows carry no link, so nothing is added for them.
                is MainTitleItem -> {}
            }
        }

        return true
    }

    private fun addMainMall(
        context: Context,
        popupWindow: PopupWindow,
        popupView: View,
        headerType: HeaderType,
        item: MainMallItem,
        moveAction: ((HeaderType) -> Unit)?
    ) {
        ViewMallPopupMainItemBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).apply {
            tvMallMainItemName.text = item.name
            loadIcon(ivMallMainItemIcon, item.iconUrl)
            // The check mark shows only on the row whose mallNo equals the current header's
            // mallNo; any other row hides it with GONE, so it takes no space.
            ivMallMainItemCheckIcon.visibility = if (headerType.mallNo == item.mallNo) {
                View.VISIBLE
            } else {
                View.GONE
            }

            rlMallPopupMainItem.setOnClickListener {
                // Resolves to the MainMallItem overload of move, the only one that receives
                // moveAction.
                MallPopup.move(item, context, popupWindow, moveAction)
            }

            // The safe calls mean a row is silently dropped if mallBinding is null, which is the
            // case outside createPopupWindow's parse pass.
            mallBinding?.llMainMallContainer?.addView(root)
            mainItemBinding = this
        }
    }

    private fun addSubMall(
        context: Context,
        popupWindow: PopupWindow,
        popupView: View,
        item: SubMallItem
    ) {
        ViewMallPopupSubItemBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).apply {
            tvMallSubItemName.text = item.name
            loadIcon(ivMallSubItemIcon, item.iconUrl)

            rlMallPopupSubItem.setOnClickListener {
                MallPopup.move(item, context, popupWindow)
            }

            mallBinding?.llSubMallContainer?.addView(root)
            subItemBinding = this
        }
    }

    private fun addOtherMall(
        context: Context,
        popupWindow: PopupWindow,
        popupView: View,
        item: OtherAppItem
    ) {
        ViewMallPopupOtherItemBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).apply {
            loadIcon(ivMallOtherItemIcon, item.iconUrl)
            tvMallMainItemName.text = item.name

            rlMallPopupOtherItem.setOnClickListener {
                MallPopup.move(item, context, popupWindow)
            }

            mallBinding?.llOtherMallContainer?.addView(root)
            otherItemBinding = this
        }
    }

    /**
     * Records the mall number with the application's entrance-code tracker, then branches on
     * item.mallNo. Numbers that match no branch do nothing but still dismiss the popup. The cast
     * to LotteOnApplication is safe-called, so under any other application class the tracking and
     * property updates are skipped.
     */
    private fun move(
        item: MainMallItem,
        context: Context,
        popupWindow: PopupWindow,
        moveAction: ((HeaderType) -> Unit)?
    ) {
        // SCM : 배너별 진입경로
        (context.applicationContext as? LotteOnApplication)?.serviceEntranceCode?.pushMallCd(
            item.mallNo
        )
        val mainProperty = (context.applicationContext as? LotteOnApplication)?.mainProperty
        val configValue = (context.applicationContext as? LotteOnApplication)?.configValue

        when (item.mallNo) {
            "1", "2", "4", "5", "7" -> {
                // The mall number is looked up in MALL_HEADER_TYPE_MAP, and the result is turned
                // into a HeaderType by constant name, so both enums must share names or valueOf
                // throws. A missing map entry skips the switch. Before the switch, the
                // dawn-delivery flag is taken from item.webUrl and the shipping point is reset.
                MallInfo.MALL_HEADER_TYPE_MAP[item.mallNo]?.let { headerType ->
                    mainProperty?.run {
                        martDawnDeliveryData = martMallTypeCheck(item.webUrl)
                        initShippingPoint()
                    }
                    moveAction?.invoke(HeaderType.valueOf(headerType.name))
                }
            }

            "3" -> {
                // The premium flag and mall type are set before Mover.move, so the landing screen
                // sees them.
                configValue?.premiumElLotte = true
                mainProperty?.curMallType = MallType.EL_LOTTE_PREMIUM
                Mover.move(Mover.Params(context, LandingType.HOME_WEB).apply {
                    webUrl = WebConfig.URL_EL_LOTTE_PREMIUM
                    hasBottomTapBar = true
                    statusBarColor =
                        BackgroundRes.ColorId(R.color.black1)
                })
            }

            "9" -> { // 토이저러스
                item.webUrl?.let {
                    if (it.isNotEmpty()) {
                    }
                }
                // Opens the fixed toy home page without the bottom tab bar, under the gradient
                // drawable status bar.
                mainProperty?.curMallType = MallType.LOTTE_TOY
                Mover.move(Mover.Params(context, LandingType.HOME_WEB).apply {
                    webUrl = WebConfig.URL_TOYSRUS_HOME
                    hasBottomTapBar = false
                    statusBarColor =
                        BackgroundRes.DrawableId(R.drawable.bg_main_header_gradation_toysrus)
                })
            }

            else -> {}
        }

        // Runs after every branch and fires the onPopupClosed listener set in showMallPopup.
        popupWindow.dismiss()
    }

    private fun move(
        item: SubMallItem,
        context: Context,
        popupWindow: PopupWindow
    ) {
        // moveToWebView ignores an empty webUrl, but the popup is dismissed anyway.
        moveToWebView(context, item.webUrl)
        popupWindow.dismiss()
    }

    private fun move(
        item: OtherAppItem,
        context: Context,
        popupWindow: PopupWindow
    ) {
        // Without a package name nothing happens and the popup stays open.
        if (item.packageName.isEmpty()) {
            return
        }
        // The app launch is posted to the main looper 100 ms later, while dismiss runs at once, so
        // the popup closes before the external app is started.
        Handler(Looper.getMainLooper()).postDelayed({
            Mover.move(Mover.Params(context, LandingType.APP_LAUNCH).apply {
                statusBarColor = BackgroundRes.ColorId(R.color.transparent)
                externalAppParams = LinkType.ExternalAppParams(
                    packageName = item.packageName
                )
            })
        }, 100)
        popupWindow.dismiss()
    }

    /**
     * hasBottomTabBar defaults to true, and the shown callers never override it.
     */
    private fun moveToWebView(context: Context, url: String, hasBottomTabBar: Boolean = true) {
        if (url.isNotEmpty()) {
            Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {
                webUrl = url
                this.hasBottomTapBar = hasBottomTabBar
            })
        }
    }

    private fun loadIcon(view: ImageView, imageUrl: String?) {
        // A null URL leaves the ImageView as its layout defines it; Glide crops the loaded image
        // to fill the view.
        imageUrl?.let {
            GlideApp.with(view.context)
                .load(it)
                .centerCrop()
                .into(view)
        }
    }

    /**
     * 새벽배송 영역 한해 새벽배송 가능여부 프로퍼티.
     * 쿼리파라미터.dawnDvYn 의 값이 Y면 새벽배송 가능.
     * 그외에는 새벽배송 불가능.
     */
    private fun martMallTypeCheck(url: String?): Boolean {
        // A missing dawnDvYn parameter defaults to "N" and gives false. The match is
        // case-insensitive, so "?dawnDvYn=y" gives true.
        val uri = Uri.parse(url ?: "")
        val dawnDvYn = uri.getQueryParameter("dawnDvYn") ?: "N"
        Logger.d("DawnDelivery, martMallTypeCheck, ${dawnDvYn.equals("Y", ignoreCase = true)}")
        return dawnDvYn.equals("Y", ignoreCase = true)
    }
}
