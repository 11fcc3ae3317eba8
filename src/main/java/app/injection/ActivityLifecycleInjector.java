/*
 * Writes a given Lifecycle into a ViewHolderAdapter's lifecycle field, acting as Dagger's members
 * injector for that type.
 */
package app.injection;

import androidx.lifecycle.Lifecycle;

import dagger.MembersInjector;

public  abstract class ActivityLifecycleInjector implements MembersInjector<ViewHolderAdapter> {

    public static void injectLifecycle(ViewHolderAdapter instance, Lifecycle lifecycle) {
        instance.lifecycle = lifecycle;
    }
}
