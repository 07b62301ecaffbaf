package io.loop.domain.cache.storage;

import io.loop.domain.model.Venue;

import java.util.List;

import rx.Observable;

/**
 * Venue storage with paged, single-item, search and name lookups.
 */
public interface StorageService {

    Observable<List<Venue>> getPage(int pageIndex, int pageSize);
    Observable<Venue> getItem(String itemId);
    Observable<List<Venue>> searchItems(String searchText, int pageIndex, int pageSize);

    Observable<List<Venue>> getPageCached(int pageIndex, int pageSize);
    Observable<Venue> getItemCached(String itemId);

    Observable<Venue> findItemByName(String itemName);
}
