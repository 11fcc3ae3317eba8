package app.res;

/**
 * View ID constants. Each must equal the generated ID for its view, otherwise a view lookup
 * returns another view or null.
 */
public abstract class IdRes {

    public static final int iv_mark_new;

    public static final int lbl_subtitle;

    public static final int lbl_title;

    public static final int lotteon_app_bar;

    public static final int lotteon_banner;

    public static final int lotteon_bottom_divider;

    public static final int lotteon_error_icon;

    public static final int lotteon_error_title;

    public static final int lotteon_error_view;

    public static final int lotteon_footer;

    public static final int lotteon_list;

    public static final int lotteon_list_highlight_badge;

    public static final int lotteon_list_image_icon;

    public static final int lotteon_list_reward;

    public static final int lotteon_point;

    public static final int lotteon_point_icon;

    public static final int lotteon_point_maximum_text;

    public static final int lotteon_point_title;

    public static final int lotteon_sort;

    public static final int lotteon_sort_spinner;

    public static final int lotteon_tag_list;

    public static final int lotteon_tag_name;

    public static final int lotteon_tag_view;

    public static final int lotteon_toolbar_back;

    public static final int lotteon_toolbar_divider;

    public static final int lotteon_toolbar_logo;

    public static final int lotteon_toolbar_logo_group;

    public static final int lotteon_toolbar_support;

    public static final int lotteon_toolbar_title;


    static {
        // These three sit apart from the rest: 2131363221, 2131363347 and 2131363349.
        iv_mark_new = 2131363221;
        lbl_subtitle = 2131363347;
        lbl_title = 2131363349;
        // From this field on, IDs run consecutively from 2131363479 to 2131363504, one per field
        // in declaration order, e.g. the list view is 2131363486.
        lotteon_app_bar = 2131363479;
        lotteon_banner = 2131363480;
        lotteon_bottom_divider = 2131363481;
        lotteon_error_icon = 2131363482;
        lotteon_error_title = 2131363483;
        lotteon_error_view = 2131363484;
        lotteon_footer = 2131363485;
        lotteon_list = 2131363486;
        lotteon_list_highlight_badge = 2131363487;
        lotteon_list_image_icon = 2131363488;
        lotteon_list_reward = 2131363489;
        lotteon_point = 2131363490;
        lotteon_point_icon = 2131363491;
        lotteon_point_maximum_text = 2131363492;
        lotteon_point_title = 2131363493;
        lotteon_sort = 2131363494;
        lotteon_sort_spinner = 2131363495;
        lotteon_tag_list = 2131363496;
        lotteon_tag_name = 2131363497;
        lotteon_tag_view = 2131363498;
        lotteon_toolbar_back = 2131363499;
        lotteon_toolbar_divider = 2131363500;
        lotteon_toolbar_logo = 2131363501;
        lotteon_toolbar_logo_group = 2131363502;
        lotteon_toolbar_support = 2131363503;
        lotteon_toolbar_title = 2131363504;
    }
}
