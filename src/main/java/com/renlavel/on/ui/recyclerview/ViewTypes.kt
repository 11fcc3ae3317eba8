/*
 * Lists every view holder type the lists can show as one constant of a single enum, and maps an
 * integer key back to that constant. Each constant owns the HolderCreator that builds its holder.
 * Factory classes are adapted by wrapping them in ViewHolderFactoryCreator, and Creator classes
 * are passed in directly. The integer key is the constant's ordinal, so the order of the constants
 * below is what fixes each number. A caller that holds an ordinal gets the Type back from
 * Mapper.map, and reaches the builder through its creator property.
 */
package com.renlavel.on.ui.recyclerview

import com.renlavel.on.core.utils.Logger
import com.renlavel.on.lotteplus.recyclerview.viewholder.AffiliateEventInfoMapViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.AffiliateLauncherViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.BarcodePaymentStickyViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.DepartmentCouponProductViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.DepartmentShoppingInfoViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.FittingReservationViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.GuerrillaEventViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.HimartSmartPickViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.ImageBannerO4OViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.MartCouponProductViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.MartSaleCouponViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.MoreButtonO4OViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.NonStoreAffiliateEventInfoViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.O4LobsCouponHeaderViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.O4LobsCouponProductsViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.O4OServiceIntroduceViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.O4OSmartCouponBookViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.O4o18OnTvContentListViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.O4o18OnTvTabViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.RegularStoreBannerViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.RegularStoreListViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.RegularStoreSettingViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.SmartPickExchangeViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.SmartPickProductViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.StoreInfoCase1ViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.StoreInfoCase2ViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.StoreInfoCase4ViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.StoreRecommendProductListViewHolder
import com.renlavel.on.lotteplus.recyclerview.viewholder.TitleLottePlusViewHolder
import com.renlavel.on.main.allviewpopup.ProductAllViewPopupItemViewHolder
import com.renlavel.on.main.category.holder.CustomerCenterHolder
import com.renlavel.on.main.category.holder.ExpandFoldHolder
import com.renlavel.on.main.category.holder.MemberInfoHolder
import com.renlavel.on.main.category.holder.PromotionBannerHolder
import com.renlavel.on.main.category.holder.SideMenuGridViewHolder
import com.renlavel.on.main.category.holder.SimpleBannerHolder
import com.renlavel.on.main.category.holder.SubHeaderHolder
import com.renlavel.on.velrito.view.VelriToBannerCmsViewHolder
import com.renlavel.on.velrito.view.VelriToBenefitsViewHolder
import com.renlavel.on.velrito.view.VelriToDeliveryViewHolder
import com.renlavel.on.velrito.view.VelriToEventViewHolder
import com.renlavel.on.velrito.view.VelriToInquiryViewHolder
import com.renlavel.on.velrito.view.VelriToMenuCsCenterViewHolder
import com.renlavel.on.velrito.view.VelriToMenuDividerViewHolder
import com.renlavel.on.velrito.view.VelriToMenuGroupDividerViewHolder
import com.renlavel.on.velrito.view.VelriToMenuLogoutViewHolder
import com.renlavel.on.velrito.view.VelriToMenuTitleViewHolder
import com.renlavel.on.velrito.view.VelriToMenuViewHolder
import com.renlavel.on.velrito.view.VelriToMyActivitiesViewHolder
import com.renlavel.on.velrito.view.VelriToMyInquiryHistoryViewHolder
import com.renlavel.on.velrito.view.VelriToNoticeListViewHolder
import com.renlavel.on.velrito.view.VelriToProductClaimViewHolder
import com.renlavel.on.velrito.view.VelriToTopProfileViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdAdditionalProductDropDownBtnViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdAdditionalProductTextLastViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdAdditionalProductTextViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdBundleLayerImageOptionViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdBundleLayerLastOptionViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdBundleOptionDropDownBtnViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdDeliverySelectView
import com.renlavel.on.product.recyclerview.viewholder.PdGiftDropdownBtnViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdGiftFcfsViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdGiftLayerItemViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdGiftLayerLastItemViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdGiftNormalViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdInputOptionDropdownBtnViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdInputOptionLayerItemViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdInputOptionLayerLastItemViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdOptionDropDownBtnViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdOptionImageBtnViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdOptionInputDateViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdOptionInputTextNumberViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdOptionInputTimeViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdOptionLayerImageLastOptionViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdOptionLayerImageOptionViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdOptionLayerTextLastOptionViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdOptionLayerTextOptionViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdOptionTextBtnViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdPurchaseAdditionalOptionBtnViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdPurchaseAdditionalOptionViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdPurchasePriceViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdPurchaseTotalPriceViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdRequestInfoForRestockAlarmViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdSummaryForRestockAlarmViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdSummaryPriceViewHolder
import com.renlavel.on.product.recyclerview.viewholder.PdSummaryViewHolder
import com.renlavel.on.sample.recyclerview.viewholder.SampleClipChildrenViewHolder
import com.renlavel.on.sample.recyclerview.viewholder.SampleGuideMultiViewHolder
import com.renlavel.on.sample.recyclerview.viewholder.SampleGuideSimpleViewHolder
import com.renlavel.on.sample.recyclerview.viewholder.SampleGuideViewHolder
import com.renlavel.on.sample.recyclerview.viewholder.SampleMultiGridViewHolder
import com.renlavel.on.sample.recyclerview.viewholder.grid.SampleGridViewHolder
import com.renlavel.on.sample.recyclerview.viewholder.grid.SampleStaggeredViewHolder
import com.renlavel.on.sample.recyclerview.viewholder.loopview.SampleLoopViewHolder
import com.renlavel.on.sample.recyclerview.viewholder.temp.MoreButtonTemp
import com.renlavel.on.search.viewholders.SearchAutoCompleteHolder
import com.renlavel.on.search.viewholders.SearchBannerHolder
import com.renlavel.on.search.viewholders.SearchBestProductSwipeTenListViewHolder
import com.renlavel.on.search.viewholders.SearchBrandStoreHolder
import com.renlavel.on.search.viewholders.SearchDividerNonMarginHolder
import com.renlavel.on.search.viewholders.SearchPopularBannerHolder
import com.renlavel.on.search.viewholders.SearchPopularBannerReplaceDummyHolder
import com.renlavel.on.search.viewholders.SearchPopularDividerHolder
import com.renlavel.on.search.viewholders.SearchPopularKeywordItemHolder
import com.renlavel.on.search.viewholders.SearchPopularKeywordTitleHolder
import com.renlavel.on.search.viewholders.SearchPopularRecentItemHolder
import com.renlavel.on.search.viewholders.SearchRealtimePopularKeywordHolder
import com.renlavel.on.search.viewholders.SearchRecentKeywordHolder
import com.renlavel.on.search.viewholders.SearchRecommendKeywordViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.AdImageBannerViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.BackgroundImageBannerBigViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.BannerDeliveryInfoViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.BestReviewViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.BestStoreViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.BigBannerViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.BigDealViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.BottomAdminMarginViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.BrandBannerViewHolder3
import com.renlavel.on.ui.recyclerview.viewholder.BrandStoreDibsViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.CXRecoGridViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.CategoryProductFiveViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.CategorySearchViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.CategoryTextViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ContentOneViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.CouponCombSlimViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.CouponCombViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.CxReco04TitleViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.CxReco07ViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.CxReco11ViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.CxRecoViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.DdayItemViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.DealCategoryViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.DealProductCombOneImageHolder
import com.renlavel.on.ui.recyclerview.viewholder.DealProductCombOneItemHolder
import com.renlavel.on.ui.recyclerview.viewholder.DealProductCombTwoItemHolder
import com.renlavel.on.ui.recyclerview.viewholder.DealProductCombTwoTopHolder
import com.renlavel.on.ui.recyclerview.viewholder.DealProductSwipeViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.DealTwoViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.DeliveryEndTimeViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.DummyLoadingViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.EmptyViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.EventBannerViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.EventCouponViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.EventHeaderViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.EventNoDataHolder
import com.renlavel.on.ui.recyclerview.viewholder.EventTextViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.FeedReviewerImageReviewViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.FeedReviewerVideoViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.FeedStoreCouponViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.FeedStorePlanningViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.FeedStoreViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.FeedTextReviewViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.FeedViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.FooterViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.GridCategoryViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.GridExpandViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.GridViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.HotKeywordViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerBigViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerBigMagazineViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerBigTypeViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerCardViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerFashionMagazineViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerForStickyViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerListViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerListedViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ImageProductComboCenterTypeViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ImageTabProductTwoListViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ImageTopBannerViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.KeywordViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.LiveBroadcastProductViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.LiveDividerViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.LiveSubViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.LoadMoreViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.MainSubTabItemViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.MarginViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.MoreButtonForStickyViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.MoreButtonViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.MoreListViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.MyDeliveryAddressViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.MyDeliveryGridViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.MyInfoLoginViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.MyInfoNonLoginViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.MyStory01ViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.MyStoryFeed05ViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.MyStoryFeedViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.NewMoreButtonViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.NoDataViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.OnersInfoViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.PdMarginViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.MarginViewHolder2
import com.renlavel.on.ui.recyclerview.viewholder.PopularKeywordViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductAdFourThreeViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductBestGoodsListViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductBestSalesGoodsListViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductBestTenListViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductComb07ViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductComb08SubTabViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductCombPageViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductCombViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductFundingDisViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductListViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductOneRenewForStickyViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductOneRenewViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductPriceThreeTypeViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductPriceVerticalTypeViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductRecomBrandListViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductSellNewMyfeedViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductSellStoreListViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductSellStoreMyfeedViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductSmallViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductSwipeTenListViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductTwoViewForStickyViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductTwoViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductVerticalCheckViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.PromotionBottomButtonViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.PromotionCombListImageBannerViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.PromotionImageNViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.PromotionImageProductCombViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.PromotionImageTitleViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.QuickMenuFixedViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.QuickMenuGridBgImgViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.QuickMenuGridViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.QuickMenuViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.RealtimeSearchViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.RecentProductViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.Reco04SubTabViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.RecoRefreshViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.RecoReviewerViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.RecoTitleProductSwipeTenListViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.RecoTitleSwipeViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ReviewThreeViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.SearchBestEmptyProductItemViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.SearchBestProductItemViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryKeywordExpandViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.SeparateImageBannerViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ShoppingTrendViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ShortcutViewHolder as ShortCutViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.SlideImageBannerViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.SubTabForStickyViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.SubTabProductCombViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.SubTabRenewViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.SubTabViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.SubUpperTab2KeywordHolder
import com.renlavel.on.ui.recyclerview.viewholder.TabMenuViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ThemeImageFourViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ThemeImagesTwoViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ThemeProductSixViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.TimeDealProductViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.TimeDealTitleViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.TimeSaleProductViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.TimeSaleViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.TimelineThemeViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.TitleMoreButtonViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.TitleViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.TodayStoreViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.TopAdminMarginViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.UpdateAppViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.VideoBanner4ViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.VideoBanner5ViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.VideoTextBannerViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.WishTitleSwipeViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.fundmain.ProductFundingMainViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.productonereview.ProductOneReviewViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.storybbs.StoryBbsViewHolder

import java.util.concurrent.ConcurrentHashMap

/**
 * ViewTypes has no state or methods of its own and is never needed as an instance. Mapper is an
 * object and Type a nested enum, so both are reached as ViewTypes.Mapper and ViewTypes.Type.
 * Adding a view type means adding a Type constant only. Mapper picks it up with no further
 * registration, because its init walks every constant.
 */
class ViewTypes {
    /**
     * Mapper is a Kotlin object, created once on first access. Its init calls Type.values(), which
     * forces the Type enum to initialize first. That first access therefore also builds the
     * creator of every constant, including each factory wrapped in ViewHolderFactoryCreator. After
     * that, lookups only read the map and build nothing.
     */
    object Mapper {
        /**
         * Reverse index from ordinal to constant. With only the entries init adds, keys run from 0
         * to 270 with no gaps. A key outside that range, such as -1 or 271, gives null from
         * map[key], so callers must handle a missing Type. ConcurrentHashMap accepts neither null
         * keys nor null values, and allows reads during writes without outside locking. The
         * property is public and mutable, so a put from other code would replace an entry or add
         * one beside init's entries.
         */
        val map: MutableMap<Int, Type> = ConcurrentHashMap()
        // <= Int 타입은 미리 등록해 놓은 Type.ordinal 값이 들어옴
        init {
            // Walks the constants in declaration order and stores each under its own ordinal.
            // Ordinals are unique, so no put overwrites another, and the map ends with one entry
            // per constant, 271 in all. Worked example: SAMPLE_GUIDE_VIEW_HOLDER lands at key 0,
            // EMPTY_VIEW_HOLDER at 7 and the last constant at 270. values() copies the constant
            // array on each call, so building the table once here keeps later lookups to a single
            // map read.
            Type.values().forEach { value: Type ->
                map[value.ordinal] = value
            }
        }

        /**
         * Debug aid that writes the whole table through Logger.d, one line per entry with the
         * numeric key and the constant's name. Keys come from declaration order, so this shows
         * which number a constant has in the running build after constants were added or moved. It
         * only reads the map.
         */
        fun printMapper() {
            // Iteration over a ConcurrentHashMap is weakly consistent: it never throws if the map
            // changes during the loop. Its order is the map's own and is not promised to be
            // ascending by key, so the log lines need not read 0, 1, 2 in sequence. With only
            // init's entries this prints 271 lines.
            map.forEach { entry ->
                Logger.d("Key(ordinal) = ${entry.key}, value's name = ${entry.value.name}")
            }
        }
    }

    /**
     * Each constant is one view type: its ordinal is the Int key stored in Mapper.map, and creator
     * builds holders for that key. creator is fixed at construction, and since each enum constant
     * is a single instance, one creator object serves every use of its constant. All constants and
     * their creators are built together when the enum first initializes. If any creator's
     * constructor throws, the enum fails to initialize, and neither any constant nor Mapper can be
     * used.
     */
    enum class Type constructor(val creator: HolderCreator) {
        /**
         * Position is identity here: ordinals count from 0 in line order, so this constant is key
         * 0 and the seven sample constants take keys 0 to 6. Inserting a constant above any entry
         * moves that entry and all after it up by one. An Int worked out against the old order,
         * such as a hard-coded or stored one, would then name a different Type. Appending at the
         * end keeps every existing key.
         */
        SAMPLE_GUIDE_VIEW_HOLDER(SampleGuideViewHolder.Creator()),
        SAMPLE_GUIDE_SIMPLE_VIEW_HOLDER(SampleGuideSimpleViewHolder.Creator()),
        SAMPLE_GUIDE_MULTI_VIEW_HOLDER(SampleGuideMultiViewHolder.Creator()),
        SAMPLE_GRID_VIEW_HOLDER(SampleGridViewHolder.Creator()),
        SAMPLE_STAGGERED_VIEW_HOLDER(SampleStaggeredViewHolder.Creator()),
        SAMPLE_LOOP_VIEW_HOLDER(SampleLoopViewHolder.Creator()),
        SAMPLE_CLIP_CHILDREN_VIEW_HOLDER(SampleClipChildrenViewHolder.Creator()),
        /**
         * First entry in the wrapped form. The factory is built once here and passed to
         * ViewHolderFactoryCreator, which is accepted where a HolderCreator is required, so one
         * enum can hold both creator styles. Which form an entry uses depends on what the holder
         * class provides, not on the constant. This constant's key is 7.
         */
        EMPTY_VIEW_HOLDER(ViewHolderFactoryCreator(EmptyViewHolder.EmptyViewHolderFactory())),
        /**
         * BigBannerViewHolder's Factory here and BigDealViewHolder's Factory2 on the next constant
         * go into the same wrapper. The wrapper only needs an argument it accepts as a factory,
         * whatever the nested class is called.
         */
        BIG_BANNER_VIEW_HOLDER(ViewHolderFactoryCreator(BigBannerViewHolder.Factory())),
        BIG_DEAL_VIEW_HOLDER(ViewHolderFactoryCreator(BigDealViewHolder.Factory2())),
        EVENT_COUPON_VIEW_HOLDER(ViewHolderFactoryCreator(EventCouponViewHolder.EventCouponFactory())),
        /**
         * ShortCutViewHolder is the import alias of ShortcutViewHolder, so the Factory2 built here
         * belongs to that class. Search for ShortcutViewHolder when tracing this constant.
         */
        SHORT_CUT_VIEW_HOLDER(ViewHolderFactoryCreator(ShortCutViewHolder.Factory2())),
        PRODUCT_ITEM_VIEW_HOLDER(ViewHolderFactoryCreator(ProductListViewHolder.Factory2())),
        /**
         * Bare form: the holder's Creator instance is passed straight in, so it must itself be a
         * HolderCreator, as the constructor parameter's type requires. Most constants below use
         * this form, and both forms end up in the same creator property.
         */
        HOT_KEYWORD_VIEW_HOLDER(HotKeywordViewHolder.Creator()),
        SUB_UPPER_TAB2_KEYWORD_HOLDER(SubUpperTab2KeywordHolder.Creator()),
        SAMPLE_MULTI_GRID_VIEW_HOLDER(SampleMultiGridViewHolder.Creator()),
        /**
         * The SIDE_MENU_ constants take their holders from the main category holder package. The
         * shared prefix groups them for readers but gives them no shared behaviour: each has its
         * own creator and its own key.
         */
        SIDE_MENU_SUB_HEADER(SubHeaderHolder.Creator()),
        SIDE_MENU_MEMBER_INFO_HOLDER(MemberInfoHolder.Creator()),
        SIDE_MENU_PROMOTION_BANNER(PromotionBannerHolder.Creator()),
        SIDE_MENU_GRID_VIEW_HOLDER(SideMenuGridViewHolder.Creator()),
        SIDE_MENU_CUSTOMER_CENTER_HOLDER(CustomerCenterHolder.Creator()),
        SIDE_MENU_EXPAND_FOLD_HOLDER(ExpandFoldHolder.Creator()),
        SIDE_MENU_SIMPLE_BANNER(SimpleBannerHolder.Creator()),
        /**
         * TITLE_VIEW_HOLDER and CX_RECO_TITLE_VIEW_HOLDER are separate keys, 23 and 24, with
         * unrelated holder classes; one is wrapped and one is bare. A similar name never merges
         * two types.
         */
        TITLE_VIEW_HOLDER(ViewHolderFactoryCreator(TitleViewHolder.TitleViewHolderFactory())),
        CX_RECO_TITLE_VIEW_HOLDER(CxReco04TitleViewHolder.Creator()),
        MORE_LIST_VIEW_HOLDER(MoreListViewHolder.Creator()),
        PRODUCT_ONE_RENEW_VIEW_HOLDER(ProductOneRenewViewHolder.Creator()),
        /**
         * Some constants come as a plain and a FOR_STICKY pair, each half built from its own
         * holder class. The pair gets adjacent but separate keys, here 26 for the plain one and 27
         * for this one.
         */
        PRODUCT_ONE_RENEW_FOR_STICKY_VIEW_HOLDER(ProductOneRenewForStickyViewHolder.Creator()),
        PRODUCT_PRICE_VERTICAL_TYPE_VIEW_HOLDER(ViewHolderFactoryCreator(ProductPriceVerticalTypeViewHolder.Factory())),
        PRODUCT_TWO_VIEW_HOLDER(ProductTwoViewHolder.Creator()),
        PRODUCT_TWO_VIEW_FOR_STICKY_VIEW_HOLDER(ProductTwoViewForStickyViewHolder.Creator()),
        PRODUCT_PRICE_THREE_TYPE_VIEW_HOLDER(ProductPriceThreeTypeViewHolder.Creator()),
        THEME_IMAGE_FOUR_HOLDER(ThemeImageFourViewHolder.Creator()),
        THEME_PRODUCT_SIX_HOLDER(ThemeProductSixViewHolder.Creator()),
        MY_INFO_LOGIN_VIEW_HOLDER(MyInfoLoginViewHolder.Creator()),
        MY_INFO_NON_LOGIN_VIEW_HOLDER(MyInfoNonLoginViewHolder.Creator()),
        KEYWORD_VIEW_HOLDER(KeywordViewHolder.Creator()),
        POPULAR_KEYWORD_VIEW_HOLDER(ViewHolderFactoryCreator(PopularKeywordViewHolder.PopularKeywordViewHolderFactory())),
        BRAND_STORE_DIBS_VIEW_HOLDER(ViewHolderFactoryCreator(BrandStoreDibsViewHolder.BrandStoreDibsViewHolderFactory())),
        IMAGE_BANNER_VIEW_HOLDER(ViewHolderFactoryCreator(ImageBannerViewHolder.ImageBannerViewHolderFactory())),
        IMAGE_TOP_BANNER_VIEW_HOLDER(ImageTopBannerViewHolder.Creator()),
        IMAGE_BANNER_FOR_STICKY_VIEW_HOLDER(ImageBannerForStickyViewHolder.Creator()),
        TIMELINE_THEME_VIEW_HOLDER(TimelineThemeViewHolder.Creator()),
        QUICK_MENU_VIEW_HOLDER(ViewHolderFactoryCreator(QuickMenuViewHolder.QuickMenuViewHolderFactory())),
        QUICK_MENU_GRID_VIEW_HOLDER(QuickMenuGridViewHolder.Creator()),
        SLIDE_IMAGE_BANNER_VIEW_HOLDER(ViewHolderFactoryCreator(SlideImageBannerViewHolder.SlideImageBannerFactory())),
        EVENT_HEADER_VIEW_HOLDER(ViewHolderFactoryCreator(EventHeaderViewHolder.Factory())),
        EVENT_BANNER_VIEW_HOLDER(ViewHolderFactoryCreator(EventBannerViewHolder.EventBannerViewHolderFactory())),
        EVENT_TEXT_VIEW_HOLDER(EventTextViewHolder.Creator()),
        EVENT_NO_DATA_VIEW_HOLDER(EventNoDataHolder.Creator()),
        MORE_BUTTON_VIEW_HOLDER(ViewHolderFactoryCreator(MoreButtonViewHolder.Factory())),
        TITLE_MORE_BUTTON_VIEW_HOLDER(TitleMoreButtonViewHolder.Creator()),
        NEW_MORE_BUTTON_VIEW_HOLDER(NewMoreButtonViewHolder.Creator()),
        MORE_BUTTON_FOR_STICKY_VIEW_HOLDER(MoreButtonForStickyViewHolder.Creator()),
        /**
         * SUB_TOP_TAB_VIEW_HOLDER wraps SubTabViewHolder.Factory2, while the next constant passes
         * SubTabRenewViewHolder's bare Creator. They are different holder classes with different
         * keys, 54 and 55.
         */
        SUB_TOP_TAB_VIEW_HOLDER(ViewHolderFactoryCreator(SubTabViewHolder.Factory2())),
        SUB_TOP_TAB_RENEW_VIEW_HOLDER(SubTabRenewViewHolder.Creator()),
        /**
         * SubTabProductCombViewHolder.Creator() backs five constants: this one,
         * PRODUCT_COMB_07_SUB_TAB_VIEW_HOLDER, SELT_D_PROMOTION_01_SUB_TAB_VIEW_HOLDER,
         * PROMOTION_SUB_TAB_VIEW_HOLDER and MULTICART_PROMOTION_SUB_TAB_VIEW_HOLDER. Each line
         * builds its own Creator instance and has its own ordinal. Mapper.map therefore returns
         * five different Types, at keys 56, 57, 59, 60 and 62, that all build the same holder
         * class. Removing any of them would shift every later key.
         */
        PRODUCT_COMB_03_SUB_TAB_VIEW_HOLDER(SubTabProductCombViewHolder.Creator()),
        PRODUCT_COMB_07_SUB_TAB_VIEW_HOLDER(SubTabProductCombViewHolder.Creator()),
        /**
         * ProductComb07ViewHolder is separate from the shared sub tab creator. Its key, 58, is why
         * the shared entries around it do not have consecutive keys.
         */
        PRODUCT_COMB_07_VIEW_HOLDER(ProductComb07ViewHolder.Creator()),
        SELT_D_PROMOTION_01_SUB_TAB_VIEW_HOLDER(SubTabProductCombViewHolder.Creator()),
        PROMOTION_SUB_TAB_VIEW_HOLDER(SubTabProductCombViewHolder.Creator()),
        /**
         * This constant does not share the sub tab creator; it uses ProductComb08SubTabViewHolder.
         * Its holder class differs from its neighbours even though its name follows their pattern.
         */
        PRODUCT_COMB_08_SUB_TAB_VIEW_HOLDER(ProductComb08SubTabViewHolder.Creator()),
        MULTICART_PROMOTION_SUB_TAB_VIEW_HOLDER(SubTabProductCombViewHolder.Creator()),
        SUB_TOP_TAB_FOR_STICKY_VIEW_HOLDER(SubTabForStickyViewHolder.Creator()),
        PRODUCT_BEST_TEN_LIST_VIEW_HOLDER(ProductBestTenListViewHolder.Creator()),
        PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER(ProductSwipeTenListViewHolder.Creator()),
        CX_RECO_PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER(RecoTitleProductSwipeTenListViewHolder.Creator()),
        PRODUCT_ADFOUR_THREE_VIEW_HOLDER(ProductAdFourThreeViewHolder.Creator()),
        PRODUCT_SMALL_VIEWHOLDER(ProductSmallViewHolder.Creator()),
        /**
         * SEARCH_BEST_PRODUCT_ITEM_VIEW_HOLDER, key 69, is unrelated to SEARCH_BEST_HOLDER further
         * down, key 240, which builds SearchBestProductSwipeTenListViewHolder from the search
         * package. Tell them apart by creator, not by name.
         */
        SEARCH_BEST_PRODUCT_ITEM_VIEW_HOLDER(SearchBestProductItemViewHolder.Creator()),
        SEARCH_BEST_EMPTY_PRODUCT_ITEM_VIEW_HOLDER(SearchBestEmptyProductItemViewHolder.Creator()),
        /**
         * MarginViewHolder.Creator() is also the creator class of PD_LINE_DIVIDER_VIEW_HOLDER.
         * This constant is key 71 and that one is key 181. Each has its own Creator instance, so
         * both keys build MarginViewHolder while staying distinct Types.
         */
        MARGIN_VIEW_HOLDER(MarginViewHolder.Creator()),
        TOP_ADMIN_MARGIN_VIEW_HOLDER(TopAdminMarginViewHolder.Creator()),
        BOTTOM_ADMIN_MARGIN_VIEW_HOLDER(BottomAdminMarginViewHolder.Creator()),
        RECO_REVIEWER_VIEW_HOLDER(RecoReviewerViewHolder.Creator()),
        SHOPPING_TREND_VIEW_HOLDER(ShoppingTrendViewHolder.Creator()),
        MY_STORY_FEED_VIEW_HOLDER(MyStoryFeedViewHolder.Creator()),
        /**
         * The constant and holder names differ here: this constant builds from MoreButtonTemp in
         * the sample temp package. Follow the creator argument, not the constant's name, to find
         * the code a key runs.
         */
        SAMPLE_MODULE_INTERACTION_TEST_HOLDER(MoreButtonTemp.Creator()),
        CX_RECO_GRID_VIEW_HOLDER(CXRecoGridViewHolder.Creator()),
        /**
         * PRODUCT_COMB_VIEW_HOLDER, key 79, wraps ProductCombViewHolder.Factory2. It is a separate
         * type from the PRODUCT_COMB_ sub tab constants above, which use other classes.
         */
        PRODUCT_COMB_VIEW_HOLDER(ViewHolderFactoryCreator(ProductCombViewHolder.Factory2())),
        IMAGE_BANNER_LIST_VIEW_HOLDER(ImageBannerListViewHolder.Creator()),
        QUICK_MENU_FIXED_VIEW_HOLDER(QuickMenuFixedViewHolder.Creator()),
        QUICK_MENU_GRID_BG_IMG_VIEW_HOLDER(QuickMenuGridBgImgViewHolder.Creator()),
        REVIEW_THREE_VIEW_HOLDER(ReviewThreeViewHolder.Creator()),
        RECENT_PRODUCT_VIEW_HOLDER(RecentProductViewHolder.Creator()),
        IMAGE_TAB_PRODUCT_TWO_LIST_VIEW_HOLDER(ImageTabProductTwoListViewHolder.Creator()),
        VIDEO_TEXT_BANNER_VIEW_HOLDER(VideoTextBannerViewHolder.Creator()),
        VIDEO_BANNER_4_VIEW_HOLDER(ViewHolderFactoryCreator(VideoBanner4ViewHolder.VideoBanner4ViewHolderFactory())),
        VIDEO_BANNER_5_VIEW_HOLDER(VideoBanner5ViewHolder.Creator()),
        PRODUCT_SELL_STORE_LIST_VIEW_HOLDER(ProductSellStoreListViewHolder.Creator()),
        GRID_VIEW_HOLDER(GridViewHolder.Creator()),
        GRID_EXPAND_VIEW_HOLDER(GridExpandViewHolder.Creator()),
        PRODUCT_ONE_REVIEW_VIEW_HOLDER(ProductOneReviewViewHolder.Creator()),
        PRODUCT_DELIVERY_INFO_VIEW_HOLDER(BannerDeliveryInfoViewHolder.Creator()),
        CONTENT_ONE_VIEW_HOLDER(ContentOneViewHolder.Creator()),
        IMAGE_BANNER_BIG_TYPE_VIEW_HOLDER(ViewHolderFactoryCreator(ImageBannerBigTypeViewHolder.ImageBannerBigTypeViewHolderFactory())),
        PROMOTION_IMAGE_N_VIEW_HOLDER(PromotionImageNViewHolder.Creator()),
        THEME_IMAGES_TWO_VIEW_HOLDER(ThemeImagesTwoViewHolder.Creator()),
        /**
         * The factory passed here is nested in BackgroundImageBannerBigViewHolder, even though its
         * class is named BigBannerViewHolderFactory. This key, 98, is therefore unrelated to
         * BIG_BANNER_VIEW_HOLDER, key 8, whose factory is BigBannerViewHolder.Factory.
         */
        BACKGROUND_IMAGE_BANNER_BIG_VIEW_HOLDER(ViewHolderFactoryCreator(BackgroundImageBannerBigViewHolder.BigBannerViewHolderFactory())),
        TAB_MENU_VIEW_HOLDER(TabMenuViewHolder.Creator()),
        TODAY_STORE_VIEW_HOLDER(TodayStoreViewHolder.Creator()),
        PRODUCT_FUNDING_DIS_VIEW_HOLDER(ProductFundingDisViewHolder.Creator()),
        PRODUCT_FUNDING_MAIN_VIEW_HOLDER(ProductFundingMainViewHolder.Creator()),
        CX_RECO_VIEW_HOLDER(CxRecoViewHolder.Creator()),
        TIME_DEAL_TITLE_VIEW_HOLDER(TimeDealTitleViewHolder.Creator()),
        TIME_DEAL_PRODUCT_VIEW_HOLDER(TimeDealProductViewHolder.Creator()),
        FEED_VIEW_HOLDER(FeedViewHolder.Creator()),
        BRAND_BANNER_VIEW_HOLDER(ViewHolderFactoryCreator(BrandBannerViewHolder3.BrandBannerViewHolderFactory())),
        CX_RECO_11_VIEW_HOLDER(CxReco11ViewHolder.Creator()),
        BEST_STORE_VIEW_HOLDER(BestStoreViewHolder.Creator()),
        CX_RECO_07_VIEW_HOLDER(CxReco07ViewHolder.Creator()),
        CX_RECO_04_SUB_TAB_VIEW_HOLDER(Reco04SubTabViewHolder.Creator()),
        PRODUCT_RECOM_BRANDLIST_VIEW_HOLDER(ProductRecomBrandListViewHolder.Creator()),
        PRODUCT_SELL_STORE_MYFEED_VIEW_HOLDER(ProductSellStoreMyfeedViewHolder.Creator()),
        PRODUCT_SELL_NEW_MY_FEED_VIEW_HOLDER(ProductSellNewMyfeedViewHolder.Creator()),
        FEED_TEXT_REVIEW_VIEW_HOLDER(FeedTextReviewViewHolder.Creator()),
        FEED_REVIEWER_IMAGE_REVIEW_VIEW_HOLDER(FeedReviewerImageReviewViewHolder.Creator()),
        FEED_REVIEWER_VIDEO_VIEW_HOLDER(FeedReviewerVideoViewHolder.Creator()),
        FEED_STORE_COUPON_VIEW_HOLDER(FeedStoreCouponViewHolder.Creator()),
        /**
         * Code that names this constant must use it exactly as spelled. Renaming it changes the
         * name that printMapper logs and that valueOf expects, but not its key, 119, which depends
         * only on position.
         */
        RODUCT_STORY_BBS_VIEW_HOLDER(StoryBbsViewHolder.Creator()),
        MY_STORY_01_VIEW_HOLDER(MyStory01ViewHolder.Creator()),
        ONERS_INFO_VIEW_HOLDER(OnersInfoViewHolder.Creator()),
        IMAGE_PRODUCT_COMBO_CENTER_VIEW_HOLDER(ImageProductComboCenterTypeViewHolder.Creator()),
        FEED_STORE_VIEW_HOLDER(FeedStoreViewHolder.Creator()),
        FEED_MY_STORE_VIEW_HOLDER(MyStoryFeed05ViewHolder.Creator()),
        /**
         * Three wrapped entries in a row. Each wrapper holds its own factory instance, built once
         * when the enum initializes and kept as long as the enum is loaded.
         */
        BEST_REVIEW_VIEW_HOLDER(ViewHolderFactoryCreator(BestReviewViewHolder.BestReviewViewHolderFactory())),
        TIME_SALE_VIEW_HOLDER(ViewHolderFactoryCreator(TimeSaleViewHolder.TimeSaleViewHolderFactory())),
        TIME_SALE_PRODUCT_VIEW_HOLDER(ViewHolderFactoryCreator(TimeSaleProductViewHolder.Factory())),
        /**
         * ImageBannerBigViewHolder here is a different class from the ImageBannerBigTypeViewHolder
         * factory behind IMAGE_BANNER_BIG_TYPE_VIEW_HOLDER. The two keys are 128 and 95.
         */
        IMAGE_BANNER_BIG_LOTTE_ON_TYPE_VIEW_HOLDER(ImageBannerBigViewHolder.Creator()),
        REALTIME_SEARCH_VIEW_HOLDER(RealtimeSearchViewHolder.Creator()),
        /**
         * Here a class's Creator goes into ViewHolderFactoryCreator instead of being passed bare,
         * so FooterViewHolder.Creator is accepted by the wrapper as a factory.
         * ProductCombPageViewHolder.Creator and LoadMoreViewHolder.Creator below are used the same
         * way. When adding a constant, check which kind the holder's nested class is before
         * choosing the form.
         */
        FOOTER_VIEW_HOLDER(ViewHolderFactoryCreator(FooterViewHolder.Creator())),
        CATEGORY_PRODUCT_FIVE_VIEW_HOLDER(CategoryProductFiveViewHolder.Creator()),
        FEED_STORE_PLANNING_VIEW_HOLDER(FeedStorePlanningViewHolder.Creator()),
        PROMOTION_IMAGE_PRODUCT_COMB_VIEW_HOLDER(PromotionImageProductCombViewHolder.Creator()),
        DUMMY_LOADING_VIEW_HOLDER(ViewHolderFactoryCreator(DummyLoadingViewHolder.DummyLoadingViewHolderFactory())),
        AD_IMAGE_BANNER_VIEW_HOLDER(AdImageBannerViewHolder.Creator()),
        IMAGE_BANNER_PROMOTION_COMB_LIST_VIEW_HOLDER(PromotionCombListImageBannerViewHolder.Creator()),
        /**
         * This constant builds SearchCategoryKeywordExpandViewHolder from the ui package, not from
         * the search package that the later SEARCH_ constants use.
         */
        SEARCH_BEST_CATEGORY_VIEW_HOLDER(SearchCategoryKeywordExpandViewHolder.Creator()),
        CATEGORY_SEARCH_VIEW_HOLDER(CategorySearchViewHolder.Creator()),
        CATEGORY_TEXT_VIEW_HOLDER(CategoryTextViewHolder.Creator()),
        IMAGE_BANNER_FASHION_MAGAZINE_VIEW_HOLDER(ViewHolderFactoryCreator(ImageBannerFashionMagazineViewHolder.Factory())),
        IMAGE_BANNER_BIG_MAGAZINE_VIEW_HOLDER(ViewHolderFactoryCreator(ImageBannerBigMagazineViewHolder.Factory2())),
        SEPARATE_IMAGE_BANNER_VIEW_HOLDER(SeparateImageBannerViewHolder.Creator()),
        PROMOTION_IMAGE_TITLE_VIEW_HOLDER(PromotionImageTitleViewHolder.Creator()),
        PRODUCT_VERTICAL_CHECK_VIEW_HOLDER(ProductVerticalCheckViewHolder.Creator()),
        PROMOTION_BOTTOM_BUTTON(ViewHolderFactoryCreator(PromotionBottomButtonViewHolder.BottomButtonViewHolderFactory())),
        PRODUCT_COMB_PAGE_VIEW_HOLDER(ViewHolderFactoryCreator(ProductCombPageViewHolder.Creator())),
        /**
         * NO_DATA_VIEW_HOLDER and EVENT_NO_DATA_VIEW_HOLDER are separate keys, 147 and 49, built
         * by different classes.
         */
        NO_DATA_VIEW_HOLDER(ViewHolderFactoryCreator(NoDataViewHolder.NoDataViewHolderFactory())),
        LOAD_MORE_VIEW_HOLDER(ViewHolderFactoryCreator(LoadMoreViewHolder.Creator())),
        DDAY_VIEW_HOLDER(DdayItemViewHolder.Creator()),
        COUPON_COMB_VIEW_HOLDER(CouponCombViewHolder.Creator()),
        COUPON_COMB_SLIM_VIEW_HOLDER(CouponCombSlimViewHolder.Creator()),
        RECO_TITLE_SWIPE_VIEW_HOLDER(RecoTitleSwipeViewHolder.Creator()),
        RECO_REFRESH_VIEW_HOLDER(RecoRefreshViewHolder.Creator()),
        DEAL_PRODUCT_SWIPE_VIEW_HOLDER(DealProductSwipeViewHolder.Creator()),
        WISH_TITLE_SWIPE_VIEW_HOLDER(WishTitleSwipeViewHolder.Creator()),
        /**
         * DELIVERY_END_TIME_VIEW_HOLDER is key 156. Blank lines between groups do not affect
         * ordinals, so MY_DELIVERY_GRID_VIEW_HOLDER after the gap is 157.
         */
        DELIVERY_END_TIME_VIEW_HOLDER(DeliveryEndTimeViewHolder.Creator()),

        MY_DELIVERY_GRID_VIEW_HOLDER(ViewHolderFactoryCreator(MyDeliveryGridViewHolder.MyDeliveryGridViewHolderFactory())),
        MY_DELIVERY_ADDRESS_VIEW_HOLDER(MyDeliveryAddressViewHolder.Creator()),
        IMAGE_BANNER_CARD_VIEW_HOLDER(ImageBannerCardViewHolder.Creator()),
        /**
         * The PD_ constants from here to PD_INPUT_OPTION_LAYER_LAST_ITEM_VIEW_HOLDER take keys 160
         * through 195, and most build holders from the product package. Several come as an item
         * and last-item pair, each member with its own class and key. For example,
         * PD_OPTION_LAYER_TEXT_OPTION is 169 and PD_OPTION_LAYER_TEXT_LAST_OPTION is 170.
         */
        PD_OPTION_TEXT_VIEW_HOLDER(PdOptionTextBtnViewHolder.Creator()),
        PD_OPTION_IMAGE_VIEW_HOLDER(PdOptionImageBtnViewHolder.Creator()),
        PD_OPTION_DROPDOWN_VIEW_HOLDER(PdOptionDropDownBtnViewHolder.Creator()),
        PD_SUMMARY_VIEW_HOLDER(PdSummaryViewHolder.Creator()),
        PD_PURCHASE_PRICE_VIEW_HOLDER(PdPurchasePriceViewHolder.Creator()),
        PD_SUMMARY_PRICE_VIEW_HOLDER(PdSummaryPriceViewHolder.Creator()),
        PD_OPTION_INPUT_TEXT(PdOptionInputTextNumberViewHolder.Creator()),
        PD_OPTION_INPUT_DATE(PdOptionInputDateViewHolder.Creator()),
        PD_OPTION_INPUT_TIME(PdOptionInputTimeViewHolder.Creator()),
        PD_OPTION_LAYER_TEXT_OPTION(PdOptionLayerTextOptionViewHolder.Creator()),
        PD_OPTION_LAYER_TEXT_LAST_OPTION(PdOptionLayerTextLastOptionViewHolder.Creator()),
        PD_OPTION_LAYER_IMAGE_OPTION(PdOptionLayerImageOptionViewHolder.Creator()),
        PD_OPTION_LAYER_IMAGE_LAST_OPTION(PdOptionLayerImageLastOptionViewHolder.Creator()),
        PD_PURCHASE_ADDITIONAL_OPTION_HOLDER(PdPurchaseAdditionalOptionViewHolder.Creator()),
        PD_PURCHASE_TOTAL_PRICE_HOLDER(PdPurchaseTotalPriceViewHolder.Creator()),
        PD_PURCHASE_ADDITIONAL_OPTION_BTN_HOLDER(PdPurchaseAdditionalOptionBtnViewHolder.Creator()),
        PD_ADDITIONAL_PRODUCT_DROP_DOWN_BTN_VIEW_HOLDER(PdAdditionalProductDropDownBtnViewHolder.Creator()),
        PD_ADDITIONAL_PRODUCT_TEXT_VIEW_HOLDER(PdAdditionalProductTextViewHolder.Creator()),
        PD_ADDITIONAL_PRODUCT_TEXT_LAST_VIEW_HOLDER(PdAdditionalProductTextLastViewHolder.Creator()),
        /**
         * The Creator here comes from PdDeliverySelectView, whose name lacks the ViewHolder
         * suffix. As with the other bare entries, the argument must be a HolderCreator. Key 179.
         */
        PD_DELIVERY_SELECT(PdDeliverySelectView.Creator()),
        /**
         * Three spacing constants side by side, with three classes: PdMarginViewHolder here,
         * MarginViewHolder on the next line, and MarginViewHolder2 after it. All three come from
         * the ui package despite the PD_ prefix, and they take keys 180, 181 and 182.
         */
        PD_OPTION_MARGIN_VIEW_HOLDER(PdMarginViewHolder.Creator()),
        PD_LINE_DIVIDER_VIEW_HOLDER(MarginViewHolder.Creator()),
        PD_SQUARE_DIVIDER_VIEW_HOLDER(MarginViewHolder2.Creator()),
        PD_REQUEST_INFO_FOR_RESTOCK_ALARM_VIEW_HOLDER(PdRequestInfoForRestockAlarmViewHolder.Creator()),
        PD_BUNDLE_OPTION_DROPDOWN_VIEW_HOLDER(PdBundleOptionDropDownBtnViewHolder.Creator()),
        PD_BUNDLE_LAYER_LAST_OPTION_VIEW_HOLDER(PdBundleLayerLastOptionViewHolder.Creator()),
        PD_BUNDLE_LAYER_IMAGE_OPTION_VIEW_HOLDER(PdBundleLayerImageOptionViewHolder.Creator()),
        PD_GIFT_DROPDOWN_VIEW_HOLDER(PdGiftDropdownBtnViewHolder.Creator()),
        PD_GIFT_LAYER_LAST_ITEM_VIEW_HOLDER(PdGiftLayerLastItemViewHolder.Creator()),
        PD_GIFT_LAYER_ITEM_VIEW_HOLDER(PdGiftLayerItemViewHolder.Creator()),
        PD_GIFT_FCFS_VIEW(PdGiftFcfsViewHolder.Creator()),
        PD_GIFT_NORMAL_VIEW(PdGiftNormalViewHolder.Creator()),
        PD_SUMMARY_FOR_RESTOCK_ALARM_VIEW_HOLDER(PdSummaryForRestockAlarmViewHolder.Creator()),
        PD_INPUT_OPTION_DROPDOWN_VIEW_HOLDER(PdInputOptionDropdownBtnViewHolder.Creator()),
        PD_INPUT_OPTION_LAYER_ITEM_VIEW_HOLDER(PdInputOptionLayerItemViewHolder.Creator()),
        PD_INPUT_OPTION_LAYER_LAST_ITEM_VIEW_HOLDER(PdInputOptionLayerLastItemViewHolder.Creator()),
        /**
         * UPDATE_APP_VIEW_HOLDER is key 196, the last of this run. The blank line after it does
         * not change the numbering.
         */
        UPDATE_APP_VIEW_HOLDER(UpdateAppViewHolder.Creator()),

        /**
         * These three constants continue directly at keys 197, 198 and 199.
         */
        PRODUCT_BEST_GOODS_LIST_VIEW_HOLDER(ProductBestGoodsListViewHolder.Creator()),
        PRODUCT_BEST_SALES_GOODS_LIST_VIEW_HOLDER(ProductBestSalesGoodsListViewHolder.Creator()),
        TITLE_LOTTE_PLUS_VIEW_HOLDER(TitleLottePlusViewHolder.Creator()),

        /**
         * The three store info constants are consecutive keys 200, 201 and 202, each with its own
         * class. The numbers in their names are not keys, and no constant sits between them.
         */
        STORE_INFO_CASE_1_VIEW_HOLDER(StoreInfoCase1ViewHolder.Creator()),
        STORE_INFO_CASE_2_VIEW_HOLDER(StoreInfoCase2ViewHolder.Creator()),
        STORE_INFO_CASE_4_VIEW_HOLDER(StoreInfoCase4ViewHolder.Creator()),
        REGULAR_STORE_LIST_VIEW_HOLDER(RegularStoreListViewHolder.Creator()),
        DEPARTMENT_SHOPPING_INFO_LIST_VIEW_HOLDER(DepartmentShoppingInfoViewHolder.Creator()),
        REGULAR_STORE_BANNER_VIEW_HOLDER(RegularStoreBannerViewHolder.Creator()),
        REGULAR_STORE_SETTING_VIEW_HOLDER(RegularStoreSettingViewHolder.Creator()),
        /**
         * The constant name leaves out the Sticky in its class, BarcodePaymentStickyViewHolder.
         * The creator argument is what decides the holder. Key 207.
         */
        BARCODE_PAYMENT_VIEW_HOLDER(BarcodePaymentStickyViewHolder.Creator()),
        AFFILIATE_EVENT_INFO_VIEW_HOLDER(AffiliateEventInfoMapViewHolder.Creator()),
        ON_TV_TAB_LIST_VIEW_HOLDER(O4o18OnTvTabViewHolder.Creator()),
        ON_TV_CONTENT_LIST_VIEW_HOLDER(O4o18OnTvContentListViewHolder.Creator()),
        MART_COUPON_PRODUCT_VIEW_HOLDER(MartCouponProductViewHolder.Creator()),
        NON_STORE_AFFILIATE_EVENT_INFO_VIEW_HOLDER(NonStoreAffiliateEventInfoViewHolder.Creator()),
        AFFILIATE_LAUNCHER_VIEW_HOLDER(AffiliateLauncherViewHolder.Creator()),
        STORE_RECOMMEND_PRODUCT_LIST_VIEW_HOLDER(StoreRecommendProductListViewHolder.Creator()),
        O4O_SMART_COUPON_BOOK_VIEW_HOLDER(O4OSmartCouponBookViewHolder.Creator()),
        /**
         * These two constants build O4LobsCouponHeaderViewHolder and
         * O4LobsCouponProductsViewHolder. Search by those class names when tracing keys 216 and
         * 217.
         */
        O4_LABS_COUPON_HEADER_VIEW_HOLDER(O4LobsCouponHeaderViewHolder.Creator()),
        O4_LABS_COUPON_PRODUCT_VIEW_HOLDER(O4LobsCouponProductsViewHolder.Creator()),
        GUERRILLA_EVENT_VIEW_HOLDER(GuerrillaEventViewHolder.Creator()),
        FITTING_RESERVATION_VIEW_HOLDER(FittingReservationViewHolder.Creator()),
        SMART_PICK_EXCHANGE_VIEW_HOLDER(SmartPickExchangeViewHolder.Creator()),
        SMART_PICK_PRODUCT_VIEW_HOLDER(SmartPickProductViewHolder.Creator()),
        HIMART_SMART_PICK_VIEW_HOLDER(HimartSmartPickViewHolder.Creator()),
        MART_SALE_COUPON_VIEW_HOLDER(MartSaleCouponViewHolder.Creator()),
        MORE_BUTTON_O4O_VIEW_HOLDER(MoreButtonO4OViewHolder.Creator()),
        DEPARTMENT_COUPON_PRODUCT_VIEW_HOLDER(DepartmentCouponProductViewHolder.Creator()),
        IMAGE_BANNER_O4O_VIEW_HOLDER(ImageBannerO4OViewHolder.Creator()),
        /**
         * Key 227, the last entry before the search group. Every constant from the title entry at
         * 199 through this one takes its holder from the same package.
         */
        O4O_SERVICE_INTRODUCE_VIEW_HOLDER(O4OServiceIntroduceViewHolder.Creator()),

        // 검색 홈 (최근검색어, 연관검색어, 인기검색어)
        SEARCH_POPULAR_TITLE_VIEW_HOLDER(SearchPopularKeywordTitleHolder.Creator()),
        /**
         * The search title constant just above is key 228, so this divider is 229. The search
         * constants run to 241 at SEARCH_BRAND_STORE_VIEW_HOLDER, and each builds from the search
         * viewholders package.
         */
        SEARCH_POPULAR_DIVIDER_HOLDER(SearchPopularDividerHolder.Creator()),
        /**
         * The two divider constants are separate keys, 229 and 230, with separate classes. Which
         * divider appears is chosen by the key, not by a setting on one holder type.
         */
        SEARCH_DIVIDER_NON_MARGIN_HOLDER(SearchDividerNonMarginHolder.Creator()),
        SEARCH_POPULAR_KEYWORD_ITEM(SearchPopularKeywordItemHolder.Creator()),
        SEARCH_POPULAR_RECENT_ITEM(SearchPopularRecentItemHolder.Creator()),
        SEARCH_POPULAR_BANNER_ITEM(SearchPopularBannerHolder.Creator()),
        /**
         * SEARCH_POPULAR_BANNER_REPLACE_DUMMY, key 234, is its own key beside
         * SEARCH_POPULAR_BANNER_ITEM, key 233, with its own class. Showing one in place of the
         * other means using the other key.
         */
        SEARCH_POPULAR_BANNER_REPLACE_DUMMY(SearchPopularBannerReplaceDummyHolder.Creator()),
        SEARCH_RECENT_KEYWORD_HOLDER(SearchRecentKeywordHolder.Creator()),
        SEARCH_AUTO_COMPLETE_HOLDER(SearchAutoCompleteHolder.Creator()),
        SEARCH_BANNER_HOLDER(SearchBannerHolder.Creator()),
        SEARCH_RECOMMEND_KEYWORD_VIEW_HOLDER(SearchRecommendKeywordViewHolder.Creator()),
        SEARCH_REALTIME_POPULAR_KEYWORD_VIEW_HOLDER(SearchRealtimePopularKeywordHolder.Creator()),
        /**
         * Also distinct from PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER, key 65, and
         * CX_RECO_PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER, key 66, even though the class names share
         * the SwipeTenList part.
         */
        SEARCH_BEST_HOLDER(SearchBestProductSwipeTenListViewHolder.Creator()),
        SEARCH_BRAND_STORE_VIEW_HOLDER(SearchBrandStoreHolder.Creator()),

        // 딜
        DEAL_TWO_VIEW_HOLDER(DealTwoViewHolder.Creator()),
        /**
         * The DEAL_ group runs from DEAL_TWO_VIEW_HOLDER, key 242, to
         * DEAL_PRODUCT_COMB_TWO_ITEM_HOLDER, key 247, all passing bare Creator instances.
         * DEAL_PRODUCT_SWIPE_VIEW_HOLDER, key 154, lies outside this run.
         */
        DEAL_CATEGORY_VIEW_HOLDER(DealCategoryViewHolder.Creator()),
        DEAL_PRODUCT_COMB_ONE_IMAGE_HOLDER(DealProductCombOneImageHolder.Creator()),
        DEAL_PRODUCT_COMB_ONE_ITEM_HOLDER(DealProductCombOneItemHolder.Creator()),
        DEAL_PRODUCT_COMB_TWO_TOP_HOLDER(DealProductCombTwoTopHolder.Creator()),
        DEAL_PRODUCT_COMB_TWO_ITEM_HOLDER(DealProductCombTwoItemHolder.Creator()),

        /**
         * GRID_CATEGORY_VIEW_HOLDER, key 248, builds a different class from GRID_VIEW_HOLDER, key
         * 90, and GRID_EXPAND_VIEW_HOLDER, key 91.
         */
        GRID_CATEGORY_VIEW_HOLDER(GridCategoryViewHolder.Creator()),
        MAIN_SUB_TAB_ITEM(MainSubTabItemViewHolder.Creator()),
        /**
         * The three LIVE_ constants, keys 250 to 252, return to the wrapped form.
         * LIVE_SUB_VIEW_HOLDER passes a Factory2 while its neighbours pass Factory, each a nested
         * class of its own holder.
         */
        LIVE_BROADCAST_PRODUCT_VIEW_HOLDER(ViewHolderFactoryCreator(LiveBroadcastProductViewHolder.Factory())),
        LIVE_SUB_VIEW_HOLDER(ViewHolderFactoryCreator(LiveSubViewHolder.Factory2())),
        LIVE_DIVIDER_VIEW_HOLDER(ViewHolderFactoryCreator(LiveDividerViewHolder.Factory())),

        /**
         * This constant, key 253, takes its class from the main allviewpopup package.
         */
        PRODUCT_ALL_VIEW_ITEM_VIEW_HOLDER(ProductAllViewPopupItemViewHolder.Creator()),

        /**
         * IMAGE_BANNER_LISTED_VIEW_HOLDER, key 254, is a separate type from
         * IMAGE_BANNER_LIST_VIEW_HOLDER, key 80, with a separate class.
         */
        IMAGE_BANNER_LISTED_VIEW_HOLDER(ImageBannerListedViewHolder.Creator()),

        // My롯데
        MY_LOTTE_TOP_PROFILE_VIEW_HOLDER(VelriToTopProfileViewHolder.Creator()),
        /**
         * The constants in this group share a MY_ prefix in their names, while their classes share
         * VelriTo from the velrito view package. The first of them, on the line above, is key 255,
         * and this one is 256.
         */
        MY_LOTTE_BENEFITS_VIEW_HOLDER(VelriToBenefitsViewHolder.Creator()),
        MY_LOTTE_NOTICE_LIST_VIEW_HOLDER(VelriToNoticeListViewHolder.Creator()),
        MY_LOTTE_DELIVERY_VIEW_HOLDER(VelriToDeliveryViewHolder.Creator()),
        MY_LOTTE_CLAIM_VIEW_HOLDER(VelriToProductClaimViewHolder.Creator()),
        MY_LOTTE_EVENT_VIEW_HOLDER(VelriToEventViewHolder.Creator()),
        /**
         * The menu divider and menu group divider constants are keys 261 and 262, each built by
         * its own class.
         */
        MY_LOTTE_MENU_DIVIDER_VIEW_HOLDER(VelriToMenuDividerViewHolder.Creator()),
        MY_LOTTE_MENU_GROUP_DIVIDER_VIEW_HOLDER(VelriToMenuGroupDividerViewHolder.Creator()),
        MY_LOTTE_MENU_TITLE_VIEW_HOLDER(VelriToMenuTitleViewHolder.Creator()),
        MY_LOTTE_MENU_VIEW_HOLDER(VelriToMenuViewHolder.Creator()),
        MY_LOTTE_MENU_CS_CENTER_VIEW_HOLDER(VelriToMenuCsCenterViewHolder.Creator()),
        MY_LOTTE_MY_INQUIRY_HISTORY_VIEW_HOLDER(VelriToMyInquiryHistoryViewHolder.Creator()),
        MY_LOTTE_MENU_LOGOUT_VIEW_HOLDER(VelriToMenuLogoutViewHolder.Creator()),
        MY_LOTTE_BANNER_CMS_VIEW_HOLDER(VelriToBannerCmsViewHolder.Creator()),
        MY_LOTTE_MY_ACTIVITIES_VIEW_HOLDER(VelriToMyActivitiesViewHolder.Creator()),
        /**
         * Last constant, key 270. A new view type appended after it gets 271 and leaves every
         * existing key unchanged. Mapper needs no change, since its init walks values(). The
         * trailing comma lets the next constant be added on its own line without editing this one.
         */
        MY_LOTTE_INQUIRY_VIEW_HOLDER(VelriToInquiryViewHolder.Creator()),
    }
}
