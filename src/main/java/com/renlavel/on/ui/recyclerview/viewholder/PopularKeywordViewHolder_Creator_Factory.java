/*
 * Gives Dagger PopularKeywordViewHolder.Creator objects. create() returns the single static
 * INSTANCE of this factory, and every path through get(), provideInstance() or newCreator() calls
 * the no-argument Creator constructor anew, so each request receives its own creator.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import dagger.internal.Factory;

public final class PopularKeywordViewHolder_Creator_Factory implements Factory<PopularKeywordViewHolder.Creator> {
  private static final PopularKeywordViewHolder_Creator_Factory INSTANCE = new PopularKeywordViewHolder_Creator_Factory();

  @Override
  public PopularKeywordViewHolder.Creator get() {
    return provideInstance();
  }

  public static PopularKeywordViewHolder.Creator provideInstance() {
    return new PopularKeywordViewHolder.Creator();
  }

  public static PopularKeywordViewHolder_Creator_Factory create() {
    return INSTANCE;
  }

  public static PopularKeywordViewHolder.Creator newCreator() {
    return new PopularKeywordViewHolder.Creator();
  }
}
