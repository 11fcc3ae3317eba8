package app.sidemenu;

import callback.StoreCallback;

public final class SideMenuState extends StateHolder {

    /**
     * The counts are display strings and read "0" until real values are assigned.
     */
    public String cartCount = "0";
    public String couponCount = "0";
    public boolean expanded = false;
    /**
     * Stays null until setHeader is called, so readers must allow for null.
     */
    public com.renlavel.on.retrofit.model.sidemenu.SideMenuModel.Header header;
    public String wishCount = "0";
    public final com.renlavel.on.retrofit.model.sidemenu.SideMenuModel.Header getHeader() {
        return header;
    }

    public final void setHeader(com.renlavel.on.retrofit.model.sidemenu.SideMenuModel.Header header) {
        this.header = header;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public SideMenuState(StoreCallback store) {
        super(store);
    }
}
