/*
 * Builds the domain EventListener by pulling an EventBus from the given provider and passing it to
 * AppModule.provideEventListener, which wraps it in an EventPublisher. The provider is consulted
 * only inside get, so the bus is resolved at each call rather than at construction.
 */
package io.loop.presentation.component;

import org.greenrobot.eventbus.EventBus;

public final class EventListenerFactory implements dagger.internal.Factory {
  private final AppModule module;
  private final javax.inject.Provider<EventBus> provider;

  public EventListenerFactory(AppModule module, javax.inject.Provider<EventBus> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }


  public io.loop.domain.EventListener get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideEventListener(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<io.loop.domain.EventListener> create(AppModule module, javax.inject.Provider<EventBus> provider) {  
    return new EventListenerFactory(module, provider);
  }
}
