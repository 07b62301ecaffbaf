/*
 * Dagger factory that builds a new FavoritesPresenter on each get call. The constructor receives
 * the favorites source, the event repository and the user settings from providers, and
 * membersInjector then runs on the new instance. create only wraps the constructor, so there are
 * two ways to obtain the same factory.
 */
package io.loop.presentation.event.favorites;

import io.loop.domain.UserForm;
import io.loop.domain.events.source.EventItemSource;
import io.loop.domain.events.source.VenueEventSource;

public final class FavoritesPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<FavoritesPresenter> membersInjector;

  private final javax.inject.Provider<VenueEventSource> useCaseProvider;

  private final javax.inject.Provider<EventItemSource> repositoryProvider;

  private final javax.inject.Provider<UserForm> settingsProvider;

  public FavoritesPresenterFactory(
      dagger.MembersInjector<FavoritesPresenter> membersInjector,
      javax.inject.Provider<VenueEventSource> useCaseProvider,
      javax.inject.Provider<EventItemSource> repositoryProvider,
      javax.inject.Provider<UserForm> settingsProvider) {
    // These null checks only run when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }


  /**
   * Constructor injection runs first and member injection second. The object returned is the one
   * that MembersInjectors.injectMembers hands back. The arguments follow the constructor's order
   * of source, repository and settings.
   */
  public FavoritesPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new FavoritesPresenter(
            useCaseProvider.get(), repositoryProvider.get(), settingsProvider.get()));
  }

  /**
   * The return type is declared as Factory<FavoritesPresenter>, while the class itself implements
   * the raw Factory type.
   */
  public static dagger.internal.Factory<FavoritesPresenter> create(
      dagger.MembersInjector<FavoritesPresenter> membersInjector,
      javax.inject.Provider<VenueEventSource> useCaseProvider,
      javax.inject.Provider<EventItemSource> repositoryProvider,
      javax.inject.Provider<UserForm> settingsProvider) {
    return new FavoritesPresenterFactory(
        membersInjector, useCaseProvider, repositoryProvider, settingsProvider);
  }
}
