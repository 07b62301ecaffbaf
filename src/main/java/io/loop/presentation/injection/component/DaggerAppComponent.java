/*
 * Builds the app's object graph and hands each screen or service the objects it needs. The Builder
 * collects five modules, and the private constructor runs initialize once to create every
 * application-wide provider in dependency order. Each inject overload then passes its target to a
 * MembersInjector prepared during initialize. Providers wrapped in DoubleCheck hold a single
 * instance for the life of this component, and every consumer of that provider shares it. The six
 * factory methods at the end create inner components that read these same outer provider fields
 * and add their own screen-level providers, so they only work on a component whose initialize has
 * finished.
 */
package io.loop.presentation.injection.component;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.loop.data.mapping.CollectionMapper;
import io.loop.data.mapping.CollectionMapperFactory;
import io.loop.data.mapping.EventMapper;
import io.loop.data.mapping.EventMapperFactory;
import io.loop.data.mapping.SourceMapper;
import io.loop.data.mapping.SourceMapperFactory;
import io.loop.data.mapping.UserMapper;
import io.loop.data.mapping.UserMapperFactory;
import io.loop.data.network.service.CollectionService;
import io.loop.data.network.service.EventService;
import io.loop.data.network.service.FeedService;
import io.loop.data.network.service.UserService;
import io.loop.data.repository.ApiRepository;
import io.loop.data.repository.ApiRepositoryFactory;
import io.loop.data.event.EventLocalRepository;
import io.loop.data.event.EventLocalRepositoryFactory;
import io.loop.data.event.EventRemoteRepository;
import io.loop.data.event.EventRemoteRepositoryFactory;
import io.loop.data.user.LocalUserRepository;
import io.loop.data.user.LocalUserRepositoryProvider;
import io.loop.data.user.NetworkUserRepository;
import io.loop.data.user.NetworkUserRepositoryProvider;
import io.loop.data.venue.LocalVenueRepository;
import io.loop.data.venue.LocalVenueRepositoryProvider;
import io.loop.data.venue.NetworkVenueRepository;
import io.loop.data.venue.NetworkVenueRepositoryProvider;
import io.loop.domain.EventListener;
import io.loop.domain.UserForm;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.collections.AddSourceToCollection;
import io.loop.domain.collections.AddSourceToCollectionFactory;
import io.loop.domain.collections.CollectionEntryLoader;
import io.loop.domain.collections.CollectionEntryLoaderFactory;
import io.loop.domain.collections.CollectionLoader;
import io.loop.domain.collections.CollectionLoaderFactory;
import io.loop.domain.collections.CollectionRepository;
import io.loop.domain.collections.CollectionRepositoryFactory;
import io.loop.domain.collections.CreateCollectionUseCase;
import io.loop.domain.collections.CreateCollectionUseCaseFactory;
import io.loop.domain.collections.DeleteSourceUseCase;
import io.loop.domain.collections.DeleteSourceUseCaseFactory;
import io.loop.domain.collections.FetchSourcesUseCase;
import io.loop.domain.collections.FetchSourcesUseCaseFactory;
import io.loop.domain.collections.PlaylistRepository;
import io.loop.domain.collections.PlaylistRepositoryFactory;
import io.loop.domain.collections.RemoveSourceUseCase;
import io.loop.domain.collections.RemoveSourceUseCaseFactory;
import io.loop.domain.collections.TrackRepository;
import io.loop.domain.collections.TrackRepositoryFactory;
import io.loop.domain.events.source.AllEventsSource;
import io.loop.domain.events.source.AllEventsSourceFactory;
import io.loop.domain.events.source.CachedFeedSource;
import io.loop.domain.events.source.SearchResultsProvider;
import io.loop.domain.events.source.EventDetailSource;
import io.loop.domain.events.source.EventDetailSourceFactory;
import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.events.source.EventItemSourceFactory;
import io.loop.domain.events.source.EventPageSource;
import io.loop.domain.events.source.EventPageSourceFactory;
import io.loop.domain.events.source.MyFeedSource;
import io.loop.domain.events.source.MyFeedSourceFactory;
import io.loop.domain.events.source.SearchEventsUseCase;
import io.loop.domain.events.source.SearchUseCaseProvider;
import io.loop.domain.events.source.VenueEventSource;
import io.loop.domain.events.source.VenueEventSourceFactory;
import io.loop.domain.usecase.user.ClearCacheUseCase;
import io.loop.domain.usecase.user.EventDetailUseCase;
import io.loop.domain.usecase.user.EventDetailUseCaseProvider;
import io.loop.domain.usecase.user.EventSyncUseCase;
import io.loop.domain.usecase.user.EventSyncUseCaseProvider;
import io.loop.domain.usecase.user.LocalEventUseCase;
import io.loop.domain.usecase.user.LocalEventUseCaseProvider;
import io.loop.domain.usecase.user.LoginUseCase;
import io.loop.domain.usecase.user.LoginUseCaseProvider;
import io.loop.domain.usecase.user.ScreenDataProvider;
import io.loop.domain.usecase.user.SearchLoader;
import io.loop.domain.usecase.user.SearchLoaderProvider;
import io.loop.domain.usecase.user.VenueDetailLoader;
import io.loop.domain.usecase.user.VenueDetailLoaderProvider;
import io.loop.domain.venuesearch.FavoriteVenuesLoader;
import io.loop.domain.venuesearch.FavoriteVenuesLoaderProvider;
import io.loop.domain.venuesearch.NearbyVenuesLoader;
import io.loop.domain.venuesearch.NearbyVenuesLoaderProvider;
import io.loop.domain.venuesearch.SearchVenuesUseCase;
import io.loop.domain.venuesearch.SearchVenuesUseCaseProvider;
import io.loop.domain.venuesearch.VenueLoader;
import io.loop.domain.venuesearch.VenueRepository;
import io.loop.domain.venuesearch.VenueRepositoryProvider;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.LruCache;
import io.loop.domain.cache.remote.RemoteCache;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.cache.local.LocalCache;
import io.loop.domain.cache.local.LocalService;
import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.cache.settings.SettingsService;
import io.loop.domain.cache.storage.StorageCache;
import io.loop.domain.cache.storage.StorageService;
import io.loop.presentation.AndroidSchedulerProvider;
import io.loop.presentation.AndroidSchedulerProviderFactory;
import io.loop.presentation.MainActivity;
import io.loop.presentation.MainActivityMembersInjector;
import io.loop.presentation.MainView;
import io.loop.presentation.SearchFragment;
import io.loop.presentation.SearchFragmentMembersInjector;
import io.loop.presentation.auth.ForgotPasswordActivity;
import io.loop.presentation.auth.ForgotPasswordActivityMembersInjector;
import io.loop.presentation.auth.ForgotPasswordInjector;
import io.loop.presentation.auth.ForgotPasswordPresenter;
import io.loop.presentation.auth.ForgotPasswordPresenterFactory;
import io.loop.presentation.auth.LoginActivity;
import io.loop.presentation.auth.LoginActivityInjector;
import io.loop.presentation.auth.LoginActivityMembersInjector;
import io.loop.presentation.auth.LoginPresenter;
import io.loop.presentation.auth.LoginPresenterFactory;
import io.loop.presentation.collection.add_to_collection.AddToCollectionActivity;
import io.loop.presentation.collection.add_to_collection.AddToCollectionInjector;
import io.loop.presentation.collection.add_to_collection.AddToCollectionMembersInjector;
import io.loop.presentation.collection.add_to_collection.AddToCollectionPresenter;
import io.loop.presentation.collection.add_to_collection.AddToCollectionPresenter_Factory;
import io.loop.presentation.collection.collection_venues.CollectionVenuesPresenter;
import io.loop.presentation.collection.collection_venues.CollectionVenuesPresenterFactory;
import io.loop.presentation.collection.collection_venues.EditCollectionActivity;
import io.loop.presentation.collection.collection_venues.EditCollectionActivity_MembersInjector;
import io.loop.presentation.collection.details.CollectionDetailsActivity;
import io.loop.presentation.collection.details.CollectionDetailsActivityMembersInjector;
import io.loop.presentation.collection.details.CollectionDetailsPresenter;
import io.loop.presentation.collection.details.CollectionDetailsPresenterFactory;
import io.loop.presentation.collection.list.CollectionListFragment;
import io.loop.presentation.collection.list.CollectionListMembersInjector;
import io.loop.presentation.collection.list.CollectionPresenter;
import io.loop.presentation.collection.list.CollectionPresenterProvider;
import io.loop.presentation.event.EventsFragment;
import io.loop.presentation.event.EventsFragmentMembersInjector;
import io.loop.presentation.event.details.EventDetailsActivity;
import io.loop.presentation.event.details.EventDetailsActivityMembersInjector;
import io.loop.presentation.event.details.EventDetailsPresenter;
import io.loop.presentation.event.details.EventDetailsPresenterFactory;
import io.loop.presentation.event.favorites.FavoritesFragment;
import io.loop.presentation.event.favorites.FavoritesFragmentMembersInjector;
import io.loop.presentation.event.favorites.FavoritesPresenter;
import io.loop.presentation.event.favorites.FavoritesPresenterFactory;
import io.loop.presentation.event.list.EventListFragment;
import io.loop.presentation.event.list.EventListMembersInjector;
import io.loop.presentation.event.list.EventPresenter;
import io.loop.presentation.event.list.EventPresenterFactory;
import io.loop.presentation.event.search.SearchEventsFragment;
import io.loop.presentation.event.search.SearchEventsFragmentMembersInjector;
import io.loop.presentation.event.search.SearchPresenter;
import io.loop.presentation.event.search.SearchPresenterFactory;
import io.loop.presentation.event.venue.VenueEventsPresenter;
import io.loop.presentation.event.venue.VenueEventsPresenterFactory;
import io.loop.presentation.event.venue.VenueEventsFragment;
import io.loop.presentation.event.venue.VenueEventsFragmentMembersInjector;
import io.loop.presentation.component.*;
import io.loop.presentation.injection.CacheModule;
import io.loop.presentation.injection.CollectionCacheFactory;
import io.loop.presentation.injection.CollectionServiceFactory;
import io.loop.presentation.injection.CorePoolSizeFactory;
import io.loop.presentation.injection.BriteDatabaseFactory;
import io.loop.presentation.injection.EntityCacheFactory;
import io.loop.presentation.injection.EntityListCacheFactory;
import io.loop.presentation.injection.SortedEntityCacheFactory;
import io.loop.presentation.injection.EventServiceFactory;
import io.loop.presentation.injection.ExecutorModule;
import io.loop.presentation.injection.FeedServiceFactory;
import io.loop.presentation.injection.GsonFactory;
import io.loop.presentation.injection.SmallItemCacheFactory;
import io.loop.presentation.injection.ItemListCacheFactory;
import io.loop.presentation.injection.ItemCacheFactory;
import io.loop.presentation.injection.KeepAliveTimeFactory;
import io.loop.presentation.injection.KeepAliveUnitFactory;
import io.loop.presentation.injection.LocalCacheFactory;
import io.loop.presentation.injection.LocalServiceFactory;
import io.loop.presentation.injection.MaxPoolSizeFactory;
import io.loop.presentation.injection.NetworkModule;
import io.loop.presentation.injection.RemoteCacheFactory;
import io.loop.presentation.injection.RemoteServiceFactory;
import io.loop.presentation.injection.RetrofitFactory;
import io.loop.presentation.injection.SchedulerSourceFactory;
import io.loop.presentation.injection.SettingsCacheFactory;
import io.loop.presentation.injection.SettingsServiceFactory;
import io.loop.presentation.injection.SmallEntityCacheFactory;
import io.loop.presentation.injection.SqlBriteFactory;
import io.loop.presentation.injection.SqliteHelperFactory;
import io.loop.presentation.injection.StorageCacheFactory;
import io.loop.presentation.injection.StorageModule;
import io.loop.presentation.injection.StorageServiceFactory;
import io.loop.presentation.injection.ThreadPoolFactory;
import io.loop.presentation.injection.UserServiceFactory;
import io.loop.presentation.viewinject.ComponentInjector;
import io.loop.presentation.viewinject.MainViews;
import io.loop.presentation.viewinject.MainViewFactory;
import io.loop.presentation.viewinject.TabLayoutFactory;
import io.loop.presentation.viewinject.TextViewFactory;
import io.loop.presentation.viewinject.ViewFactory;
import io.loop.presentation.notifications.NotificationsActivity;
import io.loop.presentation.notifications.NotificationsActivityMembersInjector;
import io.loop.presentation.notifications.NotificationsInjector;
import io.loop.presentation.notifications.NotificationsPresenterFactory;
import io.loop.presentation.notifications.NotificationsService;
import io.loop.presentation.notifications.NotificationsServiceMembersInjector;
import io.loop.presentation.settings.SettingsActivity;
import io.loop.presentation.settings.SettingsActivityMembersInjector;
import io.loop.presentation.settings.SettingsPresenter;
import io.loop.presentation.settings.SettingsPresenterProvider;
import io.loop.presentation.venue.MyVenuesActivity;
import io.loop.presentation.venue.MyVenuesActivityMembersInjector;
import io.loop.presentation.venue.FollowingVenuesPresenter;
import io.loop.presentation.venue.FollowingVenuesPresenterFactory;
import io.loop.presentation.venue.SearchVenuesFragment;
import io.loop.presentation.venue.VenueAboutViewModel;
import io.loop.presentation.venue.VenueComponent;
import io.loop.presentation.venue.VenueDependencies;
import io.loop.presentation.venue.VenueModuleProvideFactory;
import io.loop.presentation.venue.VenueDetailsActivity;
import io.loop.presentation.venue.VenueDetailsActivityMembersInjector;
import io.loop.presentation.venue.VenueFragmentMembersInjector;
import io.loop.presentation.venue.VenueListPresenter;
import io.loop.presentation.venue.SearchVenuesFragmentMembersInjector;
import io.loop.presentation.venue.VenueModule;
import io.loop.presentation.venue.VenueDetailsPresenter;
import io.loop.presentation.venue.VenuePresenterFactory;
import io.loop.presentation.venue.VenueDetailsPresenterFactory;
import io.loop.presentation.walkthrough.WalkthroughFollowFragment;
import io.loop.presentation.walkthrough.WalkthroughFollowFragmentMembersInjector;
import io.loop.presentation.walkthrough.WalkthroughFollowPresenter;
import io.loop.presentation.walkthrough.WalkthroughPresenterFactory;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Implements AppComponent with one Provider or MembersInjector field per binding. The fields are
 * assigned only inside initialize and are not reassigned afterwards, so once construction returns
 * the graph is fixed and each inject call is a single delegation.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Injectors for the top-level screens and for the notifications service. Each is built in
   * initialize from the providers its target needs, and each is used by exactly one inject
   * overload below.
   */
  private MembersInjector<EventDetailsActivity> eventDetailsActivityInjector;

  private MembersInjector<CollectionDetailsActivity> collectionDetailsActivityInjector;

  private MembersInjector<EditCollectionActivity> editCollectionInjector;

  private MembersInjector<SettingsActivity> settingsActivityInjector;

  private MembersInjector<EventListFragment>
      eventListFragmentInjector;

  private MembersInjector<SearchEventsFragment>
      searchEventsFragmentInjector;

  private MembersInjector<EventsFragment>
      eventsFragmentInjector;

  private MembersInjector<WalkthroughFollowFragment>
      walkthroughInjector;

  private MembersInjector<MyVenuesActivity> myVenuesInjector;

  private MembersInjector<NotificationsService> notificationsServiceInjector;

  private MembersInjector<SearchVenuesFragment> searchVenuesFragmentInjector;

  /**
   * A single Android scheduler provider for the component. It exists only to build
   * schedulerSourceProvider, which the sources, loaders and use cases below receive together with
   * taskExecutorProvider.
   */
  private Provider<AndroidSchedulerProvider> schedulerProvider;

  /**
   * One thread pool built from the four executor-module values. The same instance is shared by
   * every source, loader and use case that takes this provider.
   */
  private Provider<TaskExecutor> taskExecutorProvider;

  private Provider<EventDetailSource>
      eventDetailSourceProvider;

  /**
   * Created by EntityCacheFactory. It is passed to eventItemSourceProvider,
   * allEventsSourceProvider and the clear-cache use case. The fields smallEntityCacheProvider and
   * sortedEntityCacheProvider have the same type, so the compiler will not catch it if two of them
   * are swapped in a factory call.
   */
  private Provider<BoundedCache<String, EventVenue>> entityCacheProvider;

  private Provider<EventItemSource> eventItemSourceProvider;

  private Provider<EventDetailsPresenter>
      eventDetailsPresenterProvider;

  /**
   * Holds lists of EventVenue keyed by String and comes from EntityListCacheFactory. Its consumers
   * are trackRepositoryProvider, addSourceToCollectionProvider, removeSourceUseCaseProvider and
   * the clear-cache use case.
   */
  private Provider<LruCache<String, List<EventVenue>>> stringListCacheProvider;

  private Provider<TrackRepository> trackRepositoryProvider;

  private Provider<EventPageSource> eventPageSourceProvider;

  private Provider<CollectionService> collectionServiceProvider;

  private Provider<ApiRepository> apiRepositoryProvider;

  private Provider<RemoteService> remoteServiceProvider;

  private Provider<CollectionMapper> collectionMapperProvider;

  /**
   * Written fully qualified because the imported CollectionRepository is the domain type held in
   * collectionRepositoryDomainProvider. This one is the data-package repository built on the
   * shared database, and it only feeds remoteCacheProvider.
   */
  private Provider<io.loop.data.repository.CollectionRepository> localCollectionRepositoryProvider;

  private Provider<RemoteCache> remoteCacheProvider;

  /**
   * Comes from CollectionCacheFactory. It is shared by the collection loader, the delete-source
   * use case, the domain collection repository, the clear-cache use case and MainComponent's
   * create-collection use case.
   */
  private Provider<BoundedCache<String, EventCollection>> collectionCacheProvider;

  private Provider<CollectionLoader> collectionLoaderProvider;

  private Provider<DeleteSourceUseCase> deleteSourceUseCaseProvider;

  private Provider<CollectionDetailsPresenter>
      collectionDetailsPresenterProvider;

  private Provider<FeedService> feedServiceProvider;

  private Provider<NetworkVenueRepository> networkVenueRepositoryProvider;

  private Provider<StorageService> storageServiceProvider;

  private Provider<StorageCache> storageCacheProvider;

  /**
   * Comes from ItemCacheFactory. venueItemCacheProvider has the same type but comes from
   * SmallItemCacheFactory. This one goes to favoriteVenuesLoaderProvider, venueRepositoryProvider,
   * venueLoaderProvider and the clear-cache use case.
   */
  private Provider<BoundedCache<String, Venue>> venueCacheProvider;

  private Provider<FavoriteVenuesLoader> favoriteVenuesLoaderProvider;

  /**
   * Holds Venue lists, comes from ItemListCacheFactory, and is shared by the playlist repository,
   * the add-source and remove-source use cases, and the clear-cache use case.
   */
  private Provider<LruCache<String, List<Venue>>> venueListCacheProvider;

  private Provider<PlaylistRepository> playlistRepositoryProvider;

  private Provider<AddSourceToCollection> addSourceToCollectionProvider;

  private Provider<RemoveSourceUseCase> removeSourceUseCaseProvider;

  private Provider<SearchVenuesUseCase> searchVenuesUseCaseProvider;

  private Provider<CollectionVenuesPresenter>
      collectionVenuesPresenterProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<NetworkUserRepository> networkUserRepositoryProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<UserMapper> userMapperProvider;

  private Provider<LocalUserRepository> localUserRepositoryProvider;

  private Provider<SettingsCache> settingsCacheProvider;

  private Provider<BoundedCache<String, EventVenue>> smallEntityCacheProvider;

  private Provider<MyFeedSource> myFeedSourceProvider;

  private Provider<EventPresenter> eventPresenterProvider;

  /**
   * Comes from SmallItemCacheFactory. It is read only by venueRepositoryProvider, which also
   * receives venueCacheProvider, and by nearbyVenuesLoaderProvider.
   */
  private Provider<BoundedCache<String, Venue>> venueItemCacheProvider;

  private Provider<VenueRepository> venueRepositoryProvider;

  private Provider<AllEventsSource> allEventsSourceProvider;

  private Provider<VenueLoader> venueLoaderProvider;

  private Provider<ClearCacheUseCase> clearCacheUseCaseProvider;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private Provider<SearchEventsUseCase> searchEventsUseCaseProvider;

  private Provider<SearchPresenter>
      searchPresenterProvider;

  private Provider<WalkthroughFollowPresenter>
      walkthroughPresenterProvider;

  private Provider<NearbyVenuesLoader> nearbyVenuesLoaderProvider;

  private Provider<FollowingVenuesPresenter> followingVenuesPresenterProvider;

  private Provider<LocalEventUseCase> localEventUseCaseProvider;

  private Provider<VenueListPresenter> venueListPresenterProvider;

  private Provider<VenueEventSource> venueEventSourceProvider;

  /**
   * The domain-layer collection repository. It is distinct from the data-layer
   * localCollectionRepositoryProvider, and it feeds collectionEntryLoaderProvider here and
   * fetchSourcesUseCaseProvider in AddToCollectionComponent.
   */
  private Provider<CollectionRepository> collectionRepositoryDomainProvider;

  private Provider<CollectionEntryLoader> collectionEntryLoaderProvider;

  /**
   * The third EventVenue cache, from SortedEntityCacheFactory. Only cachedFeedSourceProvider
   * receives it.
   */
  private Provider<BoundedCache<String, EventVenue>> sortedEntityCacheProvider;

  private Provider<CachedFeedSource> cachedFeedSourceProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds a UserForm built by SessionPreferencesFactory from the Application. Retrofit, several
   * sources and presenters, and most screen injectors read this same instance.
   */
  private Provider<UserForm> coreDomainProvider;

  private Provider<SimpleDateFormat> dateFormatProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<EventService> eventServiceProvider;

  private Provider<EventRemoteRepository> eventRemoteRepositoryProvider;

  private Provider<LocalService> localServiceProvider;

  private Provider<com.squareup.sqlbrite.SqlBrite> sqlBriteProvider;

  private Provider<SQLiteOpenHelper> sqliteHelperProvider;

  private Provider<SchedulerSource> schedulerSourceProvider;

  private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabaseProvider;

  private Provider<EventMapper> eventMapperProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<EventListener> eventListenerProvider;

  private Provider<SourceMapper> sourceMapperProvider;

  private Provider<LocalVenueRepository> localVenueRepositoryProvider;

  private Provider<EventLocalRepository> eventLocalRepositoryProvider;

  private Provider<LocalCache> localCacheProvider;

  /**
   * The four thread-pool settings are plain factory providers without DoubleCheck. They are read
   * only by ThreadPoolFactory, and because that provider is wrapped, the settings are read when
   * the pool is first requested.
   */
  private Provider<Integer> corePoolSizeProvider;

  private Provider<Integer> maxPoolSizeProvider;

  private Provider<Integer> keepAliveTimeProvider;

  private Provider<TimeUnit> keepAliveUnitProvider;

  /**
   * Reached only through Builder.build, which has already filled in every module except a missing
   * appModule. The assert runs only when JVM assertions are enabled; otherwise a null builder
   * would fail with a NullPointerException at the first builder.appModule read in initialize.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder. appModule must be set on it before build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the provider fields it depends on as they stand at that moment. A field
   * must therefore be assigned above every line that passes it on; moving an assignment below its
   * first use hands the factory a null provider. DoubleCheck defers each object's creation until
   * the first get, then returns that same instance on every later call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The first binding that reads builder.appModule. appModule is the only module that build
    // cannot replace with a default.
    this.applicationProvider = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(builder.appModule));

    // Needs applicationProvider, so it must follow the line above. It must also come before
    // Retrofit, which reads it.
    this.coreDomainProvider =
        dagger.internal.DoubleCheck.provider(SessionPreferencesFactory.create(builder.appModule, applicationProvider));

    this.dateFormatProvider = dagger.internal.DoubleCheck.provider(DateFormatFactory.create(builder.appModule));

    // Gson takes the shared SimpleDateFormat provider, so dateFormatProvider has to exist first.
    this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.networkModule, dateFormatProvider));

    // One Retrofit instance backs all four network services built below: the event, collection,
    // feed and user services. Each service takes retrofitProvider as its only dependency besides
    // the network module.
    this.retrofitProvider =
        dagger.internal.DoubleCheck.provider(
            RetrofitFactory.create(builder.networkModule, coreDomainProvider, gsonProvider));

    this.eventServiceProvider = dagger.internal.DoubleCheck.provider(EventServiceFactory.create(builder.networkModule, retrofitProvider));

    // The event chain runs from the Retrofit-backed EventService, through EventRemoteRepository,
    // to the LocalService built next. Every source that takes localServiceProvider therefore
    // reaches the network through this chain.
    this.eventRemoteRepositoryProvider =
        dagger.internal.DoubleCheck.provider(EventRemoteRepositoryFactory.create(eventServiceProvider));

    this.localServiceProvider =
        dagger.internal.DoubleCheck.provider(
            LocalServiceFactory.create(builder.cacheModule, eventRemoteRepositoryProvider));

    // getInstance takes no module. DoubleCheck still ensures this component creates only one
    // AndroidSchedulerProvider.
    this.schedulerProvider = dagger.internal.DoubleCheck.provider(AndroidSchedulerProviderFactory.getInstance());

    this.sqlBriteProvider =
        dagger.internal.DoubleCheck.provider(SqlBriteFactory.create(builder.storageModule));

    // The SQLite helper needs the Application, so applicationProvider must already exist.
    this.sqliteHelperProvider =
            dagger.internal.DoubleCheck.provider(SqliteHelperFactory.create(builder.storageModule, applicationProvider));

    this.schedulerSourceProvider =
        dagger.internal.DoubleCheck.provider(SchedulerSourceFactory.create(builder.executorModule, schedulerProvider));

    // The one BriteDatabase shared by all four database-backed repositories: local venues, local
    // events, local collections and local users. It combines SqlBrite, the SQLite helper and the
    // scheduler source, so all three must be assigned above it.
    this.briteDatabaseProvider =
        dagger.internal.DoubleCheck.provider(
            BriteDatabaseFactory.create(
                builder.storageModule,
                sqlBriteProvider,
                sqliteHelperProvider,
                schedulerSourceProvider));

    this.eventMapperProvider = dagger.internal.DoubleCheck.provider(EventMapperFactory.getInstance());

    // The one EventBus is injected directly into the event list, event search, events, favorites
    // and venue events fragments. It is also wrapped by eventListenerProvider below.
    this.eventBusProvider = dagger.internal.DoubleCheck.provider(EventBusFactory.create(builder.appModule));

    // The EventListener is passed to eventLocalRepositoryProvider and venueRepositoryProvider.
    // Both therefore share the same listener built on the same EventBus.
    this.eventListenerProvider =
        dagger.internal.DoubleCheck.provider(EventListenerFactory.create(builder.appModule, eventBusProvider));

    this.sourceMapperProvider = dagger.internal.DoubleCheck.provider(SourceMapperFactory.getInstance());

    // A database-backed venue repository that uses the source mapper. It is wrapped by
    // storageCacheProvider below.
    this.localVenueRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            LocalVenueRepositoryProvider.create(
                briteDatabaseProvider, sourceMapperProvider));

    // Must be built before eventLocalRepositoryProvider, because the event repository takes this
    // storage cache as one of its four inputs.
    this.storageCacheProvider =
        dagger.internal.DoubleCheck.provider(StorageCacheFactory.create(builder.cacheModule, localVenueRepositoryProvider));

    // Needs the database, the event mapper, the event listener and the storage cache. All four
    // fields are already assigned above this line.
    this.eventLocalRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            EventLocalRepositoryFactory.create(
                briteDatabaseProvider,
                eventMapperProvider,
                eventListenerProvider,
                storageCacheProvider));

    // localCacheProvider wraps the database-backed event repository, while localServiceProvider
    // wraps the network-backed one. Most event sources take both.
    this.localCacheProvider =
        dagger.internal.DoubleCheck.provider(LocalCacheFactory.create(builder.cacheModule, eventLocalRepositoryProvider));

    this.corePoolSizeProvider = CorePoolSizeFactory.create(builder.executorModule);

    this.maxPoolSizeProvider = MaxPoolSizeFactory.create(builder.executorModule);

    this.keepAliveTimeProvider = KeepAliveTimeFactory.create(builder.executorModule);

    this.keepAliveUnitProvider = KeepAliveUnitFactory.create(builder.executorModule);

    // Wrapped in DoubleCheck, so only one pool is created, from the settings read at the first
    // get. Changing ExecutorModule values after that first get has no effect on this component.
    this.taskExecutorProvider =
        dagger.internal.DoubleCheck.provider(
            ThreadPoolFactory.create(
                builder.executorModule,
                corePoolSizeProvider,
                maxPoolSizeProvider,
                keepAliveTimeProvider,
                keepAliveUnitProvider));

    // MembersInjectors.noOp() means nothing is injected into the EventDetailSource after
    // construction; everything it needs arrives through the providers. The same source is later
    // passed into venueEventSourceProvider, so it must be assigned before that line.
    this.eventDetailSourceProvider =
        dagger.internal.DoubleCheck.provider(
            EventDetailSourceFactory.create(
                MembersInjectors.noOp(),
                localServiceProvider,
                localCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    this.entityCacheProvider = dagger.internal.DoubleCheck.provider(EntityCacheFactory.create(builder.cacheModule));

    // Reads from the network service, the database cache and the EventVenue entity cache. The
    // event details, collection details, event list, search, favorites and venue events presenters
    // all share it.
    this.eventItemSourceProvider =
        dagger.internal.DoubleCheck.provider(
            EventItemSourceFactory.create(
                MembersInjectors.noOp(),
                localServiceProvider,
                localCacheProvider,
                entityCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    // Not wrapped in DoubleCheck, so this component adds no caching; each get goes straight to the
    // factory. The same holds for every other presenter built here except
    // AddToCollectionPresenter.
    this.eventDetailsPresenterProvider =
        EventDetailsPresenterFactory.create(
            MembersInjectors.noOp(),
            eventDetailSourceProvider,
            eventItemSourceProvider);

    this.eventDetailsActivityInjector =
        EventDetailsActivityMembersInjector.create(eventDetailsPresenterProvider);

    this.stringListCacheProvider =
        dagger.internal.DoubleCheck.provider(EntityListCacheFactory.create(builder.cacheModule));

    // Shared by the collection details presenter and collectionEntryLoaderProvider, so it must be
    // created before both.
    this.trackRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            TrackRepositoryFactory.create(
                MembersInjectors.noOp(),
                localServiceProvider,
                localCacheProvider,
                stringListCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    this.collectionServiceProvider = dagger.internal.DoubleCheck.provider(CollectionServiceFactory.create(builder.networkModule, retrofitProvider));

    // The collection chain runs from CollectionService, through ApiRepository, to RemoteService.
    // It mirrors the event chain, using the shared Retrofit instance.
    this.apiRepositoryProvider = dagger.internal.DoubleCheck.provider(ApiRepositoryFactory.provide(collectionServiceProvider));

    this.remoteServiceProvider =
        dagger.internal.DoubleCheck.provider(RemoteServiceFactory.create(builder.cacheModule, apiRepositoryProvider));

    this.collectionMapperProvider = dagger.internal.DoubleCheck.provider(CollectionMapperFactory.getInstance());

    this.localCollectionRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            io.loop.data.repository.CollectionRepositoryFactory.provide(briteDatabaseProvider, collectionMapperProvider));

    // Built on the data-layer collection repository from the line above, so that repository has to
    // be assigned first.
    this.remoteCacheProvider =
        dagger.internal.DoubleCheck.provider(
            RemoteCacheFactory.create(builder.cacheModule, localCollectionRepositoryProvider));

    this.collectionCacheProvider =
        dagger.internal.DoubleCheck.provider(CollectionCacheFactory.create(builder.cacheModule));

    // Takes the same five inputs as deleteSourceUseCaseProvider,
    // collectionRepositoryDomainProvider and MainComponent's create-collection use case: remote
    // service, remote cache, collection cache, executor and schedulers. All of them share one
    // collection cache.
    this.collectionLoaderProvider =
        dagger.internal.DoubleCheck.provider(
            CollectionLoaderFactory.create(
                MembersInjectors.noOp(),
                remoteServiceProvider,
                remoteCacheProvider,
                collectionCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    this.deleteSourceUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            DeleteSourceUseCaseFactory.create(
                MembersInjectors.noOp(),
                remoteServiceProvider,
                remoteCacheProvider,
                collectionCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    // Combines four shared singletons. Every presenter created here therefore reads the same event
    // item source, track repository, collection loader and delete-source use case.
    this.collectionDetailsPresenterProvider =
        CollectionDetailsPresenterFactory.create(
            MembersInjectors.noOp(),
            eventItemSourceProvider,
            trackRepositoryProvider,
            collectionLoaderProvider,
            deleteSourceUseCaseProvider);

    this.collectionDetailsActivityInjector =
        CollectionDetailsActivityMembersInjector.create(collectionDetailsPresenterProvider);

    this.feedServiceProvider = dagger.internal.DoubleCheck.provider(FeedServiceFactory.create(builder.networkModule, retrofitProvider));

    // The venue chain runs from the Retrofit-backed FeedService, through NetworkVenueRepository,
    // to StorageService. storageCacheProvider was built earlier from the database repository.
    this.networkVenueRepositoryProvider =
        dagger.internal.DoubleCheck.provider(NetworkVenueRepositoryProvider.create(feedServiceProvider));

    this.storageServiceProvider =
        dagger.internal.DoubleCheck.provider(StorageServiceFactory.create(builder.cacheModule, networkVenueRepositoryProvider));

    this.venueCacheProvider = dagger.internal.DoubleCheck.provider(ItemCacheFactory.create(builder.cacheModule));

    // Used by the collection venues, event, walkthrough and venue list presenters. All of them
    // observe the same loader instance.
    this.favoriteVenuesLoaderProvider =
        dagger.internal.DoubleCheck.provider(
            FavoriteVenuesLoaderProvider.create(
                MembersInjectors.noOp(),
                storageServiceProvider,
                storageCacheProvider,
                venueCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    this.venueListCacheProvider = dagger.internal.DoubleCheck.provider(ItemListCacheFactory.create(builder.cacheModule));

    this.playlistRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            PlaylistRepositoryFactory.create(
                MembersInjectors.noOp(),
                remoteServiceProvider,
                venueListCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    // Takes both list caches: the EventVenue list cache and the Venue list cache.
    // removeSourceUseCaseProvider below takes the same six inputs.
    this.addSourceToCollectionProvider =
        dagger.internal.DoubleCheck.provider(
            AddSourceToCollectionFactory.create(
                MembersInjectors.noOp(),
                remoteServiceProvider,
                stringListCacheProvider,
                venueListCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    this.removeSourceUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            RemoveSourceUseCaseFactory.create(
                MembersInjectors.noOp(),
                remoteServiceProvider,
                stringListCacheProvider,
                venueListCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    // Reads only the storage service, with no cache, plus the executor and schedulers.
    this.searchVenuesUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            SearchVenuesUseCaseProvider.create(
                MembersInjectors.noOp(), storageServiceProvider, taskExecutorProvider, schedulerSourceProvider));

    // The widest presenter in the outer component, with six sources and use cases. All of them
    // must be assigned above this line.
    this.collectionVenuesPresenterProvider =
        CollectionVenuesPresenterFactory.create(
            MembersInjectors.noOp(),
            collectionLoaderProvider,
            favoriteVenuesLoaderProvider,
            playlistRepositoryProvider,
            addSourceToCollectionProvider,
            removeSourceUseCaseProvider,
            searchVenuesUseCaseProvider);

    this.editCollectionInjector =
        EditCollectionActivity_MembersInjector.create(collectionVenuesPresenterProvider);

    this.userServiceProvider = dagger.internal.DoubleCheck.provider(UserServiceFactory.create(builder.networkModule, retrofitProvider));

    this.networkUserRepositoryProvider = dagger.internal.DoubleCheck.provider(NetworkUserRepositoryProvider.create(userServiceProvider));

    // The user chain runs from UserService, through NetworkUserRepository, to SettingsService.
    // settingsCacheProvider below wraps the database-backed user repository.
    this.settingsServiceProvider =
        dagger.internal.DoubleCheck.provider(SettingsServiceFactory.create(builder.cacheModule, networkUserRepositoryProvider));

    this.userMapperProvider = dagger.internal.DoubleCheck.provider(UserMapperFactory.getInstance());

    this.localUserRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            LocalUserRepositoryProvider.create(briteDatabaseProvider, userMapperProvider));

    this.settingsCacheProvider =
        dagger.internal.DoubleCheck.provider(SettingsCacheFactory.create(builder.cacheModule, localUserRepositoryProvider));

    // ScreenDataProvider builds the ClearCacheUseCase from the settings service, the executor, the
    // schedulers, nine cache providers and the UserForm. The small entity, sorted entity and small
    // item caches are not among the nine passed here. This is the only consumer that needs almost
    // every cache, so it is placed after all of them.
    this.clearCacheUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            ScreenDataProvider.create(
                MembersInjectors.noOp(),
                settingsServiceProvider,
                taskExecutorProvider,
                schedulerSourceProvider,
                settingsCacheProvider,
                localCacheProvider,
                storageCacheProvider,
                remoteCacheProvider,
                entityCacheProvider,
                collectionCacheProvider,
                venueCacheProvider,
                stringListCacheProvider,
                venueListCacheProvider,
                coreDomainProvider));

    this.settingsPresenterProvider =
        SettingsPresenterProvider.create(MembersInjectors.noOp(), clearCacheUseCaseProvider);

    // SettingsActivity receives both its presenter and the shared UserForm.
    this.settingsActivityInjector =
        SettingsActivityMembersInjector.create(
            settingsPresenterProvider, coreDomainProvider);

    // This cache has the same type as entityCacheProvider and sortedEntityCacheProvider
    // but comes from its own factory. Only MyFeedSource receives it.
    this.smallEntityCacheProvider =
        dagger.internal.DoubleCheck.provider(SmallEntityCacheFactory.create(builder.cacheModule));

    // Besides the usual event inputs, it takes the separate small entity cache and the UserForm,
    // so both must be built first.
    this.myFeedSourceProvider =
        dagger.internal.DoubleCheck.provider(
            MyFeedSourceFactory.create(
                MembersInjectors.noOp(),
                localServiceProvider,
                localCacheProvider,
                smallEntityCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider,
                coreDomainProvider));

    this.venueItemCacheProvider = dagger.internal.DoubleCheck.provider(SmallItemCacheFactory.create(builder.cacheModule));

    // Takes both Venue item caches in the order venueCacheProvider, then venueItemCacheProvider.
    // Because the two share a type, exchanging them would still compile. It also receives the
    // shared event listener.
    this.venueRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            VenueRepositoryProvider.create(
                MembersInjectors.noOp(),
                storageServiceProvider,
                storageCacheProvider,
                venueCacheProvider,
                venueItemCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider,
                eventListenerProvider));

    // Combines the event item source, my-feed source, venue repository and favorite venues loader.
    // Each of these is a single shared instance.
    this.eventPresenterProvider =
        EventPresenterFactory.create(
            MembersInjectors.noOp(),
            eventItemSourceProvider,
            myFeedSourceProvider,
            venueRepositoryProvider,
            favoriteVenuesLoaderProvider);

    // The event list fragment gets the shared EventBus together with a presenter obtained through
    // eventPresenterProvider.
    this.eventListFragmentInjector =
        EventListMembersInjector.create(eventBusProvider, eventPresenterProvider);

    this.allEventsSourceProvider =
        dagger.internal.DoubleCheck.provider(
            AllEventsSourceFactory.create(
                MembersInjectors.noOp(),
                localServiceProvider,
                localCacheProvider,
                entityCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    // Search takes only the network-backed local service and no cache. Its results therefore do
    // not come from localCacheProvider or entityCacheProvider.
    this.searchEventsUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            SearchUseCaseProvider.newProvider(
                MembersInjectors.noOp(),
                localServiceProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    this.searchPresenterProvider =
        SearchPresenterFactory.create(
            MembersInjectors.noOp(),
            eventItemSourceProvider,
            allEventsSourceProvider,
            searchEventsUseCaseProvider);

    // The search fragment receives the EventBus, its presenter and the UserForm, in that argument
    // order.
    this.searchEventsFragmentInjector =
        SearchEventsFragmentMembersInjector.create(
            eventBusProvider, searchPresenterProvider, coreDomainProvider);

    // EventsFragment needs only the EventBus, so no presenter is built for it.
    this.eventsFragmentInjector = EventsFragmentMembersInjector.create(eventBusProvider);

    this.walkthroughPresenterProvider =
        WalkthroughPresenterFactory.create(
            MembersInjectors.noOp(),
            favoriteVenuesLoaderProvider,
            venueRepositoryProvider);

    this.walkthroughInjector =
        WalkthroughFollowFragmentMembersInjector.create(walkthroughPresenterProvider);

    // Reads the small item cache rather than venueCacheProvider. Its only consumer is
    // followingVenuesPresenterProvider.
    this.nearbyVenuesLoaderProvider =
        dagger.internal.DoubleCheck.provider(
            NearbyVenuesLoaderProvider.create(
                MembersInjectors.noOp(),
                storageServiceProvider,
                venueItemCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    this.followingVenuesPresenterProvider =
        FollowingVenuesPresenterFactory.create(MembersInjectors.noOp(), nearbyVenuesLoaderProvider);

    this.myVenuesInjector = MyVenuesActivityMembersInjector.create(followingVenuesPresenterProvider);

    // Built from the settings cache only, with no network service. It is shared by the
    // notifications service injector and NotificationsComponent's presenter.
    this.localEventUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            LocalEventUseCaseProvider.newProvider(
                MembersInjectors.noOp(),
                taskExecutorProvider,
                schedulerSourceProvider,
                settingsCacheProvider));

    this.notificationsServiceInjector =
        NotificationsServiceMembersInjector.create(
            localEventUseCaseProvider, coreDomainProvider);

    this.venueListPresenterProvider =
        VenuePresenterFactory.create(
            MembersInjectors.noOp(),
            favoriteVenuesLoaderProvider,
            searchVenuesUseCaseProvider,
            venueRepositoryProvider);

    // The injector for SearchVenuesFragment is obtained from SearchVenuesFragmentMembersInjector.create.
    this.searchVenuesFragmentInjector =
        SearchVenuesFragmentMembersInjector.create(venueListPresenterProvider);

    // Wraps the already built eventDetailSourceProvider. It is read only by MainComponent's
    // favorites presenter.
    this.venueEventSourceProvider =
        dagger.internal.DoubleCheck.provider(
            VenueEventSourceFactory.create(
                MembersInjectors.noOp(),
                localServiceProvider,
                localCacheProvider,
                eventDetailSourceProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    // Uses the imported domain factory, unlike the fully qualified data-layer
    // CollectionRepositoryFactory used earlier for localCollectionRepositoryProvider.
    this.collectionRepositoryDomainProvider =
        dagger.internal.DoubleCheck.provider(
            CollectionRepositoryFactory.create(
                MembersInjectors.noOp(),
                remoteServiceProvider,
                remoteCacheProvider,
                collectionCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    // Combines the domain collection repository with the track repository. It is consumed by
    // MainComponent's collection presenter.
    this.collectionEntryLoaderProvider =
        dagger.internal.DoubleCheck.provider(
            CollectionEntryLoaderFactory.create(
                MembersInjectors.noOp(),
                taskExecutorProvider,
                schedulerSourceProvider,
                collectionRepositoryDomainProvider,
                trackRepositoryProvider));

    this.sortedEntityCacheProvider = dagger.internal.DoubleCheck.provider(SortedEntityCacheFactory.create(builder.cacheModule));

    // SearchResultsProvider produces the CachedFeedSource. It reads the network-backed local
    // service and the sorted entity cache, but not localCacheProvider.
    this.cachedFeedSourceProvider =
        dagger.internal.DoubleCheck.provider(
            SearchResultsProvider.newProvider(
                MembersInjectors.noOp(),
                localServiceProvider,
                sortedEntityCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    // Fully qualified because the SearchUseCaseProvider imported at the top belongs to the event
    // search package. This one yields the VenueLoader used by the venue details and
    // add-to-collection components.
    this.venueLoaderProvider =
        dagger.internal.DoubleCheck.provider(
            io.loop.domain.venuesearch.SearchUseCaseProvider.create(
                MembersInjectors.noOp(),
                storageServiceProvider,
                storageCacheProvider,
                venueCacheProvider,
                taskExecutorProvider,
                schedulerSourceProvider));

    // Consumed only by VenueDetailsComponent's events presenter. It is assigned last because
    // nothing in this method depends on it.
    this.eventPageSourceProvider =
        dagger.internal.DoubleCheck.provider(
            EventPageSourceFactory.create(
                MembersInjectors.noOp(),
                localServiceProvider,
                taskExecutorProvider,
                schedulerSourceProvider));
  }

  /**
   * Each overload forwards to the injector built in initialize. The field is never null once the
   * constructor has returned.
   */
  @Override
  public void inject(EventDetailsActivity activity) {
    eventDetailsActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(CollectionDetailsActivity activity) {
    collectionDetailsActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditCollectionActivity activity) {
    editCollectionInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    settingsActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(EventListFragment fragment) {
    eventListFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchEventsFragment fragment) {
    searchEventsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EventsFragment fragment) {
    eventsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WalkthroughFollowFragment fragment) {
    walkthroughInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyVenuesActivity activity) {
    myVenuesInjector.injectMembers(activity);
  }

  /**
   * The service receives the shared local event use case and UserForm. NotificationsComponent's
   * presenter reads the same LocalEventUseCase instance.
   */
  @Override
  public void inject(NotificationsService service) {
    notificationsServiceInjector.injectMembers(service);
  }

  @Override
  public void inject(SearchVenuesFragment fragment) {
    searchVenuesFragmentInjector.injectMembers(fragment);
  }

  /**
   * One instance is created per createSubcomponent call, tied to the MainViews passed in. Its
   * DoubleCheck providers for the main view, tab layout, view, text view and create-collection use
   * case are therefore per instance. Everything it reads from the outer fields is shared across
   * all instances.
   */
  private final class MainComponent implements ComponentInjector {

    private MembersInjector<MainActivity> mainActivityInjector;

    private Provider<MainView> mainViewProvider;

    private Provider<FavoritesPresenter> favoritesPresenterProvider;

    private MembersInjector<FavoritesFragment> favoritesFragmentInjector;

    private Provider<TabLayout> tabLayoutProvider;

    private Provider<View> viewProvider;

    private Provider<TextView> textViewProvider;

    private MembersInjector<SearchFragment> searchFragmentInjector;

    private Provider<CreateCollectionUseCase>
        createCollectionUseCaseProvider;

    private Provider<CollectionPresenter> collectionPresenterProvider;

    private MembersInjector<CollectionListFragment>
        collectionListFragmentInjector;

    /**
     * Captured by the view factories in initialize. Every view provider of this instance reads
     * from the same MainViews.
     */
    private final MainViews mainViews;

    /**
     * The null check runs before initialize, so the view factories never receive a null MainViews.
     * A null argument throws immediately.
     */
    private MainComponent(MainViews mainViews) {
      this.mainViews = Preconditions.checkNotNull(mainViews);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // MainActivity needs only the shared UserForm, taken from the outer component.
      this.mainActivityInjector =
          MainActivityMembersInjector.create(coreDomainProvider);

      // One MainView per MainComponent. The favorites, search and collection list fragment
      // injectors all share it.
      this.mainViewProvider =
          dagger.internal.DoubleCheck.provider(MainViewFactory.create(this.mainViews));

      // Mixes the outer venue event source, event item source and UserForm. None of these is
      // scoped to this instance.
      this.favoritesPresenterProvider =
          FavoritesPresenterFactory.create(
              MembersInjectors.noOp(),
              venueEventSourceProvider,
              eventItemSourceProvider,
              coreDomainProvider);

      this.favoritesFragmentInjector =
          FavoritesFragmentMembersInjector.create(
              eventBusProvider, mainViewProvider, favoritesPresenterProvider);

      // The tab layout, view and text view are each built once per instance from mainViews. They
      // are only consumed by the search fragment injector.
      this.tabLayoutProvider = dagger.internal.DoubleCheck.provider(TabLayoutFactory.create(this.mainViews));

      this.viewProvider = dagger.internal.DoubleCheck.provider(ViewFactory.create(this.mainViews));

      this.textViewProvider = dagger.internal.DoubleCheck.provider(TextViewFactory.create(this.mainViews));

      this.searchFragmentInjector =
          SearchFragmentMembersInjector.create(tabLayoutProvider, viewProvider, textViewProvider, mainViewProvider);

      // Unlike the collection loader in the outer component, this use case is scoped to the
      // MainComponent instance. A new main subcomponent therefore gets a new one, while it still
      // shares the outer collection cache.
      this.createCollectionUseCaseProvider =
          dagger.internal.DoubleCheck.provider(
              CreateCollectionUseCaseFactory.create(
                  MembersInjectors.noOp(),
                  remoteServiceProvider,
                  remoteCacheProvider,
                  collectionCacheProvider,
                  taskExecutorProvider,
                  schedulerSourceProvider));

      // Takes the outer collection entry loader and cached feed source, this instance's
      // create-collection use case, and the UserForm.
      this.collectionPresenterProvider =
          CollectionPresenterProvider.create(
              MembersInjectors.noOp(),
              collectionEntryLoaderProvider,
              cachedFeedSourceProvider,
              createCollectionUseCaseProvider,
              coreDomainProvider);

      this.collectionListFragmentInjector =
          CollectionListMembersInjector.create(
              mainViewProvider, collectionPresenterProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      mainActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      favoritesFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SearchFragment fragment) {
      searchFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CollectionListFragment fragment) {
      collectionListFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * One instance is created per createVenueComponent call. The venue module determines the
   * VenueDependencies, which are shared by the events fragment and about view model injectors of
   * this instance.
   */
  private final class VenueDetailsComponent implements VenueComponent {

    private Provider<VenueDetailsPresenter> venuePresenterProvider;

    private MembersInjector<VenueDetailsActivity>
        venueDetailsActivityInjector;

    private Provider<VenueDependencies> venueDependenciesProvider;

    private Provider<VenueEventsPresenter> venueEventsPresenterProvider;

    private MembersInjector<VenueEventsFragment> venueEventsFragmentInjector;

    private MembersInjector<VenueAboutViewModel>
        venueAboutViewModelInjector;

    private final VenueModule venueModule;

    /**
     * The module is null-checked before initialize, because VenueModuleProvideFactory captures it.
     */
    private VenueDetailsComponent(VenueModule venueModule) {
      this.venueModule = Preconditions.checkNotNull(venueModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Combines the outer venue loader and venue repository. Neither is scoped to this component.
      this.venuePresenterProvider =
          VenueDetailsPresenterFactory.create(
              MembersInjectors.noOp(), venueLoaderProvider, venueRepositoryProvider);

      this.venueDetailsActivityInjector =
          VenueDetailsActivityMembersInjector.create(venuePresenterProvider);

      // Wrapped in DoubleCheck, so every injection through this component receives the same
      // VenueDependencies instance.
      this.venueDependenciesProvider =
          dagger.internal.DoubleCheck.provider(VenueModuleProvideFactory.create(venueModule));

      // Reads the outer event item source and the event page source, which was built only for this
      // use.
      this.venueEventsPresenterProvider =
          VenueEventsPresenterFactory.create(
              MembersInjectors.noOp(), eventItemSourceProvider, eventPageSourceProvider);

      // The argument order is EventBus, venue dependencies, then presenter.
      this.venueEventsFragmentInjector =
          VenueEventsFragmentMembersInjector.create(
              eventBusProvider, venueDependenciesProvider, venueEventsPresenterProvider);

      this.venueAboutViewModelInjector =
          VenueFragmentMembersInjector.create(venueDependenciesProvider);
    }

    @Override
    public void injectVenueDetails(VenueDetailsActivity activity) {
      venueDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectEvent(VenueEventsFragment subscriber) {
      venueEventsFragmentInjector.injectMembers(subscriber);
    }

    @Override
    public void injectVenueFragment(VenueAboutViewModel viewModel) {
      venueAboutViewModelInjector.injectMembers(viewModel);
    }
  }

  /**
   * Takes no input. Each getAddToCollectionComponent call builds a fresh set of its three bindings
   * on top of the shared outer providers.
   */
  private final class AddToCollectionComponent implements AddToCollectionInjector {

    private Provider<FetchSourcesUseCase> fetchSourcesUseCaseProvider;

    private Provider<AddToCollectionPresenter>
        addToCollectionPresenterProvider;

    private MembersInjector<AddToCollectionActivity>
        addToCollectionActivityInjector;

    private AddToCollectionComponent() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Combines the domain collection repository with the playlist repository. Both come from the
      // outer component.
      this.fetchSourcesUseCaseProvider =
          dagger.internal.DoubleCheck.provider(
              FetchSourcesUseCaseFactory.create(
                  MembersInjectors.noOp(),
                  taskExecutorProvider,
                  schedulerSourceProvider,
                  collectionRepositoryDomainProvider,
                  playlistRepositoryProvider));

      // The only presenter here wrapped in DoubleCheck. Repeated inject calls on one
      // AddToCollectionComponent receive the same presenter, while a new component gets a new one.
      this.addToCollectionPresenterProvider =
          dagger.internal.DoubleCheck.provider(
              AddToCollectionPresenter_Factory.create(
                  MembersInjectors.noOp(),
                  fetchSourcesUseCaseProvider,
                  venueLoaderProvider,
                  addSourceToCollectionProvider,
                  removeSourceUseCaseProvider,
                  coreDomainProvider));

      this.addToCollectionActivityInjector =
          AddToCollectionMembersInjector.create(addToCollectionPresenterProvider);
    }

    @Override
    public void inject(AddToCollectionActivity activity) {
      addToCollectionActivityInjector.injectMembers(activity);
    }
  }

  /**
   * Built anew for each getLoginComponent call. Its three use cases are DoubleCheck-scoped to that
   * instance.
   */
  private final class LoginComponent implements LoginActivityInjector {

    private Provider<LoginUseCase> loginUseCaseProvider;

    private Provider<SearchLoader> searchLoaderProvider;

    private Provider<EventSyncUseCase> eventSyncUseCaseProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityInjector;

    private LoginComponent() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // The login, search loader and event sync use cases take the same six inputs in the same
      // order: settings service, settings cache, executor, schedulers and UserForm.
      this.loginUseCaseProvider =
          dagger.internal.DoubleCheck.provider(
              LoginUseCaseProvider.newProvider(
                  MembersInjectors.noOp(),
                  settingsServiceProvider,
                  settingsCacheProvider,
                  taskExecutorProvider,
                  schedulerSourceProvider,
                  coreDomainProvider));

      this.searchLoaderProvider =
          dagger.internal.DoubleCheck.provider(
              SearchLoaderProvider.create(
                  MembersInjectors.noOp(),
                  settingsServiceProvider,
                  settingsCacheProvider,
                  taskExecutorProvider,
                  schedulerSourceProvider,
                  coreDomainProvider));

      this.eventSyncUseCaseProvider =
          dagger.internal.DoubleCheck.provider(
              EventSyncUseCaseProvider.newProvider(
                  MembersInjectors.noOp(),
                  settingsServiceProvider,
                  settingsCacheProvider,
                  taskExecutorProvider,
                  schedulerSourceProvider,
                  coreDomainProvider));

      // The presenter argument order is login, search loader, then event sync. All three providers
      // are assigned above this line.
      this.loginPresenterProvider =
          LoginPresenterFactory.create(
              MembersInjectors.noOp(),
              loginUseCaseProvider,
              searchLoaderProvider,
              eventSyncUseCaseProvider);

      // LoginActivity receives both its presenter and the shared UserForm.
      this.loginActivityInjector =
          LoginActivityMembersInjector.create(loginPresenterProvider, coreDomainProvider);
    }

    @Override
    public void injectMembers(LoginActivity loginActivity) {
      loginActivityInjector.injectMembers(loginActivity);
    }
  }

  /**
   * Built anew for each getForgotPasswordComponent call. Its only scoped binding is the
   * VenueDetailLoader.
   */
  private final class ForgotPasswordComponent implements ForgotPasswordInjector {

    private Provider<VenueDetailLoader> venueDetailLoaderProvider;

    private Provider<ForgotPasswordPresenter>
        forgotPasswordPresenterProvider;

    private MembersInjector<ForgotPasswordActivity>
        forgotPasswordActivityInjector;

    private ForgotPasswordComponent() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Built from the settings service with no cache. The presenter below is its only consumer.
      this.venueDetailLoaderProvider =
          dagger.internal.DoubleCheck.provider(
              VenueDetailLoaderProvider.create(
                  MembersInjectors.noOp(),
                  taskExecutorProvider,
                  schedulerSourceProvider,
                  settingsServiceProvider));

      this.forgotPasswordPresenterProvider =
          ForgotPasswordPresenterFactory.create(
              MembersInjectors.noOp(), venueDetailLoaderProvider);

      this.forgotPasswordActivityInjector =
          ForgotPasswordActivityMembersInjector.create(forgotPasswordPresenterProvider);
    }

    @Override
    public void injectInto(ForgotPasswordActivity forgotPasswordActivity) {
      forgotPasswordActivityInjector.injectMembers(forgotPasswordActivity);
    }
  }

  /**
   * Built anew for each getNotificationsComponent call. It shares localEventUseCaseProvider with
   * the outer notifications service injector.
   */
  private final class NotificationsComponent implements NotificationsInjector {

    private Provider<EventDetailUseCase> eventDetailUseCaseProvider;

    // Raw type: the presenter class is not referenced by name here.
    private Provider notificationsPresenterProvider;

    private MembersInjector<NotificationsActivity>
        notificationsActivityInjector;

    private NotificationsComponent() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Takes both the settings service and the settings cache, together with the executor,
      // schedulers and UserForm.
      this.eventDetailUseCaseProvider =
          dagger.internal.DoubleCheck.provider(
              EventDetailUseCaseProvider.newProvider(
                  MembersInjectors.noOp(),
                  taskExecutorProvider,
                  schedulerSourceProvider,
                  settingsServiceProvider,
                  settingsCacheProvider,
                  coreDomainProvider));

      // The presenter reads this component's event detail use case, the outer local event use case
      // and the UserForm.
      this.notificationsPresenterProvider =
          NotificationsPresenterFactory.create(
              MembersInjectors.noOp(),
              eventDetailUseCaseProvider,
              localEventUseCaseProvider,
              coreDomainProvider);

      this.notificationsActivityInjector =
          NotificationsActivityMembersInjector.create(notificationsPresenterProvider);
    }

    @Override
    public void inject(NotificationsActivity activity) {
      notificationsActivityInjector.injectMembers(activity);
    }
  }

  /**
   * Collects the five modules. Only appModule is mandatory; build substitutes a new instance for
   * each of the other four when none was set.
   */
  public static final class Builder {

    private AppModule appModule;

    private NetworkModule networkModule;

    private CacheModule cacheModule;

    private StorageModule storageModule;

    private ExecutorModule executorModule;

    private Builder() {
    }

    /**
     * Each call creates an independent component with its own singletons, although the module
     * objects may be shared if the Builder is reused. Setting a module after build does not change
     * components already built, because initialize copied the module references into the
     * factories.
     */
    public AppComponent build() {
      // A missing appModule stops construction with an IllegalStateException. Its message is the
      // module's canonical class name followed by "must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // These defaults are applied only when no setter was called. A module passed explicitly
      // always takes priority.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (executorModule == null) {
        this.executorModule = new ExecutorModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null module is rejected here with a NullPointerException. It does not fall back to a
     * default at build time.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder executorModule(ExecutorModule executorModule) {
      this.executorModule = Preconditions.checkNotNull(executorModule);
      return this;
    }
  }

  /**
   * Each call returns a new MainComponent bound to the given views. Instances share only the outer
   * providers.
   */
  @Override
  public ComponentInjector createSubcomponent(MainViews mainViews) {
    return new MainComponent(mainViews);
  }

  /**
   * Returns a new venue component for the given module, so each venue screen can have its own
   * VenueDependencies.
   */
  @Override
  public VenueComponent createVenueComponent(VenueModule module) {
    return new VenueDetailsComponent(module);
  }

  /**
   * Returns a fresh injector, so a new AddToCollectionPresenter scope starts with every call.
   */
  @Override
  public AddToCollectionInjector getAddToCollectionComponent() {
    return new AddToCollectionComponent();
  }

  /**
   * Returns a fresh login injector whose use cases are scoped to that injector.
   */
  @Override
  public LoginActivityInjector getLoginComponent() {
    return new LoginComponent();
  }

  /**
   * Returns a fresh forgot-password injector with its own VenueDetailLoader.
   */
  @Override
  public ForgotPasswordInjector getForgotPasswordComponent() {
    return new ForgotPasswordComponent();
  }

  @Override
  public NotificationsInjector getNotificationsComponent() {
    // Returns a fresh notifications injector. Its local event use case is still the outer shared
    // instance.
    return new NotificationsComponent();
  }
}
