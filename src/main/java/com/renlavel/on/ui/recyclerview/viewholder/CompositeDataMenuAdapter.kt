/*
 * A grid of image-and-title menu items for one CompositeDataListEntity, with the pixel sizes of
 * the image and title given to the adapter. setItems replaces the list and rebinds every row. A
 * null entry keeps its position but its row is hidden. Each QuickMenuViewHolder resizes its views,
 * loads the image with rounded corners and shows the item's text. It then hands the link URL and
 * target code to bindLinkClick from LinkClickViewHolder, with a callback that logs a
 * select_promotion event built from the module's and the item's analysis data.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.ui.binding.ImageMenuItemBinding
import extensions.applyAccessibilityDefaults
import app.list.load
import kotlin.math.roundToInt
import transform.RoundedCornersTransform

class CompositeDataMenuAdapter(
    val entity: CompositeDataListEntity,
    val imageWidth: Int,
    val imageHeight: Int,
    val titleWidth: Int
) : RecyclerView.Adapter<CompositeDataMenuAdapter.QuickMenuViewHolder>() {

    /**
     * Stays null until setItems is called, and entries in it may be null.
     */
    private var items: List<CompositeData?>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickMenuViewHolder {
        val binding =
            ImageMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return QuickMenuViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: QuickMenuViewHolder, position: Int) {
        items?.let {
            // A null entry still counts as a position in getItemCount but binds nothing, so the
            // holder is hidden and its earlier content stays out of view.
            it[position]?.let { ftrExpBnrData ->
                holder.itemView.visibility = View.VISIBLE
                holder.bind(entity, ftrExpBnrData)
            } ?: run { holder.itemView.visibility = View.INVISIBLE }
        }
    }

    /**
     * Null entries count as rows, and a null list gives no rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    fun setItems(newItems: List<CompositeData?>?) {
        items = newItems
        // Every row is rebound, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    inner class QuickMenuViewHolder(
        itemView: View,
        val binding: ImageMenuItemBinding
    ) : LinkClickViewHolder(itemView) {
        private var moduleId: String? = null
        private var areaId: String? = null
        private var compositeData: CompositeData? = null
        /**
         * This is the size of the entity's whole compositeDataList, not of the adapter's items,
         * and it is null when that list is null.
         */
        private var compositeDataCount: Int? = 0

        init {
            binding.quickMenuTitle.applyAccessibilityDefaults()
        }

        /**
         * The sizes are applied on every bind and come from the adapter, so every row gets the
         * same image and title size.
         */
        fun bind(entity: CompositeDataListEntity, compositeData: CompositeData) {

            binding.quickMenuImage.updateLayoutParams<ViewGroup.LayoutParams> {
                width = imageWidth
                height = imageHeight
            }

            binding.quickMenuTitle.updateLayoutParams<ViewGroup.LayoutParams> {
                width = titleWidth
            }

            moduleId = entity.moduleId
            compositeDataCount = entity.compositeDataList?.size
            areaId = entity.areaId
            this.compositeData = compositeData

            loadImage(compositeData.quickMenuImagUrl, compositeData.quickMenuLinkUrl, compositeData.oputTgtCd)
            setTitle(compositeData.getText())
        }

        private fun loadImage(imageUrl: String?, linkUrl: String?, oputTgtCd: String?) {
            // Clears any colour filter left on the reused image view before the new image loads.
            binding.quickMenuImage.clearColorFilter()
            // The corner radius is 6 dp converted with the system display density, e.g. 6 × 3.0
            // gives 18 px.
            binding.quickMenuImage.load(
                imageUrl,
                transformations = listOf(
                    RoundedCornersTransform((6 * Resources.getSystem().displayMetrics.density).roundToInt())
                ),
            )

            // A null link or target code is passed on as an empty string. Inside the callback,
            // entity is the adapter's property, not bind's parameter. compositeData is read when
            // the callback runs, so the event uses the item bound last.
            bindLinkClick(linkUrl.orEmpty(), oputTgtCd.orEmpty()) {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(entity.moduleAnalysisJsonData)
                    // The content data comes from the item's first txt entry and is null when txt
                    // is missing or empty.
                    setContentJsonObj(compositeData?.txt?.getOrNull(0)?.moduleContentAnalysisJsonData)
                }.build().sendFirebaseEvent()
            }
        }

        private fun setTitle(title: String?) {
            // A null title clears the previous text.
            binding.quickMenuTitle.text = title
        }
    }

}
