/*
 * Turns a module description into a typed module entity, chosen by the module's view type or, for
 * dummy-data responses, by request id. getModuleEntity first folds related view types into a
 * shared group key through getEntityKey and the entityKeys table. It then does one of three
 * things: returns the module unchanged, builds an entity with newInstance, or hands it to copyTo
 * with a new view-holder entity. Anything it does not recognise falls through to
 * getDummyModuleEntity, which wraps placeholder view types in a DummyModuleEntity.
 * getDummyResponseModuleEntity stands apart: it maps a response's dummyModuleRequestId to a
 * builder fed with response.data, and passes cartBtnEpsrYn on to some of those builders.
 */
package com.renlavel.on.retrofit.converter

import com.google.gson.Gson
import com.renlavel.on.retrofit.converter.entity.AdImageBannerModuleEntity
import com.renlavel.on.retrofit.converter.entity.AdModuleEntity
import com.renlavel.on.retrofit.converter.entity.AdModuleSeltAd03Entity
import com.renlavel.on.retrofit.converter.entity.AdModuleSeltAd04Entity
import com.renlavel.on.retrofit.converter.entity.BestBrandListResponseEntity
import com.renlavel.on.retrofit.converter.entity.BestGoodsResponseEntity
import com.renlavel.on.retrofit.converter.entity.BestReviewDummyEntity
import com.renlavel.on.retrofit.converter.entity.BestSalesGoodsResponseEntity
import com.renlavel.on.retrofit.converter.entity.BestStoreDummyEntity
import com.renlavel.on.retrofit.converter.entity.BrandStoreDibsModuleEntity
import com.renlavel.on.retrofit.converter.entity.BuyOftenDataListDummyEntity
import com.renlavel.on.retrofit.converter.entity.BuyOftenDummyEntity
import com.renlavel.on.retrofit.converter.entity.CXRecoGridPromoModuleEntity
import com.renlavel.on.retrofit.converter.entity.CategoryModuleEntity
import com.renlavel.on.retrofit.converter.entity.ContentOneModuleEntity
import com.renlavel.on.retrofit.converter.entity.CxReco02DummyEntity
import com.renlavel.on.retrofit.converter.entity.CxReco04DummyEntity
import com.renlavel.on.retrofit.converter.entity.CxReco11DummyEntity
import com.renlavel.on.retrofit.converter.entity.CxReco12DummyEntity
import com.renlavel.on.retrofit.converter.entity.CxReco15DummyEntity
import com.renlavel.on.retrofit.converter.entity.CxReco16DummyEntity
import com.renlavel.on.retrofit.converter.entity.CxRecoProductComb05DummyEntity
import com.renlavel.on.retrofit.converter.entity.DBestStoryResponseEntity
import com.renlavel.on.retrofit.converter.entity.DMyAddressDummyEntity
import com.renlavel.on.retrofit.converter.entity.DSearch01ModuleEntity
import com.renlavel.on.retrofit.converter.entity.DSearch02ModuleEntity
import com.renlavel.on.retrofit.converter.entity.Deal01DummyEntity
import com.renlavel.on.retrofit.converter.entity.Deal02DummyEntity
import com.renlavel.on.retrofit.converter.entity.DealCategoryDummyEntity
import com.renlavel.on.retrofit.converter.entity.DealCxReco01DummyEntity
import com.renlavel.on.retrofit.converter.entity.DealSearch01DummyEntity
import com.renlavel.on.retrofit.converter.entity.DeliveryEndTimeDummyEntity
import com.renlavel.on.retrofit.converter.entity.DummyModuleEntity
import com.renlavel.on.retrofit.converter.entity.EventModuleEntity
import com.renlavel.on.retrofit.converter.entity.Fund01ResponseEntity
import com.renlavel.on.retrofit.converter.entity.Fund02ResponseEntity
import com.renlavel.on.retrofit.converter.entity.ImageBannerModuleEntity
import com.renlavel.on.retrofit.converter.entity.ImageTabSwipeModuleEntity
import com.renlavel.on.retrofit.converter.entity.KeywordModuleEntity
import com.renlavel.on.retrofit.converter.entity.LiveDummyEntity
import com.renlavel.on.retrofit.converter.entity.MidCategoryModuleEntity
import com.renlavel.on.retrofit.converter.entity.MyDummyEntity
import com.renlavel.on.retrofit.converter.entity.MyStory01DummyEntity
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed05DummyEntity
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed07DummyEntity
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed08DummyEntity
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed12DummyEntity
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed14DummyEntity
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed19DummyEntity
import com.renlavel.on.retrofit.converter.entity.NewFeedDummyEntity
import com.renlavel.on.retrofit.converter.entity.OnersInfoDummyEntity
import com.renlavel.on.retrofit.converter.entity.PdListOnlyResponseEntity
import com.renlavel.on.retrofit.converter.entity.PdListResponseEntity
import com.renlavel.on.retrofit.converter.entity.ProductComb03DummyEntity
import com.renlavel.on.retrofit.converter.entity.ProductComb07DummyEntity
import com.renlavel.on.retrofit.converter.entity.ProductCombModuleEntity
import com.renlavel.on.retrofit.converter.entity.ProductCombPageModuleEntity
import com.renlavel.on.retrofit.converter.entity.ProductModuleEntity
import com.renlavel.on.retrofit.converter.entity.ProductSwipeDummyEntity
import com.renlavel.on.retrofit.converter.entity.ProductSwipeDummyRecoOneEntity
import com.renlavel.on.retrofit.converter.entity.ProductSwipeModuleEntity
import com.renlavel.on.retrofit.converter.entity.PromotionBannerProductModuleEntity
import com.renlavel.on.retrofit.converter.entity.PromotionEntityWithTitleModuleEntity
import com.renlavel.on.retrofit.converter.entity.PromotionImageProductCombModuleEntity
import com.renlavel.on.retrofit.converter.entity.PromotionListModuleEntity
import com.renlavel.on.retrofit.converter.entity.PromotionModuleEntity
import com.renlavel.on.retrofit.converter.entity.QuickMenuImgTxtModuleEntity
import com.renlavel.on.retrofit.converter.entity.RealtimeSearchModuleEntity
import com.renlavel.on.retrofit.converter.entity.RecentModuleEntity
import com.renlavel.on.retrofit.converter.entity.RecoBrandDummyEntity
import com.renlavel.on.retrofit.converter.entity.RecoOneSwipeEntity
import com.renlavel.on.retrofit.converter.entity.RecoThreeSwipeEntity
import com.renlavel.on.retrofit.converter.entity.ReviewThreeEntity
import com.renlavel.on.retrofit.converter.entity.ReviewerDummyEntity
import com.renlavel.on.retrofit.converter.entity.SeeMoreModuleEntity
import com.renlavel.on.retrofit.converter.entity.Shop01ModuleEntity
import com.renlavel.on.retrofit.converter.entity.ShoppingTrendDummyEntity
import com.renlavel.on.retrofit.converter.entity.ThemeProductSixModuleEntity
import com.renlavel.on.retrofit.converter.entity.TimelineThemeModuleEntity
import com.renlavel.on.retrofit.converter.entity.TitleModuleEntity
import com.renlavel.on.retrofit.converter.entity.TodayStoreDummyEntity
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.GridViewEntity
import com.renlavel.on.retrofit.model.ImageBannerListEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.viewholder.BGImageBannerBigEntity
import com.renlavel.on.ui.recyclerview.viewholder.BannerDeliveryDummyEntity
import com.renlavel.on.ui.recyclerview.viewholder.CategoryProductFiveEntity
import com.renlavel.on.ui.recyclerview.viewholder.CouponCombEntity
import com.renlavel.on.ui.recyclerview.viewholder.CouponCombSlimEntity
import com.renlavel.on.ui.recyclerview.viewholder.DDayEntity
import com.renlavel.on.ui.recyclerview.viewholder.ImageProductComboEntity
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryDummyEntity
import com.renlavel.on.ui.recyclerview.viewholder.SeparateImageBannerEntity
import com.renlavel.on.ui.recyclerview.viewholder.SlideImageBannerEntity
import com.renlavel.on.ui.recyclerview.viewholder.ThemeImageEntity
import com.renlavel.on.ui.recyclerview.viewholder.ThemeImagesTwoEntity
import com.renlavel.on.ui.recyclerview.viewholder.TimeDealMainDummyEntity
import com.renlavel.on.ui.recyclerview.viewholder.UpdateAppEntity
import com.renlavel.on.ui.recyclerview.viewholder.VideoBanner4Entity
import com.renlavel.on.ui.recyclerview.viewholder.VideoBanner5Entity
import com.renlavel.on.ui.recyclerview.viewholder.VideoTextBannerEntity

/**
 * Singleton whose tables are read-only vals built once, on first access to the object, so every
 * call sees the same mappings.
 */
object ModuleEntityFactory {

    /**
     * View types that all resolve to the "__product__" group key and so to ProductModuleEntity;
     * this list is read only through entityKeys. It mixes product ids with "ad_06", so that ad
     * type is built as a product module. Other product ids are grouped elsewhere: product_24 to
     * product_26 under "__product_swipe__" and product_27 under "__themeProduct__".
     */
    private val productId = listOf(
        "product_01",
        "product_02",
        "product_03",
        "product_04",
        "product_05",
        "product_06",
        "product_07",
        "product_08",
        "product_09",
        "product_11",
        "product_13",
        "product_14",
        "product_15",
        "product_16",
        "product_17",
        "product_28",
        "ad_06"
    )

    /**
     * Ordered table of group key to member view types, searched front to back by getEntityKey, so
     * a view type added to two lists would take the earlier pair. Group keys share one namespace
     * with raw view types. Most are wrapped in double underscores, but "image_banner" is not, so a
     * module whose raw view type is literally "image_banner" reaches the same branch as
     * image_banner_05. Every key here needs a matching branch in getModuleEntity; otherwise its
     * members miss the dummy lookup as well and end as null.
     */
    private val entityKeys = listOf(
        Pair("__product__", productId),
        Pair("__themeProduct__", listOf("product_27")),
        Pair(
            "__title__",
            listOf("title_01", "title_02", "title_03", "title_04", "title_05")
        ),
        Pair(
            "__quick_menu__",
            listOf(
                "quick_menu_03",
                "quick_menu_04",
                "quick_menu_05",
                "quick_menu_06",
                "quick_menu_09",
                "quick_menu_10",
                "quick_menu_11"
            )
        ),
        Pair("__keyword__", listOf("keyword_01", "keyword_02")),
        Pair("__brandStoreDibs__", listOf("brand_03", "store_03")),
        Pair(
            "image_banner",
            listOf(
                "image_banner_05",
                "image_banner_08",
                "image_banner_09",
                "image_banner_10",
                "image_banner_12",
                "image_banner_17",
                "image_banner_19",
                "image_banner_21"
            )
        ),
        Pair(
            "__video_banner__",
            listOf(
                "video_banner_01",
                "video_banner_02",
                "video_banner_03"
            )
        ),
        Pair("__product_swipe__", listOf("product_24", "product_25", "product_26")),
        Pair(
            "__ad_image_banner__", listOf(
                "ad_01",
                "ad_07",
                "image_banner_01",
                "image_banner_03",
                "image_banner_13",
                "image_banner_14",
                "image_banner_15",
                "image_banner_18",
                "image_banner_20"
            )
        ),
    )

    private val gson = Gson()

    // View types that share one entity are mapped to a common group key; others are used as is.
    private fun getEntityKey(viewType: String): String {
        // Linear scan over every pair and its list, at most fifty-seven string comparisons per
        // call with the current table. For example, "quick_menu_09" is found in the fourth pair
        // and yields "__quick_menu__".
        entityKeys.forEach { (entityKey, viewTypes) ->
            if (viewTypes.contains(viewType)) {
                // forEach is inline, so this return leaves getEntityKey itself, not just the
                // lambda, and ends the scan at the first match.
                return entityKey
            }
        }

        // No group matched, so the view type is its own key. For example, "image_banner_02" is in
        // no list and reaches its own branch, while an unknown string passes through unchanged and
        // later yields null.
        return viewType
    }

    /**
     * Maps one module to its entity. The keys of this when and of getDummyModuleEntity do not
     * overlap, so a key handled here never yields a DummyModuleEntity. If its branch gives null or
     * a non-ModuleInfo value, the fallback finds nothing either and the result is null.
     */
    fun getModuleEntity(
        moduleInfo: ModuleInfo<ModuleItemInfo>
    ): ModuleInfo<ModuleItemInfo>? {

        // Grouping happens before the switch, so the when lists group keys such as "__title__"
        // rather than each of title_01 to title_05.
        val entityKey = getEntityKey(moduleInfo.viewType)

        // Listed pass-through types return the very same moduleInfo object, so the caller's
        // instance is reused, not replaced. The other branches call newInstance on a new builder
        // or pass a newly constructed view-holder entity to copyTo. Several types share a builder:
        // product_comb_03, product_comb_07, product_comb_08, promotion_04, promotion_05 and
        // promotion_09 all use PromotionBannerProductModuleEntity. The as? cast checks only the
        // ModuleInfo class, since generics are erased. A null or rejected result triggers the
        // dummy fallback; "d_cx_reco_01" hits else here and becomes a DummyModuleEntity there.
        return (when(entityKey) {
            "pd_option_text_btn",
            "sub_tab",
            "pd_valid_date",
            "deal_product_comb_01",
            "deal_product_comb_02",
            "pd_purchase_additional_option",
            "footer",
            "d_O4O_09",
            "pd_option_image_btn",
            "pd_purchase_total_price",
            "pd_image",
            "pd_price",
            "pd_store",
            "pd_delivery",
            "product_comb_06",
            "pd_seller",
            "pd_status",
            "pd_option_dropdown_btn",
            "pd_addinfo",
            "d_my_delivery",
            "themaProductSixType",
            "pd_purchase_price",
            "timesale_01",
            "pd_product",
            "html_01",
            "pd_benefit",
            "pd_purchase_additional_option_btn",
            "imageBanner",
            "promotion_11",
            "pd_purchase_additional_option_layout" -> moduleInfo
            "see_more_01",
            "see_more_02" -> SeeMoreModuleEntity().newInstance(moduleInfo)
            "__product__" -> ProductModuleEntity().newInstance(moduleInfo)
            "app_01" -> moduleInfo.copyTo(UpdateAppEntity())
            "__keyword__" -> KeywordModuleEntity().newInstance(moduleInfo)
            "day_01" -> moduleInfo.copyTo(DDayEntity())
            "product_comb_01" -> ProductCombModuleEntity().newInstance(moduleInfo)
            "product_comb_02" -> moduleInfo.copyTo(ImageProductComboEntity())
            "product_comb_03" -> PromotionBannerProductModuleEntity().newInstance(moduleInfo)
            "product_comb_04" -> ImageTabSwipeModuleEntity().newInstance(moduleInfo)
            "product_comb_05" -> ProductCombPageModuleEntity().newInstance(moduleInfo)
            "product_comb_07" -> PromotionBannerProductModuleEntity().newInstance(moduleInfo)
            "product_comb_08" -> PromotionBannerProductModuleEntity().newInstance(moduleInfo)
            "__product_swipe__" -> ProductSwipeModuleEntity().newInstance(moduleInfo)
            "coupon_comb_01" -> moduleInfo.copyTo(CouponCombEntity())
            "coupon_comb_02" -> moduleInfo.copyTo(CouponCombSlimEntity())
            "brand_01" -> moduleInfo.copyTo(GridViewEntity())
            // BrandBannerEntity is built by BrandBannerConverter and is no ModuleInfo; here the
            // module itself carries the brand, text and images in its first item.
            "brand_05" -> moduleInfo
            "image_banner" -> ImageBannerModuleEntity().newInstance(moduleInfo)
            "content_01" -> ContentOneModuleEntity().newInstance(moduleInfo)
            "video_banner_04" -> moduleInfo.copyTo(VideoBanner4Entity())
            "video_banner_05" -> moduleInfo.copyTo(VideoBanner5Entity())
            "__quick_menu__" -> QuickMenuImgTxtModuleEntity().newInstance(moduleInfo)
            "review_01" -> moduleInfo.copyTo(ReviewThreeEntity())
            "review_02" -> moduleInfo.copyTo(ReviewThreeEntity())
            "__brandStoreDibs__" -> BrandStoreDibsModuleEntity().newInstance(moduleInfo)
            "__video_banner__" -> moduleInfo.copyTo(VideoTextBannerEntity())
            "theme_01" -> moduleInfo.copyTo(ThemeImageEntity())
            "theme_03" -> TimelineThemeModuleEntity().newInstance(moduleInfo)
            "theme_04" -> moduleInfo.copyTo(ThemeImagesTwoEntity())
            "__title__" -> TitleModuleEntity().newInstance(moduleInfo)
            "__ad_image_banner__" -> AdImageBannerModuleEntity().newInstance(moduleInfo)
            "__themeProduct__" -> ThemeProductSixModuleEntity().newInstance(moduleInfo)
            "promotion_04" -> PromotionBannerProductModuleEntity().newInstance(moduleInfo)
            "promotion_05" -> PromotionBannerProductModuleEntity().newInstance(moduleInfo)
            "promotion_06" -> PromotionImageProductCombModuleEntity().newInstance(moduleInfo)
            "promotion_07" -> PromotionEntityWithTitleModuleEntity().newInstance(moduleInfo)
            "promotion_08" -> PromotionEntityWithTitleModuleEntity().newInstance(moduleInfo)
            "promotion_09" -> PromotionBannerProductModuleEntity().newInstance(moduleInfo)
            "promotion_10" -> PromotionModuleEntity().newInstance(moduleInfo)
            "shop_01" -> Shop01ModuleEntity().newInstance(moduleInfo)
            "shop_02" -> moduleInfo.copyTo(CategoryProductFiveEntity())
            "image_banner_02" -> moduleInfo.copyTo(BGImageBannerBigEntity())
            "image_banner_06" -> moduleInfo.copyTo(SlideImageBannerEntity())
            "image_banner_07" -> moduleInfo.copyTo(ImageBannerListEntity())
            "image_banner_16" -> moduleInfo.copyTo(SeparateImageBannerEntity())
            else -> null
        } as? ModuleInfo<ModuleItemInfo>) ?: getDummyModuleEntity(
            moduleInfo
        )
    }

    // 더미 데이터 요청 해야하는 모듈들은 여기로...
    fun getDummyModuleEntity(moduleInfo: ModuleInfo<ModuleItemInfo>): ModuleInfo<ModuleItemInfo>? {

        // Computed again because this method is also public. None of the keys below belong to a
        // group, so for them the key equals the raw view type, and a grouped type such as
        // "product_01" can never match here.
        val entityKey = getEntityKey(moduleInfo.viewType)

        // Every listed view type becomes a DummyModuleEntity; anything else returns null,
        // including every key handled by getModuleEntity.
        return when (entityKey) {
            "d_live_01",
            "d_event_01",
            "d_best_brand",
            "d_best_goods",
            "d_best_store",
            "d_best_story",
            "d_deal_search_01",
            "d_mystory_feed_01",
            "d_mystory_feed_02",
            "d_mystory_feed_05",
            "d_mystory_feed_06",
            "d_mystory_feed_07",
            "d_mystory_feed_08",
            "d_mystory_feed_12",
            "d_mystory_feed_13",
            "d_mystory_feed_14",
            "d_mystory_feed_16",
            "d_mystory_feed_18",
            "d_mystory_feed_19",
            "d_my_address",
            "d_shopping_reco_01",
            "d_mystory_01",
            "d_new_feed",
            "d_wish_02",
            "d_wish_03",
            "d_wish_04",
            "d_wish_05",
            "d_wish_06",
            "d_wish_07",
            "d_wish_08",
            "d_realtime_search_01",
            "d_delivery_01",
            "d_delivery_02",
            "d_midcategory_01",
            "d_deal_01",
            "d_deal_02",
            "d_bestreview_01",
            "d_recent_01",
            "ad_02",
            "ad_03",
            "ad_04",
            "d_cx_reco_01",
            "d_cx_reco_02",
            "d_cx_reco_03",
            "d_cx_reco_04",
            "d_cx_reco_07",
            "d_cx_reco_08",
            "d_cx_reco_09",
            "d_cx_reco_10",
            "d_cx_reco_11",
            "d_cx_reco_12",
            "d_cx_reco_13",
            "d_cx_reco_14",
            "d_cx_reco_15",
            "d_cx_reco_16",
            "d_cx_reco_17",
            "d_cx_reco_18",
            "d_deal_cx_reco_01",
            "d_timedeal_01",
            "d_timedeal_05",
            "d_lotteplus",
            "d_promotion_01",
            "d_bestsale_goods",
            "d_oners_info",
            "d_search_01",
            "d_search_02",
            "d_search_04",
            "d_search_05",
            "d_search_06",
            "d_search_07",
            "d_my_01",
            "d_today_store",
            "d_cx_reco_product_comb_05",
            "d_funding_01",
            "d_funding_02",
            "d_category_01" -> {
                // One placeholder class serves all of these types; entities specific to dummy
                // responses are chosen separately in getDummyResponseModuleEntity, by request id
                // rather than by view type.
                DummyModuleEntity().newInstance(
                    moduleInfo
                )
            }
            else -> null
        }
    }

    /**
     * Builds an entity from a dummy-data response rather than from a ModuleInfo. The branch is
     * picked only by response.dummyModuleRequestId; neither the view type nor entityKeys plays a
     * part. cartBtnEpsrYn defaults to null and is handed only to the branches that name it, such
     * as the wish, reco, live, product comb, search and ad branches; the other builders get only
     * the data.
     */
    fun getDummyResponseModuleEntity(
        response: BaseResModel<MainDummyRawModel>,
        cartBtnEpsrYn: String? = null
    ): ModuleInfo<ModuleItemInfo>? {
        // Exact, case-sensitive string match; a null or unknown id falls to else. Several ids
        // share one builder; for example, seltDWish02 to seltDWish04 all give a
        // ProductSwipeDummyEntity.
        return when (response.dummyModuleRequestId) {
            "seltDRealtimeSearch01" -> {
                // Only the data is passed here; this branch does not receive the cart flag.
                RealtimeSearchModuleEntity().newInstance(
                    response.data
                )
            }
            "seltDWish02", "seltDWish03", "seltDWish04" -> {
                // The cart flag is forwarded here, unlike in the seltDWish05 branch below.
                ProductSwipeDummyEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDWish05" -> {
                // seltDWish05 differs from its neighbours: it builds BuyOftenDataListDummyEntity
                // without the flag, while seltDWish06 to seltDWish08 use BuyOftenDummyEntity with
                // it.
                BuyOftenDataListDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDWish06", "seltDWish07", "seltDWish08" -> {
                BuyOftenDummyEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDFunding01" -> {
                // Each funding id has its own response entity, and neither receives the cart flag.
                Fund01ResponseEntity().newInstance(
                    response.data
                )
            }
            "seltDFunding02" -> {
                Fund02ResponseEntity().newInstance(
                    response.data
                )
            }
            "seltDCxReco01", "seltDCxReco17", "seltDCxReco18" -> {
                // Ids 01, 17 and 18 share this swipe entity, while 13 and 14 use
                // ProductSwipeDummyRecoOneEntity further down.
                RecoOneSwipeEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDCxReco02" -> {
                // Ids 02, 03 and 04 each have their own builder, and all three get the cart flag.
                CxReco02DummyEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDCxReco03" -> {
                RecoThreeSwipeEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDCxReco04" -> {
                CxReco04DummyEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDCxReco07" -> {
                // From seltDCxReco07 to seltDCxReco12, the builders take only response.data.
                RecoBrandDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDCxReco08" -> {
                PdListResponseEntity().newInstance(
                    response.data
                )
            }
            "seltDCxReco09" -> {
                CXRecoGridPromoModuleEntity().newInstance(
                    response.data
                )
            }
            "seltDCxReco10" -> {
                ReviewerDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDCxReco11" -> {
                CxReco11DummyEntity().newInstance(
                    response.data
                )
            }
            "seltDCxReco12" -> {
                CxReco12DummyEntity().newInstance(
                    response.data
                )
            }
            "seltDCxReco13", "seltDCxReco14" -> {
                // seltDCxReco13 and seltDCxReco14 share this builder and get the cart flag.
                ProductSwipeDummyRecoOneEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDCxReco15" -> {
                CxReco15DummyEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDCxReco16" -> {
                CxReco16DummyEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDLive" -> {
                // Live content receives the cart flag.
                LiveDummyEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDMy01" -> {
                MyDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDPromotion01" -> {
                PromotionListModuleEntity().newInstance(
                    response.data
                )
            }
            "seltProductComb03" -> {
                // Product comb responses 03 and 07 have separate builders, both given the cart
                // flag.
                ProductComb03DummyEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltProductComb07" -> {
                ProductComb07DummyEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDShoppingReco01" -> {
                ShoppingTrendDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDDelivery01" -> {
                // This builder comes from the view-holder package, while the seltDDelivery02
                // builder below comes from the converter entity package.
                BannerDeliveryDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDDelivery02" -> {
                DeliveryEndTimeDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDNewFeed" -> {
                NewFeedDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDTimedeal01", "seltDTimedeal05" -> {
                // Timedeal ids 01 and 05 produce the same entity type from their data.
                TimeDealMainDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDRecent01" -> {
                RecentModuleEntity().newInstance(
                    response.data
                )
            }
            "seltDCategory01" -> {
                CategoryModuleEntity().newInstance(
                    response.data
                )
            }
            "seltDBestBrand" -> {
                // The best-brand, best-goods, best-store and best-story responses each have their
                // own entity and take only the data.
                BestBrandListResponseEntity().newInstance(
                    response.data
                )
            }
            "seltDBestGoods" -> {
                BestGoodsResponseEntity().newInstance(
                    response.data
                )
            }
            "seltDBestStore" -> {
                BestStoreDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDBestStory" -> {
                DBestStoryResponseEntity().newInstance(
                    response.data
                )
            }
            "seltDDealSearch01" -> {
                DealSearch01DummyEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDMyAddress" -> {
                DMyAddressDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDMystoryFeed01", "seltDMystoryFeed02", "seltDMystoryFeed05", "seltDMystoryFeed06" -> {
                // Four feed ids share MyStoryFeed05DummyEntity; feeds 16 and 18 below also reuse
                // builders named after other ids.
                MyStoryFeed05DummyEntity().newInstance(
                    response.data
                )
            }
            "seltDMystoryFeed07" -> {
                MyStoryFeed07DummyEntity().newInstance(
                    response.data
                )
            }
            "seltDMystoryFeed08" -> {
                MyStoryFeed08DummyEntity().newInstance(
                    response.data
                )
            }
            "seltDMystoryFeed12" -> {
                MyStoryFeed12DummyEntity().newInstance(
                    response.data
                )
            }
            "seltDMystoryFeed14" -> {
                MyStoryFeed14DummyEntity().newInstance(
                    response.data
                )
            }
            "seltDMystoryFeed16" -> {
                // seltDMystoryFeed16 reuses the builder of seltDMystoryFeed12, so both ids yield
                // the same entity type.
                MyStoryFeed12DummyEntity().newInstance(
                    response.data
                )
            }
            "seltDMystoryFeed18" -> {
                // seltDMystoryFeed18 builds the same type as seltDMystory01 further down.
                MyStory01DummyEntity().newInstance(response.data)
            }
            "seltDMystoryFeed19" -> {
                MyStoryFeed19DummyEntity().newInstance(
                    response.data
                )
            }
            "seltDTodayStore" -> {
                TodayStoreDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDealCatList" -> {
                DealCategoryDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDBestsaleGoods" -> {
                BestSalesGoodsResponseEntity().newInstance(
                    response.data
                )
            }
            "seltDEvent01" -> {
                EventModuleEntity().newInstance(
                    response.data
                )
            }
            "seltDSearch05_product", "seltDSearch05" -> {
                // Both the plain id and the _product variant of seltDSearch05 map here, with the
                // cart flag.
                SearchCategoryDummyEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDOnersInfo" -> {
                OnersInfoDummyEntity().newInstance(
                    response.data
                )
            }
            "seltDCxRecoProductComb05" -> {
                CxRecoProductComb05DummyEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltAd02" -> {
                // seltAd02 and seltAd03 get the cart flag; seltAd04 below does not.
                AdModuleEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltAd03" -> {
                AdModuleSeltAd03Entity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltAd04" -> {
                AdModuleSeltAd04Entity().newInstance(
                    response.data
                )
            }
            "seltDDealCxReco01" -> {
                DealCxReco01DummyEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDSearch01" -> {
                DSearch01ModuleEntity().newInstance(response.data)
            }
            "seltDSearch02" -> {
                DSearch02ModuleEntity().newInstance(response.data)
            }
            "seltDSearch04", "seltDSearch06", "seltDSearch07" -> {
                // Search ids 04, 06 and 07 share the list-only product entity and get the cart
                // flag.
                PdListOnlyResponseEntity().newInstance(
                    response.data,
                    cartBtnEpsrYn = cartBtnEpsrYn
                )
            }
            "seltDMidcategory01" -> {
                MidCategoryModuleEntity().newInstance(
                    response.data
                )
            }
            "seltDDeal01" -> {
                Deal01DummyEntity().newInstance(
                    response.data
                )
            }
            "seltDDeal02" -> {
                Deal02DummyEntity().newInstance(
                    response.data
                )
            }
            "seltDMystory01" -> {
                // Shared with seltDMystoryFeed18 above.
                MyStory01DummyEntity().newInstance(
                    response.data
                )
            }
            "seltDBestreview01" -> {
                BestReviewDummyEntity().newInstance(
                    response.data
                )
            }
            else -> {
                // Unknown ids yield null, which the nullable return type passes to the caller,
                // since no placeholder is built here.
                null
            }
        }
    }
}
