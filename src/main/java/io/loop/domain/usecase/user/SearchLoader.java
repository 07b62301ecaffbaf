package io.loop.domain.usecase.user;

import io.loop.domain.UserForm;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.SchedulingBase;
import io.loop.domain.model.User;
import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.cache.settings.SettingsService;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * Signs up through the settings service and records the returned user in the local store and
 * the user form.
 */
public class SearchLoader extends SchedulingBase {
  private final SettingsService cloudSource;
  private final SettingsCache  searchHistory;
  private final UserForm       searchCache;

  SearchLoader(SettingsService cloudSource, SettingsCache  searchHistory,
      TaskExecutor executor, SchedulerSource schedulerSource, UserForm searchCache) {
    super(executor, schedulerSource);
    this.cloudSource = cloudSource;
    this.searchHistory = searchHistory;
    this.searchCache = searchCache;
  }

  /**
   * The sign-up fails with a timeout after 15 seconds; on success the result is stored via
   * SearchResultHandler before subscribers see it.
   */
  public rx.Observable<User> signUp(String name, String email, String password,
      String verifyPassword) {
    return cloudSource
        .register(name, email, password, verifyPassword)
        .timeout(15L, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.from(executor))
        .observeOn(schedulerSource.getScheduler())
        .doOnNext(SearchResultHandler.create(this));
  }

  /**
   * Stores the result as a one-element list and copies its id into the user id field and its token
   * into the token field of the user form.
   */
  final void storeSearchResult(User result) {
    searchHistory.putAll(Collections.singletonList(result));
    searchCache.setUserId(result.getId());
    searchCache.setToken(result.getToken());
  }
}
