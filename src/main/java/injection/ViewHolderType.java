/*
 * Maps each UI part type to the one factory object that builds its list item holder. Each enum
 * constant passes one factory to the constructor, which stores it in the final creator field, and
 * getCreator hands that same object back to callers. All factories are built once, in declaration
 * order, when the enum class is first initialized. Every lookup through a given constant therefore
 * shares one instance, and a failing factory constructor makes the whole enum unusable. No
 * constant has a body or extra fields, so the factory is the only per-constant data. getEntries
 * exposes all constants as a Kotlin EnumEntries list that is built once, after every constant
 * exists.
 */
package injection;

import app.product.option.GiftOptionViewHolder;
import app.product.option.PdGiftLayerViewHolder;
import app.product.option.PdPurchasePriceViewHolder;
import app.product.option.PurchaseQuantityViewHolder;
import app.product.option.BenefitViewHolder;
import app.product.option.PdGiftSoldOutViewHolder;
import app.product.option.PriceViewHolder;
import app.product.option.TimeRangeOptionViewHolder;
import app.product.option.BundleOptionViewHolder;
import app.product.option.BundleStockStatusViewHolder;
import app.product.option.OptionGridViewHolder;
import app.product.option.ProductImageViewHolder;
import app.product.option.OptionViewHolder;
import app.product.option.BottomOptionViewHolder;
import app.product.option.PdSellerViewHolder;
import app.product.option.BundleOptionViewHolder2;
import app.product.option.InputOptionViewHolder;
import app.product.option.OptionViewHolder2;
import app.product.option.InputOptionViewHolder2;
import app.product.option.ProductInfoViewHolder;
import app.product.option.ProductTitleViewHolder;
import app.product.option.VideoItemViewHolder;
import app.product.option.PdPresentServiceViewHolder;
import app.product.option.PurchaseOptionViewHolder;
import app.product.option.PremiumHeaderViewHolder;
import app.product.option.WebViewViewHolder;
import app.product.option.AdditionalOptionViewHolder;
import app.product.option.PurchasePriceViewHolder;
import app.product.option.OptionLayerViewHolder;
import app.product.option.ProductBenefitViewHolder;
import app.product.option.CostInfoViewHolder;
import app.product.option.FreeGiftViewHolder;
import app.product.option.DeliveryInfoViewHolder;
import app.product.option.PurchaseEventViewHolder;
import app.product.option.DealTimerViewHolder;
import app.product.option.OnnuriViewHolder;
import app.product.option.BenefitTimerViewHolder;
import app.product.option.OptionInputViewHolder;
import app.product.option.DateOptionViewHolder;
import app.product.option.OptionInfoViewHolder;
import app.product.option.AdditionalOptionViewHolder2;
import app.product.option.LastTextViewHolder;
import app.product.option.BundleSelectableOptionViewHolder;
import app.product.option.ImageItemViewHolder;

import com.renlavel.on.ui.recyclerview.viewholder.EventHeaderViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BrandRecoViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.EventPromotionViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ImageListViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.KeywordProductTwoTitleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.MarginViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductHorizontalViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.DibsCarouselViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductTimerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.SliderBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BigBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.EmptyResultViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.NoEventItemViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.MoreButtonViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.NestedCarouselViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductComboCenterSwipeViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeDataListViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.RecentProductOneViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BigDealViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BrandStoreDibsViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.NoDataViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ModuleCarouselViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductListViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeModuleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.VideoBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BannerTextViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BigLoadingViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BrandViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.WinViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.MidCategoryGridViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductModuleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeModuleViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewHolder5;
import com.renlavel.on.ui.recyclerview.viewholder.WishProductViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewHolder6;
import com.renlavel.on.ui.recyclerview.viewholder.ProductListViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionBannerViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.SearchPresentProductEmptyViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerFashionMagazineViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeDataViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductPriceThreeTypeViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductTabMixTitleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductPairViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.MallMoveTitleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BrandGridViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PdBnN03ViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PaddedItemViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductPriceVerticalViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductModuleViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.ProductRecoViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeTextViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeListViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionModuleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.EventTimerSwipeTitleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.HeaderHeightSpacerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ViewMoreViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfinityRelationViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductCarouselViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeDataViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.CouponDownloadViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PdMarginViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ImageTitleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewHolder8;
import com.renlavel.on.ui.recyclerview.viewholder.TabRecyclerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ReviewListViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ThemeImageFourTypeViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.TabModuleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.HorizontalCompositeViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.MarginViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.SubTabViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductIconTabViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeBannerViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.CouponDownloadViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.DdayViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.LiveBroadcastViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductListViewHolder4;
import com.renlavel.on.ui.recyclerview.viewholder.NoResultViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ShortcutViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ThemeViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.VideoBannerFashionMagazineViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CouponCombListViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductModuleViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerMoreViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BannerImageViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PdBnN04ViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductIcontabTwohalfViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductSlideViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewHolder10;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeListViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.CouponDownloadViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.LiveDividerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionTitleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ErrorViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BannerSquare280ViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeDataListViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.EmptyViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PdBnTabCpN01BannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfinityTopImageViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductGridViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeDataViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.SearchBestProductItemViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.SlideImageBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BrandTabViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionBannerViewHolder4;
import com.renlavel.on.ui.recyclerview.viewholder.SquareBannerSwipeViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ThemeProductSixTypeViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BannerSquareLoadingViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BestImageBannerAdViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ModuleSliderViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionViewHolder4;
import com.renlavel.on.ui.recyclerview.viewholder.BrandViewHolder4;
import com.renlavel.on.ui.recyclerview.viewholder.SubCategoryTabViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CouponListViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.DeliveryBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ExpandableBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerBigViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.LiveSubViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionCouponViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewHolder12;
import com.renlavel.on.ui.recyclerview.viewholder.TabListViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.TimeSaleProductViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ModuleVideoBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.DateTabViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfinityBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionViewHolder5;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.BrandViewHolder5;
import com.renlavel.on.ui.recyclerview.viewholder.TimeSaleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.AdBannerViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.CategoryProductsViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.SearchMoreViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeDataViewHolder4;
import com.renlavel.on.ui.recyclerview.viewholder.LoadMoreViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.WishPagerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.SubTabViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.ProductCombPageViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.EmptyViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.StickySubTabViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BestPeriodViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ModuleEmptyViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.SearchKeywordViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.QuickMenuShapeMixViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CategoryTabViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ModuleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CategoryGridViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.HorizontalListViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.DividerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerBigMagazineViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.MainSubTabViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductMoreListViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionBottomButtonViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.WishViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CategoryViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.DummyLoadingViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.FooterViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ImagePushButtonViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BannerCardMotionViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.MarginViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.ProductListViewHolder5;
import com.renlavel.on.ui.recyclerview.viewholder.MoreButtonViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewHolder13;
import com.renlavel.on.ui.recyclerview.viewholder.BannerViewHolder4;
import com.renlavel.on.ui.recyclerview.viewholder.EmptyViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.HorizontalListViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.FilterListViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionBannerViewHolder5;
import com.renlavel.on.ui.recyclerview.viewholder.RefreshButtonViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BannerSquareViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BestReviewViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.GrayMarginViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerViewHolder4;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionBannerViewHolder6;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeBannerViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewHolder15;
import com.renlavel.on.ui.recyclerview.viewholder.ProductCombViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.EmptyViewHolder4;
import com.renlavel.on.ui.recyclerview.viewholder.SearchRankingTabViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.TitleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BrandBannerViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.HorizontalTabViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.DeliveryViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionMoreViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.TabProductListViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionViewHolder6;
import com.renlavel.on.ui.recyclerview.viewholder.BannerViewHolder5;
import com.renlavel.on.ui.recyclerview.viewholder.QuickMenuViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BrandRecoViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.MallSelectViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.EventBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductGridViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.HorizontalListViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.FundingProductViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.ProductTabCombViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.QuickMenuModuleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.RenewalTitleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BestTabDoubleViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.EventCouponViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CategoryViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerBigTypeViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionViewHolder7;
import com.renlavel.on.ui.recyclerview.viewholder.ProductModuleViewHolder4;
import com.renlavel.on.ui.recyclerview.viewholder.TabModuleViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.TabModuleViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.KeywordTabViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeModuleViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.BackgroundImageBannerBigViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.AdBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.AdSspImageBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.LoginBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BannerViewHolder2;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionViewHolder3;
import com.renlavel.on.ui.recyclerview.viewholder.CompositeViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BannerForcombViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.MembershipBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.GridBannerViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.CouponViewHolder;
import com.renlavel.on.ui.recyclerview.viewholder.BannerListViewHolder;

import app.sidemenu.CategoryMenuHolder;
import app.sidemenu.SimpleBannerHolder;
import app.sidemenu.CustomerCenterViewHolder;
import app.sidemenu.ExpandFoldViewHolder;
import app.sidemenu.CateBrandTabViewHolder;
import app.sidemenu.StickyTabViewHolder;
import app.sidemenu.BrandSearchItemViewHolder;
import app.sidemenu.BrandSearchCountViewHolder;


import app.ui.viewholder.ComposeViewHolder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.injection.ViewHolderFactory;

/**
 * 각 UI parts 타입별 뷰홀더 생성.
 */
public enum ViewHolderType {

    /**
     * First constant, with ordinal 0. ordinal(), values() and getEntries() all follow this
     * declaration order, so adding a constant above another shifts the ordinal of everything after
     * it. For example, inserting one constant here would move EMPTY_VIEW_HOLDER from ordinal 1 to
     * ordinal 2.
     */
    SHOP_START_PIGEON_HEAD_VIEW_HOLDER(new EmptyViewHolder3.ViewHolderFactory()),
    /**
     * Uses the same factory class as the constant above but gets its own instance, because each
     * constant evaluates its own new expression. State kept inside one of these two factories is
     * not seen through the other constant.
     */
    EMPTY_VIEW_HOLDER(new EmptyViewHolder3.ViewHolderFactory()),
    /**
     * These factory constructors run while the enum class initializes, and static fields are
     * assigned in textual order. A factory constructor that read a ViewHolderType constant
     * declared after its own would therefore see null at that moment.
     */
    HEADER_HEIGHT_SPACER_VIEW_HOLDER(new HeaderHeightSpacerViewHolder.HeaderHeightSpacerViewHolderFactory()),
    /**
     * The nested factory names vary from class to class (Factory, Factory2, Creator and longer
     * named factories). The only rule this enum imposes, through the compiler, is that each object
     * passed is assignable to ViewHolderFactory.
     */
    BIG_BANNER_VIEW_HOLDER(new BigBannerViewHolder.Factory()),
    /**
     * BigDealViewHolder contributes Factory2. The numbered suffix on a nested factory is part of
     * that class's own naming and says nothing about order or priority in this enum.
     */
    BIG_DEAL_VIEW_HOLDER(new BigDealViewHolder.Factory2()),
    EVENT_COUPON_VIEW_HOLDER(new EventCouponViewHolder.EventCouponFactory()),
    SHORT_CUT_VIEW_HOLDER(new ShortcutViewHolder.Factory2()),
    /**
     * The keyword tab factory is listed among the side menu and search tab constants. Its position
     * matters only for ordinal, not for which holder it builds.
     */
    SUB_UPPER_TAB2_KEYWORD_HOLDER(new KeywordTabViewHolder.KeywordTabViewHolderFactory()),
    /**
     * Written with its full main category holder package path and no import, so the simple name
     * SubHeaderViewHolder is not claimed by an import in this file.
     */
    SIDE_MENU_SUB_HEADER(new com.renlavel.on.main.category.holder.SubHeaderViewHolder.SubHeaderViewHolderFactory()),
    /**
     * Written with its full app.sidemenu name even though other app.sidemenu classes are imported
     * by simple name. Both forms resolve to the same class, so either could be used.
     */
    SIDE_MENU_MEMBER_INFO_HOLDER(new app.sidemenu.MemberInfoViewHolder.Factory2()),
    SIDE_MENU_PROMOTION_BANNER(new app.sidemenu.BannerSectionViewHolder.Factory2()),
    /**
     * From here through CATE_BRAND_SEARCH_INDEX_CONTENT_VIEW_HOLDER, the factories come from the
     * app.sidemenu imports. The SIDE_MENU constants after that take holders from the shared
     * recyclerview viewholder package.
     */
    SIDE_MENU_GRID_VIEW_HOLDER(new CategoryMenuHolder.CategoryMenuFactory()),
    SIDE_MENU_CUSTOMER_CENTER_HOLDER(new CustomerCenterViewHolder.CustomerCenterFactory()),
    SIDE_MENU_EXPAND_FOLD_HOLDER(new ExpandFoldViewHolder.ExpandFoldFactory()),
    SIDE_MENU_SIMPLE_BANNER(new SimpleBannerHolder.SimpleBannerFactory()),
    CATE_BRAND_SEARCH_SUB_TAB_VIEW_HOLDER(new CateBrandTabViewHolder.Factory2()),
    CATE_BRAND_SEARCH_STICKY_TAB_VIEW_HOLDER(new StickyTabViewHolder.StickyTabFactory()),
    CATE_BRAND_SEARCH_CONTENT_VIEW_HOLDER(new BrandSearchItemViewHolder.BrandSearchItemFactory()),
    CATE_BRAND_SEARCH_INDEX_CONTENT_VIEW_HOLDER(new BrandSearchCountViewHolder.BrandSearchCountFactory()),
    /**
     * Passes CompositeDataViewHolder4's Creator directly as the factory, unlike the three
     * constants that wrap a Creator in HolderCreatorFactory. A Creator passed bare must itself be
     * assignable to ViewHolderFactory for this line to compile.
     */
    SIDE_MENU_IMAGE_MENU_4BY2(new CompositeDataViewHolder4.Creator()),
    SIDE_MENU_TEXT_QUICK_MENU_2BY10(new CompositeTextViewHolder.CompositeTextViewHolderFactory()),
    /**
     * The brand recommendation title uses BrandRecoViewHolder2 and the list below uses
     * BrandRecoViewHolder. These are separate classes, so editing one has no effect on the other
     * constant.
     */
    SIDE_MENU_BRAND_RECO_TITLE_2BY4(new BrandRecoViewHolder2.Factory2()),
    SIDE_MENU_BRAND_RECO_2BY4(new BrandRecoViewHolder.Factory()),
    /**
     * TITLE_VIEW_HOLDER and RENEWAL_TITLE_VIEW_HOLDER are built by two unrelated title holder
     * classes, each with its own named factory.
     */
    TITLE_VIEW_HOLDER(new TitleViewHolder.TitleViewHolderFactory()),
    RENEWAL_TITLE_VIEW_HOLDER(new RenewalTitleViewHolder.RenewalTitleViewHolderFactory()),
    PRODUCT_PRICE_VERTICAL_TYPE_VIEW_HOLDER(new ProductPriceVerticalViewHolder.ProductPriceVerticalViewHolderFactory()),
    PRODUCT_TWO_VIEW_HOLDER(new ProductPairViewHolder.Factory2()),
    /**
     * PRODUCT_HALF_VIEW_HOLDER uses ProductViewHolder5, while PRODUCT_MAIN_HALF_VIEW_HOLDER
     * further down uses ProductViewHolder12. Similar constant names do not imply a shared holder
     * class.
     */
    PRODUCT_HALF_VIEW_HOLDER(new ProductViewHolder5.ProductViewHolderFactory()),
    PRODUCT_WISH_TWO_VIEW_HOLDER(new ProductViewHolder10.Factory()),
    /**
     * Written in full because ProductThreeTypeViewHolder sits directly in the ui package. That is
     * outside the viewholder package that the other product constants import from.
     */
    PRODUCT_MAIN_THREE_TYPE_VIEW_HOLDER(new com.renlavel.on.ui.ProductThreeTypeViewHolder.ProductThreeTypeViewHolderFactory()),
    /**
     * Wraps a Creator in HolderCreatorFactory, so getCreator on this constant returns the wrapper
     * object, not the Creator. HolderCreatorFactory is neither imported nor qualified, so it
     * resolves to a type in this file's own injection package.
     */
    PRODUCT_PRICE_THREE_TYPE_VIEW_HOLDER(new HolderCreatorFactory(new ProductPriceThreeTypeViewHolder.Creator())),
    THEME_01_VIEW_HOLDER(new ThemeImageFourTypeViewHolder.ThemeImageFourTypeFactory()),
    THEME_PRODUCT_SIX_HOLDER(new ThemeProductSixTypeViewHolder.Factory()),
    /**
     * KEYWORD_VIEW_HOLDER is built by CompositeDataViewHolder's factory. That is one of four
     * numbered CompositeData classes used here (plain, 2, 3 and 4), and each is a separate class
     * with its own factory.
     */
    KEYWORD_VIEW_HOLDER(new CompositeDataViewHolder.CompositeDataFactory()),
    POPULAR_KEYWORD_VIEW_HOLDER(new SearchKeywordViewHolder.Factory()),
    BRAND_STORE_DIBS_VIEW_HOLDER(new BrandStoreDibsViewHolder.BrandStoreDibsViewHolderFactory()),
    IMAGE_TOP_BANNER_VIEW_HOLDER(new ImageBannerViewHolder4.ImageBannerViewHolderFactory()),
    /**
     * The QUICK_MENU constants are spread over several unrelated holder classes. When tracing one,
     * follow its factory class rather than the shared prefix.
     */
    QUICK_MENU_VIEW_HOLDER(new QuickMenuViewHolder.QuickMenuViewHolderFactory()),
    QUICK_MENU_GRID_VIEW_HOLDER(new CompositeDataViewHolder3.CompositeDataViewHolderFactory()),
    QUICK_MENU_EXPANDABLE_HOLDER(new CompositeListViewHolder2.CompositeViewHolderFactory()),
    QUICK_MENU_SHAPE_MIX_VIEW_HOLDER(new QuickMenuShapeMixViewHolder.QuickMenuShapeMixViewHolderFactory()),
    /**
     * The numeric suffixes 11, 14 and 15 map to CompositeDataListViewHolder,
     * CompositeModuleViewHolder and CompositeDataViewHolder2. The numbers in these names do not
     * match the numbers in the class names.
     */
    QUICK_MENU_11_VIEW_HOLDER(new CompositeDataListViewHolder.CompositeDataListViewHolderFactory()),
    QUICK_MENU_14_VIEW_HOLDER(new CompositeModuleViewHolder.CompositeModuleViewHolderFactory()),
    QUICK_MENU_15_VIEW_HOLDER(new CompositeDataViewHolder2.CompositeDataViewHolderFactory()),
    EXPANDABLE_BANNER_VIEW_HOLDER(new ExpandableBannerViewHolder.ExpandableBannerFactory()),
    SLIDE_IMAGE_BANNER_VIEW_HOLDER(new SlideImageBannerViewHolder.SlideImageBannerFactory()),
    /**
     * The event constants from here to EVENT_NO_DATA_VIEW_HOLDER each take a different holder
     * class. Only the header and banner factories come from classes carrying the word Event.
     */
    EVENT_HEADER_VIEW_HOLDER(new EventHeaderViewHolder.Factory()),
    EVENT_BANNER_VIEW_HOLDER(new EventBannerViewHolder.EventBannerViewHolderFactory()),
    /**
     * EVENT_TEXT_VIEW_HOLDER is produced by WinViewHolder's Factory2. To find what this type
     * builds, follow that factory rather than the constant name.
     */
    EVENT_TEXT_VIEW_HOLDER(new WinViewHolder.Factory2()),
    EVENT_NO_DATA_VIEW_HOLDER(new NoEventItemViewHolder.NoEventItemViewHolderFactory()),
    PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER(new ProductMoreListViewHolder.ProductMoreListFactory()),
    /**
     * PRODUCT_ADFOUR_THREE_VIEW_HOLDER takes the plain ProductViewHolder factory. The numbered
     * ProductViewHolder classes used elsewhere (2, 5, 6, 8, 10, 12, 13, 15) are distinct types.
     */
    PRODUCT_ADFOUR_THREE_VIEW_HOLDER(new ProductViewHolder.ProductViewHolderFactory()),
    /**
     * Second of three constants that wrap a Creator in HolderCreatorFactory. Each wrapper is its
     * own object, created once during enum initialization.
     */
    SEARCH_BEST_PRODUCT_ITEM_VIEW_HOLDER(new HolderCreatorFactory(new SearchBestProductItemViewHolder.Creator())),
    /**
     * The empty and error states of the search best list come from NoResultViewHolder and
     * ErrorViewHolder. These are separate from the generic EMPTY_VIEW_HOLDER and
     * NO_DATA_VIEW_HOLDER constants.
     */
    SEARCH_BEST_EMPTY_PRODUCT_ITEM_VIEW_HOLDER(new NoResultViewHolder.Factory2()),
    SEARCH_BEST_ERROR_VIEW_HOLDER(new ErrorViewHolder.Factory2()),
    /**
     * MARGIN_VIEW_HOLDER maps to MarginViewHolder3, while the two PD divider constants use
     * MarginViewHolder and MarginViewHolder2. The numbered classes are distinct types, so changing
     * one leaves the others as they are.
     */
    MARGIN_VIEW_HOLDER(new MarginViewHolder3.MarginViewHolderFactory()),
    DIVIDER_VIEW_HOLDER(new DividerViewHolder.Factory2()),
    GRAY_MARGIN_VIEW_HOLDER(new GrayMarginViewHolder.GrayMarginViewHolderFactory()),
    PRODUCT_COMB_VIEW_HOLDER(new ProductCombViewHolder.Factory2()),
    /**
     * IMAGE_BANNER_LIST_VIEW_HOLDER is served by HorizontalCompositeViewHolder's factory, not by
     * any of the ImageBanner classes imported above.
     */
    IMAGE_BANNER_LIST_VIEW_HOLDER(new HorizontalCompositeViewHolder.HorizontalCompositeViewHolderFactory()),
    REVIEW_THREE_VIEW_HOLDER(new ReviewListViewHolder.ReviewListViewHolderFactory()),
    VIDEO_TEXT_BANNER_VIEW_HOLDER(new ModuleVideoBannerViewHolder.Factory()),
    VIDEO_BANNER_4_VIEW_HOLDER(new VideoBannerViewHolder.VideoBannerViewHolderFactory()),
    /**
     * VIDEO_BANNER_5_VIEW_HOLDER is built by ProductListViewHolder2.Factory. VideoBannerViewHolder
     * serves only VIDEO_BANNER_4_VIEW_HOLDER, just above.
     */
    VIDEO_BANNER_5_VIEW_HOLDER(new ProductListViewHolder2.Factory()),
    GRID_VIEW_HOLDER(new BrandGridViewHolder.Factory()),
    GRID_EXPAND_VIEW_HOLDER(new MidCategoryGridViewHolder.MidCategoryViewHolderFactory()),
    PRODUCT_DELIVERY_INFO_VIEW_HOLDER(new DeliveryViewHolder.DeliveryViewHolderFactory()),
    IMAGE_BANNER_BIG_TYPE_VIEW_HOLDER(new ImageBannerBigTypeViewHolder.ImageBannerBigTypeViewHolderFactory()),
    THEME_04_VIEW_HOLDER(new ThemeViewHolder.Factory2()),
    BACKGROUND_IMAGE_BANNER_BIG_VIEW_HOLDER(new BackgroundImageBannerBigViewHolder.BigBannerViewHolderFactory()),
    PRODUCT_FUNDING_DIS_VIEW_HOLDER(new FundingProductViewHolder.FundingProductViewHolderFactory()),
    /**
     * Referenced as funding.FundingMainViewHolder, from a top-level funding package, with no
     * import. The neighbouring PRODUCT_FUNDING_DIS_VIEW_HOLDER uses the imported
     * FundingProductViewHolder instead.
     */
    PRODUCT_FUNDING_MAIN_VIEW_HOLDER(new funding.FundingMainViewHolder.Factory()),
    BRAND_BANNER_VIEW_HOLDER(new BrandBannerViewHolder3.BrandBannerViewHolderFactory()),
    TIME_SALE_VIEW_HOLDER(new TimeSaleViewHolder.TimeSaleViewHolderFactory()),
    TIME_SALE_PRODUCT_VIEW_HOLDER(new TimeSaleProductViewHolder.Factory()),
    /**
     * Uses ImageBannerBigViewHolder's ViewHolderCreator. That class differs from
     * ImageBannerBigTypeViewHolder, BackgroundImageBannerBigViewHolder and
     * ImageBannerBigMagazineViewHolder, which the neighbouring big banner constants use.
     */
    IMAGE_BANNER_BIG_LOTTE_ON_TYPE_VIEW_HOLDER(new ImageBannerBigViewHolder.ViewHolderCreator()),
    FOOTER_VIEW_HOLDER(new FooterViewHolder.Creator()),
    CATEGORY_PRODUCT_FIVE_VIEW_HOLDER(new CategoryProductsViewHolder.CategoryProductsViewHolderFactory()),
    /**
     * Two loading types with separate holder classes: DummyLoadingViewHolder here and
     * BigLoadingViewHolder on the next constant.
     */
    DUMMY_LOADING_VIEW_HOLDER(new DummyLoadingViewHolder.DummyLoadingViewHolderFactory()),
    BIG_LOADING_VIEW_HOLDER(new BigLoadingViewHolder.Factory2()),
    AD_IMAGE_BANNER_VIEW_HOLDER(new AdBannerViewHolder.AdBannerViewHolderFactory()),
    /**
     * The plain ad banner and the SSP ad banner use two different holder classes with two
     * different factories.
     */
    AD_SSP_IMAGE_BANNER_VIEW_HOLDER(new AdSspImageBannerViewHolder.AdSspBannerFactory()),
    SEARCH_RANKING_TAB_VIEW_HOLDER(new SearchRankingTabViewHolder.SearchRankingTabViewHolderFactory()),
    SEARCH_BEST_CATEGORY_VIEW_HOLDER(new CategoryTabViewHolder.CategoryTabFactory()),
    SEARCH_BRAND_PRODUCT_ITEM_VIEW_HOLDER(new BrandViewHolder5.ViewHolderFactory()),
    CATEGORY_TEXT_VIEW_HOLDER(new CategoryGridViewHolder.CategoryGridViewHolderFactory()),
    IMAGE_BANNER_FASHION_MAGAZINE_VIEW_HOLDER(new ImageBannerFashionMagazineViewHolder.Factory()),
    VIDEO_BANNER_FASHION_MAGAZINE_VIEW_HOLDER(new VideoBannerFashionMagazineViewHolder.Factory()),
    IMAGE_BANNER_BIG_MAGAZINE_VIEW_HOLDER(new ImageBannerBigMagazineViewHolder.Factory2()),
    /**
     * Four square banner constants follow, built by BannerSquareViewHolder,
     * BannerSquare280ViewHolder, BannerCardMotionViewHolder and BannerSquareLoadingViewHolder,
     * each a separate class.
     */
    BANNER_SQUARE_VIEW_HOLDER(new BannerSquareViewHolder.Creator()),
    BANNER_SQUARE_280_VIEW_HOLDER(new BannerSquare280ViewHolder.BannerSquare280ViewHolderFactory()),
    BANNER_CARD_MOTION_VIEW_HOLDER(new BannerCardMotionViewHolder.Factory2()),
    /**
     * name() returns exactly BANNER_SQUAER_LOADING_VIEW_HOLDER, and valueOf accepts only that
     * exact text. Renaming this constant therefore changes both results for any string-based
     * lookup.
     */
    BANNER_SQUAER_LOADING_VIEW_HOLDER(new BannerSquareLoadingViewHolder.Factory()),
    SEPARATE_IMAGE_BANNER_VIEW_HOLDER(new ImageBannerViewHolder.ImageBannerViewHolderFactory()),
    PROMOTION_BOTTOM_BUTTON(new PromotionBottomButtonViewHolder.BottomButtonViewHolderFactory()),
    PRODUCT_COMB_PAGE_VIEW_HOLDER(new ProductCombPageViewHolder.Creator()),
    NO_DATA_VIEW_HOLDER(new NoDataViewHolder.NoDataViewHolderFactory()),
    LOAD_MORE_VIEW_HOLDER(new LoadMoreViewHolder.Creator()),
    DDAY_VIEW_HOLDER(new DdayViewHolder.DdayViewHolderFactory()),
    /**
     * The coupon constants map to four coupon classes: CouponListViewHolder,
     * CouponCombListViewHolder, CouponDownloadViewHolder2 and CouponDownloadViewHolder. Note that
     * the COMB_SLIM type takes the numbered download class and COMB_03 takes the plain one.
     */
    COUPON_TITLE_VIEW_HOLDER(new CouponListViewHolder.CouponViewHolderFactory()),
    COUPON_COMB_VIEW_HOLDER(new CouponCombListViewHolder.Factory()),
    COUPON_COMB_SLIM_VIEW_HOLDER(new CouponDownloadViewHolder2.CouponViewHolderFactory()),
    COUPON_COMB_03_VIEW_HOLDER(new CouponDownloadViewHolder.Factory2()),
    RECO_PRODUCT_HORIZONTAL_SWIPE_VIEW_HOLDER(new ProductRecoViewHolder.ProductRecoViewHolderFactory()),
    /**
     * The main swipe empty type uses EmptyViewHolder4. The icon tab variant on the next constant
     * uses ProductIconTabViewHolder instead of an Empty class.
     */
    PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER(new EmptyViewHolder4.Factory2()),
    PRODUCT_ICONTAB_MAIN_SWIPE_EMPTY_VIEW_HOLDER(new ProductIconTabViewHolder.Factory()),
    IMAGE_BANNER_SWIPE_VIEW_HOLDER(new ModuleSliderViewHolder.SliderViewHolderFactory()),
    DEAL_PRODUCT_SWIPE_VIEW_HOLDER(new ProductModuleViewHolder3.ProductModuleViewHolderFactory()),
    IMAGE_BANNER_CARD_VIEW_HOLDER(new ImageListViewHolder.ImageListViewHolderFactory()),
    RECO_CUSTOM_TITLE_VIEW_HOLDER(new MallMoveTitleViewHolder.MallMoveTitleFactory()),
    PRODUCT_COMB_BANNER_VIEW_HOLDER(new CompositeModuleViewHolder2.CompositeModuleViewHolderFactory()),
    BANNER_TEXT_2BY2_VIEW_HOLDER(new BannerTextViewHolder.Factory2()),
    BANNER_LOGIN_TEXT_VIEW_HOLDER(new LoginBannerViewHolder.Factory()),
    BANNER_PRODUCT_SWIPE_VIEW_HOLDER(new BannerViewHolder2.BannerViewHolderFactory()),
    /**
     * The PRODUCT_INFINITY constants from here to PRODUCT_INFINITY_RELATION_TITLE_VIEW_HOLDER draw
     * on nine different holder classes. They share a name prefix but no factory.
     */
    PRODUCT_INFINITY_TOP_IMAGE_VIEW_HOLDER(new ProductInfinityTopImageViewHolder.ProductInfinityTopImageViewHolderFactory()),
    PRODUCT_INFINITY_ITEM_VIEW_HOLDER(new WishProductViewHolder.WishViewHolderFactory()),
    PRODUCT_INFINITY_BRAND_VIEW_HOLDER(new BrandViewHolder4.BrandViewHolderFactory()),
    PRODUCT_INFINITY_IMAGE_BANNER_VIEW_HOLDER(new ProductBannerViewHolder.ProductBannerViewHolderFactory()),
    PRODUCT_INFINITY_ROLLING_BANNER_VIEW_HOLDER(new ProductSlideViewHolder.ProductSlideViewHolderFactory()),
    PRODUCT_INFINITY_BUTTON_BANNER_VIEW_HOLDER(new ProductInfinityBannerViewHolder.Factory()),
    PRODUCT_INFINITY_FILTER_VIEW_HOLDER(new FilterListViewHolder.FilterListViewHolderFactory()),
    /**
     * EmptyViewHolder2.Creator serves the infinity list's empty state. Four separate numbered
     * EmptyViewHolder classes appear in this enum: plain for DEBUG_VIEW_HOLDER, 2 here, 3 for the
     * first two constants and 4 for the main swipe empty type.
     */
    PRODUCT_INFINITY_EMPTY_VIEW_HOLDER(new EmptyViewHolder2.Creator()),
    PRODUCT_INFINITY_RELATION_ITEM_VIEW_HOLDER(new PaddedItemViewHolder.PaddedItemViewHolderFactory()),
    PRODUCT_INFINITY_RELATION_TITLE_VIEW_HOLDER(new ImageTitleViewHolder.ImageTitleViewHolderFactory()),
    PRODUCT_COMB_FLAG_VIEW_HOLDER(new PromotionViewHolder.Factory()),
    DB_CATE_BEST_TAB_VIEW_HOLDER(new TabModuleViewHolder.TabModuleViewHolderFactory()),
    BANNER_3PRODUCT_VIEW_HOLDER(new PromotionViewHolder3.Factory()),
    ANC_BANNER_VIEW_HOLDER(new CompositeViewHolder.Factory2()),
    BANNER_FORCOMB_VIEW_HOLDER(new BannerForcombViewHolder.BannerForcombFactory()),
    PRODUCT_TWOHALF_GRID_SWIPE_VIEW_HOLDER(new ProductCarouselViewHolder.ViewHolderFactory()),
    BEST_TAB_DOUBLE_VIEW_HOLDER(new BestTabDoubleViewHolder.BestTabDoubleFactory()),
    /**
     * BEST_PRODUCT_TWO_EMPTY_VIEW_HOLDER is built by ModuleViewHolder's ModuleFactory. Its
     * non-empty sibling on the next constant uses ProductViewHolder13.
     */
    BEST_PRODUCT_TWO_EMPTY_VIEW_HOLDER(new ModuleViewHolder.ModuleFactory()),
    BEST_PRODUCT_TWO_VIEW_HOLDER(new ProductViewHolder13.ViewHolderFactory()),
    STORE_WISH_VIEW_HOLDER(new WishViewHolder.Factory()),
    BEST_IMAGE_BANNER_AD_VIEW_HOLDER(new BestImageBannerAdViewHolder.BannerAdViewHolderFactory()),
    BEST_PERIOD_VIEW_HOLDER(new BestPeriodViewHolder.Creator()),
    IMAGE_PUSH_BUTTON_VIEW_HOLDER(new ImagePushButtonViewHolder.Factory()),
    /**
     * BN_N01 stands apart from the other BN_N constants. BN_N02 to BN_N08 are declared much later
     * in the order N04, N05, N02, N06, N03, N07, N08, so their ordinals do not follow their
     * suffixes.
     */
    BN_N01(new AdBannerViewHolder2.Factory()),
    /**
     * The numbered promotion image banners use PromotionBannerViewHolder5,
     * PromotionBannerViewHolder4 and ImageBannerViewHolder2, one per constant.
     */
    PROMOTION_IMAGE_BANNER_VIEW_HOLDER(new PromotionBannerViewHolder5.PromotionBannerViewHolderFactory()),
    PROMOTION15_IMAGE_BANNER_VIEW_HOLDER(new PromotionBannerViewHolder4.Factory2()),
    PROMOTION19_IMAGE_BANNER_VIEW_HOLDER(new ImageBannerViewHolder2.ImageBannerViewHolderFactory()),
    /**
     * Most product detail constants starting with PD_ take factories from the app.product.option
     * imports. A few, such as the option margin and the line and square dividers, come from the
     * shared viewholder package instead.
     */
    PD_IMAGE_VIEW_HOLDER(new ProductImageViewHolder.Factory2()),
    PD_PRODUCT_VIEW_HOLDER(new ProductInfoViewHolder.ProductInfoViewHolderFactory()),
    /**
     * The dropdown type is built by OptionLayerViewHolder's factory. The option layer row types
     * further down use OptionViewHolder and OptionViewHolder2.
     */
    PD_OPTION_DROPDOWN_VIEW_HOLDER(new OptionLayerViewHolder.Factory()),
    /**
     * PriceViewHolder is app.product.option.PriceViewHolder, through the import list. The next
     * entry names a class in productoption by its full name.
     */
    PD_PRICE_VIEW_HOLDER(new PriceViewHolder.ViewHolderFactory()),
    /**
     * Written with its full app.product.option name because the simple name BannerViewHolder is
     * already imported from the shared viewholder package, and Java allows only one single-type
     * import per simple name. PD_BN_N03_BANNER_VIEW_HOLDER uses the imported class.
     */
    PD_SERVICE_BANNER_VIEW_HOLDER(new app.product.option.BannerViewHolder.BannerViewHolderFactory()),
    /**
     * PD_PRICE_PROMOTION_VIEW_HOLDER uses ProductBenefitViewHolder, while
     * PD_BENEFIT_TO_BUY_VIEW_HOLDER on the next constant uses BenefitViewHolder. Both are product
     * option classes but distinct types.
     */
    PD_PRICE_PROMOTION_VIEW_HOLDER(new ProductBenefitViewHolder.BenefitViewHolderFactory()),
    PD_BENEFIT_TO_BUY_VIEW_HOLDER(new BenefitViewHolder.Factory()),
    PD_DELIVERY_VIEW_HOLDER(new DeliveryInfoViewHolder.DeliveryInfoViewHolderFactory()),
    /**
     * PD_VALID_DATE_HOLDER is built by VideoItemViewHolder.VideoItemFactory. The date and time
     * input types are PD_OPTION_INPUT_DATE and PD_OPTION_INPUT_TIME further down, each with its
     * own factory.
     */
    PD_VALID_DATE_HOLDER(new VideoItemViewHolder.VideoItemFactory()),
    PD_FREE_GIFT_HOLDER(new FreeGiftViewHolder.FreeGiftFactory()),
    PD_PRESENT_SERVICE_HOLDER(new PdPresentServiceViewHolder.Factory2()),
    /**
     * PdAddInfoViewHolder is written in full with no import. The fully qualified name resolves to
     * the same class an import would.
     */
    PD_ADD_INFO_HOLDER(new app.product.option.PdAddInfoViewHolder.Factory2()),
    PD_SELLER_HOLDER(new PdSellerViewHolder.PdSellerViewHolderFactory()),
    PD_PURCHASE_EVENT_HOLDER(new PurchaseEventViewHolder.Factory2()),
    /**
     * The two timer constants here use DealTimerViewHolder and BenefitTimerViewHolder. They are
     * separate from the PD_TIMER_N01 and PD_TIMER_N02 module constants near the end.
     */
    PD_DEALCRET_TIMER_VIEW_HOLDER(new DealTimerViewHolder.Factory()),
    PD_ONNURI_HOLDER(new OnnuriViewHolder.Factory()),
    PD_BENEFIT_TIMER_HOLDER(new BenefitTimerViewHolder.BenefitTimerFactory()),
    /**
     * The blank lines after this constant mean nothing to the compiler, so ordinals stay
     * consecutive across them. PD_PRICE_VIEW_HOLDER has ordinal 144, this constant has ordinal
     * 158, and PD_WEBVIEW_HOLDER has ordinal 159.
     */
    PD_EXTRA_PRICE_INFO_VIEW_HOLDER(new CostInfoViewHolder.Factory2()),


    /**
     * The premium detail group uses WebViewViewHolder, PremiumHeaderViewHolder,
     * ProductTitleViewHolder and OptionGridViewHolder, each through its own factory.
     */
    PD_WEBVIEW_HOLDER(new WebViewViewHolder.Factory()),
    PD_LOGO_PREMIUM_BRAND_VIEW_HOLDER(new PremiumHeaderViewHolder.Factory()),
    PD_TITLE_PRM_PD_VIEW_HOLDER(new ProductTitleViewHolder.ProductTitleViewHolderFactory()),
    PD_PRM_OPTION_VIEW_HOLDER(new OptionGridViewHolder.Factory()),
    /**
     * PD_PURCHASE_PRICE_VIEW_HOLDER is served by PurchaseQuantityViewHolder, and
     * PD_PURCHASE_AVAILABLE_QTY_VIEW_HOLDER by PurchasePriceViewHolder. Trace each type through
     * its factory class rather than through the overlap in names.
     */
    PD_PURCHASE_PRICE_VIEW_HOLDER(new PurchaseQuantityViewHolder.Factory()),
    /**
     * Three input option types for text, date and time, each with a separate factory class. Adding
     * a new input kind means adding a constant and a factory here.
     */
    PD_OPTION_INPUT_TEXT(new OptionInputViewHolder.OptionViewHolderFactory()),
    PD_OPTION_INPUT_DATE(new DateOptionViewHolder.DateOptionFactory()),
    PD_OPTION_INPUT_TIME(new TimeRangeOptionViewHolder.Factory()),

    /**
     * Option layer rows come in text and image pairs, each with a separate factory for the last
     * row. Text uses OptionViewHolder2 and then BottomOptionViewHolder; image uses
     * OptionViewHolder and then BundleStockStatusViewHolder.
     */
    PD_OPTION_LAYER_TEXT_OPTION(new OptionViewHolder2.OptionViewHolderFactory()),
    PD_OPTION_LAYER_TEXT_LAST_OPTION(new BottomOptionViewHolder.Factory2()),
    PD_OPTION_LAYER_IMAGE_OPTION(new OptionViewHolder.Factory2()),
    PD_OPTION_LAYER_IMAGE_LAST_OPTION(new BundleStockStatusViewHolder.Factory()),

    /**
     * The purchase additional option, total price and option button use three different product
     * option classes. Only the first has a matching AdditionalOption name.
     */
    PD_PURCHASE_ADDITIONAL_OPTION_HOLDER(new AdditionalOptionViewHolder.Factory2()),
    PD_PURCHASE_TOTAL_PRICE_HOLDER(new PdPurchasePriceViewHolder.PdPurchasePriceViewHolderFactory()),
    PD_PURCHASE_ADDITIONAL_OPTION_BTN_HOLDER(new PurchaseOptionViewHolder.Factory2()),

    /**
     * The additional product group pairs OptionInfoViewHolder for the dropdown with
     * AdditionalOptionViewHolder2 and LastTextViewHolder for the text rows. Note that
     * AdditionalOptionViewHolder without a number serves the purchase option constant above.
     */
    PD_ADDITIONAL_PRODUCT_DROP_DOWN_BTN_VIEW_HOLDER(new OptionInfoViewHolder.Factory2()),
    PD_ADDITIONAL_PRODUCT_TEXT_VIEW_HOLDER(new AdditionalOptionViewHolder2.Factory2()),
    PD_ADDITIONAL_PRODUCT_TEXT_LAST_VIEW_HOLDER(new LastTextViewHolder.Factory2()),

    /**
     * The option margin uses PdMarginViewHolder from the shared viewholder package, not a product
     * option class.
     */
    PD_OPTION_MARGIN_VIEW_HOLDER(new PdMarginViewHolder.PdMarginViewHolderFactory()),
    PD_LINE_DIVIDER_VIEW_HOLDER(new MarginViewHolder.MarginViewHolderFactory()),
    PD_SQUARE_DIVIDER_VIEW_HOLDER(new MarginViewHolder2.Factory2()),

    /**
     * The bundle dropdown uses BundleOptionViewHolder2, the bundle image layer uses
     * BundleOptionViewHolder, and the last bundle row uses BundleSelectableOptionViewHolder. These
     * are three distinct types.
     */
    PD_BUNDLE_OPTION_DROPDOWN_VIEW_HOLDER(new BundleOptionViewHolder2.Factory2()),
    PD_BUNDLE_LAYER_LAST_OPTION_VIEW_HOLDER(new BundleSelectableOptionViewHolder.Factory()),
    PD_BUNDLE_LAYER_IMAGE_OPTION_VIEW_HOLDER(new BundleOptionViewHolder.Factory()),
    /**
     * Each gift type has its own factory: the dropdown, the last layer item
     * (PdGiftSoldOutViewHolder) and the regular layer item (PdGiftLayerViewHolder).
     */
    PD_GIFT_DROPDOWN_VIEW_HOLDER(new GiftOptionViewHolder.GiftOptionViewHolderFactory()),
    PD_GIFT_LAYER_LAST_ITEM_VIEW_HOLDER(new PdGiftSoldOutViewHolder.PdGiftSoldOutViewHolderFactory()),
    PD_GIFT_LAYER_ITEM_VIEW_HOLDER(new PdGiftLayerViewHolder.PdGiftLayerViewHolderFactory()),
    /**
     * The input option dropdown uses InputOptionViewHolder, its layer items use
     * InputOptionViewHolder2, and the last layer item uses ImageItemViewHolder.
     */
    PD_INPUT_OPTION_DROPDOWN_VIEW_HOLDER(new InputOptionViewHolder.Factory2()),
    PD_INPUT_OPTION_LAYER_ITEM_VIEW_HOLDER(new InputOptionViewHolder2.InputOptionViewHolderFactory()),
    PD_INPUT_OPTION_LAYER_LAST_ITEM_VIEW_HOLDER(new ImageItemViewHolder.ImageItemFactory()),
    PD_PURCHASE_AVAILABLE_QTY_VIEW_HOLDER(new PurchasePriceViewHolder.Factory2()),
    /**
     * GRID_CATEGORY_VIEW_HOLDER uses CategoryViewHolder2, while CATEGORY_VIEW_HOLDER near the end
     * uses the plain CategoryViewHolder.
     */
    GRID_CATEGORY_VIEW_HOLDER(new CategoryViewHolder2.CategoryViewHolderFactory()),
    MAIN_SUB_TAB_ITEM(new MainSubTabViewHolder.Factory2()),
    /**
     * The three live constants use LiveBroadcastViewHolder, LiveSubViewHolder and
     * LiveDividerViewHolder.
     */
    LIVE_BROADCAST_PRODUCT_VIEW_HOLDER(new LiveBroadcastViewHolder.Factory()),
    LIVE_SUB_VIEW_HOLDER(new LiveSubViewHolder.Factory2()),
    LIVE_DIVIDER_VIEW_HOLDER(new LiveDividerViewHolder.Factory()),
    /**
     * Third HolderCreatorFactory wrapper. The wrapped Creator is written with its full all-view
     * popup package path because that class is not imported.
     */
    PRODUCT_ALL_VIEW_ITEM_VIEW_HOLDER(new HolderCreatorFactory(new com.renlavel.on.main.allviewpopup.ProductAllViewPopupItemViewHolder.Creator())),
    /**
     * Named by its full package path with no import. It is the only holder in this enum taken from
     * that product package.
     */
    PRODUCT_RECO_ALL_VIEW_ITEM_VIEW_HOLDER(new app.lotte.product.RecoProductViewHolder.Factory()),
    IMAGE_BANNER_LISTED_VIEW_HOLDER(new BannerImageViewHolder.Factory2()),
    /**
     * REVIEW02_VIEW_HOLDER is built by ProductViewHolder2.Factory2, while REVIEW_THREE_VIEW_HOLDER
     * and REVIEW_03_VIEW_HOLDER use ReviewListViewHolder and BestReviewViewHolder.
     */
    REVIEW02_VIEW_HOLDER(new ProductViewHolder2.Factory2()),
    COMMON_IMAGE_BANNER_HOLDER(new PromotionBannerViewHolder.BannerViewHolderFactory()),
    RECO_TITLE_VIEW_HOLDER(new PromotionTitleViewHolder.Factory2()),
    PRODUCT_COMB_02_VIEW_HOLDER(new ProductComboCenterSwipeViewHolder.Factory()),
    /**
     * The PRODUCT_COMB sub tab constants are declared in the order 06, 03, 08, 07 and map to
     * SubTabViewHolder3, SubTabViewHolder, HorizontalListViewHolder3 and
     * HorizontalListViewHolder2. Ordinal therefore does not track the number in the name.
     */
    PRODUCT_COMB_06_SUB_TAB_VIEW_HOLDER(new SubTabViewHolder3.Creator()),
    PRODUCT_COMB_03_SUB_TAB_VIEW_HOLDER(new SubTabViewHolder.Factory2()),
    PRODUCT_COMB_08_SUB_TAB_VIEW_HOLDER(new HorizontalListViewHolder3.HorizontalListViewHolderFactory()),
    PRODUCT_COMB_07_SUB_TAB_VIEW_HOLDER(new HorizontalListViewHolder2.HorizontalListViewHolderFactory()),
    /**
     * PRODUCT28_VIEW_HOLDER and PRODUCT_MAIN_ONE_VIEW_HOLDER both use ProductViewHolder15.Factory2
     * but hold two distinct instances. RENEWAL_PRODUCT_MAIN_ONE_VIEW_HOLDER later uses
     * ProductViewHolder8 instead.
     */
    PRODUCT28_VIEW_HOLDER(new ProductViewHolder15.Factory2()),
    PRODUCT_MAIN_ONE_VIEW_HOLDER(new ProductViewHolder15.Factory2()),
    PRODUCT_MAIN_TWO_VIEW_HOLDER(new ProductViewHolder6.Factory()),
    PRODUCT_MAIN_HALF_VIEW_HOLDER(new ProductViewHolder12.ProductViewHolderFactory()),
    PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER(new DibsCarouselViewHolder.DibsCarouselViewHolderFactory()),
    /**
     * The simple name ProductListViewHolder here is the class imported from the shared viewholder
     * package. The search present class with the same simple name is written in full at
     * DSEARCH_13_PRODUCT_SWIPE_VIEW_HOLDER.
     */
    PRODUCT_TAB_MIX_SUB_TAB_VIEW_HOLDER(new ProductListViewHolder.Factory2()),
    PRODUCT_TAB_MIX_TITLE_VIEW_HOLDER(new ProductTabMixTitleViewHolder.Factory()),
    PRODUCT_TIMER_SWIPE_VIEW_HOLDER(new ProductTimerViewHolder.ProductTimerViewHolderFactory()),
    PRODUCT_THEME_IMAGE_BANNER_VIEW_HOLDER(new ImageBannerViewHolder3.ImageBannerViewHolderFactory()),
    /**
     * The D_ prefixed constants from here to D_SEARCH_14_BRAND_TITLE_VIEW_HOLDER each take a
     * different imported holder class, including HorizontalListViewHolder with no number.
     */
    D_CX_RECO_02_SUB_TAB_VIEW_HOLDER(new HorizontalListViewHolder.Factory2()),
    D_CX_RECO_02_MORE_BTN_VIEW_HOLDER(new SearchMoreViewHolder.SearchMoreViewHolderFactory()),
    D_DEAL_01_SUB_TAB_VIEW_HOLDER(new HorizontalTabViewHolder.HorizontalTabViewHolderFactory()),
    DELIVERY_BANNER_VIEW_HOLDER(new DeliveryBannerViewHolder.Factory2()),
    D_EVENT_02_HEADER_SELECT_MALL(new MallSelectViewHolder.MallSelectViewHolderFactory()),
    D_EVENT_02_ITEM_VIEW_HOLDER(new EventPromotionViewHolder.EventPromotionViewHolderFactory()),
    D_EVENT_02_NO_DATA_VIEW_HOLDER(new EmptyResultViewHolder.EmptyResultViewHolderFactory()),
    D_SEARCH_14_BRAND_TITLE_VIEW_HOLDER(new BrandViewHolder.Factory2()),
    /**
     * The more and refresh button types use PromotionMoreViewHolder, RefreshButtonViewHolder,
     * PromotionViewHolder7 and MoreButtonViewHolder, one class each.
     */
    MORE_BTN_VIEW_HOLDER(new PromotionMoreViewHolder.MoreViewHolderFactory()),
    REFRESH_BTN_VIEW_HOLDER(new RefreshButtonViewHolder.Factory2()),
    MORE_LIST_VIEW_HOLDER(new PromotionViewHolder7.PromotionViewHolderFactory()),
    MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER(new MoreButtonViewHolder.Factory()),
    /**
     * Four app.search.present holders share simple names with imported classes
     * (AdBannerViewHolder, ProductListViewHolder, CategoryViewHolder and PriceViewHolder), so they
     * are written in full. Shortening any of them would point at the imported class, which is used
     * here with a differently named nested factory.
     */
    DAD03_IMAGE_BANNER_VIEW_HOLDER(new app.search.present.AdBannerViewHolder.AdBannerFactory()),
    DSEARCH_13_PRODUCT_SWIPE_VIEW_HOLDER(new app.search.present.ProductListViewHolder.ProductListFactory()),
    D_SEARCH_15_PRESENT_CATEGORY(new app.search.present.CategoryViewHolder.CategoryHolderFactory()),
    D_SEARCH_15_PRESENT_PRICE(new app.search.present.PriceViewHolder.PriceHolderFactory()),
    D_SEARCH_15_PRESENT_PRODUCT_EMPTY(new SearchPresentProductEmptyViewHolder.EmptyViewHolderFactory()),
    IMAGE_BANNER_17_MORE_VIEW_HOLDER(new ImageBannerMoreViewHolder.ImageBannerMoreViewHolderFactory()),
    REVIEW_03_VIEW_HOLDER(new BestReviewViewHolder.BestReviewViewHolderFactory()),
    BANNER_MEMBERSHIP_VIEW_HOLDER(new MembershipBannerViewHolder.MembershipBannerViewHolderFactory()),
    /**
     * BANNER_TWO_HALF_VIEW_HOLDER uses CompositeListViewHolder, while QUICK_MENU_EXPANDABLE_HOLDER
     * uses CompositeListViewHolder2.
     */
    BANNER_TWO_HALF_VIEW_HOLDER(new CompositeListViewHolder.Factory2()),

    /**
     * Six tab and swipe types follow, each from a separate class. Note that the NEW sub tab
     * variant uses SubCategoryTabViewHolder rather than TabListViewHolder.
     */
    PRODUCT_SMALLTAB_TWO_SUB_TAB_VIEW_HOLDER(new TabListViewHolder.TabListViewHolderCreator()),
    PRODUCT_SMALLTAB_TWO_SUB_TAB_NEW_VIEW_HOLDER(new SubCategoryTabViewHolder.SubCategoryTabViewHolderFactory()),
    PRODUCT_TAB_TWOHALF_TITLE_SUB_TAB_VIEW_HOLDER(new TabRecyclerViewHolder.TabRecyclerViewHolderFactory()),
    PRODUCT_TAB_SWIPE_THREE_VIEW_HOLDER(new ProductModuleViewHolder2.ProductViewHolderFactory()),
    PRODUCT_GIFT_TAB_CONTENT_VIEW_HOLDER(new ProductHorizontalViewHolder.ViewHolderFactory()),
    SQUARE_BANNER_SWIPE_VIEW_HOLDER(new SquareBannerSwipeViewHolder.SquareBannerViewHolderFactory()),

    /**
     * BANNER_TEXT_194_VIEW_HOLDER is built by SliderBannerViewHolder's factory, not by
     * BannerTextViewHolder, which serves BANNER_TEXT_2BY2_VIEW_HOLDER.
     */
    BANNER_TEXT_194_VIEW_HOLDER(new SliderBannerViewHolder.Factory()),
    PRODUCT_TAB_CONTENTS_COMB_HEADER_VIEW_HOLDER(new ProductTabCombViewHolder.Factory2()),
    PRODUCT_TAB_COMB_HEADER_TITLE_VIEW_HOLDER(new PromotionViewHolder6.PromotionViewHolderFactory()),
    KEYWORD_PRODUCT_TWO_TITLE_VIEW_HOLDER(new KeywordProductTwoTitleViewHolder.KeywordProductTwoTitleViewHolderFactory()),
    RECENT_PRODUCT_ONE_VIEW_HOLDER(new RecentProductOneViewHolder.RecentProductOneViewHolderFactory()),
    PRODUCT_ICONTAB_TWOHALF_SUB_TAB_VIEW_HOLDER(new ProductIcontabTwohalfViewHolder.ProductIcontabTwohalfViewHolderFactory()),

    PROMOTION_MULTIPLE_TYPE_IMAGE_VIEW_HOLDER(new BannerViewHolder5.BannerViewHolderFactory()),
    /**
     * The four TWOHALFX2 constants use StickySubTabViewHolder, ProductGridViewHolder,
     * PromotionViewHolder5 and ProductListViewHolder4, with no factory shared among them.
     */
    PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_SUB_TAB_VIEW_HOLDER(new StickySubTabViewHolder.Creator()),
    PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_LIST_VIEW_HOLDER(new ProductGridViewHolder.ProductGridViewHolderFactory()),
    PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER(new PromotionViewHolder5.PromotionViewHolderFactory()),
    PRODUCT_TAB_TWOHALFX2_SWIPE_BTN_LIST_VIEW_HOLDER(new ProductListViewHolder4.ProductListViewHolderFactory()),
    BANNER_TWOHALF_FLAG_VIEW_HOLDER(new GridBannerViewHolder.GridBannerViewHolderFactory()),

    EVENT_TIMER_SWIPE_TITLE_VIEW_HOLDER(new EventTimerSwipeTitleViewHolder.EventTimerSwipeTitleViewHolderFactory()),
    CATEGORY_VIEW_HOLDER(new CategoryViewHolder.Factory()),
    /**
     * The fourteen COMPOSABLE_ constants, from here to
     * COMPOSABLE_PRODUCT_INFINITY_TITLE_EMPTY_SUB_VIEW_HOLDER, all take
     * ComposeViewHolder.ComposeViewHolderFactory, each as a separate instance. This enum gives
     * them nothing else that differs, so a caller that needs to tell them apart must use the
     * constant itself.
     */
    COMPOSABLE_STYLE_TITLE_MAIN_SUB_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    COMPOSABLE_STYLE_TITLE_MAIN_SUB_EMPTY_SUB_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    COMPOSABLE_PRODUCT_ICONTAB_TWOHALF_TITLE_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    COMPOSABLE_PRODUCT_ICONTAB_TWOHALF_TITLE_EMPTY_SUB_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    COMPOSABLE_TITLE_MAIN_BOLD_SUB_LEFT_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    COMPOSABLE_TITLE_MAIN_BOLD_SUB_LEFT_EMPTY_SUB_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    COMPOSABLE_PRODUCT_TWOHALF_REFRESH_TITLE_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    COMPOSABLE_PRODUCT_TWOHALF_REFRESH_TITLE_EMPTY_SUB_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    COMPOSABLE_PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_TITLE_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    COMPOSABLE_PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_TITLE_EMPTY_SUB_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    COMPOSABLE_PRODUCT_TWOHALF_TITLE_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    COMPOSABLE_PRODUCT_TWOHALF_TITLE_EMPTY_SUB_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    COMPOSABLE_PRODUCT_INFINITY_TITLE_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    COMPOSABLE_PRODUCT_INFINITY_TITLE_EMPTY_SUB_VIEW_HOLDER(new ComposeViewHolder.ComposeViewHolderFactory()),
    /**
     * DEBUG_VIEW_HOLDER is built by the plain EmptyViewHolder factory, distinct from the numbered
     * Empty classes used elsewhere.
     */
    DEBUG_VIEW_HOLDER(new EmptyViewHolder.EmptyViewHolderFactory()),
    RENEWAL_PRODUCT_MAIN_ONE_VIEW_HOLDER(new ProductViewHolder8.ProductViewHolderFactory()),

    /**
     * QMU_N01 uses QuickMenuModuleViewHolder. Its sibling QMU_N02 is the last constant and uses
     * CompositeBannerViewHolder.
     */
    QMU_N01_VIEW_HOLDER(new QuickMenuModuleViewHolder.QuickMenuViewHolderFactory()),
    /**
     * The PD_BN constants that share a group name (N02, TAB_N01, TAB_CP_N01) still take a
     * different holder class for each part: banner, tab, coupon and product.
     */
    PD_BN_N02_BANNER_VIEW_HOLDER(new PromotionBannerViewHolder6.Factory()),
    PD_BN_N02_PRODUCT_VIEW_HOLDER(new ProductModuleViewHolder4.ViewHolderFactory()),
    PD_BN_N04_VIEW_HOLDER(new PdBnN04ViewHolder.Factory2()),
    PD_BN_TAB_N01_BANNER_VIEW_HOLDER(new CompositeBannerViewHolder3.CompositeBannerViewHolderFactory()),
    PD_BN_TAB_N01_TAB_VIEW_HOLDER(new TabModuleViewHolder2.ViewHolderFactory()),
    PD_BN_TAB_N01_PRODUCT_VIEW_HOLDER(new ProductGridViewHolder2.ProductGridViewHolderFactory()),
    /**
     * The date tab here uses DateTabViewHolder2 and the brand tab uses BrandTabViewHolder. Both
     * are taken from the shared viewholder package like the rest of this group.
     */
    PD_BN_TAB_CP_N01_DATE_TAB_VIEW_HOLDER(new DateTabViewHolder2.DateTabViewHolderFactory()),
    PD_BN_TAB_CP_N01_BRAND_TAB_VIEW_HOLDER(new BrandTabViewHolder.Factory()),
    PD_BN_TAB_CP_N01_BANNER_VIEW_HOLDER(new PdBnTabCpN01BannerViewHolder.BannerViewHolderFactory()),
    PD_BN_TAB_CP_N01_COUPON_VIEW_HOLDER(new PromotionCouponViewHolder.CouponViewHolderCreator()),
    PD_BN_TAB_CP_N01_PRODUCT_VIEW_HOLDER(new ProductListViewHolder5.ProductListViewHolderFactory()),
    /**
     * PD_TAB_N02_VIEW_HOLDER uses PromotionViewHolder4. The PD_TAB_N03 group below spreads over
     * six other classes.
     */
    PD_TAB_N02_VIEW_HOLDER(new PromotionViewHolder4.Factory()),
    PD_N01_PRODUCT_VIEW_HOLDER(new ProductModuleViewHolder.ProductModuleViewHolderFactory()),
    PD_N01_REFRESH_BTN_VIEW_HOLDER(new ViewMoreViewHolder.ViewMoreViewHolderFactory()),
    /**
     * BN_CP_N01 and BN_CP_N02 use CouponViewHolder and CouponDownloadViewHolder3, which makes five
     * different coupon-related classes across the enum.
     */
    BN_CP_N01_VIEW_HOLDER(new CouponViewHolder.Factory2()),
    BN_CP_N02_VIEW_HOLDER(new CouponDownloadViewHolder3.CouponDownloadViewHolderFactory()),
    BN_N04_VIEW_HOLDER(new PromotionModuleViewHolder.PromotionViewHolderFactory()),
    BN_N05_VIEW_HOLDER(new CompositeBannerViewHolder2.CompositeBannerViewHolderFactory()),
    BN_N02_VIEW_HOLDER(new BannerViewHolder4.ViewHolderFactory()),
    BN_N06_VIEW_HOLDER(new CompositeDataListViewHolder2.CompositeDataListViewHolderFactory()),
    BN_N03_VIEW_HOLDER(new PromotionBannerViewHolder2.BannerViewHolderFactory()),
    BN_N07_VIEW_HOLDER(new BannerListViewHolder.BannerListViewHolderFactory()),
    BN_N08_VIEW_HOLDER(new CompositeModuleViewHolder3.CompositeModuleViewHolderFactory()),

    /**
     * PD_BN_N01_VIEW_HOLDER is served by WishPagerViewHolder.AdapterFactory. As with every nested
     * factory name here, only its assignability to ViewHolderFactory matters to this enum.
     */
    PD_BN_N01_VIEW_HOLDER(new WishPagerViewHolder.AdapterFactory()),
    /**
     * Uses the imported shared BannerViewHolder.Factory. The product option BannerViewHolder is
     * the one written in full for PD_SERVICE_BANNER_VIEW_HOLDER.
     */
    PD_BN_N03_BANNER_VIEW_HOLDER(new BannerViewHolder.Factory()),
    PD_BN_N03_PRODUCT_VIEW_HOLDER(new PdBnN03ViewHolder.Factory()),
    /**
     * The PD_TAB_N03 sub tab variants use ModuleCarouselViewHolder, NestedCarouselViewHolder and
     * TabModuleViewHolder3, so plain, text and circular tabs each have their own class.
     */
    PD_TAB_N03_SUB_TAB_VIEW_HOLDER(new ModuleCarouselViewHolder.Factory2()),
    PD_TAB_N03_SUB_TAB_TXT_VIEW_HOLDER(new NestedCarouselViewHolder.Factory()),
    PD_TAB_N03_SUB_TAB_CIRCULAR_VIEW_HOLDER(new TabModuleViewHolder3.ViewHolderFactory()),
    PD_TAB_N03_PRODUCT_LIST_VIEW_HOLDER(new TabProductListViewHolder.TabProductListViewHolderFactory()),
    PD_TAB_N03_EMPTY_VIEW_HOLDER(new ModuleEmptyViewHolder.Factory2()),
    PD_TAB_N03_MORE_BUTTON_VIEW_HOLDER(new MoreButtonViewHolder3.MoreButtonViewHolderFactory()),
    /**
     * PD_TIMER_N01 is built by ProductInfinityRelationViewHolder and PD_TIMER_N02 by
     * PromotionViewHolder2, neither of which carries Timer in its name.
     */
    PD_TIMER_N01_VIEW_HOLDER(new ProductInfinityRelationViewHolder.Factory()),
    PD_TIMER_N02_VIEW_HOLDER(new PromotionViewHolder2.PromotionViewHolderFactory()),

    /**
     * Last constant, with ordinal 307 of 308 in total. The semicolon ends the constant list, and
     * the static field below is initialized only after every constant exists, because static
     * initializers run in textual order.
     */
    QMU_N02(new CompositeBannerViewHolder.Factory());


    /**
     * values() returns a fresh copy of the constant array on every call. enumEntries wraps one
     * such copy once, so getEntries can hand out the same list without copying again. Its order
     * matches values(): index 0 is SHOP_START_PIGEON_HEAD_VIEW_HOLDER and index 307 is QMU_N02.
     */
    private static final EnumEntries<ViewHolderType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * ViewHolderFactory is app.injection.ViewHolderFactory, through the import list.
     * Every factory passed above must be assignable to it, or the file does not compile. The field
     * is final and set only by the constructor. Every constant passes a new expression, so it is
     * never null.
     */
    private final ViewHolderFactory creator;

    /**
     * Enum constructors are implicitly private, so only the constant list calls this: 308 times,
     * once per constant, in declaration order during class initialization. An exception from any
     * factory constructor surfaces as ExceptionInInitializerError on first use of the enum, and
     * later uses fail with NoClassDefFoundError.
     */
    ViewHolderType(ViewHolderFactory viewHolderFactory) {
        this.creator = viewHolderFactory;
    }

    /**
     * Returns the same EnumEntries object on every call, so callers can iterate over it or index
     * it without the array copy that values() makes; for example, getEntries().get(1) is
     * EMPTY_VIEW_HOLDER. Mutating methods on the list throw UnsupportedOperationException.
     */
    public static EnumEntries<ViewHolderType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the factory stored at construction. Two calls on one constant give the identical
     * object, while two constants that name the same factory class, such as PRODUCT28_VIEW_HOLDER
     * and PRODUCT_MAIN_ONE_VIEW_HOLDER, give different objects. The value cannot change after
     * class initialization.
     */
    public final ViewHolderFactory getCreator() {
        return this.creator;
    }
}
