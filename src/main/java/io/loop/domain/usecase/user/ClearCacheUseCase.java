/*
 * Logs the user out by fetching settings from SettingsService on the executor. For each emitted
 * User it clears nine stores and caches on the scheduler thread, then drops the session token and
 * user id. ClearCacheAction links the stream back to onRefreshed, so clearing happens only when an
 * item arrives. An empty settings call leaves all data in place; a failing one also leaves it in
 * place and passes the error to the subscriber.
 */
package io.loop.domain.usecase.user;

import io.loop.domain.UserForm;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.LruCache;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.remote.RemoteCache;
import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.cache.settings.SettingsService;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.User;
import io.loop.domain.model.Venue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.SchedulingBase;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ClearCacheUseCase extends SchedulingBase {
    /**
     * Used only as the source whose emission triggers the wipe; its result is not kept.
     */
    private final SettingsService repository;
    private final SettingsCache localStore;

    private final LocalCache preferences;
    private final StorageCache userStore;
    private final RemoteCache tokenStore;
    private final BoundedCache<String, EventVenue> eventCache;
    private final BoundedCache<String, EventCollection> detailCache;
    private final BoundedCache<String, Venue> userCache;
    private final LruCache<String, List<EventVenue>> eventListCache;
    private final LruCache<String, List<Venue>> detailListCache;
    /**
     * Session holder whose token and user id are cleared last, after all stores.
     */
    private final UserForm cache;

    public ClearCacheUseCase(
            SettingsService repository,
            TaskExecutor executor,
            SchedulerSource scheduler,
            SettingsCache localStore,
            LocalCache preferences,
            RemoteCache tokenStore,
            StorageCache userStore,
            BoundedCache<String, EventVenue> eventCache,
            BoundedCache<String, EventCollection> detailCache,
            BoundedCache<String, Venue> userCache,
            LruCache<String, List<EventVenue>> eventListCache,
            LruCache<String, List<Venue>> detailListCache,
            UserForm cache
    ) {
        super(executor, scheduler);
        this.repository = repository;
        this.localStore = localStore;
        this.preferences = preferences;
        this.userStore = userStore;
        this.tokenStore = tokenStore;
        this.eventCache = eventCache;
        this.detailCache = detailCache;
        this.userCache = userCache;
        this.eventListCache = eventListCache;
        this.detailListCache = detailListCache;
        this.cache = cache;
    }

    /**
     * Nothing is cleared until the returned Observable is subscribed. The action sits in doOnNext
     * after observeOn, so clearing runs on the scheduler thread, and each emission repeats the
     * full wipe.
     */
    public Observable<User> logout() {
        return repository.getSettings()
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerSource.getScheduler())
                .doOnNext(ClearCacheAction.create(this));
    }

    /**
     * The emitted settings are not used. All caches are cleared first, then the session's token is
     * cleared, and then its user id, so both go after the caches are empty.
     */
    final void onRefreshed(User settings) {
        clearCaches();
        cache.clearToken();
        cache.clearUserId();
    }

    /**
     * Clears nine stores in a fixed sequence. If any clear throws, the stores after it and the
     * session fields in onRefreshed are left untouched, and the exception goes into the stream as
     * an error.
     */
    private void clearCaches() {
        preferences.clear();
        eventCache.clear();
        userStore.clear();
        detailCache.clear();
        tokenStore.clear();
        userCache.clear();
        localStore.clear();
        eventListCache.clear();
        detailListCache.clear();
    }
}
