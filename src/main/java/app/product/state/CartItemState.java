/*
 * Holds one cart entry: its cart number, whether it is selected, and two string flags, all set by
 * the constructor. Only cartNo and selectedYn have setters; the two flags change only through
 * their public fields.
 */
package app.product.state;

import app.product.detail2.LinkedModuleInfo;

/**
 * @packageName : app.product.state
 * @description : 장바구니 담기 모듈 Holder
 */
public final class CartItemState extends LinkedModuleInfo {
    /**
     * 설명 : 가격 노출 여부
     */
    public String dlcrtPrcDpYn;
    public String dlcrtYn;

    public Long cartNo; // 장바구니 번호
    public boolean selectedYn; // 선택여부

    /**
     * cartNo is a boxed Long and may be null; getCartNo returns it unchanged.
     */
    public CartItemState(Long cartNo, boolean selectedYn, String dlcrtYn, String dlcrtPrcDpYn) {
        super();
        this.cartNo = cartNo;
        this.selectedYn = selectedYn;
        this.dlcrtYn = dlcrtYn;
        this.dlcrtPrcDpYn = dlcrtPrcDpYn;
    }

    public final Long getCartNo() {
        return this.cartNo;
    }

    public final boolean getSelectedYn() {
        return this.selectedYn;
    }

    public final void setCartNo(Long cartNo) {
        this.cartNo = cartNo;
    }

    public final void setSelectedYn(boolean selectedYn) {
        this.selectedYn = selectedYn;
    }

    public final String getDlcrtPrcDpYn() {
        return this.dlcrtPrcDpYn;
    }

    public final String getDlcrtYn() {
        return this.dlcrtYn;
    }
}
