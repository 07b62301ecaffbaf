package io.loop.presentation.event.venue;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.events.source.EventPageSource;

import javax.inject.Provider;

/**
 * Creates a new presenter per get from the providers and runs the members injector on it.
 */
public final class EventStarUseCaseFactory implements Factory<EventStarUseCase> {
  private final MembersInjector<EventStarUseCase> membersInjector;
  private final Provider<EventItemSource> repositoryProvider;
  private final Provider<EventPageSource> eventsProvider;

  public EventStarUseCaseFactory(MembersInjector<EventStarUseCase> membersInjector,
      Provider<EventItemSource> repositoryProvider, Provider<EventPageSource> eventsProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public EventStarUseCase get() {
    return MembersInjectors.injectMembers(membersInjector,
        new EventStarUseCase(repositoryProvider.get(), eventsProvider.get()));
  }

  public static Factory<EventStarUseCase> create(MembersInjector<EventStarUseCase> membersInjector,
      Provider<EventItemSource> repositoryProvider, Provider<EventPageSource> eventsProvider) {
    return new EventStarUseCaseFactory(membersInjector, repositoryProvider, eventsProvider);
  }
}
