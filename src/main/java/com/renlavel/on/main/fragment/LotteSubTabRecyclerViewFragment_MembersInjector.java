/*
 * Fills a LotteSubTabRecyclerViewFragment with the same four values as the common recycler
 * fragment and has no setter of its own. It hands the instance to the static setters of
 * LotteCommonRecyclerViewFragment_MembersInjector, so the fragment must be assignable to
 * LotteCommonRecyclerViewFragment. A change to those setters, or to the fields they write,
 * therefore changes this injection too.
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

public final class LotteSubTabRecyclerViewFragment_MembersInjector implements MembersInjector<LotteSubTabRecyclerViewFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppLaunchState> mainPropertyProvider;

  public LotteSubTabRecyclerViewFragment_MembersInjector(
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
   * Returns a new injector on each call, keeping the four providers as given and in the same order
   * the constructor takes them.
   */
  public static MembersInjector<LotteSubTabRecyclerViewFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppLaunchState> mainPropertyProvider) {
    return new LotteSubTabRecyclerViewFragment_MembersInjector(childFragmentInjectorProvider, recyclerViewFragmentBaseAdapterProvider, viewModelFactoryProvider, mainPropertyProvider);
  }

  @Override
  public void injectMembers(LotteSubTabRecyclerViewFragment instance) {
    // The order matches the common fragment's injector: parent-level fields first, then
    // viewModelFactory and mainProperty. Each get() is a separate call, so a failure partway
    // through leaves the earlier fields set.
    DaggerLotteFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    RecyclerViewBaseFragment_MembersInjector.injectRecyclerViewFragmentBaseAdapter(instance, recyclerViewFragmentBaseAdapterProvider.get());
    // This class adds no fields, so the common fragment's static setters write straight into the
    // inherited fields.
    LotteCommonRecyclerViewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    LotteCommonRecyclerViewFragment_MembersInjector.injectMainProperty(instance, mainPropertyProvider.get());
  }
}
