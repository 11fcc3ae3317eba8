/*
 * Writes a given Lifecycle into an ItemAdapter's lifecycle field, acting as Dagger's members
 * injector for that adapter.
 */
package app.injection;

import androidx.lifecycle.Lifecycle;

import dagger.MembersInjector;

public  abstract class FragmentLifecycleInjector implements MembersInjector<ItemAdapter> {
    public static void injectLifecycle(ItemAdapter instance,Lifecycle lifecycle) {
        instance.lifecycle = lifecycle;
    }
}
