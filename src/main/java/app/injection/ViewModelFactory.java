package app.injection;

import androidx.lifecycle.ViewModelProvider;

/**
 * The view-model factory that screens hand to their list holders, which pass it to
 * ViewModelProvider; params.ViewHolderParams is the one that builds the view models.
 */
public  abstract class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Returns a new ItemDataHolder on each call; the provider is passed straight through.
     */
    public static ItemDataHolder create(ViewHolderFactory holder){
        return new ItemDataHolder(holder);
    }
}
