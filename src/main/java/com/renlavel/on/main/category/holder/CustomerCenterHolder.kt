package com.renlavel.on.main.category.holder

import app.sidemenu.SideMenuFooterItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSideMenuCustomerCenterBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.webview.WebConfig
import javax.inject.Inject

/**
 * 사이드메뉴 고객센터, 로그아웃 영역
 */
class CustomerCenterHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = VhSideMenuCustomerCenterBinding.bind(itemView)

    /**
     * Remembered from the last bind so that doLogout reaches that item's callback. It stays null
     * until a SideMenuFooterItem is bound.
     */
    private var dataSet: SideMenuFooterItem? = null

    init {
        binding.apply {
            // rlLogOutFooter is the footer shown when logged out. Tapping anywhere on it opens the
            // customer-center web page, the same as tvCustomerCenter.
            rlLogOutFooter.setOnClickListener {
                moveToDetail(WebConfig.URL_CUSTOMER_CENTER)
            }
            tvCustomerCenter.setOnClickListener {
                moveToDetail(WebConfig.URL_CUSTOMER_CENTER)
            }
            tvLogout.setOnClickListener {
                doLogout()
            }
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        val viewData = data as? SideMenuFooterItem

        // Null or any other type is ignored. The previous dataSet and footer state are kept, and
        // true is still returned.
        viewData?.let{
            dataSet = viewData
            // The side menu sets visible from the login state.
            setData(viewData.visible)
        }

        return true
    }

    /**
     * 로그인 유무
     */
    private fun setData(isLogin : Boolean) {
        binding.apply {
            // Exactly one footer is visible: the logged-in one holding tvLogout, or the logged-out
            // one.
            llLoginFooter.visibility = if (isLogin) View.VISIBLE else View.GONE
            rlLogOutFooter.visibility = if (isLogin) View.GONE else View.VISIBLE
        }
    }

    /**
     * 해당 url로 이동
     */
    private fun moveToDetail(url : String){
        // An empty URL does nothing instead of opening a blank web view.
        if (url.isNotEmpty()) {
            Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).apply {
                webUrl = url
            })
        }
    }

    /**
     * 로그아웃
     */
    private fun doLogout(){
        // Does nothing if no entity has been bound or it carries no logout callback (tracker).
        dataSet?.let { dataSet ->
            dataSet.tracker?.invoke()
        }
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.vh_side_menu_customer_center, parent,false)
            return CustomerCenterHolder(rootView)
        }
    }
}
