/*
 * Shows one brand tab in a list and handles its two click targets. bind() stores the composite
 * data and the mall number, fills the image, name and description, and sets accessibility text
 * only when accessibility is on. A tap on the row stores the selection in the shared adapter, logs
 * a tab click, and passes the position to the optional click callback and then the scroll
 * callback. A tap on the brand name opens that brand's shop page in a web view and logs a brand
 * click. Both click paths read the first brd entry of the data last passed to bind().
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.announceIfAccessible
import app.list.isAccessibilityEnabled
import app.list.load
import app.ui.binding.BrandTabItemBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.BrdData
import com.renlavel.on.retrofit.model.CompositeData
import mall.config.DomainConfig
import link.LinkType

class BrandViewHolder2(
    private val binding: BrandTabItemBinding,
    private val adapter: PromotionTabAdapter,
    private val onScroll: (Int) -> Unit,
    private val onItemClick: ((Int) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept from the last bind() so the click listeners, which are set once in init, read the
     * current row's data. It is null until the first bind, and clicks then log null brand data.
     */
    private var compositeData: CompositeData? = null
    private var mallNumber: String = ""

    init {
        binding.root.setOnClickListener {
            val pos = bindingAdapterPosition
            // A holder tapped while it has no adapter position, such as during a layout change,
            // does nothing, so no wrong index is stored, logged or scrolled to.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // The selection lives in the adapter that owns every tab, not in this holder.
            adapter.selectedPosition = pos
            val brandData = compositeData?.brd?.firstOrNull()
            sendTabClickLog(brandData)
            onItemClick?.invoke(pos)
            onScroll(pos)
            announceIfAccessible(
                binding.root,
                "${compositeData?.brd?.firstOrNull()?.brdNm ?: ""}${itemView.context.getString(R.string.tts_button_selected)}"
            )
        }
        binding.brandNameTextView.setOnClickListener {
            val willComp = compositeData?.brd?.firstOrNull()
            // The two %s slots take the mall number and then the brand number, so mall "1" and
            // brand "20" give ".../seltBrdShop/1/20".
            val brandShopUrl = String.format("${DomainConfig.getMainDomain()}/m/display/shop/seltBrdShop/%s/%s", mallNumber, willComp?.brdNo)
            openUrl(itemView.context, brandShopUrl)
            sendBrandClickLog(willComp)
        }
    }

    /**
     * Opens the page as a WEBVIEW landing through Mover. An empty URL is dropped and nothing
     * opens.
     */
    private fun openUrl(context: Context, url: String) {
        if (url.isEmpty()) return
        Mover.Params(context, LinkType.WEBVIEW).apply {
            webUrl = url
        }.also {
            Mover.openLanding(it)
        }
    }

    fun bind(entity: CompositeData?, selected: Boolean, mallNumber: String) {
        // Save composite data fields
        this.compositeData = entity
        this.mallNumber = mallNumber
        // Only the selected tab shows its text container. The others use GONE, so they take up no
        // layout space.
        binding.textContainer.visibility = if (selected) View.VISIBLE else View.GONE
        val brdData = entity?.brd?.firstOrNull()
        // A null image URL skips the load call, so the image view is not changed for that row.
        brdData?.imgFullUrl?.let { imageUrl ->
            binding.brandImageView.load(imageUrl)
        }
        val brdName = brdData?.brdNm ?: ""
        binding.brandNameTextView.text = brdData?.brdNm
        binding.brandDescriptionTextView.text = brdData?.txtCnts

        val ctx = itemView.context
        val tag = brdName
        binding.root.isSelected = selected
        // isSelected is set before this return, so the visual state is always updated. The
        // accessibility strings are built only when accessibility is on.
        if (!ctx.isAccessibilityEnabled()) return
        // Blank parts are filtered out before joining. A description "Sale", the name "Acme" and
        // the button word become "Sale Acme <button>" with no doubled spaces.
        val targetDescription = listOf(
            brdData?.txtCnts ?: "",
            tag,
            ctx.getString(R.string.tts_button)
        ).filter {
            it.isNotBlank()
        }.joinToString(" ")

        // The selected tab reads the full text. An unselected tab reads only the name, since its
        // description is hidden.
        if (selected) {
            binding.root.contentDescription = targetDescription
        } else {
            binding.root.contentDescription = tag
        }
        binding.brandNameTextView.contentDescription = "$tag ${ctx.getString(R.string.tts_move_page)} ${ctx.getString(R.string.tts_button)}"
    }

    /**
     * The JSON is deep-copied so that adding creative_name does not change the JSON kept on the
     * model. The "BRD_" prefix marks a brand-name click.
     */
    fun sendBrandClickLog(brdData: BrdData?) {
        val module = adapter.getTabEntity()
        val contentData = brdData?.moduleContentAnalysisJsonData?.deepCopy()
        contentData?.let {
            it.addProperty("creative_name", "BRD_".plus(brdData?.brdNm ?: ""))
        }
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(module?.moduleAnalysisJsonData)
            setContentJsonObj(contentData)
        }.build().sendFirebaseEvent()
    }


    /**
     * This matches sendBrandClickLog except for the prefix: a brand "Acme" gives creative_name
     * "TAB_Acme".
     */
    fun sendTabClickLog(entity: BrdData?) {
        val module = adapter.getTabEntity()
        val contentData = entity?.moduleContentAnalysisJsonData?.deepCopy()
        contentData?.let {
            it.addProperty("creative_name", "TAB_".plus(entity?.brdNm ?: ""))
        }
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(module?.moduleAnalysisJsonData)
            setContentJsonObj(contentData)
        }.build().sendFirebaseEvent()
    }

}
