package com.renlavel.on.retrofit.model

import util.toDisplayString

/**
 * 디버그용 광고 모듈 목록
 *
 * 광고 목록 및 광고 조회 여부 확인을 위해 사용
 */
object DebugModules {

    /** 배너 성격 광고 목록 */
    val adModulesBanner = setOf<String>(
        "ad_01",
        "ad_07",
        "banner_square_280",
        "banner_square",
        "banner_card_motion",
        "image_banner_01",
        "image_banner_03",
        "image_banner_13",
        "image_banner_14",
        "image_banner_15",
        "image_banner_18",
        "image_banner_20",
        "image_banner_22"
    )

    /** Moloco 광고 */
    val adModulesMoloco = setOf<String>(
        "d_search_05",
        "product_style_title_twohalf"
    )

    /** 일반(구좌) 광고 목록 */
    val adModulesProduct = setOf<String>(
        "ad_02",
        "ad_03",
        "ad_04"
    )

    /** 전체 광고 목록 */
    val allAdModules = adModulesBanner.plus(adModulesMoloco).plus(adModulesProduct)


    /**
     * 광고 데이터 서버 호출 여부 정보 추출
     *
     * 디버그 정보를 보지 않거나 목록이 없으면 빈 문자열 반환
     */
    fun getAdDebugInfoText(dpSetList: List<DpSet>?) : String {

        return if(checkShowDebugInfo() == false) ""
        else {

            // Copy the list once so the counts and filters below all read the same set of items.
            val dpSetListDeep = dpSetList?.toList()

            if(dpSetListDeep == null) ""
            else {

                // An item counts as ad data only when adMdulNo is non-null and non-empty.
                val dpSetListAdData = dpSetListDeep.filter { it.adMdulNo.isNullOrEmpty().not() }

                val builder = StringBuilder().apply {

                    append(
                        "광고 데이터 : ${dpSetListAdData.size.toDisplayString()} : 전체 데이터 : ${dpSetListDeep.size.toDisplayString()}"
                    )

                    // With no ad items, the text holds only the count line.
                    if(dpSetListAdData.isEmpty()) return@apply

                    // An ad item with null compositeData or an empty imageUrl is reported as a
                    // failed call.
                    val dpSetListAdDataNoImage = dpSetListAdData.filter{
                        it.compositeData?.imageUrl.isNullOrEmpty()
                    }


                    if(dpSetListAdDataNoImage.isEmpty()) append("\n광고 호출 실패 없음")
                    else {

                        append("\n실패 데이터 : ${dpSetListAdDataNoImage.size.toDisplayString()}")
                        // Lists one module number per line under the failure count.
                        append(
                            "\n${dpSetListAdDataNoImage.joinToString(separator = "\n", transform = { it.adMdulNo.orEmpty() })}"
                        )
                    }
                }

                builder.toString()
            }
        }
    }


    /**
     * 광고 디버그 정보 보기 여부
     */
    fun checkShowDebugInfo() : Boolean {
        return false
    }

}
