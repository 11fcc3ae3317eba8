/*
 * Shows the side menu's top member area: four shortcut buttons and, when logged in, their counts.
 * Click listeners are set once in init and route by view id to Mover calls for the VelriTo page,
 * the order delivery and wish web views, and the coupon cabinet. Each bindView takes a
 * SideMenuState, stores its memberCallback, switches the three shortcut icons against their count
 * texts by login state and fills the counts from the header with fallbacks.
 */
package com.renlavel.on.main.category.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhSideMenuMemberInfoBinding
import app.injection.ViewModelFactory
import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.main.category.LotteNavigationView
import app.main.TabType
import app.sidemenu.SideMenuState
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.webview.WebConfig
import com.renlavel.on.webview.screen.MyWishActivity
import com.renlavel.on.webview.screen.OrderDeliveryActivity
import javax.inject.Inject

/**
 * 사이드메뉴 상단 회원정보, 바로가기 영역
 * */
class MemberInfoHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = VhSideMenuMemberInfoBinding.bind(itemView)
    /**
     * Read once per holder from the application object; the cast fails if the application context
     * is not a LotteOnApplication, and curMallType is read only when VelriTo is tapped.
     */
    private val mainProperty: MainProperty = (itemView.context.applicationContext as LotteOnApplication).mainProperty

    /**
     * These four views get click listeners in init; a view whose id has no branch in the when
     * there does nothing on tap.
     */
    private val itemList = with(binding) {
        listOf(sideMenuVelriTo, sideMenuDelivery, sideMenuWishProduct, sideMenuCoupon)
    }

    /**
     * imageList and textList are in the same order (delivery, wish, coupon) and are always shown
     * opposite to each other. VelriTo has neither.
     */
    private val imageList = with(binding) {
        listOf(ivDelivery, ivWishProduct, ivCoupon)
    }

    private val textList = with(binding) {
        listOf(tvDeliveryCnt, tvWishCnt, tvCouponCnt)
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Data must be a non-null SideMenuState. Anything else throws ClassCastException.
        setData(data as SideMenuState)
        return true
    }

    /**
     * Replaced by the bound state's memberCallback on every bind, and null before the first bind.
     */
    private var navigationViewCallBack: ((LotteNavigationView.SideMenuEvent) -> Unit)? = null

    init {
        itemList.forEach { view ->
            view.setOnClickListener {
                when(view.id) {
                    R.id.sideMenuVelriTo -> {
                        moveToVelriTo()
                    }
                    R.id.sideMenuDelivery -> {
                        moveToWebView(WebConfig.URL_ORDER_DELIVERY, OrderDeliveryActivity::class.java.name)
                    }
                    R.id.sideMenuWishProduct -> {
                        moveToWebView(WebConfig.URL_MY_WISH, MyWishActivity::class.java.name)
                    }
                    R.id.sideMenuCoupon -> {
                        moveToCoupon()
                    }
                }
            }
        }
    }

    private fun setData(dataSet: SideMenuState) {
        with(binding) {
            navigationViewCallBack = dataSet.memberCallback
            val isLogin = dataSet.isLoggedIn
            setIconOrText(isLogin)

            // Counts are written only when logged in; when logged out, the text views stay hidden
            // and keep whatever they showed before.
            if (isLogin) {
                // Each count prefers the header text; if the header or its item is null, delivery
                // shows "0" while wish and coupon fall back to the state's wishCount and
                // couponCount.
                tvDeliveryCnt.text = dataSet.header?.delivery?.text ?: "0"
                tvWishCnt.text = dataSet.header?.like?.text ?: dataSet.wishCount
                tvCouponCnt.text = dataSet.header?.coupon?.text ?: dataSet.couponCount
            }
        }
    }

    /**
     * 로그인 유무에따른 바로가기 아이콘 및 텍스트 출력
     */
    private fun setIconOrText(isLogin : Boolean) {
        imageList.forEach { view ->
            view.visibility = if (isLogin) View.GONE else View.VISIBLE
        }
        textList.forEach { view ->
            view.visibility = if (isLogin) View.VISIBLE else View.GONE
        }
    }

    /**
     * 마이롯데
     */
    private fun moveToVelriTo(){
        Mover.move(Mover.Params(itemView.context, LandingType.MY_LOTTE).apply {
            // The VelriTo header follows the currently selected mall, and the move is flagged as
            // needing login.
            headerType = mainProperty.curMallType
            needLogin = true
        })
    }

    /**
     * 해당 WebView 페이지로 이동
     */
    private fun moveToWebView(url : String, screen : String) {
        val bottomTab = if (url == WebConfig.URL_ORDER_DELIVERY) {
            TabType.TAB_NONE
        } else {
            TabType.TAB_NONE
        }

        // An empty url opens nothing.
        if (url.isNotEmpty()) {
            Mover.move(Mover.Params(itemView.context, LandingType.MAIN_BOTTOM_WEBVIEW).apply {
                // classString carries the target screen's class name, for example
                // OrderDeliveryActivity for the delivery url.
                classString = screen
                webUrl = url
                curBottomTabType = bottomTab
            })
        }
    }


    /**
     * 쿠폰으로 이동
     */
    private fun moveToCoupon(){
        // The coupon url is fixed, so unlike moveToWebView there is no empty check.
        Mover.move(Mover.Params(itemView.context, LandingType.COUPON_CABINET_WEBVIEW).apply {
            webUrl = WebConfig.URL_COUPON_CABINET
        })
    }

    /**
     * Taps are handled by the per-view listeners from init, so the holder-level click does
     * nothing.
     */
    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean = false

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // attachToRoot is false because the RecyclerView adds the view itself.
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.vh_side_menu_member_info, parent, false)
            return MemberInfoHolder(rootView)
        }
    }
}
