/*
 * Shows one event promotion card in a RecyclerView and sends promotion analytics for it. The
 * factory inflates the card, and onBind stores the event, fills the image, state labels and text,
 * then registers an impression. The click listener is set once in init and reads whatever event is
 * bound when the click happens. The tap sends a select-promotion event and then opens the event's
 * link.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.DEvent02Response
import app.ui.binding.EventItemBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.link.UrlUtils
import app.util2.ImageLoader
import params.ViewHolderParams

class EventPromotionViewHolder(private val binding: EventItemBinding) :
    BaseViewHolder(binding.root) {

    /**
     * Set only by onBind and read by handleClick, so it stays null until the first successful
     * bind.
     */
    private var event: DEvent02Response.Data.Event? = null

    // Event types whose image is shown whole instead of cropped
    private val noCropTypes = setOf("체험단", "샘플링")

    /**
     * Inflates with attachToRoot false, leaving the RecyclerView to add the row itself.
     */
    class EventPromotionViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val v = EventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EventPromotionViewHolder(v)
        }
    }

    init {
        // Registered once per holder, not per bind, so a recycled holder reports the event bound
        // at click time.
        binding.root.setOnClickListener { handleClick(this, it) }
    }

    companion object {
        /**
         * Sends the analytics event before opening the link. With no bound event, the builder gets
         * null JSON objects and no URL is opened. A null linkUrl likewise skips navigation.
         */
        fun handleClick(holder: EventPromotionViewHolder, view: View) {
            val analytic = LotteScreenFA.Builder().apply {
                setContextForBuilder(holder.itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(holder.event?.moduleAnalysisJsonData)
                setContentJsonObj(holder.event?.unitAnalysisJsonData)
            }.build()
            analytic.sendFirebaseEvent()

            holder.event?.linkUrl?.run { UrlUtils.openUrl(this, holder.itemView.context) }
        }
    }

    /**
     * Does nothing unless enableImpression is set. Otherwise each call builds a new tracker on the
     * card image, keyed by shop number, module id and the adapter position as text, and hands it a
     * view-promotion event.
     */
    fun sendImpressionLog(item: DEvent02Response.Data.Event, position: Int) {
        if (item.enableImpression) {
            ImpressionTracker().run {
                initImpression2(
                    binding.image,
                    item.shopNo,
                    item.moduleId,
                    position.toString(),
                    ImpressionTracker::class.java.simpleName
                )
                setupAttachListener()

                LotteScreenFA.Builder()
                    .apply {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(item.moduleAnalysisJsonData)
                        setContentJsonObj(item.unitAnalysisJsonData)
                        setShowModuleImpression(item.showModuleImpression)
                    }
                    .build()
                    .run {
                        setScreenFa(this)
                    }
            }
        }
    }

    /**
     * Returns false and leaves the views untouched for anything that is not an event. This lets
     * the caller tell whether the data matched this holder.
     */
    override fun onBind(data: Any?, position: Int): Boolean {
        if (data is DEvent02Response.Data.Event) {
            event = data

            binding.image.let {
                // Types in noCropTypes load imageUrl unchanged, using an empty string when it is
                // null. All other types get the crop suffix appended, or an empty string when null.
                val isNoCropType = noCropTypes.contains(data.typeFlag)
                // For example, a cropped type with imageUrl "a.jpg" loads
                // "a.jpg/dims/crop/280x280+376+0".
                val url = if (isNoCropType)
                    data.imageUrl ?: ""
                else
                    data.imageUrl?.let { it + "/dims/crop/280x280+376+0" } ?: ""
                ImageLoader.loadImage(it, url)
            }
            // Three visual states. No state shows the dim overlay alone. Any state other than the
            // two listed strings shows the dim overlay plus the small label. Those two strings
            // drop the dim and show the full-size label instead.
            if (data.eventState.isNullOrEmpty()) {
                binding.imageDim.visibility = View.VISIBLE
                binding.imageState.visibility = View.GONE
                binding.imageStateFull.visibility = View.GONE
            } else if (data.eventState != "선착순 마감" && data.eventState != "신청마감") {
                binding.imageDim.visibility = View.VISIBLE
                binding.imageState.visibility = View.VISIBLE
                binding.imageState.text = data.eventState
                binding.imageStateFull.visibility = View.GONE
            } else {
                binding.imageDim.visibility = View.GONE
                binding.imageState.visibility = View.GONE
                binding.imageStateFull.visibility = View.VISIBLE
                binding.imageStateFull.text = data.eventState
            }
            (data.eventName ?: "").let {
                binding.name.text = it
                // The spoken description is the name followed by the tts_button string. An empty
                // name yields just that string.
                binding.name.contentDescription = it + this.itemView.context.getString(R.string.tts_button)
            }
            binding.typeFlag.text = data.typeFlag ?: ""
            binding.targetFlag.text = data.targetFlagStr ?: ""
            // For example, "y" with label "A" is visible, while "Y" with an empty label stays
            // hidden. The equals call treats a null targetFlag as not equal.
            val hasTargetFlag = data.targetFlag.equals("Y", true) && !data.targetFlagStr.isNullOrEmpty()
            binding.targetFlag.visibility = if (hasTargetFlag) View.VISIBLE else View.GONE
            binding.date.text = data.eventDate ?: ""
            binding.info.text = data.recruitmentInfo ?: ""

            // Runs on every bind, so a rebind creates another tracker for the same card.
            sendImpressionLog(data, position)

            return true
        }
        return false
    }
}
