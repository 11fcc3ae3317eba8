/*
 * Mutable UI state for a webViewLink module. All six flags start false, and the remaining fields
 * start null. Those fields are copied from constructor arguments into vars.
 */
package app.product.state

import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.WebViewLinkV2

/**
 * webViewLink 모듈 UI 상태
 */
class WebViewLinkState(
    var isEnabled: Boolean = false,
    var isExpanded: Boolean = false,
    var isChecked: Boolean = false,
    var isVisible: Boolean = false,
    var isSelected: Boolean = false,
    var isLoading: Boolean = false,
    title: String? = null,
    url: String? = null,
    code: Int? = null,
    linkParams: ((Any?) -> Unit)? = null,
    webViewLink: WebViewLinkV2? = null
) : LinkedModuleInfo() {
    var title = title
    var url = url
    var code = code
    /**
     * An optional callback that takes a single Any? argument.
     */
    var linkParams = linkParams
    var webViewLink = webViewLink
}
