/*
 * Supplies the Lifecycle used when SoAppSettingActivity is injected, taken from
 * SoAppSettingActivityModule.provideLifecycle for the activity obtained from a provider. get hands
 * the stored module and provider to the static provideInstance. provideInstance resolves the
 * activity and passes it to proxyProvideLifecycle. create is the static way to build the factory.
 */
package com.renlavel.on.internal.di.module;

import androidx.lifecycle.Lifecycle;

import com.renlavel.on.velrito.appsetting.SoAppSettingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SoAppSettingActivityModule_ProvideLifecycleFactory implements Factory<Lifecycle> {
  private final SoAppSettingActivityModule module;

  private final Provider<SoAppSettingActivity> activityProvider;

  public SoAppSettingActivityModule_ProvideLifecycleFactory(SoAppSettingActivityModule module,
      Provider<SoAppSettingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Lifecycle get() {
    return provideInstance(module, activityProvider);
  }

  public static Lifecycle provideInstance(SoAppSettingActivityModule module,
      Provider<SoAppSettingActivity> activityProvider) {
    // The activity is fetched on every call and nothing is cached here, so each get returns what
    // provideLifecycle gives for the activity the provider currently yields.
    return proxyProvideLifecycle(module, activityProvider.get());
  }

  public static SoAppSettingActivityModule_ProvideLifecycleFactory create(
      SoAppSettingActivityModule module, Provider<SoAppSettingActivity> activityProvider) {
    return new SoAppSettingActivityModule_ProvideLifecycleFactory(module, activityProvider);
  }

  public static Lifecycle proxyProvideLifecycle(SoAppSettingActivityModule instance,
      SoAppSettingActivity activity) {
    // A null from provideLifecycle is rejected with a NullPointerException carrying this message,
    // because the providing method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideLifecycle(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
