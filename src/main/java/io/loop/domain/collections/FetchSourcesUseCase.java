/*
 * Loads a page of collections, fetches the venue list for each one, and returns them as
 * CollectionSources sorted by creation time. FlattenMapper splits the page into single
 * collections, FetchCollectionMapper and CollectionWrapper fetch each collection's venues and pair
 * them with it, and SourceComparator orders the merged results. The static helpers here are the
 * bodies those adapters call.
 */
package io.loop.domain.collections;

import java.util.List;

import io.loop.domain.model.CollectionSources;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.Venue;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;
import io.loop.domain.repository.SchedulingBase;

import rx.Observable;

/**
 * Loads a page of collections together with the sources of each collection, sorted by creation time
 */
public class FetchSourcesUseCase extends SchedulingBase {
    private final CollectionRepository sourceApi;
    private final PlaylistRepository collectionApi;

    public FetchSourcesUseCase(TaskExecutor taskExecutor, SchedulerSource schedulerSource,
                               CollectionRepository sourceApi, PlaylistRepository collectionApi) {
        super(taskExecutor, schedulerSource);

        this.sourceApi = sourceApi;
        this.collectionApi = collectionApi;
    }

    /**
     * flatMap merges the inner loads as they finish, so arrival order is not page order.
     * toSortedList restores an order and emits a single list only after every load completes. A
     * failed load fails the whole result, and an empty page yields an empty list.
     */
    public Observable<List<CollectionSources>> fetchSources(String environmentId, int offset, int pageSize) {
        return sourceApi.loadPage(environmentId, offset, pageSize, true)
                .flatMapIterable(FlattenMapper.get())
                .flatMap(FetchCollectionMapper.of(this))
                .toSortedList(SourceComparator.get());
    }

    /**
     * Returns the same list as an Iterable, without copying it.
     */
    static Iterable<EventCollection> flatten(List<EventCollection> collections) {
        return collections;
    }

    /**
     * Sorts ascending by createdAt using Long.compare. For example, comparing 100 with 300 gives
     * -1, so the entry with 100 sorts first; equal times give 0.
     */
    static Integer compare(CollectionSources first, CollectionSources second) {
        return Long.compare(first.collection.getCreatedAt(), second.collection.getCreatedAt());
    }

    final Observable<CollectionSources> fetchCollectionSources(EventCollection collection) {
        return collectionApi.loadPlaylists(collection.getId())
                .map(CollectionWrapper.of(collection));
    }

    static CollectionSources mapCollection(EventCollection collection, List<Venue> venues) {
        return new CollectionSources(collection, venues);
    }
}
