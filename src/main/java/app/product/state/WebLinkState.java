/*
 * Holds a web link module: the BasicInfoData, WebViewLinkV2 and link-type function given at
 * construction, plus a wishlist flag that starts false and can be changed with setWishYn.
 */
package app.product.state;

import com.renlavel.on.product.retrofit.model.BasicInfoData;
import com.renlavel.on.product.retrofit.model.WebViewLinkV2;

import app.product.detail2.LinkedModuleInfo;
import kotlin.jvm.functions.Function0;

/**
 * @packageName : app.product.state
 * @description : 웹링크 모듈 Holder
 */
public final class WebLinkState extends LinkedModuleInfo {
    public Boolean wishYn; // 위시리스트 담김 여부 - true, false
    /**
     * Has no getter and is read only through the public field.
     */
    public BasicInfoData basicInfo;
    public WebViewLinkV2 webViewLink;
    /**
     * Stored, not invoked; getLinkType hands back the same function.
     */
    public Function0<?> linkType;

    public WebLinkState(BasicInfoData basicInfoData, WebViewLinkV2 webViewLinkData, Function0<?> linkTypeData) {
        super();
        this.basicInfo = basicInfoData;
        this.webViewLink = webViewLinkData;
        this.linkType = linkTypeData;
        this.wishYn = Boolean.FALSE;
    }

    public final Function0<?> getLinkType() {
        return this.linkType;
    }

    public final WebViewLinkV2 getWebViewLink() {
        return this.webViewLink;
    }

    public final Boolean getWishYn() {
        return this.wishYn;
    }

    public final void setWishYn(Boolean wishYn) {
        this.wishYn = wishYn;
    }
}
