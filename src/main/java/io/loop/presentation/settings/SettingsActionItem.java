/*
 * A settings row with text and a click handler, beyond its layout id.
 */
package io.loop.presentation.settings;

import android.view.View;

public interface SettingsActionItem extends SettingsItem {
    String getTitle();

    String getSubtitle();

    View.OnClickListener getClickListener();
}
