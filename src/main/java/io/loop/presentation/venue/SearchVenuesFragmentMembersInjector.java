/*
 * Fills SearchVenuesFragment's presenter field in the Dagger members-injector style. Each
 * injectMembers call assigns a new provider get() result. A null fragment throws
 * NullPointerException before the provider is touched. create wraps the constructor.
 */
package io.loop.presentation.venue;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchVenuesFragmentMembersInjector implements MembersInjector<SearchVenuesFragment> {

    private final Provider<VenueListPresenter> presenterProvider;

    public SearchVenuesFragmentMembersInjector(Provider<VenueListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchVenuesFragment> create(
            Provider<VenueListPresenter> presenterProvider) {
        return new SearchVenuesFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchVenuesFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.presenter = presenterProvider.get();
    }
}
