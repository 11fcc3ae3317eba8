/*
 * Builds a new ItemAdapter around the given view-holder factory, for use as a Dagger factory.
 */
package app.injection;

import dagger.internal.Factory;

public  abstract class PresenterFactory implements Factory {
    public static  ItemAdapter create(ViewHolderFactory viewHolderProvider ) {
        return new ItemAdapter(viewHolderProvider);
    }
}
