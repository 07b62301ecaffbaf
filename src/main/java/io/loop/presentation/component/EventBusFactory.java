package io.loop.presentation.component;

import org.greenrobot.eventbus.EventBus;

/**
 * Exposes the default EventBus from AppModule.provideEventBus.
 */
public final class EventBusFactory implements a.a.a_2 {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * Every call yields the same process-wide default bus.
   */
  public EventBus get() {  
    return a.a.c_2.a(
        module.provideEventBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<EventBus> create(AppModule module) {  
    return new EventBusFactory(module);
  }
}
