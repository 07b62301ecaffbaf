/*
 * Stars and unstars events through LocalService and keeps the attending state in step through
 * CheckableRepository. toggleAttending first adjusts the event's star count locally and then hands
 * over to toggleItem. That base method uses loadChecked, loadUnchecked and saveItem for the
 * network and memory steps.
 */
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

public class EventItemSource extends CheckableRepository<EventVenue, String> {
    private final LocalService api;
    private final BoundedCache<String, EventVenue> memoryCache;

    /**
     * The LocalCache goes only to the base class, while the bounded memory cache is kept here for
     * saveItem.
     */
    EventItemSource(LocalService api, LocalCache database, BoundedCache<String, EventVenue> memoryCache,
                    TaskExecutor executor, SchedulerSource scheduler) {
        super(database, executor, scheduler);
        this.api = api;
        this.memoryCache = memoryCache;
    }

    public Observable<EventVenue> toggleAttending(EventVenue eventVenue) {
        // The count is read before the event is changed. For example, a checked event with 5 stars
        // becomes 4, and an unchecked one becomes 6.
        int starCount = eventVenue.event.getStarCount();
        Event event = eventVenue.event;
        // The star count follows the attending state that is about to be toggled
        event.setStarCount(eventVenue.isChecked() ? starCount - 1 : starCount + 1);

        return super.toggleItem(eventVenue, true);
    }

    protected Observable<EventVenue> loadChecked(String id) {
        // Both calls fail with a TimeoutException after 10 seconds, shorter than the 15 seconds
        // the page loads use.
        return api.starEvent(id).timeout(10L, TimeUnit.SECONDS).observeOn(schedulerSource.getScheduler());
    }

    protected Observable<EventVenue> loadUnchecked(String id) {
        return api.unstarEvent(id).timeout(10L, TimeUnit.SECONDS).observeOn(schedulerSource.getScheduler());
    }

    protected void saveItem(EventVenue eventVenue) {
        // Stores under the event's own key, so a later put with the same key replaces this entry.
        memoryCache.put(eventVenue.getKey(), eventVenue);
    }
}
