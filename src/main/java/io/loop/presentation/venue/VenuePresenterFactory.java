/*
 * Builds VenueListPresenter in the Dagger factory style. Each get() takes one instance from each
 * of the three providers, in loader, search and repository order. It builds a new presenter from
 * them and runs the members injector on it before returning it. create is a static shortcut to the
 * constructor. Nothing is cached here, so whether presenters share dependencies depends only on
 * what each provider returns.
 */
package io.loop.presentation.venue;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import io.loop.domain.venuesearch.FavoriteVenuesLoader;
import io.loop.domain.venuesearch.SearchVenuesUseCase;
import io.loop.domain.venuesearch.VenueRepository;

public final class VenuePresenterFactory implements Factory {

    private final MembersInjector<VenueListPresenter> membersInjector;
    private final Provider<FavoriteVenuesLoader> favoritesLoaderProvider;
    private final Provider<SearchVenuesUseCase> searchUseCaseProvider;
    private final Provider<VenueRepository> venueRepositoryProvider;


    public VenuePresenterFactory(MembersInjector<VenueListPresenter> membersInjector,
            Provider<FavoriteVenuesLoader> favoritesLoaderProvider,
            Provider<SearchVenuesUseCase> searchUseCaseProvider,
            Provider<VenueRepository> venueRepositoryProvider) {
        // These null checks are asserts, so they run only when the JVM enables assertions.
        // Otherwise a null provider is stored as is and get() fails when it calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert favoritesLoaderProvider != null;
        this.favoritesLoaderProvider = favoritesLoaderProvider;
        assert searchUseCaseProvider != null;
        this.searchUseCaseProvider = searchUseCaseProvider;
        assert venueRepositoryProvider != null;
        this.venueRepositoryProvider = venueRepositoryProvider;
    }

    /**
     * Each call builds a separate presenter with its own subscriptions, view and refreshPending
     * state.
     */
    public VenueListPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new VenueListPresenter(
                        favoritesLoaderProvider.get(),
                        searchUseCaseProvider.get(),
                        venueRepositoryProvider.get()
                )
        );
    }

    public static Factory<VenueListPresenter> create(
            MembersInjector<VenueListPresenter> membersInjector,
            Provider<FavoriteVenuesLoader> favoritesLoaderProvider,
            Provider<SearchVenuesUseCase> searchUseCaseProvider,
            Provider<VenueRepository> venueRepositoryProvider) {
        return new VenuePresenterFactory(
                membersInjector,
                favoritesLoaderProvider,
                searchUseCaseProvider,
                venueRepositoryProvider
        );
    }
}
