/*
 * Builds an EventItemSource each time get() is called, for dependency injection. It pulls one
 * value from each of its five providers, passes them to the package-private constructor in
 * parameter order, and then runs the members injector on the result. The static create method and
 * the constructor take the same arguments and give the same factory.
 */
package io.loop.domain.events.source;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.model.EventVenue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import javax.inject.Provider;

public final class EventItemSourceFactory
implements Factory<EventItemSource> {
  /**
   * Applied after construction, so the EventItemSource constructor cannot use anything it injects.
   */
  private final MembersInjector<EventItemSource> membersInjector;

  private final Provider<LocalService> apiProvider;

  private final Provider<LocalCache> databaseProvider;

  private final Provider<BoundedCache<String, EventVenue>> memoryCacheProvider;

  /**
   * Supplies the TaskExecutor for background work.
   */
  private final Provider<TaskExecutor> eventSchedulerProvider;

  /**
   * Supplies the SchedulerSource that results are observed on.
   */
  private final Provider<SchedulerSource> mainSchedulerProvider;

  public EventItemSourceFactory(
      MembersInjector<EventItemSource> membersInjector, 
      Provider<LocalService> apiProvider, 
      Provider<LocalCache> databaseProvider, 
      Provider<BoundedCache<String, EventVenue>> memoryCacheProvider, 
      Provider<TaskExecutor> eventSchedulerProvider, 
      Provider<SchedulerSource> mainSchedulerProvider) {  
    // These checks run only with assertions enabled. Without them a null provider fails only when
    // get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert memoryCacheProvider != null;
    this.memoryCacheProvider = memoryCacheProvider;
    assert eventSchedulerProvider != null;
    this.eventSchedulerProvider = eventSchedulerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public EventItemSource get() {
    // The constructor is package-private, which is why this factory sits in the same package. The
    // values go in the order api, database, memory cache, executor, scheduler.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventItemSource(
            apiProvider.get(), databaseProvider.get(), memoryCacheProvider.get(), eventSchedulerProvider.get(), mainSchedulerProvider.get()));
  }

  /**
   * Has the same effect as calling the constructor directly.
   */
  public static Factory<EventItemSource> create(
      MembersInjector<EventItemSource> membersInjector, 
      Provider<LocalService> apiProvider, 
      Provider<LocalCache> databaseProvider, 
      Provider<BoundedCache<String, EventVenue>> memoryCacheProvider, 
      Provider<TaskExecutor> eventSchedulerProvider, 
      Provider<SchedulerSource> mainSchedulerProvider) {  
    return new EventItemSourceFactory(membersInjector, apiProvider, databaseProvider, memoryCacheProvider, eventSchedulerProvider, mainSchedulerProvider);
  }
}
