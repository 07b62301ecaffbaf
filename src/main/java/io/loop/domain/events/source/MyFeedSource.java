/*
 * Loads the signed-in user's feed in pages through DataRepository. It fills in the network, disk,
 * memory and clear steps that the base class calls. A NoMoreElementsException on the first page
 * clears both the stored feed and the memory cache through onPageError. Disk reads and writes use
 * the "my_feed" tag.
 */
package io.loop.domain.events.source;

import io.loop.domain.exception.NoMoreElementsException;

import java.util.List;

import io.loop.domain.UserForm;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.repository.DataRepository;
import io.loop.domain.model.EventVenue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import rx.Observable;

/**
 * The user's feed, keyed by user id and stored on disk under "my_feed".
 */
public class MyFeedSource extends DataRepository<String, EventVenue> {
    /**
     * Read on each loadFeedPage call, so a change of user id there changes the cache key for later
     * loads.
     */
    private final UserForm feedConfig;
    private final LocalService api;
    private final LocalCache database;
    private final BoundedCache<String, EventVenue> memoryCache;

    MyFeedSource(final LocalService api, LocalCache database, BoundedCache<String, EventVenue> memoryCache,
                 TaskExecutor executor, SchedulerSource scheduler, UserForm feedConfig) {
        super(database, memoryCache, executor, scheduler);
        this.api = api;
        this.database = database;
        this.memoryCache = memoryCache;
        this.feedConfig = feedConfig;
    }

    public Observable<List<EventVenue>> loadFeedPage(int page, int size, boolean refresh) {
        // The user id from feedConfig is the cache key, so each user has separate entries.
        return super.loadPage(feedConfig.getUserId(), page, size, refresh);
    }

    @Override
    protected Observable<List<EventVenue>> fetchFromNetwork(String query, int page, int size) {
        // query is not used, and only page and size reach getPage. No timeout or observeOn is
        // applied here, unlike the other page sources.
        return api.getPage(page, size)
                .doOnError(FeedErrorAction.create(this, page));
    }

    @Override
    protected Observable<List<EventVenue>> loadFromDisk() {
        return database.queryAll("my_feed");
    }

    // An empty first page means the stored feed is stale
    final void onPageError(int page, Throwable e) {
        // Both conditions must hold. For example, a NoMoreElementsException on page 2 leaves the
        // caches as they are.
        if (e instanceof NoMoreElementsException && page == 0) {
            clearCaches();
        }
    }

    static boolean isFeedEvent(EventVenue eventVenue) {
        // Returns true for every event, so FeedEventFilter keeps the whole memory cache.
        return true;
    }

    @Override
    protected Observable<List<EventVenue>> loadFromMemory() {
        // The memory cache is shared, so with the accept-all filter any event in it, whatever its
        // source, appears in the feed.
        return memoryCache.filter(FeedEventFilter.getInstance());
    }

    @Override
    protected void saveToMemory(List<EventVenue> items) {
        database.saveAll(items, "my_feed");
    }

    @Override
    protected void clearCaches() {
        // The disk entries are handled first and the memory cache is emptied second.
        database.unpinEvents("my_feed").toBlocking();
        memoryCache.clear();
    }
}
