/*
 * Implements RemoteService by calling CollectionService and reshaping its responses with shared
 * mapper instances. The page call keeps every collection, and the single-item calls keep only the
 * first collection of the response. The source call returns the venue list, and the delete call
 * passes the Retrofit response through unmapped.
 */
package io.loop.data.repository;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

import io.loop.data.network.response.CollectionsResponse;
import io.loop.data.network.service.CollectionService;
import io.loop.domain.cache.remote.RemoteService;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.Venue;

public class ApiRepository implements RemoteService {

    private final CollectionService api;

    public ApiRepository(CollectionService api) {
        this.api = api;
    }

    private Func1<CollectionsResponse, EventCollection> firstItemMapper() {
        return FirstItemMapper.getInstance();
    }

    /**
     * Returns null when the response has no list or an empty one; for collections [a, b] it
     * returns a and drops b.
     */
    static EventCollection extractFirst(CollectionsResponse cr) {
        List<EventCollection> list = cr.getCollections();
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    @Override
    public Observable<List<EventCollection>> fetchPage(String lastId, int sortType, int per) {
        // Emits the response's collection list as returned, via ItemsMapper.
        return api.getCollections()
                .map(ItemsMapper.getInstance());
    }

    @Override
    public Observable<EventCollection> fetchItem(String id) {
        return api.getCollection(id)
                .map(firstItemMapper());
    }

    @Override
    public Observable<Response<ResponseBody>> deleteCollection(String id) {
        // Unmapped: callers receive the Retrofit response with its status and body.
        return api.deleteCollection(id);
    }

    @Override
    public Observable<EventCollection> createCollection(String id) {
        return api.createCollection(id)
                .map(firstItemMapper());
    }

    @Override
    public Observable<EventCollection> addSource(String id, String venueId) {
        return api.addSourceToCollection(id, venueId)
                .map(firstItemMapper());
    }

    @Override
    public Observable<EventCollection> removeSource(String id, String venueId) {
        return api.removeSourceFromCollection(id, venueId)
                .map(firstItemMapper());
    }

    @Override
    public Observable<List<Venue>> fetchSources(String id) {
        // CollectionVenuesMapper yields the response's source list.
        return api.getCollectionSources(id)
                .map(CollectionVenuesMapper.getInstance());
    }
}
