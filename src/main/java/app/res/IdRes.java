/*
 * Re-exports 106 view ID resources from the R class under the same names. The fields are blank
 * static finals set in the static block, so they are read from this class at run time rather than
 * inlined, and they cannot be switch case labels. A view ID only names a view inside a hierarchy:
 * the same ID may occur in several layouts, and a findViewById lookup returns null when the
 * searched hierarchy lacks it.
 */
package app.res;

public abstract class IdRes {

    /**
     * Three unprefixed IDs open the list; lbl_title and lbl_subtitle are separate resources from
     * title, subtitle and sub_title further down, so the names are not interchangeable.
     */
    public static final int iv_mark_new;

    public static final int lbl_subtitle;

    public static final int lbl_title;

    /**
     * From here through the toolbar title, 26 fields share one prefix; they sit outside the
     * name-sorted run that starts at adListView.
     */
    public static final int lotteon_app_bar;

    public static final int lotteon_banner;

    public static final int lotteon_bottom_divider;

    public static final int lotteon_error_icon;

    public static final int lotteon_error_title;

    public static final int lotteon_error_view;

    public static final int lotteon_footer;

    public static final int lotteon_list;

    /**
     * One of three highlight-badge IDs in this class, alongside ao_list_highlight_badge and
     * ao_feed_highlight_badge; each is its own resource, so a lookup must use the exact one its
     * layout declares.
     */
    public static final int lotteon_list_highlight_badge;

    public static final int lotteon_list_image_icon;

    public static final int lotteon_list_reward;

    public static final int lotteon_point;

    public static final int lotteon_point_icon;

    public static final int lotteon_point_maximum_text;

    public static final int lotteon_point_title;

    public static final int lotteon_sort;

    public static final int lotteon_sort_spinner;

    public static final int lotteon_tag_list;

    public static final int lotteon_tag_name;

    public static final int lotteon_tag_view;

    /**
     * Six toolbar IDs under the same prefix; they are distinct from the unprefixed toolbar,
     * app_bar and btn_back further down.
     */
    public static final int lotteon_toolbar_back;

    public static final int lotteon_toolbar_divider;

    public static final int lotteon_toolbar_logo;

    public static final int lotteon_toolbar_logo_group;

    public static final int lotteon_toolbar_support;

    public static final int lotteon_toolbar_title;


    /**
     * From here to wrapper_inner the 73 fields are sorted by name; the order has no effect on any
     * value.
     */
    public static final int adListView;

    /**
     * Fifteen IDs share the ao_ prefix, in list, popup and root sub-groups; pairs such as
     * ao_help_web_root and ao_web_root, or ao_popup_close and ao_popup_weekly_close, are separate
     * resources.
     */
    public static final int ao_detail_root;

    public static final int ao_feed_highlight_badge;

    public static final int ao_help_web_root;

    public static final int ao_list_container;

    public static final int ao_list_cta;

    public static final int ao_list_highlight_badge;

    public static final int ao_list_icon;

    public static final int ao_list_new;

    public static final int ao_list_subtitle;

    public static final int ao_list_title;

    public static final int ao_popup_close;

    public static final int ao_popup_indicator;

    public static final int ao_popup_pager;

    public static final int ao_popup_weekly_close;

    public static final int ao_web_root;

    public static final int app_bar;

    /**
     * banner and banner_ad_item are separate IDs, and this unprefixed banner is also distinct from
     * the prefixed banner declared earlier.
     */
    public static final int banner;

    public static final int banner_ad_item;

    public static final int bottom_view;

    /**
     * Nine brand_ IDs; the five brand_list_ ones share suffixes with the ao_list_ IDs, such as
     * cta, icon and title, but are separate resources.
     */
    public static final int brand_description;

    public static final int brand_icon_image;

    public static final int brand_list_cta;

    public static final int brand_list_icon;

    public static final int brand_list_new;

    public static final int brand_list_subtitle;

    public static final int brand_list_title;

    public static final int brand_main_image;

    public static final int brand_title;

    /**
     * Eight btn_ IDs; btn_back is separate from the prefixed toolbar back ID, and btn_help from
     * btn_detail_help.
     */
    public static final int btn_back;

    public static final int btn_call_to_action;

    public static final int btn_center;

    public static final int btn_detail_help;

    public static final int btn_help;

    public static final int btn_retry;

    public static final int btn_sort;

    public static final int btn_top;

    /**
     * Some IDs here, such as bulletList and cancelButton, use camelCase; each field only reads the
     * R entry named on its right-hand side, so renaming a field does not rename the resource.
     */
    public static final int bulletList;

    public static final int buttons;

    public static final int cancelButton;

    public static final int container;

    public static final int contentFrame;

    public static final int event_head;

    public static final int icon;

    public static final int image;

    public static final int image_detail;

    public static final int image_thumb;

    /**
     * info is one ID, and info_image, info_title and info_wrapper are three more; each must match
     * its own layout ID.
     */
    public static final int info;

    public static final int info_image;

    public static final int info_title;

    public static final int info_wrapper;

    /**
     * Three more lbl_ IDs, separate from the two at the top of the class; lbl_reward and
     * lbl_reward_name are distinct.
     */
    public static final int lbl_counter;

    public static final int lbl_reward;

    public static final int lbl_reward_name;

    public static final int messageLabel;

    public static final int pager;

    public static final int second_messageLabel;

    /**
     * sub_title, subtitle and lbl_subtitle are three different IDs that all compile anywhere;
     * using the wrong one finds another view or null rather than failing to build.
     */
    public static final int sub_title;

    public static final int submitButton;

    public static final int subtitle;

    public static final int tabBar;

    public static final int tagListView;

    /**
     * title and titleLabel likewise differ from lbl_title, brand_title and info_title.
     */
    public static final int title;

    public static final int titleLabel;

    public static final int toolbar;

    public static final int totalRewardLabel;

    /**
     * Five view_ IDs in sorted order; view_bottom_line shares this prefix but is declared near the
     * end.
     */
    public static final int view_content;

    public static final int view_counter_anim;

    public static final int view_event_image;

    public static final int view_offerwall;

    public static final int view_web;

    public static final int wrapper_content;

    public static final int wrapper_inner;

    /**
     * The last four fields break the name order kept above; position does not matter, since each
     * field is declared and assigned by name.
     */
    public static final int tab_wrapper;

    public static final int txt_name;

    public static final int view_bottom_line;

    public static final int web;

    static {
        // One assignment per declared field, 106 in all, in declaration order including the four
        // trailing ones; each copies the same-named R.id value, and a blank final left unassigned
        // or assigned twice does not compile.
        iv_mark_new = com.renlavel.R.id.iv_mark_new;
        lbl_subtitle = com.renlavel.R.id.lbl_subtitle;
        lbl_title = com.renlavel.R.id.lbl_title;
        lotteon_app_bar = com.renlavel.R.id.lotteon_app_bar;
        lotteon_banner = com.renlavel.R.id.lotteon_banner;
        lotteon_bottom_divider = com.renlavel.R.id.lotteon_bottom_divider;
        lotteon_error_icon = com.renlavel.R.id.lotteon_error_icon;
        lotteon_error_title = com.renlavel.R.id.lotteon_error_title;
        lotteon_error_view = com.renlavel.R.id.lotteon_error_view;
        lotteon_footer = com.renlavel.R.id.lotteon_footer;
        lotteon_list = com.renlavel.R.id.lotteon_list;
        lotteon_list_highlight_badge = com.renlavel.R.id.lotteon_list_highlight_badge;
        lotteon_list_image_icon = com.renlavel.R.id.lotteon_list_image_icon;
        lotteon_list_reward = com.renlavel.R.id.lotteon_list_reward;
        lotteon_point = com.renlavel.R.id.lotteon_point;
        lotteon_point_icon = com.renlavel.R.id.lotteon_point_icon;
        lotteon_point_maximum_text = com.renlavel.R.id.lotteon_point_maximum_text;
        lotteon_point_title = com.renlavel.R.id.lotteon_point_title;
        lotteon_sort = com.renlavel.R.id.lotteon_sort;
        lotteon_sort_spinner = com.renlavel.R.id.lotteon_sort_spinner;
        lotteon_tag_list = com.renlavel.R.id.lotteon_tag_list;
        lotteon_tag_name = com.renlavel.R.id.lotteon_tag_name;
        lotteon_tag_view = com.renlavel.R.id.lotteon_tag_view;
        lotteon_toolbar_back = com.renlavel.R.id.lotteon_toolbar_back;
        lotteon_toolbar_divider = com.renlavel.R.id.lotteon_toolbar_divider;
        lotteon_toolbar_logo = com.renlavel.R.id.lotteon_toolbar_logo;
        lotteon_toolbar_logo_group = com.renlavel.R.id.lotteon_toolbar_logo_group;
        lotteon_toolbar_support = com.renlavel.R.id.lotteon_toolbar_support;
        lotteon_toolbar_title = com.renlavel.R.id.lotteon_toolbar_title;
        adListView = com.renlavel.R.id.adListView;
        ao_detail_root = com.renlavel.R.id.ao_detail_root;
        ao_feed_highlight_badge = com.renlavel.R.id.ao_feed_highlight_badge;
        ao_help_web_root = com.renlavel.R.id.ao_help_web_root;
        ao_list_container = com.renlavel.R.id.ao_list_container;
        ao_list_cta = com.renlavel.R.id.ao_list_cta;
        ao_list_highlight_badge = com.renlavel.R.id.ao_list_highlight_badge;
        ao_list_icon = com.renlavel.R.id.ao_list_icon;
        ao_list_new = com.renlavel.R.id.ao_list_new;
        ao_list_subtitle = com.renlavel.R.id.ao_list_subtitle;
        ao_list_title = com.renlavel.R.id.ao_list_title;
        ao_popup_close = com.renlavel.R.id.ao_popup_close;
        ao_popup_indicator = com.renlavel.R.id.ao_popup_indicator;
        ao_popup_pager = com.renlavel.R.id.ao_popup_pager;
        ao_popup_weekly_close = com.renlavel.R.id.ao_popup_weekly_close;
        ao_web_root = com.renlavel.R.id.ao_web_root;
        app_bar = com.renlavel.R.id.app_bar;
        banner = com.renlavel.R.id.banner;
        banner_ad_item = com.renlavel.R.id.banner_ad_item;
        bottom_view = com.renlavel.R.id.bottom_view;
        brand_description = com.renlavel.R.id.brand_description;
        brand_icon_image = com.renlavel.R.id.brand_icon_image;
        brand_list_cta = com.renlavel.R.id.brand_list_cta;
        brand_list_icon = com.renlavel.R.id.brand_list_icon;
        brand_list_new = com.renlavel.R.id.brand_list_new;
        brand_list_subtitle = com.renlavel.R.id.brand_list_subtitle;
        brand_list_title = com.renlavel.R.id.brand_list_title;
        brand_main_image = com.renlavel.R.id.brand_main_image;
        brand_title = com.renlavel.R.id.brand_title;
        btn_back = com.renlavel.R.id.btn_back;
        btn_call_to_action = com.renlavel.R.id.btn_call_to_action;
        btn_center = com.renlavel.R.id.btn_center;
        btn_detail_help = com.renlavel.R.id.btn_detail_help;
        btn_help = com.renlavel.R.id.btn_help;
        btn_retry = com.renlavel.R.id.btn_retry;
        btn_sort = com.renlavel.R.id.btn_sort;
        btn_top = com.renlavel.R.id.btn_top;
        bulletList = com.renlavel.R.id.bulletList;
        buttons = com.renlavel.R.id.buttons;
        cancelButton = com.renlavel.R.id.cancelButton;
        container = com.renlavel.R.id.container;
        contentFrame = com.renlavel.R.id.contentFrame;
        event_head = com.renlavel.R.id.event_head;
        icon = com.renlavel.R.id.icon;
        image = com.renlavel.R.id.image;
        image_detail = com.renlavel.R.id.image_detail;
        image_thumb = com.renlavel.R.id.image_thumb;
        info = com.renlavel.R.id.info;
        info_image = com.renlavel.R.id.info_image;
        info_title = com.renlavel.R.id.info_title;
        info_wrapper = com.renlavel.R.id.info_wrapper;
        lbl_counter = com.renlavel.R.id.lbl_counter;
        lbl_reward = com.renlavel.R.id.lbl_reward;
        lbl_reward_name = com.renlavel.R.id.lbl_reward_name;
        messageLabel = com.renlavel.R.id.messageLabel;
        pager = com.renlavel.R.id.pager;
        second_messageLabel = com.renlavel.R.id.second_messageLabel;
        sub_title = com.renlavel.R.id.sub_title;
        submitButton = com.renlavel.R.id.submitButton;
        subtitle = com.renlavel.R.id.subtitle;
        tabBar = com.renlavel.R.id.tabBar;
        tagListView = com.renlavel.R.id.tagListView;
        title = com.renlavel.R.id.title;
        titleLabel = com.renlavel.R.id.titleLabel;
        toolbar = com.renlavel.R.id.toolbar;
        totalRewardLabel = com.renlavel.R.id.totalRewardLabel;
        view_content = com.renlavel.R.id.view_content;
        view_counter_anim = com.renlavel.R.id.view_counter_anim;
        view_event_image = com.renlavel.R.id.view_event_image;
        view_offerwall = com.renlavel.R.id.view_offerwall;
        view_web = com.renlavel.R.id.view_web;
        wrapper_content = com.renlavel.R.id.wrapper_content;
        wrapper_inner = com.renlavel.R.id.wrapper_inner;
        tab_wrapper = com.renlavel.R.id.tab_wrapper;
        txt_name = com.renlavel.R.id.txt_name;
        view_bottom_line = com.renlavel.R.id.view_bottom_line;
        web = com.renlavel.R.id.web;
    }
}
