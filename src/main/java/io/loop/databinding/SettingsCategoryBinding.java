/*
 * Shows a settings category's title in a single TextView that is itself the layout's root.
 * setSettingsCategory, or setVariable with id 7, stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings copies and clears the flags, reads the title and writes it, writing null
 * when no item is set.
 */
package io.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import io.loop.presentation.settings.SettingsCategoryItem;

public class SettingsCategoryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView titleText;
    private SettingsCategoryItem settingsCategory;

    private long dirtyFlags = -1L;

    public SettingsCategoryBinding(android.databinding.DataBindingComponent bindings, View root) {
        super(bindings, root, 0);
        // A single slot, because the root view is the title TextView at index 0.
        Object[] views = mapBindings(bindings, root, 1, sIncludes, sViewsWithIds);

        this.titleText = (TextView) views[0];
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all binding expressions as dirty to refresh their values in the next pass.
     */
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
            // True for any set bit, including the -1 initial value.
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
                setSettingsCategory((SettingsCategoryItem) variable);
                break;
            default:
                // Unknown ids fall through to false without changing the stored item.
                variableSet = false;
        }
        return variableSet;
    }

    public void setSettingsCategory(SettingsCategoryItem settingsCategoryItem) {
        // The item is not observed. After editing the title of the same item, the caller must set
        // it again, which marks 0x1, or call invalidateAll.
        this.settingsCategory = settingsCategoryItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public static SettingsCategoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/list_item_settings_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsCategoryBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long settingsCategoryDirtyFlags = 0;
        synchronized (this) {
            settingsCategoryDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String settingsCategoryTitle = null;
        SettingsCategoryItem settingsCategory = this.settingsCategory;

        // Either the item bit or the full-rebind bit causes the title to be reread. A null item
        // leaves it null.
        if ((settingsCategoryDirtyFlags & 0x3L) != 0) {
            if (settingsCategory != null) {
                settingsCategoryTitle = settingsCategory.getTitle();
            }
        }

        if ((settingsCategoryDirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, settingsCategoryTitle);
        }
    }
}
