package io.loop.domain.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-limited map that drops its eldest entry once it holds more than
 * {@link #maxSize} entries.
 *
 * @param <K> Key type
 * @param <V> Value type
 */
public class LruCache<K,V> extends LinkedHashMap<K,V> {

    /**
     * Eviction bound; with maxSize 2, inserting a third key evicts the oldest one.
     */
    private int maxSize;

    /**
     * Uses insertion order, so eviction drops the oldest inserted entry, not the least recently
     * read.
     */
    public LruCache(int maxSize) {
        super();

        this.maxSize = maxSize;
    }

    /**
     * Called after each insertion; the eldest entry is evicted while the map
     * holds more than {@link #maxSize} entries.
     *
     * @param eldest <code>Map.Entry</code>
     * @return Returns true if the object needs to be evicted
     */
    @Override
    protected boolean removeEldestEntry(Map.Entry<K,V> eldest) {
        // Compared after the insert, so the map never holds more than maxSize entries between
        // calls.
        return size() > maxSize;
    }

    @Override
    public void clear() {
        super.clear();
    }
}
