package io.loop.domain.usecase.user;

import io.loop.domain.UserForm;
import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.cache.settings.SettingsService;
import io.loop.domain.model.User;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.CheckableRepository;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class EventDetailUseCase extends CheckableRepository<User, String> {
    private final SettingsService repository;
    private final UserForm cache2;

    public EventDetailUseCase(TaskExecutor executor, SchedulerSource scheduler, SettingsService repository, SettingsCache settingsCache, UserForm userForm) {
        super(settingsCache, executor, scheduler);
        this.repository = repository;
        this.cache2 = userForm;
    }

    /**
     * Delegates to the base class with the flag set to true; which of loadChecked or loadUnchecked
     * runs is decided there.
     */
    public Observable<User> toggleNotifications(User user) {
        return super.toggleItem(user, true);
    }

    /**
     * Ignores the id and sets the flag to true for the stored user id, with a 10-second timeout.
     * It has no subscribeOn, so the work starts on the subscribing thread.
     */
    @Override
    protected Observable<User> loadChecked(String id) {
        return repository.setNotificationsEnabled(cache2.getUserId(), true)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(schedulerSource.getScheduler());
    }

    /**
     * Ignores the event id and sets the flag to false for the stored user id, with a 10-second
     * timeout.
     */
    @Override
    protected Observable<User> loadUnchecked(String eventId) {
        return repository.setNotificationsEnabled(cache2.getUserId(), false)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(schedulerSource.getScheduler());
    }

    /**
     * Left empty, so results are never written back through this hook.
     */
    @Override
    protected void saveItem(User user) {
    }

}
