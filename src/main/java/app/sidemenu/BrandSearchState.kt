/*
 * Holds a brand search's keyword, brand list and page number, which starts at "1".
 */
package app.sidemenu

import com.renlavel.on.main.category.LotteNavigationView

class BrandSearchState(action: ((LotteNavigationView.SideMenuEvent) -> Unit)?) : StateHolder(action) {
    var keyword = ""
    var brands = emptyList<SideMenuLabels>()
    var pageNo: String? = "1"
}
