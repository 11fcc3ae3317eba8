/*
 * Supplies DealProductSwipeViewHolder.Creator objects to Dagger through one shared factory.
 * create() always returns the same static INSTANCE, while get(), provideInstance() and
 * newCreator() each build a fresh Creator with no arguments, so no creator is reused between
 * calls.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import dagger.internal.Factory;

public final class DealProductSwipeViewHolder_Creator_Factory implements Factory<DealProductSwipeViewHolder.Creator> {
  private static final DealProductSwipeViewHolder_Creator_Factory INSTANCE = new DealProductSwipeViewHolder_Creator_Factory();

  @Override
  public DealProductSwipeViewHolder.Creator get() {
    return provideInstance();
  }

  public static DealProductSwipeViewHolder.Creator provideInstance() {
    return new DealProductSwipeViewHolder.Creator();
  }

  public static DealProductSwipeViewHolder_Creator_Factory create() {
    return INSTANCE;
  }

  public static DealProductSwipeViewHolder.Creator newCreator() {
    return new DealProductSwipeViewHolder.Creator();
  }
}
