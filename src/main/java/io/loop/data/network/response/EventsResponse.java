package io.loop.data.network.response;

import io.loop.domain.model.Event;
import io.loop.domain.model.Venue;

import java.util.List;

/**
 * One page of events, the venues they link to, and the number of events on the page.
 */
public class EventsResponse {

    private List<Event> events;
    /**
     * Getters return these fields unchecked, so any of them can be null.
     */
    private Linked linked;
    private Meta meta;

    public List<Event> getEvents() {
        return events;
    }

    public Linked getLinked() {
        return linked;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Linked {

        private List<Venue> venues;

        public List<Venue> getVenues() {
            return venues;
        }
    }

    public static class Meta {

        /**
         * count is whatever was sent. Nothing here checks it against events.size().
         */
        private int count;

        public int getCount() {
            return count;
        }
    }
}
