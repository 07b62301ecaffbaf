/*
 * Shared Func1 that turns an emitted list of EventVenue into the result of
 * CachedFeedSource.isNonEmptyList. The list cast is unchecked, so element types are not verified
 * here.
 */
package io.loop.domain.events.source;

import io.loop.domain.model.EventVenue;

import java.util.List;

import rx.functions.Func1;

final class SearchCountMapper implements Func1 {
    private static final SearchCountMapper instance = new SearchCountMapper();

    private SearchCountMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object param) {
        return CachedFeedSource.isNonEmptyList((List<EventVenue>) param);
    }
}
