package io.loop.domain.cache.local;

import io.loop.domain.model.EventVenue;

import java.util.List;

import rx.Observable;

/**
 * Local venue access; the Cached variants read stored data instead of querying afresh.
 */
public interface LocalService {

    Observable<List<EventVenue>> getAll();
    /**
     * Pages are addressed by index and size, as in the other services.
     */
    Observable<List<EventVenue>> getPage(int pageIndex, int pageSize);
    Observable<EventVenue> getItem(String itemId);
    Observable<List<EventVenue>> searchItems(String searchText, int pageIndex, int pageSize);

    Observable<List<EventVenue>> getPageCached(int pageIndex, int pageSize);
    Observable<EventVenue> getItemCached(String itemId);
    Observable<List<EventVenue>> searchItemsCached(String text, int pageIndex, int pageSize);

    Observable<EventVenue> findByName(String itemName);
    Observable<List<EventVenue>> searchByName(String text, int pageIndex, int pageSize);
    Observable<List<EventVenue>> searchByTitle(String text, int pageIndex, int pageSize);
}
