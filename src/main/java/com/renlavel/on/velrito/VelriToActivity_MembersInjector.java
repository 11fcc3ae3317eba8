/*
 * Fills the four injected members of an existing VelriToActivity: a fragment injector, a config
 * store, a launch-state object and a ViewHolderParams value. The providers are fixed when the
 * injector is built through the constructor or create. injectMembers draws one value from each
 * provider and writes it through a setter. Three setters are local public statics, so a single
 * field can also be set by hand without a provider. The fragment injector is set through
 * DispatchingInjectorBinder, so the code that assigns that field lives in that class rather than
 * here.
 */
package com.renlavel.on.velrito;

import androidx.fragment.app.Fragment;

import coachmark.DispatchingInjectorBinder;
import params.ViewHolderParams;
import app.di2.ConfigPrefStore;
import app.di2.AppLaunchState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets VelriToActivity's injected fields, one provider per field. Each injectMembers call asks
 * every provider once, so whether instances are shared between calls depends on how each provider
 * is scoped.
 */
public final class VelriToActivity_MembersInjector implements MembersInjector<VelriToActivity> {
  /**
   * Feeds DispatchingInjectorBinder rather than a local setter; this class has no
   * injectAndroidxFragmentInjector of its own.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> androidxFragmentInjectorProvider;

  private final Provider<ConfigPrefStore> configValueProvider;

  private final Provider<AppLaunchState> mainPropertyProvider;

  private final Provider<ViewHolderParams> viewModelFactoryProvider;

  public VelriToActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidxFragmentInjectorProvider,
      Provider<ConfigPrefStore> configValueProvider, Provider<AppLaunchState> mainPropertyProvider,
      Provider<ViewHolderParams> viewModelFactoryProvider) {
    this.androidxFragmentInjectorProvider = androidxFragmentInjectorProvider;
    this.configValueProvider = configValueProvider;
    this.mainPropertyProvider = mainPropertyProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VelriToActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidxFragmentInjectorProvider,
      Provider<ConfigPrefStore> configValueProvider, Provider<AppLaunchState> mainPropertyProvider,
      Provider<ViewHolderParams> viewModelFactoryProvider) {
    return new VelriToActivity_MembersInjector(androidxFragmentInjectorProvider, configValueProvider, mainPropertyProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VelriToActivity instance) {
    // The three local setters only assign separate fields. If any provider's get() throws,
    // injectMembers stops at that step and the fields after it stay unset.
    DispatchingInjectorBinder.injectAndroidxFragmentInjector(instance, androidxFragmentInjectorProvider.get());
    injectConfigValue(instance, configValueProvider.get());
    injectMainProperty(instance, mainPropertyProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain assignment with no check, so a null configValue is stored as null; the other two setters
   * below behave the same way.
   */
  public static void injectConfigValue(VelriToActivity instance, ConfigPrefStore configValue) {
    instance.configValue = configValue;
  }

  public static void injectMainProperty(VelriToActivity instance, AppLaunchState mainProperty) {
    instance.mainProperty = mainProperty;
  }

  public static void injectViewModelFactory(VelriToActivity instance,
      ViewHolderParams viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
