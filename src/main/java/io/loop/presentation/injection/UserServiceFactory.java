package io.loop.presentation.injection;

import io.loop.data.network.service.UserService;
import retrofit2.Retrofit;

/**
 * Provider that creates UserService from the shared Retrofit instance.
 */
public final class UserServiceFactory implements a.a.a_2 {
  private final NetworkModule module;

  private final b.a.a_2<Retrofit> retrofitProvider;

  public UserServiceFactory(NetworkModule module, b.a.a_2<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public UserService provide() {
    // Fails with this message if the module returns null.
    return a.a.c_2.a(
        module.provideUserService(retrofitProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<UserService> create(
      NetworkModule module, b.a.a_2<Retrofit> retrofitProvider) {
    return new UserServiceFactory(module, retrofitProvider);
  }
}
