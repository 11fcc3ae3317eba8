/*
 * Fills the lifecycle into an AddProdLayerAdapter that already exists: injectMembers asks the
 * provider for a Lifecycle and passes it to setLifecycle, the same step the factory takes right
 * after construction.
 */
package com.renlavel.on.product.ui.view;

import androidx.lifecycle.Lifecycle;


import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProdLayerAdapter_MembersInjector implements MembersInjector<AddProdLayerAdapter> {
  private final Provider<Lifecycle> lifecycleProvider;

  public AddProdLayerAdapter_MembersInjector(Provider<Lifecycle> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  public static MembersInjector<AddProdLayerAdapter> create(
      Provider<Lifecycle> lifecycleProvider) {
    return new AddProdLayerAdapter_MembersInjector(lifecycleProvider);
  }

  @Override
  public void injectMembers(AddProdLayerAdapter instance) {
    instance.setLifecycle(lifecycleProvider.get());
  }
}
