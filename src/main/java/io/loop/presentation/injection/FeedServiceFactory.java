package io.loop.presentation.injection;

import io.loop.data.network.service.FeedService;
import retrofit2.Retrofit;

/**
 * Provider that creates FeedService from the shared Retrofit instance.
 */
public final class FeedServiceFactory implements a.a.a_2 {
  private final NetworkModule module;

  private final b.a.a_2<Retrofit> retrofitProvider;

  public FeedServiceFactory(NetworkModule module, b.a.a_2<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public FeedService provide() {
    // Fails with this message if the module returns null.
    return a.a.c_2.a(
        module.provideFeedService(retrofitProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<FeedService> create(
      NetworkModule module, b.a.a_2<Retrofit> retrofitProvider) {
    return new FeedServiceFactory(module, retrofitProvider);
  }
}
