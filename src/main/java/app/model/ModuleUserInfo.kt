package app.model

/**
 * The shop page's filter and display values that the list keeps while it shows one shop and
 * hands to every module converter: set when the page loads, read when a module builds its
 * requests and entities.
 */
class ModuleUserInfo {
    var shopNo: String? = null
    var lnkDshopNo: String? = null
    var pdDpStdCd: String? = null
    var dshopOputTypCd: String? = null
    var subMallNo: String? = null
    var mallCd: String? = null
    var mnMallCd: String? = null
    var selectedDateId: String? = null
    var cartBtnEpsrYn: String? = null
    var chrgMbShopYn: String? = null
    var dshopNm: String? = null
    var dpInfwCd: String? = null

    /** The period the best-product module last loaded successfully; kept while the page lives. */
    var apiParam: String? = null

    /** The display shop the page shows (the linked shop of the request). */
    val dshopNo: String?
        get() = lnkDshopNo

    fun onPeriodChanged(apiParam: String?) {
        this.apiParam = apiParam
    }
}
