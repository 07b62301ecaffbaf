package io.loop.domain.venuesearch;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.cache.storage.StorageService;
import io.loop.domain.model.Venue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

/**
 * Builds a new VenueLoader on every get(), pulling each dependency from its own provider at that
 * moment.
 */
public final class SearchUseCaseProvider implements a.a.a_2 {
  private final a.a_2<VenueLoader> useCase;
  private final b.a.a_2<StorageService> remoteSource;
  private final b.a.a_2<StorageCache> localSource;
  private final b.a.a_2<BoundedCache<String, Venue>> venueCache;
  private final b.a.a_2<TaskExecutor> domainExecutor;
  private final b.a.a_2<SchedulerSource> postExecutor;

  public SearchUseCaseProvider(a.a_2<VenueLoader> useCase,
                               b.a.a_2<StorageService> remoteSource,
                               b.a.a_2<StorageCache> localSource,
                               b.a.a_2<BoundedCache<String, Venue>> venueCache,
                               b.a.a_2<TaskExecutor> domainExecutor,
                               b.a.a_2<SchedulerSource> postExecutor) {
    // The asserts run only when assertions are enabled, so a null argument can otherwise slip
    // through to get().
    assert useCase != null;
    this.useCase = useCase;
    assert remoteSource != null;
    this.remoteSource = remoteSource;
    assert localSource != null;
    this.localSource = localSource;
    assert venueCache != null;
    this.venueCache = venueCache;
    assert domainExecutor != null;
    this.domainExecutor = domainExecutor;
    assert postExecutor != null;
    this.postExecutor = postExecutor;
  }

  @Override public Object a() {
    return get();
  }

  public VenueLoader get() {
    // The loader is built first and then passed, together with useCase, to a.a.b_2.a, whose result
    // is what get() returns.
    return a.a.b_2.a(
        useCase, new VenueLoader(
            remoteSource.a(), localSource.a(), venueCache.a(), domainExecutor.a(), postExecutor.a()));
  }

  public static a.a.a_2<VenueLoader> create(a.a_2<VenueLoader> useCase,
                                            b.a.a_2<StorageService> remoteSource,
                                            b.a.a_2<StorageCache> localSource,
                                            b.a.a_2<BoundedCache<String, Venue>> venueCache,
                                            b.a.a_2<TaskExecutor> domainExecutor,
                                            b.a.a_2<SchedulerSource> postExecutor) {
    return new SearchUseCaseProvider(
        useCase, remoteSource, localSource, venueCache, domainExecutor, postExecutor);
  }
}
