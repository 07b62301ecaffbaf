/*
 * Shared stateless function used in flatMap by the paged remote queries; it passes each response
 * to checkNotEmpty, which emits the response unchanged or errors on a zero count.
 */
package io.loop.data.event;

import io.loop.data.network.response.EventsResponse;

import rx.functions.Func1;

final class EmptyResultChecker implements Func1 {

    private final static EmptyResultChecker INSTANCE = new EmptyResultChecker();

    private EmptyResultChecker() {}

    static Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object eventsResponse) {
        return EventRemoteRepository.checkNotEmpty((EventsResponse) eventsResponse);
    }

}
