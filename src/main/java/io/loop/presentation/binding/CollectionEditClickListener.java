/*
 * Binds one CollectionItem to a click handler. Any click on the attached view opens that
 * collection's edit screen through ViewBindings.openEditCollection, passing the clicked view so
 * that an activity can be found from it.
 */
package io.loop.presentation.binding;

import android.view.View;

import io.loop.presentation.collection.list.CollectionItem;

final class CollectionEditClickListener implements View.OnClickListener {
    private final CollectionItem collection;

    private CollectionEditClickListener(CollectionItem collection) {
        this.collection = collection;
    }

    public static View.OnClickListener create(CollectionItem collection) {
        return new CollectionEditClickListener(collection);
    }

    @Override
    public void onClick(View v) {
        ViewBindings.openEditCollection(collection, v);
    }

}
