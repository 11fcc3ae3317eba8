package app.injection;

import dagger.internal.Factory;

import holder.ViewHolderProvider;

public  abstract class ViewModelFactory implements Factory {
    /**
     * Returns a new ItemDataHolder on each call; the provider is passed straight through.
     */
    public static ItemDataHolder create(ViewHolderProvider holder){
        return new ItemDataHolder(holder);
    }
}
