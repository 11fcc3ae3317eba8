/*
 * Holds two fixed sets of template id strings built at class load. One holds only "d_search_05",
 * and the larger one holds 28 ids, including that one.
 */
package product.item;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class ProductTemplateIds {
    public static final Set<String> searchTemplateIds;
    public static final Set<String> templateIds;

    public static final Set<String> getSearchTemplateIds() {
        return searchTemplateIds;
    }

    static {
        Set<String> singleton = SetsKt.setOf("d_search_05");
        searchTemplateIds = singleton;
        // Membership is by exact string match, so an id that differs in case or spacing is not
        // found.
        Set<String> ids = SetsKt.setOf(new String[]{"product_28", "product_comb_06", "product_comb_08", "d_deal_01", "promotion_19", "product_comb_02", "promotion_17", "d_search_05", "product_smalltab_two_more", "product_smalltab_two", "product_comb_03", "product_comb_04", "promotion_15", "product_05", "d_search_15", "d_wish_08", "promotion_18", "d_b_catebest_01", "best_product_two", "product_theme", "product_26", "product_tab_contents_comb", "pd_tab_twohalfx2_swipe_btn", "product_comb_09", "product_11", "product_tab_swipe_three", "banner_3product", "product_gift_tab"});
        templateIds = ids;
    }

    public static final Set<String> getTemplateIds() {
        return templateIds;
    }
}
