/*
 * Fetches user data from UserService and turns each UsersResponse into a single User with the
 * shared ExtractUserFunc, which calls back into extractUser. Every method maps the service's
 * Observable this way, except getSettings and requestPasswordReset.
 */
package io.loop.data.user;

import io.loop.data.network.response.UsersResponse;
import io.loop.data.network.service.UserService;
import io.loop.domain.cache.settings.SettingsService;
import io.loop.domain.model.User;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * {@link SettingsService} for retrieving settings/user data from the network.
 *
 */
public class NetworkUserRepository implements SettingsService {

    private final UserService api;

    NetworkUserRepository(final UserService api) {
        this.api = api;
    }

    private Func1<UsersResponse, User> userExtractor() {
        return ExtractUserFunc.get();
    }

    /**
     * Returns the first user, or null when the list is null or empty; for example, a response with
     * two users yields the first of them.
     */
    static User extractUser(final UsersResponse response) {
        final List<User> users = response.getUsers();

        return users != null && !users.isEmpty() ? users.get(0) : null;
    }

    @Override
    public Observable<User> login(String token, String secret) {
        return api.getUser().map(userExtractor());
    }

    @Override
    public Observable<User> register(
            String username, String email,
            String password, String verifyPassword) {
        return api.register(username, email, password, verifyPassword).map(userExtractor());
    }

    @Override
    public Observable<User> setNotificationsEnabled(String notificationKey, boolean value) {
        // The service takes the flag as an integer, so true becomes 1 and false becomes 0.
        int enableNotifications = value ? 1 : 0;
        return api.updateNotifications(notificationKey, enableNotifications)
                .map(userExtractor());
    }

    @Override
    public Observable<User> loginWithFacebook(String key) {
        return api.oauthLogin("facebook", key).map(userExtractor());
    }

    @Override
    public Observable<User> getSettings() {
        return Observable.just(new User());
    }

    @Override
    public Observable requestPasswordReset(String key) {
        // The service's Observable is returned as is, with no mapping.
        return api.requestPasswordReset(key);
    }
}
