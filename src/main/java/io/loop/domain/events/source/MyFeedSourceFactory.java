/*
 * Builds a MyFeedSource each time get() is called, for dependency injection. It pulls one value
 * from each of its six providers, passes them to the package-private constructor in parameter
 * order, and then runs the members injector on the result. The static create method and the
 * constructor take the same arguments and give the same factory.
 */
package io.loop.domain.events.source;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.UserForm;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.model.EventVenue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import javax.inject.Provider;

public final class MyFeedSourceFactory
implements Factory<MyFeedSource> {
  /**
   * Applied after construction, so the MyFeedSource constructor cannot use anything it injects.
   */
  private final MembersInjector<MyFeedSource> membersInjector;

  private final Provider<LocalService> apiProvider;

  private final Provider<LocalCache> databaseProvider;

  private final Provider<BoundedCache<String, EventVenue>> memoryCacheProvider;

  /**
   * Despite its name, this supplies the TaskExecutor argument.
   */
  private final Provider<TaskExecutor> schedulerProvider;

  /**
   * Supplies the SchedulerSource argument.
   */
  private final Provider<SchedulerSource> threadProvider;

  /**
   * Supplies the UserForm whose user id becomes the feed's cache key.
   */
  private final Provider<UserForm> feedConfigProvider;

  public MyFeedSourceFactory(
      MembersInjector<MyFeedSource> membersInjector, 
      Provider<LocalService> apiProvider, 
      Provider<LocalCache> databaseProvider, 
      Provider<BoundedCache<String, EventVenue>> memoryCacheProvider, 
      Provider<TaskExecutor> schedulerProvider, 
      Provider<SchedulerSource> threadProvider, 
      Provider<UserForm> feedConfigProvider) {  
    // These checks run only with assertions enabled. Otherwise a null provider fails with a
    // NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert memoryCacheProvider != null;
    this.memoryCacheProvider = memoryCacheProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert threadProvider != null;
    this.threadProvider = threadProvider;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
  }

  @Override
  public MyFeedSource get() {
    // The constructor is package-private, so this factory must stay in the same package. The
    // arguments are api, database, memory cache, executor, scheduler and feed config, in that
    // order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MyFeedSource(
            apiProvider.get(), databaseProvider.get(), memoryCacheProvider.get(), schedulerProvider.get(), threadProvider.get(), feedConfigProvider.get()));
  }

  /**
   * Has the same effect as calling the constructor directly.
   */
  public static Factory<MyFeedSource> create(
      MembersInjector<MyFeedSource> membersInjector, 
      Provider<LocalService> apiProvider, 
      Provider<LocalCache> databaseProvider, 
      Provider<BoundedCache<String, EventVenue>> memoryCacheProvider, 
      Provider<TaskExecutor> schedulerProvider, 
      Provider<SchedulerSource> threadProvider, 
      Provider<UserForm> feedConfigProvider) {  
    return new MyFeedSourceFactory(membersInjector, apiProvider, databaseProvider, memoryCacheProvider, schedulerProvider, threadProvider, feedConfigProvider);
  }
}
