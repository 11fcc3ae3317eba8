/*
 * Mutable display data for a module, extending the base module model with text, image, link and
 * badge fields plus a group-buy state with its dates and quantities. Fields are public and some
 * also have setters, so either path changes the same value; only the group-buy state has a getter.
 */
package app.product;

import com.renlavel.on.retrofit.model.ModuleInfo;

public final class ModuleDetail extends ModuleInfo {

    public String title;


    public String subtitle;


    public String iconUrl;


    public String landingUrl;


    public String message;


    public String badge;


    public String badgeColor;


    public GroupBuyStatus groupBuyState;
    /**
     * Dates and quantities are held as unparsed strings and have no setters; assign them through
     * the public fields.
     */
    public String remainDays;
    public String startDate;
    public String endDate;
    public String sendStartDate;
    public String stockQty;
    public String orderQty;
    public String limitQty;


    public final GroupBuyStatus getGroupBuyState() {
        return this.groupBuyState;
    }


    public final void setBadge(String badge) {
        this.badge = badge;
    }


    public final void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }


    public final void setBadgeColor(String badgeColor) {
        this.badgeColor = badgeColor;
    }


    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public final void setTitle(String title) {
        this.title = title;
    }


    public final void setMessage(String message) {
        this.message = message;
    }


    public final void setGroupBuyState(GroupBuyStatus groupBuyState) {
        this.groupBuyState = groupBuyState;
    }


    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
