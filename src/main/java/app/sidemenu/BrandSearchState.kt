package app.sidemenu

/**
 * The action is handed to StateHolder unchanged and may be null.
 */
class BrandSearchState(action: ((Any) -> Unit)?) : StateHolder(action) {
    var keyword = ""
    var brands = emptyList<Any>()
    /**
     * The page number is kept as a string, starts at "1", and may be set to null.
     */
    var pageNo: String? = "1"
}
