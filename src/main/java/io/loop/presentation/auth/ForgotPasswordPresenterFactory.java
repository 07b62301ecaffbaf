/*
 * Builds a new ForgotPasswordPresenter on each get call, handing it a VenueDetailLoader taken from
 * the provider at that moment, then runs the members injector over it before returning it; create
 * is a static shorthand for the constructor.
 */
package io.loop.presentation.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.loop.domain.usecase.user.VenueDetailLoader;

import javax.inject.Provider;

public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final MembersInjector<ForgotPasswordPresenter> presenterInjector;
  private final Provider<VenueDetailLoader> useCaseProvider;

  public ForgotPasswordPresenterFactory(
      MembersInjector<ForgotPasswordPresenter> presenterInjector,
      Provider<VenueDetailLoader> useCaseProvider) {
    // These asserts only act when Java assertions are enabled at run time; without them a null
    // argument is stored unchecked.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    return MembersInjectors.injectMembers(presenterInjector, new ForgotPasswordPresenter(useCaseProvider.get()));
  }

  public static Factory<ForgotPasswordPresenter> create(
      MembersInjector<ForgotPasswordPresenter> presenterInjector,
      Provider<VenueDetailLoader> useCaseProvider) {
    return new ForgotPasswordPresenterFactory(presenterInjector, useCaseProvider);
  }
}
