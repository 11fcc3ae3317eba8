package app.product.option

import com.renlavel.on.product.recyclerview.viewholder.PRODUCT_IMAGE_AREA
import com.renlavel.on.product.recyclerview.viewholder.PRODUCT_IMAGE_AREA_HOMESHOP_TYPE
import com.renlavel.on.product.recyclerview.viewholder.PRODUCT_IMAGE_AREA_IMAGE_TYPE
import com.renlavel.on.product.recyclerview.viewholder.PRODUCT_IMAGE_AREA_VOD_FILE_TYPE
import com.renlavel.on.product.recyclerview.viewholder.PRODUCT_IMAGE_AREA_VOD_URL_TYPE

/**
 * Exposure type codes (epsrTypCd) of the product image pager and file division codes
 * (fileDvsCd) of bundle contents.
 */
object ItemTypeCodes {
    /** File division code of a bundle's representative image. */
    private const val REPRESENT_FILE_DVS_CD = "RPRS"
    /** File division code of bundle contents that are not shown in the pager. */
    private const val EXCLUDED_FILE_DVS_CD = "ETC"

    fun imageType(): String = PRODUCT_IMAGE_AREA_IMAGE_TYPE
    fun videoType(): String = PRODUCT_IMAGE_AREA_VOD_FILE_TYPE
    fun altVideoType(): String = PRODUCT_IMAGE_AREA_VOD_URL_TYPE
    /** Live home-shop stream, shown first and played automatically. */
    fun leadVideoType(): String = PRODUCT_IMAGE_AREA_HOMESHOP_TYPE
    fun liveEpsrTypCd(): String = PRODUCT_IMAGE_AREA_HOMESHOP_TYPE
    fun defaultEpsrTypCd(): String = PRODUCT_IMAGE_AREA_IMAGE_TYPE
    fun representFileDvsCd(): String = REPRESENT_FILE_DVS_CD
    fun excludedFileDvsCd(): String = EXCLUDED_FILE_DVS_CD
    fun logTag(): String = PRODUCT_IMAGE_AREA
}
