/*
 * Supplies TitleMoreButtonViewHolder.Creator objects to Dagger through one shared factory.
 * create() always returns the static INSTANCE, while get(), provideInstance() and newCreator()
 * each make a new Creator with no arguments, so no creator object is shared between two calls.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import dagger.internal.Factory;

public final class TitleMoreButtonViewHolder_Creator_Factory implements Factory<TitleMoreButtonViewHolder.Creator> {
  private static final TitleMoreButtonViewHolder_Creator_Factory INSTANCE = new TitleMoreButtonViewHolder_Creator_Factory();

  @Override
  public TitleMoreButtonViewHolder.Creator get() {
    return provideInstance();
  }

  public static TitleMoreButtonViewHolder.Creator provideInstance() {
    return new TitleMoreButtonViewHolder.Creator();
  }

  public static TitleMoreButtonViewHolder_Creator_Factory create() {
    return INSTANCE;
  }

  public static TitleMoreButtonViewHolder.Creator newCreator() {
    return new TitleMoreButtonViewHolder.Creator();
  }
}
