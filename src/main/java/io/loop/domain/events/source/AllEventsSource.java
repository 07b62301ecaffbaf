/*
 * Supplies pages of events for a string key by giving DataRepository its network, disk and save
 * steps, while DataRepository decides when each step is used. Network pages come from
 * LocalService.getEvents. Disk reads and writes both go to the LocalCache entries tagged "all", so
 * every key reads the same stored set.
 */
package io.loop.domain.events.source;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.repository.DataRepository;
import io.loop.domain.model.EventVenue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import rx.Observable;

public class AllEventsSource extends DataRepository<String, EventVenue> {
    private final LocalService api;
    private final LocalCache database;
    private final BoundedCache<String, EventVenue> memoryCache;

    public AllEventsSource(LocalService api, LocalCache database, BoundedCache<String, EventVenue> memoryCache,
                           TaskExecutor executor, SchedulerSource scheduler) {
        super(database, memoryCache, executor, scheduler);
        this.api = api;
        this.database = database;
        this.memoryCache = memoryCache;
    }

    @Override
    public Observable<List<EventVenue>> loadPage(String key, int page, int size, boolean force) {
        // Only forwards to DataRepository.loadPage, with force passed through unchanged.
        return super.loadPage(key, page, size, force);
    }

    @Override
    protected Observable<List<EventVenue>> fetchFromNetwork(String query, int page, int size) {
        // A request that emits nothing within 15 seconds fails with a TimeoutException, and
        // results are then delivered on the SchedulerSource scheduler.
        return api.getEvents(query, page, size).timeout(15L, TimeUnit.SECONDS)
                .observeOn(schedulerSource.getScheduler());
    }

    @Override
    protected Observable<List<EventVenue>> loadFromDisk() {
        // The key is not used here, so every key reads the same "all" entries.
        return database.queryAll("all");
    }

    @Override
    protected void saveToMemory(List<EventVenue> items) {
        database.saveAll(items, "all");
    }

    @Override
    protected void clearCaches() {
        // Uses the same "all" tag that saveToMemory writes under.
        database.unpinEvents("all").toBlocking();
    }
}
