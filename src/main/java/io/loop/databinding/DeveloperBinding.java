/*
 * Holds references to the developer screen's views, all located through the id map plus the root
 * in slot 0. It declares no variables and observes nothing, so setVariable and onFieldChange
 * always return false. Its one dirty bit only records whether executeBindings, which just clears
 * it, is still pending.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.loop.R;

public class DeveloperBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings only uses the id map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.collectionName, 4);
        sViewsWithIds.put(R.id.apply, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    /**
     * Starts with every bit set; invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    public final ImageView applyButton;
    public final ImageView closeButton;
    public final TextView collectionName;
    public final LinearLayout content;
    public final RelativeLayout header;
    public final RecyclerView list;
    private final FrameLayout rootLayout;

    public DeveloperBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, because nothing is observed.
        super(bindingComponent, root, 0);
        // There are 7 slots: the root in 0 and the id-mapped views in 1 through 6. For example,
        // R.id.apply lands in slot 5, which becomes applyButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.applyButton = (ImageView) bindings[5];
        this.closeButton = (ImageView) bindings[3];
        this.collectionName = (TextView) bindings[4];
        this.content = (LinearLayout) bindings[1];
        this.header = (RelativeLayout) bindings[2];
        this.list = (RecyclerView) bindings[6];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that was used to find the root during mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next pass.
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
        // No variable id is recognised, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the flags is the whole pass; afterwards hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DeveloperBinding inflate(View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's tag string is rejected with a
        // RuntimeException.
        if (!"layout/activity_developer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeveloperBinding(bindingComponent, view);
    }
}
