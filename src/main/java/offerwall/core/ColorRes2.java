package offerwall.core;

/**
 * Holds only static final int constants, so the class is never instantiated. Being compile-time
 * constants, these values are copied into every class that reads them. Changing a number here
 * therefore has no effect until each user is recompiled.
 */
public abstract class ColorRes2 {
    /**
     * Fields are not sorted by value, so adding one means checking the whole list for a clash.
     */
    public static final int vellezo_ofw_black = 2131099678;
    public static final int vellezo_ofw_white = 2131099691;
    /**
     * The alpha_50 and alpha_30 variants carry different values and must not be swapped.
     */
    public static final int vellezo_ofw_black_alpha_50 = 2131099680;
    public static final int vellezo_ofw_black_alpha_30 = 2131099679;
    public static final int vellezo_ofw_purple = 2131099690;
    public static final int vellezo_ofw_gray = 2131099681;
    /**
     * Names such as d8d8d8 and fafafa are identifiers like any other here; callers look them up by
     * that exact name.
     */
    public static final int d8d8d8 = 2131099916;
    public static final int red_100 = 2131100816;
    public static final int vellezo_ofw_normal_alpha_20 = 2131099683;
    public static final int tag_color = 2131100845;
    public static final int filter_color = 2131099978;
    public static final int base_tab_color = 2131099707;
    public static final int default_base_button_text_color = 2131099919;
    public static final int base_button_color = 2131099706;
    public static final int grey_700 = 2131100067;
    public static final int vellezo_secondary_button_color = 2131099692;
    public static final int colorVellezoOrderSelectedColor = 2131099817;
    public static final int colorVellezoDetailPageSubtileColor = 2131099773;
    /**
     * These three selector constants sit between the tag and tab groups in value, not in the order
     * written.
     */
    public static final int vellezo_selector_base_button_text = 2131099693;
    public static final int vellezo_selector_tag_button_text = 2131099695;
    public static final int vellezo_selector_tab_item_text = 2131099694;
    public static final int colorVellezoOfwListItemBackgroundColor = 2131099803;
    public static final int colorVellezoOfwListItemDividerLine = 2131099808;
    public static final int colorVellezoOfwListItemIconBorder = 2131099809;
    public static final int colorVellezoOfwListItemTextColor = 2131099810;
    /**
     * The suffixes 100, 50 and 20 are part of the names. The value order runs 100, 20, 50, so
     * neither names nor values give a sequence to iterate.
     */
    public static final int colorVellezoProgress_100 = 2131099820;
    public static final int colorVellezoProgress_50 = 2131099822;
    public static final int colorVellezoProgress_20 = 2131099821;
    /**
     * Enable and disable pairs for text and background are four separate values. Swapping one side
     * changes only that state.
     */
    public static final int colorVellezoOfwListItemCtaButtonEnableText = 2131099807;
    public static final int colorVellezoOfwListItemCtaButtonDisableText = 2131099805;
    public static final int colorVellezoOfwListItemCtaButtonEnableBackground = 2131099806;
    public static final int colorVellezoOfwListItemCtaButtonDisableBackground = 2131099804;
    public static final int colorVellezoTabItemTextSelected = 2131099831;
    public static final int colorVellezoTabItemTextNormal = 2131099830;
    public static final int colorVellezoTabViewDividerLine = 2131099833;
    public static final int colorVellezoTabBarBackground = 2131099828;
    public static final int colorVellezoTabSelectedColor = 2131099832;
    public static final int colorVellezoTabItemIndicatorSelected = 2131099829;
    public static final int colorVellezoOfwDetailTitle = 2131099801;
    public static final int colorVellezoOfwDetailText = 2131099800;
    public static final int colorVellezoOfwDetailDescBackground = 2131099797;
    public static final int colorVellezoOfwDetailBulletText = 2131099796;
    public static final int colorVellezoOfwDetailHeader = 2131099799;
    /**
     * Background and Background2 are distinct constants with adjacent values, not aliases of one
     * another.
     */
    public static final int colorVellezoOfwDetailBackground = 2131099794;
    public static final int colorVellezoOfwDetailFixedBottomViewBackground = 2131099798;
    public static final int colorVellezoOfwListTypeItemTitleColor = 2131099812;
    public static final int colorVellezoOfwListTypeItemSubTitleColor = 2131099811;
    public static final int colorVellezoOfwDetailBackground2 = 2131099795;
    public static final int colorVellezoListItemBackground = 2131099783;
    public static final int colorVellezoListItemTitleText = 2131099791;
    public static final int colorVellezoOnSurface = 2131099816;
    public static final int colorVellezoDialogBackgroundColor = 2131099774;
    public static final int colorVellezoDialogDescriptionText = 2131099777;
    public static final int colorVellezoDialogSubmitButtonText = 2131099779;
    public static final int colorVellezoDialogSubmitButton = 2131099778;
    public static final int colorVellezoDialogCancelButtonText = 2131099776;
    public static final int colorVellezoDialogCancelButton = 2131099775;
    public static final int colorVellezoToolBarBackground = 2131099841;
    public static final int colorVellezoSurface = 2131099827;
    public static final int colorVellezoListItemText = 2131099790;
    public static final int colorVellezoListItemSubtitleText = 2131099789;
    public static final int colorVellezoListItemRewardText = 2131099788;
    public static final int colorVellezoListItemCtaButtonEnableText = 2131099787;
    public static final int colorVellezoListItemCtaButtonEnableBackground = 2131099786;
    public static final int colorVellezoListItemCtaButtonDisableText = 2131099785;
    public static final int colorVellezoListItemCtaButtonDisableBackground = 2131099784;
    public static final int colorVellezoListPageTotalReward = 2131099793;
    public static final int colorVellezoListPageSubtileColor = 2131099792;
    public static final int colorVellezoListBackgroundColor = 2131099782;
    public static final int colorVellezoButtonEnableText = 2131099772;
    public static final int colorVellezoButtonEnable = 2131099771;
    public static final int colorVellezoButtonDisableText = 2131099769;
    /**
     * ButtonDisabled and ButtonDisable are two different constants with different values; merging
     * them would redirect one set of callers.
     */
    public static final int colorVellezoButtonDisabled = 2131099770;
    public static final int colorVellezoButtonDisable = 2131099768;
    public static final int colorVellezoHighLightText = 2131099781;
    public static final int colorVellezoSecondaryVariant = 2131099824;
    public static final int colorVellezoSecondary = 2131099823;
    public static final int colorVellezoPrimaryVariant = 2131099819;
    public static final int colorVellezoPrimary = 2131099818;
    public static final int colorVellezoOnSecondary = 2131099815;
    public static final int colorVellezoOnPrimary = 2131099814;
    public static final int colorVellezoOnBackground = 2131099813;
    public static final int colorVellezoError = 2131099780;
    public static final int colorVellezoBackground = 2131099767;
    public static final int colorVellezoSupportActionbarTitle = 2131099826;
    public static final int colorVellezoSupportActionbarBackground = 2131099825;
    public static final int colorVellezoTagItemSelected = 2131099837;
    public static final int colorVellezoTagItemBorderNormal = 2131099835;
    public static final int colorVellezoTagButtonRippleColor = 2131099834;
    public static final int colorVellezoTagItemDisabledColor = 2131099836;
    public static final int colorVellezoTagItemTextPressed = 2131099839;
    public static final int colorVellezoTagItemTextDisabled = 2131099838;
    public static final int colorVellezoTagItemTextSelected = 2131099840;
    /**
     * The banner and popup groups continue the vellezo_ofw_ range that starts above with black and
     * white.
     */
    public static final int vellezo_ofw_banner_ad_sub_title_color = 2131099675;
    public static final int vellezo_ofw_banner_ad_title_color = 2131099676;
    public static final int vellezo_ofw_banner_background_color = 2131099677;
    public static final int vellezo_ofw_normal = 2131099682;
    public static final int vellezo_ofw_popup_ad_cta_bg = 2131099684;
    public static final int vellezo_ofw_popup_ad_cta_text = 2131099685;
    public static final int vellezo_ofw_popup_ad_sub_title_color = 2131099686;
    public static final int vellezo_ofw_popup_ad_title_color = 2131099687;
    public static final int vellezo_ofw_popup_background_color = 2131099688;
    public static final int vellezo_ofw_popup_divider = 2131099689;
    public static final int colorVellezoOfwDetailWrapperBackground = 2131099802;
    public static final int fafafa = 2131099977;
}
