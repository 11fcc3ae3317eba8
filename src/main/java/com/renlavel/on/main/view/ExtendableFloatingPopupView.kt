/*
 * Shows a floating promotional popup: a card holding one image and a close button, whose width can
 * be animated between a collapsed and a full size. setData must be called first. It stores the
 * response model in the lateinit dataSet, which every tracking, store and click method reads, then
 * binds the config store and sends an impression event. It wires the click listeners only when the
 * first floating item's content type is "IMG". A card click sends a promotion event and opens the
 * item's URL in a web view landing. A close click sends a "Close" event, records the popup number
 * in the store and hides the view.
 */
package com.renlavel.on.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.LinearLayout
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.velrito.VelriToActivity
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.retrofit.model.PopupOwner
import com.renlavel.on.retrofit.model.PpupTypList
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import app.ui.decor.runSafely
import app.ui.binding.FloatingPopupExtendableBinding
import app.dialog.PopupDialog3
import extensions.loadUrl
import extensions.showView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import link.LinkType
import app.di2.ConfigPrefStore
import app.util.DeviceUtils
import java.util.HashSet

open class ExtendableFloatingPopupView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), View.OnClickListener {

    // Both widths come from the same dp scaling, so expandWidth and collapseWidth can compare the
    // card's current width against them exactly.
    private val fullWidth = DeviceUtils.scaleDpToWidth(context, 170f).toInt()
    private val collapsedWidth = DeviceUtils.scaleDpToWidth(context, 60f).toInt()
    private val cornerRadius = DeviceUtils.scaleDpToWidth(context, 30f)
    private var popupStore: ConfigPrefStore? = null
    private lateinit var binding: FloatingPopupExtendableBinding
    // Reading this before setData throws UninitializedPropertyAccessException, and onClick,
    // saveShownPopup and bindPopupStore all read it.
    private lateinit var dataSet:PopupInfoRespModel
    // Holds the latest coroutine from openWebUrl so that hidePopup can cancel it.
    private var job: Job? = null

    init {
        inflateBinding()
    }

    fun inflateBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = FloatingPopupExtendableBinding.inflate(inflater, this, true)
        // The card starts fullWidth wide and collapsedWidth tall, so it starts expanded:
        // collapseWidth animates on its first call, and expandWidth does nothing until then.
        binding.imageCard.layoutParams.width = fullWidth
        binding.imageCard.layoutParams.height = collapsedWidth
        binding.imageCard.radius = cornerRadius
    }
    fun animateWidth(view: View, from: Int, to: Int) {
        val animation = WidthAnimation(view, from, to)
        animation.duration = 400
        view.startAnimation(animation)
    }
    open fun hidePopup() {
        runSafely {
            // Hiding comes first, then any pending landing coroutine is cancelled.
            visibility = GONE
            job?.cancel()
        }
    }
    private class WidthAnimation(private val view: View, private val startWidth: Int, private val endWidth: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val params = view.layoutParams
            // Linear interpolation between the two widths: going from 100 to 300 at
            // interpolatedTime 0.25 gives 100 + 50 = 150. requestLayout is needed because the
            // width is changed in place on the existing params.
            params.width = startWidth + ((endWidth - startWidth) * interpolatedTime).toInt()
            view.requestLayout()
        }
    }

    fun expandWidth() {
        val card = binding.imageCard
        val params = card.layoutParams as? MarginLayoutParams ?: return
        // Width is compared exactly, so a call made mid-animation, when the width is neither
        // endpoint, starts nothing. Calling it when already expanded is also a no-op.
        when (params.width) {
            collapsedWidth -> {
                animateWidth(card, collapsedWidth, fullWidth)
            }
        }
        // Setting the same params object back makes the view request a new layout.
        card.layoutParams = params
    }
    fun collapseWidth() {
        val card = binding.imageCard
        val params = card.layoutParams as? MarginLayoutParams ?: return
        // Mirrors expandWidth: it animates only from exactly fullWidth down to collapsedWidth.
        when (params.width) {
            fullWidth -> {
                animateWidth(card, fullWidth, collapsedWidth)
            }
        }
        card.layoutParams = params
    }
    /**
     * Open landing page for the url in a web view
     * @param context Context - current user context
     * @param url String - web url to open
     */
    fun openWebUrl(context: Context, url:String?) {
        // A null or empty URL returns without launching anything and leaves job unchanged.
        if(url == null) return
        if(url.isNotEmpty()) {
            // Each call creates a new Main-thread scope and replaces the stored job. The trailing
            // delay keeps the job active for half a second after the landing opens.
            job = CoroutineScope(Dispatchers.Main).launch {
                    val params = Mover.Params(context, LinkType.WEBVIEW)
                        .also {
                            it.webUrl = url
                        }
                    Mover.openLanding(params)
                    delay(500L)
                }
        }

    }

    /**
     * Send the event for tracking popup info
     * @param thePromotionId String - promotion id for current floating popup
     * @param thePromotionName String - promotion name for current floating popup
     * @param theCreativeName String - optional help to add more detail of floating popup
     * @param theCreativeSlot Slot? - optional help to add more detail of floating popup
     */
    fun sendFirebasePopUpPromotionEvent(thePromotionId:String, thePromotionName:String, theCreativeName: String? = null, theCreativeSlot: Slot? = null) {
        // The content group label comes from the popup owner, not from the arguments.
        val currentPopupName = PopupDialog3.labelFor(dataSet.popupOwner)
        VelriToActivity.sendPromotionSelectEvent(
            context = context,
            thePromotionId = thePromotionId,
            thePromotionName = thePromotionName,
            theCreativeName = theCreativeName,
            theSlot = theCreativeSlot,
            theContentGroup = currentPopupName
        )

    }
    /**
     * Track the impression event for  popup triggered
     * @param thePromotionId String - promotion id for current popup
     */
    fun sendPopupImpression(thePromotionId:String) {
        val currentPopupName = PopupDialog3.labelFor(dataSet.popupOwner)
        // Only the first floating item is read; the status name falls back to an empty string.
        val statusName = dataSet.flotingTypList?.getOrNull(0)?.imgAltCnts ?: ""
        val popupNo = dataSet.flotingTypList?.getOrNull(0)?.ppupNo ?: ""
        // If the list, its first item or its popup number is missing, no view event is sent.
        if(popupNo.isEmpty()) return
        VelriToActivity.sendPromotionViewEvent(
            context = context,
            thePromotionId = thePromotionId,
            thePromotionName = "Popup_${popupNo}",
            theCreativeName = statusName,
            theContentGroup = currentPopupName
        )

    }

    /**
     * save the popup id is shown
     */
    fun saveShownPopup(){
        // Only MAIN and MY_LOTTE popups are recorded; other owners leave the store untouched.
        val isValidPopup = dataSet.popupOwner == PopupOwner.MAIN || dataSet.popupOwner ==  PopupOwner.MY_LOTTE
        if(!isValidPopup) return
        val idSet = popupStore?.idSet
        // Creates the set when the store has none. If popupStore itself is null, every step here
        // is a no-op.
        if(idSet == null){
            popupStore?.idSet = HashSet()
        }
        // A missing popup number adds an empty string to the set.
        popupStore?.idSet?.add(dataSet.flotingTypList?.getOrNull(0)?.ppupNo ?: "")
    }
    open fun show(){
        visibility = VISIBLE
    }
    /**
     * load image for floating image
     * @param imageView ImageView - image to show
     * @param item PpupTypList?
     */
    fun loadImage(imageView: ImageView, item:PpupTypList?) {
        // A null or empty path returns early, leaving the image view's visibility and content
        // unchanged.
        if(item?.imgFullPath == null) return
        val imgBannerPath = item.imgFullPath ?: ""
        if (imgBannerPath.isEmpty()) return
        imageView.contentDescription = context.getString(R.string.tts_cms_banner)
        imageView.showView()
        imageView.loadUrl(imgBannerPath, R.color.black_alpha40)
    }

    /**
     * bind the popup store and reset the last show time for the main popup
     */
    fun bindPopupStore() {
        // If the application is not a LotteOnApplication, popupStore stays null and later store
        // writes do nothing.
        val application = context.applicationContext as? LotteOnApplication
        popupStore = application?.configValue
        val isMainPopup = dataSet.popupOwner == PopupOwner.MAIN
        // Only the MAIN owner resets the stored show time to zero.
        if (isMainPopup)  popupStore?.floatingPopupShowTime = 0L
    }
    open fun setData(data: PopupInfoRespModel){
        // Must be assigned before bindPopupStore and sendPopupImpression, which both read dataSet.
        dataSet = data
        bindPopupStore()
        val thePromotionId = "Popup_FLOATING"
        sendPopupImpression(thePromotionId)
        val contentType = data.flotingTypList?.getOrNull(0)?.ctntDvsCd
        // For non-"IMG" content the impression is still sent, but no image loads, no listeners are
        // set and the close button stays as it was.
        if(contentType !=  "IMG") return
        loadImage(binding.ivExtended, data.flotingTypList?.getOrNull(0))
        binding.imageCard.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
        binding.closeImage.showView()
    }


    override fun onClick(v: View?) {
        // The popup number becomes the promotion name suffix, and the image alt text is passed as
        // the creative name.
        val creativeName = dataSet.flotingTypList?.getOrNull(0)?.ppupNo ?: ""
        val creativeSlot = dataSet.flotingTypList?.getOrNull(0)?.imgAltCnts ?: ""
        if (v == null) return
        when (v) {
            binding.imageCard -> {
                sendFirebasePopUpPromotionEvent(
                    thePromotionId = "Popup_FLOATING",
                    thePromotionName = "Popup_${creativeName}",
                    theCreativeName = creativeSlot
                )
                val landingUrl = dataSet.flotingTypList?.getOrNull(0)?.imgUrl
                // A missing landing URL is ignored inside openWebUrl.
                openWebUrl(context, landingUrl)
            }
            binding.closeImage -> {
                sendFirebasePopUpPromotionEvent(
                    thePromotionId = "Popup_FLOATING",
                    thePromotionName = "Popup_${creativeName}",
                    theCreativeName = "Close"
                )
                // The popup is recorded as shown before the view is hidden.
                saveShownPopup()
                hidePopup()
            }
            }
    }

}
