/*
 * Collects the data for a paid gift module: a list of gift options, an option group and a
 * gift-message flag.
 */
package app.product.state;

import app.product.detail2.LinkedModuleInfo;
import app.product.model.OptionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * @packageName : app.product.state
 * @description : 유료선물 옵션 모듈 Holder
 */
public final class PaidGiftOptions extends LinkedModuleInfo {
    /**
     * Created empty with each instance and never replaced. getGiftOptionList returns this same
     * list, so callers add to it directly.
     */
    public final List giftOptionList = new ArrayList<>();
    public OptionGroup giftOptionGroup;
    /**
     * 설명 : 유료선물 메시지 사용 여부
     */
    public Boolean paidGiftMsgUseYn;


    public final OptionGroup getGiftOptionGroup() {
        return giftOptionGroup;
    }

    public final List getGiftOptionList() {
        return giftOptionList;
    }

    public final void setGiftOptionGroup(OptionGroup giftOptionGroup) {
        this.giftOptionGroup = giftOptionGroup;
    }

    public final Boolean getPaidGiftMsgUseYn() {
        return paidGiftMsgUseYn;
    }

    /**
     * Accepts null, so the flag has three states: true, false and unset.
     */
    public final void setPaidGiftMsgUseYn(Boolean paidGiftMsgUseYn) {
        this.paidGiftMsgUseYn = paidGiftMsgUseYn;
    }
}
