/*
 * Pages the user's starred events through DataRepository, with no memory cache. Each event read
 * from disk that lacks a venue id is reloaded through EventDetailSource. The disk path flattens
 * the stored lists, resolves the events one by one with VenueEventFunc, and gathers them back into
 * a single list.
 */
package io.loop.domain.events.source;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.loop.data.Logger;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.repository.DataRepository;
import io.loop.domain.model.EventVenue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import rx.Observable;

public class VenueEventSource extends DataRepository<String, EventVenue> {
    private final LocalService api;
    private final LocalCache database;
    private final EventDetailSource detailSource;

    public VenueEventSource(final LocalService api, LocalCache database, EventDetailSource detailSource,
                            TaskExecutor executor, SchedulerSource scheduler) {
        // The null memory cache is passed to DataRepository, so this source has no in-memory layer
        // of its own.
        super(database, null, executor, scheduler);
        this.api = api;
        this.database = database;
        this.detailSource = detailSource;
    }

    @Override
    public Observable<List<EventVenue>> loadPage(String key, int page, int size, boolean force) {
        // Only forwards to DataRepository.loadPage, with the arguments unchanged.
        return super.loadPage(key, page, size, force);
    }

    @Override
    protected Observable<List<EventVenue>> fetchFromNetwork(String query, int page, int size) {
        // query is ignored, since starred events are fetched by page and size only. The call fails
        // with a TimeoutException after 15 seconds.
        return api.getStarredEvents(page, size).timeout(15L, TimeUnit.SECONDS)
                .observeOn(schedulerSource.getScheduler());
    }

    @Override
    protected Observable<List<EventVenue>> loadFromDisk() {
        // toList waits for every resolved event. If a detail reload completes empty, that event is
        // left out. If both its network and cache paths error, the whole disk load errors.
        return database.getStarredEvents()
                .flatMapIterable(ToIterableFunc.getInstance())
                .flatMap(VenueEventFunc.create(this))
                .toList();
    }

    static Iterable hasItems(List list) {
        // Returns the same list, not a copy.
        return list;
    }

    // Events without a venue are reloaded through the detail source
    Observable<EventVenue> resolveVenue(EventVenue eventVenue) {
        Observable just;
        // TextUtils.isEmpty is true for a null or zero-length id, so both count as missing.
        if (eventVenue.venue == null || TextUtils.isEmpty(eventVenue.venue.getId())) {
            Logger.error("Venue for event is null. fetching...");
            // Goes through EventDetailSource.loadEvent: network first with a 15-second timeout,
            // then LocalCache on error. A successful reload is also written back to LocalCache.
            just = detailSource.loadEvent(eventVenue.event.getId());
        } else {
            just = Observable.just(eventVenue);
        }
        return just;
    }
}
