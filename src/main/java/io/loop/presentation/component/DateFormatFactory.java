/*
 * Exposes AppModule.provideDateFormat through Dagger's factory interface; the module builds a new
 * SimpleDateFormat per call, so each get returns a separate formatter.
 */
package io.loop.presentation.component;

import java.text.SimpleDateFormat;

public final class DateFormatFactory implements dagger.internal.Factory {
  private final AppModule module;

  public DateFormatFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }


  public SimpleDateFormat get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideDateFormat(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but returns the result typed as a factory of SimpleDateFormat.
   */
  public static dagger.internal.Factory<SimpleDateFormat> create(AppModule module) {  
    return new DateFormatFactory(module);
  }
}
