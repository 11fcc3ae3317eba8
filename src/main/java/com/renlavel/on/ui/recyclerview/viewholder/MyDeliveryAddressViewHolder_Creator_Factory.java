/*
 * Provides MyDeliveryAddressViewHolder.Creator objects to Dagger. create() always hands back the
 * one static INSTANCE of this factory, and get() delegates to provideInstance(), which like
 * newCreator() builds a new Creator with no arguments, so each call yields a separate object.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import dagger.internal.Factory;

public final class MyDeliveryAddressViewHolder_Creator_Factory implements Factory<MyDeliveryAddressViewHolder.Creator> {
  private static final MyDeliveryAddressViewHolder_Creator_Factory INSTANCE = new MyDeliveryAddressViewHolder_Creator_Factory();

  @Override
  public MyDeliveryAddressViewHolder.Creator get() {
    return provideInstance();
  }

  public static MyDeliveryAddressViewHolder.Creator provideInstance() {
    return new MyDeliveryAddressViewHolder.Creator();
  }

  public static MyDeliveryAddressViewHolder_Creator_Factory create() {
    return INSTANCE;
  }

  public static MyDeliveryAddressViewHolder.Creator newCreator() {
    return new MyDeliveryAddressViewHolder.Creator();
  }
}
