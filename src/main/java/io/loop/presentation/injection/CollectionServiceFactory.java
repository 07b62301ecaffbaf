/*
 * Dagger factory that supplies CollectionService by taking a Retrofit from its provider and
 * passing it to NetworkModule.provideCollectionService, which creates the service through
 * Retrofit.
 */
package io.loop.presentation.injection;

import io.loop.data.network.service.CollectionService;
import retrofit2.Retrofit;

public final class CollectionServiceFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public CollectionServiceFactory(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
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

  public CollectionService provide() {
    // A Retrofit is requested from the provider on every call; a null result from the module
    // throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideCollectionService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CollectionService> create(
      NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new CollectionServiceFactory(module, retrofitProvider);
  }
}
