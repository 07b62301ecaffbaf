package io.loop.presentation.event.favorites;

import io.loop.domain.UserForm;
import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.events.source.VenueEventSource;

/**
 * Creates a new presenter per get from the providers and runs the members injector on it.
 */
public final class FavoritesPresenterFactory implements a.a.a_2 {
  private final a.a_2<FavoritesPresenter> membersInjector;

  private final b.a.a_2<VenueEventSource> useCaseProvider;

  private final b.a.a_2<EventItemSource> repositoryProvider;

  private final b.a.a_2<UserForm> settingsProvider;

  public FavoritesPresenterFactory(
      a.a_2<FavoritesPresenter> membersInjector,
      b.a.a_2<VenueEventSource> useCaseProvider,
      b.a.a_2<EventItemSource> repositoryProvider,
      b.a.a_2<UserForm> settingsProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public FavoritesPresenter get() {
    // Argument order is events source, repository, settings, and must match the constructor.
    return a.a.b_2.a(
        membersInjector,
        new FavoritesPresenter(
            useCaseProvider.a(), repositoryProvider.a(), settingsProvider.a()));
  }

  public static a.a.a_2<FavoritesPresenter> create(
      a.a_2<FavoritesPresenter> membersInjector,
      b.a.a_2<VenueEventSource> useCaseProvider,
      b.a.a_2<EventItemSource> repositoryProvider,
      b.a.a_2<UserForm> settingsProvider) {
    return new FavoritesPresenterFactory(
        membersInjector, useCaseProvider, repositoryProvider, settingsProvider);
  }
}
