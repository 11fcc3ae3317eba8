package app.res;

/**
 * Color resource ID constants. Each value must equal the ID generated for that color, or lookups
 * resolve to a different resource.
 */
public abstract class ColorRes2 {

    public static final int lotteon_list_background;

    public static final int lotteon_list_item_completed_background;

    public static final int lotteon_list_item_completed_text;

    public static final int lotteon_list_item_icon_empty;

    public static final int lotteon_list_item_progress_background;

    public static final int lotteon_list_item_progress_text;

    public static final int lotteon_list_item_progress_timer;

    public static final int lotteon_on_black;

    public static final int lotteon_on_gray_400;

    public static final int lotteon_on_gray_700;

    public static final int lotteon_on_gray_800;

    public static final int lotteon_on_red;

    public static final int lotteon_on_white;

    public static final int lotteon_primary_select;

    public static final int colorVellezoOnPrimary;

    public static final int colorVellezoPrimary;

    public static final int colorVellezoPrimaryVariant;

    public static final int colorVellezoTagItemBorderNormal;

    public static final int colorVellezoTagItemTextDisabled;

    public static final int colorVellezoTagItemTextPressed;

    public static final int colorVellezoTagItemTextSelected;


    static {
        // These fourteen take consecutive IDs, 2131100091 through 2131100104, in declaration
        // order.
        lotteon_list_background = 2131100091;
        lotteon_list_item_completed_background = 2131100092;

        lotteon_list_item_completed_text = 2131100093;
        lotteon_list_item_icon_empty = 2131100094;
        lotteon_list_item_progress_background = 2131100095;
        lotteon_list_item_progress_text = 2131100096;
        lotteon_list_item_progress_timer = 2131100097;
        lotteon_on_black = 2131100098;
        lotteon_on_gray_400 = 2131100099;
        lotteon_on_gray_700 = 2131100100;
        lotteon_on_gray_800 = 2131100101;
        lotteon_on_red = 2131100102;
        lotteon_on_white = 2131100103;
        lotteon_primary_select = 2131100104;
        // The last seven are not consecutive, e.g. 2131099814 then 2131099818, so no ID can be
        // worked out from its neighbour.
        colorVellezoOnPrimary = 2131099814;
        colorVellezoPrimary = 2131099818;
        colorVellezoPrimaryVariant = 2131099819;
        colorVellezoTagItemBorderNormal = 2131099835;
        colorVellezoTagItemTextDisabled = 2131099838;
        colorVellezoTagItemTextPressed = 2131099839;
        colorVellezoTagItemTextSelected = 2131099840;
    }
}
