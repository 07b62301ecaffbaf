package io.loop.data.repository;

import io.loop.data.network.response.CollectionsResponse;
import io.loop.domain.model.EventCollection;

import rx.functions.Func1;

final class FirstItemMapper implements Func1<CollectionsResponse, EventCollection> {

    private static final FirstItemMapper INSTANCE = new FirstItemMapper();

    private FirstItemMapper() {
    }

    /**
     * Raw Func1 return type lets callers use it with .map without a cast.
     */
    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public EventCollection call(CollectionsResponse items) {
        return ApiRepository.extractFirst(items);
    }
}
