/*
 * Any settings list entry; its layout id doubles as the adapter's view type.
 */
package io.loop.presentation.settings;

public interface SettingsItem {
    int getLayoutId();
}
