/*
 * Fills the package-private fields of VenueEventsFragment for Dagger, taking a fresh value from
 * each provider on every injectMembers call.
 */
package io.loop.presentation.event.venue;

import dagger.MembersInjector;

import io.loop.presentation.event.EventsFragmentMembersInjector;
import io.loop.presentation.venue.VenueDependencies;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the event bus through the base list injector, then the venue and the presenter.
 */
public final class VenueEventsFragmentMembersInjector implements MembersInjector<VenueEventsFragment> {
  private final Provider<EventBus> eventBus;
  private final Provider<VenueDependencies> dependencies;
  private final Provider<VenueEventsPresenter> presenter;

  public VenueEventsFragmentMembersInjector(Provider<EventBus> eventBus,
      Provider<VenueDependencies> dependencies, Provider<VenueEventsPresenter> presenter) {
    this.eventBus = eventBus;
    this.dependencies = dependencies;
    this.presenter = presenter;
  }

  public static MembersInjector<VenueEventsFragment> create(Provider<EventBus> eventBus,
      Provider<VenueDependencies> dependencies, Provider<VenueEventsPresenter> presenter) {
    return new VenueEventsFragmentMembersInjector(eventBus, dependencies, presenter);
  }

  @Override
  public void injectMembers(VenueEventsFragment instance) {
    // A null target fails before any field is written, so a fragment is never left half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector's static helper sets the inherited bus field. The two fields below belong
    // to this subclass.
    EventsFragmentMembersInjector.injectEventBus(instance, eventBus);
    instance.dependencies = dependencies.get();
    instance.presenter = presenter.get();
  }
}
