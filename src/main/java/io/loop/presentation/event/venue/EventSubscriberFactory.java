package io.loop.presentation.event.venue;

import dagger.MembersInjector;

import io.loop.presentation.event.EventsFragmentMembersInjector;
import io.loop.presentation.venue.VenueDependencies;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the event bus through the base list injector, then the venue and the presenter.
 */
public final class EventSubscriberFactory implements MembersInjector<EventSubscriber> {
  private final Provider<EventBus> eventBus;
  private final Provider<VenueDependencies> dependencies;
  private final Provider<EventStarUseCase> presenter;

  public EventSubscriberFactory(Provider<EventBus> eventBus,
      Provider<VenueDependencies> dependencies, Provider<EventStarUseCase> presenter) {
    this.eventBus = eventBus;
    this.dependencies = dependencies;
    this.presenter = presenter;
  }

  public static MembersInjector<EventSubscriber> create(Provider<EventBus> eventBus,
      Provider<VenueDependencies> dependencies, Provider<EventStarUseCase> presenter) {
    return new EventSubscriberFactory(eventBus, dependencies, presenter);
  }

  @Override
  public void injectMembers(EventSubscriber instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    EventsFragmentMembersInjector.injectEventBus(instance, eventBus);
    instance.dependencies = dependencies.get();
    instance.presenter = presenter.get();
  }
}
