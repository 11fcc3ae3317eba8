/*
 * Re-exports 35 layout resource IDs from the R class under the same names. Each field is a blank
 * static final given its value in the static block, so callers read it at run time instead of
 * inlining it, and none can be a switch case label.
 */
package app.res;

/**
 * Layout resource IDs, each the ID generated for that layout; a wrong value inflates another
 * layout.
 */
public abstract class LayoutRes {

    /**
     * First block: six IDs under one prefix, followed by one toolbar layout, declared apart from
     * the rest.
     */
    public static final int lotteon_item_footer;

    public static final int lotteon_item_list;

    public static final int lotteon_item_sort_dropdown;

    public static final int lotteon_item_tag;

    public static final int lotteon_layout_list;

    public static final int lotteon_toolbar;

    /**
     * Separate from toolbar_base and the prefixed toolbar layout above; each toolbar variant is
     * its own layout ID.
     */
    public static final int renew_ofw_layout_toolbar;


    /**
     * Second block of 28 IDs, sorted by name through view_vellezo_dialog; most share the vellezo_
     * prefix.
     */
    public static final int activity_shared_web;

    public static final int cyvobex_spinner_dropdown_item;

    public static final int renew_ofw_list_item;

    public static final int toolbar_base;

    public static final int vellezo_activity_offerwall_detail;

    public static final int vellezo_activity_placement;

    public static final int vellezo_activity_web;

    public static final int vellezo_fragment_brand_list;

    public static final int vellezo_fragment_ofw_list_pager;

    /**
     * The ad and image banner item layouts have separate IDs, as does
     * vellezo_ofw_list_brand_banner_item below.
     */
    public static final int vellezo_ofw_banner_ad_item;

    public static final int vellezo_ofw_banner_image_item;

    public static final int vellezo_ofw_bullet_list;

    public static final int vellezo_ofw_fragment_detail;

    public static final int vellezo_ofw_list_brand_banner_item;

    public static final int vellezo_ofw_list_brand_footer;

    public static final int vellezo_ofw_list_brand_list_item;

    public static final int vellezo_ofw_list_item;

    /**
     * Empty-list item layout, a separate ID from vellezo_ofw_list_item and from
     * renew_ofw_list_item.
     */
    public static final int vellezo_ofw_list_item_empty;

    public static final int vellezo_ofw_popup;

    public static final int vellezo_ofw_renew_fragment_detail;

    public static final int vellezo_ofw_view_list_header;

    public static final int vellezo_spinner;

    /**
     * The plain and network error views each have their own ID.
     */
    public static final int vellezo_view_error;

    public static final int vellezo_view_network_error;

    public static final int view_prepare;

    public static final int view_vellezo_dialog;

    /**
     * This and vellezo_fragment_web come after view_vellezo_dialog, outside the name order of the
     * fields above them.
     */
    public static final int vellezo_ofw_view_tab_item;

    public static final int vellezo_fragment_web;

    static {
        // 35 assignments in declaration order; the blank line after the third changes nothing, and
        // each field must be assigned exactly once here or compilation fails.
        lotteon_item_footer = com.renlavel.R.layout.lotteon_item_footer;
        lotteon_item_list = com.renlavel.R.layout.lotteon_item_list;
        lotteon_item_sort_dropdown = com.renlavel.R.layout.lotteon_item_sort_dropdown;

        lotteon_item_tag = com.renlavel.R.layout.lotteon_item_tag;
        lotteon_layout_list = com.renlavel.R.layout.lotteon_layout_list;
        lotteon_toolbar = com.renlavel.R.layout.lotteon_toolbar;
        renew_ofw_layout_toolbar = com.renlavel.R.layout.renew_ofw_layout_toolbar;
        activity_shared_web = com.renlavel.R.layout.activity_shared_web;
        cyvobex_spinner_dropdown_item = com.renlavel.R.layout.cyvobex_spinner_dropdown_item;
        renew_ofw_list_item = com.renlavel.R.layout.renew_ofw_list_item;
        toolbar_base = com.renlavel.R.layout.toolbar_base;
        vellezo_activity_offerwall_detail = com.renlavel.R.layout.vellezo_activity_offerwall_detail;
        vellezo_activity_placement = com.renlavel.R.layout.vellezo_activity_placement;
        vellezo_activity_web = com.renlavel.R.layout.vellezo_activity_web;
        vellezo_fragment_brand_list = com.renlavel.R.layout.vellezo_fragment_brand_list;
        vellezo_fragment_ofw_list_pager = com.renlavel.R.layout.vellezo_fragment_ofw_list_pager;
        vellezo_ofw_banner_ad_item = com.renlavel.R.layout.vellezo_ofw_banner_ad_item;
        vellezo_ofw_banner_image_item = com.renlavel.R.layout.vellezo_ofw_banner_image_item;
        vellezo_ofw_bullet_list = com.renlavel.R.layout.vellezo_ofw_bullet_list;
        vellezo_ofw_fragment_detail = com.renlavel.R.layout.vellezo_ofw_fragment_detail;
        vellezo_ofw_list_brand_banner_item = com.renlavel.R.layout.vellezo_ofw_list_brand_banner_item;
        vellezo_ofw_list_brand_footer = com.renlavel.R.layout.vellezo_ofw_list_brand_footer;
        vellezo_ofw_list_brand_list_item = com.renlavel.R.layout.vellezo_ofw_list_brand_list_item;
        vellezo_ofw_list_item = com.renlavel.R.layout.vellezo_ofw_list_item;
        vellezo_ofw_list_item_empty = com.renlavel.R.layout.vellezo_ofw_list_item_empty;
        vellezo_ofw_popup = com.renlavel.R.layout.vellezo_ofw_popup;
        vellezo_ofw_renew_fragment_detail = com.renlavel.R.layout.vellezo_ofw_renew_fragment_detail;
        vellezo_ofw_view_list_header = com.renlavel.R.layout.vellezo_ofw_view_list_header;
        vellezo_spinner = com.renlavel.R.layout.vellezo_spinner;
        vellezo_view_error = com.renlavel.R.layout.vellezo_view_error;
        vellezo_view_network_error = com.renlavel.R.layout.vellezo_view_network_error;
        view_prepare = com.renlavel.R.layout.view_prepare;
        view_vellezo_dialog = com.renlavel.R.layout.view_vellezo_dialog;
        vellezo_ofw_view_tab_item = com.renlavel.R.layout.vellezo_ofw_view_tab_item;
        vellezo_fragment_web = com.renlavel.R.layout.vellezo_fragment_web;
    }
}
