/*
 * Holds the side-menu event callback given at construction; getStore returns that same reference,
 * and SideMenuState hands it out as its member callback.
 */
package app.sidemenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.renlavel.on.main.category.LotteNavigationView;

/**
 * Base class for SideMenu state holders.
 */
public abstract class StateHolder {

    public final Function1<? super LotteNavigationView.SideMenuEvent, Unit> store;

    public StateHolder(Function1<? super LotteNavigationView.SideMenuEvent, Unit> store) {
        this.store = store;
    }

    public final Function1<? super LotteNavigationView.SideMenuEvent, Unit> getStore() {
        return this.store;
    }
}
