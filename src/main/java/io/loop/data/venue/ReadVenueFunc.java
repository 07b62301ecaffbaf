/*
 * Adapts LocalVenueRepository.readVenue to an Rx Func1, so each SqlBrite query result mapped
 * through it is run and turned into a single Venue by that repository's mapper.
 */
package io.loop.data.venue;

import com.squareup.sqlbrite.SqlBrite;
import io.loop.domain.model.Venue;

import rx.functions.Func1;

final class ReadVenueFunc implements Func1<SqlBrite.Query, Venue> {

    private final LocalVenueRepository repository;

    private ReadVenueFunc(final LocalVenueRepository repository) {
        this.repository = repository;
    }

    public static Func1<SqlBrite.Query, Venue> create(final LocalVenueRepository repository) {
        return new ReadVenueFunc(repository);
    }

    @Override
    public Venue call(final SqlBrite.Query cursor) {
        return repository.readVenue(cursor);
    }
}
