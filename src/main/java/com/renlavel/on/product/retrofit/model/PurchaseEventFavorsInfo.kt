package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Every field is nullable with a null default, so an absent key stays null. Dates stay raw
 * strings.
 */
@Keep
data class PurchaseEventFavorsInfo (
    val evNm:String? = null,            //엘클럽 혜택(상품 이벤트명)
    val ptcpEndDttm:String? = null,     //참여종료일시
    val ptcpStrtDttm:String? = null,    //참여시작일시
    val purEndDttm:String? = null,      //구매종료일시
    val purStrtDttm:String? = null,     //구매시작일시
    val url:String? = null              //직전 혜택 보기(url)
)
