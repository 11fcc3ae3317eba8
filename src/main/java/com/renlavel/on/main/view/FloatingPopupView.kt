/*
 * Shows a floating promotional popup for the first entry of a popup response, as either an image
 * or a video. `setData` must run before anything else because `dataSet` is lateinit. It stores the
 * model, zeroes the owner's show time in the config store, sends a promotion view event, then
 * shows one media group and wires its click listeners. Tapping the media sends a select event,
 * opens its link in a webview and hides the popup 500 ms later. Tapping close sends a select event
 * named "Close", records the dismissal in the store and hides at once.
 */
package com.renlavel.on.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.velrito.VelriToActivity
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.retrofit.model.PopupOwner
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.widget.ExoPlayerLightView
import app.ui.binding.FloatingPopupBinding
import app.dialog.BasePopupDialog
import extensions.loadUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import link.LinkType
import app.di2.ConfigPrefStore
import app.ui.decor.runSafely

@StabilityInferred(
    parameters = 0,
)
open class FloatingPopupView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs),
    View.OnClickListener {
    /**
     * Holds the coroutine started by `openUrlAfterDelay`, so `hidePopup` can cancel a delayed hide
     * that is still pending.
     */
    private var hideJob: Job? = null
    /**
     * Filled in `initPlaybackState` from the application's `configValue`. It stays null if the
     * application context is not that application class, and then every store write in this view
     * is skipped.
     */
    var popupStore: ConfigPrefStore? = null
    /**
     * Read by `onClick`, `recordPopupView` and both event senders, so calling any of them before
     * `setData` throws.
     */
    lateinit var dataSet: PopupInfoRespModel

    private lateinit var binding: FloatingPopupBinding

    init {
        inflateBinding()
    }

    /**
     * Clears only the show-time field that matches the popup's owner. Any other owner leaves the
     * store unchanged.
     */
    private fun initPlaybackState() {
        val application = context.applicationContext as? LotteOnApplication
        popupStore = application?.configValue
        popupStore?.apply {
            when (dataSet.popupOwner) {
                PopupOwner.MAIN -> floatingPopupShowTime = 0L
                PopupOwner.MY_LOTTE -> velriToFloatingPopupShowTime = 0L
                PopupOwner.PRODUCT_DETAIL -> productDetailFloatingPopupShowTime = 0L
                else -> Unit
            }
        }
    }

    private fun inflateBinding() {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing `true` attaches the inflated layout as children of this view.
        binding = FloatingPopupBinding.inflate(layoutInflater, this, true)
    }

    /**
     * A null or empty URL does nothing, so the popup is not hidden either. Otherwise the landing
     * opens on the main thread and the popup hides after a 500 ms delay.
     */
    private fun openUrlAfterDelay(context: Context, url: String?) {
        url?.takeIf { it.isNotEmpty() }?.let {
            hideJob = CoroutineScope(Dispatchers.Main).launch {
                val params = Mover.Params(context, LinkType.WEBVIEW)
                params.webUrl = url
                Mover.openLanding(params)

                delay(500)
                hidePopup()
            }
        }
    }

    private fun loadImage(
        context: Context,
        imageView: ImageView,
        imageUrl: String?,
    ) {
        // A null or empty URL loads nothing and keeps whatever the view already shows. The same
        // color is used while loading and on error.
        imageUrl?.takeIf { it.isNotEmpty() }?.run {
            imageView.loadUrl(
                uri = imageUrl,
                errorResId = R.color.black_alpha40,
                loadingResId = R.color.black_alpha40,
            )
        }
    }

    private fun loadVideo(
        videoView: ExoPlayerLightView,
        videoUrl: String?,
    ) {
        videoUrl?.takeIf { it.isNotEmpty() }?.run {
            // The video view passes itself as its own container.
            videoView.playVideo(
                containerView = videoView,
                videoUri = videoUrl,
            )
        }
    }

    /**
     * For MAIN and MY_LOTTE it adds the popup number to `idSet`, creating the set on first use.
     * Because it is a set, closing the same popup twice leaves one entry, and a missing number is
     * stored as "". For PRODUCT_DETAIL it stores the current time and the number parsed as a Long,
     * for example "1234" becomes 1234L and a missing number becomes 0L.
     */
    private fun recordPopupView() {
        when (dataSet.popupOwner) {
            PopupOwner.MAIN, PopupOwner.MY_LOTTE -> {
                if (popupStore?.idSet == null) {
                    popupStore?.idSet = HashSet()
                }
                popupStore?.idSet?.add(
                    dataSet.flotingTypList?.getOrNull(0)?.ppupNo ?: ""
                )
            }

            PopupOwner.PRODUCT_DETAIL -> {
                popupStore?.productDetailFloatingPopupShowTime = System.currentTimeMillis()
                popupStore?.productDetailFloatingPopupLatestNo =
                    dataSet.flotingTypList?.getOrNull(0)?.ppupNo?.toLong() ?: 0L
            }

            else -> Unit
        }
    }

    open fun show() {
        visibility = View.VISIBLE
    }

    open fun hidePopup() {
        // Hides the view first, then releases the video, then cancels any pending delayed hide.
        runSafely {
            visibility = View.GONE
            releaseVideo()
            hideJob?.cancel()
        }
    }

    open fun releaseVideo() {
        // Acts only while the video view itself is visible, so image-mode popups skip the release.
        if (binding.videoFloatingPopup?.visibility == VISIBLE) {
            binding.videoFloatingPopup?.stopAndRelease()
        }
    }

    open fun pauseVideo() {
        if (binding.videoFloatingPopup?.visibility == VISIBLE) {
            binding.videoFloatingPopup?.pause()
        }
    }

    open fun resumeVideo() {
        if (binding.videoFloatingPopup?.visibility == VISIBLE) {
            binding.videoFloatingPopup?.resume()
        }
    }

    /**
     * Event names are built as "Popup_" plus the number, for example ppupNo "77" gives "Popup_77"
     * and a missing number gives "Popup_". The image and video views behave the same way, and so
     * do the two close buttons. Clicks on any other view are ignored.
     */
    override fun onClick(v: View?) {
        val popNo = dataSet.flotingTypList?.getOrNull(0)?.ppupNo ?: ""
        val imgAltCnts = dataSet.flotingTypList?.getOrNull(0)?.imgAltCnts ?: ""
        v?.let {
            when (it) {
                binding.imageFloatingPopup -> {
                    sendFirebasePopUpPromotionEvent(
                        "Popup_FLOATING", "Popup_$popNo", imgAltCnts
                    )
                    openUrlAfterDelay(
                        context = context, url = dataSet.flotingTypList?.getOrNull(0)?.imgUrl
                    )
                }

                binding.closeImageFloatingPopup -> {
                    sendFirebasePopUpPromotionEvent(
                        "Popup_FLOATING", "Popup_$popNo", "Close"
                    )
                    recordPopupView()
                    hidePopup()
                }

                binding.videoFloatingPopup -> {
                    sendFirebasePopUpPromotionEvent(
                        "Popup_FLOATING", "Popup_$popNo", imgAltCnts
                    )
                    openUrlAfterDelay(
                        context = context, url = dataSet.flotingTypList?.getOrNull(0)?.imgUrl
                    )
                }

                binding.closeVideoFloatingPopup -> {
                    sendFirebasePopUpPromotionEvent(
                        "Popup_FLOATING", "Popup_$popNo", "Close"
                    )
                    recordPopupView()
                    hidePopup()
                }
            }
        }
    }

    /**
     * Despite its name, this sends a promotion view event, not a select event. It sends nothing
     * when the popup number is empty, and its content group comes from `labelFor` applied to the
     * owner.
     */
    private fun sendPopupClickEvent(thePromotionId: String) {
        val label = BasePopupDialog.labelFor(dataSet.popupOwner)
        val ppupNo = dataSet.flotingTypList?.getOrNull(0)?.ppupNo ?: ""
        val imgAltCnts = dataSet.flotingTypList?.getOrNull(0)?.imgAltCnts ?: ""
        if (ppupNo.isNotEmpty()) {
            VelriToActivity.sendPromotionViewEvent(
                context = context,
                thePromotionId = thePromotionId,
                thePromotionName = "Popup_$ppupNo",
                theCreativeName = imgAltCnts,
                theContentGroup = label,
            )
        }
    }

    /**
     * No caller here passes a creative slot, so the slot is always sent as null.
     */
    private fun sendFirebasePopUpPromotionEvent(
        thePromotionId: String,
        thePromotionName: String,
        theCreativeName: String? = null,
        theCreativeSlot: Slot? = null,
    ) {
        val label = BasePopupDialog.labelFor(dataSet.popupOwner)
        VelriToActivity.sendPromotionSelectEvent(
            context = context,
            thePromotionId = thePromotionId,
            thePromotionName = thePromotionName,
            theCreativeName = theCreativeName,
            theSlot = theCreativeSlot,
            theContentGroup = label,
        )
    }

    open fun setData(data: PopupInfoRespModel) {
        // Must be assigned first, because `initPlaybackState` and the view event both read
        // `dataSet`.
        dataSet = data
        initPlaybackState()
        sendPopupClickEvent("Popup_FLOATING")
        val ctntDvsCd = data.flotingTypList?.getOrNull(0)?.ctntDvsCd
        // Only the exact code "IMG" chooses image mode. Any other value, including null, falls
        // through to video mode.
        if (ctntDvsCd == "IMG") {
            val imageUrl = data.flotingTypList?.getOrNull(0)?.imgFullPath
            loadImage(
                context = context,
                imageView = binding.imageFloatingPopup,
                imageUrl = imageUrl,
            )
            binding.apply {
                imageFloatingPopup.contentDescription = data.flotingTypList?.getOrNull(0)?.imgAltCnts
                imageFloatingPopup.setOnClickListener(this@FloatingPopupView)
                closeImageFloatingPopup.setOnClickListener(this@FloatingPopupView)
                groupImagePopup.visibility = View.VISIBLE
                groupVideoPopup.visibility = View.GONE
            }
        } else {
            // A missing path becomes "", which `loadVideo` skips.
            val vdoFullPath = data.flotingTypList?.getOrNull(0)?.vdoFullPath ?: ""
            loadVideo(
                videoView = binding.videoFloatingPopup, videoUrl = vdoFullPath
            )
            binding.apply {
                videoFloatingPopup.setOnClickListener(this@FloatingPopupView)
                closeVideoFloatingPopup.setOnClickListener(this@FloatingPopupView)
                groupImagePopup.visibility = View.GONE
                groupVideoPopup.visibility = View.VISIBLE
            }
        }
    }
}
