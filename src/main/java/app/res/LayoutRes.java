package app.res;

/**
 * Layout resource IDs, each the ID generated for that layout; a wrong value inflates another
 * layout.
 */
public abstract class LayoutRes {

    public static final int lotteon_item_footer;

    public static final int lotteon_item_list;

    public static final int lotteon_item_sort_dropdown;

    public static final int lotteon_item_tag;

    public static final int lotteon_layout_list;

    public static final int lotteon_toolbar;


    static {
        lotteon_item_footer = com.renlavel.R.layout.lotteon_item_footer;
        lotteon_item_list = com.renlavel.R.layout.lotteon_item_list;
        lotteon_item_sort_dropdown = com.renlavel.R.layout.lotteon_item_sort_dropdown;

        lotteon_item_tag = com.renlavel.R.layout.lotteon_item_tag;
        lotteon_layout_list = com.renlavel.R.layout.lotteon_layout_list;
        lotteon_toolbar = com.renlavel.R.layout.lotteon_toolbar;
    }
}
