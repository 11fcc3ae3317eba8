/*
 * Dagger factory that builds a LoginManager from five dependencies: a Context, two NetworkModule
 * instances, an AppLaunchState and a ConfigPrefStore. It passes them to
 * MainDependenciesFactory.createMainDependencies. get hands every provider to provideManager,
 * which resolves each one and calls proxyProvideManager for the module call and the null check.
 * The two NetworkModule providers share a type, so the order in which they are passed to the
 * constructor decides which one the module receives as first and which as second.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.NetworkModule;

public final class ManagerFactory implements Factory<LoginManager> {
    public final MainDependenciesFactory module;

    public final Provider<Context> contextProvider;

    /**
     * Feeds the first NetworkModule argument of createMainDependencies. Swapping it with
     * secondProvider would swap the modules the LoginManager receives without any compile error.
     */
    public final Provider<NetworkModule> firstProvider;

    public final Provider<NetworkModule> secondProvider;

    public final Provider<AppLaunchState> thirdProvider;

    public final Provider<ConfigPrefStore> fourthProvider;

    public ManagerFactory(MainDependenciesFactory module, Provider<Context> contextProvider,
            Provider<NetworkModule> firstProvider, Provider<NetworkModule> secondProvider,
            Provider<AppLaunchState> thirdProvider, Provider<ConfigPrefStore> fourthProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public LoginManager get() {
        return provideManager(module, contextProvider, firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static ManagerFactory create(MainDependenciesFactory module,
            Provider<Context> contextProvider, Provider<NetworkModule> firstProvider,
            Provider<NetworkModule> secondProvider, Provider<AppLaunchState> thirdProvider,
            Provider<ConfigPrefStore> fourthProvider) {
        return new ManagerFactory(module, contextProvider, firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static LoginManager provideManager(MainDependenciesFactory instance,
            Provider<Context> contextProvider, Provider<NetworkModule> firstProvider,
            Provider<NetworkModule> secondProvider, Provider<AppLaunchState> thirdProvider,
            Provider<ConfigPrefStore> fourthProvider) {
        // Providers are resolved left to right, starting with the Context, each time get runs. An
        // exception from any of them propagates, and no LoginManager is built.
        return proxyProvideManager(instance, contextProvider.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }

    public static LoginManager proxyProvideManager(MainDependenciesFactory instance, Context context,
            NetworkModule firstNetworkModule, NetworkModule secondNetworkModule,
            AppLaunchState appLaunchState, ConfigPrefStore configPrefStore) {
        // A null LoginManager from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createMainDependencies(context, firstNetworkModule, secondNetworkModule, appLaunchState, configPrefStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
