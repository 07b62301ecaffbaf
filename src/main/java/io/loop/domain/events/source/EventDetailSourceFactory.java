/*
 * Builds an EventDetailSource each time get() is called, for dependency injection. It pulls one
 * value from each of its four providers, passes them to the constructor in parameter order, and
 * then runs the members injector on the new object. The static create method and the constructor
 * take the same arguments and give the same factory.
 */
package io.loop.domain.events.source;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import javax.inject.Provider;

public final class EventDetailSourceFactory
implements Factory<EventDetailSource> {
  /**
   * Runs after construction, so the EventDetailSource constructor cannot rely on anything it
   * injects.
   */
  private final MembersInjector<EventDetailSource> membersInjector;

  private final Provider<LocalService> apiProvider;

  private final Provider<LocalCache> databaseProvider;

  /**
   * Despite its name, this supplies the TaskExecutor that becomes the constructor's executor
   * argument.
   */
  private final Provider<TaskExecutor> schedulerProvider;

  /**
   * Supplies the SchedulerSource that the built source delivers results on.
   */
  private final Provider<SchedulerSource> threadProvider;

  public EventDetailSourceFactory(
      MembersInjector<EventDetailSource> membersInjector, 
      Provider<LocalService> apiProvider, 
      Provider<LocalCache> databaseProvider, 
      Provider<TaskExecutor> schedulerProvider, 
      Provider<SchedulerSource> threadProvider) {  
    // Checked only when assertions are enabled. Otherwise a null provider fails with a
    // NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert threadProvider != null;
    this.threadProvider = threadProvider;
  }

  @Override
  public EventDetailSource get() {
    // Asks every provider again on each call and passes api, database, executor and scheduler in
    // that order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventDetailSource(
            apiProvider.get(), databaseProvider.get(), schedulerProvider.get(), threadProvider.get()));
  }

  /**
   * Has the same effect as calling the constructor directly.
   */
  public static Factory<EventDetailSource> create(
      MembersInjector<EventDetailSource> membersInjector, 
      Provider<LocalService> apiProvider, 
      Provider<LocalCache> databaseProvider, 
      Provider<TaskExecutor> schedulerProvider, 
      Provider<SchedulerSource> threadProvider) {  
    return new EventDetailSourceFactory(membersInjector, apiProvider, databaseProvider, schedulerProvider, threadProvider);
  }
}
