/*
 * Gives direct access to a toolbar and a RecyclerView under a LinearLayout root, and binds no data
 * to them. The constructor fills the view fields from the array that mapBindings returns, clears
 * the root's tag and calls invalidateAll, which marks a rebind as pending. executeBindings then
 * only clears that mark. The static bind method is the checked way to attach this class to an
 * inflated view.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import io.loop.R;

public class ActivityAddToCollectionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Each number is the slot the view gets in the array from mapBindings. Slot 0 is the root,
        // so three slots are asked for below.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.list, 2);
    }
    // views
    public final RecyclerView list;
    private final LinearLayout container;
    public final Toolbar toolbar;

    public ActivityAddToCollectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.list = (RecyclerView) bindings[2];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag in use here, so hasPendingBindings reports true from now
                // until executeBindings resets the field to 0.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every variable id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public static ActivityAddToCollectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root container, so a view from another layout, or
        // one already bound, throws here.
        if (!"layout/activity_add_to_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddToCollectionBinding(bindingComponent, view);
    }
}
