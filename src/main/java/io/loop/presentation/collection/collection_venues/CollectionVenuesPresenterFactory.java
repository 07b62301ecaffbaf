package io.loop.presentation.collection.collection_venues;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.loop.domain.collections.AddSourceToCollection;
import io.loop.domain.collections.CollectionLoader;
import io.loop.domain.collections.PlaylistRepository;
import io.loop.domain.collections.RemoveSourceUseCase;
import io.loop.domain.venuesearch.FavoriteVenuesLoader;
import io.loop.domain.venuesearch.SearchVenuesUseCase;

import javax.inject.Provider;

/**
 * Builds a new CollectionVenuesPresenter from the providers on every get(), then runs the members
 * injector on it.
 */
public final class CollectionVenuesPresenterFactory implements Factory<CollectionVenuesPresenter> {
  private final MembersInjector<CollectionVenuesPresenter> membersInjector;
  /**
   * Providers are held rather than their values, so each get() asks them again; whether that
   * yields new instances depends on their binding scope.
   */
  private final Provider<CollectionLoader> collectionLoaderProvider;
  private final Provider<FavoriteVenuesLoader> favoriteVenuesLoaderProvider;
  private final Provider<PlaylistRepository> playlistRepositoryProvider;
  private final Provider<AddSourceToCollection> addSourceToCollectionProvider;
  private final Provider<RemoveSourceUseCase> removeSourceUseCaseProvider;
  private final Provider<SearchVenuesUseCase> searchVenuesUseCaseProvider;

  public CollectionVenuesPresenterFactory(MembersInjector<CollectionVenuesPresenter> membersInjector, Provider<CollectionLoader> collectionLoaderProvider, Provider<FavoriteVenuesLoader> favoriteVenuesLoaderProvider, Provider<PlaylistRepository> playlistRepositoryProvider, Provider<AddSourceToCollection> addSourceToCollectionProvider, Provider<RemoveSourceUseCase> removeSourceUseCaseProvider, Provider<SearchVenuesUseCase> searchVenuesUseCaseProvider) {
    // The asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert collectionLoaderProvider != null;
    this.collectionLoaderProvider = collectionLoaderProvider;
    assert favoriteVenuesLoaderProvider != null;
    this.favoriteVenuesLoaderProvider = favoriteVenuesLoaderProvider;
    assert playlistRepositoryProvider != null;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    assert addSourceToCollectionProvider != null;
    this.addSourceToCollectionProvider = addSourceToCollectionProvider;
    assert removeSourceUseCaseProvider != null;
    this.removeSourceUseCaseProvider = removeSourceUseCaseProvider;
    assert searchVenuesUseCaseProvider != null;
    this.searchVenuesUseCaseProvider = searchVenuesUseCaseProvider;
  }

  @Override
  public CollectionVenuesPresenter get() {
    // Constructor injection happens first and members injection second, so injected fields are not
    // yet set while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new CollectionVenuesPresenter(
        collectionLoaderProvider.get(),
        favoriteVenuesLoaderProvider.get(),
        playlistRepositoryProvider.get(),
        addSourceToCollectionProvider.get(),
        removeSourceUseCaseProvider.get(),
        searchVenuesUseCaseProvider.get()));
  }

  /**
   * Static entry point used by the component; it only forwards to the constructor and adds no
   * caching.
   */
  public static Factory<CollectionVenuesPresenter> create(MembersInjector<CollectionVenuesPresenter> membersInjector, Provider<CollectionLoader> collectionLoaderProvider, Provider<FavoriteVenuesLoader> favoriteVenuesLoaderProvider, Provider<PlaylistRepository> playlistRepositoryProvider, Provider<AddSourceToCollection> addSourceToCollectionProvider, Provider<RemoveSourceUseCase> removeSourceUseCaseProvider, Provider<SearchVenuesUseCase> searchVenuesUseCaseProvider) {
    return new CollectionVenuesPresenterFactory(membersInjector, collectionLoaderProvider, favoriteVenuesLoaderProvider, playlistRepositoryProvider, addSourceToCollectionProvider, removeSourceUseCaseProvider, searchVenuesUseCaseProvider);
  }
}
