/*
 * Called from the undo action on the favorites snackbar. Sends each click to the fragment's
 * onUndoClicked, which stars the removed event again.
 */
package io.loop.presentation.event.favorites;

import android.view.View;

final class UndoClickListener implements View.OnClickListener {
    private final FavoritesFragment fragment;

    private UndoClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FavoritesFragment fragment) {
        return new UndoClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onUndoClicked(view);
    }
}
