package io.loop.presentation.event.favorites;

import io.loop.presentation.MainView;
import io.loop.presentation.event.EventListFragmentMembersInjector;

/**
 * Injects the event bus through the base list injector, then the navigator and presenter.
 */
public final class FavoritesFragmentMembersInjector
    implements a.a_2<FavoritesFragment> {
  private final b.a.a_2<org.greenrobot.eventbus.c_2> eventBus;

  private final b.a.a_2<MainView> navigator;

  private final b.a.a_2<FavoritesPresenter> presenter;

  public FavoritesFragmentMembersInjector(
      b.a.a_2<org.greenrobot.eventbus.c_2> eventBus,
      b.a.a_2<MainView> navigator,
      b.a.a_2<FavoritesPresenter> presenter) {
    assert eventBus != null;
    this.eventBus = eventBus;
    assert navigator != null;
    this.navigator = navigator;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static a.a_2<FavoritesFragment> create(
      b.a.a_2<org.greenrobot.eventbus.c_2> eventBus,
      b.a.a_2<MainView> navigator,
      b.a.a_2<FavoritesPresenter> presenter) {
    return new FavoritesFragmentMembersInjector(eventBus, navigator, presenter);
  }

  @Override
  public void a(FavoritesFragment instance) {
    // A null target is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    EventListFragmentMembersInjector.injectEventBus(instance, eventBus);
    instance.navigator = navigator.a();
    instance.presenter = presenter.a();
  }
}
