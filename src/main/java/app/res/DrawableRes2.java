package app.res;

/**
 * Drawable resource ID constants; each value must equal the generated ID for that drawable.
 */
public abstract class DrawableRes2 {

    public static final int lotteon_cta_button_disable;

    public static final int lotteon_cta_button_enable;

    public static final int lotteon_cta_button_progress;

    public static final int lotteon_ic_arrow_left;

    public static final int lotteon_ic_list_footer;

    public static final int lotteon_ic_list_new;

    public static final int lotteon_ic_list_point;

    public static final int lotteon_ic_logo;

    public static final int lotteon_ic_sort;

    public static final int lotteon_sort_bg;

    public static final int lotteon_sort_spinner_bg;

    public static final int lotteon_tag_bg;

    public static final int lotteon_tag_button_disable;
    public static final int lotteon_tag_button_enable;



    static {
        lotteon_cta_button_disable = 2131231676;
        lotteon_cta_button_enable = 2131231677;
        lotteon_cta_button_progress = 2131231678;
        lotteon_ic_arrow_left = 2131231679;
        lotteon_ic_list_footer = 2131231680;
        lotteon_ic_list_new = 2131231681;
        lotteon_ic_list_point = 2131231682;
        lotteon_ic_logo = 2131231683;
        lotteon_ic_sort = 2131231684;
        // IDs jump here from 2131231684 to 2131231687, so adding one to a neighbour gives the
        // wrong value.
        lotteon_sort_bg = 2131231687;
        lotteon_sort_spinner_bg = 2131231688;
        lotteon_tag_bg = 2131231689;
        lotteon_tag_button_disable = 2131231690;
        lotteon_tag_button_enable = 2131231691;
    }
}
