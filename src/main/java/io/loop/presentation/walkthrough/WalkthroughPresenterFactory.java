package io.loop.presentation.walkthrough;

import io.loop.domain.venuesearch.FavoriteVenuesLoader;
import io.loop.domain.venuesearch.VenueRepository;

/**
 * Each createInstance call builds a new WalkthroughFollowPresenter from fresh values of
 * useCaseProvider and repositoryProvider, then hands it to a.a.b_2.a together with
 * singletonProvider.
 */
public final class WalkthroughPresenterFactory implements a.a.a_2 {

  private final a.a_2<WalkthroughFollowPresenter> singletonProvider;

  private final b.a.a_2<FavoriteVenuesLoader> useCaseProvider;

  private final b.a.a_2<VenueRepository> repositoryProvider;

  public WalkthroughPresenterFactory(a.a_2<WalkthroughFollowPresenter> singletonProvider,
      b.a.a_2<FavoriteVenuesLoader> useCaseProvider,
      b.a.a_2<VenueRepository> repositoryProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later inside createInstance.
    assert singletonProvider != null;
    this.singletonProvider = singletonProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public WalkthroughFollowPresenter createInstance() {
    return a.a.b_2.a(
        singletonProvider, new WalkthroughFollowPresenter(useCaseProvider.a(), repositoryProvider.a()));
  }

  public static a.a.a_2<WalkthroughFollowPresenter> create(
      a.a_2<WalkthroughFollowPresenter> singletonProvider,
      b.a.a_2<FavoriteVenuesLoader> useCaseProvider,
      b.a.a_2<VenueRepository> repositoryProvider) {
    return new WalkthroughPresenterFactory(singletonProvider, useCaseProvider, repositoryProvider);
  }

  @Override
  public Object a() {
    return createInstance();
  }
}
