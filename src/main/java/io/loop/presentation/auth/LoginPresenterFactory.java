/*
 * Builds a new LoginPresenter on each get call from three providers, one per use case, then runs
 * the members injector over it before returning it. Every get asks all three providers again, in
 * the order login, sign-up, auth. create is a static shorthand for the constructor.
 */
package io.loop.presentation.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.loop.domain.usecase.user.EventSyncUseCase;
import io.loop.domain.usecase.user.LoginUseCase;
import io.loop.domain.usecase.user.SearchLoader;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> presenterInjector;
  private final Provider<LoginUseCase> loginUseCaseProvider;
  private final Provider<SearchLoader> signUpUseCaseProvider;
  private final Provider<EventSyncUseCase> authUseCaseProvider;

  public LoginPresenterFactory(
      MembersInjector<LoginPresenter> presenterInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SearchLoader> signUpUseCaseProvider,
      Provider<EventSyncUseCase> authUseCaseProvider) {
    // Assert statements only act when Java assertions are enabled at run time; without them a null
    // provider is stored unchecked and only fails later, inside get.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert loginUseCaseProvider != null;
    this.loginUseCaseProvider = loginUseCaseProvider;
    assert signUpUseCaseProvider != null;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    assert authUseCaseProvider != null;
    this.authUseCaseProvider = authUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // Construction comes first and injection second, so any injected members are set after the
    // constructor has filled the use-case fields.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new LoginPresenter(
            loginUseCaseProvider.get(), signUpUseCaseProvider.get(), authUseCaseProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> presenterInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SearchLoader> signUpUseCaseProvider,
      Provider<EventSyncUseCase> authUseCaseProvider) {
    return new LoginPresenterFactory(
        presenterInjector, loginUseCaseProvider, signUpUseCaseProvider, authUseCaseProvider);
  }
}
