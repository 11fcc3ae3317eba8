/*
 * Describes a request body whose SerializedName annotations fix the Gson JSON keys, so a Kotlin
 * property can be renamed without changing the key it is written under. Three strings must be
 * supplied at construction. The other fifteen values are nullable and default to null, and
 * salePrice is the only Int among them.
 */
package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WishProductRequestDto (
    @SerializedName("sellerProductNo"   ) val sellerProductNo    : String,  // 판매자상품번호
    @SerializedName("sellerItemNo"      ) val sellerItemNo       : String,  // 판매자아이템번호
    @SerializedName("setYn"             ) val setYn              : String,  // 세트여부
    @SerializedName("salePrice"         ) val salePrice          : Int? = null,   // 판매가
    @SerializedName("displayInfwCode"   ) val displayInfwCode    : String? = null,   // 전시영향유형코드
    @SerializedName("mallNo"            ) val mallNo             : String? = null,   // 몰번호
    @SerializedName("crssCount"         ) val crssCount          : String? = null,   // 교차횟수
    @SerializedName("ageCode"           ) val ageCode            : String? = null,   // 연령코드
    @SerializedName("infwMediaCode"     ) val infwMediaCode      : String? = null,   // 영향매체코드
    @SerializedName("appDvsCode"        ) val appDvsCode         : String? = null,   // APP구분코드
    @SerializedName("crssRteName"       ) val crssRteName        : String? = null,   // 교차경로명
    @SerializedName("genderCode"        ) val genderCode         : String? = null,   // 성별코드
    @SerializedName("fnlCrssRteName"    ) val fnlCrssRteName     : String? = null,   // 최종교차경로명
    @SerializedName("siteNo"            ) val siteNo             : String? = null,   // 사이트번호
    @SerializedName("channelNo"         ) val channelNo          : String? = null,   // 채널번호
    @SerializedName("channelDetailNo"   ) val channelDetailNo    : String? = null,   // 채널상세번호
    @SerializedName("infwMallNo"        ) val infwMallNo         : String? = null,   // 영향몰번호
    @SerializedName("areaCode"          ) val areaCode           : String? = null    // 지역코드
)
