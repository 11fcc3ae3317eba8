/*
 * Supplies the Lifecycle used when AppSettingActivity is injected, taken from
 * AppSettingActivityModule.provideLifecycle for the activity obtained from a provider. get hands
 * the stored module and provider to the static provideInstance. provideInstance resolves the
 * activity and passes it to proxyProvideLifecycle. create is the static way to build the factory.
 */
package com.renlavel.on.internal.di.module;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.velrito.appsetting.AppSettingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSettingActivityModule_ProvideLifecycleFactory implements Factory<Lifecycle> {
  private final AppSettingActivityModule module;

  private final Provider<AppSettingActivity> activityProvider;

  public AppSettingActivityModule_ProvideLifecycleFactory(AppSettingActivityModule module,
      Provider<AppSettingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Lifecycle get() {
    return provideInstance(module, activityProvider);
  }

  public static Lifecycle provideInstance(AppSettingActivityModule module,
      Provider<AppSettingActivity> activityProvider) {
    // The activity is fetched on every call and nothing is cached here, so each get returns what
    // provideLifecycle gives for the activity the provider currently yields.
    return proxyProvideLifecycle(module, activityProvider.get());
  }

  public static AppSettingActivityModule_ProvideLifecycleFactory create(
      AppSettingActivityModule module, Provider<AppSettingActivity> activityProvider) {
    return new AppSettingActivityModule_ProvideLifecycleFactory(module, activityProvider);
  }

  public static Lifecycle proxyProvideLifecycle(AppSettingActivityModule instance,
      AppSettingActivity activity) {
    // A null from provideLifecycle is rejected with a NullPointerException carrying this message,
    // because the providing method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideLifecycle(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
