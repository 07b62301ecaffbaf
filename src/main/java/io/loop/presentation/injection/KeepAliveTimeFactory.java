/*
 * Dagger factory returning ExecutorModule's keep-alive time, the value 1, boxed as an Integer.
 */
package io.loop.presentation.injection;

public final class KeepAliveTimeFactory implements dagger.internal.Factory {
  private final ExecutorModule module;

  public KeepAliveTimeFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Integer provide() {
    // The int is boxed before the check, so it never throws here.
    return dagger.internal.Preconditions.checkNotNull(
        module.getKeepAliveTime(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Integer> create(ExecutorModule module) {
    return new KeepAliveTimeFactory(module);
  }
}
