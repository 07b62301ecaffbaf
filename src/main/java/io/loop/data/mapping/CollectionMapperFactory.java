/*
 * Dagger factory held as a single enum constant, where every get call builds a fresh
 * CollectionMapper through createMapper.
 */
package io.loop.data.mapping;

import dagger.internal.Factory;

public enum CollectionMapperFactory implements Factory<CollectionMapper> {
  INSTANCE;

  @Override
  public CollectionMapper get() {
    return createMapper();
  }

  public CollectionMapper createMapper() {
    return new CollectionMapper();
  }

  public static Factory<CollectionMapper> getInstance() {
    return INSTANCE;
  }
}
