/*
 * Dagger factory returning ExecutorModule's maximum pool size, twice the CPU count plus one, boxed
 * as an Integer.
 */
package io.loop.presentation.injection;

public final class MaxPoolSizeFactory implements dagger.internal.Factory {
  private final ExecutorModule module;

  public MaxPoolSizeFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Integer provide() {
    // Boxing an int means this null check cannot fail.
    return dagger.internal.Preconditions.checkNotNull(
        module.getMaxPoolSize(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Integer> create(ExecutorModule module) {
    return new MaxPoolSizeFactory(module);
  }
}
