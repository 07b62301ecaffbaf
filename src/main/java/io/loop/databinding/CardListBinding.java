/*
 * Binds a layout whose CardView root wraps a LinearLayout that includes the toolbar layout and
 * holds a RecyclerView, and hands the list and the toolbar binding to ToolbarListBinding. The
 * public constructor maps views into a four-slot array and passes it to the private constructor.
 * invalidateAll() then marks this binding and the included toolbar binding dirty and schedules a
 * rebind. No variables are accepted, and the only observed field is the toolbar binding under
 * local field 0. executeBindings() clears the flags and forwards the pass to the toolbar binding,
 * so toolbar updates follow this binding's rebinds.
 */
package io.loop.databinding;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import io.loop.R;

public class CardListBinding extends ToolbarListBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Slot 1, the LinearLayout, includes the toolbar layout, and that layout's binding is
        // placed in slot 2 of the mapped array.
        sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 3);
    }
    // views
    private final CardView cardView;
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings() is true even before invalidateAll() runs.
     * Bit 0x1 marks toolbar changes and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public CardListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed field, the toolbar binding, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (ToolbarBinding) bindings[2]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated too, so a full refresh reaches both layouts.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included toolbar counts as pending here as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    // Only field id 0 marks the toolbar dirty and returns true. Any other field id
                    // returns false, so the change is reported as irrelevant.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change that arrives during the
            // pass sets fresh bits and leaves the binding pending again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeIncludes
        this.toolbarBinding.executePendingBindings();
    }
}
