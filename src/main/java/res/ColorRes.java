package res;

/**
 * Colour resource ids of the tab bar, under the names its code reads them by; each is the id
 * generated for that colour.
 */
public abstract class ColorRes {
    public static final int colorVellezoTabBarBackground = com.renlavel.R.color.colorVellezoTabBarBackground;
    public static final int colorVellezoTabViewDividerLine = com.renlavel.R.color.colorVellezoTabViewDividerLine;
    public static final int colorVellezoTabItemTextSelected = com.renlavel.R.color.colorVellezoTabItemTextSelected;
    public static final int colorVellezoTabItemTextNormal = com.renlavel.R.color.colorVellezoTabItemTextNormal;
    public static final int colorVellezoHighLightText = com.renlavel.R.color.colorVellezoHighLightText;
}
