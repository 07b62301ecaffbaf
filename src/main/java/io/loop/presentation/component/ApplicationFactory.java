/*
 * Wraps AppModule.provideApplication as a Dagger factory; get asks the module on every call and
 * throws NullPointerException with the message if the module returns null.
 */
package io.loop.presentation.component;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Factory {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    // This check runs only when Java assertions are enabled; otherwise a null module fails later,
    // on the first get.
    assert module != null;
    this.module = module;
  }


  public Application get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Application> create(AppModule module) {  
    return new ApplicationFactory(module);
  }
}
