package io.loop.presentation.event.search;

import io.loop.domain.UserForm;
import io.loop.presentation.event.EventListFragmentMembersInjector;

/**
 * Injects the event bus through the base list injector, then a presenter and settings from their
 * providers.
 */
public final class SearchFragmentMembersInjector implements a.a_2<SearchFragment> {
  private final b.a.a_2<org.greenrobot.eventbus.c_2> eventBus;

  private final b.a.a_2<SearchPresenter> presenter;

  private final b.a.a_2<UserForm> settings;

  public SearchFragmentMembersInjector(
      b.a.a_2<org.greenrobot.eventbus.c_2> eventBus,
      b.a.a_2<SearchPresenter> presenter,
      b.a.a_2<UserForm> settings) {
    assert eventBus != null;
    this.eventBus = eventBus;
    assert presenter != null;
    this.presenter = presenter;
    assert settings != null;
    this.settings = settings;
  }

  public static a.a_2<SearchFragment> create(
      b.a.a_2<org.greenrobot.eventbus.c_2> eventBus,
      b.a.a_2<SearchPresenter> presenter,
      b.a.a_2<UserForm> settings) {
    return new SearchFragmentMembersInjector(eventBus, presenter, settings);
  }

  @Override
  public void a(SearchFragment instance) {
    // A null target is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    EventListFragmentMembersInjector.injectEventBus(instance, eventBus);
    instance.presenter = presenter.a();
    instance.settings = settings.a();
  }
}
