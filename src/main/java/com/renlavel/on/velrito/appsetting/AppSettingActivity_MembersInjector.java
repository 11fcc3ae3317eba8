package com.renlavel.on.velrito.appsetting;

import androidx.fragment.app.Fragment;

import com.renlavel.on.core.ui.DaggerLotteActivity_MembersInjector;
import com.renlavel.on.factory.ViewModelFactory;
import com.renlavel.on.internal.di.module.ConfigValue;
import com.renlavel.on.internal.di.module.UserSession;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets AppSettingActivity's injected fields, one provider each. Each provider is asked once per
 * injectMembers call.
 */
public final class AppSettingActivity_MembersInjector implements MembersInjector<AppSettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidxFragmentInjectorProvider;

  private final Provider<ConfigValue> configValueProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserSession> userSessionProvider;

  public AppSettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidxFragmentInjectorProvider,
      Provider<ConfigValue> configValueProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.androidxFragmentInjectorProvider = androidxFragmentInjectorProvider;
    this.configValueProvider = configValueProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<AppSettingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidxFragmentInjectorProvider,
      Provider<ConfigValue> configValueProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider) {
    return new AppSettingActivity_MembersInjector(androidxFragmentInjectorProvider, configValueProvider, viewModelFactoryProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(AppSettingActivity instance) {
    // The base-class fragment injector is set before this class's fields. The three own fields are
    // plain assignments with no dependency between them, so their order does not matter.
    DaggerLotteActivity_MembersInjector.injectAndroidxFragmentInjector(instance, androidxFragmentInjectorProvider.get());
    injectConfigValue(instance, configValueProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible within this package. The value is
   * stored without a null check.
   */
  public static void injectConfigValue(AppSettingActivity instance, ConfigValue configValue) {
    instance.configValue = configValue;
  }

  public static void injectViewModelFactory(AppSettingActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserSession(AppSettingActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
