/*
 * Re-exports 28 color resource IDs from the R class under identical names, so other code can reach
 * them through app.res. Every field is a blank static final set once in the static block. Because
 * the values are assigned there and not in the declarations, they are not compile-time constants:
 * callers read them at run time instead of inlining them, and they cannot be used as switch case
 * labels.
 */
package app.res;

public abstract class ColorRes2 {

    /**
     * The first fourteen fields share one prefix and appear in the same order in the static block
     * below.
     */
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

    /**
     * The next twelve colorVellezo fields are split by a blank line after the tag-item text
     * colors; the gap has no effect on values or order.
     */
    public static final int colorVellezoOnPrimary;

    public static final int colorVellezoPrimary;

    public static final int colorVellezoPrimaryVariant;

    public static final int colorVellezoTagItemBorderNormal;

    public static final int colorVellezoTagItemTextDisabled;

    public static final int colorVellezoTagItemTextPressed;

    public static final int colorVellezoTagItemTextSelected;


    public static final int colorVellezoButtonDisableText;

    public static final int colorVellezoButtonDisabled;

    public static final int colorVellezoButtonEnableText;

    public static final int colorVellezoListItemBackground;

    public static final int colorVellezoOnSurface;

    /**
     * Like every field here, this holds a resource ID, not an ARGB value; turning it into a color
     * still needs resolution through Resources or a Context.
     */
    public static final int fafafa;

    public static final int vellezo_ofw_normal;

    static {
        // One assignment per field. A blank static final must be definitely assigned exactly once,
        // so adding a field without its line here, or assigning one twice, is a compile error.
        lotteon_list_background = com.renlavel.R.color.lotteon_list_background;
        lotteon_list_item_completed_background = com.renlavel.R.color.lotteon_list_item_completed_background;

        lotteon_list_item_completed_text = com.renlavel.R.color.lotteon_list_item_completed_text;
        lotteon_list_item_icon_empty = com.renlavel.R.color.lotteon_list_item_icon_empty;
        lotteon_list_item_progress_background = com.renlavel.R.color.lotteon_list_item_progress_background;
        lotteon_list_item_progress_text = com.renlavel.R.color.lotteon_list_item_progress_text;
        lotteon_list_item_progress_timer = com.renlavel.R.color.lotteon_list_item_progress_timer;
        lotteon_on_black = com.renlavel.R.color.lotteon_on_black;
        lotteon_on_gray_400 = com.renlavel.R.color.lotteon_on_gray_400;
        lotteon_on_gray_700 = com.renlavel.R.color.lotteon_on_gray_700;
        lotteon_on_gray_800 = com.renlavel.R.color.lotteon_on_gray_800;
        lotteon_on_red = com.renlavel.R.color.lotteon_on_red;
        lotteon_on_white = com.renlavel.R.color.lotteon_on_white;
        lotteon_primary_select = com.renlavel.R.color.lotteon_primary_select;
        colorVellezoOnPrimary = com.renlavel.R.color.colorVellezoOnPrimary;
        colorVellezoPrimary = com.renlavel.R.color.colorVellezoPrimary;
        colorVellezoPrimaryVariant = com.renlavel.R.color.colorVellezoPrimaryVariant;
        colorVellezoTagItemBorderNormal = com.renlavel.R.color.colorVellezoTagItemBorderNormal;
        colorVellezoTagItemTextDisabled = com.renlavel.R.color.colorVellezoTagItemTextDisabled;
        colorVellezoTagItemTextPressed = com.renlavel.R.color.colorVellezoTagItemTextPressed;
        colorVellezoTagItemTextSelected = com.renlavel.R.color.colorVellezoTagItemTextSelected;
        colorVellezoButtonDisableText = com.renlavel.R.color.colorVellezoButtonDisableText;
        colorVellezoButtonDisabled = com.renlavel.R.color.colorVellezoButtonDisabled;
        colorVellezoButtonEnableText = com.renlavel.R.color.colorVellezoButtonEnableText;
        colorVellezoListItemBackground = com.renlavel.R.color.colorVellezoListItemBackground;
        colorVellezoOnSurface = com.renlavel.R.color.colorVellezoOnSurface;
        fafafa = com.renlavel.R.color.fafafa;
        vellezo_ofw_normal = com.renlavel.R.color.vellezo_ofw_normal;
    }
}
