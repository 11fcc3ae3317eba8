package app.obreto;

import com.renlavel.on.obreto.ObreToActivity;

import dagger.MembersInjector;

import params.ViewHolderParams;

import app.di2.ConfigPrefStore;

public abstract class ObreToActivityInjector implements MembersInjector<ObreToActivity> {

    /**
     * Both methods write fields directly, so those fields must stay accessible from app.obreto.
     */
    public static void injectConfigPrefStore(ObreToActivity instance, ConfigPrefStore configPrefStore) {
        instance.configPrefStore = configPrefStore;
    }

    public static void injectViewHolderParams(ObreToActivity instance, ViewHolderParams viewHolderParams) {
        instance.viewHolderParams = viewHolderParams;
    }
}
