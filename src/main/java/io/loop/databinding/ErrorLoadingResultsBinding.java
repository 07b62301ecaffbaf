package io.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for the error-loading layout; it references only its root.
 */
public class ErrorLoadingResultsBinding extends android.databinding.m  {

    private static final android.databinding.m.b_2 sIncludes = null;
    /**
     * With no ids mapped, the root in slot 0 is the only view, so the count is 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ErrorLoadingResultsBinding(android.databinding.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        j();
    }

    public void j() {
        synchronized (this) {
            // The single flag triggers one initial pass that does nothing beyond clearing it.
            mDirtyFlags = 0x1L;
        }
        h();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
            // No variables are declared for this layout.
            return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ErrorLoadingResultsBinding bind(View view, android.databinding.d_2 bindingComponent) {
        // The root tag must name the error_loading_results layout.
        if (!"layout/error_loading_results_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErrorLoadingResultsBinding(bindingComponent, view);
    }
}
