/*
 * Pairs a destination URL with a display label; both can be changed through setters or the public
 * fields.
 */
package app.product.state;

import app.product.detail2.LinkedModuleInfo;

/**
 * @packageName : app.product.state
 * @description : 링크 쌍 정보 (url, label)
 */
public final class LinkPair extends LinkedModuleInfo {

    /**
     * 설명 : 이동 url
     */
    public String url;

    /**
     * 설명 : label
     */
    public String label;

    /**
     * Both arguments are strings, so the order matters: url comes first and label second.
     */
    public LinkPair(String url, String label) {
        this.url = url;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

}
