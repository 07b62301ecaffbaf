/*
 * Rx callback bound to one BoundedCache. Each value it receives is cast to List and handed whole
 * to that cache's putAll, so a non-List value throws ClassCastException.
 */
package io.loop.domain.events.source;

import io.loop.domain.cache.BoundedCache;

import java.util.List;

import rx.functions.Action1;

final class ResultsConsumer implements Action1 {
    private final BoundedCache resultsSink;

    private ResultsConsumer(BoundedCache resultsSink) {
        this.resultsSink = resultsSink;
    }

    public static Action1 create(BoundedCache resultsSink) {
        return new ResultsConsumer(resultsSink);
    }

    @Override
    public void call(Object results) {
        resultsSink.putAll((List) results);
    }
}
