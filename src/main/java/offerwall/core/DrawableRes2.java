package offerwall.core;

/**
 * Static final int constants are inlined into callers at compile time, so changing one needs every
 * user recompiled. Declaration order carries no meaning; values are not sorted.
 */
public abstract class DrawableRes2 {
    public static final int circle_alpha = 2131231086;
    public static final int circular_progress_bar = 2131231089;
    public static final int circle = 2131231085;
    public static final int circle_frame = 2131231087;
    public static final int circle_shape = 2131231088;
    public static final int btn_back_white = 2131231055;
    public static final int ic_change_coupon = 2131231486;
    public static final int product_detail = 2131231890;
    public static final int ic_question = 2131231567;
    public static final int check_box = 2131231080;
    public static final int ic_empty_checkbox = 2131231515;
    public static final int img_coupon_effect = 2131231620;
    public static final int img_coupon_selected = 2131231621;
    public static final int bottom_button = 2131231050;
    public static final int ic_coupon_check = 2131231499;
    public static final int tag_button_left = 2131232245;
    public static final int vellezo_tag_button_ripple = 2131230885;
    public static final int btn_tagmore_open_x_40 = 2131231075;
    public static final int btn_tagmore_close_x_40 = 2131231074;
    public static final int vellezo_tag_button_enable = 2131230884;
    public static final int vellezo_tag_button_disable = 2131230883;
    public static final int vellezo_tag_button = 2131230882;
    public static final int btn_retry = 2131231071;
    public static final int loading_indicator = 2131231659;
    public static final int ao_feed_highlight_badge_bg = 2131230886;
    public static final int selected_rounded_view = 2131231993;
    public static final int selected_card = 2131231992;
    /**
     * The four numbered loading frames have consecutive values, but only the name suffix says
     * which frame is which.
     */
    public static final int img_offerwall_loading_01 = 2131231630;
    public static final int img_offerwall_loading_02 = 2131231631;
    public static final int img_offerwall_loading_03 = 2131231632;
    public static final int img_offerwall_loading_04 = 2131231633;
    public static final int rounded_right_button = 2131231958;
    public static final int rounded_view = 2131231959;
    public static final int renew_ofw_fixed_bottom_gradient = 2131231927;
    public static final int rounded_input = 2131231956;
    public static final int rounded_input_full = 2131231957;
    public static final int path = 2131231857;
    public static final int rounded_button_dark = 2131231955;
    public static final int rounded_button = 2131231954;
    public static final int vellezo_ofw_list_item_bg = 2131230873;
    public static final int vellezo_ofw_list_item_cta_bg = 2131230874;
    public static final int vellezo_ofw_list_item_cta_disable_bg = 2131230875;
    public static final int vellezo_ofw_list_item_cta_enable_bg = 2131230876;
    public static final int ao_list_highlight_badge_bg = 2131230887;
    public static final int ic_offerwall_new = 2131231549;
    public static final int ico_move_to_top = 2131231602;
    public static final int renew_ic_help_request = 2131231923;
    public static final int renew_ic_kakaot_ofw_btn_top = 2131231924;
    public static final int renew_ic_new_mark = 2131231925;
    public static final int renew_ofw_btn_top = 2131231926;
    public static final int ic_dropdown = 2131231513;
    public static final int ico_info_arrow = 2131231601;
    public static final int temp_thumb = 2131232246;
    /**
     * This second loading set has three frames, so code built for the four-frame set cannot take
     * it unchanged.
     */
    public static final int default_loading_indicator_01 = 2131231261;
    public static final int default_loading_indicator_02 = 2131231262;
    public static final int default_loading_indicator_03 = 2131231263;
    public static final int vellezo_ofw_radius_8dp = 2131230881;
    public static final int vellezo_ofw_radius_6dp = 2131230880;
    /**
     * ic_empty_checkbox_on sits apart from ic_empty_checkbox yet has the next value along.
     */
    public static final int ic_empty_checkbox_on = 2131231516;
    public static final int ic_information = 2131231534;
    public static final int renew_desc_background = 2131231919;
    public static final int vellezo_ofw_list_call_to_action_button = 2131230870;
    public static final int img_offerwall_refresh = 2131231634;
    public static final int btn_back = 2131231054;
    public static final int tag_base_button_disable = 2131232243;
    public static final int tag_base_button_enable = 2131232244;
    public static final int tag_base_button = 2131232242;
    public static final int ic_home_faq = 2131231523;
    public static final int ic_home_information = 2131231524;
    public static final int ic_home_next = 2131231525;
    public static final int renew_ic_back = 2131231920;
    public static final int ic_home = 2131231522;
    public static final int ic_info = 2131231533;
    public static final int renew_call_to_action_button = 2131231916;
    public static final int vellezo_ofw_ic_new = 2131230869;
    public static final int vellezo_ofw_popup_background_bottom_left_radius = 2131230878;
    public static final int vellezo_ofw_popup_background_bottom_right_radius = 2131230879;

    /**
     * Each base-button family comes as an enable, disable and plain variant with separate values,
     * so all three need keeping in step when one is added or removed.
     */
    public static final int vellezo_ofw_default_base_button_enable = 2131230868;
    public static final int vellezo_ofw_default_base_button_disable = 2131230867;
    public static final int vellezo_ofw_default_base_button = 2131230866;
    /**
     * The renew and list call-to-action families follow the same enable and disable pattern, with
     * the plain variant declared earlier.
     */
    public static final int renew_call_to_action_button_enable = 2131231918;
    public static final int renew_call_to_action_button_disable = 2131231917;
    public static final int vellezo_ofw_list_call_to_action_button_enable = 2131230872;
    public static final int vellezo_ofw_list_call_to_action_button_disable = 2131230871;
    public static final int renew_ic_common_ico_select = 2131231921;
    public static final int renew_ic_common_ico_time = 2131231922;
    public static final int vellezo_ofw_list_item_divider = 2131230877;
    public static final int ic_cash_yellow = 2131231485;
}
