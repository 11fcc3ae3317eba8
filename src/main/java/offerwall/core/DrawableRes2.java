/*
 * Republishes drawable resource identifiers from the com.renlavel R class as static final ints
 * with the same names. Code passes these ids to a drawable lookup such as
 * ContextCompat.getDrawable, or to a view's setImageResource or setBackgroundResource. The ints
 * are not drawables themselves. There are no methods or state beyond the fields, and field order
 * has no meaning.
 */
package offerwall.core;

/**
 * Abstract and all-static, so it is used only through the class name.
 */
public abstract class DrawableRes2 {
    /**
     * Each initializer copies the R field with the same name. Removing or renaming a drawable
     * resource breaks compilation here until this line is updated.
     */
    public static final int circle_alpha = com.renlavel.R.drawable.circle_alpha;
    public static final int circular_progress_bar = com.renlavel.R.drawable.circular_progress_bar;
    public static final int circle = com.renlavel.R.drawable.circle;
    public static final int circle_frame = com.renlavel.R.drawable.circle_frame;
    public static final int circle_shape = com.renlavel.R.drawable.circle_shape;
    public static final int btn_back_white = com.renlavel.R.drawable.btn_back_white;
    public static final int ic_change_coupon = com.renlavel.R.drawable.ic_change_coupon;
    public static final int product_detail = com.renlavel.R.drawable.product_detail;
    public static final int ic_question = com.renlavel.R.drawable.ic_question;
    public static final int check_box = com.renlavel.R.drawable.check_box;
    public static final int ic_empty_checkbox = com.renlavel.R.drawable.ic_empty_checkbox;
    public static final int img_coupon_effect = com.renlavel.R.drawable.img_coupon_effect;
    public static final int img_coupon_selected = com.renlavel.R.drawable.img_coupon_selected;
    /**
     * Drawables loaded from the same id share constant state. A caller that tints or alters one
     * loaded instance should call mutate() first, or the change can show wherever else that id is
     * drawn.
     */
    public static final int bottom_button = com.renlavel.R.drawable.bottom_button;
    public static final int ic_coupon_check = com.renlavel.R.drawable.ic_coupon_check;
    /**
     * tag_button_left and the vellezo_tag_button fields below are separate resources, so picking
     * one over another changes which file is drawn.
     */
    public static final int tag_button_left = com.renlavel.R.drawable.tag_button_left;
    public static final int vellezo_tag_button_ripple = com.renlavel.R.drawable.vellezo_tag_button_ripple;
    /**
     * The _x_40 suffix is part of both tagmore names and is used as it stands. Open and close are
     * distinct ids, so a toggle must swap between them explicitly.
     */
    public static final int btn_tagmore_open_x_40 = com.renlavel.R.drawable.btn_tagmore_open_x_40;
    public static final int btn_tagmore_close_x_40 = com.renlavel.R.drawable.btn_tagmore_close_x_40;
    public static final int vellezo_tag_button_enable = com.renlavel.R.drawable.vellezo_tag_button_enable;
    public static final int vellezo_tag_button_disable = com.renlavel.R.drawable.vellezo_tag_button_disable;
    public static final int vellezo_tag_button = com.renlavel.R.drawable.vellezo_tag_button;
    public static final int btn_retry = com.renlavel.R.drawable.btn_retry;
    /**
     * loading_indicator is separate from the numbered img_offerwall_loading and
     * default_loading_indicator frames further down. Nothing in this class ties any of them into
     * one animation.
     */
    public static final int loading_indicator = com.renlavel.R.drawable.loading_indicator;
    public static final int ao_feed_highlight_badge_bg = com.renlavel.R.drawable.ao_feed_highlight_badge_bg;
    public static final int selected_rounded_view = com.renlavel.R.drawable.selected_rounded_view;
    public static final int selected_card = com.renlavel.R.drawable.selected_card;
    /**
     * Only the name suffix says which of the four numbered loading frames is which.
     */
    public static final int img_offerwall_loading_01 = com.renlavel.R.drawable.img_offerwall_loading_01;
    public static final int img_offerwall_loading_02 = com.renlavel.R.drawable.img_offerwall_loading_02;
    public static final int img_offerwall_loading_03 = com.renlavel.R.drawable.img_offerwall_loading_03;
    public static final int img_offerwall_loading_04 = com.renlavel.R.drawable.img_offerwall_loading_04;
    public static final int rounded_right_button = com.renlavel.R.drawable.rounded_right_button;
    public static final int rounded_view = com.renlavel.R.drawable.rounded_view;
    /**
     * The renew_ prefixed drawables form a naming group of their own beside the vellezo_ofw_ ones.
     * The prefix is only part of the name and carries no behavior.
     */
    public static final int renew_ofw_fixed_bottom_gradient = com.renlavel.R.drawable.renew_ofw_fixed_bottom_gradient;
    public static final int rounded_input = com.renlavel.R.drawable.rounded_input;
    public static final int rounded_input_full = com.renlavel.R.drawable.rounded_input_full;
    public static final int path = com.renlavel.R.drawable.path;
    public static final int rounded_button_dark = com.renlavel.R.drawable.rounded_button_dark;
    public static final int rounded_button = com.renlavel.R.drawable.rounded_button;
    /**
     * The list item background, the CTA background and its enable and disable variants are four
     * separate ids. A caller switching CTA state must choose between the enable and disable ids
     * itself.
     */
    public static final int vellezo_ofw_list_item_bg = com.renlavel.R.drawable.vellezo_ofw_list_item_bg;
    public static final int vellezo_ofw_list_item_cta_bg = com.renlavel.R.drawable.vellezo_ofw_list_item_cta_bg;
    public static final int vellezo_ofw_list_item_cta_disable_bg = com.renlavel.R.drawable.vellezo_ofw_list_item_cta_disable_bg;
    public static final int vellezo_ofw_list_item_cta_enable_bg = com.renlavel.R.drawable.vellezo_ofw_list_item_cta_enable_bg;
    public static final int ao_list_highlight_badge_bg = com.renlavel.R.drawable.ao_list_highlight_badge_bg;
    public static final int ic_offerwall_new = com.renlavel.R.drawable.ic_offerwall_new;
    public static final int ico_move_to_top = com.renlavel.R.drawable.ico_move_to_top;
    public static final int renew_ic_help_request = com.renlavel.R.drawable.renew_ic_help_request;
    public static final int renew_ic_kakaot_ofw_btn_top = com.renlavel.R.drawable.renew_ic_kakaot_ofw_btn_top;
    public static final int renew_ic_new_mark = com.renlavel.R.drawable.renew_ic_new_mark;
    public static final int renew_ofw_btn_top = com.renlavel.R.drawable.renew_ofw_btn_top;
    public static final int ic_dropdown = com.renlavel.R.drawable.ic_dropdown;
    public static final int ico_info_arrow = com.renlavel.R.drawable.ico_info_arrow;
    public static final int temp_thumb = com.renlavel.R.drawable.temp_thumb;
    /**
     * Like the img_offerwall_loading frames, the three default_loading_indicator frames are
     * ordered only by their name suffix.
     */
    public static final int default_loading_indicator_01 = com.renlavel.R.drawable.default_loading_indicator_01;
    public static final int default_loading_indicator_02 = com.renlavel.R.drawable.default_loading_indicator_02;
    public static final int default_loading_indicator_03 = com.renlavel.R.drawable.default_loading_indicator_03;
    /**
     * The 8dp and 6dp here are part of the names. The actual corner sizes live in the drawable
     * files, not in these ints.
     */
    public static final int vellezo_ofw_radius_8dp = com.renlavel.R.drawable.vellezo_ofw_radius_8dp;
    public static final int vellezo_ofw_radius_6dp = com.renlavel.R.drawable.vellezo_ofw_radius_6dp;
    public static final int ic_empty_checkbox_on = com.renlavel.R.drawable.ic_empty_checkbox_on;
    public static final int ic_information = com.renlavel.R.drawable.ic_information;
    public static final int renew_desc_background = com.renlavel.R.drawable.renew_desc_background;
    /**
     * This and renew_call_to_action_button each have enable and disable variants declared further
     * down, making six call-to-action ids in all.
     */
    public static final int vellezo_ofw_list_call_to_action_button = com.renlavel.R.drawable.vellezo_ofw_list_call_to_action_button;
    public static final int img_offerwall_refresh = com.renlavel.R.drawable.img_offerwall_refresh;
    public static final int btn_back = com.renlavel.R.drawable.btn_back;
    /**
     * tag_base_button and its enable and disable variants parallel the vellezo_tag_button trio
     * above. The two trios are independent resources.
     */
    public static final int tag_base_button_disable = com.renlavel.R.drawable.tag_base_button_disable;
    public static final int tag_base_button_enable = com.renlavel.R.drawable.tag_base_button_enable;
    public static final int tag_base_button = com.renlavel.R.drawable.tag_base_button;
    public static final int ic_home_faq = com.renlavel.R.drawable.ic_home_faq;
    public static final int ic_home_information = com.renlavel.R.drawable.ic_home_information;
    public static final int ic_home_next = com.renlavel.R.drawable.ic_home_next;
    public static final int renew_ic_back = com.renlavel.R.drawable.renew_ic_back;
    public static final int ic_home = com.renlavel.R.drawable.ic_home;
    public static final int ic_info = com.renlavel.R.drawable.ic_info;
    public static final int renew_call_to_action_button = com.renlavel.R.drawable.renew_call_to_action_button;
    public static final int vellezo_ofw_ic_new = com.renlavel.R.drawable.vellezo_ofw_ic_new;
    /**
     * The bottom-left and bottom-right popup backgrounds are separate ids, so a caller drawing
     * both corners needs both.
     */
    public static final int vellezo_ofw_popup_background_bottom_left_radius = com.renlavel.R.drawable.vellezo_ofw_popup_background_bottom_left_radius;
    public static final int vellezo_ofw_popup_background_bottom_right_radius = com.renlavel.R.drawable.vellezo_ofw_popup_background_bottom_right_radius;

    /**
     * The vellezo_ofw_default_base_button trio repeats the base, enable and disable pattern with
     * its own resources.
     */
    public static final int vellezo_ofw_default_base_button_enable = com.renlavel.R.drawable.vellezo_ofw_default_base_button_enable;
    public static final int vellezo_ofw_default_base_button_disable = com.renlavel.R.drawable.vellezo_ofw_default_base_button_disable;
    public static final int vellezo_ofw_default_base_button = com.renlavel.R.drawable.vellezo_ofw_default_base_button;
    public static final int renew_call_to_action_button_enable = com.renlavel.R.drawable.renew_call_to_action_button_enable;
    public static final int renew_call_to_action_button_disable = com.renlavel.R.drawable.renew_call_to_action_button_disable;
    public static final int vellezo_ofw_list_call_to_action_button_enable = com.renlavel.R.drawable.vellezo_ofw_list_call_to_action_button_enable;
    public static final int vellezo_ofw_list_call_to_action_button_disable = com.renlavel.R.drawable.vellezo_ofw_list_call_to_action_button_disable;
    public static final int renew_ic_common_ico_select = com.renlavel.R.drawable.renew_ic_common_ico_select;
    public static final int renew_ic_common_ico_time = com.renlavel.R.drawable.renew_ic_common_ico_time;
    public static final int vellezo_ofw_list_item_divider = com.renlavel.R.drawable.vellezo_ofw_list_item_divider;
    /**
     * As with every field, the value is resolved against the app's resources at lookup time.
     * Resource qualifiers such as density or night mode therefore decide which file is actually
     * drawn.
     */
    public static final int ic_cash_yellow = com.renlavel.R.drawable.ic_cash_yellow;
}
