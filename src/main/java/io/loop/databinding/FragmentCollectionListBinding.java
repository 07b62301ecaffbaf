/*
 * Gives direct access to a SwipeRefreshLayout root and the RecyclerView inside it, with no data
 * bound to either. The constructor takes both views from the mapBindings array, clears the root's
 * tag and calls invalidateAll. executeBindings only resets the pending flag, and bind is the
 * checked way to attach this class to an inflated view.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import io.loop.R;

public class FragmentCollectionListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The list is reached by id and put in slot 1. The root is slot 0, giving the two slots
        // requested below.
        viewsWithIds.put(R.id.list, 1);
    }
    // views
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentCollectionListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.list = (RecyclerView) bindings[1];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, so hasPendingBindings stays true until
                // executeBindings sets the field to 0.
                dirtyFlags = 0x1L;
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
        // No variables exist for this layout, so every id is refused.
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

    public static FragmentCollectionListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root, so only a freshly inflated view of this
        // layout passes, and a second bind on the same view throws.
        if (!"layout/fragment_collection_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCollectionListBinding(bindingComponent, view);
    }
}
