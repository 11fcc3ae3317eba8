/*
 * Shows the "more" tile of a product swipe list. bind stores the entity and sets its label text. A
 * tap opens a webview at moreLinkUrl when hasMoreLink is true, or else a product all-view popup
 * filled from the entity's popup fields. It then sends a Firebase promotion click, but only for
 * "product_25".
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import app.ui.binding.ProductSeeMoreBinding
import link.LinkType

class ProductSeeMoreViewHolder(
    private val binding: ProductSeeMoreBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until bind. A tap while it is null falls through to openPopup, which opens nothing, and
     * logs nothing.
     */
    var item: ProductMainSwipeListEntity? = null

    init { itemView.setOnClickListener(::onItemClick) }

    private fun onItemClick(view: View) {
        // In either branch, navigation starts before the click log is sent.
        if (hasMoreLink()) openWebView(view.context) else openPopup(view.context)
        sendMoreClickLog()
    }

    private fun sendMoreClickLog() {
        // Only "product_25" is logged, and creative_name is always the fixed "ETC_더보기".
        if (item?.moduleId == "product_25") {
            LotteScreenFA.Builder().apply {
                this.setContextForBuilder(itemView.context)
                this.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                this.setModuleJsonObj(item?.moduleAnalysisJsonData)
                JsonObject().apply { addProperty("creative_name", "ETC_더보기") }.also { contentJson ->
                    this.setContentJsonObj(contentJson)
                }
            }.build().sendFirebaseEvent()
        }
    }

    private fun openPopup(context: Context) {
        item?.run {
            Mover.openLanding(
                Mover.Params(context, LinkType.PRODUCT_ALLVIEW_POPUP).apply {
                    moduleID = moduleId
                    title = popupTitle
                    boldText = popupTitleBold
                    scatNo = this@run.scatNo
                    brdNo = this@run.brdNo
                    url = moreLinkUrl
                    cart = cartBtnEpsrYn
                },
            )
        }
    }

    fun bind(item: ProductMainSwipeListEntity?) {
        this.item = item

        // A null, empty or whitespace-only moreLinkText leaves the label that was already there.
        // Non-blank text is set untrimmed.
        if (!item?.moreLinkText?.trim().isNullOrEmpty())
            binding.tvNextIcon.text = item?.moreLinkText
    }

    /**
     * True only when isMoverWebView is true and moreLinkUrl has non-whitespace text; a URL of "  "
     * falls back to the popup.
     */
    fun hasMoreLink() = item?.isMoverWebView == true && item?.moreLinkUrl?.trim().isNullOrEmpty().not()

    fun openWebView(context: Context) {
        Mover.openLanding(
            Mover.Params(context, LinkType.WEBVIEW).apply {
                webUrl = item?.moreLinkUrl
            },
        )
    }
}
