/*
 * Binds the no-internet-connection layout, whose only mapped view is the root LinearLayout. It
 * takes no variables and observes nothing, so its dirty flags only track invalidation.
 * invalidateAll sets bit 1, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class NoInternetConnectionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    // state
    private long mDirtyFlags = -1L;

    public NoInternetConnectionBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Only one view, the root, is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all variables and included bindings as dirty, which requires that they
     * be re-bound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole bind; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    public static NoInternetConnectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise binding is refused with a
        // RuntimeException.
        if (!"layout/no_internet_connection_0".equals(view.getTag())) {
             throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoInternetConnectionBinding(bindingComponent, view);
    }
}
