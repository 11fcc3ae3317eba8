/*
 * Hands Dagger WishTitleSwipeViewHolder.Creator objects. create() returns the one static INSTANCE
 * of this factory, while get(), provideInstance() and newCreator() each call the no-argument
 * Creator constructor, so every request produces a distinct creator.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import dagger.internal.Factory;

public final class WishTitleSwipeViewHolder_Creator_Factory implements Factory<WishTitleSwipeViewHolder.Creator> {
  private static final WishTitleSwipeViewHolder_Creator_Factory INSTANCE = new WishTitleSwipeViewHolder_Creator_Factory();

  @Override
  public WishTitleSwipeViewHolder.Creator get() {
    return provideInstance();
  }

  public static WishTitleSwipeViewHolder.Creator provideInstance() {
    return new WishTitleSwipeViewHolder.Creator();
  }

  public static WishTitleSwipeViewHolder_Creator_Factory create() {
    return INSTANCE;
  }

  public static WishTitleSwipeViewHolder.Creator newCreator() {
    return new WishTitleSwipeViewHolder.Creator();
  }
}
