package io.loop.presentation.event.favorites;

import io.loop.presentation.event.EventListView;

/**
 * Interface to communicate between {@link FavoritesPresenter} and {@link FavoritesFragment}.
 */
public interface FavoritesView extends EventListView {
}
