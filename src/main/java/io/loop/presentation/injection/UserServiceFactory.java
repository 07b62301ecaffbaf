/*
 * Dagger factory that supplies UserService by taking a Retrofit from its provider and passing it
 * to NetworkModule.provideUserService, which creates the service through Retrofit.
 */
package io.loop.presentation.injection;

import io.loop.data.network.service.UserService;
import retrofit2.Retrofit;

public final class UserServiceFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public UserServiceFactory(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public UserService provide() {
    // A Retrofit is requested from the provider on every call; a null result from the module
    // throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideUserService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UserService> create(
      NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new UserServiceFactory(module, retrofitProvider);
  }
}
