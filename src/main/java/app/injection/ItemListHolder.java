/*
 * Holds one mutable list that subclasses share; callers read it directly or empty it in place
 * through clear().
 */
package app.injection;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListHolder {

    public final List items = new ArrayList<>();

    public final void clear() {
        this.items.clear();
    }

    public final List getItems() {
        return this.items;
    }
}
