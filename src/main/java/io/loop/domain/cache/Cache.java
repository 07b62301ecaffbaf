package io.loop.domain.cache;

import java.util.List;

import rx.Observable;

/**
 * Keyed cache of items.
 *
 * @param <Key>  Key type of cached items
 * @param <Item> Type of cached items
 */
public interface Cache<Key, Item> {

    /**
     * Remove an item from the cache.
     *
     * @param key Key of <Item>
     * @return <Item> that has been removed or null if not removed
     */
    Observable<Item> remove(Key key);

    /**
     * Add a single item to the cache. If the item already exists it is
     * replaced.
     *
     * @param entry <Item> to add to cache
     */
    Observable<Item> put(Key key, Item entry);

    /** Removes all items from the cache. */
    void clear();

    /**
     * Add a collection of items to the cache. Items that already exist are
     * replaced, the others are added.
     *
     * @param entries Collection of <Item> to add to cache
     */
    void putAll(List<Item> entries);

    /**
     * Find item with given key on this cache
     * @param key key to find an item
     * @return the found item, or null if there is none
     */
    Observable<Item> find(Key key);
}
