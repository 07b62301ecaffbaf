/*
 * Dagger members injector for EventsFragment. injectMembers and the static injectEventBus both set
 * the eventBus field from the provider, calling get each time.
 */
package io.loop.presentation.event;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EventsFragmentMembersInjector implements MembersInjector<EventsFragment> {

    private final Provider<EventBus> eventBusProvider;

    public EventsFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
        // The assert is checked only when assertions are enabled.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<EventsFragment> create(Provider<EventBus> eventBusProvider) {
        return new EventsFragmentMembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(EventsFragment instance) {
        // A null fragment fails before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectEventBus(EventsFragment instance,
                                      Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
