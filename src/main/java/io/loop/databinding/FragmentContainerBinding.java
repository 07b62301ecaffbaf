package io.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.loop.R;

/**
 * Host layout holding the included toolbar above a frame for fragments.
 */
public class FragmentContainerBinding extends android.databinding.m  {

    private static final android.databinding.m.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    static {
        sIncludes = new android.databinding.m.b_2(3);
        // The toolbar include is under the root and takes slot 1; the container takes slot 2.
        sIncludes.a(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }
    // views
    public final FrameLayout fragmentContainer;
    private final LinearLayout rootLayout;
    public final ToolbarBinding toolbarBinding;

    private long mDirtyFlags = -1L;

    public FragmentContainerBinding(android.databinding.d_2 bindingComponent, View root) {
        // Local field count 1 is for the observed toolbar include.
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Unlike the list bindings, the toolbar is kept in this class's own field.
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        a(root);
        j();
    }

    public void j() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Resetting this binding also resets the toolbar include.
        toolbarBinding.j();
        h();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is dirty when either it or its toolbar is dirty.
        if (toolbarBinding.e()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
            return false;
    }
    /**
     * The local-field index of the toolbar include; it must match the slot counted in the count of
     * 1 above.
     */
    private static final int REBIND_toolbarBinding = 0;
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {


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
                    // A change to field 0 of the toolbar marks bit 0x1.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeIncludes
        this.toolbarBinding.c();
    }

    public static FragmentContainerBinding bind(View view, android.databinding.d_2 bindingComponent) {
        // The expected tag names the venue-list layout rather than a fragment-container layout;
        // any view inflated from another layout throws.
        if (!"layout/activity_venue_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContainerBinding(bindingComponent, view);
    }
}
