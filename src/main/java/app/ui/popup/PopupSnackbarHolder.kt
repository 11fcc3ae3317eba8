/*
 * Shows a promotional sliding popup inside a Snackbar. Construction replaces the snackbar content
 * with the inflated layout and reads the first sliding entry from data. If that popup id is unseen
 * and has an image, the image is loaded and the snackbar shown; otherwise false is reported
 * through onResult. Tapping the image or the close button marks the id as seen in the shared
 * config value, dismisses the snackbar and sends analytics, and the image tap also opens the link
 * in a webview. Subclasses override markSeen and isDifferentPopup to store the seen id in another
 * field.
 */
package app.ui.popup

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import app.dialog.PopupDialog3
import app.list.load
import app.ui.binding.SlidingPopupBinding
import com.google.android.material.snackbar.Snackbar
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.velrito.VelriToActivity
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import kotlinx.coroutines.launch
import link.LinkType
import transform.RoundedCornersTransform
import viewutil.applyPadding
import kotlin.math.roundToInt

open class PopupSnackbarHolder(
    view: View,
    protected val data: Any?,
    protected val scope: LifecycleCoroutineScope,
    protected val onResult: ((Boolean) -> Unit)? = null
) {

    protected val context = view.context
    private val durationMs = 5000
    /**
     * The text stays empty because setupLayout removes the default snackbar content; the duration
     * is 5000 ms.
     */
    protected val snackbar = Snackbar.make(view, "", durationMs)
    protected val snackbarView = snackbar.view as ViewGroup
    private val inflater = LayoutInflater.from(context)
    protected val binding = SlidingPopupBinding.inflate(inflater)

    /**
     * This is null when the application is not LotteOnApplication; then every popup counts as
     * unseen and markSeen stores nothing.
     */
    protected val popupItem = (context.applicationContext as? LotteOnApplication)?.configValue

    private var linkUrl: String? = null
    protected var popupId = 0L

    val isSnackbarShown get() = snackbar.isShown
    private var altText: String? = null

    open fun markSeen() {
        popupItem?.adminSlidingPopupLatestNo = popupId
    }

    /**
     * Init sits below the linkUrl, popupId and altText declarations, so their initializers run
     * first and do not wipe the values set here. Open isDifferentPopup runs during construction,
     * so a subclass override is already in effect.
     */
    init {
        setupLayout()
        bindPopupInfo()

        binding.slidePopupImage.setOnClickListener { onPrimaryClick(it) }
        binding.slideClose.setOnClickListener { onSecondaryClick(it) }
    }

    fun bindPopupInfo() {
        // Only the first sliding entry is used; with no entry or data of another type, popupId
        // becomes 0.
        val popupInfo = (data as? PopupInfoRespModel)?.slidingTypList?.getOrNull(0)
        popupId = popupInfo?.ppupNo?.toLong() ?: 0L
        altText = popupInfo?.imgAltCnts

        // An already seen popup is never shown; the caller just gets false.
        if (isDifferentPopup(popupId)) {
            bindImage(popupInfo?.imgFullPath, popupInfo?.imgUrl, popupInfo?.imgAltCnts)
        } else {
            onResult?.invoke(false)
        }
    }

    // true when the popup with this id has not been marked as seen yet
    open fun isDifferentPopup(id: Long): Boolean {
        return popupItem == null
                || popupItem.adminSlidingPopupLatestNo != id
    }

    private fun onPrimaryClick(view: View) {
        closePopup()
        onLinkClicked()
        openWebUrl(linkUrl)

    }

    private fun onSecondaryClick(view: View) {
        sendCloseEvent()
        closePopup()
    }

    protected open fun sendCloseEvent() {
        // The owner may be null here and is passed to the label lookup as it is.
        val popupOwner = ((data as? PopupInfoRespModel)?.popupOwner).let {
            PopupDialog3.labels.getPopupOwnerLabel(it)
        }

        VelriToActivity.sendPromotionSelectEvent(
            context,
            thePromotionId = "Popup_SLIDING",
            thePromotionName = "Popup_$popupId",
            theCreativeName = "Close",
            theContentGroup = popupOwner
        )
    }

    private fun closePopup() {
        // The id is marked before dismissal, so a later holder with the same id reports false
        // instead of showing again.
        markSeen()
        dismissSnackbar()
    }

    fun dismissSnackbar() {
        // Dismissal runs inside the lifecycle scope, so it does not happen once that scope is
        // cancelled.
        scope.launch {
            if (snackbar.isShown) snackbar.dismiss()
        }
    }

    private fun setupLayout() {
        snackbarView.apply {
            removeAllViews()
            setPadding(0, 0, 0, 0)
            // This is 60 dp in pixels from system density, e.g. a density of 3.0 gives 180 px of
            // bottom padding.
            val padding = (60 * Resources.getSystem().displayMetrics.density).toInt()
            applyPadding(0, 0, 0, padding)
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            // After removeAllViews, the popup layout becomes the snackbar's only child.
            addView(binding.root, 0)
        }
    }

    fun openWebUrl(url: String?) {
        val params = Mover.Params(context, LinkType.WEBVIEW)
        params.webUrl = url
        Mover.openLanding(params)
    }

    protected open fun onLinkClicked() {
        sendClickLog()
    }

    private fun sendClickLog() {
        val popupOwner = PopupDialog3.labels.getPopupOwnerLabel((data as? PopupInfoRespModel)?.popupOwner)

        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId("Popup_SLIDING")
            setPromotionName("Popup_$popupId")
            setCreativeName(altText)
            setCreativeSlot("1/1")
            setContentGroup(popupOwner)
        }.build().send()
    }

    fun showPopup() {
        // The view event is sent on every call, so showing twice logs twice.
        snackbar.show()
        sendViewLog()
    }

    protected open fun sendViewLog() {
        val popupOwner = PopupDialog3.labels.getPopupOwnerLabel((data as? PopupInfoRespModel)?.popupOwner)

        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setPromotionId("Popup_SLIDING")
            setPromotionName("Popup_$popupId")
            setContentGroup(popupOwner)
            setCreativeName(altText)
        }.build().send()
    }

    /**
     * bindPopupInfo passes imgFullPath as the image and imgUrl as the link. A null image reports
     * false and nothing is shown.
     */
    fun bindImage(imgUrl: String?, linkUrl: String?, altText: String?) {
        binding.slidePopupImage.contentDescription = altText
        this.linkUrl = linkUrl
        if (imgUrl == null) onResult?.invoke(false)
        else {
            // The corner radius is 14 dp, e.g. density 2.625 gives 36.75, rounded to 37 px.
            // Showing and reporting true follow the load call in the same coroutine.
            scope.launch {
                binding.slidePopupImage.load(
                    imgUrl,
                    transformations = listOf(RoundedCornersTransform(
                        (14 * Resources.getSystem().displayMetrics.density).roundToInt(),
                        (14 * Resources.getSystem().displayMetrics.density).roundToInt()
                    ))
                )
                showPopup()
                onResult?.invoke(true)
            }
        }
    }

    companion object {
        fun create(
            view: View,
            data: Any?,
            scope: LifecycleCoroutineScope,
            onResult: ((Boolean) -> Unit)? = null
        ): PopupSnackbarHolder {
            return PopupSnackbarHolder(view, data, scope, onResult)
        }
    }
}
