/*
 * Registered in CollectionListFragment.onActivityCreated through presenter.setFabClickListener,
 * and holds a strong reference to the fragment.
 */
package io.loop.presentation.collection.list;

import android.view.View;

/**
 * Action button listener that calls onCreateClicked, which opens the create collection
 * dialog.
 */
final class CreateCollectionClickListener implements View.OnClickListener{

    private final CollectionListFragment fragment;

    private CreateCollectionClickListener(CollectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on, but onCreateClicked does not use it.
        fragment.onCreateClicked(view);
    }

    public static View.OnClickListener create(CollectionListFragment fragment) {
        return new CreateCollectionClickListener(fragment);
    }

}
