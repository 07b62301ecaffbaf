package io.loop.presentation.component;

import android.app.Application;

/**
 * Hands out the Application stored in AppModule. Every call returns the same instance.
 */
public final class ApplicationFactory implements a.a.a_2 {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * Returns the one Application that was given to AppModule's constructor.
   */
  public Application get() {  
    return a.a.c_2.a(
        module.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<Application> create(AppModule module) {  
    return new ApplicationFactory(module);
  }
}
