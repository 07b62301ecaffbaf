package io.loop.presentation.injection;

import io.loop.data.repository.CollectionRepository;
import io.loop.domain.cache.remote.RemoteCache;

/**
 * Supplies the RemoteCache by handing the CollectionRepository from the provider to
 * CacheModule.bindRemoteCache.
 */
public final class RemoteCacheFactory implements a.a.a_2 {
  private final CacheModule module;
  private final b.a.a_2<CollectionRepository> provider;

  public RemoteCacheFactory(CacheModule module, b.a.a_2<CollectionRepository> provider) {
    // Asserts are checked only with assertions enabled, so nulls are not rejected in normal runs.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * Fetches the repository from the provider on each call, so reuse depends on that provider.
   */
  public RemoteCache get() {  
    return a.a.c_2.a(
        module.bindRemoteCache(provider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<RemoteCache> create(CacheModule module, b.a.a_2<CollectionRepository> provider) {  
    return new RemoteCacheFactory(module, provider);
  }
}
