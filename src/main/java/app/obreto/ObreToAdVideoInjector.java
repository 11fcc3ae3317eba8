package app.obreto;

import com.renlavel.on.obreto.ObreToADVideoActivity;

import dagger.MembersInjector;

import params.ViewHolderParams;

public abstract class ObreToAdVideoInjector implements MembersInjector<ObreToADVideoActivity> {

    /**
     * Writes the field directly, so viewHolderParams must stay accessible from this package.
     */
    public static void injectRepository(ObreToADVideoActivity instance, ViewHolderParams factory) {
        instance.viewModelFactory = factory;
    }
}
