/*
 * Action0 bound to one RemoveSourceUseCase and one collection id. removeSource installs it with
 * doOnSubscribe, so each subscription calls clearCaches for that id before the removal request is
 * subscribed.
 */
package io.loop.domain.collections;

import rx.functions.Action0;

final class CacheClearAction implements Action0 {
    private final RemoveSourceUseCase removeSourceUseCase;
    private final String collectionId;

    private CacheClearAction(RemoveSourceUseCase removeSourceUseCase, String collectionId) {
        this.removeSourceUseCase = removeSourceUseCase;
        this.collectionId = collectionId;
    }

    public static Action0 of(RemoveSourceUseCase removeSourceUseCase, String collectionId) {
        return new CacheClearAction(removeSourceUseCase, collectionId);
    }

    @Override
    public void call() {
        removeSourceUseCase.clearCaches(collectionId);
    }
}
