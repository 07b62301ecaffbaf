/*
 * Dagger members injector for SearchEventsFragment. It assigns the fragment's presenter and
 * settings from their providers and leaves the inherited event bus to the base fragment's
 * injector. Every call asks each provider again, so whether instances are shared depends on the
 * providers.
 */
package io.loop.presentation.event.search;

import io.loop.domain.UserForm;
import io.loop.presentation.event.EventsFragmentMembersInjector;

public final class SearchEventsFragmentMembersInjector implements dagger.MembersInjector<SearchEventsFragment> {
  private final javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBus;

  private final javax.inject.Provider<SearchPresenter> presenter;

  private final javax.inject.Provider<UserForm> settings;

  public SearchEventsFragmentMembersInjector(
      javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBus,
      javax.inject.Provider<SearchPresenter> presenter,
      javax.inject.Provider<UserForm> settings) {
    // These null checks only run when Java assertions are enabled.
    assert eventBus != null;
    this.eventBus = eventBus;
    assert presenter != null;
    this.presenter = presenter;
    assert settings != null;
    this.settings = settings;
  }

  public static dagger.MembersInjector<SearchEventsFragment> create(
      javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBus,
      javax.inject.Provider<SearchPresenter> presenter,
      javax.inject.Provider<UserForm> settings) {
    return new SearchEventsFragmentMembersInjector(eventBus, presenter, settings);
  }

  @Override
  public void injectMembers(SearchEventsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited event bus is set through the base injector's static helper, before the two
    // fields this fragment declares.
    EventsFragmentMembersInjector.injectEventBus(instance, eventBus);
    instance.presenter = presenter.get();
    instance.settings = settings.get();
  }
}
