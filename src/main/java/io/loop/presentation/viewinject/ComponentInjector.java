/*
 * Injection entry points with one inject overload per screen class; CollectionListFragment calls
 * its overload in onActivityCreated.
 */
package io.loop.presentation.viewinject;

import io.loop.presentation.MainActivity;
import io.loop.presentation.SearchFragment;
import io.loop.presentation.collection.list.CollectionListFragment;
import io.loop.presentation.event.favorites.FavoritesFragment;

public interface ComponentInjector {

    void inject(MainActivity activity);

    void inject(SearchFragment fragment);

    void inject(CollectionListFragment fragment);

    void inject(FavoritesFragment fragment);

}
