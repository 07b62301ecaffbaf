/*
 * Dagger factory for VenueEventsPresenter. Each get call builds a presenter from the current
 * values of the two providers and runs the members injector on it before returning it. create
 * wraps the same three arguments.
 */
package io.loop.presentation.event.venue;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.events.source.EventPageSource;

import javax.inject.Provider;

public final class VenueEventsPresenterFactory implements Factory<VenueEventsPresenter> {
  private final MembersInjector<VenueEventsPresenter> membersInjector;
  private final Provider<EventItemSource> repositoryProvider;
  private final Provider<EventPageSource> eventsProvider;

  public VenueEventsPresenterFactory(MembersInjector<VenueEventsPresenter> membersInjector,
      Provider<EventItemSource> repositoryProvider, Provider<EventPageSource> eventsProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public VenueEventsPresenter get() {
    // Constructor arguments come first. Injected fields are set afterwards by
    // MembersInjectors.injectMembers, which returns the same instance.
    return MembersInjectors.injectMembers(membersInjector,
        new VenueEventsPresenter(repositoryProvider.get(), eventsProvider.get()));
  }

  public static Factory<VenueEventsPresenter> create(MembersInjector<VenueEventsPresenter> membersInjector,
      Provider<EventItemSource> repositoryProvider, Provider<EventPageSource> eventsProvider) {
    return new VenueEventsPresenterFactory(membersInjector, repositoryProvider, eventsProvider);
  }
}
