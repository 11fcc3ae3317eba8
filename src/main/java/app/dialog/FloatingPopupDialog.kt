/*
 * Shows a full-screen floating promotion popup that displays either an image or a video, taken
 * from the first entry of the popup data's floating list. onCreate first checks that data was
 * supplied and that the content type is image or video, and dismisses at once otherwise. For an
 * accepted popup it then lays out the window, clears the owner's stored show time and binds the
 * views. Tapping the content opens its link in a web view, and tapping close stores per-owner
 * state in the config preferences. Each view, click and close sends an analytics promotion event.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import app.di2.ConfigPrefStore
import link.LinkType
import app.util2.ImageLoader
import app.list.dismissSafely
import app.ui.binding.FloatingPopupBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.retrofit.model.PopupOwner
import com.renlavel.on.ui.widget.ExoPlayerLightView

/**
 * Handles its own clicks and its own dismissal, so all close paths pass through onClick and
 * onDismiss.
 */
class FloatingPopupDialog : BasePopupDialog, View.OnClickListener,
    DialogInterface.OnDismissListener {
    /**
     * Assigned in resetPopupTimes from the application's configValue; stays null when the
     * application is not a LotteOnApplication, and every preference write then does nothing.
     */
    var popupPrefs: ConfigPrefStore? = null
    /**
     * Set in bindData and read by savePopupTime to store the latest popup number.
     */
    var currentPopup: PopupInfoRespModel? = null
    private lateinit var binding: FloatingPopupBinding
    /**
     * Set only by the three-argument constructor; with the two-argument one it stays uninitialized
     * and onCreate dismisses immediately.
     */
    private lateinit var dataSet: PopupInfoRespModel

    companion object {
        /**
         * Values of ctntDvsCd that onCreate accepts; any other value closes the popup.
         */
        private const val CONTENT_VIDEO = "VOD"
        private const val CONTENT_IMAGE = "IMG"
        private const val ACTION_CLOSE = "Close"
        private const val PROMOTION_ID = "Popup_FLOATING"
        /**
         * Prefixed to ppupNo to build the analytics promotion name, e.g. ppupNo "123" gives
         * "Popup_123", and a missing number gives "Popup_".
         */
        private const val POPUP_PREFIX = "Popup_"
    }

    private var skipCheck = false

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(
        context: Context,
        dataSet: PopupInfoRespModel,
        skipCheck: Boolean
    ) : this(context, R.style.FloatingDialogTheme) {
        this.dataSet = dataSet
        this.skipCheck = skipCheck
    }

    private fun setupLayout(window: Window) {
        // Makes the dialog cover the whole screen, so the popup layout controls its own placement.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        val inflater = LayoutInflater.from(context)
        binding = FloatingPopupBinding.inflate(inflater, null, false)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Registers this dialog so onDismiss can release the video player however the dialog
        // closes, including back press and outside touch.
        setOnDismissListener(this@FloatingPopupDialog)
    }

    /**
     * Sends the close-button select event; the promotion id is always the PROMOTION_ID constant,
     * and only the name and action come from the caller.
     */
    private fun sendSelectLog(promotionId: String, popupName: String, action: String) {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(PROMOTION_ID)
            setPromotionName(popupName)
            setCreativeName(action)
            setContentGroup(labelFor(dataSet.popupOwner))
        }
            .build()
            .sendFirebaseEvent()
    }

    private fun resetPopupTimes() {
        val application = context.applicationContext
        popupPrefs =
            if (application is LotteOnApplication) application.configValue else null

        // Zeroes the show time only for the three known owners; other owners leave the preferences
        // untouched.
        when (dataSet.popupOwner) {
            PopupOwner.MAIN -> {
                popupPrefs?.floatingPopupShowTime = 0
            }

            PopupOwner.MY_LOTTE -> {
                popupPrefs?.velriToFloatingPopupShowTime = 0
            }

            PopupOwner.PRODUCT_DETAIL -> {
                popupPrefs?.productDetailFloatingPopupShowTime = 0
            }

            else -> {}
        }
    }

    /**
     * Only the first floating entry is used; any type other than IMG takes the video branch, which
     * onCreate has already restricted to VOD.
     */
    private fun bindData(popupInfo: PopupInfoRespModel) {
        currentPopup = popupInfo

        val ctntDvsCd = popupInfo.flotingTypList?.let {
            it.getOrNull(0)
        }?.ctntDvsCd
        if (ctntDvsCd == CONTENT_IMAGE) {
            loadImage(context, binding.imageFloatingPopup, popupInfo.flotingTypList.getOrNull(0)?.imgFullPath)
            binding.imageFloatingPopup.contentDescription = popupInfo.flotingTypList.getOrNull(0)?.imgAltCnts
            binding.imageFloatingPopup.setOnClickListener(this)
            binding.closeImageFloatingPopup.setOnClickListener(this)
            binding.groupImagePopup.visibility = View.VISIBLE
            binding.groupVideoPopup.visibility = View.GONE
        } else {
            // A missing or empty video path makes playVideo return without playing, yet the video
            // group is still shown.
            playVideo(
                binding.videoFloatingPopup,
                popupInfo.flotingTypList?.let {
                    it.getOrNull(0)
                }?.vdoFullPath.orEmpty()
            )
            binding.videoFloatingPopup.setOnClickListener(this)
            binding.closeVideoFloatingPopup.setOnClickListener(this)
            binding.groupImagePopup.visibility = View.GONE
            binding.groupVideoPopup.visibility = View.VISIBLE
        }

        // The view event is sent once per bind, after the views are filled.
        sendViewPromotionLog()
    }

    private fun loadImage(
        context: Context,
        imageFloatingPopup: ImageView,
        imgFullPath: String?
    ) {
        // A null or empty path leaves the image view empty.
        if (imgFullPath.isNullOrEmpty()) return
        imageFloatingPopup.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoader.load(imageFloatingPopup, imgFullPath)
    }

    /**
     * Called only from the close buttons; relies on popupPrefs having been set by resetPopupTimes
     * during onCreate.
     */
    private fun savePopupTime() {
        when (dataSet.popupOwner) {
            PopupOwner.MAIN -> popupPrefs?.mainFloatingPopupVisible = false
            PopupOwner.MY_LOTTE -> popupPrefs?.velriToFloatingPopupVisible = false
            PopupOwner.PRODUCT_DETAIL -> {
                // For product detail both the close time and the popup number are stored, while
                // the other owners only get their visibility flag cleared.
                popupPrefs?.productDetailFloatingPopupShowTime = System.currentTimeMillis()
                popupPrefs?.productDetailFloatingPopupLatestNo =
                    currentPopup?.flotingTypList?.let {
                        it.getOrNull(0)
                    }?.ppupNo?.toLong() ?: 0L
            }

            else -> {}
        }
    }

    private fun playVideo(
        videoFloatingPopup: ExoPlayerLightView,
        vdoFullPath: String?
    ) {
        if (vdoFullPath.isNullOrEmpty()) return
        videoFloatingPopup.playVideo(videoFloatingPopup, vdoFullPath)
    }

    /**
     * With a null or empty url nothing happens: the popup stays open and no click event is sent.
     */
    private fun openLink(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        // Dismissing before opening the landing page means onDismiss runs and releases any playing
        // video.
        dismissSafely(this)
        sendBannerClickLog()

        val params = Mover.Params(context, LinkType.WEBVIEW).apply {
            webUrl = url
        }
        Mover.openLanding(params)
    }

    private fun sendBannerClickLog() {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(PROMOTION_ID)
            setPromotionName(
                POPUP_PREFIX + (dataSet.flotingTypList?.let {
                    it.getOrNull(0)
                }?.ppupNo ?: "")
            )
            setCreativeName(dataSet.flotingTypList?.let { it.getOrNull(0) }?.imgAltCnts ?: "")
            setCreativeSlot("1/1")
            setContentGroup(labelFor(dataSet.popupOwner))
        }
            .build()
            .sendFirebaseEvent()
    }

    private fun sendViewPromotionLog() {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setPromotionId(PROMOTION_ID)
            setPromotionName(
                POPUP_PREFIX + (dataSet.flotingTypList?.let {
                    it.getOrNull(0)
                }?.ppupNo ?: "")
            )
            setCreativeName(dataSet.flotingTypList?.let { it.getOrNull(0) }?.imgAltCnts ?: "")
            setContentGroup(labelFor(dataSet.popupOwner))
        }
            .build()
            .sendFirebaseEvent()
    }

    /**
     * popupNo is empty when there is no first entry, so close events then use the name "Popup_".
     */
    override fun onClick(v: View?) {
        val popupNo = dataSet.flotingTypList?.let {
            it.getOrNull(0)
        }?.ppupNo ?: ""
        if (v == null) return
        when (v) {
            // The image and the video both link to the entry's imgUrl.
            binding.imageFloatingPopup -> {
                openLink(
                    context,
                    dataSet.flotingTypList?.let {
                        it.getOrNull(0)
                    }?.imgUrl
                )
            }

            // Logs first, then stores the close state, then dismisses, so the event still reads
            // the bound data.
            binding.closeImageFloatingPopup -> {
                sendSelectLog(PROMOTION_ID, POPUP_PREFIX + popupNo, ACTION_CLOSE)
                savePopupTime()
                dismissSafely(this)
            }

            binding.videoFloatingPopup -> {
                openLink(
                    context,
                    dataSet.flotingTypList?.let {
                        it.getOrNull(0)
                    }?.imgUrl
                )
            }

            binding.closeVideoFloatingPopup -> {
                sendSelectLog(PROMOTION_ID, POPUP_PREFIX + popupNo, ACTION_CLOSE)
                savePopupTime()
                dismissSafely(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Occurs when the two-argument constructor was used and no popup data exists.
        if (!this::dataSet.isInitialized) {
            return dismissSafely(this)
        }
        val ctntDvsCd = dataSet.flotingTypList?.let {
            it.getOrNull(0)
        }?.ctntDvsCd

        // Only image or video popups can be shown
        if (ctntDvsCd != CONTENT_IMAGE && ctntDvsCd != CONTENT_VIDEO) {
            return dismissSafely(this)
        }

        // With no window, nothing is laid out or bound.
        window?.let { window ->
            setupLayout(window)
            // Must run before bindData and any close click, because it assigns popupPrefs, which
            // savePopupTime writes through.
            resetPopupTimes()
            bindData(dataSet)
        }
    }
    override fun onDismiss(dialog: DialogInterface?) {
        // The video group is visible only in the video branch, so the player is released only when
        // a video was set up.
        if (binding.groupVideoPopup.visibility == View.VISIBLE) {
            binding.videoFloatingPopup.release()
        }
    }
}
