package io.loop.presentation.component;

import java.text.SimpleDateFormat;

/**
 * Supplies the ISO-style date formatter built by AppModule.provideDateFormat.
 */
public final class DateFormatFactory implements a.a.a_2 {
  private final AppModule module;

  public DateFormatFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * Each call gives a separate formatter, which avoids sharing SimpleDateFormat's mutable state
   * between threads.
   */
  public SimpleDateFormat get() {  
    return a.a.c_2.a(
        module.provideDateFormat(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<SimpleDateFormat> create(AppModule module) {  
    return new DateFormatFactory(module);
  }
}
