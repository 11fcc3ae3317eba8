/*
 * Picks the fragment for a main tab item. A webview item becomes a HomeWebFragment in mall "2" and
 * a WebViewFragment anywhere else. A native item becomes a SubTabFragment only when its output
 * type code is "05" and a link group number is present, and a ShopFragment in every other case.
 */
package com.renlavel.on.main.fragment

import androidx.fragment.app.Fragment
import com.renlavel.on.retrofit.model.MainTabItemModel
import com.renlavel.on.webviewfragment.WebViewFragment
import app.di2.AppLaunchState
import app.webview2.HomeWebFragment

object MainTabFragmentFactory {

    fun createFragment(item: MainTabItemModel, mainProperty: AppLaunchState): Fragment {
        // Passed to both native fragments as a string through toString.
        val tabId = readOrderDshopNo(item)
        val mallNo = mainProperty.mall.mallNo
        // Only the exact string "Y" marks a home tab; null or any other value gives false.
        val isHomeTab = item.homeYn == "Y"

        // Mall "2" is checked first, so a webview item in that mall never reaches the
        // WebViewFragment branch.
        return if (item.isWebview() && mallNo == "2") {
            // A null URL is replaced by an empty string instead of failing.
            val url = item.webViewUrl ?: ""
            HomeWebFragment.newInstance(item.dshopNo, url, "", mallNo, isHomeTab)
        } else if (item.isWebview()) {
            WebViewFragment.newInstance(
                item.dshopNo,
                item.webViewUrl ?: "",
                "",
                mainProperty.mall.mallNo,
                isHomeTab
            )
        } else {
            // Both conditions must hold. For example, code "05" with a null group number falls
            // through to ShopFragment.
            if (item.dshopOputTypCd == "05" && item.lnkMnGrpNo != null) {
                SubTabFragment.newInstance(
                    tabId.toString(),
                    item.lnkDshopNo,
                    item.pdDpStdCd,
                    item.chrgMbShopYn,
                    item.dshopOputTypCd,
                    item.lnkMnGrpNo,
                    item.subTabBgClrMbl,
                    item.subTabMnEpsr,
                    readDshopNo(item)
                )
            } else {
                ShopFragment.newInstance(
                    tabId.toString(),
                    item.lnkDshopNo,
                    item.pdDpStdCd,
                    item.chrgMbShopYn,
                    item.dshopOputTypCd,
                    item.dshopUrlFull,
                    item.isGen,
                    item.headerHeight
                )
            }
        }
    }
}
