package io.loop.presentation.event.list;

import dagger.MembersInjector;

import io.loop.presentation.event.EventsFragmentMembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the event bus through the base list injector, then the presenter.
 */
public final class EventListMembersInjector implements MembersInjector<EventListFragment> {
  private final Provider<EventBus> eventBus;
  private final Provider<EventPresenter> presenter;

  public EventListMembersInjector(Provider<EventBus> eventBus, Provider<EventPresenter> presenter) {
    this.eventBus = eventBus;
    this.presenter = presenter;
  }

  public static MembersInjector<EventListFragment> create(Provider<EventBus> eventBus,
      Provider<EventPresenter> presenter) {
    return new EventListMembersInjector(eventBus, presenter);
  }

  @Override
  public void injectMembers(EventListFragment instance) {
    // A null target is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared helper sets the base list fields first; this injector then sets only the
    // presenter.
    EventsFragmentMembersInjector.injectEventBus(instance, eventBus);
    instance.presenter = presenter.get();
  }
}
