/*
 * Holds the data for a brand shop module as a mutable bean on top of LinkedModuleInfo. Callers
 * fill public fields directly or through setters, then read them back through getters or the
 * fields. The one derived value is the shop URL, which buildShopUrl assembles from baseUrl, the
 * mall number from the superclass, brdNo and pdCd. The brand name is kept in brdTypCd2 through
 * setBrdNm and getBrdNm. Every field except baseUrl starts null until assigned.
 */
package app.product.state;

import com.renlavel.on.product.retrofit.model.BasicInfoData;
import com.renlavel.on.product.retrofit.model.LinkAndParams;
import com.renlavel.on.product.retrofit.model.SummaryInfoData;

import app.product.detail2.LinkedModuleInfo;
import kotlin.jvm.functions.Function0;
import mall.config.DomainConfig;

import java.util.List;

/**
 * @packageName : app.product.state
 * @description : 브랜드샵 페이지 이동 모듈 Holder
 */
public final class BrandShopInfo extends LinkedModuleInfo {
    /**
     * Several fields, this one included, have a setter but no getter, so they are read only
     * through the public field.
     */
    public String sitmImgUrl;
    public String shopImgUrl;
    public String brdShopNm;
    public String brdShopUrl;
    public String brdImgUrl;
    public List tagList;
    public String brdTypCd;
    public String pdFlag;
    public String sizeGdeYn;
    public String slTypCd;
    public String spdNo;
    public String stkTypCd;
    public String sitmTypCd;
    public String promotionComment;
    public String dispPdNm;
    public String sitmSubNm;
    public String sitmDesc;
    public String pdCd;
    /**
     * Stores a Kotlin zero-argument function; getSaleType returns it without invoking it.
     */
    public Function0<?> saleType;
    public List imgList;
    public LinkAndParams promoLink;
    public SummaryInfoData summaryInfo;
    public BasicInfoData basicInfo;
    /**
     * 설명 : 상품 정보 브랜드 번호
     */
    public String brdNo;


    /**
     * Backs the overridden getSitmNo and setSitmNo, so calls made through a LinkedModuleInfo
     * reference also read and write this field.
     */
    public String sitmNo;
    public String brdFlag;
    public String dispNm;
    public List dispList;
    public List shopList;
    /**
     * Holds the brand name: setBrdNm writes it and getBrdNm reads it, independently of brdTypCd.
     */
    public String brdTypCd2;
    /**
     * Computed once when the instance is created, so this instance does not see a later change to
     * the main domain. A null domain would become the text "null" at the front.
     */
    public final String baseUrl = DomainConfig.INSTANCE.getMainDomain() + "/m/display/shop/seltBrdShop/";
    public LinkAndParams linkParams;

    public final void setLinkParams(LinkAndParams linkParams) {
        this.linkParams = linkParams;
    }

    public final void setSitmImgUrl(String sitmImgUrl) {
        this.sitmImgUrl = sitmImgUrl;
    }

    public final void setShopImgUrl(String shopImgUrl) {
        this.shopImgUrl = shopImgUrl;
    }

    public final void setBrdShopNm(String brdShopNm) {
        this.brdShopNm = brdShopNm;
    }

    public final void setTagList(List tagList) {
        this.tagList = tagList;
    }

    public final void setBrdTypCd(String brdTypCd) {
        this.brdTypCd = brdTypCd;
    }

    public final void setPdFlag(String pdFlag) {
        this.pdFlag = pdFlag;
    }

    public final void setSizeGdeYn(String sizeGdeYn) {
        this.sizeGdeYn = sizeGdeYn;
    }

    public final void setSlTypCd(String slTypCd) {
        this.slTypCd = slTypCd;
    }

    public final void setSpdNo(String spdNo) {
        this.spdNo = spdNo;
    }

    public final void setStkTypCd(String stkTypCd) {
        this.stkTypCd = stkTypCd;
    }

    public final void setSitmTypCd(String sitmTypCd) {
        this.sitmTypCd = sitmTypCd;
    }

    public final void setSummaryInfo(SummaryInfoData summaryInfoData) {
        this.summaryInfo = summaryInfoData;
    }

    public final void setBrdImgUrl(String brdImgUrl) {
        this.brdImgUrl = brdImgUrl;
    }

    public final void setSitmSubNm(String sitmSubNm) {
        this.sitmSubNm = sitmSubNm;
    }

    public final void setPdCd(String pdCd) {
        this.pdCd = pdCd;
    }

    public final String getBrdFlag() {
        return brdFlag;
    }

    /**
     * Joins baseUrl, mall number, brdNo and pdCd with slashes. For mall number 1, brdNo 20 and
     * pdCd 300 the result ends in seltBrdShop/1/20/300. An unset brdNo or pdCd appears as the text
     * null.
     */
    public final String buildShopUrl() {
        return baseUrl + getMallNo() + "/" + brdNo + "/" + pdCd;
    }

    public final List getShopList() {
        return shopList;
    }

    public final String getDispPdNm() {
        return dispPdNm;
    }

    public final String getSitmDesc() {
        return sitmDesc;
    }

    public final Function0<?> getSaleType() {
        return saleType;
    }

    public final String getPromotionComment() {
        return promotionComment;
    }

    /**
     * Returns brdTypCd2, the field that setBrdNm fills, not brdTypCd.
     */
    public final String getBrdNm() {
        return brdTypCd2;
    }

    public final String getBrdNo() {
        return brdNo;
    }

    @Override
    public String getSitmNo() {
        return sitmNo;
    }

    public final String getBrdShopNm() {
        return brdShopNm;
    }

    public final String getPdFlag() {
        return pdFlag;
    }

    public final String getSizeGdeYn() {
        return sizeGdeYn;
    }

    public final String getSlTypCd() {
        return slTypCd;
    }

    public final String getSpdNo() {
        return spdNo;
    }


    public final SummaryInfoData getSummaryInfo() {
        return summaryInfo;
    }

    public final String getBrdImgUrl() {
        return brdImgUrl;
    }

    public final void setBasicInfo(BasicInfoData basicInfo) {
        this.basicInfo = basicInfo;
    }

    public final void setBrdFlag(String brdFlag) {
        this.brdFlag = brdFlag;
    }

    public final void setDispList(List dispList) {
        this.dispList = dispList;
    }

    public final void setDispNm(String dispNm) {
        this.dispNm = dispNm;
    }

    public final void setShopList(List shopList) {
        this.shopList = shopList;
    }

    /**
     * Writes brdTypCd2 and leaves the value set by setBrdTypCd unchanged.
     */
    public final void setBrdNm(String brdNm) {
        this.brdTypCd2 = brdNm;
    }

    public final void setBrdNo(String brdNo) {
        this.brdNo = brdNo;
    }

    @Override
    public void setSitmNo(String sitmNo) {
        this.sitmNo = sitmNo;
    }

    public final void setImgList(List imageInfoList) {
        this.imgList = imageInfoList;
    }

    /**
     * Lists only the brand, display, promotion, mall and sales fields; mallNo comes from getMallNo
     * rather than from a field of this class.
     */
    @Override
    public String toString() {
        return "[" + BrandShopInfo.class.getSimpleName() + " ) brdNm = " + this.brdTypCd2 + ", brdNo = " + this.brdNo + ", brdFlag = " + this.brdFlag + ",dispPdNm = " + this.dispPdNm + ", promotionComment = " + this.promotionComment + ", mallNo = " + getMallNo() + ", spdNo = " + this.spdNo + ", slTypCd = " + this.slTypCd + ", sizeGdeYn = " + this.sizeGdeYn;
    }

    public final void setDispPdNm(String dispPdNm) {
        this.dispPdNm = dispPdNm;
    }

    public final void setSitmDesc(String sitmDesc) {
        this.sitmDesc = sitmDesc;
    }

    public final void setSaleType(Function0<?> saleType) {
        this.saleType = saleType;
    }

    /**
     * Stores a shop URL as given; buildShopUrl does not read it and builds its own URL from
     * baseUrl.
     */
    public final void setBrdShopUrl(String brdShopUrl) {
        this.brdShopUrl = brdShopUrl;
    }

    public final void setPromotionComment(String promotionComment) {
        this.promotionComment = promotionComment;
    }

    public final void setPromoLink(LinkAndParams promoLink) {
        this.promoLink = promoLink;
    }
}
