package app.obreto;

import com.renlavel.on.obreto.ObreToADVideoActivity;

import dagger.MembersInjector;

import params.ViewHolderParams;

public abstract class ObreToAdVideoInjector implements MembersInjector<ObreToADVideoActivity> {

    /**
     * Writes the field directly, so viewModelFactory must stay accessible from this package.
     */
    public static void injectViewModelFactory(ObreToADVideoActivity instance, ViewHolderParams viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
