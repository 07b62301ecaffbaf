/*
 * Holds typed references to a notifications settings layout under a FrameLayout root: a background
 * view, a title container, a settings LinearLayout and a Switch. setVariable returns true only for
 * variable id 22 and false for every other id. No expressions are bound, so executeBindings() only
 * clears the dirty bit that invalidateAll() sets. bind() requires the root view's layout tag
 * before constructing.
 */
package io.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import io.loop.R;

public class NotificationsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.settingsLayout, 3);
        sViewsWithIds.put(R.id.notificationsSwitch, 4);
    }
    // views
    public final View background;
    private final FrameLayout rootLayout;
    public final Switch notificationsSwitch;
    public final LinearLayout settingsLayout;
    /**
     * The id title resolves to this FrameLayout in slot 2, which is held here as titleLayout.
     */
    public final FrameLayout titleLayout;

    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 22 :
                // accepted, but nothing in this layout is bound to it
                break;
            default :
                return false;
        }
        return true;
    }

    public NotificationsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.background = (View) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notificationsSwitch = (Switch) bindings[4];
        this.settingsLayout = (LinearLayout) bindings[3];
        this.titleLayout = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // No fields are observed, so nothing else sets bits. Pending state comes only from
            // this call and from the initial -1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static NotificationsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws before any view is cast.
        if (!"layout/activity_notifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationsBinding(bindingComponent, view);
    }
}
