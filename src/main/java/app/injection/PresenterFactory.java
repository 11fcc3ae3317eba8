package app.injection;

import dagger.internal.Factory;

import holder.ViewHolderProvider;

public  abstract class PresenterFactory implements Factory {
    /**
     * Builds a new ItemAdapter on every call; nothing is cached here.
     */
    public static  ItemAdapter create(ViewHolderProvider viewHolderProvider ) {
        return new ItemAdapter(viewHolderProvider);
    }
}
