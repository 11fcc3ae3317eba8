/*
 * Builds AddProdLayerAdapter instances for Dagger. get() takes a ViewHolderFactory and a Lifecycle
 * from the two stored providers, passes the first to the constructor and then hands the second to
 * setLifecycle, so every adapter it returns has both set. create() wires the providers into a new
 * factory, while newAddProdLayerAdapter() only runs the constructor.
 */
package com.renlavel.on.product.ui.view;

import androidx.lifecycle.Lifecycle;

import app.injection.ViewHolderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProdLayerAdapter_Factory implements Factory<AddProdLayerAdapter> {
  private final Provider<ViewHolderFactory> viewHolderFactoryProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public AddProdLayerAdapter_Factory(Provider<ViewHolderFactory> viewHolderFactoryProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public AddProdLayerAdapter get() {
    return provideInstance(viewHolderFactoryProvider, lifecycleProvider);
  }

  public static AddProdLayerAdapter provideInstance(
      Provider<ViewHolderFactory> viewHolderFactoryProvider,
      Provider<Lifecycle> lifecycleProvider) {
    // The constructor runs first and setLifecycle second, because the lifecycle is applied through
    // a setter on an instance that must already exist.
    AddProdLayerAdapter instance = new AddProdLayerAdapter(viewHolderFactoryProvider.get());
    instance.setLifecycle(lifecycleProvider.get());
    return instance;
  }

  public static AddProdLayerAdapter_Factory create(
      Provider<ViewHolderFactory> viewHolderFactoryProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new AddProdLayerAdapter_Factory(viewHolderFactoryProvider, lifecycleProvider);
  }

  /**
   * Skips setLifecycle, so whoever calls this must set the lifecycle afterwards, for example
   * through the members injector.
   */
  public static AddProdLayerAdapter newAddProdLayerAdapter(ViewHolderFactory viewHolderFactory) {
    return new AddProdLayerAdapter(viewHolderFactory);
  }
}
