/*
 * Casts each item to y9.e_2 and returns la.l_2.M of it; an item of any other type throws
 * ClassCastException.
 */
package app.tree;

public class ItemChildrenSource implements zb.b_2.c_2 {
    public static final ItemChildrenSource INSTANCE = new ItemChildrenSource();

    @Override
    public Iterable a(Object item) {
        return la.l_2.M((y9.e_2) item);
    }
}
