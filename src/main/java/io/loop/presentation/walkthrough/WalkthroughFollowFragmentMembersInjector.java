/*
 * Dagger members injector that sets WalkthroughFollowFragment's presenter field from a provider.
 * create only wraps the constructor. injectMembers takes one value from the provider per call.
 */
package io.loop.presentation.walkthrough;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughFollowFragmentMembersInjector implements
        MembersInjector<WalkthroughFollowFragment> {
  private final Provider<WalkthroughFollowPresenter> presenterProvider;

  public WalkthroughFollowFragmentMembersInjector(
      Provider<WalkthroughFollowPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalkthroughFollowFragment> create(
      Provider<WalkthroughFollowPresenter> presenterProvider) {
    return new WalkthroughFollowFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalkthroughFollowFragment instance) {
    // A null fragment throws NullPointerException before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
