/*
 * Dagger factory returning ExecutorModule's keep-alive unit, TimeUnit.SECONDS; paired with the
 * keep-alive time of 1, the executor receives one second.
 */
package io.loop.presentation.injection;

import java.util.concurrent.TimeUnit;

public final class KeepAliveUnitFactory implements dagger.internal.Factory {
  private final ExecutorModule module;

  public KeepAliveUnitFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public TimeUnit provide() {
    // Throws NullPointerException only if the module returns a null unit.
    return dagger.internal.Preconditions.checkNotNull(
        module.getKeepAliveUnit(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<TimeUnit> create(ExecutorModule module) {
    return new KeepAliveUnitFactory(module);
  }
}
