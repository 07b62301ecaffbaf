/*
 * Routes each click on the explore button in the empty favorites list to the fragment's
 * onExploreClicked, which switches the main navigator to tab 3.
 */
package io.loop.presentation.event.favorites;

import android.view.View;

final class ExploreClickListener implements View.OnClickListener {
    private final FavoritesFragment fragment;

    private ExploreClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FavoritesFragment fragment) {
        return new ExploreClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onExploreClicked(view);
    }
}
