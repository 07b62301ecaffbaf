package io.loop.domain.usecase.user;

import io.loop.domain.UserForm;
import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.cache.settings.SettingsService;
import io.loop.domain.model.User;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.SchedulingBase;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EventSyncUseCase extends SchedulingBase {
    private final SettingsService repository;
    private final SettingsCache localStore;
    private final UserForm eventCache;

    EventSyncUseCase(SettingsService repository, SettingsCache localStore, TaskExecutor executor, SchedulerSource scheduler, UserForm eventCache) {
        super(executor, scheduler);
        this.repository = repository;
        this.localStore = localStore;
        this.eventCache = eventCache;
    }

    /**
     * The request gets a 15-second timeout, runs on the executor, and is observed on the
     * scheduler. The result is stored as a side effect before the subscriber receives it.
     */
    public Observable<User> loginWithFacebook(String accessToken) {
        return repository.loginWithFacebook(accessToken)
                .timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerSource.getScheduler())
                .doOnNext(StoreEventAction.create(this));
    }

    /**
     * The local save happens before the form fields are set. The id goes into the user id field and
     * the token into the token field, which AuthInterceptor then sends with each request.
     */
    void store(User eventDetail) {
        localStore.putAll(Collections.singletonList(eventDetail));
        eventCache.setUserId(eventDetail.getId());
        eventCache.setToken(eventDetail.getToken());
    }

}
