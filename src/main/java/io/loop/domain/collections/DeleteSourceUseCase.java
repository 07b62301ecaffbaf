/*
 * Issues a delete request by URL through RemoteService.deleteCollection, running it on the
 * executor and delivering on the scheduler source's scheduler. Each emitted response triggers
 * DeleteSourceAction. That action calls onDeleted, which drops the entry keyed by the same URL
 * from the local store and from the bounded cache.
 */
package io.loop.domain.collections;

import okhttp3.ResponseBody;
import retrofit2.Response;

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
 * Deletes the provided collection
 */
public class DeleteSourceUseCase extends SchedulingBase {
    private final RemoteService repository;
    private final BoundedCache<String, EventCollection> cache;
    private final RemoteCache localStore;

    public DeleteSourceUseCase(RemoteService repository, RemoteCache localStore,
                               BoundedCache<String, EventCollection> cache, TaskExecutor executor,
                               SchedulerSource schedulerSource) {
        super(executor, schedulerSource);

        this.repository = repository;
        this.localStore = localStore;
        this.cache = cache;
    }

    /**
     * Because doOnNext follows observeOn, the store cleanup runs on the delivery scheduler before
     * each response reaches the subscriber.
     */
    public Observable<Response<ResponseBody>> deleteSource(final String deleteUrl) {
        return repository.deleteCollection(deleteUrl)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerSource.getScheduler())
                .doOnNext(DeleteSourceAction.of(this, deleteUrl));
    }

    /**
     * The response is not read here, so removal follows any emitted response. The URL serves as
     * the key in both stores, and the local store is cleared before the cache.
     */
    final void onDeleted(String deleteUrl, Response<ResponseBody> responseBodyResponse) {
        localStore.remove(deleteUrl);
        cache.remove(deleteUrl);
    }
}
