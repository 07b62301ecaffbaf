/*
 * Reads and writes User rows in the "user" table through a BriteDatabase, with UserMapper
 * converting between rows and User objects. Lookups are Rx queries whose results pass through
 * ReadUserFunc, which calls back into readUser.
 */
package io.loop.data.user;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import io.loop.data.mapping.UserMapper;
import io.loop.domain.cache.settings.SettingsCache;
import io.loop.domain.model.User;

import java.util.List;

import rx.Observable;

/**
 * {@link SettingsCache} for retrieving settings/user data from the database.
 *
 */
public class LocalUserRepository implements SettingsCache {

    private final BriteDatabase database;
    private final UserMapper userMapper;

    public LocalUserRepository(final BriteDatabase database, final UserMapper userMapper) {
        this.database = database;
        this.userMapper = userMapper;
    }

    @Override
    public void clear() {
        database.delete("user", null, null);
    }

    @Override
    public Observable<User> find(String userId) {
        // first() keeps only the query's initial result, so the Observable completes instead of
        // emitting again on later table changes; a null id binds the text "null".
        return database.createQuery("user", "SELECT * FROM user WHERE serverid = ?",
                String.valueOf(userId)).map(ReadUserFunc.create(this)).first();
    }

    User readUser(final SqlBrite.Query cursor) {
        return userMapper.fromCursor(cursor.run());
    }

    @Override
    public void putAll(final List<User> users) {
        for (User user : users) {
            database.insert("user", userMapper.toContentValues(user));
        }
    }

    @Override
    public Observable<User> put(final String userId, final User user) {
        // The given user is emitted whether or not a row with that serverid was updated.
        database.update("user", userMapper.toContentValues(user),
                "serverid = ?", new String[]{userId});
        return Observable.just(user);
    }

    @Override
    public Observable<User> remove(String userId) {
        database.delete("user", "serverid = ?", String.valueOf(userId));
        return null;
    }
}
