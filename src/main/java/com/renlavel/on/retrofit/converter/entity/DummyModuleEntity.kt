/*
 * Turns a module descriptor into a placeholder entity that carries its identity and a request id
 * chosen from its view type. The view type, product number, ad module number and area id are
 * copied unchanged. The request id comes from a fixed table of view types, and any view type
 * outside that table gets an empty string. The returned entity is a new object, and the input
 * module is not changed.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.ModuleEntityInterface
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * Works on an existing ModuleInfo rather than a raw model, unlike the converters that take
 * MainDummyRawModel.
 */
class DummyModuleEntity : ModuleEntityInterface {
    override fun newInstance(moduleInfo: ModuleInfo<ModuleItemInfo>): ModuleInfo<ModuleItemInfo> {

        return DummyEntity().apply {
            // These four fields identify the module, so the entity can later be matched back to
            // the module it stands in for.
            viewType = moduleInfo.viewType
            pdNo = moduleInfo.pdNo
            adMdulNo = moduleInfo.adMdulNo
            areaId = moduleInfo.areaId
            // An exact string match picks the id. Most keys follow the pattern "selt" plus the key
            // in camel case, so "d_cx_reco_07" gives "seltDCxReco07" and "ad_02" gives "seltAd02".
            // There are two exceptions: "d_deal_01" gives "seltDealCatList", and one key is
            // returned unchanged as its own id. A null viewType matches no branch, and neither do
            // numbers missing from a series such as "d_mystory_feed_03" or "d_cx_reco_05". All of
            // these fall to else and get "". A new view type needs its own branch here, or it will
            // carry an empty request id.
            requestId = when (moduleInfo.viewType) {
                "d_live_01"         -> "seltDLive"
                "d_event_01"        -> "seltDEvent01"
                "d_best_brand"      -> "seltDBestBrand"
                "d_best_goods"      -> "seltDBestGoods"
                "d_best_store"      -> "seltDBestStore"
                "d_best_story"      -> "seltDBestStory"
                "d_deal_search_01"  -> "seltDDealSearch01"
                "d_mystory_feed_01" -> "seltDMystoryFeed01"
                "d_mystory_feed_02" -> "seltDMystoryFeed02"

                "d_mystory_feed_05" -> "seltDMystoryFeed05"
                "d_mystory_feed_06" -> "seltDMystoryFeed06"
                "d_mystory_feed_07" -> "seltDMystoryFeed07"
                "d_mystory_feed_08" -> "seltDMystoryFeed08"

                "d_mystory_feed_12" -> "seltDMystoryFeed12"
                "d_mystory_feed_13" -> "seltDMystoryFeed13"
                "d_mystory_feed_14" -> "seltDMystoryFeed14"

                "d_mystory_feed_16" -> "seltDMystoryFeed16"

                "d_mystory_feed_18" -> "seltDMystoryFeed18"
                "d_mystory_feed_19" -> "seltDMystoryFeed19"

                "d_my_address"      -> "seltDMyAddress"
                "d_shopping_reco_01"-> "seltDShoppingReco01"

                "d_mystory_01"      -> "seltDMystory01"
                "d_new_feed"        -> "seltDNewFeed"
                "d_wish_02"         -> "seltDWish02"
                "d_wish_03"         -> "seltDWish03"
                "d_wish_04"         -> "seltDWish04"
                "d_wish_05"         -> "seltDWish05"
                "d_wish_06"         -> "seltDWish06"
                "d_wish_07"         -> "seltDWish07"
                "d_wish_08"         -> "seltDWish08"
                "d_realtime_search_01" -> "seltDRealtimeSearch01"
                "d_delivery_01"     -> "seltDDelivery01"
                "d_delivery_02"     -> "seltDDelivery02"
                "d_midcategory_01"  -> "seltDMidcategory01"
                "d_deal_01"         -> "seltDealCatList"
                "d_deal_02"         -> "seltDDeal02"
                "d_bestreview_01"   -> "seltDBestreview01"
                "d_recent_01"       -> "seltDRecent01"
                "ad_02"             -> "seltAd02"
                "ad_03"             -> "seltAd03"
                "ad_04"             -> "seltAd04"

                "d_cx_reco_01"      -> "seltDCxReco01"
                "d_cx_reco_02"      -> "seltDCxReco02"
                "d_cx_reco_03"      -> "seltDCxReco03"
                "d_cx_reco_04"      -> "seltDCxReco04"
                "d_cx_reco_07"      -> "seltDCxReco07"
                "d_cx_reco_08"      -> "seltDCxReco08"
                "d_cx_reco_09"      -> "seltDCxReco09"
                "d_cx_reco_10"      -> "seltDCxReco10"
                "d_cx_reco_11"      -> "seltDCxReco11"
                "d_cx_reco_12"      -> "seltDCxReco12"
                "d_cx_reco_13"      -> "seltDCxReco13"
                "d_cx_reco_14"      -> "seltDCxReco14"
                "d_cx_reco_15"      -> "seltDCxReco15"
                "d_cx_reco_16"      -> "seltDCxReco16"
                "d_cx_reco_17"      -> "seltDCxReco17"
                "d_cx_reco_18"      -> "seltDCxReco18"

                "d_deal_cx_reco_01" -> "seltDDealCxReco01"

                "d_timedeal_01"     -> "seltDTimedeal01"
                "d_timedeal_05"     -> "seltDTimedeal05"
                "d_lotteplus"       -> "d_lotteplus"
                "d_promotion_01"    -> "seltDPromotion01"

                "d_bestsale_goods"  -> "seltDBestsaleGoods"
                "d_oners_info"      -> "seltDOnersInfo"
                "d_search_01"       -> "seltDSearch01"
                "d_search_02"       -> "seltDSearch02"
                "d_search_04"       -> "seltDSearch04"
                "d_search_05"       -> "seltDSearch05"
                "d_search_06"       -> "seltDSearch06"
                "d_search_07"       -> "seltDSearch07"

                "d_my_01"           -> "seltDMy01"

                "d_today_store" -> "seltDTodayStore"
                "d_cx_reco_product_comb_05" -> "seltDCxRecoProductComb05"
                "d_funding_01" -> "seltDFunding01"
                "d_funding_02" -> "seltDFunding02"
                "d_category_01" -> "seltDCategory01"

                else                -> ""
            }
        }
    }
}
