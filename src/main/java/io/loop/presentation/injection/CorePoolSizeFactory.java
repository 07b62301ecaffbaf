/*
 * Dagger factory that returns ExecutorModule's core pool size, one more than the CPU count, as an
 * Integer.
 */
package io.loop.presentation.injection;

public final class CorePoolSizeFactory implements dagger.internal.Factory {
  private final ExecutorModule module;

  public CorePoolSizeFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Integer provide() {
    // The int result is boxed, so this null check cannot fail.
    return dagger.internal.Preconditions.checkNotNull(
        module.getCorePoolSize(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Integer> create(ExecutorModule module) {
    return new CorePoolSizeFactory(module);
  }
}
