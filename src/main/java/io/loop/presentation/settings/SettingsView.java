/*
 * Callbacks the presenter makes once a logout request succeeds or fails.
 */
package io.loop.presentation.settings;

public interface SettingsView {

    void navigateToLogin();

    void showLogoutError();
}
