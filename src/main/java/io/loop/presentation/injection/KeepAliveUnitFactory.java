package io.loop.presentation.injection;

import java.util.concurrent.TimeUnit;

/**
 * Provider that supplies the keep-alive unit, seconds.
 */
public final class KeepAliveUnitFactory implements a.a.a_2 {
  private final ExecutorModule module;

  public KeepAliveUnitFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object a() {
    return provide();
  }

  public TimeUnit provide() {
    return a.a.c_2.a(
        module.getKeepAliveUnit(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<TimeUnit> create(ExecutorModule module) {
    return new KeepAliveUnitFactory(module);
  }
}
