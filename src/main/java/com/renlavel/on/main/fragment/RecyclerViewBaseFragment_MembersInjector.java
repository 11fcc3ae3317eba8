/*
 * Sets the child fragment injector and the adapter on a RecyclerViewBaseFragment, and exposes the
 * adapter setter as a static method that the subclasses' injectors call.
 */
package com.renlavel.on.main.fragment;

import androidx.fragment.app.Fragment;

import com.renlavel.on.ui.recyclerview.MasterAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects only the two fields known at this level: the child fragment injector from
 * InjectableChildFragment and the recycler adapter.
 */
public final class RecyclerViewBaseFragment_MembersInjector implements MembersInjector<RecyclerViewBaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider;

  public RecyclerViewBaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.recyclerViewFragmentBaseAdapterProvider = recyclerViewFragmentBaseAdapterProvider;
  }

  /**
   * Returns a fresh injector around the two given providers, and queries neither of them here.
   */
  public static MembersInjector<RecyclerViewBaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider) {
    return new RecyclerViewBaseFragment_MembersInjector(childFragmentInjectorProvider, recyclerViewFragmentBaseAdapterProvider);
  }

  @Override
  public void injectMembers(RecyclerViewBaseFragment instance) {
    // The child injector is assigned to the field directly rather than through a setter, so the
    // field must be accessible from this class.
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    injectRecyclerViewFragmentBaseAdapter(instance, recyclerViewFragmentBaseAdapterProvider.get());
  }

  /**
   * Because this is static, the subclass injectors can call it without building an instance of
   * this class. It stores the adapter as passed, including null.
   */
  public static void injectRecyclerViewFragmentBaseAdapter(RecyclerViewBaseFragment instance,
      MasterAdapter recyclerViewFragmentBaseAdapter) {
    instance.recyclerViewFragmentBaseAdapter = recyclerViewFragmentBaseAdapter;
  }
}
