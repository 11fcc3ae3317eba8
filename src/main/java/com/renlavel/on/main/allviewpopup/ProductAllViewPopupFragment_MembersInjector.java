/*
 * Fills the injectable members of an existing ProductAllViewPopupFragment from five providers.
 * injectMembers first delegates the child fragment injector and the recycler view adapter to the
 * injectors of DaggerLotteFragment and RecyclerViewBaseFragment. It then sets mainProperty,
 * userSession and viewModelFactory through this class's own static helpers. Each provider is asked
 * once per injectMembers call, so whether instances are shared between fragments depends on how
 * each binding is scoped.
 */
package com.renlavel.on.main.allviewpopup;

import androidx.fragment.app.Fragment;

import com.renlavel.on.core.ui.DaggerLotteFragment_MembersInjector;
import app.injection.ViewModelFactory;
import app.di2.AppLaunchState;
import app.di2.LoginManager;
import com.renlavel.on.main.fragment.RecyclerViewBaseFragment_MembersInjector;
import com.renlavel.on.ui.recyclerview.MasterAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProductAllViewPopupFragment_MembersInjector implements MembersInjector<ProductAllViewPopupFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider;

  private final Provider<AppLaunchState> mainPropertyProvider;

  private final Provider<LoginManager> userSessionProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Only the providers are stored; no dependency is fetched until injectMembers runs, so building
   * this injector does not create any of the five objects.
   */
  public ProductAllViewPopupFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider,
      Provider<AppLaunchState> mainPropertyProvider, Provider<LoginManager> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.recyclerViewFragmentBaseAdapterProvider = recyclerViewFragmentBaseAdapterProvider;
    this.mainPropertyProvider = mainPropertyProvider;
    this.userSessionProvider = userSessionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProductAllViewPopupFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider,
      Provider<AppLaunchState> mainPropertyProvider, Provider<LoginManager> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ProductAllViewPopupFragment_MembersInjector(childFragmentInjectorProvider, recyclerViewFragmentBaseAdapterProvider, mainPropertyProvider, userSessionProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProductAllViewPopupFragment instance) {
    // Members declared higher up are set through the injectors of DaggerLotteFragment and
    // RecyclerViewBaseFragment, which accept this fragment as their own type, before any of this
    // fragment's own fields.
    DaggerLotteFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    RecyclerViewBaseFragment_MembersInjector.injectRecyclerViewFragmentBaseAdapter(instance, recyclerViewFragmentBaseAdapterProvider.get());
    injectMainProperty(instance, mainPropertyProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters write the field directly, so mainProperty, userSession and viewModelFactory
   * must be visible from this package. Callers that already hold a value, rather than a provider,
   * can set one field without building the whole injector.
   */
  public static void injectMainProperty(ProductAllViewPopupFragment instance,
      AppLaunchState mainProperty) {
    instance.mainProperty = mainProperty;
  }

  public static void injectUserSession(ProductAllViewPopupFragment instance,
      LoginManager userSession) {
    instance.userSession = userSession;
  }

  public static void injectViewModelFactory(ProductAllViewPopupFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
