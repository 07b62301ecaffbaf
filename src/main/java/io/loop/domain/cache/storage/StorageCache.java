/*
 * String-keyed venue cache that adds getAllItems, emitting all cached venues as one list.
 */
package io.loop.domain.cache.storage;

import io.loop.domain.cache.Cache;
import io.loop.domain.model.Venue;

import java.util.List;

import rx.Observable;

public interface StorageCache extends Cache<String,Venue> {

    Observable<List<Venue>> getAllItems();

}
