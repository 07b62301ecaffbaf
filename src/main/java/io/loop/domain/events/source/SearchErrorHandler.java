/*
 * Error callback tied to one search query. Each error is cast to Throwable and passed with that
 * query to SearchEventsUseCase.logSearchError.
 */
package io.loop.domain.events.source;

import rx.functions.Action1;

final class SearchErrorHandler implements Action1 {
    private final String query;

    private SearchErrorHandler(String query) {
        this.query = query;
    }

    public static Action1 create(String query) {
        return new SearchErrorHandler(query);
    }

    @Override
    public void call(Object error) {
        SearchEventsUseCase.logSearchError(query, (Throwable) error);
    }
}
