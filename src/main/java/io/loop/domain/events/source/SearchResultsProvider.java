/*
 * Dagger factory for CachedFeedSource. Each get pulls one value from each of four providers,
 * constructs a new source, then runs member injection on it before returning it. Providers are
 * checked for null only by assert statements in the constructor.
 */
package io.loop.domain.events.source;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.model.EventVenue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

import javax.inject.Provider;

public final class SearchResultsProvider implements Factory<CachedFeedSource> {
    private final MembersInjector<CachedFeedSource> lazyResults;
    private final Provider<LocalService> repositoryProvider;
    private final Provider<BoundedCache<String, EventVenue>> cacheProvider;
    /**
     * Despite its name, this provider supplies the TaskExecutor passed as the third constructor
     * argument.
     */
    private final Provider<TaskExecutor> countProvider;
    /**
     * Supplies the SchedulerSource, passed fourth.
     */
    private final Provider<SchedulerSource> mapperProvider;

    public SearchResultsProvider(MembersInjector<CachedFeedSource> lazyResults,
            Provider<LocalService> repositoryProvider,
            Provider<BoundedCache<String, EventVenue>> cacheProvider,
            Provider<TaskExecutor> countProvider,
            Provider<SchedulerSource> mapperProvider) {
        // These asserts run only when the JVM enables assertions. Otherwise a null provider is
        // stored and the failure shows up later, when get calls it.
        assert lazyResults != null;
        this.lazyResults = lazyResults;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert countProvider != null;
        this.countProvider = countProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public CachedFeedSource get() {
        // Arguments are positional: repository, cache, executor and scheduler must keep the order
        // of the CachedFeedSource constructor. Whether two get calls share a dependency depends on
        // those providers.
        return MembersInjectors.injectMembers(lazyResults, new CachedFeedSource(repositoryProvider.get(), cacheProvider.get(), countProvider.get(), mapperProvider.get()));
    }

    public static Factory<CachedFeedSource> newProvider(MembersInjector<CachedFeedSource> lazyResults,
            Provider<LocalService> repositoryProvider,
            Provider<BoundedCache<String, EventVenue>> cacheProvider,
            Provider<TaskExecutor> countProvider,
            Provider<SchedulerSource> mapperProvider) {
        return new SearchResultsProvider(lazyResults,
                repositoryProvider,
                cacheProvider,
                countProvider,
                mapperProvider);
    }
}
