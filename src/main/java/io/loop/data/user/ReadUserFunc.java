/*
 * Adapts LocalUserRepository.readUser to an Rx Func1, so a SqlBrite query result mapped through it
 * is run and turned into one User by that repository's mapper.
 */
package io.loop.data.user;

import com.squareup.sqlbrite.SqlBrite;
import io.loop.domain.model.User;

import rx.functions.Func1;

final class ReadUserFunc implements Func1<SqlBrite.Query, User> {

    private final LocalUserRepository repository;

    private ReadUserFunc(final LocalUserRepository repository) {
        this.repository = repository;
    }

    public static Func1<SqlBrite.Query, User> create(final LocalUserRepository repository) {
        return new ReadUserFunc(repository);
    }

    @Override
    public User call(final SqlBrite.Query cursor) {
        return repository.readUser(cursor);
    }
}
