/*
 * Renders an LpointFavorHolder's purchase events as rows inside a container. onBindItem stores the
 * holder in entity, which bindPurchaseEvents and the click handler read later. Each event gets its
 * own inflated row with a 3dp vertical margin. A row with a url shows an icon. Tapping it reports
 * a select-content event, closes open layers through the holder's callback, and opens the url in a
 * web view through Mover.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.setDescriptionIfNotBlank
import app.product.state.LpointFavorHolder
import app.ui.binding.PdPurchaseEventItemBinding
import app.ui.binding.PurchaseEventBinding
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.PurchaseEventFavorsInfo
import link.LinkType
import params.ViewHolderParams

class PurchaseEventViewHolder(
    itemView: View,
    private val binding: PurchaseEventBinding
) : BaseViewHolder(itemView) {

    /**
     * purchaseEventTag is sent as the content name, and detailInfoTag is the first argument of
     * every select-content callback.
     */
    private val purchaseEventTag = "pdd_purchaseEvent"
    private val detailInfoTag = "pdd_detailinfo"

    /**
     * Reading this before a successful bind throws, so bindPurchaseEvents must only run after
     * onBindItem has set it.
     */
    lateinit var entity: LpointFavorHolder

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = PurchaseEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PurchaseEventViewHolder(binding.root, binding)
        }
    }

    override fun onBindItem(item: Any?, position: Int): Boolean {
        val data = item as? LpointFavorHolder
        return if (data != null) {
            entity = data
            bindPurchaseEvents(entity.lpointFavor?.purchaseEventFavors)
            true
        } else {
            false
        }
    }

    fun bindPurchaseEvents(purchaseEvents: List<PurchaseEventFavorsInfo>?) {
        // A null list hides both the container and the divider, while an empty list shows the
        // container with no rows.
        if (purchaseEvents != null) {
            binding.rootContainer.visibility = View.VISIBLE
            // Clears the rows from the previous bind, since the holder is reused.
            binding.content.removeAllViews()
            binding.bottomDivider.visibility = if (entity.isVisibleModuleLine == true) View.VISIBLE else View.GONE

            for (eventInfo in purchaseEvents) {
                // The row is inflated without a parent, so it only gets LinearLayout params when
                // added to content; the params are read after addView for that reason.
                val binding = PdPurchaseEventItemBinding.inflate(LayoutInflater.from(itemView.context))
                binding.tvPurchaseEventContent.text = eventInfo.evNm
                binding.tvPurchaseEventContent.setDescriptionIfNotBlank(eventInfo.evNm)

                if (!eventInfo.url.isNullOrEmpty()) {
                    binding.ivPurchaseEventContent.visibility = View.VISIBLE
                    binding.root.setOnClickListener { view ->
                        onPurchaseEventClick(this, eventInfo, view)
                    }
                } else {
                    binding.ivPurchaseEventContent.visibility = View.GONE
                }

                // Qualified because the local row binding shadows the holder's binding field.
                this@PurchaseEventViewHolder.binding.content.addView(binding.root)

                val layoutParams = binding.root.layoutParams as LinearLayout.LayoutParams
                // Converts 3dp to pixels with the system density, truncating toward zero; a
                // density of 2.0 gives 6px.
                val topMargin = (Resources.getSystem().displayMetrics.density * 3.0f).toInt()
                val bottomMargin = (Resources.getSystem().displayMetrics.density * 3.0f).toInt()
                layoutParams.topMargin = topMargin
                layoutParams.bottomMargin = bottomMargin
                binding.root.layoutParams = layoutParams
            }
        } else {
            binding.rootContainer.visibility = View.GONE
            binding.bottomDivider.visibility = View.GONE
        }
    }

    private fun onPurchaseEventClick(holder: PurchaseEventViewHolder, eventInfo: PurchaseEventFavorsInfo, view: View) {
        holder.sendFirebaseSelectContent(holder.purchaseEventTag, eventInfo.evNm ?: "")
        // If no closeAllLayerView callback is set, this step is skipped and the landing page still
        // opens.
        holder.entity.closeAllLayerView?.invoke()
        Mover.openLanding(
            Mover.Params(view.context, LinkType.WEBVIEW).also {
                it.webUrl = eventInfo.url
            }
        )
    }

    fun sendFirebaseSelectContent(name: String, element: String) {
        // Nothing is sent when the holder has no setFirebaseSelectContentData callback.
        entity.setFirebaseSelectContentData?.invoke(detailInfoTag, name, element)
    }
}
