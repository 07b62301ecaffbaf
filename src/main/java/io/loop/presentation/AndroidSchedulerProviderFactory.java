/*
 * Single-constant enum factory that builds a new AndroidSchedulerProvider on each get or
 * createProvider call, with no caching between calls.
 */
package io.loop.presentation;

import dagger.internal.Factory;

public enum AndroidSchedulerProviderFactory implements Factory {
  INSTANCE;

  @Override
  public Object get() {
    return createProvider();
  }

  public AndroidSchedulerProvider createProvider() {
    return new AndroidSchedulerProvider();
  }

  public static Factory<AndroidSchedulerProvider> getInstance() {
    return INSTANCE;
  }

}
