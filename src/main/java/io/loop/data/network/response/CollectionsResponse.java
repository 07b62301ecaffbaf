/*
 * Gson fills the list from the response's "collections" array. The getter returns it as read, and
 * it is null if the key is absent.
 */
package io.loop.data.network.response;

import io.loop.domain.model.EventCollection;

import java.util.List;

public class CollectionsResponse {

    private List<EventCollection> collections;

    public List<EventCollection> getCollections() {
        return collections;
    }
}
