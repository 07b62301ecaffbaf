/*
 * Keeps keyed items in a plain list. Key lookups and removals are linear scans, and each result is
 * wrapped in an Observable that emits at once. putAll applies the capacity after merging a batch:
 * it sorts with the comparator, when one is given, and keeps the front of the list.
 */
package io.loop.domain.cache;

import io.loop.domain.ItemFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;

public class BoundedCache<Key, T extends KeyedItem<Key>> implements Cache<Key, T> {
    private int capacity;
    private List<T> items;
    private final Comparator<T> comparator;

    public BoundedCache(int capacity, Comparator<T> comparator) {
        this.capacity = capacity;
        this.comparator = comparator;
        this.items = new ArrayList<>(capacity);
    }

    @Override
    public void clear() {
        items.clear();
    }

    public Observable<List<T>> filter(ItemFilter<T> itemFilter) {
        List<T> filteredItems = new ArrayList<>();
        for(T item: items) {
            if(itemFilter.accept(item))
                filteredItems.add(item);
        }
        return Observable.just(filteredItems);
    }

    @Override
    public Observable<T> find(Key key) {
        Observable<T> result = Observable.just((T) null);
        for(T item: items) {
            if(item.getKey().equals(key)) {
                result = Observable.just(item);
                break;
            }
        }
        return result;
    }

    @Override
    public void putAll(List<T> entries) {
        for(T entry: entries) {
            // indexOf matches with the item's equals, not its key, so an entry replaces an equal
            // one in place and any other entry is appended.
            int index = items.indexOf(entry);
            if(index == -1) {
                items.add(entry);
            } else {
                items.set(index, entry);
            }
        }
        // Example: capacity 3, two items held and a batch of three new ones gives five. With a
        // comparator, the two that sort last are dropped. With a null comparator, insertion order
        // is kept, so the batch's last two are dropped.
        if(items.size() > capacity) {
            if (comparator != null) {
                Collections.sort(items, comparator);
            }
            items = new ArrayList<>(items.subList(0, capacity));
        }
    }

    @Override
    public Observable<T> put(Key key, T entry) {
        int index = items.indexOf(entry);
        if(index >= 0) {
            items.set(index, entry);
        } else {
            items.add(entry);
        }
        return Observable.just(entry);
    }

    @Override
    public Observable<T> remove(Key key) {
        Observable<T> result = Observable.just((T) null);
        for(T item: items) {
            if(item.getKey().equals(key)) {
                items.remove(item);
                result = Observable.just(item);
                break;
            }
        }
        return result;
    }
}
