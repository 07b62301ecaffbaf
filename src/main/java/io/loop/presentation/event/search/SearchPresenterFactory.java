/*
 * Dagger factory that builds a new SearchPresenter on each get call. The constructor receives the
 * event repository, the general events source and the search use case from providers, and
 * membersInjector then runs on the new instance. create only wraps the constructor.
 */
package io.loop.presentation.event.search;

import io.loop.domain.events.source.AllEventsSource;
import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.events.source.SearchEventsUseCase;

public final class SearchPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<SearchPresenter> membersInjector;

  private final javax.inject.Provider<EventItemSource> repositoryProvider;

  private final javax.inject.Provider<AllEventsSource> useCaseProvider;

  private final javax.inject.Provider<SearchEventsUseCase> searchUseCaseProvider;

  public SearchPresenterFactory(
      dagger.MembersInjector<SearchPresenter> membersInjector,
      javax.inject.Provider<EventItemSource> repositoryProvider,
      javax.inject.Provider<AllEventsSource> useCaseProvider,
      javax.inject.Provider<SearchEventsUseCase> searchUseCaseProvider) {
    // These null checks only run when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert searchUseCaseProvider != null;
    this.searchUseCaseProvider = searchUseCaseProvider;
  }


  /**
   * Constructor injection runs first and member injection second. The arguments follow the
   * constructor's order of repository, events source and search use case, so swapping two
   * providers of different types would not compile.
   */
  public SearchPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new SearchPresenter(
            repositoryProvider.get(), useCaseProvider.get(), searchUseCaseProvider.get()));
  }

  /**
   * Declared to return Factory<SearchPresenter>, although the class itself implements the raw
   * Factory type.
   */
  public static dagger.internal.Factory<SearchPresenter> create(
      dagger.MembersInjector<SearchPresenter> membersInjector,
      javax.inject.Provider<EventItemSource> repositoryProvider,
      javax.inject.Provider<AllEventsSource> useCaseProvider,
      javax.inject.Provider<SearchEventsUseCase> searchUseCaseProvider) {
    return new SearchPresenterFactory(
        membersInjector, repositoryProvider, useCaseProvider, searchUseCaseProvider);
  }
}
