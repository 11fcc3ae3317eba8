/*
 * Builds the side menu footer as a single customer center item. It links a 1:1 inquiry entry to
 * the customer one-to-one base URL. The item is visible only when a login manager exists and its
 * session reports a login.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import app.sidemenu.SideMenuFooterItem
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.on.retrofit.model.sidemenu.SideMenuModel

class CategoryFooterConverter(moduleConvertParams: ModuleConvertParams): BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList(): List<BaseItem> {
        val mList = mutableListOf<BaseItem>()
        SideMenuFooterItem().also { item ->
            item.chatbot = SideMenuModel.Footer.Chatbot(
                link = WebUrls.instance.getCustomerOneToneBaseUrl(),
                text = "1:1문의하기"
            )
            val loginManager = moduleConvertParams.loginManager
            val isLogin = loginManager?.getSessionState()
            // If the login manager or its session state is missing, the item stays hidden.
            item.visible = loginManager != null && isLogin?.isLogin == true
            // The holder type is passed as its enum ordinal.
            mList.add(BaseItem(item, ViewHolderType.SIDE_MENU_CUSTOMER_CENTER_HOLDER.ordinal))
        }
        return mList
    }
}
