/*
 * Stateless singleton Func1 that turns a CollectionsResponse into its full collection list;
 * ApiRepository uses it for page fetches.
 */
package io.loop.data.repository;

import java.util.List;

import io.loop.data.network.response.CollectionsResponse;
import io.loop.domain.model.EventCollection;

import rx.functions.Func1;

final class ItemsMapper implements Func1<CollectionsResponse, List<EventCollection>> {

    private static final ItemsMapper INSTANCE = new ItemsMapper();

    private ItemsMapper() {
    }

    /**
     * Raw type lets the shared instance be passed to .map without generics.
     */
    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public List<EventCollection> call(CollectionsResponse listResource) {
        // Returns the response's list as it is, so a null list passes through unchanged.
        return listResource.getCollections();
    }
}
