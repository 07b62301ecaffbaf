/*
 * Action0 holding an AddSourceToCollection and a collection id. addSource registers it through
 * doOnSubscribe, so every subscription runs clearCaches for that id.
 */
package io.loop.domain.collections;

import rx.functions.Action0;

final class ClearCacheAction implements Action0 {
    private final AddSourceToCollection useCase;
    private final String collectionId;

    private ClearCacheAction(AddSourceToCollection useCase, String collectionId) {
        this.useCase = useCase;
        this.collectionId = collectionId;
    }

    public static Action0 of(AddSourceToCollection useCase, String collectionId) {
        return new ClearCacheAction(useCase, collectionId);
    }

    @Override
    public void call() {
        useCase.clearCaches(collectionId);
    }
}
