package io.loop.domain.events.source;

import java.util.concurrent.TimeUnit;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.repository.CheckableRepository;
import io.loop.domain.model.Event;
import io.loop.domain.model.EventVenue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import rx.Observable;

/**
 * Checkable repository for single events; the attending state is toggled through the base class.
 */
public class EventItemSource extends CheckableRepository {
    private final LocalService api;
    private final BoundedCache<String, EventVenue> memoryCache;

    /**
     * Untyped bridges cast the key to String; a key of any other type fails with
     * ClassCastException.
     */
    @Override
    protected Observable loadFromRepo(Object key) {
        return loadFromRepo((String) key);
    }

    @Override
    protected void persistItem(CheckableRepository.CheckableItem checkableItem) {
        saveEvent((EventVenue) checkableItem);
    }

    @Override
    protected Observable loadFromCloud(Object key) {
        return loadFromCloud((String) key);
    }

    /**
     * Package-private; instances are built through EventItemSourceFactory.
     */
    EventItemSource(LocalService api, LocalCache database, BoundedCache<String, EventVenue> memoryCache,
                    TaskExecutor executor, SchedulerSource scheduler) {
        super(database, executor, scheduler);
        this.api = api;
        this.memoryCache = memoryCache;
    }

    public Observable<EventVenue> toggleAttending(EventVenue eventVenue) {
        // The star count is adjusted in place on the shared Event before the checked state
        // changes, so a failed toggle leaves the count changed.
        int starCount = eventVenue.event.getStarCount();
        Event event = eventVenue.event;
        // The star count follows the attending state that is about to be toggled
        event.setStarCount(eventVenue.isChecked() ? starCount - 1 : starCount + 1);

        return super.setItemChecked(eventVenue, true);
    }

    protected Observable<EventVenue> loadFromRepo(String id) {
        // Both single-event loads are bounded to 10 seconds, shorter than the 15 used for page
        // loads.
        return api.getItemCached(id).a(10L, TimeUnit.SECONDS).a(schedulerSource.getScheduler());
    }

    protected Observable<EventVenue> loadFromCloud(String id) {
        return api.findByName(id).a(10L, TimeUnit.SECONDS).a(schedulerSource.getScheduler());
    }

    protected void saveEvent(EventVenue eventVenue) {
        memoryCache.put(eventVenue.getKey(), eventVenue);
    }
}
