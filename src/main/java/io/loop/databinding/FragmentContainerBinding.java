/*
 * Binds a LinearLayout root that includes the toolbar layout and holds a FrameLayout for
 * fragments, and exposes both to callers. The constructor maps views into three slots, with the
 * toolbar binding in slot 1. invalidateAll() marks this binding and the toolbar binding dirty and
 * then schedules a rebind. The included toolbar is the one observed field: a change with field id
 * 0 sets bit 0x1, and executeBindings() clears the flags and runs the toolbar's pending bindings.
 * bind() accepts only a root view that carries the expected layout tag.
 */
package io.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.loop.R;

public class FragmentContainerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 includes the toolbar layout, and that layout's binding lands in slot
        // 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }
    // views
    public final FrameLayout fragmentContainer;
    private final LinearLayout rootLayout;
    public final ToolbarBinding toolbarBinding;

    private long mDirtyFlags = -1L;

    public FragmentContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A local field count of 1 leaves room for the toolbar binding, which is observed under
        // REBIND_toolbarBinding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation, and bit 0x1 is left for toolbar changes.
            mDirtyFlags = 0x2L;
        }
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
        // The binding still counts as pending while the included toolbar has work left.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }
    /**
     * The local field id under which changes from the toolbar binding reach onFieldChange.
     */
    private static final int REBIND_toolbarBinding = 0;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {


        switch (localFieldId) { 
            case REBIND_toolbarBinding :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This layout binds no expressions of its own, so the pass clears the flags and then
        // refreshes the included toolbar.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeIncludes
        this.toolbarBinding.executePendingBindings();
    }

    public static FragmentContainerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws before any view is cast.
        if (!"layout/activity_venue_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContainerBinding(bindingComponent, view);
    }
}
