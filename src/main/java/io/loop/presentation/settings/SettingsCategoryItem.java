/*
 * Header row that groups the settings list; it resolves its title once, uses the category layout
 * and has no click handler.
 */
package io.loop.presentation.settings;

import android.content.Context;
import android.support.annotation.StringRes;

import io.loop.R;

public class SettingsCategoryItem implements SettingsItem {

    private final String title;

    public SettingsCategoryItem(Context ctx, @StringRes int title) {
        this.title = ctx.getString(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_settings_category;
    }

    public String getTitle() {
        return title;
    }
}
