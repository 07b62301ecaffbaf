/*
 * Shared Func1 that maps an emitted list of EventVenue to CachedFeedSource.isNonEmpty of that
 * list. Only a non-List value fails, with ClassCastException.
 */
package io.loop.domain.events.source;

import io.loop.domain.model.EventVenue;

import java.util.List;

import rx.functions.Func1;

final class SearchResultsMapper implements Func1 {
    private static final SearchResultsMapper instance = new SearchResultsMapper();

    private SearchResultsMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override public Object call(Object param) {
        return CachedFeedSource.isNonEmpty((List<EventVenue>) param);
    }
}
