package io.loop.presentation.event.details;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the activity from the provider on each injection call.
 */
public final class EventDetailsActivityMembersInjector
    implements MembersInjector<EventDetailsActivity> {
  /**
   * The provider is asked on every injection, so each call may hand the activity a different
   * presenter.
   */
  private final Provider<EventDetailsPresenter> presenterProvider;

  public EventDetailsActivityMembersInjector(Provider<EventDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventDetailsActivity> create(
      Provider<EventDetailsPresenter> presenterProvider) {
    return new EventDetailsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventDetailsActivity instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
