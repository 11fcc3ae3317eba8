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
        iv_mark_new = com.renlavel.R.id.iv_mark_new;
        lbl_subtitle = com.renlavel.R.id.lbl_subtitle;
        lbl_title = com.renlavel.R.id.lbl_title;
        lotteon_app_bar = com.renlavel.R.id.lotteon_app_bar;
        lotteon_banner = com.renlavel.R.id.lotteon_banner;
        lotteon_bottom_divider = com.renlavel.R.id.lotteon_bottom_divider;
        lotteon_error_icon = com.renlavel.R.id.lotteon_error_icon;
        lotteon_error_title = com.renlavel.R.id.lotteon_error_title;
        lotteon_error_view = com.renlavel.R.id.lotteon_error_view;
        lotteon_footer = com.renlavel.R.id.lotteon_footer;
        lotteon_list = com.renlavel.R.id.lotteon_list;
        lotteon_list_highlight_badge = com.renlavel.R.id.lotteon_list_highlight_badge;
        lotteon_list_image_icon = com.renlavel.R.id.lotteon_list_image_icon;
        lotteon_list_reward = com.renlavel.R.id.lotteon_list_reward;
        lotteon_point = com.renlavel.R.id.lotteon_point;
        lotteon_point_icon = com.renlavel.R.id.lotteon_point_icon;
        lotteon_point_maximum_text = com.renlavel.R.id.lotteon_point_maximum_text;
        lotteon_point_title = com.renlavel.R.id.lotteon_point_title;
        lotteon_sort = com.renlavel.R.id.lotteon_sort;
        lotteon_sort_spinner = com.renlavel.R.id.lotteon_sort_spinner;
        lotteon_tag_list = com.renlavel.R.id.lotteon_tag_list;
        lotteon_tag_name = com.renlavel.R.id.lotteon_tag_name;
        lotteon_tag_view = com.renlavel.R.id.lotteon_tag_view;
        lotteon_toolbar_back = com.renlavel.R.id.lotteon_toolbar_back;
        lotteon_toolbar_divider = com.renlavel.R.id.lotteon_toolbar_divider;
        lotteon_toolbar_logo = com.renlavel.R.id.lotteon_toolbar_logo;
        lotteon_toolbar_logo_group = com.renlavel.R.id.lotteon_toolbar_logo_group;
        lotteon_toolbar_support = com.renlavel.R.id.lotteon_toolbar_support;
        lotteon_toolbar_title = com.renlavel.R.id.lotteon_toolbar_title;
    }
}
