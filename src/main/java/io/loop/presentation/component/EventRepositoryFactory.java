package io.loop.presentation.component;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps the EventBus taken from the provider in an EventPublisher, exposed as EventListener.
 */
public final class EventRepositoryFactory implements a.a.a_2 {
  private final AppModule module;
  private final b.a.a_2<EventBus> provider;

  public EventRepositoryFactory(AppModule module, b.a.a_2<EventBus> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * A new EventPublisher is made per call, though all of them use the bus the provider returns.
   */
  public io.loop.domain.EventListener get() {  
    return a.a.c_2.a(
        module.provideEventRepository(provider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<io.loop.domain.EventListener> create(AppModule module, b.a.a_2<EventBus> provider) {  
    return new EventRepositoryFactory(module, provider);
  }
}
