package com.renlavel.on.config

import app.header.MallType
import mall.config.MallConfig

/**
 * This app's own mall (its number, code and app type) and the lookups between mall numbers,
 * codes and header types.
 */
object MallInfo {
    /** Number of the mall this app opens on ("1"). */
    val MALL_NO: String = MallConfig.defaultMallId

    /** Code of the mall this app opens on ("LTON"); sent to web pages as the launcher app. */
    val MALL_CD: String = MallConfig.defaultMallType

    /** The app's mall type (its code and deep link scheme). */
    val MALL_APP_TYPE_MAP: MallConfig.MallType = MallConfig.defaultMall

    /** Mall code of each header type, e.g. LOTTE_MART to "LTMT". */
    val MALL_NO_MAP: Map<MallType, String> = MallType.values().associateWith { it.mallCd }

    /** Header type of each mall number, e.g. "4" to LOTTE_MART. */
    val MALL_HEADER_TYPE_MAP: Map<String, MallType> = MallType.values().associateBy { it.mallNo }
}
