/*
 * Builds CollectionPresenter instances for Dagger. Each get takes a fresh value from every
 * provider, passes them to the constructor in its parameter order, then runs the members injector
 * on the new object. Nothing is cached here, so each call yields a new presenter, and any scoping
 * is left to whatever holds this factory. The static create method is the usual entry point and
 * just calls the constructor.
 */
package io.loop.presentation.collection.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.loop.domain.UserForm;
import io.loop.domain.collections.CollectionEntryLoader;
import io.loop.domain.collections.CreateCollectionUseCase;
import io.loop.domain.events.source.CachedFeedSource;

import javax.inject.Provider;

public final class CollectionPresenterProvider implements Factory<CollectionPresenter> {
      private final MembersInjector<CollectionPresenter> membersInjector;
      private final Provider<CollectionEntryLoader> loadCollectionsUseCaseProvider;
      private final Provider<CachedFeedSource> collectionRepositoryProvider;
      private final Provider<CreateCollectionUseCase> createCollectionUseCaseProvider;
      private final Provider<UserForm> sessionProvider;

      @Override
      public CollectionPresenter get() {
            // Delegates to createPresenter, so both paths build the presenter the same way.
            return createPresenter();
      }

      public CollectionPresenterProvider(MembersInjector<CollectionPresenter> membersInjector, Provider<CollectionEntryLoader> loadCollectionsUseCaseProvider, Provider<CachedFeedSource> collectionRepositoryProvider, Provider<CreateCollectionUseCase> createCollectionUseCaseProvider, Provider<UserForm> sessionProvider) {  
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later, on first use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;  
        assert loadCollectionsUseCaseProvider != null;
        this.loadCollectionsUseCaseProvider = loadCollectionsUseCaseProvider;  
        assert collectionRepositoryProvider != null;
        this.collectionRepositoryProvider = collectionRepositoryProvider;  
        assert createCollectionUseCaseProvider != null;
        this.createCollectionUseCaseProvider = createCollectionUseCaseProvider;  
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;  
      }

      public CollectionPresenter createPresenter() {
        // injectMembers applies the injector to the new instance and returns that same instance.
        return MembersInjectors.injectMembers(membersInjector, new CollectionPresenter(
          loadCollectionsUseCaseProvider.get(), 
          collectionRepositoryProvider.get(), 
          createCollectionUseCaseProvider.get(), 
          sessionProvider.get()));
      }

      /**
       * Arguments must come in the same order as the constructor's.
       */
      public static Factory<CollectionPresenter> create(MembersInjector<CollectionPresenter> membersInjector, Provider<CollectionEntryLoader> loadCollectionsUseCaseProvider, Provider<CachedFeedSource> collectionRepositoryProvider, Provider<CreateCollectionUseCase> createCollectionUseCaseProvider, Provider<UserForm> sessionProvider) {  
        return new CollectionPresenterProvider(membersInjector, loadCollectionsUseCaseProvider, collectionRepositoryProvider, createCollectionUseCaseProvider, sessionProvider);
      }
}
