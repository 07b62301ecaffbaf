/*
 * Binds a SettingsActionItem to a row layout. The title, the subtitle and the row's click listener
 * all come from the item. setSettingsItem, or setVariable with id 7, sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags and, if either bit is
 * set, applies all three values together. A null item passes null for both texts and for the
 * listener.
 */
package io.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.loop.presentation.settings.SettingsActionItem;

public class SettingsItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView titleText;
    public final TextView subtitleText;
    private final LinearLayout rootLayout;
    private SettingsActionItem settingsItem;
    private long dirtyFlags = -1L;

    public SettingsItemBinding(android.databinding.DataBindingComponent bindings, View root) {
        super(bindings, root, 0);
        // The slot order is not the field order: the root layout is at 0, the subtitle at 1 and
        // the title at 2.
        Object[] views = mapBindings(bindings, root, 3, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) views[1];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setSettingsItem((SettingsActionItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSettingsItem(SettingsActionItem settingsActionItem) {
        // The item is stored without observation, so edits inside it need another setSettingsItem
        // call to reach the views.
        settingsItem = settingsActionItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public static SettingsItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/list_item_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field id returns false, because no field is registered.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long settingsItemDirtyFlags = 0;
        synchronized (this) {
            settingsItemDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        String settingsItemTitle = null;
        String settingsItemSubtitle = null;
        SettingsActionItem settingsItem = this.settingsItem;
        View.OnClickListener settingsItemClickListener = null;

        // The three getters share one null check outcome, so all three values are either read from
        // the item or stay null.
        if ((settingsItemDirtyFlags & 0x3L) != 0) {
            if (settingsItem != null) {
                settingsItemClickListener = settingsItem.getClickListener();
            }
            if (settingsItem != null) {
                settingsItemTitle = settingsItem.getTitle();
            }
            if (settingsItem != null) {
                settingsItemSubtitle = settingsItem.getSubtitle();
            }
        }
        if ((settingsItemDirtyFlags & 0x3L) != 0) {
            // The listener goes on the root layout, so the whole row is the click target rather
            // than the text views alone.
            this.rootLayout.setOnClickListener(settingsItemClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, settingsItemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, settingsItemSubtitle);
        }
    }
}
