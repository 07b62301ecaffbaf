/*
 * Dagger factory that builds a VenueDetailsPresenter from a loader provider and a repository
 * provider, then runs the members injector on the new instance. get() delegates to
 * createPresenter, so each call constructs a new presenter rather than reusing one.
 */
package io.loop.presentation.venue;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.loop.domain.venuesearch.VenueLoader;
import io.loop.domain.venuesearch.VenueRepository;

import javax.inject.Provider;

public final class VenueDetailsPresenterFactory implements Factory {
  private final MembersInjector<VenueDetailsPresenter> membersInjector;

  private final Provider<VenueLoader> repositoryProvider;

  private final Provider<VenueRepository> useCaseProvider;

  public VenueDetailsPresenterFactory(
      MembersInjector<VenueDetailsPresenter> membersInjector,
      Provider<VenueLoader> repositoryProvider, Provider<VenueRepository> useCaseProvider) {
    // Each argument is only checked by assert; with assertions disabled a null is stored, and
    // createPresenter would then fail with NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public VenueDetailsPresenter createPresenter() {
    // The constructor runs first with one value from each provider; injectMembers then fills any
    // injectable fields and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VenueDetailsPresenter(repositoryProvider.get(), useCaseProvider.get()));
  }

  public static Factory<VenueDetailsPresenter> create(
      MembersInjector<VenueDetailsPresenter> membersInjector,
      Provider<VenueLoader> repositoryProvider, Provider<VenueRepository> useCaseProvider) {
    return new VenueDetailsPresenterFactory(membersInjector, repositoryProvider, useCaseProvider);
  }

	@Override
	public Object get() {
		return createPresenter();
	}
}
