/*
 * Re-exports six string resource IDs under their R names; being assigned in the static block, they
 * are read at run time and cannot serve as switch case constants.
 */
package app.res;

/**
 * String resource IDs; each must match its generated ID.
 */
public abstract class StringRes2 {

    public static final int lotteon_list_error_title;

    public static final int lotteon_list_toolbar_contact;

    public static final int lotteon_list_toolbar_title;

    public static final int lotteon_point_amount;

    public static final int lotteon_point_description;

    public static final int lotteon_point_maximum;


    static {
        // Each value is an ID; getting the text still needs Resources.getString or a Context.
        lotteon_list_error_title = com.renlavel.R.string.lotteon_list_error_title;
        lotteon_list_toolbar_contact = com.renlavel.R.string.lotteon_list_toolbar_contact;
        lotteon_list_toolbar_title = com.renlavel.R.string.lotteon_list_toolbar_title;
        lotteon_point_amount = com.renlavel.R.string.lotteon_point_amount;
        lotteon_point_description = com.renlavel.R.string.lotteon_point_description;
        lotteon_point_maximum = com.renlavel.R.string.lotteon_point_maximum;
    }
}
