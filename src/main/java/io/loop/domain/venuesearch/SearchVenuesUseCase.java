/*
 * Venue search use case: search() asks remote storage for one page of results and wraps that
 * stream with a timeout, thread switching and error logging, and logSearchError formats the log
 * line. The executor and scheduler source come from SchedulingBase through the super call.
 */
package io.loop.domain.venuesearch;

import io.loop.data.Logger;
import io.loop.domain.cache.storage.StorageService;
import io.loop.domain.model.Venue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.SchedulingBase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SearchVenuesUseCase extends SchedulingBase {

    private final StorageService remoteSource;

    public SearchVenuesUseCase(StorageService remoteSource,
                               TaskExecutor jobTaskExecutor,
                               SchedulerSource postExecution) {
        super(jobTaskExecutor, postExecution);
        this.remoteSource = remoteSource;
    }

    public Observable<List<Venue>> search(String query, int page, int pageSize) {
        // 15 second limit, runs on the executor, delivers on the post-execution scheduler, logs errors
        return remoteSource
                .searchItems(query, page, pageSize)
                .timeout(15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerSource.getScheduler())
                .doOnError(SearchErrorAction.of(query));
    }

    static void logSearchError(String query, Throwable throwable) {
        // A query of pizza logs as "Error searching venues: {pizza}. Message: " followed by the
        // error message, which prints as null when the Throwable has none.
        Logger.debug("Error searching venues: {" + query + "}. Message: " + throwable.getMessage());
    }
}
