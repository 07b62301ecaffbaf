/*
 * Builds an AddToCollectionPresenter for dependency injection. Each get() asks the five providers
 * for the use cases and the session store, passes them to the constructor in its parameter order,
 * and then runs the members injector on the new instance. Every call to get() creates a new
 * presenter, so any sharing must come from how the factory itself is scoped or wrapped.
 */
package io.loop.presentation.collection.add_to_collection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.loop.domain.UserForm;
import io.loop.domain.collections.AddSourceToCollection;
import io.loop.domain.collections.FetchSourcesUseCase;
import io.loop.domain.collections.RemoveSourceUseCase;
import io.loop.domain.venuesearch.VenueLoader;

import javax.inject.Provider;

public final class AddToCollectionPresenter_Factory implements Factory<AddToCollectionPresenter> {
  /**
   * Despite its name this is a members injector, applied to the presenter after construction.
   */
  private final MembersInjector<AddToCollectionPresenter> presenterProvider;
  private final Provider<FetchSourcesUseCase> collectionsUseCaseProvider;
  private final Provider<VenueLoader> venueCollectionsUseCaseProvider;
  private final Provider<AddSourceToCollection> addVenueUseCaseProvider;
  private final Provider<RemoveSourceUseCase> removeVenueUseCaseProvider;
  private final Provider<UserForm> sessionStoreProvider;

  /**
   * Each assert rejects a null argument only when Java assertions are enabled; otherwise a null is
   * stored and fails later, when get() uses it.
   */
  public AddToCollectionPresenter_Factory(MembersInjector<AddToCollectionPresenter> presenterProvider, Provider<FetchSourcesUseCase> collectionsUseCaseProvider, Provider<VenueLoader> venueCollectionsUseCaseProvider, Provider<AddSourceToCollection> addVenueUseCaseProvider, Provider<RemoveSourceUseCase> removeVenueUseCaseProvider, Provider<UserForm> sessionStoreProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert collectionsUseCaseProvider != null;
    this.collectionsUseCaseProvider = collectionsUseCaseProvider;
    assert venueCollectionsUseCaseProvider != null;
    this.venueCollectionsUseCaseProvider = venueCollectionsUseCaseProvider;
    assert addVenueUseCaseProvider != null;
    this.addVenueUseCaseProvider = addVenueUseCaseProvider;
    assert removeVenueUseCaseProvider != null;
    this.removeVenueUseCaseProvider = removeVenueUseCaseProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public AddToCollectionPresenter get() {
    // The argument order must match the constructor's, which differs from the field order: fetch
    // use case, venue loader, add, remove, session store.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new AddToCollectionPresenter(
            collectionsUseCaseProvider.get(),
            venueCollectionsUseCaseProvider.get(),
            addVenueUseCaseProvider.get(),
            removeVenueUseCaseProvider.get(),
            sessionStoreProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<AddToCollectionPresenter> create(MembersInjector<AddToCollectionPresenter> presenterProvider, Provider<FetchSourcesUseCase> collectionsUseCaseProvider, Provider<VenueLoader> venueCollectionsUseCaseProvider, Provider<AddSourceToCollection> addVenueUseCaseProvider, Provider<RemoveSourceUseCase> removeVenueUseCaseProvider, Provider<UserForm> sessionStoreProvider) {  
    return new AddToCollectionPresenter_Factory(presenterProvider, collectionsUseCaseProvider, venueCollectionsUseCaseProvider, addVenueUseCaseProvider, removeVenueUseCaseProvider, sessionStoreProvider);
  }
}
