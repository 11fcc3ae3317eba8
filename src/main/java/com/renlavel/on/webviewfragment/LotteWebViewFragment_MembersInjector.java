/*
 * Fills the injectable fields of an existing LotteWebViewFragment from four providers.
 * injectMembers sets the child fragment injector and the recycler view adapter through the parent
 * classes' own injectors, then assigns the view model factory and the login manager directly to
 * this fragment's fields. The static inject methods let each of the last two assignments run on
 * its own without going through a provider.
 */
package com.renlavel.on.webviewfragment;

import androidx.fragment.app.Fragment;

import com.renlavel.on.core.ui.DaggerLotteFragment_MembersInjector;
import app.injection.ViewModelFactory;
import app.di2.LoginManager;
import com.renlavel.on.main.fragment.RecyclerViewBaseFragment_MembersInjector;
import com.renlavel.on.ui.recyclerview.MasterAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LotteWebViewFragment_MembersInjector implements MembersInjector<LotteWebViewFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LoginManager> userSessionProvider;

  public LotteWebViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginManager> userSessionProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.recyclerViewFragmentBaseAdapterProvider = recyclerViewFragmentBaseAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<LotteWebViewFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MasterAdapter> recyclerViewFragmentBaseAdapterProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginManager> userSessionProvider) {
    return new LotteWebViewFragment_MembersInjector(childFragmentInjectorProvider, recyclerViewFragmentBaseAdapterProvider, viewModelFactoryProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(LotteWebViewFragment instance) {
    // Fields declared by the parent classes are filled first, through their own injectors, before
    // this class sets its own two fields; each provider is read once per injectMembers call.
    DaggerLotteFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    RecyclerViewBaseFragment_MembersInjector.injectRecyclerViewFragmentBaseAdapter(instance, recyclerViewFragmentBaseAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * Writes straight to the field, so the field must be visible from this package; the value is
   * stored as given, with no check.
   */
  public static void injectViewModelFactory(LotteWebViewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct assignment as above; calling it again replaces the LoginManager stored earlier.
   */
  public static void injectUserSession(LotteWebViewFragment instance, LoginManager userSession) {
    instance.userSession = userSession;
  }
}
