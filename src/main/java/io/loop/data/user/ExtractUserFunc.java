/*
 * Maps a UsersResponse to its first User for Rx map calls, using one shared stateless instance
 * that calls NetworkUserRepository.extractUser; the result is null when the response holds no
 * users.
 */
package io.loop.data.user;

import io.loop.data.network.response.UsersResponse;
import io.loop.domain.model.User;

import rx.functions.Func1;

/**
 * Extracts the first User from a UsersResponse.
 */
final class ExtractUserFunc implements Func1<UsersResponse, User> {

    private static final ExtractUserFunc INSTANCE = new ExtractUserFunc();

    private ExtractUserFunc() {}

    public static Func1<UsersResponse, User> get() {
        return INSTANCE;
    }

    @Override
    public User call(final UsersResponse response) {
        return NetworkUserRepository.extractUser(response);
    }
}
