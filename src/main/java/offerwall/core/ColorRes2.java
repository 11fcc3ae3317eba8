/*
 * Republishes each color resource identifier of the com.renlavel R class as a static final int
 * with the same name, so offerwall.core code can refer to colors through ColorRes2. There are no
 * methods and no instance state. Each value is a resource id, not a packed ARGB color, and must be
 * resolved through Android resources before anything is painted with it. For example,
 * ContextCompat.getColor(context, ColorRes2.colorVellezoPrimary) yields the drawable color,
 * whereas passing the bare field to setTextColor would paint the id's bit pattern. Field order
 * carries no meaning.
 */
package offerwall.core;

/**
 * Abstract, so it cannot be instantiated. With no instance members, every use is a static read
 * such as ColorRes2.colorVellezoPrimary. Per Java rules, each field is set once when the class
 * initializes, unless its R field is a compile-time constant, in which case callers inline the
 * value.
 */
public abstract class ColorRes2 {
    /**
     * Each initializer names the R field whose name matches the constant's own, so renaming or
     * removing a color in the resource files makes this line fail to compile until it is changed
     * here too.
     */
    public static final int vellezo_ofw_black = com.renlavel.R.color.vellezo_ofw_black;
    public static final int vellezo_ofw_white = com.renlavel.R.color.vellezo_ofw_white;
    /**
     * The alpha_50 and alpha_30 suffixes are part of the resource names. Since the ints here are
     * ids, no transparency can be read from them or applied by them directly.
     */
    public static final int vellezo_ofw_black_alpha_50 = com.renlavel.R.color.vellezo_ofw_black_alpha_50;
    public static final int vellezo_ofw_black_alpha_30 = com.renlavel.R.color.vellezo_ofw_black_alpha_30;
    public static final int vellezo_ofw_purple = com.renlavel.R.color.vellezo_ofw_purple;
    public static final int vellezo_ofw_gray = com.renlavel.R.color.vellezo_ofw_gray;
    /**
     * d8d8d8 is used as it stands, as a resource name. The int is still an id and must go through
     * a Resources lookup like every other field.
     */
    public static final int d8d8d8 = com.renlavel.R.color.d8d8d8;
    public static final int red_100 = com.renlavel.R.color.red_100;
    public static final int vellezo_ofw_normal_alpha_20 = com.renlavel.R.color.vellezo_ofw_normal_alpha_20;
    public static final int tag_color = com.renlavel.R.color.tag_color;
    public static final int filter_color = com.renlavel.R.color.filter_color;
    public static final int base_tab_color = com.renlavel.R.color.base_tab_color;
    public static final int default_base_button_text_color = com.renlavel.R.color.default_base_button_text_color;
    public static final int base_button_color = com.renlavel.R.color.base_button_color;
    public static final int grey_700 = com.renlavel.R.color.grey_700;
    public static final int vellezo_secondary_button_color = com.renlavel.R.color.vellezo_secondary_button_color;
    public static final int colorVellezoOrderSelectedColor = com.renlavel.R.color.colorVellezoOrderSelectedColor;
    public static final int colorVellezoDetailPageSubtileColor = com.renlavel.R.color.colorVellezoDetailPageSubtileColor;
    /**
     * The three selector-named fields are ids like the rest. Whether a lookup needs
     * getColorStateList rather than getColor depends on how each resource is defined, which this
     * class does not record.
     */
    public static final int vellezo_selector_base_button_text = com.renlavel.R.color.vellezo_selector_base_button_text;
    public static final int vellezo_selector_tag_button_text = com.renlavel.R.color.vellezo_selector_tag_button_text;
    public static final int vellezo_selector_tab_item_text = com.renlavel.R.color.vellezo_selector_tab_item_text;
    public static final int colorVellezoOfwListItemBackgroundColor = com.renlavel.R.color.colorVellezoOfwListItemBackgroundColor;
    public static final int colorVellezoOfwListItemDividerLine = com.renlavel.R.color.colorVellezoOfwListItemDividerLine;
    public static final int colorVellezoOfwListItemIconBorder = com.renlavel.R.color.colorVellezoOfwListItemIconBorder;
    public static final int colorVellezoOfwListItemTextColor = com.renlavel.R.color.colorVellezoOfwListItemTextColor;
    /**
     * The suffixes 100, 50 and 20 are part of the names, not a sequence to iterate.
     */
    public static final int colorVellezoProgress_100 = com.renlavel.R.color.colorVellezoProgress_100;
    public static final int colorVellezoProgress_50 = com.renlavel.R.color.colorVellezoProgress_50;
    public static final int colorVellezoProgress_20 = com.renlavel.R.color.colorVellezoProgress_20;
    /**
     * There are two families of list item CTA text and background fields: one prefixed
     * colorVellezoOfwListItem and one prefixed colorVellezoListItem further down. Each name maps
     * to its own resource, so changing one family leaves the other untouched.
     */
    public static final int colorVellezoOfwListItemCtaButtonEnableText = com.renlavel.R.color.colorVellezoOfwListItemCtaButtonEnableText;
    public static final int colorVellezoOfwListItemCtaButtonDisableText = com.renlavel.R.color.colorVellezoOfwListItemCtaButtonDisableText;
    public static final int colorVellezoOfwListItemCtaButtonEnableBackground = com.renlavel.R.color.colorVellezoOfwListItemCtaButtonEnableBackground;
    public static final int colorVellezoOfwListItemCtaButtonDisableBackground = com.renlavel.R.color.colorVellezoOfwListItemCtaButtonDisableBackground;
    /**
     * Each tab field is an independent id. A caller that switches between selected and normal text
     * must resolve both, because nothing here links them.
     */
    public static final int colorVellezoTabItemTextSelected = com.renlavel.R.color.colorVellezoTabItemTextSelected;
    public static final int colorVellezoTabItemTextNormal = com.renlavel.R.color.colorVellezoTabItemTextNormal;
    public static final int colorVellezoTabViewDividerLine = com.renlavel.R.color.colorVellezoTabViewDividerLine;
    public static final int colorVellezoTabBarBackground = com.renlavel.R.color.colorVellezoTabBarBackground;
    public static final int colorVellezoTabSelectedColor = com.renlavel.R.color.colorVellezoTabSelectedColor;
    public static final int colorVellezoTabItemIndicatorSelected = com.renlavel.R.color.colorVellezoTabItemIndicatorSelected;
    public static final int colorVellezoOfwDetailTitle = com.renlavel.R.color.colorVellezoOfwDetailTitle;
    public static final int colorVellezoOfwDetailText = com.renlavel.R.color.colorVellezoOfwDetailText;
    public static final int colorVellezoOfwDetailDescBackground = com.renlavel.R.color.colorVellezoOfwDetailDescBackground;
    public static final int colorVellezoOfwDetailBulletText = com.renlavel.R.color.colorVellezoOfwDetailBulletText;
    public static final int colorVellezoOfwDetailHeader = com.renlavel.R.color.colorVellezoOfwDetailHeader;
    /**
     * Background and Background2 are distinct constants, not aliases of one another.
     */
    public static final int colorVellezoOfwDetailBackground = com.renlavel.R.color.colorVellezoOfwDetailBackground;
    public static final int colorVellezoOfwDetailFixedBottomViewBackground = com.renlavel.R.color.colorVellezoOfwDetailFixedBottomViewBackground;
    public static final int colorVellezoOfwListTypeItemTitleColor = com.renlavel.R.color.colorVellezoOfwListTypeItemTitleColor;
    public static final int colorVellezoOfwListTypeItemSubTitleColor = com.renlavel.R.color.colorVellezoOfwListTypeItemSubTitleColor;
    public static final int colorVellezoOfwDetailBackground2 = com.renlavel.R.color.colorVellezoOfwDetailBackground2;
    /**
     * colorVellezoListItemBackground and colorVellezoOfwListItemBackgroundColor are different
     * resources despite their similar names. Check the R name on the right side before
     * substituting one for the other.
     */
    public static final int colorVellezoListItemBackground = com.renlavel.R.color.colorVellezoListItemBackground;
    public static final int colorVellezoListItemTitleText = com.renlavel.R.color.colorVellezoListItemTitleText;
    public static final int colorVellezoOnSurface = com.renlavel.R.color.colorVellezoOnSurface;
    /**
     * Dialog colors come as text and fill pairs for submit and cancel. The pairing exists only by
     * name, so a caller must pick the matching member of each pair.
     */
    public static final int colorVellezoDialogBackgroundColor = com.renlavel.R.color.colorVellezoDialogBackgroundColor;
    public static final int colorVellezoDialogDescriptionText = com.renlavel.R.color.colorVellezoDialogDescriptionText;
    public static final int colorVellezoDialogSubmitButtonText = com.renlavel.R.color.colorVellezoDialogSubmitButtonText;
    public static final int colorVellezoDialogSubmitButton = com.renlavel.R.color.colorVellezoDialogSubmitButton;
    public static final int colorVellezoDialogCancelButtonText = com.renlavel.R.color.colorVellezoDialogCancelButtonText;
    public static final int colorVellezoDialogCancelButton = com.renlavel.R.color.colorVellezoDialogCancelButton;
    public static final int colorVellezoToolBarBackground = com.renlavel.R.color.colorVellezoToolBarBackground;
    public static final int colorVellezoSurface = com.renlavel.R.color.colorVellezoSurface;
    public static final int colorVellezoListItemText = com.renlavel.R.color.colorVellezoListItemText;
    public static final int colorVellezoListItemSubtitleText = com.renlavel.R.color.colorVellezoListItemSubtitleText;
    public static final int colorVellezoListItemRewardText = com.renlavel.R.color.colorVellezoListItemRewardText;
    public static final int colorVellezoListItemCtaButtonEnableText = com.renlavel.R.color.colorVellezoListItemCtaButtonEnableText;
    public static final int colorVellezoListItemCtaButtonEnableBackground = com.renlavel.R.color.colorVellezoListItemCtaButtonEnableBackground;
    public static final int colorVellezoListItemCtaButtonDisableText = com.renlavel.R.color.colorVellezoListItemCtaButtonDisableText;
    public static final int colorVellezoListItemCtaButtonDisableBackground = com.renlavel.R.color.colorVellezoListItemCtaButtonDisableBackground;
    /**
     * The list page subtitle field, like colorVellezoDetailPageSubtileColor above, is spelled
     * Subtile. The spelling must match the resource name exactly, so changing it here alone would
     * not compile.
     */
    public static final int colorVellezoListPageTotalReward = com.renlavel.R.color.colorVellezoListPageTotalReward;
    public static final int colorVellezoListPageSubtileColor = com.renlavel.R.color.colorVellezoListPageSubtileColor;
    public static final int colorVellezoListBackgroundColor = com.renlavel.R.color.colorVellezoListBackgroundColor;
    public static final int colorVellezoButtonEnableText = com.renlavel.R.color.colorVellezoButtonEnableText;
    public static final int colorVellezoButtonEnable = com.renlavel.R.color.colorVellezoButtonEnable;
    public static final int colorVellezoButtonDisableText = com.renlavel.R.color.colorVellezoButtonDisableText;
    /**
     * colorVellezoButtonDisabled and colorVellezoButtonDisable on the next line differ by one
     * letter yet map to two separate resources. Switching a caller from one to the other can
     * change the color it draws.
     */
    public static final int colorVellezoButtonDisabled = com.renlavel.R.color.colorVellezoButtonDisabled;
    public static final int colorVellezoButtonDisable = com.renlavel.R.color.colorVellezoButtonDisable;
    public static final int colorVellezoHighLightText = com.renlavel.R.color.colorVellezoHighLightText;
    /**
     * The primary, secondary, on-, surface, background and error fields below follow palette
     * naming only. They are R.color ids, not R.attr theme attributes, so they are resolved with a
     * color lookup, not through a theme attribute.
     */
    public static final int colorVellezoSecondaryVariant = com.renlavel.R.color.colorVellezoSecondaryVariant;
    public static final int colorVellezoSecondary = com.renlavel.R.color.colorVellezoSecondary;
    public static final int colorVellezoPrimaryVariant = com.renlavel.R.color.colorVellezoPrimaryVariant;
    public static final int colorVellezoPrimary = com.renlavel.R.color.colorVellezoPrimary;
    public static final int colorVellezoOnSecondary = com.renlavel.R.color.colorVellezoOnSecondary;
    public static final int colorVellezoOnPrimary = com.renlavel.R.color.colorVellezoOnPrimary;
    public static final int colorVellezoOnBackground = com.renlavel.R.color.colorVellezoOnBackground;
    public static final int colorVellezoError = com.renlavel.R.color.colorVellezoError;
    public static final int colorVellezoBackground = com.renlavel.R.color.colorVellezoBackground;
    public static final int colorVellezoSupportActionbarTitle = com.renlavel.R.color.colorVellezoSupportActionbarTitle;
    public static final int colorVellezoSupportActionbarBackground = com.renlavel.R.color.colorVellezoSupportActionbarBackground;
    /**
     * Tag item colors cover selected, border, ripple, disabled and pressed or selected text, each
     * as its own id. A state-driven widget has to map every state it shows to one of these
     * explicitly.
     */
    public static final int colorVellezoTagItemSelected = com.renlavel.R.color.colorVellezoTagItemSelected;
    public static final int colorVellezoTagItemBorderNormal = com.renlavel.R.color.colorVellezoTagItemBorderNormal;
    public static final int colorVellezoTagButtonRippleColor = com.renlavel.R.color.colorVellezoTagButtonRippleColor;
    public static final int colorVellezoTagItemDisabledColor = com.renlavel.R.color.colorVellezoTagItemDisabledColor;
    public static final int colorVellezoTagItemTextPressed = com.renlavel.R.color.colorVellezoTagItemTextPressed;
    public static final int colorVellezoTagItemTextDisabled = com.renlavel.R.color.colorVellezoTagItemTextDisabled;
    public static final int colorVellezoTagItemTextSelected = com.renlavel.R.color.colorVellezoTagItemTextSelected;
    /**
     * The banner and popup groups continue the vellezo_ofw_ range that starts above with black and
     * white.
     */
    public static final int vellezo_ofw_banner_ad_sub_title_color = com.renlavel.R.color.vellezo_ofw_banner_ad_sub_title_color;
    public static final int vellezo_ofw_banner_ad_title_color = com.renlavel.R.color.vellezo_ofw_banner_ad_title_color;
    public static final int vellezo_ofw_banner_background_color = com.renlavel.R.color.vellezo_ofw_banner_background_color;
    /**
     * vellezo_ofw_normal is a separate resource from vellezo_ofw_normal_alpha_20 above. The shared
     * stem does not derive one from the other in this class.
     */
    public static final int vellezo_ofw_normal = com.renlavel.R.color.vellezo_ofw_normal;
    public static final int vellezo_ofw_popup_ad_cta_bg = com.renlavel.R.color.vellezo_ofw_popup_ad_cta_bg;
    public static final int vellezo_ofw_popup_ad_cta_text = com.renlavel.R.color.vellezo_ofw_popup_ad_cta_text;
    public static final int vellezo_ofw_popup_ad_sub_title_color = com.renlavel.R.color.vellezo_ofw_popup_ad_sub_title_color;
    public static final int vellezo_ofw_popup_ad_title_color = com.renlavel.R.color.vellezo_ofw_popup_ad_title_color;
    public static final int vellezo_ofw_popup_background_color = com.renlavel.R.color.vellezo_ofw_popup_background_color;
    public static final int vellezo_ofw_popup_divider = com.renlavel.R.color.vellezo_ofw_popup_divider;
    /**
     * This sits beside colorVellezoOfwDetailBackground and colorVellezoOfwDetailBackground2,
     * making three separate detail background ids.
     */
    public static final int colorVellezoOfwDetailWrapperBackground = com.renlavel.R.color.colorVellezoOfwDetailWrapperBackground;
    /**
     * Like d8d8d8, the name fafafa is used as it stands, and its value is a resource id that must
     * be resolved before use.
     */
    public static final int fafafa = com.renlavel.R.color.fafafa;
}
