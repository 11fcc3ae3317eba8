package com.renlavel.on.product.retrofit.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PyMnsDtl (
    val prNo:String? = null,            //row결제 번호
    val pyMnsCd:String? = null,         //결제 수단 코드
    val pyMnsDtlTypCd:String? = null,   //결제 수단 상세 유형
    val pyMnsDtlVal:String? = null,     //상세값(결제수단에 따라 결제수단 상세보기 값 - 카드명/은행명 등)
    val regNo:Int? = null               //index
):Parcelable
