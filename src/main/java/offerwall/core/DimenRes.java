/*
 * Republishes dimension resource identifiers from the com.renlavel R class as static final ints
 * with identical names, for use by offerwall.core code. Each value is an id:
 * Resources.getDimensionPixelSize or getDimension turns it into pixels for the current display
 * density.
 */
package offerwall.core;

/**
 * Abstract with only static fields, so it acts purely as a namespace and holds no state.
 */
public abstract class DimenRes {
    /**
     * Each initializer copies the R field of the same name, so a renamed or removed dimen resource
     * breaks compilation here.
     */
    public static final int default_drawable_padding = com.renlavel.R.dimen.default_drawable_padding;
    public static final int vellezo_ofw_call_to_action_button_radius = com.renlavel.R.dimen.vellezo_ofw_call_to_action_button_radius;
    public static final int vellezo_ofw_view_tag_item_padding_vertical = com.renlavel.R.dimen.vellezo_ofw_view_tag_item_padding_vertical;
    public static final int vellezo_ofw_view_tag_item_padding_horizontal = com.renlavel.R.dimen.vellezo_ofw_view_tag_item_padding_horizontal;
    public static final int vellezo_ofw_view_tag_item_text_size = com.renlavel.R.dimen.vellezo_ofw_view_tag_item_text_size;
    public static final int vellezo_ofw_view_tag_item_stroke = com.renlavel.R.dimen.vellezo_ofw_view_tag_item_stroke;
    public static final int vellezo_ofw_view_tag_item_radius = com.renlavel.R.dimen.vellezo_ofw_view_tag_item_radius;
    public static final int vellezo_ofw_bullet_list_bottom_margin = com.renlavel.R.dimen.vellezo_ofw_bullet_list_bottom_margin;
    public static final int tag_height = com.renlavel.R.dimen.tag_height;
    public static final int tag_gap = com.renlavel.R.dimen.tag_gap;
    public static final int first_tag_gap = com.renlavel.R.dimen.first_tag_gap;
    public static final int tab_margin = com.renlavel.R.dimen.tab_margin;
    public static final int vellezo_ofw_list_item_cta_radius = com.renlavel.R.dimen.vellezo_ofw_list_item_cta_radius;
    public static final int vellezo_ofw_popup_radius = com.renlavel.R.dimen.vellezo_ofw_popup_radius;
    /**
     * vellezo_ofw_default_radius2 and vellezo_ofw_default_radius two lines below are separate
     * resources. The 2 is part of the name, not a multiplier.
     */
    public static final int vellezo_ofw_default_radius2 = com.renlavel.R.dimen.vellezo_ofw_default_radius2;
    public static final int vellezo_ofw_list_item_radius = com.renlavel.R.dimen.vellezo_ofw_list_item_radius;
    public static final int vellezo_ofw_default_radius = com.renlavel.R.dimen.vellezo_ofw_default_radius;
    public static final int vellezo_ofw_action_bar_height = com.renlavel.R.dimen.vellezo_ofw_action_bar_height;
    /**
     * The list and detail call-to-action radii are separate ids from
     * vellezo_ofw_call_to_action_button_radius near the top. Each can be changed in resources
     * without affecting the others.
     */
    public static final int vellezo_ofw_list_call_to_action_button_radius = com.renlavel.R.dimen.vellezo_ofw_list_call_to_action_button_radius;
    public static final int vellezo_ofw_detail_call_to_action_button_radius = com.renlavel.R.dimen.vellezo_ofw_detail_call_to_action_button_radius;
}
