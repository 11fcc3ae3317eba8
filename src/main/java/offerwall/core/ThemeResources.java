package offerwall.core;

/**
 * Theme resource ids of the offerwall screens, under the names its code reads them by; each is
 * the id generated for that style.
 */
public abstract class ThemeResources {
    public static final int Vellezo_AppTheme_NoActionBar = com.renlavel.R.style.Vellezo_AppTheme_NoActionBar;
    public static final int Theme_VellezoDialog = com.renlavel.R.style.Theme_VellezoDialog;
}
