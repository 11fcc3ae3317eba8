/*
 * Builds a test TabDetail from a fixed list of module ids. dummys01 passes the ids to makeTab,
 * which collects the result of makeModule for each id. makeModule returns a "title_01" module
 * whose text data is the id, followed by a module created with that id. The resulting modules keep
 * the order of the input list.
 */
@file:JvmName("DummyModuleTestKt")

package com.renlavel.on.retrofit.converter.converters

import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.TabDetail
import com.renlavel.on.retrofit.model.TxtData

fun dummys01(): TabDetail {
    return makeTab(
        listOf(
            "ad_02", "ad_03", "ad_04",
            "d_cx_reco_01", "d_cx_reco_02", "d_cx_reco_03", "d_cx_reco_13", "d_cx_reco_15", "d_cx_reco_16",
            "d_deal_01", "d_deal_cx_reco_01", "d_deal_search_01", "d_delivery_01",
            "d_event_01",
            "d_funding_01", "d_funding_02",
            "d_live_01",
            "d_midcategory_01",
            "d_search_04", "d_search_06", "d_search_07", "d_search_13", "d_search_15",
            "d_wish_07", "d_wish_08"
        )
    )
}

fun makeModule(moduleId: String): List<DpShopModule> {
    val data = CompositeData()
    // The title's text is the module id itself, which labels the module that follows.
    data.txt = listOf(TxtData(txtCnts = moduleId))
    val dpSetList = listOf(DpSet(compositeData = data))
    return listOf(
        DpShopModule("title_01", dpSetList = dpSetList),
        DpShopModule(moduleId),
    )
}

fun makeTab(ms: List<String>): TabDetail {
    val moudues = mutableListOf<DpShopModule>()
    for (moduleId in ms) {
        // Each id adds two modules, so the 25 ids in dummys01 produce 50 modules.
        moudues += makeModule(moduleId)
    }
    return TabDetail(dpShopMdulList = moudues)
}
