/*
 * Builds the in-memory caches for events, venues and collections, and maps data-layer repository
 * classes onto the domain cache and service interfaces. Each provide method returns a new cache
 * object per call, built from a fixed number and, for the two event caches that have one, a
 * start-time comparator. The bind methods return their argument unchanged and only narrow its
 * static type to the interface.
 */
package io.loop.presentation.injection;

import io.loop.data.event.EventLocalRepository;
import io.loop.data.event.EventRemoteRepository;
import io.loop.data.repository.ApiRepository;
import io.loop.data.repository.CollectionRepository;
import io.loop.data.user.LocalUserRepository;
import io.loop.data.user.NetworkUserRepository;
import io.loop.data.venue.LocalVenueRepository;
import io.loop.data.venue.NetworkVenueRepository;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.LruCache;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.cache.remote.RemoteCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.cache.settings.SettingsService;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.cache.storage.StorageService;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;

import java.util.List;

public class CacheModule {

    /**
     * Long.compare avoids the overflow that subtracting two long start times and casting to int
     * could hit. For example, starts of 100 and 200 compare as -1, so the earlier event ranks
     * first.
     */
    BoundedCache<String, EventVenue> provideEntityCache() {
        // ordered by event timestamp
        return new BoundedCache<>(1000,
                (EventVenue lhs, EventVenue rhs) -> Long.compare(lhs.event.getStartTime(), rhs.event.getStartTime()));
    }

    /**
     * Same ordering as provideEntityCache, but built with 100 instead of 1000.
     */
    BoundedCache<String, EventVenue> provideSortedEntityCache() {
        // ordered by event timestamp
        return new BoundedCache<>(100,
                (EventVenue lhs, EventVenue rhs) -> Long.compare(lhs.event.getStartTime(), rhs.event.getStartTime()));
    }

    /**
     * Passes no comparator, unlike the two event caches above.
     */
    BoundedCache<String, EventVenue> provideSmallEntityCache() {
        return new BoundedCache<>(300, null);
    }

    /**
     * Both list caches are LruCache instances built with 10; keys are strings and each value is a
     * whole list.
     */
    LruCache<String, List<EventVenue>> provideEntityListCache() {
        return new LruCache<>(10);
    }

    LruCache<String, List<Venue>> provideItemListCache() {
        return new LruCache<>(10);
    }

    BoundedCache<String, Venue> provideItemCache() {
        // Large 1000-entry venue cache with no comparator. SmallItemCacheFactory uses the 300-entry
        // provideSmallItemCache instead.
        return new BoundedCache<>(1000, null);
    }

    BoundedCache<String, Venue> provideSmallItemCache() {
        return new BoundedCache<>(300, null);
    }


    /**
     * data implementations
     **/

    StorageService bindStorageService(NetworkVenueRepository venueRemote) {
        return venueRemote;
    }

    /**
     * Like every bind method here, this is a plain upcast: the graph asks for the interface and
     * receives the repository object it was given.
     */
    StorageCache bindStorageCache(LocalVenueRepository venueLocal) {
        return venueLocal;
    }

    SettingsService bindSettingsService(NetworkUserRepository userRemote) {
        return userRemote;
    }

    SettingsCache bindSettingsCache(LocalUserRepository userLocal) {
        return userLocal;
    }


    /**
     * Collections get their own cache, built with 1000 and no comparator, separate from the event
     * and venue caches.
     */
    BoundedCache<String, EventCollection> provideCollectionCache() {
        return new BoundedCache<>(1000, null);
    }



    /**
     * LocalService is served by EventRemoteRepository here; changing either side changes what
     * every LocalService consumer reaches.
     */
    LocalService bindLocalService(EventRemoteRepository eventRemote) {
        return eventRemote;
    }

    LocalCache bindLocalCache(EventLocalRepository eventLocal) {
        return eventLocal;
    }

    RemoteCache bindRemoteCache(CollectionRepository collectionRepository) {
        return collectionRepository;
    }

    RemoteService bindRemoteService(ApiRepository remoteEventRepository) {
        return remoteEventRepository;
    }

}
