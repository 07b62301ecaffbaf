package io.loop.presentation.injection;

/**
 * Provider that supplies the core pool size, the processor count plus 1.
 */
public final class CorePoolSizeFactory implements a.a.a_2 {
  private final ExecutorModule module;

  public CorePoolSizeFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object a() {
    return provide();
  }

  public Integer provide() {
    return a.a.c_2.a(
        module.getCorePoolSize(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<Integer> create(ExecutorModule module) {
    return new CorePoolSizeFactory(module);
  }
}
