/*
 * Builds an EventPresenter for Dagger. get pulls one instance from each of the four providers,
 * passes them to the package-private constructor, then runs the members injector on the new
 * presenter and returns it. create is the static entry point and wraps the same five arguments.
 */
package io.loop.presentation.event.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.events.source.MyFeedSource;
import io.loop.domain.venuesearch.FavoriteVenuesLoader;
import io.loop.domain.venuesearch.VenueRepository;

import javax.inject.Provider;

public final class EventPresenterFactory implements Factory<EventPresenter> {
  private final MembersInjector<EventPresenter> membersInjector;
  private final Provider<EventItemSource> repositoryProvider;
  private final Provider<MyFeedSource> feedProvider;
  private final Provider<VenueRepository> followProvider;
  private final Provider<FavoriteVenuesLoader> venuesProvider;

  public EventPresenterFactory(MembersInjector<EventPresenter> membersInjector,
      Provider<EventItemSource> repositoryProvider, Provider<MyFeedSource> feedProvider,
      Provider<VenueRepository> followProvider, Provider<FavoriteVenuesLoader> venuesProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.feedProvider = feedProvider;
    this.followProvider = followProvider;
    this.venuesProvider = venuesProvider;
  }

  @Override
  public EventPresenter get() {
    // A new presenter is built on every call; whether its dependencies are shared depends on each
    // provider. MembersInjectors.injectMembers returns the same instance, so field injection
    // always happens after construction.
    return MembersInjectors.injectMembers(membersInjector, new EventPresenter(repositoryProvider.get(),
        feedProvider.get(), followProvider.get(), venuesProvider.get()));
  }

  public static Factory<EventPresenter> create(MembersInjector<EventPresenter> membersInjector,
      Provider<EventItemSource> repositoryProvider, Provider<MyFeedSource> feedProvider,
      Provider<VenueRepository> followProvider, Provider<FavoriteVenuesLoader> venuesProvider) {
    return new EventPresenterFactory(
        membersInjector, repositoryProvider, feedProvider, followProvider, venuesProvider);
  }
}
