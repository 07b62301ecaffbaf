/*
 * Holds the forgot password screen's views (toolbar, title, email input layout, email field and
 * reset button), all located through the id map. It declares no variables and observes nothing.
 * The binding cycle therefore only sets and clears one dirty bit, and executeBindings writes
 * nothing to the views.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.loop.R;

public class ForgotPasswordBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.emailInputLayout, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.resetPasswordButton, 5);
    }
    /**
     * Starts with every bit set; invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final TextInputEditText email;
    public final TextInputLayout emailInputLayout;
    private final LinearLayout rootLayout;
    public final Button resetPasswordButton;
    public final TextView title;
    public final Toolbar toolbar;

    public ForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, so onFieldChange is never given anything to track.
        super(bindingComponent, root, 0);
        // There are 6 slots: the root in 0 and the id-mapped views in 1 through 5, such as
        // R.id.email in slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.email = (TextInputEditText) bindings[4];
        this.emailInputLayout = (TextInputLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate the root during mapBindings.
        this.rootLayout.setTag(null);
        this.resetPasswordButton = (Button) bindings[5];
        this.title = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Leaves the binding marked dirty until the first pass clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit; any nonzero value makes hasPendingBindings() report pending work.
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
        // No variable id is recognised.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, which makes hasPendingBindings false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ForgotPasswordBinding inflate(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the root's tag is not this layout's
        // tag string.
        if (!"layout/activity_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgotPasswordBinding(bindingComponent, view);
    }
}
