/*
 * Serves MyDeliveryGridViewHolder.Creator objects to Dagger. Only the factory is shared, as the
 * static INSTANCE that create() returns; get(), provideInstance() and newCreator() each construct
 * a new Creator without arguments, so repeated calls never return the same creator.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import dagger.internal.Factory;

public final class MyDeliveryGridViewHolder_Creator_Factory implements Factory<MyDeliveryGridViewHolder.Creator> {
  private static final MyDeliveryGridViewHolder_Creator_Factory INSTANCE = new MyDeliveryGridViewHolder_Creator_Factory();

  @Override
  public MyDeliveryGridViewHolder.Creator get() {
    return provideInstance();
  }

  public static MyDeliveryGridViewHolder.Creator provideInstance() {
    return new MyDeliveryGridViewHolder.Creator();
  }

  public static MyDeliveryGridViewHolder_Creator_Factory create() {
    return INSTANCE;
  }

  public static MyDeliveryGridViewHolder.Creator newCreator() {
    return new MyDeliveryGridViewHolder.Creator();
  }
}
