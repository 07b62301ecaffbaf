/*
 * Dagger factory that builds a Gson on each get() by passing the provided SimpleDateFormat to
 * NetworkModule.provideGson, which registers the Event and EventCollection type adapters.
 */
package io.loop.presentation.injection;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;

public final class GsonFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<SimpleDateFormat> dateFormatProvider;

  public GsonFactory(NetworkModule module, javax.inject.Provider<SimpleDateFormat> dateFormatProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert dateFormatProvider != null;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Gson provide() {
    // Throws NullPointerException with this message if the module returns null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideGson(dateFormatProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Gson> create(
      NetworkModule module, javax.inject.Provider<SimpleDateFormat> dateFormatProvider) {
    return new GsonFactory(module, dateFormatProvider);
  }
}
