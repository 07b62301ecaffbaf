/*
 * Holds typed references to a screen with a Toolbar, a SwipeRefreshLayout and a RecyclerView under
 * a LinearLayout root, all found by id through mapBindings. No data is bound: setVariable and
 * onFieldChange return false, and executeBindings() clears the single dirty bit that
 * invalidateAll() sets. bind() checks the root view's layout tag and throws on a mismatch before
 * constructing.
 */
package io.loop.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import io.loop.R;

public class MyVenuesBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot in the four-element bindings array. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.list, 3);
    }
    // views
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Toolbar toolbar;

    /**
     * Every bit is set at start, so hasPendingBindings() is true until the first executeBindings()
     * clears the flags.
     */
    private long mDirtyFlags = -1L;

    public MyVenuesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The field named recyclerView is the view with id list, taken from slot 3.
        this.recyclerView = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Marks everything dirty and asks for a pass, so a new binding runs executeBindings() at
        // least once.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock even though no view depends on them. This
        // keeps hasPendingBindings() accurate after the pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MyVenuesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws before the constructor casts any view.
        if (!"layout/activity_my_venues_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyVenuesBinding(bindingComponent, view);
    }
}
