/*
 * Declares the single entry point that fills a notifications activity's injected fields.
 */
package io.loop.presentation.notifications;

public interface NotificationsInjector {
    void inject(NotificationsActivity activity);
}
