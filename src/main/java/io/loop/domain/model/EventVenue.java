package io.loop.domain.model;

import io.loop.domain.repository.CheckableRepository;

/**
 * An event with the venue it belongs to; its key is the event id and its checked state the star.
 */
public class EventVenue implements CheckableRepository.CheckableItem<String> {
    public final Event event;
    public final Venue venue;

    public EventVenue(Event event, Venue venue) {
        this.event = event;
        this.venue = venue;
    }

    /**
     * Throws NullPointerException if event is null, since the key, checked state and equality all
     * read it.
     */
    @Override
    public String getKey() { return event.getId(); }
    @Override
    public boolean isChecked() { return event.isStarred(); }
    @Override
    public void setChecked(boolean checked) { event.setStarred(checked); }

    @Override
    public boolean equals(Object o) {
        // Only the event id counts, so two wrappers of one event with different venues are equal.
        return o instanceof EventVenue && getKey() != null && getKey().equals(((EventVenue) o).getKey());
    }

    @Override
    public int hashCode() { return getKey() == null ? 0 : getKey().hashCode(); }
}
