package io.loop.domain.cache;

/**
 * Anything stored in a keyed cache exposes its own lookup key.
 */
public interface KeyedItem<K> {

    /**
     * Returns the key by which caches look this item up.
     *
     * @return The key for the object
     */
    K getKey();
}
