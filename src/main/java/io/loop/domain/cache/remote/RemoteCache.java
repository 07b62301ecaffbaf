/*
 * String-keyed cache of event collections that adds fetchAll to emit every collection as one list.
 */
package io.loop.domain.cache.remote;

import io.loop.domain.cache.Cache;
import io.loop.domain.model.EventCollection;

import java.util.List;

import rx.Observable;

public interface RemoteCache extends Cache<String,EventCollection> {
    Observable<List<EventCollection>> fetchAll();
}
