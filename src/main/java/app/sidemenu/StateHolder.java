package app.sidemenu;

import callback.StoreCallback;

/**
 * Base class for SideMenu state holders.
 */
public abstract class StateHolder {

    /**
     * Set once in the constructor. Subclasses read it through getStore().
     */
    public final StoreCallback store;

    public StateHolder(StoreCallback store) {
        this.store = store;
    }

    public final StoreCallback getStore() {
        return this.store;
    }
}
