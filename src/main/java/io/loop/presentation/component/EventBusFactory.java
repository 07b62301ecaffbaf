/*
 * Hands out the EventBus from AppModule.provideEventBus; that method returns
 * EventBus.getDefault(), so every get yields the same shared bus.
 */
package io.loop.presentation.component;

import org.greenrobot.eventbus.EventBus;

public final class EventBusFactory implements dagger.internal.Factory {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }


  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message when the module
   * returns null.
   */
  public EventBus get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideEventBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EventBus> create(AppModule module) {  
    return new EventBusFactory(module);
  }
}
