/*
 * Builds a FollowingVenuesPresenter in the Dagger factory style. Each get() takes a loader from
 * the provider, constructs a new presenter and runs the members injector on it before returning
 * it. create is a static shortcut to the constructor.
 */
package io.loop.presentation.venue;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import io.loop.domain.venuesearch.NearbyVenuesLoader;

public final class FollowingVenuesPresenterFactory
        implements Factory {

    private final MembersInjector<FollowingVenuesPresenter> membersInjector;
    private final Provider<NearbyVenuesLoader> nearbyLoaderProvider;


    public FollowingVenuesPresenterFactory(
            MembersInjector<FollowingVenuesPresenter> membersInjector,
            Provider<NearbyVenuesLoader> nearbyLoaderProvider) {
        // These asserts run only when the JVM enables assertions. Otherwise a null provider is
        // stored as is and fails only when get() uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert nearbyLoaderProvider != null;
        this.nearbyLoaderProvider = nearbyLoaderProvider;
    }

    public FollowingVenuesPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new FollowingVenuesPresenter(
                        nearbyLoaderProvider.get()));
    }

    public static Factory<FollowingVenuesPresenter> create(
            MembersInjector<FollowingVenuesPresenter> membersInjector,
            Provider<NearbyVenuesLoader> nearbyLoaderProvider) {
        return new FollowingVenuesPresenterFactory(membersInjector, nearbyLoaderProvider);
    }
}
