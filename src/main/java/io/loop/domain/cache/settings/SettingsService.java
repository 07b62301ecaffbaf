/*
 * Declares the user requests, each returned as an Observable: settings fetch, Facebook or password
 * login, registration, notification toggling and password reset.
 */
package io.loop.domain.cache.settings;

import io.loop.domain.model.User;

import rx.Observable;

public interface SettingsService {
    Observable<User> getSettings();
    Observable<User> loginWithFacebook(String accessToken);
    Observable<User> login(String username, String password);
    Observable<User> register(String name, String email, String password, String verifyPassword);
    Observable<User> setNotificationsEnabled(String userId, boolean enabled);
    Observable requestPasswordReset(String email);
}
