/*
 * Wraps the remote add-source call for one collection in an Observable. The request runs on the
 * executor, and results are delivered on the scheduler from schedulerSource. Both per-collection
 * caches are wiped when the stream is subscribed, and failures are logged. ClearCacheAction and
 * AddSourceErrorHandler call back into clearCaches and logError, which is why those two members
 * are package-visible rather than private.
 */
package io.loop.domain.collections;

import java.util.List;

import io.loop.data.Logger;
import io.loop.domain.cache.LruCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.SchedulingBase;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Adds a new source item to the provided collection
 */
public class AddSourceToCollection extends SchedulingBase {
    private final RemoteService repository;
    private final LruCache<String, List<EventVenue>> sourcesCache;
    private final LruCache<String, List<Venue>> collectionsCache;

    public AddSourceToCollection(RemoteService repository, LruCache<String, List<EventVenue>> sourcesCache,
                                 LruCache<String, List<Venue>> collectionsCache, TaskExecutor taskExecutor,
                                 SchedulerSource schedulerSource) {
        super(taskExecutor, schedulerSource);

        this.repository = repository;
        this.sourcesCache = sourcesCache;
        this.collectionsCache = collectionsCache;
    }

    /**
     * Because of doOnSubscribe, the caches are cleared at subscribe time, before the upstream
     * request is subscribed on the executor, and again on every resubscription. doOnError only
     * logs, so the error still reaches the subscriber.
     */
    public Observable<EventCollection> addSource(String collectionId, String sourceId) {
        return repository.addSource(collectionId, sourceId)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerSource.getScheduler())
                .doOnSubscribe(ClearCacheAction.of(this, collectionId))
                .doOnError(AddSourceErrorHandler.get());
    }

    /**
     * Writes null under collectionId in both caches, sources first and then collections; what a
     * null value means is left to LruCache.
     */
    final void clearCaches(String collectionId) {
        sourcesCache.put(collectionId, null);
        collectionsCache.put(collectionId, null);
    }

    static void logError(Throwable throwable) {
        Logger.debug("Error adding source to collection. Message: " + throwable.getMessage());
    }
}
