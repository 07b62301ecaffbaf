/*
 * Dagger members injector that fills VenueDetailsActivity's presenter field from a provider.
 * create only wraps the constructor, and injectMembers takes a value from the provider on every
 * call.
 */
package io.loop.presentation.venue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VenueDetailsActivityMembersInjector implements
        MembersInjector<VenueDetailsActivity> {
  private final Provider<VenueDetailsPresenter> presenterProvider;

  public VenueDetailsActivityMembersInjector(
      Provider<VenueDetailsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VenueDetailsActivity> create(
      Provider<VenueDetailsPresenter> presenterProvider) {
    return new VenueDetailsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VenueDetailsActivity instance) {
    // A null target fails fast with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
