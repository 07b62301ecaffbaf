package io.loop.presentation.injection;

import com.google.gson.Gson;

import io.loop.domain.UserForm;
import retrofit2.Retrofit;

/**
 * Provider that builds Retrofit from the UserForm used for auth and from the Gson instance.
 */
public final class RetrofitFactory implements a.a.a_2 {
  private final NetworkModule module;

  private final b.a.a_2<UserForm> domainProvider;

  private final b.a.a_2<Gson> gsonProvider;

  public RetrofitFactory(
      NetworkModule module,
      b.a.a_2<UserForm> domainProvider,
      b.a.a_2<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert domainProvider != null;
    this.domainProvider = domainProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public Retrofit provide() {
    // Both dependencies are fetched on every call, so if the providers are not scoped, each call
    // builds a new client.
    return a.a.c_2.a(
        module.provideRetrofit(domainProvider.a(), gsonProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<Retrofit> create(
      NetworkModule module,
      b.a.a_2<UserForm> domainProvider,
      b.a.a_2<Gson> gsonProvider) {
    return new RetrofitFactory(module, domainProvider, gsonProvider);
  }
}
