/*
 * Dagger factory that builds a new LocalUserRepository on each get() call, taking the database and
 * mapper from their providers at that moment.
 */
package io.loop.data.user;

import com.squareup.sqlbrite.BriteDatabase;
import dagger.internal.Factory;
import io.loop.data.mapping.UserMapper;

import javax.inject.Provider;

public final class LocalUserRepositoryProvider
        implements Factory {

    private final Provider<BriteDatabase> databaseProvider;
    private final Provider<UserMapper> userMapperProvider;

    @Override
    public Object get() {
        return createRepository();
    }

    public LocalUserRepositoryProvider(
            Provider<BriteDatabase> databaseProvider,
            Provider<UserMapper> userMapperProvider) {

        // These null checks are assertions, so they only run when the JVM has assertions enabled.
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert userMapperProvider != null;
        this.userMapperProvider = userMapperProvider;
    }

    public LocalUserRepository createRepository() {
        return new LocalUserRepository(
                databaseProvider.get(),
                userMapperProvider.get());
    }

    /**
     * Static entry point that wraps the two providers; the returned factory creates a fresh
     * repository on each get().
     */
    public static Factory<LocalUserRepository> create(
            Provider<BriteDatabase> databaseProvider,
            Provider<UserMapper> userMapperProvider) {
        return new LocalUserRepositoryProvider(databaseProvider, userMapperProvider);
    }
}
