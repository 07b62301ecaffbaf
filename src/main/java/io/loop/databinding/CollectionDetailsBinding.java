/*
 * Binds the collection-details screen layout and exposes the root LinearLayout, the
 * SwipeRefreshLayout, the RecyclerView and the included toolbar layout as fields. It has no
 * variables to set. At bind time its only work is keeping the included ToolbarBinding in step,
 * passing invalidation, pending-state checks and execution on to it. Dirty bit 1 marks a toolbar
 * change reported through observer slot 0, and bit 2 marks a full invalidation.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import io.loop.R;

public class CollectionDetailsBinding extends ViewDataBinding {

    /**
     * Sized for the 4 views mapBindings finds. Index 0, the root, hosts one include, the toolbar
     * layout, which is stored at binding index 1.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

    private static final SparseIntArray sViewsWithIds;
    static {
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions get the fixed indexes 2 and 3 in the
        // bindings array, after the root (0) and the include (1).
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.list, 3);
    }
    // views
    public final RecyclerView list;
    private final LinearLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ToolbarBinding toolbar;
    // state
    private long mDirtyFlags = -1L;

    public CollectionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed slot. The toolbar binding uses local field id 0,
        // which is the id onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.list = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root view's lookup tag after mapping; setRootTag then records this binding on
        // the root.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.toolbar = (ToolbarBinding) bindings[1];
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
            // Assigns rather than ORs, so bit 2 alone marks everything stale and replaces any
            // finer bits.
            mDirtyFlags = 2;
        }
        // The included binding keeps its own dirty flags, so invalidating only this binding would
        // leave the toolbar bound to old state.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; every id falls through to the default and returns false.
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // Only field id 0, the whole included binding, sets bit 1. Any other id
                    // returns false without marking anything.
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the included toolbar's own bind pass from inside this one.
        toolbar.executePendingBindings();
    }
    public static CollectionDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise the view came from a different layout,
        // and binding is refused with a RuntimeException.
        if (!"layout/activity_collection_details_0".equals(view.getTag())) {
             throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionDetailsBinding(bindingComponent, view);
    }
}
