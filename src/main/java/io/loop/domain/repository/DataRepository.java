package io.loop.domain.repository;

import io.loop.domain.cache.BoundedCache;
import io.loop.domain.cache.Cache;
import io.loop.domain.cache.KeyedItem;
import io.loop.domain.datalog.DataLogger;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Loads pages through memory, then disk, then network, saving network results into both caches.
 */
public abstract class DataRepository<K, V extends KeyedItem<K>> extends SchedulingBase {

    private final Cache<K, V> memoryCache;
    private final BoundedCache<K, V> diskCache;

    public DataRepository(Cache<K, V> memoryCache, BoundedCache<K, V> diskCache, TaskExecutor executor, SchedulerSource scheduler) {
        super(executor, scheduler);
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
    }

    /**
     * Load page of items from remote repository, look memory cache
     * and disk cache for previously stored items
     *
     * @param query filter to be applied
     * @param pageIndex index of page to be load
     * @param pageSize page size of page to be load
     * @param force flag {@code true} indicates to force load
     *  page from cloud, {@code false} indicates to try memory
     *  and disk first and then the cloud
     * @return an observable emitting the first non-empty list of items
     *  corresponding to the provided parameters, or an empty list
     */
    protected Observable<List<V>> loadPage(final String query, final int pageIndex, final int pageSize, boolean force) {
        // With force, only the network is asked. Otherwise the sources are tried in order and the
        // first non-empty list wins, or an empty list if none has items.
        return force ? fetchFromCloud(query, pageIndex, pageSize, true)
                .firstOrDefault(new ArrayList<V>(), items -> items != null && !items.isEmpty()) :
                Observable.concat(
                    memoryCacheLoad(),
                    diskCacheLoad()
                        .onErrorReturn(error -> null),
                    fetchFromCloud(query, pageIndex, pageSize, false)
                        .onErrorReturn(error -> null)
                )
                    .firstOrDefault(new ArrayList<V>(), items -> items != null && !items.isEmpty())
        ;
    }

    /**
     * Create observable chain that loads items from
     * memory. Includes logging to data logger
     *
     * @return from memory loaded list of items
     */
    private Observable<List<V>> memoryCacheLoad() {
        // Memory errors become null too, treated as a miss.
        return loadFromMemory()
                .onErrorReturn(error -> null)
                .compose(DataLogger.dataLogTransformer(getClass()
                        .getSimpleName() + " memory"));
    }

    /**
     * Default implementation for data to be loaded from disk
     * @return disk items, by default an observable of null
     */
    protected Observable<List<V>> loadFromDisk() {
        // Null is read as a miss, so subclasses without disk storage skip straight to the next
        // source.
        return Observable.just((List<V>) null);
    }

    /**
     * Default implementation for data to be loaded from memory
     * @return memory items, by default an observable of null
     */
    protected Observable<List<V>> loadFromMemory() {
        return Observable.just((List<V>) null);
    }

    /**
     * Controls whether items loaded from the cloud are cached. Default
     * implementation returns {@code true} so {@link #memoryCache} and
     * {@link #diskCache} will be used. Can be overriden to turn caching off.
     *
     * @return {@code true} to save loaded items to cache,
     *  {@code false} to load items only from cloud
     */
    protected boolean isCacheEnabled() {
        return true;
    }

    /**
     * Clear {@link #memoryCache} and {@link #diskCache} if they exist
     */
    protected void clearCaches() {
        // Either cache may be null, and a null cache is skipped.
        if (diskCache != null) {
            diskCache.clear();
        }
        if (memoryCache != null) {
            memoryCache.clear();
        }
    }

    private Observable<List<V>> fetchFromCloud(final String query, final int pageIndex, final int pageSize, boolean resetCache) {
        // Empty or null network results are dropped, so they never clear or overwrite the caches.
        return fetchFromNetwork(query, pageIndex, pageSize)
                .compose(DataLogger.dataLogTransformer(getClass().getSimpleName() + " cloud"))
                .filter(items -> items != null && !items.isEmpty())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerSource.getScheduler())
                .doOnSubscribe(() -> {
                    // On a forced first page the caches are cleared before the results are saved,
                    // so stale later pages go away.
                    if (pageIndex == 0 && resetCache) {
                        clearCaches();
                    }
                })
                .doOnNext(result -> {
                    // Cleared again on each result, so page 0 content replaces the caches rather
                    // than merging.
                    if (pageIndex == 0 && resetCache) {
                        clearCaches();
                    }
                    if (isCacheEnabled()) {
                        saveToMemory(result);
                        saveToDisk(result);
                    }
                });
    }

    /**
     * Save items to {@link #diskCache}
     *
     * @param items list to be cached to disk
     */
    protected void saveToDisk(List<V> items) {
        if (diskCache != null) {
            // BoundedCache.putAll may trim to capacity using its comparator.
            diskCache.putAll(items);
        }
    }

    /**
     * Save items to {@link #memoryCache}
     *
     * @param items list to be cached to memory
     */
    protected void saveToMemory(List<V> items) {
        if (memoryCache != null) {
            memoryCache.putAll(items);
        }
    }

    /**
     * Abstract method to be implemented by children which defines type of items
     * @param query for search config if any
     * @param pageIndex - index of page to be load
     * @param pageSize - page size of page to be load
     * @return an observable of the loaded items
     */
    protected abstract Observable<List<V>> fetchFromNetwork(String query, int pageIndex, int pageSize);

    /**
     * Create observable chain that can load and
     * persist items from disk cache. Includes
     * logging to data logger
     *
     * @return if any, from disk loaded list of items
     */
    private Observable<List<V>> diskCacheLoad() {
        // Non-empty disk hits are written back to disk on the result scheduler.
        return loadFromDisk()
                .compose(DataLogger.dataLogTransformer(getClass().getSimpleName() + " disk"))
                .filter(items -> items != null && !items.isEmpty())
                .observeOn(schedulerSource.getScheduler())
                .doOnNext(this::saveResult);
    }

    /**
     * Skipped when caching is disabled.
     */
    final void saveResult(List<V> items) {
        if (isCacheEnabled()) {
            saveToDisk(items);
        }
    }
}
