/*
 * Hands out DeliveryEndTimeViewHolder.Creator objects for Dagger. The factory itself is a single
 * static INSTANCE returned by create(), but get(), provideInstance() and newCreator() each call
 * the no-argument constructor, so every request gets a new Creator rather than a shared one.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import dagger.internal.Factory;

public final class DeliveryEndTimeViewHolder_Creator_Factory implements Factory<DeliveryEndTimeViewHolder.Creator> {
  private static final DeliveryEndTimeViewHolder_Creator_Factory INSTANCE = new DeliveryEndTimeViewHolder_Creator_Factory();

  @Override
  public DeliveryEndTimeViewHolder.Creator get() {
    return provideInstance();
  }

  public static DeliveryEndTimeViewHolder.Creator provideInstance() {
    return new DeliveryEndTimeViewHolder.Creator();
  }

  public static DeliveryEndTimeViewHolder_Creator_Factory create() {
    return INSTANCE;
  }

  public static DeliveryEndTimeViewHolder.Creator newCreator() {
    return new DeliveryEndTimeViewHolder.Creator();
  }
}
