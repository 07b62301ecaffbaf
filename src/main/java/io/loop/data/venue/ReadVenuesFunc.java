/*
 * Adapts LocalVenueRepository.readVenues to an Rx Func1 for getAllItems, so a SqlBrite query
 * result is run and converted into a list of Venue by the mapper of the one repository each
 * instance holds.
 */
package io.loop.data.venue;

import com.squareup.sqlbrite.SqlBrite;
import io.loop.domain.model.Venue;

import java.util.List;

import rx.functions.Func1;

final class ReadVenuesFunc implements Func1<SqlBrite.Query, List<Venue>> {

    private final LocalVenueRepository repository;

    private ReadVenuesFunc(final LocalVenueRepository repository) {
        this.repository = repository;
    }

    public static Func1<SqlBrite.Query, List<Venue>> create(final LocalVenueRepository repository) {
        return new ReadVenuesFunc(repository);
    }

    @Override
    public List<Venue> call(final SqlBrite.Query cursor) {
        return repository.readVenues(cursor);
    }
}
