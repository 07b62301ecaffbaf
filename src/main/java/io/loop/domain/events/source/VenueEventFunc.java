/*
 * Raw Func1 used with flatMap that turns each EventVenue into the observable returned by
 * VenueEventSource.resolveVenue for it.
 */
package io.loop.domain.events.source;

import io.loop.domain.model.EventVenue;
import rx.functions.Func1;

final class VenueEventFunc implements Func1 {
    private final VenueEventSource source;

    private VenueEventFunc(VenueEventSource source) {
        this.source = source;
    }

    public static Func1 create(VenueEventSource source) {
        return new VenueEventFunc(source);
    }

    @Override
    public Object call(Object obj) {
        // Bound to one VenueEventSource, so each source builds its own instance.
        return source.resolveVenue((EventVenue) obj);
    }
}
