package io.loop.presentation.event.details;

/**
 * Variable type of the event details layout, which binds nothing from it.
 */
public class EventDetailsViewModel {
}
