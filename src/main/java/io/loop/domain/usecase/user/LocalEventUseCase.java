/*
 * Looks up a stored user by id in the SettingsCache.
 */
package io.loop.domain.usecase.user;

import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.model.User;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.SchedulingBase;

import rx.Observable;

public class LocalEventUseCase extends SchedulingBase {
    private final SettingsCache localStore;

    protected LocalEventUseCase(TaskExecutor executor, SchedulerSource scheduler, SettingsCache localStore) {
        super(executor, scheduler);
        this.localStore = localStore;
    }

    /**
     * Returns the cache's Observable as is, adding no timeout, subscribeOn or observeOn, so
     * threading is whatever SettingsCache.find provides.
     */
    public Observable<User> load(String seqId) {
        return localStore.find(seqId);
    }

}
