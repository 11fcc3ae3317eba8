package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseAdapter

/**
 * A video banner with its title texts. The holder asks the list's adapter through the callback
 * the data set hands on, to play one video at a time.
 */
class VideoTextBannerEntity : ModuleInfo<ModuleItemInfo>() {
    var getAdapterCallBack: (() -> BaseAdapter)? = null

    @JvmName("setGetAdapterCallBackFunction")
    fun setGetAdapterCallBack(callBack: (() -> BaseAdapter)?) {
        getAdapterCallBack = callBack
    }
}
