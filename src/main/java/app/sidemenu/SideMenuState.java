package app.sidemenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.renlavel.on.main.category.LotteNavigationView;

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
    /** Whether a member is signed in; the row shows the member's shortcuts only then. */
    public boolean isLoggedIn = false;

    /** The side menu's event callback, under the name the member row reads. */
    public final Function1<? super LotteNavigationView.SideMenuEvent, Unit> getMemberCallback() {
        return getStore();
    }

    public final com.renlavel.on.retrofit.model.sidemenu.SideMenuModel.Header getHeader() {
        return header;
    }

    public final void setHeader(com.renlavel.on.retrofit.model.sidemenu.SideMenuModel.Header header) {
        this.header = header;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public SideMenuState(Function1<? super LotteNavigationView.SideMenuEvent, Unit> store) {
        super(store);
    }
}
