package com.renlavel.on.retrofit.converter.entity;

import java.util.List;

import com.renlavel.on.retrofit.model.ModuleItemInfo;

/**
 * A recommendation module shown as brand sub tabs: the title above the tabs (with its bold part)
 * and one sub-tab item per tab, each carrying that tab's products.
 */
public interface RecoSubTabListInterface {
    List<? extends ModuleItemInfo> getSubTabItem();

    String getMainTitle();

    String getMainTitleBoldText();
}
