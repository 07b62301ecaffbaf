package io.loop.presentation.event.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.loop.domain.events.source.EventDetailSource;
import io.loop.domain.events.source.EventItemSource;

import javax.inject.Provider;

/**
 * Creates a new presenter per get from the providers and runs the members injector on it.
 */
public final class EventDetailsPresenterFactory implements Factory<EventDetailsPresenter> {
  private final MembersInjector<EventDetailsPresenter> membersInjector;
  private final Provider<EventDetailSource> detailProvider;
  private final Provider<EventItemSource> repositoryProvider;

  public EventDetailsPresenterFactory(MembersInjector<EventDetailsPresenter> membersInjector,
      Provider<EventDetailSource> detailProvider, Provider<EventItemSource> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.detailProvider = detailProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventDetailsPresenter get() {
    // Every get builds a new presenter from fresh provider values and runs the members injector on
    // it before returning it.
    return MembersInjectors.injectMembers(membersInjector,
        new EventDetailsPresenter(detailProvider.get(), repositoryProvider.get()));
  }

  public static Factory<EventDetailsPresenter> create(
      MembersInjector<EventDetailsPresenter> membersInjector,
      Provider<EventDetailSource> detailProvider, Provider<EventItemSource> repositoryProvider) {
    return new EventDetailsPresenterFactory(membersInjector, detailProvider, repositoryProvider);
  }
}
