/*
 * Re-exports 20 drawable resource IDs from the R class under the same names. Each is a blank
 * static final given its value in the static block, so the fields are not compile-time constants
 * and are read from this class at run time, not copied into callers.
 */
package app.res;

public abstract class DrawableRes2 {

    /**
     * The first fourteen fields share one prefix; the enable and disable variants are separate
     * IDs, so each state must be referenced through its own field.
     */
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



    /**
     * Six more IDs under two other prefixes, as enable and disable pairs or single icons, each
     * copied from the same-named R.drawable entry.
     */
    public static final int renew_call_to_action_button_disable;

    public static final int renew_call_to_action_button_enable;

    public static final int renew_ic_common_ico_select;

    public static final int renew_ic_common_ico_time;

    public static final int vellezo_ofw_default_base_button_disable;

    public static final int vellezo_ofw_default_base_button_enable;

    static {
        // Assigned in declaration order; these are resource IDs to pass to drawable loaders, not
        // drawable objects.
        lotteon_cta_button_disable = com.renlavel.R.drawable.lotteon_cta_button_disable;
        lotteon_cta_button_enable = com.renlavel.R.drawable.lotteon_cta_button_enable;
        lotteon_cta_button_progress = com.renlavel.R.drawable.lotteon_cta_button_progress;
        lotteon_ic_arrow_left = com.renlavel.R.drawable.lotteon_ic_arrow_left;
        lotteon_ic_list_footer = com.renlavel.R.drawable.lotteon_ic_list_footer;
        lotteon_ic_list_new = com.renlavel.R.drawable.lotteon_ic_list_new;
        lotteon_ic_list_point = com.renlavel.R.drawable.lotteon_ic_list_point;
        lotteon_ic_logo = com.renlavel.R.drawable.lotteon_ic_logo;
        lotteon_ic_sort = com.renlavel.R.drawable.lotteon_ic_sort;
        lotteon_sort_bg = com.renlavel.R.drawable.lotteon_sort_bg;
        lotteon_sort_spinner_bg = com.renlavel.R.drawable.lotteon_sort_spinner_bg;
        lotteon_tag_bg = com.renlavel.R.drawable.lotteon_tag_bg;
        lotteon_tag_button_disable = com.renlavel.R.drawable.lotteon_tag_button_disable;
        lotteon_tag_button_enable = com.renlavel.R.drawable.lotteon_tag_button_enable;
        renew_call_to_action_button_disable = com.renlavel.R.drawable.renew_call_to_action_button_disable;
        renew_call_to_action_button_enable = com.renlavel.R.drawable.renew_call_to_action_button_enable;
        renew_ic_common_ico_select = com.renlavel.R.drawable.renew_ic_common_ico_select;
        renew_ic_common_ico_time = com.renlavel.R.drawable.renew_ic_common_ico_time;
        vellezo_ofw_default_base_button_disable = com.renlavel.R.drawable.vellezo_ofw_default_base_button_disable;
        vellezo_ofw_default_base_button_enable = com.renlavel.R.drawable.vellezo_ofw_default_base_button_enable;
    }
}
