package io.loop.presentation.injection;

/**
 * Provider that supplies the keep-alive time of 1, read with KeepAliveUnitFactory's unit.
 */
public final class KeepAliveTimeFactory implements a.a.a_2 {
  private final ExecutorModule module;

  public KeepAliveTimeFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object a() {
    return provide();
  }

  public Integer provide() {
    return a.a.c_2.a(
        module.getKeepAliveTime(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<Integer> create(ExecutorModule module) {
    return new KeepAliveTimeFactory(module);
  }
}
