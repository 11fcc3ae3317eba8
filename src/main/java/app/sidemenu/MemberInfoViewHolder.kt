/*
 * Binds the member area of the side menu: four shortcuts whose labels and target links come from
 * the side menu header. String resources and WebUrls defaults fill in whatever the header leaves
 * out. onBind must run before taps matter, because it stores the header that the click handlers
 * read for their links. Each tap sends an analytics event and then asks Mover to open a landing:
 * the first shortcut opens MY_LOTTE with login required, delivery and wish open a bottom-tab web
 * screen, and coupon opens the coupon cabinet web view.
 */
package app.sidemenu

import com.renlavel.on.main.category.LotteNavigationView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.list.setRoleDescription
import app.main.TabType
import app.ui.binding.SideMenuBinding
import app.webview.WebUrls as StoreLinkMap
import app.di2.AppLaunchState
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.sidemenu.SideMenuModel
import com.renlavel.on.webview.screen.MyWishActivity
import com.renlavel.on.webview.screen.OrderDeliveryActivity

class MemberInfoViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private var memberCallback: ((LotteNavigationView.SideMenuEvent) -> Unit)? = null
    private var header: SideMenuModel.Header? = null

    private val binding: SideMenuBinding = SideMenuBinding.bind(itemView)
    /**
     * Requires the application context to be a LotteOnApplication; any other type fails the cast
     * when the holder is constructed.
     */
    private val sessionManager: AppLaunchState = (itemView.context.applicationContext as LotteOnApplication).mainProperty
    private val clickableViews = listOf(
        binding.velriToMenu, binding.deliveryMenu, binding.wishMenu, binding.couponMenu,
    )

    init {
        // All four shortcuts share one handler, which dispatches on the tapped view's id.
        clickableViews.forEach { it.setOnClickListener { view -> onMenuClick(view) } }
    }

    private fun onMenuClick(view: View) = when (view.id) {
        R.id.sideMenuVelriTo -> {
            openVelriToPage()
        }
        R.id.sideMenuDelivery -> {
            // A header link takes priority; without a header or link, the default order-delivery
            // URL is used.
            val link = header?.delivery?.link ?: StoreLinkMap.instance.orderDeliveryListUrl
            openWebLink(link, OrderDeliveryActivity::class.java.name)
        }
        R.id.sideMenuWishProduct -> {
            val link = header?.like?.link ?: StoreLinkMap.instance.wishUrl
            openWebLink(link, MyWishActivity::class.java.name)
        }
        R.id.sideMenuCoupon -> {
            openCouponPage()
        }
        else -> Unit
    }

    override fun onBind(item: Any?, position: Int): Boolean {
        // This cast is unchecked: any item other than a SideMenuState throws ClassCastException.
        val state = item as SideMenuState
        bindMemberInfo(state)
        // The header is stored after the labels are bound; a null header makes later taps fall
        // back to the default links.
        header = state.header
        return true
    }

    private fun bindMemberInfo(state: SideMenuState) {
        memberCallback = state.memberCallback
        // With no header, the labels keep whatever text they already had.
        state.header?.also { header ->
            binding.velriToText.apply {
                // When the header's text is null, the label falls back to the local string
                // resource; the other three labels follow the same rule.
                text = header.velrito?.text ?: itemView.context.getString(R.string.side_menu_member_my_lotte)
                setRoleDescription()
            }
            binding.deliveryText.apply {
                text = header.delivery?.text ?: itemView.context.getString(R.string.side_menu_member_delivery)
                setRoleDescription()
            }
            binding.wishText.apply {
                text = header.like?.text ?: itemView.context.getString(R.string.side_menu_member_wish_product)
                setRoleDescription()
            }
            binding.couponText.apply {
                text = header.coupon?.text ?: itemView.context.getString(R.string.side_menu_member_coupon)
                setRoleDescription()
            }
        }
    }

    private fun openCouponPage() {
        LotteScreenFA.send(
            itemView.context,
            LotteScreenFA.EventType.EVENT_SELECT_CONTENT,
            "ctl_personal",
            "ctl_coupon_select",
        )
        val params = Mover.Params(itemView.context, LinkType.COUPON_CABINET_WEBVIEW).apply {
            // The header's coupon link takes priority over the default coupon cabinet URL.
            webUrl = header?.coupon?.link ?: StoreLinkMap.instance.couponCabinetUrl
        }
        Mover.openLanding(params)
    }

    private fun openVelriToPage() {
        LotteScreenFA.send(
            itemView.context,
            LotteScreenFA.EventType.EVENT_SELECT_CONTENT,
            "ctl_personal",
            "ctl_velrito_select",
        )
        Mover.openLanding(Mover.Params(itemView.context, LinkType.MY_LOTTE).apply {
            // Passes the current mall from the app launch state as the header type.
            headerType = sessionManager.mall
            needLogin = true
        })
    }

    private fun openWebLink(link: String, className: String) {
        // Both branches give TAB_NONE, so every link opens with no bottom tab selected.
        val curBottomTabType = when (link) {
            StoreLinkMap.instance.orderDeliveryListUrl -> TabType.TAB_NONE
            else -> TabType.TAB_NONE
        }
        // An empty link sends no event and opens nothing.
        if (link.isNotEmpty()) {
            // Any target other than OrderDeliveryActivity is logged as ctl_mywish_select, whatever
            // the link URL.
            LotteScreenFA.send(
                itemView.context,
                LotteScreenFA.EventType.EVENT_SELECT_CONTENT,
                "ctl_personal",
                if (className == OrderDeliveryActivity::class.java.name) {
                    "ctl_orderlist_select"
                } else {
                    "ctl_mywish_select"
                },
            )
            Mover.openLanding(Mover.Params(itemView.context, LinkType.MAIN_BOTTOM_WEBVIEW).apply {
                // The class name decides the target screen, and it also chooses the analytics
                // label above.
                this.classString = className
                webUrl = link
                this.curBottomTabType = curBottomTabType
            })
        }
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_side_menu_member_info, parent, false)
            return MemberInfoViewHolder(view)
        }
    }
}
