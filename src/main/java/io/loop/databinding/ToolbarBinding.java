/*
 * Exposes the toolbar layout's root Toolbar and its title TextView. It holds no variables, so a
 * bind pass only clears the invalidation bit. CollectionDetailsBinding includes it and drives it
 * through invalidateAll, hasPendingBindings and executePendingBindings.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import io.loop.R;

public class ToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title is found by id at index 1; index 0 is the Toolbar root.
        sViewsWithIds.put(R.id.title, 1);
    }
    // views
    public final TextView title;
    public final Toolbar toolbar;
    // state
    private long mDirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // No observed slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, sViewsWithIds);
        this.title = (TextView) bindings[1];
        this.toolbar = (Toolbar) bindings[0];
        // Clears the root's lookup tag; setRootTag then ties this binding to the root view.
        this.toolbar.setTag(null);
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
            // Bit 1 is the only flag this binding uses.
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
        // Every variable id is rejected.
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
            // Clearing the flag is all a bind pass does; the title is never written here.
            mDirtyFlags = 0;
        }
    }
    public static ToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise binding is refused with a
        // RuntimeException.
        if (!"layout/toolbar_0".equals(view.getTag())) {
             throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBinding(bindingComponent, view);
    }
}
