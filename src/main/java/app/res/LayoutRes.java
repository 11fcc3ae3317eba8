package app.res;

/**
 * Layout resource IDs, consecutive from 2131559258 to 2131559263 in field order; a wrong value
 * inflates another layout.
 */
public abstract class LayoutRes {

    public static final int lotteon_item_footer;

    public static final int lotteon_item_list;

    public static final int lotteon_item_sort_dropdown;

    public static final int lotteon_item_tag;

    public static final int lotteon_layout_list;

    public static final int lotteon_toolbar;


    static {
        lotteon_item_footer = 2131559258;
        lotteon_item_list = 2131559259;
        lotteon_item_sort_dropdown = 2131559260;

        lotteon_item_tag = 2131559261;
        lotteon_layout_list = 2131559262;
        lotteon_toolbar = 2131559263;
    }
}
