/*
 * Maps a module's moduleId string to the converter object that turns that module into a list of
 * BaseItem. There are two lookup tables: createConverter for the normal rendering of a module, and
 * createAllViewConverter for the expanded "all view" rendering. Each call reads only
 * params.module.moduleId and passes the same params object, unchanged, to the converter it builds.
 * Many ids share one converter class. Any id that is not listed gets an anonymous converter whose
 * item list is empty, so callers always receive a converter and never need a null check or a
 * catch.
 */
package app.model

import com.renlavel.on.retrofit.converter.converters.AncBannerConverter
import com.renlavel.on.retrofit.converter.converters.Banner3ProductConverter
import com.renlavel.on.retrofit.converter.converters.BannerProductSwipeConverter
import com.renlavel.on.retrofit.converter.converters.BnCpN01Converter
import com.renlavel.on.retrofit.converter.converters.DAd02Converter
import com.renlavel.on.retrofit.converter.converters.DAd03Converter
import com.renlavel.on.retrofit.converter.converters.DAd04Converter
import com.renlavel.on.retrofit.converter.converters.DBCateBest01Converter
import com.renlavel.on.retrofit.converter.converters.DCxReco01AllViewModuleConverter
import com.renlavel.on.retrofit.converter.converters.DCxReco01ModuleConverter
import com.renlavel.on.retrofit.converter.converters.DCxReco02AllViewModuleConverter
import com.renlavel.on.retrofit.converter.converters.DCxReco02ModuleConverter
import com.renlavel.on.retrofit.converter.converters.DCxReco03AllViewModuleConverter
import com.renlavel.on.retrofit.converter.converters.DCxReco03ModuleConverter
import com.renlavel.on.retrofit.converter.converters.DCxReco13ModuleConverter
import com.renlavel.on.retrofit.converter.converters.DCxReco15AllViewModuleConverter
import com.renlavel.on.retrofit.converter.converters.DCxReco15ModuleConverter
import com.renlavel.on.retrofit.converter.converters.DCxReco16AllViewModuleConverter
import com.renlavel.on.retrofit.converter.converters.DCxReco16ModuleConverter
import com.renlavel.on.retrofit.converter.converters.DDeal01ModuleConverter
import com.renlavel.on.retrofit.converter.converters.DDealCxReco01ModuleConverter
import com.renlavel.on.retrofit.converter.converters.DDealSearch01ModuleConverter
import com.renlavel.on.retrofit.converter.converters.DDelivery01Converter
import com.renlavel.on.retrofit.converter.converters.DEvent01Converter
import com.renlavel.on.retrofit.converter.converters.DEvent02Converter
import com.renlavel.on.retrofit.converter.converters.DFunding01Converter
import com.renlavel.on.retrofit.converter.converters.DFunding02Converter
import com.renlavel.on.retrofit.converter.converters.DLive01ModuleConverter
import com.renlavel.on.retrofit.converter.converters.DMidCategory01Converter
import com.renlavel.on.retrofit.converter.converters.DPromotion02Converter
import com.renlavel.on.retrofit.converter.converters.DSearch04Converter
import com.renlavel.on.retrofit.converter.converters.DSearch05Converter
import com.renlavel.on.retrofit.converter.converters.DSearch06Converter
import com.renlavel.on.retrofit.converter.converters.DSearch07Converter
import com.renlavel.on.retrofit.converter.converters.DSearch13AllViewModuleConverter
import com.renlavel.on.retrofit.converter.converters.DSearch13Converter
import com.renlavel.on.retrofit.converter.converters.DSearch14ModuleConverter
import com.renlavel.on.retrofit.converter.converters.DSearch15AllViewModuleConverter
import com.renlavel.on.retrofit.converter.converters.DSearch15ModuleConverter
import com.renlavel.on.retrofit.converter.converters.DWish07AllViewModuleConverter
import com.renlavel.on.retrofit.converter.converters.DWish07Converter
import com.renlavel.on.retrofit.converter.converters.DWish08AllViewModuleConverter
import com.renlavel.on.retrofit.converter.converters.DWish08Converter
import com.renlavel.on.retrofit.converter.converters.ProductComb02ModuleConverter
import com.renlavel.on.retrofit.converter.converters.ProductComb03ModuleConverter
import com.renlavel.on.retrofit.converter.converters.ProductComb06ModuleConverter
import com.renlavel.on.retrofit.converter.converters.ProductComb08ModuleConverter
import com.renlavel.on.retrofit.converter.converters.ProductCombFlagConverter
import com.renlavel.on.retrofit.converter.converters.ProductStyleTitleTwohalfConverter
import com.renlavel.on.retrofit.converter.converters.ProductTabTwohalfTitleConverter
import com.renlavel.on.retrofit.converter.converters.QmuN02Converter
import com.renlavel.on.retrofit.converter.converters.StoreWishConverter
import com.renlavel.on.retrofit.converter.converters.Timesale01ModuleConverter
import com.renlavel.on.retrofit.converter.converters.async.BannerLoginTextConverter
import com.renlavel.on.retrofit.converter.converters.async.BestProductTwoConverter
import com.renlavel.on.retrofit.converter.converters.async.BestTabDoubleConverter
import com.renlavel.on.retrofit.converter.converters.async.BnN02Converter
import com.renlavel.on.retrofit.converter.converters.async.CateBrandSearchConverter
import com.renlavel.on.retrofit.converter.converters.async.CategoryConverter
import com.renlavel.on.retrofit.converter.converters.async.DeliveryBannerConverter
import com.renlavel.on.retrofit.converter.converters.async.EventTimerSwipeTitleConverter
import com.renlavel.on.retrofit.converter.converters.async.ImageBanner05Converter
import com.renlavel.on.retrofit.converter.converters.async.KeywordProductTwoConverter
import com.renlavel.on.retrofit.converter.converters.async.KeywordSearchConverter
import com.renlavel.on.retrofit.converter.converters.async.PdBnTabCpN01Converter
import com.renlavel.on.retrofit.converter.converters.async.PdBnTabN01Converter
import com.renlavel.on.retrofit.converter.converters.async.PdN01Converter
import com.renlavel.on.retrofit.converter.converters.async.PdTabN03Converter
import com.renlavel.on.retrofit.converter.converters.async.PdTimerN01Converter
import com.renlavel.on.retrofit.converter.converters.async.PdTimerN02Converter
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityConverter
import com.renlavel.on.retrofit.converter.converters.async.ProductSmalltabTwoConverter
import com.renlavel.on.retrofit.converter.converters.async.ProductSmalltabTwoMoreAllViewConverter
import com.renlavel.on.retrofit.converter.converters.async.ProductSmalltabTwoMoreConverter
import com.renlavel.on.retrofit.converter.converters.async.ProductTabTwohalfx2SwipeBtnConverter
import com.renlavel.on.retrofit.converter.converters.async.ProductTabTwohalfx2SwipeRefreshConverter
import com.renlavel.on.retrofit.converter.converters.async.ProductThemeAllViewConverter
import com.renlavel.on.retrofit.converter.converters.async.ProductThemeConverter
import com.renlavel.on.retrofit.converter.converters.async.ProductTimerSwipeConverter
import com.renlavel.on.retrofit.converter.converters.async.QmuN01Converter
import com.renlavel.on.retrofit.converter.converters.operate.AdBannerConverter
import com.renlavel.on.retrofit.converter.converters.operate.AdImageBannerConverter
import com.renlavel.on.retrofit.converter.converters.operate.BannerForcombConverter
import com.renlavel.on.retrofit.converter.converters.operate.BannerMembershipConverter
import com.renlavel.on.retrofit.converter.converters.operate.BannerText2by2Converter
import com.renlavel.on.retrofit.converter.converters.operate.BannerTextSwipeConverter
import com.renlavel.on.retrofit.converter.converters.operate.BannerTwoHalfConverter
import com.renlavel.on.retrofit.converter.converters.operate.BnN03Converter
import com.renlavel.on.retrofit.converter.converters.operate.BnN04Converter
import com.renlavel.on.retrofit.converter.converters.operate.BnN05Converter
import com.renlavel.on.retrofit.converter.converters.operate.BnN06Converter
import com.renlavel.on.retrofit.converter.converters.operate.BnN07Converter
import com.renlavel.on.retrofit.converter.converters.operate.BnN08Converter
import com.renlavel.on.retrofit.converter.converters.operate.BrandBannerConverter
import com.renlavel.on.retrofit.converter.converters.operate.BrandReco2by4Converter
import com.renlavel.on.retrofit.converter.converters.operate.BrandStoreDibsConverter
import com.renlavel.on.retrofit.converter.converters.operate.CategoryFooterConverter
import com.renlavel.on.retrofit.converter.converters.operate.CompositeDataConverter
import com.renlavel.on.retrofit.converter.converters.operate.CompositeDataListConverter
import com.renlavel.on.retrofit.converter.converters.operate.CouponTitleConverter
import com.renlavel.on.retrofit.converter.converters.operate.ExpandableBannerConverter
import com.renlavel.on.retrofit.converter.converters.operate.FooterConverter
import com.renlavel.on.retrofit.converter.converters.operate.HybridBannerConverter
import com.renlavel.on.retrofit.converter.converters.operate.ImageBannerBigConverter
import com.renlavel.on.retrofit.converter.converters.operate.ImageBannerCardConverter
import com.renlavel.on.retrofit.converter.converters.operate.ImageBannerConverter
import com.renlavel.on.retrofit.converter.converters.operate.ImageBannerListedConverter
import com.renlavel.on.retrofit.converter.converters.operate.ImageMenu4by2Converter
import com.renlavel.on.retrofit.converter.converters.operate.ImagePushButtonConverter
import com.renlavel.on.retrofit.converter.converters.operate.ImageTopBannerConverter
import com.renlavel.on.retrofit.converter.converters.operate.Keyword02Converter
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN01Converter
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN02Converter
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN03Converter
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN04Converter
import com.renlavel.on.retrofit.converter.converters.operate.PdTabN02Converter
import com.renlavel.on.retrofit.converter.converters.operate.Product05Converter
import com.renlavel.on.retrofit.converter.converters.operate.Product28Converter
import com.renlavel.on.retrofit.converter.converters.operate.ProductComb04Converter
import com.renlavel.on.retrofit.converter.converters.operate.ProductCombConverter
import com.renlavel.on.retrofit.converter.converters.operate.ProductCombPageConverter
import com.renlavel.on.retrofit.converter.converters.operate.ProductGiftTabConverter
import com.renlavel.on.retrofit.converter.converters.operate.ProductIcontabTwohalfConverter
import com.renlavel.on.retrofit.converter.converters.operate.ProductMainThreeTypeConverter
import com.renlavel.on.retrofit.converter.converters.operate.ProductSwipeListModuleConverter
import com.renlavel.on.retrofit.converter.converters.operate.ProductTabContentsCombConverter
import com.renlavel.on.retrofit.converter.converters.operate.ProductTabMixConverter
import com.renlavel.on.retrofit.converter.converters.operate.ProductTabSwipeThreeConverter
import com.renlavel.on.retrofit.converter.converters.operate.ProductThemeSixConverter
import com.renlavel.on.retrofit.converter.converters.operate.ProductTwoLayerRefreshConverter
import com.renlavel.on.retrofit.converter.converters.operate.ProductTwohalfConverter
import com.renlavel.on.retrofit.converter.converters.operate.ProductTwohalfRefreshConverter
import com.renlavel.on.retrofit.converter.converters.operate.ProductVerticalTypeConverter
import com.renlavel.on.retrofit.converter.converters.operate.Promotion15ModuleConverter
import com.renlavel.on.retrofit.converter.converters.operate.Promotion16ModuleConverter
import com.renlavel.on.retrofit.converter.converters.operate.Promotion17ModuleConverter
import com.renlavel.on.retrofit.converter.converters.operate.Promotion18ModuleConverter
import com.renlavel.on.retrofit.converter.converters.operate.Promotion19ModuleConverter
import com.renlavel.on.retrofit.converter.converters.operate.QuickMenuConverter
import com.renlavel.on.retrofit.converter.converters.operate.QuickMenuShapeMixConverter
import com.renlavel.on.retrofit.converter.converters.operate.Review01Converter
import com.renlavel.on.retrofit.converter.converters.operate.Review02Converter
import com.renlavel.on.retrofit.converter.converters.operate.Review03Converter
import com.renlavel.on.retrofit.converter.converters.operate.SeeMoreConverter
import com.renlavel.on.retrofit.converter.converters.operate.SeparateImageBannerConverter
import com.renlavel.on.retrofit.converter.converters.operate.Shop01Converter
import com.renlavel.on.retrofit.converter.converters.operate.TextQuickMenu2by10Converter
import com.renlavel.on.retrofit.converter.converters.operate.ThemeConverter
import com.renlavel.on.retrofit.converter.converters.operate.TitleConverter
import com.renlavel.on.retrofit.converter.converters.operate.VideoBanner4Converter
import com.renlavel.on.retrofit.converter.converters.operate.VideoBanner5Converter
import app.util.CollectionUtils

/**
 * Declared as a Kotlin object, so there is a single instance. It has no fields, so calls never
 * share or change state between one another. Every call builds a new converter, and no instance is
 * cached or reused across modules.
 */
object ModuleConverterFactory {

    @JvmStatic
    fun createConverter(params: ModuleConvertParams): BaseModuleConverter {
        // The when matches moduleId against string literals by exact, case-sensitive equality, and
        // the first branch that matches wins. For example, "Title_01" or "title_01 " falls through
        // to the else branch and yields an empty converter. A new id must therefore be added here
        // spelled exactly as the module data sends it.
        val converter = when (params.module.moduleId) {
            "best_image_banner_ad" -> {
                // HybridBannerConverter serves seven ids: best_image_banner_ad, banner_square,
                // banner_square_280, banner_text_194, banner_card_motion, banner_twohalf_flag and
                // bn_n01. If you change that class, you change every one of these modules at once.
                HybridBannerConverter(params)
            }
            "banner_square" -> {
                // banner_square and banner_square_280 share the converter above. Anything that
                // differs between them is not decided here, because the factory passes the same
                // params without adding any flag.
                HybridBannerConverter(params)
            }
            "banner_square_280" -> {
                HybridBannerConverter(params)
            }
            "d_event_01" -> {
                // d_event_01 and d_event_02 each have their own converter class, unlike the banner
                // ids above that share one.
                DEvent01Converter(params)
            }
            "d_event_02" -> {
                DEvent02Converter(params)
            }
            "coupon_comb_01" -> {
                // CompositeDataListConverter is the most shared target, with eleven ids. They are
                // coupon_comb_01, 02 and 03, bn_cp_n02, keyword_01, square_banner_swipe,
                // image_banner_06 and 07, shop_02, product_comb_09 and brand_01. Giving one of
                // these ids its own behaviour means replacing only its branch with a dedicated
                // class.
                CompositeDataListConverter(params)
            }
            "d_promotion_02" -> {
                DPromotion02Converter(params)
            }
            "d_wish_07" -> {
                // d_wish_07 also has a separate converter in createAllViewConverter. So the same
                // module id produces different item lists depending on which of the two methods
                // the caller uses.
                DWish07Converter(params)
            }
            "title_05" -> {
                // TitleConverter handles eight title ids: title_01 to title_05,
                // title_middle_mainsub, style_title and style_title_mainsub.
                TitleConverter(params)
            }
            "title_01" -> {
                TitleConverter(params)
            }
            "ad_02" -> {
                // The ad ids split across several classes. ad_02, ad_03 and ad_04 each have a DAd
                // converter, ad_01 and ad_07 share AdBannerConverter, and ad_08 goes to
                // AdImageBannerConverter.
                DAd02Converter(params)
            }
            "pd_n01" -> {
                // PdN01Converter is imported from the converters.async package. Ids in this table
                // draw from three packages (the root converters package, async and operate), so
                // check the import before editing a class.
                PdN01Converter(params)
            }
            "product_comb_01" -> {
                // The product_comb family is spread over several classes. 01 goes to
                // ProductCombConverter, and 02, 03, 06 and 08 go to their own module converters.
                // 04 goes to ProductComb04Converter, 05 to ProductCombPageConverter, and 09 to the
                // shared CompositeDataListConverter.
                ProductCombConverter(params)
            }
            "product_comb_03" -> {
                ProductComb03ModuleConverter(params)
            }
            "d_cx_reco_02" -> {
                // d_cx_reco_01, 02, 03, 15 and 16 each have an all-view counterpart in
                // createAllViewConverter. d_cx_reco_13 has none, so its all-view request yields an
                // empty list.
                DCxReco02ModuleConverter(params)
            }
            "d_cx_reco_01" -> {
                DCxReco01ModuleConverter(params)
            }
            "category_01" -> {
                // category_01 is the only id that maps to CategoryConverter.
                CategoryConverter(params)
            }
            "bn_cp_n02" -> {
                CompositeDataListConverter(params)
            }
            "keyword_02" -> {
                Keyword02Converter(params)
            }
            "quick_menu_06" -> {
                // QuickMenuConverter serves eight ids: quick_menu_03, 04, 06, 09, 11, 12, 14 and
                // 15. qmu_n01, qmu_n02, quickmenu_shapemix and txt_quick_menu_2by10 each use a
                // different class.
                QuickMenuConverter(params)
            }
            "video_banner_01" -> {
                // CompositeDataConverter, the single-data variant, serves video_banner_01, 02, 03
                // and day_01. video_banner_04 and 05 have their own converters further down.
                CompositeDataConverter(params)
            }
            "keyword_01" -> {
                // keyword_01 shares the composite list converter, while keyword_02 and
                // keyword_search each map to their own class.
                CompositeDataListConverter(params)
            }
            "txt_quick_menu_2by10" -> {
                TextQuickMenu2by10Converter(params)
            }
            "quick_menu_09" -> {
                QuickMenuConverter(params)
            }
            "bn_cp_n01" -> {
                // bn_cp_n01 has a dedicated converter, but the similarly named bn_cp_n02 above
                // uses CompositeDataListConverter.
                BnCpN01Converter(params)
            }
            "quick_menu_12" -> {
                QuickMenuConverter(params)
            }
            "banner_text_194" -> {
                HybridBannerConverter(params)
            }
            "qmu_n02" -> {
                QmuN02Converter(params)
            }
            "keyword_product_two" -> {
                // keyword_product_two maps to a converter from the async package.
                KeywordProductTwoConverter(params)
            }
            "banner_card_motion" -> {
                HybridBannerConverter(params)
            }
            "day_01" -> {
                CompositeDataConverter(params)
            }
            "image_push_button" -> {
                ImagePushButtonConverter(params)
            }
            "title_02" -> {
                TitleConverter(params)
            }
            "product_gift_tab" -> {
                ProductGiftTabConverter(params)
            }
            "product_smalltab_two_more" -> {
                // product_smalltab_two_more is one of the eleven ids with an all-view converter.
                // The plain product_smalltab_two has no all-view converter and maps to a different
                // class here.
                ProductSmalltabTwoMoreConverter(params)
            }
            "brand_reco_2by4" -> {
                BrandReco2by4Converter(params)
            }
            "d_midcategory_01" -> {
                DMidCategory01Converter(params)
            }
            "quickmenu_shapemix" -> {
                QuickMenuShapeMixConverter(params)
            }
            "quick_menu_04" -> {
                QuickMenuConverter(params)
            }
            "quick_menu_14" -> {
                QuickMenuConverter(params)
            }
            "d_cx_reco_15" -> {
                // d_cx_reco_15 has an all-view converter, DCxReco15AllViewModuleConverter.
                DCxReco15ModuleConverter(params)
            }
            "evt_timer_swipe_title" -> {
                EventTimerSwipeTitleConverter(params)
            }
            "product_tab_contents_comb" -> {
                ProductTabContentsCombConverter(params)
            }
            "see_more_02" -> {
                // SeeMoreConverter is shared by see_more_01, see_more_02 and
                // more_middle_round_button.
                SeeMoreConverter(params)
            }
            "product_comb_flag" -> {
                ProductCombFlagConverter(params)
            }
            "d_cx_reco_16" -> {
                // d_cx_reco_16 likewise has an all-view converter,
                // DCxReco16AllViewModuleConverter.
                DCxReco16ModuleConverter(params)
            }
            "ad_03" -> {
                DAd03Converter(params)
            }
            "product_tab_twohalf_title" -> {
                ProductTabTwohalfTitleConverter(params)
            }
            "bn_n03" -> {
                // The bn_n ids do not share one class. bn_n01 uses HybridBannerConverter, bn_n02
                // comes from async, and bn_n03 to bn_n08 come from operate, each with its own
                // class.
                BnN03Converter(params)
            }
            "banner_twohalf_flag" -> {
                HybridBannerConverter(params)
            }
            "product_style_title_twohalf" -> {
                ProductStyleTitleTwohalfConverter(params)
            }
            "d_cx_reco_03" -> {
                DCxReco03ModuleConverter(params)
            }
            "bn_n08" -> {
                BnN08Converter(params)
            }
            "cate_brand_search" -> {
                // cate_brand_search maps to a converter from the async package.
                CateBrandSearchConverter(params)
            }
            "product_tab_swipe_three" -> {
                ProductTabSwipeThreeConverter(params)
            }
            "product_two_layer_refresh" -> {
                ProductTwoLayerRefreshConverter(params)
            }
            "image_menu_4by2" -> {
                ImageMenu4by2Converter(params)
            }
            "keyword_search" -> {
                KeywordSearchConverter(params)
            }
            "bn_n04" -> {
                BnN04Converter(params)
            }
            "best_product_two" -> {
                BestProductTwoConverter(params)
            }
            "pd_tab_twohalfx2_swipe_btn" -> {
                // pd_tab_twohalfx2_swipe_btn and pd_tab_twohalfx2_swipe_refresh, further down, use
                // separate converters even though their ids share a prefix.
                ProductTabTwohalfx2SwipeBtnConverter(params)
            }
            "anc_banner" -> {
                AncBannerConverter(params)
            }
            "product_05" -> {
                Product05Converter(params)
            }
            "product_twohalf_refresh" -> {
                ProductTwohalfRefreshConverter(params)
            }
            "review_01" -> {
                Review01Converter(params)
            }
            "square_banner_swipe" -> {
                // square_banner_swipe is another id routed to the shared composite list converter.
                CompositeDataListConverter(params)
            }
            "review_02" -> {
                Review02Converter(params)
            }
            "quick_menu_15" -> {
                QuickMenuConverter(params)
            }
            "best_tab_double" -> {
                BestTabDoubleConverter(params)
            }
            "more_middle_round_button" -> {
                SeeMoreConverter(params)
            }
            "d_search_06" -> {
                // Of the d_search ids, only d_search_13 and d_search_15 have all-view converters.
                // d_search_04 to 07 and d_search_14 do not, so their all-view requests fall back
                // to the empty converter.
                DSearch06Converter(params)
            }
            "coupon_comb_02" -> {
                CompositeDataListConverter(params)
            }
            "image_banner_02" -> {
                // The image_banner ids are split by number. 01, 03, 13, 14, 15, 18, 20 and 22 go
                // to AdImageBannerConverter, and 08, 09, 10 and 12 go to ImageBannerConverter. 06
                // and 07 use the composite list converter, and 02, 05, 16, 17, 19 and 23 each use
                // a dedicated class.
                ImageBannerBigConverter(params)
            }
            "image_banner_01" -> {
                // image_banner_01 maps to AdImageBannerConverter, not ImageBannerConverter.
                AdImageBannerConverter(params)
            }
            "banner_text_swipe" -> {
                BannerTextSwipeConverter(params)
            }
            "shop_01" -> {
                Shop01Converter(params)
            }
            "product_smalltab_two" -> {
                ProductSmalltabTwoConverter(params)
            }
            "d_deal_01" -> {
                // d_deal_01, d_deal_cx_reco_01 and d_deal_search_01 each map to a separate module
                // converter.
                DDeal01ModuleConverter(params)
            }
            "quick_menu_03" -> {
                QuickMenuConverter(params)
            }
            "d_live_01" -> {
                DLive01ModuleConverter(params)
            }
            "d_deal_cx_reco_01" -> {
                DDealCxReco01ModuleConverter(params)
            }
            "product_11" -> {
                // Some product ids map to converters whose names do not contain the number.
                // product_11 goes to ProductVerticalTypeConverter, product_13 to
                // ProductMainThreeTypeConverter, and product_27 to ProductThemeSixConverter.
                ProductVerticalTypeConverter(params)
            }
            "product_comb_08" -> {
                ProductComb08ModuleConverter(params)
            }
            "product_comb_06" -> {
                ProductComb06ModuleConverter(params)
            }
            "image_banner_08" -> {
                ImageBannerConverter(params)
            }
            "image_banner_17" -> {
                ImageBannerListedConverter(params)
            }
            "ad_04" -> {
                DAd04Converter(params)
            }
            "d_search_07" -> {
                DSearch07Converter(params)
            }
            "image_banner_15" -> {
                AdImageBannerConverter(params)
            }
            "product_13" -> {
                ProductMainThreeTypeConverter(params)
            }
            "image_banner_12" -> {
                ImageBannerConverter(params)
            }
            "product_infinity" -> {
                // product_infinity maps to a converter from the async package.
                ProductInfinityConverter(params)
            }
            "product_28" -> {
                Product28Converter(params)
            }
            "d_search_15" -> {
                // d_search_15 has an all-view converter, DSearch15AllViewModuleConverter.
                DSearch15ModuleConverter(params)
            }
            "d_cx_reco_13" -> {
                DCxReco13ModuleConverter(params)
            }
            "product_comb_02" -> {
                ProductComb02ModuleConverter(params)
            }
            "title_middle_mainsub" -> {
                TitleConverter(params)
            }
            "product_timer_swipe" -> {
                ProductTimerSwipeConverter(params)
            }
            "d_search_14" -> {
                DSearch14ModuleConverter(params)
            }
            "banner_text_2by2" -> {
                BannerText2by2Converter(params)
            }
            "theme_04" -> {
                // theme_01 and theme_04 both use ThemeConverter.
                ThemeConverter(params)
            }
            "image_banner_19" -> {
                ImageTopBannerConverter(params)
            }
            "delivery_banner" -> {
                DeliveryBannerConverter(params)
            }
            "product_theme" -> {
                // product_theme is the first id checked in createAllViewConverter, where it maps
                // to ProductThemeAllViewConverter instead.
                ProductThemeConverter(params)
            }
            "store_03" -> {
                // store_03 and brand_03 both map to BrandStoreDibsConverter. The other brand ids
                // differ: brand_01 uses the composite list converter and brand_05 uses
                // BrandBannerConverter.
                BrandStoreDibsConverter(params)
            }
            "d_wish_08" -> {
                // d_wish_08 has an all-view converter, DWish08AllViewModuleConverter.
                DWish08Converter(params)
            }
            "coupon_comb_03" -> {
                CompositeDataListConverter(params)
            }
            "image_banner_16" -> {
                SeparateImageBannerConverter(params)
            }
            "image_banner_07" -> {
                CompositeDataListConverter(params)
            }
            "image_banner_18" -> {
                AdImageBannerConverter(params)
            }
            "title_03" -> {
                TitleConverter(params)
            }
            "image_banner_09" -> {
                ImageBannerConverter(params)
            }
            "ad_08" -> {
                AdImageBannerConverter(params)
            }
            "banner_membership" -> {
                BannerMembershipConverter(params)
            }
            "image_banner_20" -> {
                AdImageBannerConverter(params)
            }
            "title_04" -> {
                TitleConverter(params)
            }
            "d_search_05" -> {
                DSearch05Converter(params)
            }
            "banner_twohalf" -> {
                BannerTwoHalfConverter(params)
            }
            "bn_n07" -> {
                BnN07Converter(params)
            }
            "brand_03" -> {
                BrandStoreDibsConverter(params)
            }
            "store_wish" -> {
                StoreWishConverter(params)
            }
            "bn_n05" -> {
                BnN05Converter(params)
            }
            "banner_product_swipe" -> {
                BannerProductSwipeConverter(params)
            }
            "pd_bn_n01" -> {
                PdBnN01Converter(params)
            }
            "theme_01" -> {
                ThemeConverter(params)
            }
            "d_search_04" -> {
                DSearch04Converter(params)
            }
            "bn_n06" -> {
                BnN06Converter(params)
            }
            "d_search_13" -> {
                // d_search_13 likewise has an all-view converter, DSearch13AllViewModuleConverter.
                DSearch13Converter(params)
            }
            "pd_bn_tab_cp_n01" -> {
                PdBnTabCpN01Converter(params)
            }
            "style_title_mainsub" -> {
                TitleConverter(params)
            }
            "product_icontab_twohalf" -> {
                ProductIcontabTwohalfConverter(params)
            }
            "d_b_catebest_01" -> {
                DBCateBest01Converter(params)
            }
            "promotion_16" -> {
                Promotion16ModuleConverter(params)
            }
            "shop_02" -> {
                CompositeDataListConverter(params)
            }
            "and_footer" -> {
                // and_footer and and_category_footer use two separate footer converters.
                FooterConverter(params)
            }
            "promotion_17" -> {
                Promotion17ModuleConverter(params)
            }
            "image_banner_06" -> {
                CompositeDataListConverter(params)
            }
            "banner_forcomb_90" -> {
                // banner_forcomb_90 and banner_forcomb_180 share BannerForcombConverter. The
                // factory does not pass the numeric suffix separately, so any use of it has to
                // come from params.
                BannerForcombConverter(params)
            }
            "promotion_18" -> {
                Promotion18ModuleConverter(params)
            }
            "ad_01" -> {
                AdBannerConverter(params)
            }
            "banner_3product" -> {
                Banner3ProductConverter(params)
            }
            "d_delivery_01" -> {
                DDelivery01Converter(params)
            }
            "image_banner_05" -> {
                ImageBanner05Converter(params)
            }

            "and_category_footer" -> {
                // and_category_footer maps to CategoryFooterConverter.
                CategoryFooterConverter(params)
            }
            "image_banner_14" -> {
                AdImageBannerConverter(params)
            }
            "product_25" -> {
                // product_25 and product_26 share ProductSwipeListModuleConverter.
                ProductSwipeListModuleConverter(params)
            }
            "qmu_n01" -> {
                QmuN01Converter(params)
            }
            "pd_timer_n02" -> {
                PdTimerN02Converter(params)
            }
            "promotion_15" -> {
                // The promotion ids are not grouped. promotion_15 to 19 and d_promotion_02 each
                // map to their own converter.
                Promotion15ModuleConverter(params)
            }
            "product_26" -> {
                ProductSwipeListModuleConverter(params)
            }
            "pd_bn_n03" -> {
                PdBnN03Converter(params)
            }
            "banner_expandable" -> {
                ExpandableBannerConverter(params)
            }
            "image_banner_22" -> {
                AdImageBannerConverter(params)
            }
            "product_comb_04" -> {
                ProductComb04Converter(params)
            }
            "image_banner_23" -> {
                ImageBannerCardConverter(params)
            }
            "product_tab_mix" -> {
                ProductTabMixConverter(params)
            }
            "image_banner_03" -> {
                AdImageBannerConverter(params)
            }
            "pd_bn_n04" -> {
                PdBnN04Converter(params)
            }
            "image_banner_13" -> {
                AdImageBannerConverter(params)
            }
            "pd_timer_n01" -> {
                // pd_timer_n01 and pd_timer_n02 each map to their own converter from the async
                // package.
                PdTimerN01Converter(params)
            }
            "d_deal_search_01" -> {
                DDealSearch01ModuleConverter(params)
            }
            "see_more_01" -> {
                SeeMoreConverter(params)
            }
            "banner_forcomb_180" -> {
                BannerForcombConverter(params)
            }
            "bn_n01" -> {
                // bn_n01 is the seventh id routed to HybridBannerConverter.
                HybridBannerConverter(params)
            }
            "bn_n02" -> {
                BnN02Converter(params)
            }
            "pd_bn_n02" -> {
                PdBnN02Converter(params)
            }
            "product_comb_05" -> {
                // product_comb_05 is the only product_comb id mapped to ProductCombPageConverter.
                ProductCombPageConverter(params)
            }
            "product_comb_09" -> {
                CompositeDataListConverter(params)
            }
            "pd_tab_n02" -> {
                PdTabN02Converter(params)
            }
            "pd_tab_n03" -> {
                PdTabN03Converter(params)
            }
            "brand_01" -> {
                CompositeDataListConverter(params)
            }
            "brand_05" -> {
                BrandBannerConverter(params)
            }
            "style_title" -> {
                TitleConverter(params)
            }
            "pd_bn_tab_n01" -> {
                PdBnTabN01Converter(params)
            }
            "ad_07" -> {
                AdBannerConverter(params)
            }
            "quick_menu_11" -> {
                QuickMenuConverter(params)
            }
            "video_banner_02" -> {
                CompositeDataConverter(params)
            }
            "video_banner_03" -> {
                CompositeDataConverter(params)
            }
            "video_banner_04" -> {
                // video_banner_04 and 05 break from the 01 to 03 pattern and use dedicated
                // converters.
                VideoBanner4Converter(params)
            }
            "video_banner_05" -> {
                VideoBanner5Converter(params)
            }
            "review_03" -> {
                Review03Converter(params)
            }
            "timesale_01" -> {
                Timesale01ModuleConverter(params)
            }
            "product_twohalf" -> {
                ProductTwohalfConverter(params)
            }
            "pd_tab_twohalfx2_swipe_refresh" -> {
                // pd_tab_twohalfx2_swipe_refresh maps to ProductTabTwohalfx2SwipeRefreshConverter.
                ProductTabTwohalfx2SwipeRefreshConverter(params)
            }
            "d_funding_01" -> {
                DFunding01Converter(params)
            }
            "d_funding_02" -> {
                DFunding02Converter(params)
            }
            "banner_login_text" -> {
                BannerLoginTextConverter(params)
            }
            "product_27" -> {
                ProductThemeSixConverter(params)
            }
            "promotion_19" -> {
                Promotion19ModuleConverter(params)
            }
            "coupon_title" -> {
                CouponTitleConverter(params)
            }
            "image_banner_10" -> {
                // image_banner_10 is the last listed id. Every other string reaches the fallback
                // below.
                ImageBannerConverter(params)
            }
            else -> {
                // The fallback is an anonymous BaseModuleConverter subclass built around the same
                // params. It overrides only createBaseItemList, so an unknown id still yields a
                // usable converter, but one that contributes no items. For example, moduleId
                // "promo_new" matches no branch, and this converter returns an empty list.
                object : BaseModuleConverter(params) {
                    /**
                     * This override of createBaseItemList is the only member the fallback changes.
                     * All other behaviour comes from BaseModuleConverter as it stands.
                     */
                    override fun createBaseItemList(): List<app.injection.BaseItem> {
                        return CollectionUtils.emptyList() // EMPTY ITEM LIST
                    }
                }
            }
        }
        // The returned value is always a new instance. Holding on to it ties the caller to that
        // one params object.
        return converter
    }

    /**
     * createAllViewConverter looks up only eleven ids: product_theme, d_cx_reco_01, 02, 03, 15 and
     * 16, d_wish_07 and 08, d_search_13 and 15, and product_smalltab_two_more. Each of these also
     * appears in createConverter. An id such as quick_menu_09 gets QuickMenuConverter from
     * createConverter but the empty fallback from here.
     */
    @JvmStatic
    fun createAllViewConverter(params: ModuleConvertParams): BaseModuleConverter {
        // Matching works as in createConverter: exact, case-sensitive string equality on the same
        // moduleId field.
        val converter = when (params.module.moduleId) {
            "product_theme" -> {
                // product_theme maps to the all-view counterpart of ProductThemeConverter, which
                // is imported from the async package.
                ProductThemeAllViewConverter(params)
            }
            "d_cx_reco_01" -> {
                DCxReco01AllViewModuleConverter(params)
            }
            "d_cx_reco_02" -> {
                DCxReco02AllViewModuleConverter(params)
            }
            "d_cx_reco_03" -> {
                DCxReco03AllViewModuleConverter(params)
            }
            "d_cx_reco_15" -> {
                DCxReco15AllViewModuleConverter(params)
            }
            "d_cx_reco_16" -> {
                DCxReco16AllViewModuleConverter(params)
            }
            "d_wish_07" -> {
                // d_wish_07 and d_wish_08 map here to all-view classes, while createConverter maps
                // them to DWish07Converter and DWish08Converter.
                DWish07AllViewModuleConverter(params)
            }
            "d_wish_08" -> {
                DWish08AllViewModuleConverter(params)
            }
            "d_search_13" -> {
                DSearch13AllViewModuleConverter(params)
            }
            "d_search_15" -> {
                DSearch15AllViewModuleConverter(params)
            }
            "product_smalltab_two_more" -> {
                // ProductSmalltabTwoMoreAllViewConverter comes from the async package, like the
                // converter createConverter uses for the same id.
                ProductSmalltabTwoMoreAllViewConverter(params)
            }
            else -> {
                // This fallback is the same kind of empty-item converter as in createConverter.
                // Any id without an all-view class yields zero items here, not an exception.
                object : BaseModuleConverter(params) {
                    override fun createBaseItemList(): List<app.injection.BaseItem> {
                        return CollectionUtils.emptyList() // EMPTY ITEM LIST
                    }
                }
            }
        }
        // As in createConverter, each call returns a freshly built converter.
        return converter
    }
}
