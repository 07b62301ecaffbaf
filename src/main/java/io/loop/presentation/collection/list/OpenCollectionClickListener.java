/*
 * Created once in createAdapter and passed to the CollectionAdapter constructor. The fragment
 * resolves the position from the clicked view's parent, so that parent must be the item root.
 */
package io.loop.presentation.collection.list;

import android.view.View;

/**
 * Forwards collection item clicks to CollectionListFragment.onCollectionClicked.
 */
final class OpenCollectionClickListener implements View.OnClickListener{

    private final CollectionListFragment fragment;

    private OpenCollectionClickListener(CollectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onCollectionClicked(view);
    }

    public static View.OnClickListener create(CollectionListFragment fragment) {
        return new OpenCollectionClickListener(fragment);
    }

}
