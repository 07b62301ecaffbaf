package io.loop.presentation.injection;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;

/**
 * Provider that builds Gson with the injected date format.
 */
public final class GsonFactory implements a.a.a_2 {
  private final NetworkModule module;

  private final b.a.a_2<SimpleDateFormat> dateFormatProvider;

  public GsonFactory(NetworkModule module, b.a.a_2<SimpleDateFormat> dateFormatProvider) {
    assert module != null;
    this.module = module;
    assert dateFormatProvider != null;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public Gson provide() {
    // Fails with this message if the module returns null.
    return a.a.c_2.a(
        module.provideGson(dateFormatProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<Gson> create(
      NetworkModule module, b.a.a_2<SimpleDateFormat> dateFormatProvider) {
    return new GsonFactory(module, dateFormatProvider);
  }
}
