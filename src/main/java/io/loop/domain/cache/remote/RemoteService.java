/*
 * Declares collection requests: fetching one or a page, creating and deleting, adding or removing
 * a source, and listing a collection's venues.
 */
package io.loop.domain.cache.remote;

import io.loop.domain.model.EventCollection;
import io.loop.domain.model.Venue;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

/**
 * Network operations for collections and their venues, each delivered as an Observable.
 */
public interface RemoteService {

    Observable<EventCollection> fetchItem(final String itemId);

    Observable<List<EventCollection>> fetchPage(final String token, final int pageIndex, final int pageSize);

    Observable<EventCollection> addSource(final String collectionId, final String sourceId);

    Observable<EventCollection> createCollection(String name);

    Observable<EventCollection> removeSource(String collectionId, final String sourceId);

    /**
     * Deletion emits the raw Retrofit response instead of a collection, so callers read the HTTP
     * status and body themselves.
     */
    Observable<Response<ResponseBody>> deleteCollection(final String collectionId);

    Observable<List<Venue>> fetchSources(String collectionId);
}
