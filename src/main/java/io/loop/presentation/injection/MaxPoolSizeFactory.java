package io.loop.presentation.injection;

/**
 * Provider that supplies the maximum pool size, twice the processor count plus 1.
 */
public final class MaxPoolSizeFactory implements a.a.a_2 {
  private final ExecutorModule module;

  public MaxPoolSizeFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object a() {
    return provide();
  }

  public Integer provide() {
    return a.a.c_2.a(
        module.getMaxPoolSize(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<Integer> create(ExecutorModule module) {
    return new MaxPoolSizeFactory(module);
  }
}
