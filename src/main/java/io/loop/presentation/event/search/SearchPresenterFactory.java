package io.loop.presentation.event.search;

import io.loop.domain.events.source.AllEventsSource;
import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.events.source.SearchEventsUseCase;

/**
 * Builds a new presenter from the three providers on every get, then runs the members injector on
 * it.
 */
public final class SearchPresenterFactory implements a.a.a_2 {
  private final a.a_2<SearchPresenter> membersInjector;

  private final b.a.a_2<EventItemSource> repositoryProvider;

  private final b.a.a_2<AllEventsSource> useCaseProvider;

  private final b.a.a_2<SearchEventsUseCase> searchUseCaseProvider;

  public SearchPresenterFactory(
      a.a_2<SearchPresenter> membersInjector,
      b.a.a_2<EventItemSource> repositoryProvider,
      b.a.a_2<AllEventsSource> useCaseProvider,
      b.a.a_2<SearchEventsUseCase> searchUseCaseProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later in
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert searchUseCaseProvider != null;
    this.searchUseCaseProvider = searchUseCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public SearchPresenter get() {
    // Constructor argument order is repository, events source, search source, and must match the
    // constructor.
    return a.a.b_2.a(
        membersInjector,
        new SearchPresenter(
            repositoryProvider.a(), useCaseProvider.a(), searchUseCaseProvider.a()));
  }

  public static a.a.a_2<SearchPresenter> create(
      a.a_2<SearchPresenter> membersInjector,
      b.a.a_2<EventItemSource> repositoryProvider,
      b.a.a_2<AllEventsSource> useCaseProvider,
      b.a.a_2<SearchEventsUseCase> searchUseCaseProvider) {
    return new SearchPresenterFactory(
        membersInjector, repositoryProvider, useCaseProvider, searchUseCaseProvider);
  }
}
