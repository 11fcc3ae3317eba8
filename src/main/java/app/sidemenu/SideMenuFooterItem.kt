/*
 * Holds what the customer-centre footer binds: login-footer visibility, the customer-centre and
 * chatbot links, and the logout callback, along with the listener passed to StateHolder.
 */
package app.sidemenu

import com.renlavel.on.main.category.LotteNavigationView

import com.renlavel.on.retrofit.model.sidemenu.SideMenuModel

class SideMenuFooterItem(
    listener: ((LotteNavigationView.SideMenuEvent) -> Unit)? = null,
) : StateHolder(listener) {
    var visible: Boolean = false

    var customerCenter: SideMenuModel.Footer.CustomerCenter? = null
    var chatbot: SideMenuModel.Footer.Chatbot? = null
    var tracker: (() -> Unit)? = null
}
