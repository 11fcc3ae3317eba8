/*
 * Shows a full-screen dialog that pages through event images from a popup response and sends each
 * tap to a web page, the login screen or a coupon download callback. onCreate runs initDialog,
 * initConfig, initData and initView in that order. initData fills four parallel lists, and the
 * pager adapter, moveToDetail and getPopupNo all index them by the same pager position. initConfig
 * clears the owner screen's stored show time on open, and setReshow writes it back, with the
 * highest popup number, when the check box changes.
 */
package com.renlavel.on.main.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.DialogImageEventBinding
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.velrito.VelriToActivity
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.retrofit.model.PpupTypList
import com.renlavel.on.retrofit.model.PopupOwner
import com.renlavel.on.retrofit.model.PopupType
import com.renlavel.on.ui.dialog.ImageEventPagerAdapter
import com.renlavel.on.ui.extension.setResponsiveSize
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import java.util.Collections

class ImageEventPopup(context: Context, val dataSet: PopupInfoRespModel) : MainPopup(context, R.style.MainDialogTheme), DialogInterface.OnDismissListener {
    private lateinit var binding: DialogImageEventBinding
    private var configValue: ConfigValue? = null
    /**
     * Passed as both width and height to setResponsiveSize, so the image area is sized as a
     * square.
     */
    private val imageContainerSize = 288
    private val imageUrlList = mutableListOf<String>()
    private val linkUrlList = mutableListOf<String>()
    private val popupTypelList = mutableListOf<String>()
    private val imageInfoList = mutableListOf<PpupTypList>()
    /**
     * Set only through setRequestCouponDownload; while it is null, a logged-in tap on a coupon
     * image sends no request.
     */
    private var callCouponDownload: ((cpnGrpNo: String) -> Unit)? = null
    private var isMoveToDetail = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = window
        // Without a window there is nothing to size or inflate into, so the dialog closes before
        // binding or any list is set up.
        if (null == dialogWindow) {
            dismiss()
            return
        }

        initDialog(dialogWindow)
        initConfig()

        // initConfig has already run by this point, so the owner's show time is reset to 0 even
        // when the data turns out empty and the dialog closes.
        if (initData()) {
            initView()
        } else dismiss()
    }

    private fun initDialog(window: Window) {
        // Sizes the window to fill the screen before the content view is set.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        LayoutInflater.from(context).run {
            binding = DialogImageEventBinding.inflate(this, null, false)
        }
        setContentView(binding.root)
    }

    private fun initConfig() {
        // The as? cast gives null when the application is not LotteOnApplication; configValue then
        // stays null and every preference write in this class is skipped.
        configValue = (context.applicationContext as? LotteOnApplication)?.configValue
        // Zeroing the show time on open clears an earlier "today" mark until the box is ticked
        // again; a null owner or any other owner leaves preferences untouched.
        dataSet.popupOwner?.let {
            when (it) {
                PopupOwner.MAIN -> {
                    configValue?.eventPopupShowTime = 0
                }

                PopupOwner.MY_LOTTE -> {
                    configValue?.velriToEventPopupShowTime = 0
                }

                PopupOwner.PRODUCT_DETAIL -> {
                    configValue?.productDetailEventPopupShowTime = 0
                }

                else -> {
                }
            }
        }
    }

    /**
     * Returns false when the list is null or no element has an image path, and onCreate then
     * dismisses. Only elements with an image path add to imageUrlList, linkUrlList,
     * popupTypelList and imageInfoList, so these stay index-aligned with the pager, with ""
     * standing in for a missing link.
     */
    private fun initData(): Boolean = dataSet.ppupTypList?.let { ppupTypList ->
        for (elem in ppupTypList) {
            elem.imgFullPath?.let {
                imageUrlList.add(it)
                linkUrlList.add(elem.imgUrl ?: "")
                popupTypelList.add(elem.ppupTypCd ?: "")
                imageInfoList.add(elem)
            }
        }
        imageUrlList.isNotEmpty()
    } ?: false

    private fun initView() {
        binding.containerImage.setResponsiveSize(context, imageContainerSize, imageContainerSize)
        binding.imgViewPager.apply {
            // The adapter reports the tapped page's position, and moveToDetail uses it to index
            // the parallel lists.
            adapter = ImageEventPagerAdapter(imageUrlList) { position -> moveToDetail(position) }
        }

        binding.dotViewPager.run {
            this.attachTo(binding.imgViewPager)
        }

        binding.closeBtn.setOnClickListener {
            // Only MY_LOTTE popups send the close event before dismissing.
            if (dataSet?.popupOwner == PopupOwner.MY_LOTTE) {
                VelriToActivity.sendPromotionSelectEvent(context, "Popup", "Popup_close")
            }
            this.dismiss()
        }

        // By the time this listener runs, the check box has already toggled, so setReshow reads
        // the new state.
        binding.eventCheck.setOnClickListener {
            setReshow()
        }

        binding.tvEventCheck.setOnClickListener {
            // The label flips the box by hand and then runs the same save, so tapping the label or
            // the box gives the same result.
            binding.eventCheck.isChecked = !binding.eventCheck.isChecked
            setReshow()
        }
    }

    // Saves the "don't show again today" time and the latest popup number for the owner screen
    private fun setReshow() {
        dataSet.popupOwner?.let {
            when (it) {
                PopupOwner.MAIN -> {
                    // A checked box stores the current epoch millis; an unchecked box stores 0,
                    // the same value initConfig writes.
                    configValue?.eventPopupShowTime = if (binding.eventCheck.isChecked) System.currentTimeMillis() else 0
                }

                PopupOwner.MY_LOTTE -> {
                    configValue?.velriToEventPopupShowTime = if (binding.eventCheck.isChecked) System.currentTimeMillis() else 0
                    if (binding.eventCheck.isChecked) {
                        VelriToActivity.sendPromotionSelectEvent(context, "Popup", "Popup_chktoday")
                    }
                }

                PopupOwner.PRODUCT_DETAIL -> {
                    configValue?.productDetailEventPopupShowTime = if (binding.eventCheck.isChecked) System.currentTimeMillis() else 0
                }

                else -> {
                }
            }
        }

        // Collects ppupNo from every element, including those without an image that initData
        // dropped. For example, numbers "12", "30" and "7" store 30.
        val popupNoList = mutableListOf<Long>()
        dataSet.ppupTypList?.forEach {
            it.ppupNo?.let {popupNo ->
                popupNoList.add(popupNo.toLong())
            }
        }

        // Collections.max throws on an empty list, hence the guard; the latest number is saved
        // whether or not the box is checked.
        if (popupNoList.isNotEmpty()) {
            dataSet.popupOwner?.let {
                when (it) {
                    PopupOwner.MAIN -> {
                        configValue?.eventPopupLatestNo = Collections.max(popupNoList)
                    }

                    PopupOwner.MY_LOTTE -> {
                        configValue?.velriToEventPopupLatestNo = Collections.max(popupNoList)
                    }

                    PopupOwner.PRODUCT_DETAIL -> {
                        configValue?.productDetailEventPopupLatestNo = Collections.max(popupNoList)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun moveToDetail(position: Int) {
        if (dataSet?.popupOwner == PopupOwner.MY_LOTTE) {
            // For example, position 0 with ppupNo "41" gives "Popup_41_select"; a null number is
            // rendered as "null".
            val name = "Popup_${getPopupNo(position)}_select"
            // Slot takes a 1-based position and the image count, so the second of three images
            // gives Slot(2, 3).
            VelriToActivity.sendPromotionSelectEvent(context, "Popup", name, imageInfoList.getOrNull(position)?.imgAltCnts, Slot(position+1, imageUrlList.size))
        }
        isMoveToDetail = true

        val ppupTypCd = popupTypelList.getOrNull(position)
        // Coupon images never open a link; other types open their linkUrlList entry, which is ""
        // when the element had no imgUrl.
        if (ppupTypCd == PopupType.POPUP_TYPE_CD_COUPON.ppupTypCd) {
            val volatileContainer = (context.applicationContext as? LotteOnApplication)?.userSession?.volatileContainer
            // Any state other than a confirmed true login, including a missing application or
            // session, goes to the login web view; neither coupon branch dismisses the dialog.
            if (volatileContainer?.isLogin != true) {
                Mover.move(Mover.Params(context, LandingType.LOGIN_WEBVIEW))
            } else {
                // Only the first coupon's group number is sent, or "" when the element has no
                // coupons.
                callCouponDownload?.invoke(imageInfoList.getOrNull(position)?.popupCpnList?.getOrNull(0)?.cpnGrpNo ?: "")
            }
        } else {
            linkUrlList.getOrNull(position)?.let {
                moveToDetailWeb(it)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
    }

    private fun moveToDetailWeb(url: String) {
        // Dismisses before navigating, so the dialog is closed when the web view opens.
        dismiss()
        Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {  webUrl = url })
    }

    /**
     * Must be called before a logged-in user taps a coupon image, or that tap triggers no
     * download.
     */
    fun setRequestCouponDownload(callCouponDownload: (cpnGrpNo: String) -> Unit) {
        this.callCouponDownload = callCouponDownload
    }

    /**
     * Returns null for a position outside imageInfoList.
     */
    private fun getPopupNo(position: Int): String? = imageInfoList.getOrNull(position)?.ppupNo
}
