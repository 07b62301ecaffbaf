/*
 * A collection keyed by its id. It implements KeyedItem so the cache can key it, and it bases
 * equality and hash on the id alone so lookups match copies read at different times.
 */
package io.loop.domain.model;

import io.loop.domain.cache.KeyedItem;

/**
 * A user's collection of venues. Sort order and creation time come only from the API.
 */
public class EventCollection implements KeyedItem<String> {
    private String id;
    private String name;
    /**
     * Declared long, while CollectionTypeAdapter reads the JSON value as an int.
     */
    private long sortOrder;
    private long createdAt;

    @Override
    public String getKey() { return id; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getSortOrder() { return sortOrder; }
    public void setSortOrder(long sortOrder) { this.sortOrder = sortOrder; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }

    @Override
    public boolean equals(Object o) {
        // Two collections are equal only when both ids are non-null and match. An object with a
        // null id equals nothing, not even itself.
        return o instanceof EventCollection && id != null && id.equals(((EventCollection) o).id);
    }

    @Override
    public int hashCode() { return id == null ? 0 : id.hashCode(); }
}
