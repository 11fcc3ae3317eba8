/*
 * Pairs optional basic product data and app data as one linked module, with both null when
 * omitted.
 */
package app.product.state

import com.renlavel.on.product.retrofit.model.AppInfoData
import com.renlavel.on.product.retrofit.model.BasicInfoData
import app.product.detail2.LinkedModuleInfo

class AppProductInfo(
    val basicInfo: BasicInfoData? = null,
    val appInfo: AppInfoData? = null
) : LinkedModuleInfo()
