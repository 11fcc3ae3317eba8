/*
 * Holds the main product module's state as a mutable bean over LinkedModuleInfo: identity and
 * price fields, quantity limits, delivery, gift, coupon and option data, and an AndroidX activity
 * result launcher. The constructor fixes pdNo, takes the initial price, order quantity and sale
 * status, and sets defaults. Every other value arrives later through setters or direct field
 * writes. Nothing here calculates prices or checks quantities, so sumPrice, extPrice and
 * bundlePrice hold whatever callers store.
 */
package app.product.state;

import androidx.activity.result.ActivityResultLauncher;

import com.renlavel.on.product.retrofit.model.BasicInfoData;
import com.renlavel.on.product.retrofit.model.DlvInfoData;
import com.renlavel.on.product.retrofit.model.GiftListData;
import com.renlavel.on.product.retrofit.model.NudgeCouponDescriptionData;
import com.renlavel.on.product.retrofit.model.OnnuriInfo;
import com.renlavel.on.product.retrofit.model.PriceInfoData;

import app.product.detail2.LinkedModuleInfo;
import app.product.model.ItemSetInfo;
import kotlin.jvm.functions.Function0;
import app.product.model.OptionGroup;
import app.product.purchase.CouponHolder;
import app.product.purchase.OptionManager;

import java.util.List;

/**
 * @packageName : app.product.state
 * @description : 주요 상품 정보 모듈 Holder
 */
public final class ProductDetailState2 extends LinkedModuleInfo {
    /**
     * 설명 : 상품번호
     */
    public final String pdNo;
    /**
     * 설명 : 상품가.
     */
    public Long pdPrice;
    /**
     * The constructor sets this and minOrderQty to 1 instead of leaving them null; setSellPrice
     * can still store null.
     */
    public Long sellPrice;
    /**
     * 설명 : 최소주문수량
     */
    public Long minOrderQty;
    /**
     * 설명 : 전체상품수량
     */
    public Long totalQty;
    /**
     * 설명 : 본 상품 안내 메시지
     */
    public String pdDscMsg;

    /**
     * 설명 : 본 상품 상태 메시지
     */
    public String pdStatMsg;

    /**
     * Has a setter but no getter, so readers use the public field.
     */
    public String couponMsg;

    /**
     * First set by the constructor; setSlStatCd replaces it later.
     */
    public String slStatCd;
    public String shipMsg; // 배송 안내 메시지.

    // 배송일 안내 문구
    public String dlvNm;
    /**
     * Raw ActivityResultLauncher type, so the launch input is unchecked; the holder only keeps the
     * reference for getLauncher.
     */
    public ActivityResultLauncher launcher;
    /**
     * Starts as FALSE, but setWishYn accepts null, so unboxing getWishYn without a null check can
     * throw.
     */
    public Boolean wishYn = Boolean.FALSE; // 위시리스트 담김 여부 - true, false
    public BasicInfoData basicInfo;

    public String sitmNm;
    /**
     * 설명 : 배송 가능 여부
     */
    public boolean dlvYn;

    /**
     * 설명 : 최소구매수량
     */
    public Long minQty;

    /**
     * 설명 : 가격 노출 여부
     */
    public String dlcrtPrcDpYn;

    /**
     * Defaults to "N" from the constructor, while dlcrtPrcDpYn defaults to "Y".
     */
    public String dlcrtYn;

    /**
     * Primitive, so it reads false until setStkYn runs.
     */
    public boolean stkYn;

    public String sitmCd;
    /**
     * Stored as given; no setter here compares orderLimit, maxQty, minQty or minOrderQty with each
     * other.
     */
    public Long orderLimit;
    public Long maxQty;
    /**
     * Raw List, so element types are not checked when it is read back.
     */
    public List optionList;
    /**
     * Has a getter but no setter; it changes only through the public field and is null until then.
     */
    public Integer sitmCnt;


    /**
     * 설명 : 상품가격 정보
     */
    public PriceInfoData priceInfo;
    /**
     * 설명 : 배송 정보
     */
    public DlvInfoData dlvInfo;

    /**
     * Set through setPromoType but has no getter.
     */
    public OptionManager promoType;
    /**
     * 설명 : 넛지형 쿠폰 정보
     */
    public NudgeCouponDescriptionData nudgeCouponDesc;
    public CouponHolder stockType;
    /**
     * Stored, not invoked; getDlvType returns the same function.
     */
    public Function0<?> dlvType;
    /**
     * 설명 : 선물하기 지원여부
     */
    public boolean giftYn = false;
    public GiftListData giftList;
    public Boolean hideStkQty;
    /**
     * vendItmId through customerServiceType have no accessors and can be reached only through
     * their public fields.
     */
    public String vendItmId;
    public String companyName;
    public String expiryDate;
    public String productGiftOptionsView;
    /**
     * Raw Kotlin one-argument function type, so argument and result types are unchecked.
     */
    public kotlin.jvm.functions.Function1 customerServiceType;
    /**
     * 설명 : 온누리상품권 정보
     */
    public OnnuriInfo onnuriInfo;
    /**
     * Stored as given. Nothing here derives it from pdPrice or ordQty, and it stays null until
     * setSumPrice.
     */
    public Long sumPrice; // 합산가
    public Long extPrice;
    /**
     * 설명 : 묶음단위 가격
     */
    public Long bundlePrice;
    /**
     * Set by the constructor and replaced by setOrdQty; a null argument is kept as null.
     */
    public Long ordQty; // 주문 수량
    public String itemUrl;

    public OptionGroup optionGroup;
    public OptionGroup subOptionGroup;

    public ItemSetInfo itemSetInfo;

    /**
     * Example: new ProductDetailState2("P1", 10000L, 2L, "10") leaves pdNo "P1", pdPrice 10000,
     * ordQty 2, sellPrice and minOrderQty 1, dlcrtPrcDpYn "Y" and dlcrtYn "N". minQty, maxQty and
     * totalQty stay null.
     */
    public ProductDetailState2(String pdNo, Long pdPrice, Long ordQty, String slStatCd) {
        this.pdNo = pdNo;
        this.pdPrice = pdPrice;
        this.ordQty = ordQty;
        this.slStatCd = slStatCd;
        // Both fields get the same boxed 1L. Long is immutable, so a later setter replaces one
        // without affecting the other.
        Long defaultValue = 1L;
        this.sellPrice = defaultValue;
        this.minOrderQty = defaultValue;
        this.dlcrtPrcDpYn = "Y";
        this.dlcrtYn = "N";
    }

    public final Long getSumPrice() {
        return sumPrice;
    }

    public final Long getExtPrice() {
        return extPrice;
    }

    public final Long getBundlePrice() {
        return bundlePrice;
    }

    public final String getPdNo() {
        return pdNo;
    }

    public final ItemSetInfo getItemSetInfo() {
        return itemSetInfo;
    }

    public final Long getOrdQty() {
        return ordQty;
    }

    public final Boolean getWishYn() {
        return wishYn;
    }

    public final boolean getStkYn() {
        return stkYn;
    }

    /**
     * Stores the launcher reference only; launching is left to whoever calls getLauncher.
     */
    public final void setLauncher(ActivityResultLauncher activityResultLauncher) {
        this.launcher = activityResultLauncher;
    }

    public final void setTotalQty(Long totalQty) {
        this.totalQty = totalQty;
    }

    public final void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public final void setBasicInfo(BasicInfoData basicInfoData) {
        this.basicInfo = basicInfoData;
    }

    public final void setDlvYn(boolean dlvYn) {
        this.dlvYn = dlvYn;
    }

    /**
     * subOptionGroup and optionGroup are kept separately; setting one never changes the other.
     */
    public final void setSubOptionGroup(OptionGroup subOptionGroup) {
        this.subOptionGroup = subOptionGroup;
    }

    public final void setOptionGroup(OptionGroup optionGroup) {
        this.optionGroup = optionGroup;
    }

    public final void setStockType(CouponHolder stockTypeV2Obj) {
        this.stockType = stockTypeV2Obj;
    }

    /**
     * Overwrites the constructor default of 1.
     */
    public final void setMinOrderQty(Long minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public final void setDlvInfo(DlvInfoData dlvInfoData) {
        this.dlvInfo = dlvInfoData;
    }

    public final void setOrderLimit(Long orderLimit) {
        this.orderLimit = orderLimit;
    }

    public final void setDlvType(Function0<?> dlvType) {
        this.dlvType = dlvType;
    }

    public final void setGiftList(GiftListData giftListData) {
        this.giftList = giftListData;
    }

    /**
     * giftYn is primitive and starts false.
     */
    public final void setGiftYn(boolean giftYn) {
        this.giftYn = giftYn;
    }

    public final void setHideStkQty(Boolean hideStkQty) {
        this.hideStkQty = hideStkQty;
    }

    public final void setPdDscMsg(String pdDscMsg) {
        this.pdDscMsg = pdDscMsg;
    }

    public final void setPdStatMsg(String pdStatMsg) {
        this.pdStatMsg = pdStatMsg;
    }

    public final void setShipMsg(String shipMsg) {
        this.shipMsg = shipMsg;
    }

    public final ActivityResultLauncher getLauncher() {
        return this.launcher;
    }

    public final void setCouponMsg(String couponMsg) {
        this.couponMsg = couponMsg;
    }

    public final Long getTotalQty() {
        return this.totalQty;
    }

    public final void setDlvNm(String dlvNm) {
        this.dlvNm = dlvNm;
    }

    public final String getItemUrl() {
        return this.itemUrl;
    }

    public final void setWishYn(Boolean wishYn) {
        this.wishYn = wishYn;
    }

    public final BasicInfoData getBasicInfo() {
        return this.basicInfo;
    }

    public final void setSitmNm(String sitmNm) {
        this.sitmNm = sitmNm;
    }

    public final boolean getDlvYn() {
        return this.dlvYn;
    }

    public final void setMinQty(Long minQty) {
        this.minQty = minQty;
    }

    /**
     * Replaces the default sellPrice of 1 from the constructor.
     */
    public final void setSellPrice(Long sellPrice) {
        this.sellPrice = sellPrice;
    }

    public final OptionGroup getSubOptionGroup() {
        return this.subOptionGroup;
    }

    public final OptionGroup getOptionGroup() {
        return this.optionGroup;
    }

    public final void setNudgeCouponDesc(NudgeCouponDescriptionData nudgeCouponDescriptionData) {
        this.nudgeCouponDesc = nudgeCouponDescriptionData;
    }

    public final CouponHolder getStockType() {
        return this.stockType;
    }

    public final void setPromoType(OptionManager optionManager) {
        this.promoType = optionManager;
    }

    public final Long getMinOrderQty() {
        return this.minOrderQty;
    }

    public final void setOptionList(List optionList) {
        this.optionList = optionList;
    }

    public final Integer getSitmCnt() {
        return this.sitmCnt;
    }

    public final void setPriceInfo(PriceInfoData priceInfoData) {
        this.priceInfo = priceInfoData;
    }

    public final DlvInfoData getDlvInfo() {
        return this.dlvInfo;
    }

    public final void setSitmCd(String sitmCd) {
        this.sitmCd = sitmCd;
    }

    public final Long getOrderLimit() {
        return this.orderLimit;
    }

    public final void setMaxQty(Long maxQty) {
        this.maxQty = maxQty;
    }

    public final Function0<?> getDlvType() {
        return this.dlvType;
    }

    public final void setStkYn(boolean stkYn) {
        this.stkYn = stkYn;
    }

    public final GiftListData getGiftList() {
        return this.giftList;
    }

    /**
     * Replaces the price given to the constructor; sellPrice is not updated with it.
     */
    public final void setPdPrice(Long pdPrice) {
        this.pdPrice = pdPrice;
    }

    public final boolean getGiftYn() {
        return this.giftYn;
    }

    public final void setSumPrice(Long sumPrice) {
        this.sumPrice = sumPrice;
    }

    public final String getPdStatMsg() {
        return this.pdStatMsg;
    }

    public final void setExtPrice(Long extPrice) {
        this.extPrice = extPrice;
    }

    public final String getDlvNm() {
        return this.dlvNm;
    }

    public final void setBundlePrice(Long bundlePrice) {
        this.bundlePrice = bundlePrice;
    }

    public final String getSitmNm() {
        return this.sitmNm;
    }

    public final void setItemSetInfo(ItemSetInfo itemSetInfo) {
        this.itemSetInfo = itemSetInfo;
    }

    public final Long getMinQty() {
        return this.minQty;
    }

    public final void setOrdQty(Long ordQty) {
        this.ordQty = ordQty;
    }

    public final Long getSellPrice() {
        return this.sellPrice;
    }

    public final NudgeCouponDescriptionData getNudgeCouponDesc() {
        return this.nudgeCouponDesc;
    }

    public final List getOptionList() {
        return this.optionList;
    }

    public final PriceInfoData getPriceInfo() {
        return this.priceInfo;
    }

    public final String getSitmCd() {
        return this.sitmCd;
    }

    public final Long getMaxQty() {
        return this.maxQty;
    }

    public final Long getPdPrice() {
        return this.pdPrice;
    }

    public final String getDlcrtPrcDpYn() {
        return this.dlcrtPrcDpYn;
    }

    public final String getDlcrtYn() {
        return this.dlcrtYn;
    }

    public final Boolean getHideStkQty() {
        return this.hideStkQty;
    }

    public final OnnuriInfo getOnnuriInfo() {
        return this.onnuriInfo;
    }

    public final String getSlStatCd() {
        return this.slStatCd;
    }

    /**
     * Replaces the constructor default of "Y".
     */
    public final void setDlcrtPrcDpYn(String dlcrtPrcDpYn) {
        this.dlcrtPrcDpYn = dlcrtPrcDpYn;
    }

    /**
     * Replaces the constructor default of "N".
     */
    public final void setDlcrtYn(String dlcrtYn) {
        this.dlcrtYn = dlcrtYn;
    }

    public final void setOnnuriInfo(OnnuriInfo onnuriInfo) {
        this.onnuriInfo = onnuriInfo;
    }

    public final void setSlStatCd(String slStatCd) {
        this.slStatCd = slStatCd;
    }

}
