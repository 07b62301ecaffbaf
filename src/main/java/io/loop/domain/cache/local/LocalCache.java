/*
 * Declares the string-keyed cache of event-venue pairs, adding query-scoped reads and saves,
 * starred lookup and unpinning by query to the generic Cache operations.
 */
package io.loop.domain.cache.local;

import io.loop.domain.cache.Cache;
import io.loop.domain.model.EventVenue;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public interface LocalCache extends Cache<String,EventVenue> {
    Observable<List<EventVenue>> queryAll(String query);
    void saveAll(List<EventVenue> items, String query);
    Observable<List<EventVenue>> getStarredEvents();
    Observable<Integer> unpinEvents(@NotNull String query);
}
