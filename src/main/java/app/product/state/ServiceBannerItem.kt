/*
 * Wraps optional service banner info as a linked module, with a flag that defaults to "N".
 */
package app.product.state

import com.renlavel.on.product.retrofit.model.ServiceBannerInfo
import app.product.detail2.LinkedModuleInfo

class ServiceBannerItem(
    var bannerInfo: ServiceBannerInfo? = null,
    var dlcrtYn: String? = "N"
) : LinkedModuleInfo()
