/*
 * Settings row with fixed title, subtitle and click handler; the adapter uses getLayoutId as the
 * view type, so every such row shares the list_item_settings layout.
 */
package io.loop.presentation.settings;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;

import io.loop.R;

public class DefaultSettingsActionItem implements SettingsActionItem {
    private final String title;
    private final String subtitle;
    private final View.OnClickListener clickListener;

    public DefaultSettingsActionItem(Context ctx, @StringRes int title,
            @StringRes int sub_title, View.OnClickListener clickListener) {
        // Both resource ids are resolved to strings once here, so the getters return stored text
        // rather than reading resources again.
        this.title = ctx.getString(title);
        this.subtitle = ctx.getString(sub_title);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_settings;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return clickListener;
    }


}
