/*
 * Sends a create-collection request and writes each emitted collection into both the RemoteCache
 * local store and the BoundedCache. The request runs on the executor, and results arrive on the
 * scheduler from schedulerSource. StoreCollectionAction calls back into storeCollection, which is
 * why that method is package-private.
 */
package io.loop.domain.collections;

import java.util.Collections;

import io.loop.data.Logger;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.remote.RemoteCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.EventCollection;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.SchedulingBase;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Creates a new collection
 */
public class CreateCollectionUseCase extends SchedulingBase {
    private final RemoteService repository;
    private final BoundedCache<String, EventCollection> cache;
    private final RemoteCache localStore;

    public CreateCollectionUseCase(RemoteService repository, RemoteCache localStore,
                                   BoundedCache<String, EventCollection> cache,
                                   TaskExecutor taskExecutor, SchedulerSource schedulerSource) {
        super(taskExecutor, schedulerSource);

        this.repository = repository;
        this.localStore = localStore;
        this.cache = cache;
    }

    /**
     * doOnNext sits after observeOn, so storing happens on the delivery scheduler before the
     * subscriber sees the collection. An exception thrown while storing turns into onError.
     */
    public Observable<EventCollection> createCollection(String id) {
        return repository.createCollection(id)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerSource.getScheduler())
                .doOnNext(StoreCollectionAction.of(this));
    }

    /**
     * A null collection is logged and skipped. A non-null one is wrapped in a one-element list to
     * fit putAll, and written to the local store first and then to the bounded cache.
     */
    void storeCollection(EventCollection collection) {
        if (collection != null) {
            localStore.putAll(Collections.singletonList(collection));
            cache.putAll(Collections.singletonList(collection));
        } else {
            Logger.debug("Collection returned from create new collection request  is NULL");
        }
    }
}
