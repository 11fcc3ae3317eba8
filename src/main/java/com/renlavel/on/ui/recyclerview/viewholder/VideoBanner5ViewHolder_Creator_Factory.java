/*
 * Provides VideoBanner5ViewHolder.Creator objects for Dagger. The factory is kept as one static
 * INSTANCE returned by create(); get() forwards to provideInstance(), and both it and newCreator()
 * build a new argument-free Creator on each call.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import dagger.internal.Factory;

public final class VideoBanner5ViewHolder_Creator_Factory implements Factory<VideoBanner5ViewHolder.Creator> {
  private static final VideoBanner5ViewHolder_Creator_Factory INSTANCE = new VideoBanner5ViewHolder_Creator_Factory();

  @Override
  public VideoBanner5ViewHolder.Creator get() {
    return provideInstance();
  }

  public static VideoBanner5ViewHolder.Creator provideInstance() {
    return new VideoBanner5ViewHolder.Creator();
  }

  public static VideoBanner5ViewHolder_Creator_Factory create() {
    return INSTANCE;
  }

  public static VideoBanner5ViewHolder.Creator newCreator() {
    return new VideoBanner5ViewHolder.Creator();
  }
}
