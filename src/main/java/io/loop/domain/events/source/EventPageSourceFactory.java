/*
 * Builds an EventPageSource each time get() is called, for dependency injection. It pulls one
 * value from each of its three providers, passes them to the constructor in parameter order, and
 * then runs the members injector on the new object. The static create method and the constructor
 * take the same arguments and give the same factory.
 */
package io.loop.domain.events.source;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import javax.inject.Provider;

public final class EventPageSourceFactory
implements Factory<EventPageSource> {
  /**
   * Runs after construction, so injected members are not available inside the constructor.
   */
  private final MembersInjector<EventPageSource> membersInjector;

  private final Provider<LocalService> apiProvider;

  /**
   * Despite its name, this supplies the TaskExecutor argument.
   */
  private final Provider<TaskExecutor> schedulerProvider;

  private final Provider<SchedulerSource> threadProvider;

  public EventPageSourceFactory(
      MembersInjector<EventPageSource> membersInjector, 
      Provider<LocalService> apiProvider, 
      Provider<TaskExecutor> schedulerProvider, 
      Provider<SchedulerSource> threadProvider) {  
    // Checked only when assertions are enabled, so normally a null provider shows up only at
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert threadProvider != null;
    this.threadProvider = threadProvider;
  }

  @Override
  public EventPageSource get() {
    // Each call asks every provider again and passes api, executor and scheduler in that order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventPageSource(
            apiProvider.get(), schedulerProvider.get(), threadProvider.get()));
  }

  /**
   * Has the same effect as calling the constructor directly.
   */
  public static Factory<EventPageSource> create(
      MembersInjector<EventPageSource> membersInjector, 
      Provider<LocalService> apiProvider, 
      Provider<TaskExecutor> schedulerProvider, 
      Provider<SchedulerSource> threadProvider) {  
    return new EventPageSourceFactory(membersInjector, apiProvider, schedulerProvider, threadProvider);
  }
}
