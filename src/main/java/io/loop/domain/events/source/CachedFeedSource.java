/*
 * Loads the full event list, either straight from LocalService.getAll or first from the bounded
 * in-memory cache. In both cases the network result falls back to it if the cache offers nothing
 * usable. Network work is subscribed on the TaskExecutor and delivered on the SchedulerSource
 * scheduler.
 */
package io.loop.domain.events.source;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.repository.SchedulingBase;
import io.loop.domain.model.EventVenue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

public class CachedFeedSource extends SchedulingBase {
    private final LocalService api;
    private final BoundedCache<String, EventVenue> memoryCache;

    protected CachedFeedSource(LocalService api, BoundedCache<String, EventVenue> memoryCache,
                               TaskExecutor executor,
                               SchedulerSource scheduler) {
        super(executor, scheduler);
        this.api = api;
        this.memoryCache = memoryCache;
    }

    /**
     * When fresh is false, concat subscribes to the cache stream first and reaches fetchEvents
     * only if the cache completes with no list that passes the SearchResultsMapper test. takeFirst
     * then stops after the first list that passes, so a cache hit means no network call.
     */
    public Observable<List<EventVenue>> loadEvents(boolean fresh) {
        // When fresh is true, the cache is skipped and the network result is returned as is.
        return fresh ? fetchEvents() : Observable.concat(memoryCache.filter(EventPredicate.getInstance()), fetchEvents())
                .takeFirst(SearchResultsMapper.getInstance());
    }


    public Observable<List<EventVenue>> fetchEvents() {
        // first with a predicate emits only the first list that SearchCountMapper accepts. It
        // fails with NoSuchElementException if getAll completes without one.
        return api.getAll()
                .first(SearchCountMapper.getInstance())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerSource.getScheduler())
                .doOnNext(ResultsConsumer.create(memoryCache));
    }

    static Boolean isNonEmpty(List list) {
        // Treats null the same as an empty list, so isNonEmpty(null) returns false.
        return !(list == null || list.isEmpty());
    }

    static Boolean isNonEmptyList(List list) {
        return !(list == null || list.isEmpty());
    }

    static boolean isValid(EventVenue eventVenue) {
        // Returns true for every EventVenue, including null.
        return true;
    }
}
