/*
 * Enum-held Dagger factory whose get delegates to createMapper, which builds a new UserMapper on
 * each call.
 */
package io.loop.data.mapping;

import dagger.internal.Factory;

public enum UserMapperFactory implements Factory<UserMapper> {
  INSTANCE;

  @Override
  public UserMapper get() {
    return createMapper();
  }

  public UserMapper createMapper() {
    return new UserMapper();
  }

  public static Factory<UserMapper> getInstance() {
    return INSTANCE;
  }
}
