package io.loop.presentation.venue;

import a.MembersInjector;
import a.a.Factory;
import a.a.MembersInjectors;
import b.a.Provider;
import io.loop.domain.venuesearch.NearbyVenuesLoader;

/**
 * Constructs a new FollowingVenuesPresenter from the nearby loader provider on every get(); a()
 * returns the same.
 */
public final class FollowingVenuesPresenterFactory
        implements Factory {

    private final MembersInjector<FollowingVenuesPresenter> membersInjector;
    private final Provider<NearbyVenuesLoader> nearbyLoaderProvider;

    @Override
    public Object a() {
        return get();
    }

    public FollowingVenuesPresenterFactory(
            MembersInjector<FollowingVenuesPresenter> membersInjector,
            Provider<NearbyVenuesLoader> nearbyLoaderProvider) {
        // Asserts only; these are checked only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert nearbyLoaderProvider != null;
        this.nearbyLoaderProvider = nearbyLoaderProvider;
    }

    public FollowingVenuesPresenter get() {
        return MembersInjectors.a(
                membersInjector, new FollowingVenuesPresenter(
                        nearbyLoaderProvider.a()));
    }

    public static Factory<FollowingVenuesPresenter> create(
            MembersInjector<FollowingVenuesPresenter> membersInjector,
            Provider<NearbyVenuesLoader> nearbyLoaderProvider) {
        return new FollowingVenuesPresenterFactory(membersInjector, nearbyLoaderProvider);
    }
}
