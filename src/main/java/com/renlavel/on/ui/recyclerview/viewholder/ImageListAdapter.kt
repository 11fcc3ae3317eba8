/*
 * Shows a list of banner images from a CompositeDataListEntity. Assigning entity redraws every
 * row, and each row loads its image with Coil, fit-scaled with rounded corners. A click goes from
 * the holder's onItemClick to the adapter's clickListener, which sends select-promotion analytics
 * and opens the item's image link. trackImpression is a separate entry point through which callers
 * report a view-promotion event for a position.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BannerImageItemBinding
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import coil.load
import app.link.openUrl
import util.orZero
import viewutil.setPaddingEnd
import viewutil.setPaddingStart
import kotlin.math.roundToInt

class ImageListAdapter : RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    var entity: CompositeDataListEntity? = null
        set(theValue) {
            field = theValue
            notifyDataSetChanged()
        }

    /**
     * The position argument is ignored. The analytics event needs a non-null entity, but the link
     * is opened either way.
     */
    private val clickListener: (Context, CompositeData, Int) -> Unit = { theContext, theCompositeData, _ ->
        entity?.let { entity ->

            LotteScreenFA.Builder().apply {
                setContextForBuilder(theContext)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(entity.moduleAnalysisJsonData)
                setContentJsonObj(theCompositeData.img?.getOrNull(0)?.moduleContentAnalysisJsonData)
            }.build().sendFirebaseEvent()
        }

        theCompositeData.getImageLinkUrl().openUrl(theContext)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // getOrNull means a position past the end of the list binds nothing instead of throwing.
        entity?.compositeDataList?.getOrNull(position)?.let(holder::bindData)
    }

    /**
     * Sends only when the current entity enables impressions. A position out of range still sends
     * the event, with null content data and the module data.
     */
    fun trackImpression(context: Context, thePosition: Int) {
        if (entity?.enableImpression == true) {
            val contentAnalysisData = entity?.compositeDataList?.getOrNull(thePosition)?.img?.getOrNull(0)?.moduleContentAnalysisJsonData
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(entity?.moduleAnalysisJsonData)
                setContentJsonObj(contentAnalysisData)
                setShowModuleImpression(false)
            }.build().sendFirebaseEvent()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {

        return ImageViewHolder(
                    BannerImageItemBinding.inflate(LayoutInflater.from(parent.context), parent,
                        false)).also {
                    it.clickCallback = this.clickListener
                }
    }

    override fun getItemCount() = entity?.compositeDataList?.size.orZero()

    class ImageViewHolder(private val subBinding: BannerImageItemBinding) :
        RecyclerView.ViewHolder(subBinding.root) {

        var data: CompositeData? = null
        var clickCallback: ((Context, CompositeData, Int) -> Unit)? = null

        private fun onItemClick(theView: View) {
            // bindingAdapterPosition is NO_POSITION while the holder is not tied to an adapter
            // item, and such clicks are dropped. The return on null data leaves onItemClick
            // entirely.
            bindingAdapterPosition
                .takeIf { position -> position != RecyclerView.NO_POSITION }
                ?.let { position ->
                    clickCallback?.invoke(itemView.context, data ?: return, position)
                }
        }

        init {
            // Padding is set once when the holder is created, not on each bind.
            itemView.setPaddingStart(itemView.context, 152)
            itemView.setPaddingEnd(itemView.context, 102)
        }

        fun bindData(theCompositeData: CompositeData) {
            data = theCompositeData
            // The listener is reset on each bind, but it reads data at click time, so it reports
            // the item bound last.
            itemView.setOnClickListener(this::onItemClick)
            subBinding.imageView.load(theCompositeData.getImageUrl()) {
                scale(Scale.FIT)
                // The corner radius is 4 times the system display density, rounded to whole
                // pixels. For density 2.75 that gives 11.0.
                transformations(
                    listOf(
                        RoundedCornersTransformation(
                            (4 * Resources.getSystem().displayMetrics.density).roundToInt().toFloat()
                        )
                    )
                )
            }
            // Uses the item's alt text as the accessibility label.
            subBinding.imageView.contentDescription = theCompositeData.imgAltCnts
        }
    }
}
