package io.loop.domain;

/**
 * Chooses the cached items a query keeps.
 */
public interface ItemFilter<T> {
    /**
     * Returns true to keep the item in the query result.
     */
    boolean accept(T item);
}
