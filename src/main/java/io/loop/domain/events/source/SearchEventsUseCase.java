/*
 * Runs a repository event search for a query and range away from the caller's thread, bounds it
 * with a timeout, delivers results on the scheduler from SchedulerSource and logs failures with
 * the query.
 */
package io.loop.domain.events.source;

import io.loop.data.Logger;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.model.EventVenue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.SchedulingBase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SearchEventsUseCase extends SchedulingBase {
    private final LocalService repository;

    public SearchEventsUseCase(LocalService repository, TaskExecutor executor, SchedulerSource scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    public Observable<List<EventVenue>> searchEvents(String query, int from, int offset) {
        // The 15-second timeout wraps the repository call, and doOnError only logs, so the error
        // still reaches the subscriber; a timeout arrives there as a TimeoutException.
        return repository.searchEvents(query, from, offset)
                .timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerSource.getScheduler())
                .doOnError(SearchErrorHandler.create(query));
    }

    static void logSearchError(String query, Throwable error) {
        // For query "jazz" and message "timed out", this logs "Error searching: events {jazz}.
        // Message: timed out"; a null message prints as "null".
        Logger.debug("Error searching: events {" + query + "}. Message: " + error.getMessage());
    }
}
