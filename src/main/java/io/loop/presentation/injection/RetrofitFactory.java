/*
 * Dagger factory that builds a Retrofit on each get() from the provided UserForm and Gson via
 * NetworkModule.provideRetrofit, so each call yields a new client and interceptor.
 */
package io.loop.presentation.injection;

import com.google.gson.Gson;

import io.loop.domain.UserForm;
import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<UserForm> domainProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public RetrofitFactory(
      NetworkModule module,
      javax.inject.Provider<UserForm> domainProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // Null checks that run only with Java assertions enabled.
    assert module != null;
    this.module = module;
    assert domainProvider != null;
    this.domainProvider = domainProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Retrofit provide() {
    // The UserForm is fetched before the Gson; a null result from the module throws
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRetrofit(domainProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Retrofit> create(
      NetworkModule module,
      javax.inject.Provider<UserForm> domainProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, domainProvider, gsonProvider);
  }
}
