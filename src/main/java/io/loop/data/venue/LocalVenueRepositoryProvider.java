/*
 * Factory that builds a new LocalVenueRepository on each get(), reading the database and
 * SourceMapper from their providers at that moment; create() is the static way to obtain one.
 */
package io.loop.data.venue;

import com.squareup.sqlbrite.BriteDatabase;
import dagger.internal.Factory;
import io.loop.data.mapping.SourceMapper;

import javax.inject.Provider;

public final class LocalVenueRepositoryProvider
        implements Factory {

    private final Provider<BriteDatabase> databaseProvider;
    private final Provider<SourceMapper> venueMapperProvider;

    @Override
    public Object get() {
        return createRepository();
    }

    public LocalVenueRepositoryProvider(
            Provider<BriteDatabase> databaseProvider,
            Provider<SourceMapper> venueMapperProvider) {

        // Both null checks are assertions and only take effect when assertions are enabled.
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert venueMapperProvider != null;
        this.venueMapperProvider = venueMapperProvider;
    }

    public LocalVenueRepository createRepository() {
        // Each call makes a separate repository; nothing is cached between calls.
        return new LocalVenueRepository(databaseProvider.get(), venueMapperProvider.get());
    }

    public static Factory<LocalVenueRepository> create(
            Provider<BriteDatabase> databaseProvider,
            Provider<SourceMapper> venueMapperProvider) {
        return new LocalVenueRepositoryProvider(databaseProvider, venueMapperProvider);
    }
}
