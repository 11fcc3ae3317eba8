package app.res;

/**
 * String resource IDs, consecutive from 2131886516 to 2131886521 in field order; each must match
 * its generated ID.
 */
public abstract class StringRes2 {

    public static final int lotteon_list_error_title;

    public static final int lotteon_list_toolbar_contact;

    public static final int lotteon_list_toolbar_title;

    public static final int lotteon_point_amount;

    public static final int lotteon_point_description;

    public static final int lotteon_point_maximum;


    static {
        lotteon_list_error_title = 2131886516;
        lotteon_list_toolbar_contact = 2131886517;
        lotteon_list_toolbar_title = 2131886518;
        lotteon_point_amount = 2131886519;
        lotteon_point_description = 2131886520;
        lotteon_point_maximum = 2131886521;
    }
}
