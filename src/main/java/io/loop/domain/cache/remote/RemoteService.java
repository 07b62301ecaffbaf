package io.loop.domain.cache.remote;

import io.loop.domain.model.EventCollection;
import io.loop.domain.model.Venue;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

/**
 * Network operations for events and venues, each delivered as an Observable.
 */
public interface RemoteService {

    Observable<EventCollection> fetchItem(final String itemId);

    Observable<List<EventCollection>> fetchPage(final String token, final int pageIndex, final int pageSize);

    Observable<EventCollection> updateItem(final String search, final String json);

    Observable<EventCollection> deleteItem(String eventId);

    Observable<EventCollection> updateItemName(String eventId, final String newName);

    /**
     * Returns the raw HTTP response so callers can read status and body themselves.
     */
    Observable<Response<ResponseBody>> fetchResponse(final String itemId);

    Observable<List<Venue>> fetchItems(String searchText);
}
