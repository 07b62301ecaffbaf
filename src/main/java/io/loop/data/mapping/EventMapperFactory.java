/*
 * Enum-held Dagger factory where each get call returns a new EventMapper built by createMapper.
 */
package io.loop.data.mapping;

import dagger.internal.Factory;

public enum EventMapperFactory implements Factory<EventMapper> {
  INSTANCE;

  @Override
  public EventMapper get() {
    return createMapper();
  }

  public EventMapper createMapper() {
    return new EventMapper();
  }

  public static Factory<EventMapper> getInstance() {
    return INSTANCE;
  }
}
