/*
 * Fetches one page of events for a query from LocalService, with no caching, on the TaskExecutor,
 * and delivers it on the SchedulerSource scheduler.
 */
package io.loop.domain.events.source;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

import io.loop.domain.cache.local.LocalService;
import io.loop.domain.repository.SchedulingBase;
import io.loop.domain.model.EventVenue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

/**
 * The source for search results based on input
 */
public class EventPageSource extends SchedulingBase {
    private final LocalService api;

    public EventPageSource(final LocalService api, TaskExecutor executor,
                           SchedulerSource scheduler) {
        super(executor, scheduler);
        this.api = api;
    }

    public Observable<List<EventVenue>> loadEventPage(String query, int from, int size) {
        // query, from and size go to getVenueEvents unchanged. A call that emits nothing within 15
        // seconds fails with a TimeoutException instead of hanging.
        return api.getVenueEvents(query, from, size).timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerSource.getScheduler());
    }
}
