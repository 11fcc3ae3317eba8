/*
 * Writes the supplied view-model factory straight into the activity's public field; the static
 * method needs no injector instance.
 */
package app.activity;

import com.renlavel.on.activity.VideoPagerActivity;

import dagger.MembersInjector;

import params.ViewHolderParams;

public abstract class VideoPagerMembersInjector implements MembersInjector<VideoPagerActivity> {

    public static void injectViewModelFactory(VideoPagerActivity instance, ViewHolderParams viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;

    }
}
