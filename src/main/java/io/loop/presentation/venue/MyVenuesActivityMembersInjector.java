/*
 * Used as the Dagger MembersInjector for MyVenuesActivity. create is the static way to build one
 * from a provider.
 */
package io.loop.presentation.venue;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on MyVenuesActivity from the provider on each injection call.
 */
public final class MyVenuesActivityMembersInjector implements MembersInjector<MyVenuesActivity> {
  private final Provider<FollowingVenuesPresenter> presenterProvider;

  public MyVenuesActivityMembersInjector(Provider<FollowingVenuesPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyVenuesActivity> create(
      Provider<FollowingVenuesPresenter> presenterProvider) {
    return new MyVenuesActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyVenuesActivity instance) {
    // A null target throws before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
