/*
 * Provides walkthrough presenters to Dagger. Every get goes through createInstance, so nothing is
 * cached: each call draws a loader and a repository from their providers, builds a new presenter
 * from them, and fills its injected members before returning it.
 */
package io.loop.presentation.walkthrough;

import io.loop.domain.venuesearch.FavoriteVenuesLoader;
import io.loop.domain.venuesearch.VenueRepository;

/**
 * Each createInstance call builds a new WalkthroughFollowPresenter from fresh values of
 * useCaseProvider and repositoryProvider, then hands it to dagger.internal.MembersInjectors.injectMembers together with
 * presenterInjector.
 */
public final class WalkthroughPresenterFactory implements dagger.internal.Factory<WalkthroughFollowPresenter> {

  private final dagger.MembersInjector<WalkthroughFollowPresenter> presenterInjector;

  private final javax.inject.Provider<FavoriteVenuesLoader> useCaseProvider;

  private final javax.inject.Provider<VenueRepository> repositoryProvider;

  public WalkthroughPresenterFactory(dagger.MembersInjector<WalkthroughFollowPresenter> presenterInjector,
      javax.inject.Provider<FavoriteVenuesLoader> useCaseProvider,
      javax.inject.Provider<VenueRepository> repositoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails only when get is first called.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public WalkthroughFollowPresenter createInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        presenterInjector, new WalkthroughFollowPresenter(useCaseProvider.get(), repositoryProvider.get()));
  }

  /**
   * Static entry point equal to the constructor, typed as the Factory interface.
   */
  public static dagger.internal.Factory<WalkthroughFollowPresenter> create(
      dagger.MembersInjector<WalkthroughFollowPresenter> presenterInjector,
      javax.inject.Provider<FavoriteVenuesLoader> useCaseProvider,
      javax.inject.Provider<VenueRepository> repositoryProvider) {
    return new WalkthroughPresenterFactory(presenterInjector, useCaseProvider, repositoryProvider);
  }

  @Override
  public WalkthroughFollowPresenter get() {
    return createInstance();
  }
}
