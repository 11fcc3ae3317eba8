/*
 * Wraps one CostInfo given at construction. The field is final, so the reference cannot be
 * replaced, but the constructor does not copy the object it points to.
 */
package app.product.state;

import com.renlavel.on.product.retrofit.model.CostInfo;

import app.product.detail2.LinkedModuleInfo;

/**
 * @packageName : app.product.state
 * @description : 비용 정보 모듈 Holder
 */
public final class CostInfoHolder extends LinkedModuleInfo {
    public final CostInfo costInfo;

    public CostInfoHolder(CostInfo costInfo) {
        super();
        this.costInfo = costInfo;
    }

    public final CostInfo getCostInfo() {
        return this.costInfo;
    }

}
