/*
 * Holds delivery data for a product: the DlvInfoData and BasicInfoData passed to the constructor,
 * plus a free-delivery flag and a package count that are set afterwards.
 */
package app.product.state;

import com.renlavel.on.product.retrofit.model.BasicInfoData;
import com.renlavel.on.product.retrofit.model.DlvInfoData;

import app.product.detail2.LinkedModuleInfo;

/**
 * @packageName : app.product.state
 * @description : 배송정보 및 배송비 모듈 Holder
 */
public final class DeliveryState extends LinkedModuleInfo {
    /**
     * freeDlvYn and pkgCount are primitives, so they read false and 0 until their setters run.
     */
    public boolean freeDlvYn;
    public DlvInfoData dlvInfo;
    public BasicInfoData basicInfo;
    public int pkgCount;

    /**
     * Neither argument is checked. dlvInfo and basicInfo have no setters but can still be
     * reassigned as public fields.
     */
    public DeliveryState(DlvInfoData dlvInfoData, BasicInfoData basicInfoData) {
        this.dlvInfo = dlvInfoData;
        this.basicInfo = basicInfoData;
    }

    public final BasicInfoData getBasicInfo() {
        return basicInfo;
    }

    public final DlvInfoData getDlvInfo() {
        return dlvInfo;
    }

    public final int getPkgCount() {
        return pkgCount;
    }

    public final boolean getFreeDlvYn() {
        return freeDlvYn;
    }

    public final void setFreeDlvYn(boolean freeDlvYn) {
        this.freeDlvYn = freeDlvYn;
    }

    public final void setPkgCount(int pkgCount) {
        this.pkgCount = pkgCount;
    }
}
