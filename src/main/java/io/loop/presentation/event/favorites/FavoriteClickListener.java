package io.loop.presentation.event.favorites;

import android.view.View;

/**
 * Routes an item's favorite button click to the fragment.
 */
final class FavoriteClickListener implements View.OnClickListener {
    private final FavoritesFragment fragment;

    private FavoriteClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FavoritesFragment fragment) {
        return new FavoriteClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onFavoriteClick(view);
    }
}
