/*
 * Injects an SoAppSettingActivity with a fragment injector, a login manager and a config store,
 * reading each provider once per injectMembers call. The fragment injector is set through
 * DaggerLotteActivity_MembersInjector, a different class from the DispatchingInjectorBinder used
 * by the other two activities here. The remaining two values are plain field writes through local
 * public static setters.
 */
package com.renlavel.on.velrito.appsetting;

import androidx.fragment.app.Fragment;

import com.renlavel.on.core.ui.DaggerLotteActivity_MembersInjector;
import app.di2.ConfigPrefStore;
import app.di2.LoginManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds no ViewHolderParams provider, so, unlike the other two activities, this one receives no
 * view model factory from injection.
 */
public final class SoAppSettingActivity_MembersInjector implements MembersInjector<SoAppSettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidxFragmentInjectorProvider;

  private final Provider<LoginManager> userSessionProvider;

  private final Provider<ConfigPrefStore> configValueProvider;

  public SoAppSettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidxFragmentInjectorProvider,
      Provider<LoginManager> userSessionProvider, Provider<ConfigPrefStore> configValueProvider) {
    this.androidxFragmentInjectorProvider = androidxFragmentInjectorProvider;
    this.userSessionProvider = userSessionProvider;
    this.configValueProvider = configValueProvider;
  }

  public static MembersInjector<SoAppSettingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidxFragmentInjectorProvider,
      Provider<LoginManager> userSessionProvider, Provider<ConfigPrefStore> configValueProvider) {
    return new SoAppSettingActivity_MembersInjector(androidxFragmentInjectorProvider, userSessionProvider, configValueProvider);
  }

  @Override
  public void injectMembers(SoAppSettingActivity instance) {
    // Runs first. If this or a later provider throws, userSession and configValue are left unset
    // for this call.
    DaggerLotteActivity_MembersInjector.injectAndroidxFragmentInjector(instance, androidxFragmentInjectorProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectConfigValue(instance, configValueProvider.get());
  }

  /**
   * Stores whatever the provider returned, null included; injectConfigValue below behaves the same
   * way.
   */
  public static void injectUserSession(SoAppSettingActivity instance, LoginManager userSession) {
    instance.userSession = userSession;
  }

  public static void injectConfigValue(SoAppSettingActivity instance, ConfigPrefStore configValue) {
    instance.configValue = configValue;
  }
}
