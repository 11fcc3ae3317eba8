package app.list

/** A WebView scroll callback without the view argument; set with WebView.setScrollChangeListener. */
fun interface ScrollChangeListener {
    fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
}
