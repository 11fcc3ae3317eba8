/*
 * Supplies an AppSettingActivity with four values: a fragment injector, a config store, a
 * ViewHolderParams value and a login manager. On each injectMembers call, it draws one value from
 * each provider held since construction. Each value is written through a setter; three setters are
 * local public statics that only assign a field. The fragment injector goes through
 * DispatchingInjectorBinder instead.
 */
package com.renlavel.on.velrito.appsetting;

import androidx.fragment.app.Fragment;

import coachmark.DispatchingInjectorBinder;
import params.ViewHolderParams;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppSettingActivity_MembersInjector implements MembersInjector<AppSettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidxFragmentInjectorProvider;

  private final Provider<ConfigPrefStore> configValueProvider;

  private final Provider<ViewHolderParams> viewModelFactoryProvider;

  private final Provider<LoginManager> userSessionProvider;

  public AppSettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidxFragmentInjectorProvider,
      Provider<ConfigPrefStore> configValueProvider, Provider<ViewHolderParams> viewModelFactoryProvider,
      Provider<LoginManager> userSessionProvider) {
    this.androidxFragmentInjectorProvider = androidxFragmentInjectorProvider;
    this.configValueProvider = configValueProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<AppSettingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidxFragmentInjectorProvider,
      Provider<ConfigPrefStore> configValueProvider, Provider<ViewHolderParams> viewModelFactoryProvider,
      Provider<LoginManager> userSessionProvider) {
    return new AppSettingActivity_MembersInjector(androidxFragmentInjectorProvider, configValueProvider, viewModelFactoryProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(AppSettingActivity instance) {
    // If any provider's get() throws, injection stops at that step and the fields after it,
    // userSession included, stay unset.
    DispatchingInjectorBinder.injectAndroidxFragmentInjector(instance, androidxFragmentInjectorProvider.get());
    injectConfigValue(instance, configValueProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectConfigValue(AppSettingActivity instance, ConfigPrefStore configValue) {
    instance.configValue = configValue;
  }

  public static void injectViewModelFactory(AppSettingActivity instance,
      ViewHolderParams viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Unlike VelriToActivity, this activity also receives the login manager, and it is written last.
   * A null value is stored as is.
   */
  public static void injectUserSession(AppSettingActivity instance, LoginManager userSession) {
    instance.userSession = userSession;
  }
}
