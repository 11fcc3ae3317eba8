/*
 * Reports whether a DpSet has a non-empty ad module number; hasAdModuleNo only forwards to
 * checkAdModuleNo.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import com.renlavel.on.retrofit.model.DpSet;

/**
 * 광고 모듈 번호 존재 여부 확인기
 */
public abstract class AdModuleChecker {
    public static final boolean hasAdModuleNo(DpSet item) {
        return checkAdModuleNo(item);
    }

    public static final boolean checkAdModuleNo(DpSet item) {
        CharSequence adModuleNo = item != null ? item.getAdMdulNo() : null;
        // A null item, a null value or a zero-length value all give false.
        return adModuleNo != null && adModuleNo.length() > 0;
    }
}
