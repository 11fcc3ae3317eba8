/*
 * Fills the four injected fields of a LotteCommonRecyclerViewFragment, fetching one value from
 * each stored Provider on every injectMembers call. Two of those fields are set through the
 * injectors of the parent levels. The other two are set through this class's own static setters,
 * which the sub-tab fragment's injector also calls. There are no null checks, so whatever a
 * provider returns is stored as is.
 */
package com.renlavel.on.main.fragment;

import androidx.fragment.app.Fragment;

import com.renlavel.on.core.ui.DaggerLotteFragment_MembersInjector;
import app.injection.ViewModelFactory;
import app.di2.AppLaunchState;
import com.renlavel.on.ui.recyclerview.MasterAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LotteCommonRecyclerViewFragment_MembersInjector implements MembersInjector<LotteCommonRecyclerViewFragment> {
  /**
   * The providers are only held here, and nothing is fetched until injectMembers runs. Each
   * injectMembers call asks every provider again, so whether two fragments share a value depends
   * on how the provider is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppLaunchState> mainPropertyProvider;

  public LotteCommonRecyclerViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppLaunchState> mainPropertyProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.recyclerViewFragmentBaseAdapterProvider = recyclerViewFragmentBaseAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mainPropertyProvider = mainPropertyProvider;
  }

  /**
   * Same as calling the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<LotteCommonRecyclerViewFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppLaunchState> mainPropertyProvider) {
    return new LotteCommonRecyclerViewFragment_MembersInjector(childFragmentInjectorProvider, recyclerViewFragmentBaseAdapterProvider, viewModelFactoryProvider, mainPropertyProvider);
  }

  @Override
  public void injectMembers(LotteCommonRecyclerViewFragment instance) {
    // Fields are set from the most general level down: the parent-level injectors go first, then
    // this level's setters. If any get() throws, the fields set before it stay set and the rest
    // keep their previous values.
    DaggerLotteFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    RecyclerViewBaseFragment_MembersInjector.injectRecyclerViewFragmentBaseAdapter(instance, recyclerViewFragmentBaseAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMainProperty(instance, mainPropertyProvider.get());
  }

  public static void injectViewModelFactory(LotteCommonRecyclerViewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMainProperty(LotteCommonRecyclerViewFragment instance,
      AppLaunchState mainProperty) {
    instance.mainProperty = mainProperty;
  }
}
