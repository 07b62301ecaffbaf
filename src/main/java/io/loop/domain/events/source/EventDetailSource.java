/*
 * Loads one event by id from the network and falls back to the LocalCache copy if the network call
 * fails. A successful network result is logged on error and written to the cache through the
 * action classes LogErrorAction and StoreEventAction, which call back into the static and
 * package-private helpers here.
 */
package io.loop.domain.events.source;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

import io.loop.data.Logger;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.repository.SchedulingBase;
import io.loop.domain.model.EventVenue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

public class EventDetailSource extends SchedulingBase {
    private final LocalService api;
    private final LocalCache database;

    public EventDetailSource(LocalService api, LocalCache database,
                             TaskExecutor executor,
                             SchedulerSource scheduler) {
        super(executor, scheduler);
        this.api = api;
        this.database = database;
    }

    public Observable<EventVenue> loadEvent(String id) {
        // onErrorResumeNext subscribes to the cache stream only after the cloud stream errors.
        // This includes the 15-second timeout, so a slow network still yields the cached event if
        // one exists.
        return loadFromCloud(id).onErrorResumeNext(loadFromCache(id));
    }

    private Observable<EventVenue> loadFromCache(String id) {
        // Emits the first non-null event found, then stops. If find produces only nulls or
        // nothing, the result completes empty instead of failing.
        return database.find(id).takeFirst(EventNotNullFunc.getInstance());
    }

    private Observable<EventVenue> loadFromCloud(String id) {
        // The timeout counts from subscription on the executor thread. Because doOnError and
        // doOnNext sit after observeOn, logging and caching run on the SchedulerSource scheduler.
        return api.getItem(id).timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerSource.getScheduler())
                .doOnError(LogErrorAction.getInstance())
                .doOnNext(StoreEventAction.create(this));
    }

    static void logLoadError(Throwable th) {
        // The Throwable is not included in the log line, so only the fixed message is recorded.
        Logger.debug("Error loading event from cloud");
    }

    void cacheEvent(EventVenue eventVenue) {
        // A null event is skipped, so putAll never receives a list that holds null.
        if (eventVenue != null) {
            database.putAll(Collections.singletonList(eventVenue));
        }
    }

    static Boolean isPresent(EventVenue eventVenue) {
        // Serves as the predicate behind EventNotNullFunc.
        return eventVenue != null;
    }
}
