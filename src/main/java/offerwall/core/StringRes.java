package offerwall.core;

/**
 * String resource ids of the offerwall screens, under the names its code reads them by; each is
 * the id generated for that string.
 */
public abstract class StringRes {
    public static final int vellezo_ofw_popup_indicator = com.renlavel.R.string.vellezo_ofw_popup_indicator;
    public static final int vellezo_ofw_dns_error_message = com.renlavel.R.string.vellezo_ofw_dns_error_message;
}
