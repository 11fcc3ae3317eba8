package com.renlavel.on.retrofit.model

/**
 * 펀딩 특가 상품 item
 * @property spdNo 펀딩상품번호
 * @property sitmNo 판매아이템번호
 * @property dealStrtDt 거래시작일시
 * @property dealEndDt 거래종료일시
 * @property sndStrtDt 발송시작일시
 * @property goalAmt 목표금액
 * @property dealStkQty 거래재고수량
 * @property curtmRecruitedAmt 현재가모집(누적금액)
 * @property curtmRecruitedQty 현재가모집(누적잔여수량)
 * @property slPrc 판매가
 * @property restDd 잔여일
 * @property fdStated 펀딩상태
 * @property progress 달성률
 * @property fundingShopNo 펀딩샵코드
 * @property pdList - product list
 */
data class ProductFundingDisItem(
        val spdNo: String?,
        val dealStrtDt: String?,
        val sitmNo: String?,
        val dealEndDt: String?,
        val sndStrtDt: String?,
        val goalAmt: String?,
        val dealStkQty: String?,
        val curtmRecruitedAmt: String?,
        val curtmRecruitedQty: String?,
        val slPrc: String?,
        val restDd: String?,
        val fdStated: String?,
        val progress: String?,
        val pdList: RawProductItem?,
        val fundingShopNo: String?
) : ModuleItemInfo()
