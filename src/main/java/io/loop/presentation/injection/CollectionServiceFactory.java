package io.loop.presentation.injection;

import io.loop.data.network.service.CollectionService;
import retrofit2.Retrofit;

/**
 * Provider that creates CollectionService from the shared Retrofit instance.
 */
public final class CollectionServiceFactory implements a.a.a_2 {
  private final NetworkModule module;

  private final b.a.a_2<Retrofit> retrofitProvider;

  public CollectionServiceFactory(NetworkModule module, b.a.a_2<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public CollectionService provide() {
    // Fails with this message if the module returns null.
    return a.a.c_2.a(
        module.provideCollectionService(retrofitProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<CollectionService> create(
      NetworkModule module, b.a.a_2<Retrofit> retrofitProvider) {
    return new CollectionServiceFactory(module, retrofitProvider);
  }
}
