/*
 * Module base class that carries link data, a LinkParamsResolver, UI callbacks and display flags.
 * It exposes the resolver's link URL and POST parameters for its own linkAndParams. Each field is
 * set through its own setter, independently and in any order. The two link helpers read both
 * fields at call time, so they reflect whatever was set last.
 */
package app.product.detail2;

import com.renlavel.on.mover.sub.PostParam;
import com.renlavel.on.product.retrofit.model.LinkAndParams;
import com.renlavel.on.retrofit.model.ModuleInfo;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public abstract class LinkedModuleInfo extends ModuleInfo {
    public static final int $stable = 8;
    /**
     * No-argument callback that stays null until setCloseAllLayerView is called, so anyone
     * invoking it must check for null first.
     */
    private kotlin.jvm.functions.Function0 closeAllLayerView;
    /**
     * One-argument function, null until its setter runs.
     */
    private Function1 getMessageCodeDataSet;
    private LinkAndParams linkAndParams;
    private LinkParamsResolver linkAndParamsManager;
    private boolean isNeedUpdate;
    private boolean isPurchaseLayerData;
    private boolean isVisibleModuleLine;
    /**
     * The only flag that starts true; isNeedUpdate, isPurchaseLayerData and isVisibleModuleLine
     * start false.
     */
    private boolean showPurchasePrice = true;
    /**
     * Four-argument callback; like every function field here, it stays null until set.
     */
    private kotlin.jvm.functions.Function4 setFirebaseData;
    /**
     * Three-argument callback, also null until set.
     */
    private kotlin.jvm.functions.Function3 setFirebaseSelectContentData;

    public final kotlin.jvm.functions.Function0 getCloseAllLayerView() {
        return this.closeAllLayerView;
    }

    public final Function1 getGetMessageCodeDataSet() {
        return this.getMessageCodeDataSet;
    }

    public final LinkAndParams getLinkAndParams() {
        return this.linkAndParams;
    }

    public final LinkParamsResolver getLinkAndParamsManager() {
        return this.linkAndParamsManager;
    }

    public final String getLinkUrlFromLinkAndParams() {
        LinkParamsResolver resolver = this.linkAndParamsManager;
        // Null when no resolver has been set. Also null when linkAndParams or its url is null,
        // because getLinkUrl returns null in those cases.
        return resolver != null ? resolver.getLinkUrl(this.linkAndParams) : null;
    }

    public final ArrayList<PostParam> getPostParamsFromLinkAndParams() {
        LinkParamsResolver resolver = this.linkAndParamsManager;
        // Null only when the resolver is missing. With a resolver but no linkAndParams, it still
        // yields a one-entry list whose metaData is {"product":{}}.
        return resolver != null ? resolver.getPostParams(this.linkAndParams) : null;
    }

    public final kotlin.jvm.functions.Function4 getSetFirebaseData() {
        return this.setFirebaseData;
    }

    public final kotlin.jvm.functions.Function3 getSetFirebaseSelectContentData() {
        return this.setFirebaseSelectContentData;
    }

    public final boolean getShowPurchasePrice() {
        return this.showPurchasePrice;
    }

    public final boolean isNeedUpdate() {
        return this.isNeedUpdate;
    }

    public final boolean isPurchaseLayerData() {
        return this.isPurchaseLayerData;
    }

    public final boolean isVisibleModuleLine() {
        return this.isVisibleModuleLine;
    }

    public final void setCloseAllLayerView(kotlin.jvm.functions.Function0 closeAllLayerView) {
        this.closeAllLayerView = closeAllLayerView;
    }

    public final void setGetMessageCodeDataSet(Function1 function1) {
        this.getMessageCodeDataSet = function1;
    }

    /**
     * Nothing is cached from linkAndParams, so replacing it changes what the next link helper call
     * returns.
     */
    public final void setLinkAndParams(LinkAndParams linkAndParams) {
        this.linkAndParams = linkAndParams;
    }

    /**
     * Until a resolver is set here, both link helpers return null whatever linkAndParams holds.
     */
    public final void setLinkAndParamsManager(LinkParamsResolver linkParamsResolver) {
        this.linkAndParamsManager = linkParamsResolver;
    }

    public final void setNeedUpdate(boolean needUpdate) {
        this.isNeedUpdate = needUpdate;
    }

    public final void setPurchaseLayerData(boolean purchaseLayerData) {
        this.isPurchaseLayerData = purchaseLayerData;
    }

    public final void setSetFirebaseData(kotlin.jvm.functions.Function4 setFirebaseData) {
        this.setFirebaseData = setFirebaseData;
    }

    public final void setSetFirebaseSelectContentData(kotlin.jvm.functions.Function3 setFirebaseSelectContentData) {
        this.setFirebaseSelectContentData = setFirebaseSelectContentData;
    }

    public final void setShowPurchasePrice(boolean showPurchasePrice) {
        this.showPurchasePrice = showPurchasePrice;
    }

    public final void setVisibleModuleLine(boolean visibleModuleLine) {
        this.isVisibleModuleLine = visibleModuleLine;
    }
}
