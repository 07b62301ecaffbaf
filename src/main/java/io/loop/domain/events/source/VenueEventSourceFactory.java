package io.loop.domain.events.source;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import javax.inject.Provider;

/**
 * Builds VenueEventSource from one fresh get() on each provider, then runs member injection on the
 * result.
 */
public final class VenueEventSourceFactory
implements Factory<VenueEventSource> {
  private final MembersInjector<VenueEventSource> membersInjector;

  private final Provider<LocalService> apiProvider;

  private final Provider<LocalCache> databaseProvider;

  private final Provider<EventDetailSource> detailSourceProvider;

  private final Provider<TaskExecutor> schedulerProvider;

  private final Provider<SchedulerSource> threadProvider;

  public VenueEventSourceFactory(
      MembersInjector<VenueEventSource> membersInjector, 
      Provider<LocalService> apiProvider, 
      Provider<LocalCache> databaseProvider, 
      Provider<EventDetailSource> detailSourceProvider, 
      Provider<TaskExecutor> schedulerProvider, 
      Provider<SchedulerSource> threadProvider) {  
    // The asserts only run with assertions enabled; otherwise a null provider fails later, at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert detailSourceProvider != null;
    this.detailSourceProvider = detailSourceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert threadProvider != null;
    this.threadProvider = threadProvider;
  }

  @Override
  public VenueEventSource get() {
    // Provider order must match the constructor: api, database, detail source, task executor,
    // scheduler source.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VenueEventSource(
            apiProvider.get(), databaseProvider.get(), detailSourceProvider.get(), schedulerProvider.get(), threadProvider.get()));
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get() is called.
   */
  public static Factory<VenueEventSource> create(
      MembersInjector<VenueEventSource> membersInjector, 
      Provider<LocalService> apiProvider, 
      Provider<LocalCache> databaseProvider, 
      Provider<EventDetailSource> detailSourceProvider, 
      Provider<TaskExecutor> schedulerProvider, 
      Provider<SchedulerSource> threadProvider) {  
    return new VenueEventSourceFactory(membersInjector, apiProvider, databaseProvider, detailSourceProvider, schedulerProvider, threadProvider);
  }
}
