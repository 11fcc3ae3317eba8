/*
 * Renders the side menu's customer-support footer, where two text links open web pages and a
 * logout row runs a callback from the bound item. The constructor wires the click listeners and
 * sets colours once, based on whether the app's configured mall is LOTTE_ON. onBind stores the
 * SideMenuFooterItem that the click handlers read later. Before any bind, the customer-centre link
 * falls back to a fixed URL, and the chatbot and logout clicks open nothing.
 */
package app.sidemenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.header.MallType
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.list.setAccessibilityText
import params.ViewHolderParams
import app.ui.binding.InquiryBinding
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhSideMenuCustomerCenterBinding
import com.renlavel.on.mover.Mover

class CustomerCenterViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Stays null until onBind receives a SideMenuFooterItem. Handlers read it at click time, so
     * they always follow the latest bind.
     */
    private var item: SideMenuFooterItem? = null
    private val binding = InquiryBinding.bind(itemView)
    /** The logged-in footer (with the logout) and the logged-out one, as the item's visible says. */
    private val footer = VhSideMenuCustomerCenterBinding.bind(itemView)
    /**
     * Evaluated once per holder to choose the colour palette in init. The cast throws if the
     * application object is not a LotteOnApplication.
     */
    private val lotteOn = (itemView.context.applicationContext as LotteOnApplication).mainProperty.mall == MallType.LOTTE_ON

    init {
        // 고객센터
        binding.tvCustomerCenter.setOnClickListener {
            openCustomerCenter()
        }

        // 채팅 & 톡
        binding.tv1on1Inquiry.setOnClickListener {
            openChatbot()
        }

        // 로그아웃
        footer.tvLogout.setOnClickListener {
            // With no item or no tracker set, a logout click does nothing.
            item?.tracker?.invoke()
        }
        // LOTTE_ON gets the lightgray15 background, and any other mall gets lightgray6.
        binding.root.setBackgroundColor(itemView.context.getColor(if (lotteOn) R.color.lightgray15 else R.color.lightgray6))
        binding.viewLine.setBackgroundColor(itemView.context.getColor(if (lotteOn) R.color.lightgray16 else R.color.gray2))
        // The same colour is applied to both text links so they match.
        itemView.context.getColor(if (lotteOn) R.color.black4 else R.color.gray2).let {color ->
            binding.tvCustomerCenter.setTextColor(color)
            binding.tvCustomerCenter.setAccessibilityText()
            binding.tv1on1Inquiry.setTextColor(color)
            binding.tv1on1Inquiry.setAccessibilityText()
        }
    }

    // 고객센터
    private fun openCustomerCenter() {
        (item?.customerCenter?.link ?: WebUrls.customerMainUrl).let{url->
            if (url.isNotEmpty()) {
                // Only reached for a non-empty URL, taken from the bound item's link or else
                // WebUrls.customerMainUrl. An empty URL skips both the analytics event and
                // navigation.
                itemView.context.let { context ->
                    LotteScreenFA.logEvent(context, LotteScreenFA.EventType.EVENT_SELECT_CONTENT, "ctl_footer", "ctl_customer_select", label = "카테고리레이어")

                    // The URL is opened as a WEBVIEW landing through Mover.
                    Mover.Params(context, LinkType.WEBVIEW).apply {
                        webUrl = url
                        Mover.openLanding(this)
                    }
                }
            }
        }
    }

    // 채팅 & 톡
    private fun openChatbot() {
        (item?.chatbot?.link ?: "").let { url ->
            itemView.context.let { context ->
                LotteScreenFA.logEvent(context, LotteScreenFA.EventType.EVENT_SELECT_CONTENT, "ctl_footer", "ctl_1on1_select", label = "카테고리레이어")
                // The analytics event above is logged before this check. A click with no chatbot
                // link still records ctl_1on1_select but opens nothing.
                if (url.isNotEmpty()) {
                    Mover.Params(context, LinkType.WEBVIEW).apply {
                        webUrl = url
                        Mover.openLanding(this)
                    }
                }
            }
        }
    }

    /**
     * Data of any other type is ignored, which leaves the previous item and view state in place.
     * The method returns true either way.
     */
    override fun onBind(data: Any?, position: Int): Boolean {
        (data as? SideMenuFooterItem)?.let { item ->
            this.item = item
            // Exactly one of the two footers is shown: the login one when visible is true, the
            // logout one otherwise.
            footer.llLoginFooter.visibility = if (item.visible) View.VISIBLE else View.GONE
            footer.rlLogOutFooter.visibility = if (item.visible) View.GONE else View.VISIBLE
            // The text is replaced only when non-null, so a null keeps whatever the view already
            // shows.
            item.customerCenter?.text?.let { text ->
                binding.tvCustomerCenter.text = text
            }
        }
        return true
    }

    class CustomerCenterFactory: ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // attachToRoot is false because the list adds the row to the parent itself.
            return CustomerCenterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_side_menu_customer_center, parent, false))
        }
    }
}
