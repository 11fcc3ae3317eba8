/*
 * Shows one floating promotional popup, an image or a video, built from the first entry of the
 * popup data's type list. onCreate checks the data, then sizes the window, inflates the layout,
 * resets the owner's stored show time and fills the matching view group. Tapping the content
 * closes the dialog and opens its link in a web view. The close buttons also write per-owner
 * reshow values to the config store, and every dismissal stops any video.
 */
package com.renlavel.on.main.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import app.ui.binding.FloatingPopupBinding as ViewFloatingPopupBinding
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.retrofit.model.PopupOwner
import com.renlavel.on.ui.widget.ExoPlayerLightView

class FloatingPopup : MainPopup, View.OnClickListener, DialogInterface.OnDismissListener {

    private lateinit var binding: ViewFloatingPopupBinding
    private var configValue: ConfigValue? = null
    private var popupInfoData: PopupInfoRespModel? = null
    /**
     * Set only by the data constructor; a dialog built with the theme-only constructor leaves it
     * unset and closes itself in onCreate.
     */
    internal lateinit var dataSet: PopupInfoRespModel
    private  var hasBottomBar: Boolean = false

    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(
        context: Context,
        data: PopupInfoRespModel,
        hasBottomBar: Boolean = false
    ) :
            this(context, R.style.FloatingDialogTheme) {
        dataSet = data
        this.hasBottomBar= hasBottomBar
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without data there is nothing to show, so the dialog closes right after creation.
        if (!this::dataSet.isInitialized) {
            dismiss()
            return
        }

        // Only image and video floating popups are supported
        if (dataSet.flotingTypList?.getOrNull(0)?.ctntDvsCd != "IMG" && dataSet.flotingTypList?.getOrNull(0)?.ctntDvsCd != "VOD") {
            dismiss()
            return
        }

        // All setup runs only when the dialog has a window; the order matters because setData uses
        // the binding created in initDialog.
        window?.run {
            initDialog(this)
            initConfig()
            setData(dataSet)
        }
    }

    private fun initDialog(window: Window) {
        // The window fills the screen, so the layout decides where the popup content appears.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding = ViewFloatingPopupBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The dialog is its own dismiss listener, so the video is released however it closes: back
        // key, outside tap, close button or link.
        setOnDismissListener(this)
    }

    private fun initConfig() {
        configValue = (context.applicationContext as? LotteOnApplication)?.configValue
        // Each owner has its own show-time field; showing the popup sets only that owner's field
        // to 0, and any other owner changes nothing.
        when (dataSet.popupOwner) {
            PopupOwner.MAIN -> configValue?.floatingPopupShowTime = 0
            PopupOwner.MY_LOTTE -> configValue?.velriToFloatingPopupShowTime = 0
            PopupOwner.PRODUCT_DETAIL -> configValue?.productDetailFloatingPopupShowTime = 0
            else -> Unit
        }
    }

    private fun setData(data: PopupInfoRespModel) {
        popupInfoData = data
        // onCreate already limited the type to "IMG" or "VOD", so the else branch handles only
        // video.
        if (data.flotingTypList?.getOrNull(0)?.ctntDvsCd == "IMG") {
            setImage(
                context,
                binding.imageFloatingPopup,
                data.flotingTypList?.getOrNull(0)?.imgFullPath ?:""
            )
            binding.imageFloatingPopup.setOnClickListener(this)
            binding.closeImageFloatingPopup.setOnClickListener(this)
            binding.groupImagePopup.visibility = View.VISIBLE
            binding.groupVideoPopup.visibility = View.GONE
        } else {
            setVideo(binding.videoFloatingPopup, data.flotingTypList?.getOrNull(0)?.vdoFullPath?:"")
            binding.videoFloatingPopup.setOnClickListener(this)
            binding.closeVideoFloatingPopup.setOnClickListener(this)
            binding.groupImagePopup.visibility = View.GONE
            binding.groupVideoPopup.visibility = View.VISIBLE
        }
    }

    private fun setImage(context: Context, imageView: ImageView, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) return
        GlideApp.with(context).load(imageUrl).centerCrop().into(imageView)
    }

    private fun setVideo(videoView: ExoPlayerLightView, videoUrl: String?) {
        if (videoUrl.isNullOrEmpty()) return
        videoView.playVideo(videoView, videoUrl)
    }

    /**
     * Runs only from the close buttons, so closing by back key or outside tap records nothing.
     * MAIN and MY_LOTTE clear a visible flag. PRODUCT_DETAIL saves the current time and the popup
     * number, or 0 when there is none.
     */
    private fun setReshow() {
        when (dataSet.popupOwner) {
            PopupOwner.MAIN -> configValue?.mainFloatingPopupVisible = false
            PopupOwner.MY_LOTTE -> configValue?.velriToFloatingPopupVisible = false
            PopupOwner.PRODUCT_DETAIL -> {
                configValue?.productDetailFloatingPopupShowTime =
                    System.currentTimeMillis()
                configValue?.productDetailFloatingPopupLatestNo =
                    popupInfoData?.flotingTypList?.getOrNull(0)?.ppupNo?.toLong() ?: 0
            }
            else -> Unit
        }
    }


    override fun onClick(v: View?) {
        if (v == null) return
        if (v == binding.imageFloatingPopup) {
            moveToDetail(context, dataSet.flotingTypList?.getOrNull(0)?.imgUrl)
        } else if (v == binding.closeImageFloatingPopup) {
            setReshow()
            dismiss()

        } else if (v == binding.videoFloatingPopup) {
            moveToDetail(context, dataSet.flotingTypList?.getOrNull(0)?.imgUrl)
        } else if (v == binding.closeVideoFloatingPopup) {
            setReshow()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // The video group is visible only when setData took the video branch, so image popups skip
        // the player release.
        if (binding.groupVideoPopup.visibility == View.VISIBLE) {
            binding.videoFloatingPopup.stopAndRelease()
        }
    }

    private fun moveToDetail(context: Context, url: String?) {
        // With no link, a tap on the content does nothing and the popup stays open; otherwise it
        // closes before the web view opens.
        if (url.isNullOrEmpty()) return
        dismiss()
        val params = Mover.Params(context, LandingType.WEBVIEW).apply {
            webUrl = url
        }
        Mover.move(params)
    }
}
