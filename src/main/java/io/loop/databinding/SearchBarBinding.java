/*
 * Maps the search bar layout to its root FrameLayout, the AppCompatEditText input and the
 * ImageView clear button, so other code can reach them directly. It has no variables and no
 * observed objects. The dirty flag only records invalidation, and executeBindings clears it
 * without updating any view.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.loop.R;

public class SearchBarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids map to binding indexes 1 and 2. Index 0 is the root, which carries a binding
        // tag.
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.clear, 2);
    }
    // views
    public final ImageView clear;
    public final AppCompatEditText input;
    public final FrameLayout rootLayout;
    // state
    private long mDirtyFlags = -1L;

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 views in total: the root plus the two views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.clear = (ImageView) bindings[2];
        this.input = (AppCompatEditText) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root's tag is cleared; input and clear are found by id, and their tags are left
        // as they are.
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
            // Clearing bit 1 ends the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }
    public static SearchBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise binding is refused with a
        // RuntimeException.
        if (!"layout/searchbar_0".equals(view.getTag())) {
             throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBarBinding(bindingComponent, view);
    }
}
