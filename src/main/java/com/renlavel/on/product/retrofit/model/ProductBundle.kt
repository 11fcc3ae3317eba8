/*
 * Models a product bundle. Every property is a nullable var with a default, so an instance builds
 * with no arguments. The flags dlcrtYn and dlcrtPrcDpYn are strings that start as "N" and "Y",
 * while vdoFileYn is a nullable Boolean.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class ProductBundle(
    var brdNm: String? = null,
    var bundleSellerProductList: List<BundleSellerProduct>? = null,
    var pblcStnc: String? = null,
    var productContentsList: List<ProductContents>? = null,

    var emblInfo: EmblInfo? = null,

    var slEndDttm: String? = null,
    var slStrtDttm: String? = null,
    var spdNm: String? = null,
    var spdNo: String? = null,
    var sitmNoList: List<String>? = null,
    var vdoFileYn: Boolean? = null,
    var dlcrtYn: String? = "N",
    var dlcrtPrcDpYn:String? = "Y",
    var dlcrtTimeStr:String? = null,
    var dlcrtStoreUrl:String? = null

)
