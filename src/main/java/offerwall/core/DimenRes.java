package offerwall.core;

/**
 * Static final int constants are inlined into callers, so any change needs those callers
 * recompiled. default_radius and default_radius2 are separate values, as are the list and detail
 * call-to-action radii.
 */
public abstract class DimenRes {
    public static final int default_drawable_padding = 2131165353;
    public static final int vellezo_ofw_call_to_action_button_radius = 2131165267;
    public static final int vellezo_ofw_view_tag_item_padding_vertical = 2131165276;
    public static final int vellezo_ofw_view_tag_item_padding_horizontal = 2131165275;
    public static final int vellezo_ofw_view_tag_item_text_size = 2131165279;
    public static final int vellezo_ofw_view_tag_item_stroke = 2131165278;
    public static final int vellezo_ofw_view_tag_item_radius = 2131165277;
    public static final int vellezo_ofw_bullet_list_bottom_margin = 2131165266;
    public static final int tag_height = 2131166121;
    public static final int tag_gap = 2131166120;
    /**
     * first_tag_gap is kept apart from tag_gap, so the first tag's spacing can differ from the
     * rest.
     */
    public static final int first_tag_gap = 2131165444;
    public static final int tab_margin = 2131166119;
    public static final int vellezo_ofw_list_item_cta_radius = 2131165272;
    public static final int vellezo_ofw_popup_radius = 2131165274;
    public static final int vellezo_ofw_default_radius2 = 2131165269;
    public static final int vellezo_ofw_list_item_radius = 2131165273;
    public static final int vellezo_ofw_default_radius = 2131165268;
    public static final int vellezo_ofw_action_bar_height = 2131165265;
    public static final int vellezo_ofw_list_call_to_action_button_radius = 2131165271;
    public static final int vellezo_ofw_detail_call_to_action_button_radius = 2131165270;
}
