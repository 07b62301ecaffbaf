/*
 * Dagger members injector for FavoritesFragment. It assigns the fragment's presenter and navigator
 * from their providers and leaves the inherited event bus to the base fragment's injector. Every
 * injectMembers call asks each provider for a value, so whether instances are shared depends on
 * the providers.
 */
package io.loop.presentation.event.favorites;

import io.loop.presentation.MainView;
import io.loop.presentation.event.EventsFragmentMembersInjector;

public final class FavoritesFragmentMembersInjector
    implements dagger.MembersInjector<FavoritesFragment> {
  private final javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBus;

  private final javax.inject.Provider<MainView> navigator;

  private final javax.inject.Provider<FavoritesPresenter> presenter;

  public FavoritesFragmentMembersInjector(
      javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBus,
      javax.inject.Provider<MainView> navigator,
      javax.inject.Provider<FavoritesPresenter> presenter) {
    // These asserts only run when Java assertions are enabled with -ea.
    assert eventBus != null;
    this.eventBus = eventBus;
    assert navigator != null;
    this.navigator = navigator;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static dagger.MembersInjector<FavoritesFragment> create(
      javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBus,
      javax.inject.Provider<MainView> navigator,
      javax.inject.Provider<FavoritesPresenter> presenter) {
    return new FavoritesFragmentMembersInjector(eventBus, navigator, presenter);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited event bus goes through EventsFragmentMembersInjector's static helper first,
    // then the two fields that FavoritesFragment declares.
    EventsFragmentMembersInjector.injectEventBus(instance, eventBus);
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
