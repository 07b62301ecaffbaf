package io.loop.presentation.collection.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.loop.domain.collections.CollectionLoader;
import io.loop.domain.collections.DeleteSourceUseCase;
import io.loop.domain.collections.TrackRepository;
import io.loop.domain.events.source.EventItemSource;

import javax.inject.Provider;

/**
 * Builds a new CollectionDetailsPresenter from the providers on every get(), then runs the members
 * injector on it.
 */
public final class CollectionDetailsPresenterFactory implements Factory<CollectionDetailsPresenter> {
  private final MembersInjector<CollectionDetailsPresenter> membersInjector;
  private final Provider<EventItemSource> eventItemSourceProvider;
  private final Provider<TrackRepository> trackRepositoryProvider;
  private final Provider<CollectionLoader> collectionLoaderProvider;
  private final Provider<DeleteSourceUseCase> deleteSourceUseCaseProvider;

  public CollectionDetailsPresenterFactory(MembersInjector<CollectionDetailsPresenter> membersInjector, Provider<EventItemSource> eventItemSourceProvider, Provider<TrackRepository> trackRepositoryProvider, Provider<CollectionLoader> collectionLoaderProvider, Provider<DeleteSourceUseCase> deleteSourceUseCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventItemSourceProvider != null;
    this.eventItemSourceProvider = eventItemSourceProvider;
    assert trackRepositoryProvider != null;
    this.trackRepositoryProvider = trackRepositoryProvider;
    assert collectionLoaderProvider != null;
    this.collectionLoaderProvider = collectionLoaderProvider;
    assert deleteSourceUseCaseProvider != null;
    this.deleteSourceUseCaseProvider = deleteSourceUseCaseProvider;
  }

  @Override
  public CollectionDetailsPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CollectionDetailsPresenter(
        eventItemSourceProvider.get(),
        trackRepositoryProvider.get(),
        collectionLoaderProvider.get(),
        deleteSourceUseCaseProvider.get()));
  }

  public static Factory<CollectionDetailsPresenter> create(MembersInjector<CollectionDetailsPresenter> membersInjector, Provider<EventItemSource> eventItemSourceProvider, Provider<TrackRepository> trackRepositoryProvider, Provider<CollectionLoader> collectionLoaderProvider, Provider<DeleteSourceUseCase> deleteSourceUseCaseProvider) {
    return new CollectionDetailsPresenterFactory(membersInjector, eventItemSourceProvider, trackRepositoryProvider, collectionLoaderProvider, deleteSourceUseCaseProvider);
  }
}
