/*
 * Action1 bound to a CreateCollectionUseCase. createCollection attaches it with doOnNext, so each
 * emitted collection, null included, reaches storeCollection before the subscriber receives it.
 */
package io.loop.domain.collections;

import io.loop.domain.model.EventCollection;

import rx.functions.Action1;

final class StoreCollectionAction implements Action1<EventCollection> {
    private final CreateCollectionUseCase useCase;

    private StoreCollectionAction(CreateCollectionUseCase useCase) {
        this.useCase = useCase;
    }

    public static Action1<EventCollection> of(CreateCollectionUseCase useCase) {
        return new StoreCollectionAction(useCase);
    }

    @Override
    public void call(EventCollection collection) {
        useCase.storeCollection(collection);
    }
}
