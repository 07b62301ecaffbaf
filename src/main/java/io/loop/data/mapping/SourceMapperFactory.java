/*
 * Enum singleton that Dagger uses as a Factory, where each get call returns a new SourceMapper
 * from createMapper.
 */
package io.loop.data.mapping;

import dagger.internal.Factory;

public enum SourceMapperFactory implements Factory<SourceMapper> {
  INSTANCE;

  @Override
  public SourceMapper get() {
    return createMapper();
  }

  public SourceMapper createMapper() {
    return new SourceMapper();
  }

  public static Factory<SourceMapper> getInstance() {
    return INSTANCE;
  }
}
